/*
 * Links a source task to a HeartbeatEntry. onComplete hands the finished task to executor inside a
 * dispatch object whose kind depends on type, and the success, failure and cancel callbacks copy
 * that outcome into taskCompletionSource. continuation is stored for the dispatched work; nothing
 * in this class calls it.
 */
package tasks;

import java.util.concurrent.Executor;

import app.tasks.DispatchRunnable;
import app.util.DispatchTask;

public final class ContinuationForwarder implements CompletionCallback, OnSuccessListener, ActivityResultListener, OnCanceledListener
{
    public final int type;

    public final Executor executor;

    public final Continuation2 continuation;

    public final HeartbeatEntry taskCompletionSource;

    @Override
    public final void cancel()
    {
        // Neither type supports cancel; both branches throw UnsupportedOperationException.
        switch (this.type)
        {
        case 0:
            throw new UnsupportedOperationException();

        default:
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void onComplete(final Task task)
    {
        switch (this.type)
        {
        // Type 0 wraps the task in a DispatchTask and any other type in a DispatchRunnable; either
        // way the work is handed to executor.
        case 0:
            {
                DispatchTask dispatchTask = new DispatchTask(19, this, task);
                this.executor.execute(dispatchTask);
                return;
            }

        default:
            {
                DispatchRunnable dispatchRunnable = new DispatchRunnable(20, this, task, false);
                this.executor.execute(dispatchRunnable);
                return;
            }
        }
    }

    @Override
    public void onCanceled()
    {
        // Uses trySetCanceled, whereas the failure and success callbacks call the plain setters.
        this.taskCompletionSource.trySetCanceled();
    }

    @Override
    public void onFailure(Exception exception)
    {
        this.taskCompletionSource.setException(exception);
    }

    @Override
    public void onSuccess(Object obj)
    {
        this.taskCompletionSource.setResult(obj);
    }

    public ContinuationForwarder(Executor paramExecutor, Continuation2 paramContinuation, HeartbeatEntry paramTaskCompletionSource, int paramInt)
    {
        type = paramInt;
        executor = paramExecutor;
        continuation = paramContinuation;
        taskCompletionSource = paramTaskCompletionSource;
    }
}
