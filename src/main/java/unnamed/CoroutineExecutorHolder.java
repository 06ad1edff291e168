/*
 * Keeps an Executor, puts it behind an ExecutorQueue dispatcher, and builds a scope whose context
 * adds a fresh context element and an error handler backed by this holder's ModeCallback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class CoroutineExecutorHolder {
    public final ScopedContext context;
    public final Executor executor;
    public final ScopedContext scope;
    public final ExecutorQueue dispatcher;
    public final ThreadLocal threadLocal = new ThreadLocal();
    public final ModeCallback callbackHandler = new ModeCallback(3, this);

    public CoroutineExecutorHolder(ScopedContext context, Executor executor, ErrorHandlerElement errorHandler) {
        this.context = context;
        // Throws NullPointerException on a null executor before any field is assigned.
        executor.getClass();
        this.executor = executor;
        new Handler(Looper.getMainLooper());
        this.dispatcher = new ExecutorQueue(executor);
        // callbackHandler is already set here, because field initializers run before the
        // constructor body.
        this.scope = CompatHelpers.createScope(context.coroutineContext.plus(CoroutineSupport.newContextElement()).plus(new ErrorHandlerElement(this.callbackHandler)));
    }
}
