/*
 * Runs tasks on two lazily started threads: a worker thread draining a priority queue and a
 * network thread draining a FIFO queue. Each submission adds the task under lock, then starts the
 * matching WorkerThread or wakes it through its monitor. An idle thread clears its own reference
 * under the same lock when it exits, so the next submission starts a new one. A two-permit
 * semaphore caps how many of these threads run at once, and callables submitted from the worker
 * thread itself run inline.
 */
package analytics.upload;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskScheduler extends BaseComponent {

    /**
     * Static, so task indices are unique and ordered across all scheduler instances in the
     * process.
     */
    public static final AtomicLong taskIdCounter = new AtomicLong(Long.MIN_VALUE);
    /**
     * Guards each queue together with its thread reference. WorkerThread makes its final empty
     * check under this lock too, so a new task is either seen by the running thread or finds the
     * reference null and starts another.
     */
    public final Object lock = new Object();
    /**
     * Each WorkerThread takes one permit before its loop and gives it back in quit, so at most two
     * run together.
     */
    public final Semaphore threadPermits = new Semaphore(2);
    // A min-heap queue for ordered prioritized tasks.
    public final PriorityBlockingQueue workerQueue =
            new PriorityBlockingQueue<>();
    // A FIFO queue for network tasks.
    public final LinkedBlockingQueue networkQueue =
            new LinkedBlockingQueue<>();
    public final UncaughtHandler workerExceptionHandler =
            new UncaughtHandler(this, "Thread death: Uncaught exception on worker thread");
    public final UncaughtHandler networkExceptionHandler =
            new UncaughtHandler(this, "Thread death: Uncaught exception on network thread");
    public WorkerThread workerThread;
    public WorkerThread networkThread;

    public TaskScheduler(MeasurementCore core) {
        super(core);
    }

    public final void assertNetworkThread() {
        WorkerThread networkThread = this.networkThread;
        Thread currentThread = Thread.currentThread();
        if (currentThread != networkThread) {
            throw new IllegalStateException("Call expected from network thread");
        }
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    @Override
    public final void assertWorkerThread() {
        WorkerThread workerThread = this.workerThread;
        Thread currentThread = Thread.currentThread();
        if (workerThread != currentThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public final boolean isOnWorkerThread() {
        WorkerThread workerThread = this.workerThread;
        Thread currentThread = Thread.currentThread();
        return workerThread == currentThread;
    }

    public final void assertNotOnWorkerThread() {
        WorkerThread workerThread = this.workerThread;
        Thread currentThread = Thread.currentThread();
        if (workerThread == currentThread) {
            throw new IllegalStateException("Call not expected from worker thread");
        }
    }

    // 提交普通任务；若已在工作线程上则直接执行
    public final PrioritizedTask submitCallable(Callable callable) {
        checkInitialized();
        // 生成一个普通任务
        PrioritizedTask task = new PrioritizedTask(this, callable, false);
        // 检查当前线程是否为工作线程
        WorkerThread workerThread = this.workerThread;
        // Running inline keeps the worker from waiting on a task queued behind itself. The future
        // is complete on return, so get on it does not block.
        if (workerThread == Thread.currentThread()) {
            // The earlier queued tasks are overtaken by this one, which breaks first-in first-out
            // order; the warning records that.
            if (!workerQueue.isEmpty()) {
                AppLogger logger = ((MeasurementCore) core).logger;
                MeasurementCore.requireInitialized(logger);
                ErrorLogger rLogger = logger.warnLogger;
                rLogger.logMessage("Callable skipped the worker queue.");
            }
            task.run();
        } else {
            enqueueWorkerTask(task);
        }
        return task;
    }

    public final void executeOnWorker(Runnable runnable) {
        checkInitialized();
        Preconditions.checkNotNull(runnable);
        // Always queued, even from the worker thread, so it runs after the current task ends.
        PrioritizedTask task = new PrioritizedTask(this, runnable, false, "Task exception on worker thread");
        enqueueWorkerTask(task);
    }

    public final PrioritizedTask submitPriorityCallable(Callable callable) {
        checkInitialized();
        PrioritizedTask prioritizedTask = new PrioritizedTask(this, callable, true);
        if (Thread.currentThread() == this.workerThread) {
            prioritizedTask.run();
        } else {
            enqueueWorkerTask(prioritizedTask);
        }
        return prioritizedTask;
    }

    /**
     * Queues runnable on the scheduler held in core.sessionComponent, then waits up to j
     * milliseconds on atomicReference. wait releases its monitor, so code that synchronizes on the
     * reference can store a value and notify meanwhile. Returns the stored value, or null after an
     * interrupt or if nothing was stored.
     */
    public final Object awaitResult(AtomicReference atomicReference, long j, String str, Runnable runnable) {
        synchronized (atomicReference) {
            TaskScheduler scheduler = ((MeasurementCore) core).sessionComponent;
            MeasurementCore.requireInitialized(scheduler);
            scheduler.executeOnWorker(runnable);
            try {
                atomicReference.wait(j);
            } catch (InterruptedException e) {
                AppLogger logger = ((MeasurementCore) core).logger;
                MeasurementCore.requireInitialized(logger);
                ErrorLogger rLogger = logger.warnLogger;
                // The capacity covers the 24-character prefix plus str; for str "config" it is 30
                // and the message reads "Interrupted waiting for config".
                StringBuilder sb = new StringBuilder(str.length() + 24);
                String message = sb.append("Interrupted waiting for ").append(str)
                        .toString();
                rLogger.logMessage(message);
                return null;
            }
        }
        Object obj = atomicReference.get();
        // Null is reported as a timeout whether the wait ran out or ended without a value being
        // stored.
        if (obj == null) {
            AppLogger logger = ((MeasurementCore) core).logger;
            MeasurementCore.requireInitialized(logger);
            String str2 = "Timed out waiting for ";
            ErrorLogger rLogger = logger.warnLogger;
            rLogger.logMessage(str2.concat(str));
        }
        return obj;
    }

    public final void executeOnWorkerPriority(Runnable runnable) {
        checkInitialized();
        PrioritizedTask task = new PrioritizedTask(this, runnable, true, "Task exception on worker thread");
        enqueueWorkerTask(task);
    }

    public final void enqueueNetworkTask(Runnable runnable) {
        checkInitialized();
        // Network tasks are never priority, so WorkerThread runs them at background thread
        // priority; in the FIFO queue the flag has no effect on order.
        PrioritizedTask task = new PrioritizedTask(this, runnable, false, "Task exception on network thread");
        synchronized (lock) {
            LinkedBlockingQueue queue = networkQueue;
            queue.add(task);
            WorkerThread networkThread = this.networkThread;
            if (networkThread == null) {
                // Reached on the first submission, or after the previous network thread quit. The
                // handler is set before start so that any uncaught error is logged.
                networkThread = new WorkerThread(this, "Measurement Network", queue);
                this.networkThread = networkThread;
                networkThread.setUncaughtExceptionHandler(networkExceptionHandler);
                WorkerThread networkThread2 = this.networkThread;
                networkThread2.start();
            } else {
                // 唤醒等待中的网络线程
                Object monitor = networkThread.monitor;
                // Wakes a thread in its 30 second idle wait. A thread that is not yet waiting
                // re-checks the queue under this monitor first and finds the task.
                synchronized (monitor) {
                    monitor.notifyAll();
                }
            }
        }
    }

    public final void enqueueWorkerTask(PrioritizedTask task) {
        Object lock = this.lock;
        synchronized (lock) {
            PriorityBlockingQueue queue = workerQueue;
            // 向阻塞队列添加任务
            queue.add(task);
            // 获取工作线程
            WorkerThread workerThread = this.workerThread;
            if (workerThread == null) {
                // 创建新的工作线程
                workerThread = new WorkerThread(this, "Measurement Worker", queue);
                this.workerThread = workerThread;
                // 设置线程异常监听器
                workerThread.setUncaughtExceptionHandler(workerExceptionHandler);
                // 启动线程
                WorkerThread workerThread2 = this.workerThread;
                workerThread2.start();
            } else {
                // 唤醒等待中的工作线程
                Object monitor = workerThread.monitor;
                synchronized (monitor) {
                    monitor.notifyAll();
                }
            }
        }
    }
}
