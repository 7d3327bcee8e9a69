/*
 * Passes a ResultCallback's outcome to the main thread: success hands the url to a
 * ProgressResultRunnable with code 0, and failure posts a ViewUpdateRunnable with code 6, both
 * given this object so they can reach its fragment and payload.
 */
package com.dormelin.weeye.view.fragment;

import com.dormelin.utils.FenrofenExecutors;

import app.callback14.ResultCallback;

public final class PlayBackCallback implements ResultCallback, app.guide.ViewTag {
    public final ControlPlayBackCloudFragmentNew fragment;
    public final String payload;

    public PlayBackCallback(ControlPlayBackCloudFragmentNew fragment, String payload) {
        this.fragment = fragment;
        this.payload = payload;
    }

    @Override
    public void onSuccess(String url) {
        FenrofenExecutors.runOnMainThread(new ProgressResultRunnable(this, url, 0));
    }

    @Override
    public void onFailure() {
        FenrofenExecutors.runOnMainThread(new ViewUpdateRunnable(this, 6));
    }
}
