package com.dormelin.weeye.view.fragment;

import android.os.Handler;
import android.os.Looper;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback11.AppManager;

/**
 * The player's answer to the playback screen's multi-channel SD download (kind 7, owner the
 * AppManager playback callback that started it). The result goes to the screen on the main
 * thread: MultiFragmentCallback kind 1 closes the password popup, checks the saved files and
 * shows the success or failure tip.
 */
public final class FragmentAction implements CameraPlayerListener {
    public final int kind;
    public final Object owner;

    public FragmentAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void PPSuccessHandler(String successMsg) {
        deliver(true, successMsg);
    }

    @Override
    public void PPFailureError(String errorMsg) {
        deliver(false, errorMsg);
    }

    private void deliver(boolean success, String message) {
        BasePlayBackFragment fragment = (BasePlayBackFragment) ((AppManager) owner).source;
        MultiFragmentCallback callback = new MultiFragmentCallback(fragment, success, 1);
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(message));
    }
}
