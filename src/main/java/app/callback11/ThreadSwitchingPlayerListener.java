/*
 * Passes the camera player's P2P replies to a StringCallback, mapping success to onSuccess and
 * failure to onName. In mode 0 each reply is wrapped in a StringResultRunnable and posted with
 * runOnMainThread, so the delegate runs on the main thread; in any other mode the delegate is
 * called on the thread that delivered the reply.
 */
package app.callback11;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.utils.FenrofenExecutors;

import app.callback13.StringCallback;

public final class ThreadSwitchingPlayerListener implements CameraPlayerListener {

    // 0 posts results to the main thread, any other value delivers them directly.
    public final int mode;
    public final StringCallback delegate;

    public ThreadSwitchingPlayerListener(StringCallback delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final void PPFailureError(String errorMsg) {
        switch (mode) {
            case 0:
                // Mode 1 on the runnable selects its failure path.
                FenrofenExecutors.runOnMainThread(new StringResultRunnable(this, errorMsg, 1));
                break;
            default:
                delegate.onName(errorMsg);
                break;
        }
    }

    @Override
    public final void PPSuccessHandler(String successMsg) {
        switch (mode) {
            case 0:
                FenrofenExecutors.runOnMainThread(new StringResultRunnable(this, successMsg, 0));
                break;
            default:
                delegate.onSuccess(successMsg);
                break;
        }
    }

}
