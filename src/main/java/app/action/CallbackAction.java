package app.action;

import com.fenrofen.base.push.PushManager;

import app.messaging.RequestTask;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Runs when a delayed retry's timer is subscribed, built with the task that schedules the retry and
 * the kind that says which retry it is. Kind 19 is the push-token upload's retry
 * (RequestTask.onFailure, kind 2): each scheduled retry is counted on the push manager, so the
 * check there (retryCount below maxRetryCount) stops retrying after that many attempts.
 */
public final class CallbackAction implements Consumer<Disposable> {
    public final RequestTask task;
    public final int kind;

    public CallbackAction(RequestTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void accept(Disposable disposable) {
        PushManager pushManager = (PushManager) task.target;
        pushManager.retryCount++;
    }
}
