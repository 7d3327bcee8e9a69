/*
 * Funnels tasks into a shared deque and submits taskRunner to the backing executor rather than
 * submitting each task itself. state and sequence, guarded by the deque's lock, decide whether a
 * call submits: in states 3 and 4 a task is only queued, while otherwise it is queued, state
 * becomes 2 and a submission follows.
 */
package app.billing;

import app.tasks.ProgressRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SerialExecutor implements Executor {

    public long sequence = 0;
    public final ArrayDeque tasks = new ArrayDeque();
    public final Executor executor;
    public int state = 1;
    public final ProgressRunnable taskRunner = new ProgressRunnable(this, 3);

    public SerialExecutor(Executor executor) {
        // getClass() forces a NullPointerException for a null executor.
        executor.getClass();
        this.executor = (Executor) executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        long from;
        RunnableWrapper RunnableWrapper;
        runnable.getClass();
        synchronized (this.tasks) {
            int i = this.state;
            if (i != 4 && i != 3) {
                from = this.sequence;
                // A fresh wrapper per call lets the failure path remove this exact entry even when
                // the same runnable is queued twice.
                RunnableWrapper = new RunnableWrapper(0, runnable);
                this.tasks.add(RunnableWrapper);
                this.state = 2;
            } else {
                this.tasks.add(runnable);
                return;
            }
        }
        try {
            // Submitted outside the lock, so the deque is not locked while the backing executor
            // takes the runner.
            this.executor.execute(this.taskRunner);
        } catch (RuntimeException | Error e) {
            ArrayDeque arrayDeque = this.tasks;
            synchronized (arrayDeque) {
                int i = this.state;
                boolean z = false;
                // The entry is taken back only in states 1 or 2; removeLastOccurrence matches the
                // wrapper by identity.
                if ((i == 1 || i == 2) && this.tasks.removeLastOccurrence(RunnableWrapper)) {
                    z = true;
                }
                // A rejection is swallowed only when the task could not be taken back out of the queue
                if (!(e instanceof RejectedExecutionException) || z) {
                    throw e;
                }
                return;
            }
        }
        if (this.state != 2) {
            return;
        }
        synchronized (this.tasks) {
            // If sequence and state are unchanged since the enqueue, state advances to 3 and later
            // calls only enqueue; if another thread changed either meanwhile, state is left alone.
            if (this.sequence == from && this.state == 2) {
                this.state = 3;
            }
        }
    }
}
