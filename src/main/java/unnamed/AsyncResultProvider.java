/*
 * Starts background work on the source's task scope and returns a future for it at once.
 * startCollection and startObservation build the same chain: a FutureBuilder with a PendingFuture
 * for cancellation, and a ResultFuture that wraps it and is linked back as its result. They then
 * pass yd3.F a ProviderBlock carrying the source and both ints, differing only in that block's
 * last argument, 1 or 0, and in the task class first put in the token.
 */
package unnamed;

public final class AsyncResultProvider implements ResultProvider {
    public final ProviderSource source;

    public final int firstArg;

    public final int secondArg;

    public AsyncResultProvider(ProviderSource source, int firstArg, int secondArg) {
        this.source = source;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final FutureResult startCollection() {
        ProviderSource owner = source;
        final TaskScope scope = owner.scopeHolder.scope;
        int first = firstArg;
        int second = secondArg;

        final FutureBuilder future = new FutureBuilder();
        future.cancellation = new PendingFuture();

        ResultFuture result = new ResultFuture(future);
        future.result = result;
        // The task class stays in the token until yd3.F returns, and it is left there if that call
        // throws.
        future.token = CollectionTask.class;

        try {
            future.token = yd3.F(scope, null, null, new ProviderBlock(future, null, owner, first, second, 1), 3);
        } catch (Exception t) {
            result.setFailure(t);
        }
        return result;
    }

    @Override
    public final FutureResult startObservation() {
        ProviderSource owner = source;
        final TaskScope scope = owner.scopeHolder.scope;
        int first = firstArg;
        int second = secondArg;

        final FutureBuilder future = new FutureBuilder();
        future.cancellation = new PendingFuture();

        ResultFuture result = new ResultFuture(future);
        future.result = result;
        future.token = ObservationTask.class;

        try {
            future.token = yd3.F(scope, null, null, new ProviderBlock(future, null, owner, first, second, 0), 3);
        } catch (Exception t) {
            result.setFailure(t);
        }
        return result;
    }
}
