/*
 * Wraps a block into a continuation at construction, passing this job twice, and starts it when
 * runCoroutine runs. A start failure is first unwrapped from DispatchFailure. It is then recorded
 * as this job's failed result and rethrown unchecked.
 */
package unnamed;

public final class CoroutineJob extends BaseCoroutine {

    public final CoroutineContinuation deferred;

    public CoroutineJob(final JobContext parentContext, final ComposeFunction2 block) {
        super(parentContext, false);
        deferred = CoroutineHelpers.createUnintercepted(this, this, block);
    }

    @Override
    public final void runCoroutine() {
        final var continuation = deferred;

        try {
            final var completion = CoroutineHelpers.intercepted(continuation);
            DispatchHelpers.resumeCancellable(completion, UnitValue.INSTANCE);
        } catch (final Throwable e) {
            final Throwable cause = e instanceof DispatchFailure ? ((DispatchFailure) e).error : e;
            resumeWith(ResultFactory.failure(cause));
            throw sneakyThrow(cause);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is erased, so it never fails, and the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
