/*
 * An immutable segment holding one point, compared and hashed by its x and y alone.
 */
package unnamed;

public final class MoveToSegment extends Segment {

    public final float x;
    public final float y;

    public MoveToSegment(final float x, final float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof MoveToSegment)) return false;

        final var that = (MoveToSegment) other;
        // Float.compare treats NaN as equal to NaN and keeps 0.0f apart from -0.0f, which matches
        // Float.hashCode, so equal segments hash alike.
        if (Float.compare(x, that.x) != 0) return false;
        return Float.compare(y, that.y) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(x) * 31 + Float.hashCode(y);
    }

    @Override
    public String toString() {
        return "MoveTo(x=" + x + ", y=" + y + ')';
    }
}
