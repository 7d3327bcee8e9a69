/*
 * Relays CameraPlayerListener results to a StringCallback, either directly or by way of the main
 * thread. For type 0, each result is wrapped in a ResultDispatchTask and handed to
 * FenrofenExecutors.runOnMainThread, flagged 1 for failure and 0 for success. Every other type
 * calls onName or onSuccess on the thread that delivered the result.
 */
package app.callback11;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.utils.FenrofenExecutors;

import app.callback13.StringCallback;

public final class MainThreadResultRelay implements CameraPlayerListener {
    public final int type;
    public final StringCallback callback;

    public MainThreadResultRelay(StringCallback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void PPFailureError(String errorMsg) {
        switch (this.type) {
            case 0:
                FenrofenExecutors.runOnMainThread(new ResultDispatchTask(this, errorMsg, 1));
                return;
            default:
                this.callback.onName(errorMsg);
                return;
        }
    }

    @Override
    public final void PPSuccessHandler(String successMsg) {
        switch (this.type) {
            case 0:
                FenrofenExecutors.runOnMainThread(new ResultDispatchTask(this, successMsg, 0));
                return;
            default:
                this.callback.onSuccess(successMsg);
                return;
        }
    }
}
