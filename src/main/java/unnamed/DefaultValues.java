package unnamed;

public interface DefaultValues {
    /**
     * Shared converter that implementers use unqualified, as in BarrierReference.setMarginValue.
     */
    DimensionConverter DEFAULT_INSTANCE = DimensionConverter.INSTANCE;
}
