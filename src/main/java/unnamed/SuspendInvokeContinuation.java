/*
 * Re-enters SuspendInvoker.run when resumed. It stores the result, sets the highest bit of label
 * while keeping the lower bits, and passes itself back to run.
 */
package unnamed;

/**
 * Continuation for the suspending call made through {@link SuspendInvoker#run}.
 */
public final class SuspendInvokeContinuation extends BaseContinuation {

    public Object result;
    public int label;
    public final SuspendInvoker owner;

    public SuspendInvokeContinuation(SuspendInvoker owner, BaseContinuation what) {
        super(what);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= -2147483648;
        return this.owner.run(null, this);
    }
}
