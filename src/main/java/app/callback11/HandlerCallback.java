/*
 * Wraps a code/error callback and uses branch to choose how each call is delivered. Branch 0
 * passes the call straight to the wrapped CodeCallback on the calling thread. Any other branch
 * treats holder as an EventItemFragment and posts a runnable carrying this callback to that
 * fragment's Handler, so the follow-up runs on the Handler's thread.
 */
package app.callback11;

import android.os.Handler;

import app.callback.device.CodeCallback;
import app.device.callbacks.UiActionRunnable;
import app.dispatch3.DispatchRunnable;
import app.dispatch6.EventItemFragment;

public final class HandlerCallback implements CodeCallback {
    public final int branch;
    public final Object holder;

    public HandlerCallback(Object holder, int branch) {
        this.branch = branch;
        this.holder = holder;
    }

    @Override
    public final void onCode(int code) {
        Object owner = holder;
        switch (branch) {
            case 0:
                ((CodeCallback) owner).onCode(code);
                break;
            default:
                // holder must be an EventItemFragment whose handler field is a Handler, else the
                // casts throw.
                Handler handler = (Handler) ((EventItemFragment) owner).handler;
                handler.post(new DispatchRunnable(this, code, 12));
        }
    }

    @Override
    public final void onError(int errCode, String msg) {
        Object owner = holder;
        switch (branch) {
            case 0:
                ((CodeCallback) owner).onError(errCode, msg);
                break;
            default:
                Handler handler = (Handler) ((EventItemFragment) owner).handler;
                // Only this callback is handed to the posted runnable; errCode and msg are not
                // passed along.
                handler.post(new UiActionRunnable(this, 27));
        }
    }
}
