/*
 * Adapts an Android Handler to ScheduledExecutorService. Immediate work runs inline when the
 * caller is already on the handler's looper thread and is posted otherwise, while delayed work is
 * always posted with postDelayed. Every task is wrapped in ScheduledFutureTask, whose delay and
 * ordering methods are unsupported. Shutdown, await and fixed-rate or fixed-delay scheduling all
 * throw UnsupportedOperationException, so the executor cannot be stopped through this interface.
 */
package executor;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class HandlerExecutorService extends AbstractExecutorService implements ScheduledExecutorService, AutoCloseable {
    public static HandlerExecutorService mainInstance;

    /**
     * All posting goes through this handler, and the thread of its looper decides whether execute
     * runs a task inline.
     */
    public final Handler handler;

    public final void post(final Runnable runnable) {
        this.handler.post(runnable);
    }

    @Override
    public final boolean awaitTermination(long j, TimeUnit timeUnit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void close() {
        if ((ScheduledExecutorService) this != ForkJoinPool.commonPool()) {
            // shutdown always throws UnsupportedOperationException, so close ends by propagating
            // that exception.
            shutdown();
            throw null;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        // A task submitted from the looper thread runs at once, ahead of messages already queued
        // there. A task from any other thread is queued behind them.
        if (Thread.currentThread() == this.handler.getLooper().getThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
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
    public final RunnableFuture newTaskFor(Runnable runnable, Object obj) {
        return new ScheduledFutureTask(runnable, obj);
    }

    @Override   
    public final ScheduledFuture schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        ScheduledFutureTask scheduledFutureTask = new ScheduledFutureTask( runnable, (Object) null);
        // TimeUnit.toMillis truncates: 2 seconds becomes 2000 ms, but 500 microseconds becomes 0
        // and runs on a later turn of the looper. A cancelled task stays queued, but its run does
        // nothing because FutureTask ignores run after cancellation.
        this.handler.postDelayed(scheduledFutureTask, timeUnit.toMillis(j));
        return scheduledFutureTask;
    }

    @Override   
    public final ScheduledFuture scheduleAtFixedRate(Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        throw new UnsupportedOperationException();
    }

    @Override   
    public final ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        throw new UnsupportedOperationException();
    }

    public HandlerExecutorService(Handler handler) {
        this.handler = handler;
    }

    @Override   
    public final void shutdown() {
        throw new UnsupportedOperationException();
    }

    @Override   
    public final List shutdownNow() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Future submit(Runnable runnable) {
        // Null is rejected before any wrapper is created. The future is returned after execute, so
        // on the looper thread it is already done.
        if (runnable != null) {
            ScheduledFutureTask task = new ScheduledFutureTask(runnable, (Object) null);
            execute(task);
            return task;
        }
        throw new NullPointerException();
    }

    @Override   
    public final RunnableFuture newTaskFor(Callable callable) {
        return new ScheduledFutureTask(callable);
    }

    @Override
    public final ScheduledFuture schedule(Callable callable, long j, TimeUnit timeUnit) {
        ScheduledFutureTask scheduledFutureTask = new ScheduledFutureTask(callable);
        this.handler.postDelayed(scheduledFutureTask, timeUnit.toMillis(j));
        return scheduledFutureTask;
    }

    @Override
    public final Future submit(Runnable runnable, Object obj) {
        if (runnable != null) {
            ScheduledFutureTask task = new ScheduledFutureTask(runnable, obj);
            execute(task);
            return task;
        }
        throw new NullPointerException();
    }

    @Override
    public final Future submit(Callable callable) {
        if (callable != null) {
            ScheduledFutureTask task = new ScheduledFutureTask(callable);
            execute(task);
            return task;
        }
        throw new NullPointerException();
    }
}
