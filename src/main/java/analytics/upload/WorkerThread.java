/*
 * Background thread that drains one scheduler queue. It takes a semaphore permit, runs each polled
 * PrioritizedTask, and waits on its monitor when the queue is empty. It quits once an idle wait
 * leaves the queue still empty. quit releases the permit once and clears the scheduler's reference
 * to this thread, so the scheduler starts a new thread for later work.
 */
package analytics.upload;

import android.os.Process;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Semaphore;

public final class WorkerThread extends Thread {
    public final TaskScheduler owner;
    public final Object monitor;
    public final BlockingQueue queue;
    /**
     * Read and written only under the scheduler lock. It makes quit run its body once, even though
     * run calls it both on idle exit and in finally.
     */
    public boolean finished = false;

    public WorkerThread(TaskScheduler owner, String threadName, BlockingQueue queue) {
        this.owner = owner;
        Preconditions.checkNotNull(queue);
        this.monitor = new Object();
        this.queue = queue;
        setName(threadName);
    }

    // 获取信号量许可后，循环执行队列中的任务，队列空闲时退出
    @Override
    public final void run() {
        Semaphore s = owner.threadPermits;
        boolean acquired = false;
        // An interrupt while waiting is logged and the acquire is retried, so the loop only
        // proceeds holding a permit.
        while (!acquired) {
            try {
                // 获得信号量许可
                s.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                AppLogger logger = ((MeasurementCore) owner.core).logger;
                MeasurementCore.requireInitialized(logger);
                String str = String.valueOf(getName());
                String message = str.concat(" was interrupted");
                ErrorLogger rLogger = logger.warnLogger;
                rLogger.logException(e, message);
            }
        }
        try {
            // Captured once, so priority tasks restore the thread's starting priority after a
            // background task lowered it.
            int priority = Process.getThreadPriority(Process.myTid());
            // 阻塞队列
            BlockingQueue queue = this.queue;
            while (true) {
                // 从队列取任务
                PrioritizedTask task = (PrioritizedTask) queue.poll();
                if (task != null) {
                    boolean enableTask = task.priority;
                    int newPriority = enableTask ? priority : Process.THREAD_PRIORITY_BACKGROUND;
                    Process.setThreadPriority(newPriority);
                    task.run();
                } else {
                    Object monitor = this.monitor;
                    synchronized (monitor) {
                        // Re-checking under the monitor that producers notify means a task added
                        // after poll is either seen here, or its notifyAll arrives during the
                        // wait.
                        if (queue.peek() == null) {
                            // 等待新任务
                            try {
                                monitor.wait(30000L);
                            } catch (InterruptedException e) {
                                AppLogger logger = ((MeasurementCore) owner.core).logger;
                                MeasurementCore.requireInitialized(logger);
                                String str = String.valueOf(getName());
                                String message = str.concat(" was interrupted");
                                ErrorLogger rLogger = logger.warnLogger;
                                rLogger.logException(e, message);
                            }
                        }
                    }
                    Object lock = owner.lock;
                    synchronized (lock) {
                        // Taken under the scheduler lock, so no enqueue can slip in between this
                        // check and clearing the reference.
                        if (queue.peek() == null) {
                            quit();
                            return;
                        }
                    }
                }
            }
        } finally {
            quit();
        }
    }

    // 结束线程：释放信号量，并清除调度器中对本线程的引用
    public final void quit() {
        TaskScheduler owner = this.owner;
        Object lock = owner.lock;
        synchronized (lock) {
            if (!finished) {
                // 释放信号量
                owner.threadPermits.release();
                // 唤醒等待锁的线程
                lock.notifyAll();
                // A thread matching neither reference only logs; its permit is still released and
                // it is still marked finished.
                if (this == owner.workerThread) {
                    owner.workerThread = null;
                } else if (this == owner.networkThread) {
                    owner.networkThread = null;
                } else {
                    AppLogger logger = ((MeasurementCore) owner.core).logger;
                    MeasurementCore.requireInitialized(logger);
                    ErrorLogger rLogger = logger.errorLogger;
                    rLogger.logMessage("Current scheduler thread is neither worker nor network");
                }
                finished = true;
            }
        }
    }
}
