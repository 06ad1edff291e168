package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Immutable holder pairing two ints, priority and level, with a Function1 converter.
 */
public final class Triple {
    public final int priority;
    public final int level;
    public final Function1 converter;

    public Triple(int priority, int level, Function1 converter) {
        this.priority = priority;
        this.level = level;
        this.converter = converter;
    }
}
