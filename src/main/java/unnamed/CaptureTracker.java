package unnamed;

/** Capture events; they are sent through CaptureEventLogger. */
public final class CaptureTracker {
    public static final TrackerCompanion Companion = new TrackerCompanion();
}
