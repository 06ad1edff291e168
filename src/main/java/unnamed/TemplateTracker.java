package unnamed;

/** Template events; they are sent through EventTracker and EventReporter. */
public final class TemplateTracker {
    public static final TrackerCompanion Companion = new TrackerCompanion();
}
