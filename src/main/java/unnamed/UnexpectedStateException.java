package unnamed;

/**
 * Unchecked IllegalStateException subtype that only passes its message upward.
 */
public final class UnexpectedStateException extends IllegalStateException {
    public UnexpectedStateException(String msg) {
        super(msg);
    }
}
