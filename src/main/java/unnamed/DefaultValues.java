/*
 * Shared constants: the DimensionConverter instance and an IntHolder holding zero.
 */
package unnamed;

public interface DefaultValues {
    DimensionConverter DEFAULT_INSTANCE = DimensionConverter.INSTANCE;

    IntHolder zero = Holders.ofInt(0);
}
