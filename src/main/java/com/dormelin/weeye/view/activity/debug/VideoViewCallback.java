/*
 * Receives media events from the activity's IjkVideoView. Pause, failure, playing and progress
 * events are only logged at error level under the activity's className. Screenshot and stop-record
 * events are ignored. playNext stops the current video and schedules the task given at
 * construction. showStopRecordVideoView hands its string to the UI thread inside an o0000O0_2
 * runnable.
 */
package com.dormelin.weeye.view.activity.debug;

import android.util.Log;

import com.dormelin.weeye.widget.media.IjkVideoView;

import app.tasks.DispatchRunnable;

public final class VideoViewCallback implements IjkVideoView.MediaCallback {
    public final TestActivity activity;

    /**
     * Supplied by the creator and reused on every playNext call, so repeated calls schedule the
     * same runnable again.
     */
    public final DispatchRunnable playNextTask;

    public VideoViewCallback(TestActivity activity, DispatchRunnable playNextTask) {
        this.activity = activity;
        this.playNextTask = playNextTask;
    }

    @Override // com.dormelin.weeye.widget.media.IjkVideoView.MediaCallback
    public final void mediaPauseCallback() {
        Log.e(activity.className, "mediaPauseCallback: ");
    }

    @Override // com.dormelin.weeye.widget.media.IjkVideoView.MediaCallback
    public final void mediaPlayFailedCallback(int i) {
        Log.e(activity.className, "mediaPlayFailedCallback: " + i);
    }

    @Override // com.dormelin.weeye.widget.media.IjkVideoView.MediaCallback
    public final void mediaPlayingCallback() {
        Log.e(activity.className, "mediaPlayingCallback: ");
    }

    @Override // com.dormelin.weeye.widget.media.IjkVideoView.MediaCallback
    public final void playNext() {
        TestActivity target = activity;
        // A destroyed activity is skipped, so no stop or delayed post reaches a video view whose
        // screen is gone.
        if (target.isDestroyed()) {
            return;
        }
        Log.e(target.className, "playNext: ");
        target.videoView.stopPlayback();
        // The task runs on the view's main-thread queue 1000 milliseconds later, after
        // stopPlayback has already returned.
        target.videoView.postDelayed(playNextTask, 1000L);
    }

    @Override // com.dormelin.weeye.widget.media.IjkVideoView.MediaCallback
    public final void screenshotSuccess(String str) {
    }

    @Override // com.dormelin.weeye.widget.media.IjkVideoView.MediaCallback
    public final void showStopRecordVideoView(String str) {
        TestActivity target = activity;
        target.runOnUiThread(new com.google.common.util.concurrent.o0000O0_2(10, this, str, false));
    }

    @Override // com.dormelin.weeye.widget.media.IjkVideoView.MediaCallback
    public final void stopRecordVideo() {
    }

    @Override // com.dormelin.weeye.widget.media.IjkVideoView.MediaCallback
    public final void upDateProgress(long j) {
        Log.e(activity.className, "upDateProgress: " + j);
    }
}
