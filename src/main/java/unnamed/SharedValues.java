/*
 * Holds a single shared CallbackUtils instance, constructed with argument 21.
 */
package unnamed;

public final class SharedValues {
    public static final CallbackUtils callbacks = new CallbackUtils(21);
}
