/*
 * Decorator for CameraPlayerListener that moves each callback to the main thread. Each call wraps
 * the message in a CameraPlayerCallbackRunnable, tagged 0 for success or 1 for failure, and posts
 * it through FenrofenExecutors.runOnMainThread. That runnable calls back into the static dispatch
 * methods, which invoke the wrapped listener. Callers get control back before the wrapped listener
 * runs.
 */
package com.dormelin.ppsplayer;

import com.dormelin.utils.FenrofenExecutors;

class CameraPlayerMainThreadListener implements CameraPlayerListener {
    final CameraPlayerListener listener;
    final CameraPlayer player;

    public CameraPlayerMainThreadListener(CameraPlayer player, CameraPlayerListener listener) {
        this.player = player;
        this.listener = listener;
    }

    @Override
    public void PPSuccessHandler(String result) {
        // Posts rather than calls directly, so the wrapped listener sees results in main-thread
        // order, not on the calling thread.
        FenrofenExecutors.runOnMainThread(new CameraPlayerCallbackRunnable(0, result, this.listener));
    }

    @Override
    public void PPFailureError(String errmag) {
        FenrofenExecutors.runOnMainThread(new CameraPlayerCallbackRunnable(1, errmag, this.listener));
    }

    static void dispatchSuccess(CameraPlayerListener listener, String result) {
        listener.PPSuccessHandler(result);
    }

    static void dispatchFailure(CameraPlayerListener listener, String errmag) {
        listener.PPFailureError(errmag);
    }
}
