/*
 * Static settings for a semaphore. SEGMENT_SIZE and MAX_SPIN_CYCLES are read through
 * PropertyReader under their kotlinx.coroutines.semaphore property names. Four separately created
 * Marker objects give distinct values for PERMIT, TAKEN, BROKEN and CANCELLED.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int SEGMENT_SIZE;
    public static final int MAX_SPIN_CYCLES;
    public static final Marker PERMIT;
    public static final Marker TAKEN;
    public static final Marker BROKEN;
    public static final Marker CANCELLED;

    static {
        MAX_SPIN_CYCLES = PropertyReader.intProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
        PERMIT = new Marker("PERMIT", 4);
        TAKEN = new Marker("TAKEN", 4);
        BROKEN = new Marker("BROKEN", 4);
        CANCELLED = new Marker("CANCELLED", 4);
        SEGMENT_SIZE = PropertyReader.intProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    }
}
