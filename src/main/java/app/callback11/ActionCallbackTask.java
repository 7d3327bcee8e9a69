/*
 * Runnable that delivers one stored string to the PlaybackStartCallback held in the owner's
 * delegate field, so a result can be handed off and delivered later when the task runs.
 */
package app.callback11;

import app.photography.PlaybackStartCallback;

public final class ActionCallbackTask implements Runnable {
    public final int kind;
    public final ResultDispatcher owner;
    public final String message;

    public ActionCallbackTask(ResultDispatcher res, String str, int i) {
        this.kind = i;
        this.owner = res;
        this.message = str;
    }

    @Override
    public final void run() {
        // Kind 0 calls onSuccess; every other value, not only 1, calls onName.
        switch (kind) {
            case 0:
                ((PlaybackStartCallback) this.owner.delegate).onSuccess(this.message);
                return;
            default:
                ((PlaybackStartCallback) this.owner.delegate).onName(this.message);
                return;
        }
    }
}
