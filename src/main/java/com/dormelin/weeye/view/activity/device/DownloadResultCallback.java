/*
 * Relays the outcome of a download for CloudShortVideoActivity to the main thread. onSuccess wraps
 * the returned string in a DeviceUiUpdateRunnable with task 3 or 4. onFailure posts a
 * DeviceActionRunnable with the same number. The runnables read target, value and extra back from
 * this object.
 */
package com.dormelin.weeye.view.activity.device;

import com.dormelin.utils.FenrofenExecutors;

import app.callback14.ResultCallback;

/**
 * key picks the follow-up: 0 saves a video to the gallery, any other value decodes the video. value
 * and extra are passed through to that step.
 */
public final class DownloadResultCallback implements ResultCallback {
    public final int key;
    public final CloudShortVideoActivity target;
    public final String value;
    public final String extra;

    public DownloadResultCallback(CloudShortVideoActivity activity, String value, String extra, int key) {
        this.key = key;
        this.target = activity;
        this.value = value;
        this.extra = extra;
    }

    /**
     * str becomes the runnable's type field, which cases 3 and 4 cast to String and pass as the
     * first argument of the follow-up step.
     */
    @Override
    public final void onSuccess(String str) {
        switch (this.key) {
            case 0:
                FenrofenExecutors.runOnMainThread(new DeviceUiUpdateRunnable(this, str, 3));
                return;
            default:
                FenrofenExecutors.runOnMainThread(new DeviceUiUpdateRunnable(this, str, 4));
                return;
        }
    }

    /**
     * Uses the same 3-or-4 choice as onSuccess, so both outcomes reach the main thread under a
     * matching number.
     */
    @Override
    public final void onFailure() {
        switch (this.key) {
            case 0:
                FenrofenExecutors.runOnMainThread(new DeviceActionRunnable(this, 3));
                return;
            default:
                FenrofenExecutors.runOnMainThread(new DeviceActionRunnable(this, 4));
                return;
        }
    }
}
