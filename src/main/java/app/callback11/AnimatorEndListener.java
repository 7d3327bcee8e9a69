package app.callback11;

import app.callback13.StringCallback;

/**
 * Runnable that ResultDispatcher posts to the main thread to hand a playback-start result to its
 * delegate: flag 0 passes the success text to onSuccess, any other flag the error text to onName.
 */
public final class AnimatorEndListener implements Runnable {
    public final int flag;
    public final ResultDispatcher owner;
    public final String message;

    public AnimatorEndListener(ResultDispatcher owner, String message, int flag) {
        this.flag = flag;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        StringCallback callback = (StringCallback) this.owner.delegate;
        switch (flag) {
            case 0:
                callback.onSuccess(this.message);
                return;
            default:
                callback.onName(this.message);
                return;
        }
    }
}
