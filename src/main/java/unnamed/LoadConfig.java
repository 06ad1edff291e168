package unnamed;

/** The "main" entry of the interstitial ad config. */
public final class LoadConfig {
    public int loadProgram;
    public int notLoadAfterSeveralTimesClose;
}
