/*
 * Relays IjkVideoView playback events to the PetVlogActivity held by a DeviceInfoHolder, logging
 * each one under the "vlog----" tag. Pause, failure, stop and reaching the end set play state 1.
 * Playing sets state 3 and refreshes the duration texts, the seek bar range and the controls' hide
 * timer.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Handler;

import com.dormelin.weeye.widget.media.IjkVideoView;

import logging.AppLogger;
import app.core.VideoProcessor;

public final class PetVlogMediaCallback implements IjkVideoView.MediaCallback {
    
    public final DeviceInfoHolder host;
    
    public PetVlogMediaCallback(DeviceInfoHolder host) {
        this.host = host;
    }
    
    @Override
    public final void mediaPauseCallback() {
        AppLogger.logWarn("vlog----", "setMediaCallback---mediaPauseCallback");
        host.activity.setPlayState(1);
    }
    
    @Override
    public final void mediaPlayFailedCallback(int state) {
        AppLogger.logWarn("vlog----", "setMediaCallback---mediaPlayFailedCallback" );
        
        host.activity.setPlayState(1);
    }
    
    @Override
    public final void mediaPlayingCallback() {
        AppLogger.logWarn("vlog----", "setMediaCallback---mediaPlayingCallback" );
        PetVlogActivity activity = this.host.activity;
        activity.resumeFromStart = false;
        activity.setPlayState(3);
        // The seek bar max is duration*1000, the scale on which upDateProgress writes its
        // millisecond values; a duration of 12 gives a max of 12000.
        activity.duration = activity.videoView.getDuration();
        activity.timeSeekBar.setMax(activity.duration * 1000);
        activity.totalTimeText.setText(VideoProcessor.formatDuration(activity.duration));
        activity.durationText.setText(VideoProcessor.formatDuration(activity.duration));
        // new Handler() binds to the calling thread's looper, so the runnable built with mode 12
        // runs on that thread 100 ms later.
        new Handler().postDelayed(new ActivityUiRunnable(this, 12), 100);
        activity.restartHideTimer();
    }
    
    @Override
    public final void playNext() {
        AppLogger.logWarn("vlog----", "setMediaCallback---playNext");
        // Reaching the end flags the next play to start over and pins the seek bar at its maximum.
        host.activity.resumeFromStart = true;
        host.activity.duration = host.activity.videoView.getDuration();
        host.activity.timeSeekBar.setProgress(host.activity.duration*1000);
        host.activity.setPlayState(1);
    }
    
    @Override
    public final void showStopRecordVideoView(String tip) {
        AppLogger.logWarn("vlog----", "setMediaCallback---showStopRecordVideoView" );
    }
    
    @Override
    public final void stopRecordVideo() {
        AppLogger.logWarn("vlog----", "setMediaCallback---stopRecordVideo" );
        host.activity.setPlayState(1);
    }
    
    @Override
    public final void screenshotSuccess(String picPath) {
    }
    
    @Override
    public final void upDateProgress(long millisec) {
        // The long is cast to int, so values beyond int range wrap.
        host.activity.timeSeekBar.setProgress((int) millisec);
        AppLogger.logWarn("vlog----", "upDateProgress" +  millisec );
    }
}
