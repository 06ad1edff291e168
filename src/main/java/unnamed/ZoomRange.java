/*
 * Holds three range entries: base carries the given name and the "base" label, while min and max
 * get a null name.
 */
package unnamed;

public final class ZoomRange {

    public final RangeEntry base;

    public final RangeEntry min;
    public final RangeEntry max;

    public ZoomRange(String name) {
        base = new RangeEntry(name, "base");
        min = new RangeEntry(null, "min");
        max = new RangeEntry(null, "max");
    }
}
