/*
 * Holds a process-wide DEFAULT instance. It has a thread pool sized by ExecutorConfig.c and
 * ExecutorConfig.d with an unbounded queue, a new ac1 built with 5, and the ac1 shared from
 * ExecutorConfig.b.a.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorManager {
    public static final ExecutorManager DEFAULT;

    static {
        ExecutorManager executorManager = new ExecutorManager();
        DEFAULT = executorManager;
    }

    public final ThreadPoolExecutor executor;
    public final ac1 cache;
    public final ac1 memoryCache;

    public ExecutorManager() {
        int corePoolSize = ExecutorConfig.c;
        int maxPoolSize = ExecutorConfig.d;
        Object linkedBlockingQueueFactory = new LinkedBlockingQueue();
        ThreadPoolExecutor threadPoolExecutor;
        threadPoolExecutor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                (long) 1,
                TimeUnit.SECONDS,
                (BlockingQueue) linkedBlockingQueueFactory
        );
        // Core threads also end after one idle second, so an idle pool can shrink to zero threads
        // and starts new ones on the next task.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        this.executor = threadPoolExecutor;
        this.cache = new ac1(5);
        this.memoryCache = ExecutorConfig.b.a;
    }

}
