package unnamed;

import android.util.Log;

/**
 * Outlined throw helpers: every method but reportError always throws. Callers still return after
 * a call so that the compiler sees the branch end.
 */
public final class Assertions {
    private Assertions() {
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** The message is prefix, value, suffix. */
    public static void fail(String value, String prefix, String suffix) {
        throw new IllegalStateException(prefix + value + suffix);
    }

    /** A required view is missing from a binding's layout. */
    public static void failRequired(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    /** Logs the error and returns: callers go on with their fallback (usually null). */
    public static void reportError(String message) {
        Log.e("Assertions", message);
    }
}
