/*
 * Wraps a dispatcher under a display name. dispatch, dispatchYield and isDispatchNeeded are passed
 * to the wrapped dispatcher, c and f are passed to a delay delegate chosen at construction, and
 * toString returns the name.
 */
package unnamed;

public final class DelegatedDispatcher extends h11 implements DelayProvider {
    public final DelayProvider delayDelegate;
    public final h11 dispatcher;
    public final String name;

    /**
     * The delay delegate is the wrapped dispatcher itself when it implements DelayProvider;
     * otherwise d51.a is used, so a dispatcher that is not a DelayProvider still has c and f
     * handled.
     */
    public DelegatedDispatcher(h11 dispatcher, String name) {
        DelayProvider delay;
        if (dispatcher instanceof DelayProvider) {
            delay = (DelayProvider)dispatcher;
        } else {
            delay = null;
        }

        if (delay == null) {
            delay = d51.a;
        }

        this.delayDelegate = delay;
        this.dispatcher = dispatcher;
        this.name = name;
    }

    @Override
    public void c(long timeMillis, mg0 continuation) {
        this.delayDelegate.c(timeMillis, continuation);
    }

    @Override
    public void dispatch(f11 context, Runnable block) {
        this.dispatcher.dispatch(context, block);
    }

    @Override
    public void dispatchYield(f11 context, Runnable block) {
        this.dispatcher.dispatchYield(context, block);
    }

    @Override
    public td1 f(long timeMillis, uw5 block, f11 context) {
        return this.delayDelegate.f(timeMillis, block, context);
    }

    @Override
    public boolean isDispatchNeeded(f11 context) {
        return this.dispatcher.isDispatchNeeded(context);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
