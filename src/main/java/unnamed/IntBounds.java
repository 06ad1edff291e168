/*
 * Holds mutable lower and upper ints. d and g return their argument unchanged and call qq3 with it
 * and one bound only when it lies between 0 and the other bound.
 */
package unnamed;

public final class IntBounds implements IntRangeClamp {
    public int lower;
    public int upper;

    public IntBounds(int lower, int upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public IntBounds() {}

    @Override
    public int d(int value) {
        if (value >= 0 && value <= this.upper) {
            qq3.k0(value, this.lower, value);
        }
        return value;
    }

    @Override
    public int g(int value) {
        if (value >= 0 && value <= this.lower) {
            qq3.j0(value, this.upper, value);
        }
        return value;
    }

}
