/*
 * Producer side of a HeartbeatEntry: owns the task and sets its result or exception. The second
 * constructor also registers a CallbackAdapter with the given ContinuationFactory.
 */
package tasks;

import com.google.android.gms.common.internal.Preconditions;

import app.callback16.CallbackAdapter;

public final class ResultCallback
{
    public final HeartbeatEntry task;

    public ResultCallback()
    {
        this.task = new HeartbeatEntry();
    }

    public ResultCallback(ContinuationFactory continuationFactory)
    {
        this.task = new HeartbeatEntry();
        continuationFactory.continueWithTask(new CallbackAdapter(this, 28));
    }

    public final void setException(Exception exception)
    {
        this.task.setException(exception);
    }

    public final void setResult(Object obj)
    {
        this.task.setResult(obj);
    }

    public final boolean trySetException(Exception exception)
    {
        HeartbeatEntry entry = this.task;
        // A null exception is rejected before the lock is taken.
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (entry.lock)
        {
            // Returns false when the task is already complete, keeping the earlier outcome.
            if (entry.complete)
            {
                return false;
            }
            entry.complete = true;
            entry.exception = exception;
        }
        // Listeners are flushed after the lock is released, so their code never runs while the
        // lock is held.
        entry.listenerQueue.flush(entry);
        return true;
    }

    public final void trySetResult(Object obj)
    {
        this.task.trySetResult(obj);
    }
}
