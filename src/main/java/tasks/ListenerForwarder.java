/*
 * Adapts one registered task listener to the CompletionCallback a task calls on completion, with
 * type selecting the kind: 0 canceled, 1 complete, 2 failure, 3 success, 4 a success continuation
 * feeding another task. onComplete filters by the task's outcome, checks under lock that cancel
 * has not removed the listener, then hands the call to executor. Type 4 reuses the fields
 * differently, and its onSuccess, onFailure and onCanceled copy an outcome into the target task.
 */
package tasks;

import com.google.common.util.concurrent.o0000O0_2;

import java.util.concurrent.Executor;

import app.adddevice.TaskDispatcher;
import app.tasks.DispatchRunnable;
import app.util.DispatchTask;

public final class ListenerForwarder implements CompletionCallback, OnSuccessListener, ActivityResultListener, OnCanceledListener
{
    public final int type;

    public final Executor executor;

    /**
     * For types 0 to 3 a private monitor guarding listener; for type 4 it holds the
     * SuccessContinuation instead.
     */
    public final Object lock;

    /**
     * Set to null by cancel so that a later completion is skipped; for type 4 it is the target
     * HeartbeatEntry.
     */
    public Object listener;

    @Override
    public final void cancel()
    {
        // Types 0 to 3 detach by nulling listener under lock; type 4 cannot be cancelled and
        // throws.
        switch (this.type)
        {
        case 0:
            synchronized (this.lock)
            {
                this.listener = null;
                return;
            }

        case 1:
            synchronized (this.lock)
            {
                this.listener = null;
                return;
            }

        case 2:
            synchronized (this.lock)
            {
                this.listener = null;
                return;
            }

        case 3:
            synchronized (this.lock)
            {
                this.listener = null;
                return;
            }

        default:
            throw new UnsupportedOperationException();

        }
    }

    @Override
    public final void onComplete(final Task task)
    {
        switch (this.type)
        {
        case 0:
            // Fires only for a canceled task; the null check holds the lock but execute runs
            // outside it, so a cancel arriving between them does not withdraw this execute call.
            if (((HeartbeatEntry)task).canceled)
            {
                synchronized (this.lock)
                {
                    if ((OnCanceledListener)this.listener == null)
                    {
                        return;
                    }
                }
                this.executor.execute(new TaskDispatcher(this, 9));
            }
            return;

        case 1:
            synchronized (this.lock)
            {
                // Complete listeners fire for every outcome unless they were cancelled.
                if ((OnCompleteListener)this.listener == null)
                {
                    return;
                }
            }
            this.executor.execute(new o0000O0_2(20, this, task, false));
            return;

        case 2:
            // Failure listeners fire only when the task neither succeeded nor was canceled, so a
            // cancellation is never reported as a failure.
            if (!task.isSuccessful() && !((HeartbeatEntry)task).canceled)
            {
                synchronized (this.lock)
                {
                    if ((ActivityResultListener)this.listener == null)
                    {
                        return;
                    }
                }
                this.executor.execute(new DispatchTask(20, this, task));
            }
            return;

        case 3:
            // Success listeners fire only for a successful task.
            if (task.isSuccessful())
            {
                synchronized (this.lock)
                {
                    if ((OnSuccessListener)this.listener == null)
                    {
                        return;
                    }
                }
                this.executor.execute(new DispatchRunnable(21, this, task, false));
            }
            return;

        default:
            // Type 4 runs for every outcome; there is no listener check, since cancel throws for
            // this type.
            this.executor.execute(new o0000O0_2(21, this, task, false));
            return;
        }
    }

    // In this mode the lock field holds the continuation and the listener field the target task.
    public ListenerForwarder(Executor executor, SuccessContinuation successContinuation, HeartbeatEntry task)
    {
        this.type = 4;
        this.executor = executor;
        this.lock = successContinuation;
        this.listener = task;
    }

    /**
     * Constructors for types 0 to 3 each create their own lock object, so every forwarder is
     * guarded separately.
     */
    public ListenerForwarder(Executor executor, OnCanceledListener onCanceledListener)
    {
        this.type = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCanceledListener;
    }

    public ListenerForwarder(Executor executor, OnCompleteListener onCompleteListener)
    {
        this.type = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    public ListenerForwarder(Executor executor, ActivityResultListener activityResultListener)
    {
        this.type = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = activityResultListener;
    }

    public ListenerForwarder(Executor executor, OnSuccessListener onSuccessListener)
    {
        this.type = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    @Override
    public void onCanceled() {
        ((HeartbeatEntry) this.listener).trySetCanceled();
    }

    @Override
    public void onSuccess(Object o) {
        ((HeartbeatEntry) this.listener).setResult(o);
    }

    @Override
    public void onFailure(Exception e) {
        ((HeartbeatEntry) this.listener).setException(e);
    }
}
