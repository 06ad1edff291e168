package unnamed;

/** Holds the SourceValue that RuntimeHelper's function 12 maps to it. */
public final class SourceValueWrapper {
    public final SourceValue source;

    public SourceValueWrapper(SourceValue source) {
        this.source = source;
    }
}
