/*
 * Base for timed spans with a duration and source, reported to a sink; isEmpty defaults to false.
 */
package unnamed;

public abstract class AbstractTimer {
    public static final FixedSpan EMPTY_SPAN = new FixedSpan(ByteBlock.EMPTY, null);

    public abstract long getDuration();

    public abstract SourceType getSource();

    public boolean isEmpty() {
        return false;
    }

    public abstract void report(OutputSink sink);

}
