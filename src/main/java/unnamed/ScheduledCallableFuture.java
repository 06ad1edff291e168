/*
 * Wraps a Callable as a one-shot RunnableScheduledFuture due at an absolute wall-clock time in
 * milliseconds. Both ordering and delay are computed from that time against
 * System.currentTimeMillis. Result, cancellation and completion state come from the future
 * returned by ExecutorHolder.getFuture. run fills in whatever FutureBuilder sits in pending; since
 * pending starts null, run does nothing until one has been stored.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledCallableFuture implements RunnableScheduledFuture {
    public final ResultFuture future;
    public final Callable callable;
    public final long triggerTimeMillis;
    public final AtomicReference pending;

    public ScheduledCallableFuture(Handler handler, long triggerTimeMillis, Callable callable) {
        // Set before this is handed to MultiTypeHolder below, so the reference already exists when
        // getFuture receives this.
        this.pending = new AtomicReference(null);
        this.triggerTimeMillis = triggerTimeMillis;
        this.callable = callable;
        this.future = ExecutorHolder.getFuture(new MultiTypeHolder(this, handler, callable, 20, false));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public int compareTo(Object o) {
        Delayed other = (Delayed) o;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        return Long.compare(getDelay(timeUnit), other.getDelay(timeUnit));
    }

    @Override
    public Object get() {
        return (Object) this.future.delegate.get();
    }

    @Override
    public Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.future.delegate.get(j, timeUnit);
    }

    @Override
    public long getDelay(TimeUnit timeUnit) {
        // A trigger 2500 ms away gives 2 for SECONDS, because convert truncates. Past triggers
        // give negative delays, which compareTo sorts first.
        return timeUnit.convert(this.triggerTimeMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.future.delegate.isDone();
    }

    @Override
    public boolean isPeriodic() {
        return false;
    }

    @Override
    public void run() {
        // getAndSet(null) hands the resolver to a single run call, so repeated or concurrent runs
        // call the callable at most once per stored resolver.
        FutureBuilder pendingResolver = (FutureBuilder) this.pending.getAndSet(null);
        if (pendingResolver != null) {
            try {
                pendingResolver.set(this.callable.call());
            } catch (Exception exc) {
                pendingResolver.setException(exc);
            }
        }
    }
}
