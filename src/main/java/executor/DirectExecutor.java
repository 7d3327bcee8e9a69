/*
 * Executor that runs every task synchronously on the calling thread and has no lifecycle. It never
 * reports shutdown or termination, shutdown does nothing, and shutdownNow returns an empty list.
 * The inherited submit methods therefore hand back futures that are already complete.
 */
package executor;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class DirectExecutor extends AbstractExecutorService implements AutoCloseable {
    /**
     * Shared singleton. The class holds no state, so one instance can serve all callers.
     */
    public static final DirectExecutor Instance = new DirectExecutor();

    @Override
    public final boolean awaitTermination(long j, TimeUnit timeUnit) {
        return true;
    }

    @Override
    public final void close() {
        // This instance is never the common pool, and awaitTermination always returns true. The
        // loop below therefore ends after its first pass without being interrupted.
        if ((ExecutorService) this != ForkJoinPool.commonPool()) {
            boolean terminated = false;
            boolean interrupted = false;
            // waits until terminated; an interrupt triggers shutdownNow once and is restored afterwards
            while (!terminated) {
                try {
                    terminated = ((ExecutorService) this).awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }

    @Override 
    public final boolean isShutdown() {
        return false;
    }

    @Override 
    public final boolean isTerminated() {
        return false;
    }

    @Override 
    public final void shutdown() {
    }

    @Override
    public final List shutdownNow() {
        return Collections.emptyList();
    }
}
