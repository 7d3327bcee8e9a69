/*
 * Handles the answer of a cloud playback operation started for ControlPlayBackCloudFragmentNew,
 * which keeps the fragment, url and file name for the runnables it posts. A failure becomes a
 * ViewUpdateRunnable, and a success becomes a ProgressResultRunnable carrying the progress string.
 */
package com.dormelin.weeye.view.fragment;

import com.dormelin.utils.FenrofenExecutors;

import app.callback14.ResultCallback;

public final class CloudPlaybackCallback implements ResultCallback {
    /**
     * Picks the runnable variant: 0 gives one, and every other value, negative included, falls to
     * the default branch.
     */
    public final int kind;
    public final ControlPlayBackCloudFragmentNew fragment;
    public final String url;
    public final String fileName;

    public CloudPlaybackCallback(ControlPlayBackCloudFragmentNew fragment, String url, String fileName, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.url = url;
        this.fileName = fileName;
    }

    /**
     * Both kinds post to the main thread, so UI work happens off the download thread; the kind
     * only picks the runnable's variant, 7 or 8.
     */
    @Override
    public final void onFailure() {
        switch (this.kind) {
            case 0:
                FenrofenExecutors.runOnMainThread(new ViewUpdateRunnable(this, 7));
                return;
            default:
                FenrofenExecutors.runOnMainThread(new ViewUpdateRunnable(this, 8));
                return;
        }
    }

    @Override
    public final void onSuccess(String progress) {
        // Example: kind 0 with progress "40" posts ProgressResultRunnable variant 1, while kind 3
        // with the same string posts variant 2.
        switch (this.kind) {
            case 0:
                FenrofenExecutors.runOnMainThread(new ProgressResultRunnable(this, progress, 1));
                return;
            default:
                FenrofenExecutors.runOnMainThread(new ProgressResultRunnable(this, progress, 2));
                return;
        }
    }
}
