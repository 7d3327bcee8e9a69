/*
 * Owns one HeartbeatEntry and attaches listeners to it; continueWithTask returns this builder so
 * calls can be chained.
 */
package tasks;

import app.dispatch.ActionDispatcher;

public final class ContinuationBuilder extends ContinuationFactory
{
    public final HeartbeatEntry task = new HeartbeatEntry();

    @Override
    public final ContinuationBuilder continueWithTask(CancellationListener cancellationListener)
    {
        ActionDispatcher en = new ActionDispatcher(
                this,
                cancellationListener);

        // Registered as a success listener that runs on the shared TaskConstants.EXECUTOR.
        task.addOnSuccessListener(TaskConstants.EXECUTOR, en);
        return this;
    }
}
