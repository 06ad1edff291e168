/*
 * Growable short buffer: data holds the values and count is the used length; toArray returns a
 * copy trimmed to count.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayList extends PrimitiveArrayAccumulator {
    public short[] data;
    public int count = 0;

    @Override // unnamed.PrimitiveArrayAccumulator
    public final void ensureCapacity(int minCapacity) {
        short[] current = this.data;
        // Grows to at least double, so length 4 needing 5 becomes 8 and needing 20 becomes 20;
        // data must be non-null.
        if (current.length < minCapacity) {
            int length = current.length * 2;
            short[] copyOf = Arrays.copyOf(current, minCapacity < length ? length : minCapacity);
            this.data = copyOf;
        }
    }

    @Override // unnamed.PrimitiveArrayAccumulator
    public final int size() {
        return this.count;
    }

    @Override // unnamed.PrimitiveArrayAccumulator
    public final Object toArray() {
        short[] copyOf = Arrays.copyOf(this.data, this.count);
        return copyOf;
    }
}
