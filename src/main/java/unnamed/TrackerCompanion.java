package unnamed;

/** The companion handle of TemplateTracker and CaptureTracker. */
public final class TrackerCompanion {
}
