/*
 * Singleton ProcessState with no fields; only its text form is defined.
 */
package unnamed;

public final class IdleState extends ProcessState {
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public final String toString() {
        return "Idle()";
    }
}
