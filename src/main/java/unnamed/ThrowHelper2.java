/*
 * Static helpers that build a message from a prefix and values, then throw a standard exception;
 * none of them returns normally. Instances, told apart by an int kind, also serve as a Function
 * that yields the Unit value and as an identity double mapping.
 */
package unnamed;

import androidx.arch.core.util.Function;

import java.util.NoSuchElementException;

public final class ThrowHelper2 implements Function, IdentityMapping, DoubleMapping {
    /**
     * Shared instances, one per kind value from 24 to 28.
     */
    public static final ThrowHelper2 KIND_24 = new ThrowHelper2(24);
    public static final ThrowHelper2 KIND_25 = new ThrowHelper2(25);
    public static final ThrowHelper2 KIND_26 = new ThrowHelper2(26);
    public static final ThrowHelper2 KIND_27 = new ThrowHelper2(27);
    public static final ThrowHelper2 KIND_28 = new ThrowHelper2(28);
    public final int kind;

    /**
     * Ignores the marker and always stores kind 4.
     */
    public ThrowHelper2(KindMarker marker) {
        kind = 4;
    }

    public static void throwClassCastException() {
        throw new ClassCastException();
    }

    /**
     * The message is the prefix followed by the int, for example "index: " and 3 give "index: 3".
     */
    public static void failWithIndex(int value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString().toString());
    }

    /**
     * The message comes from value.toString(), so a null value throws NullPointerException
     * instead.
     */
    public static void failWith(Object value) {
        throw new IllegalStateException(value.toString());
    }

    /**
     * Values are joined by string concatenation, so a null shows as "null"; the cause is attached
     * to the exception.
     */
    public static void failWithCause(Object first, Object second, Object third, Throwable cause) {
        String message = "" + first + second + third;
        throw new IllegalStateException(message, cause);
    }

    public static void failWithValue(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(text.toString());
    }

    public static void rejectArgument(Object value, String message, Object suffix) {
        String text = new StringBuilder(message).append(value).append(suffix).toString();
        throw new IllegalArgumentException(text.toString());
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void rejectFloat(String message, float value) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(text.toString());
    }

    public static void failWithValues(String message, Object first, Object second, Object third) {
        String text = new StringBuilder(message).append(first).append(second).append(third).toString();
        throw new IllegalStateException(text);
    }

    public static void failWithFourValues(String message, Object first, Object second, Object third, Object fourth) {
        String text = new StringBuilder(message).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalStateException(text.toString());
    }

    /**
     * Mutates the caller's builder, appending ", " and the value, then throws with the builder's
     * full text.
     */
    public static void failWithAppended(StringBuilder builder, Object value) {
        builder.append((Object) ", ");
        builder.append(value);
        String text = builder.toString().toString();
        throw new IllegalStateException(text);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void failWithCount(int value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(text.toString());
    }

    public static void throwAssertion(Object value, String message) {
        throw new AssertionError(new StringBuilder(message).append(value).toString());
    }

    /**
     * Ends the message with a single quote after the three values.
     */
    public static void failWithQuotedValues(String message, Object first, Object second, Object third) {
        throw new IllegalStateException(new StringBuilder(message).append(first).append(second).append(third).append('\'').toString()
                .toString());
    }

    public static void failWithQuotedValue(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).append('\'').toString().toString());
    }

    /**
     * Input must be null or a Void, or the cast throws ClassCastException; the result is always
     * the Unit instance.
     */
    @Override
    public Object apply(Object input) {
        Void unused = (Void) input;
        return UnitValue.INSTANCE;
    }

    /**
     * Identity mapping: returns its argument unchanged.
     */
    @Override
    public double transform(double value) {
        return value;
    }

    public ThrowHelper2(int kind) {
        this.kind = kind;
    }
}
