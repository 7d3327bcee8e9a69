/*
 * Puts tasks on an unbounded LinkedBlockingQueue and hands a single TaskDispatcher worker to an
 * underlying Executor. The worker is started only while the active-worker count is below
 * maxWorkers. enqueue records the largest queue size seen and logs each new maximum, then calls
 * startWorkerIfNeeded. Nothing in this class takes tasks off the queue or lowers activeWorkers.
 * Lifecycle methods throw UnsupportedOperationException, and the executor never reports shutdown.
 */
package executor;

import app.text2.MiscUtils;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import logging.Log2;

import app.adddevice.TaskDispatcher;

public final class SerialExecutor extends AbstractExecutorService implements TaskExecutorService, AutoCloseable {
    public final String name;
    /**
     * Receives only the worker; queued tasks are never passed to it directly.
     */
    public final Executor executor;
    /**
     * Starts at 1. It is volatile so a changed limit is seen by the next startWorkerIfNeeded on
     * any thread.
     */
    public volatile int maxWorkers;
    public final LinkedBlockingQueue<Runnable> tasks;
    public final TaskDispatcher worker;
    public final AtomicInteger activeWorkers;
    /**
     * High-water mark of the queue size, used only to decide when to log.
     */
    public final AtomicInteger maxQueueSize;

    public static final int NO_ID;

    static {
        NO_ID = 0;
    }

    public SerialExecutor(Executor executor) {
        this.executor = executor;
        this.maxWorkers = 1;
        this.tasks = new LinkedBlockingQueue<>();
        this.worker = new TaskDispatcher(this,1);
        this.activeWorkers = new AtomicInteger(0);
        this.maxQueueSize = new AtomicInteger(0);
        this.name = "SerialExecutor";
    }

    public final void enqueue(Runnable runnable) {
        if (runnable != null) {
            LinkedBlockingQueue queue = this.tasks;
            // This queue was created without a capacity, so offer fails only once
            // Integer.MAX_VALUE tasks are waiting. That is the only case that reaches the
            // rejection below.
            if (queue.offer(runnable)) {
                int size = queue.size();
                AtomicInteger atomicInteger = this.maxQueueSize;
                AtomicInteger oldSize = atomicInteger;
                int i = oldSize.get();
                // If the maximum is 3 and this offer makes the size 4, the swap from 3 to 4
                // succeeds and logs 4. If another thread changed the maximum first, the swap fails
                // and the log is skipped with no retry.
                if (size > i && atomicInteger.compareAndSet(i, size)) {
                    Log2.info(SerialExecutor.class, "%s: max pending work in queue = %d", this.name, Integer.valueOf(size));
                }
                startWorkerIfNeeded();
                return;
            }
            throw new RejectedExecutionException(MiscUtils.newBuilderPair(this.name, " queue is full, size=").append(queue.size()).toString());
        }
        throw new NullPointerException("runnable parameter is null");
    }

    public final void startWorkerIfNeeded() {
        while (true) {
            int i = this.activeWorkers.get();
            // With maxWorkers 1 and no worker active, the swap from 0 to 1 starts worker 1 of 1,
            // and later calls see 1 and return at once. A failed swap means another thread changed
            // the count, so the loop reads it again.
            if (i < this.maxWorkers) {
                int nextWorkerNumber = i + 1;
                if (this.activeWorkers.compareAndSet(i, nextWorkerNumber)) {
                    Log2.debug(SerialExecutor.class, "%s: starting worker %d of %d", this.name, Integer.valueOf(nextWorkerNumber), Integer.valueOf(this.maxWorkers));
                    this.executor.execute(this.worker);
                    return;
                }
                Log2.warn(SerialExecutor.class, "%s: race in startWorkerIfNeeded; retrying", this.name);
            } else {
                return;
            }
        }
    }

    @Override   
    public final boolean awaitTermination(long j, TimeUnit timeUnit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void close() {
        if ((TaskExecutorService) this != ForkJoinPool.commonPool()) {
            shutdown();
            throw null;
        }
    }

    @Override   
    public final synchronized void execute(Runnable runnable) {
        enqueue(runnable);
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
        throw new UnsupportedOperationException();
    }

    @Override
    public final List shutdownNow() {
        throw new UnsupportedOperationException();
    }
}
