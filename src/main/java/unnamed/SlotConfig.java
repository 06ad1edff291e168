package unnamed;

/** The banner ad placement. */
public final class SlotConfig {
    public String codeId;
}
