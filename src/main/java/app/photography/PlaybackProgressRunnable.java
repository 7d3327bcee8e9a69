/*
 * Runs one of four tasks for the time-lapse playback screen, selected by the action code given at
 * construction. Action 0 creates and enables an orientation listener. Action 1 requests download
 * progress and re-posts the activity's delayedRunnable every 3 seconds. Action 2 only logs. Any
 * other value copies the player's current position into currentStep, the seek bar and the
 * elapsed-time text.
 */
package app.photography;

import com.dormelin.weeye.view.activity.device.OrientationListener;
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePlayBackActivity;

import app.core.VideoProcessor;

import dispatch6.EnableCallback;

import app.device.FileLogger;

import app.text2.MiscUtils;

/**
 * 延时摄影回放页 的任务：方向监听、定时保活、进度更新
 */
public final class PlaybackProgressRunnable implements Runnable {

    public final int action;

    public final TimeLapsePlayBackActivity playbackActivity;

    public PlaybackProgressRunnable(TimeLapsePlayBackActivity activity, int action) {
        this.action = action;
        this.playbackActivity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                playbackActivity.orientationListener = new OrientationListener(playbackActivity, playbackActivity, 9);
                playbackActivity.orientationListener.enable();
            break;
            case 1:
                // Nothing is requested or re-posted while delayedRunnable is null, so clearing
                // that field stops the repeated posting.
                if (playbackActivity.delayedRunnable != null) {
                    if (!playbackActivity.playbackManager.isConnected()) {
                        // When not connected, the progress request is replaced by a callback
                        // passed to runWhenReady, and the 3-second re-post still happens.
                        playbackActivity.playbackManager.runWhenReady(new DelegatingCallbackHandler(playbackActivity));
                    } else {
                        playbackActivity.playbackManager.listenDownloadProgress(new EnableCallback(playbackActivity, 24));
                    }
                    // 每 3 秒重复一次
                    playbackActivity.surfaceView.postDelayed(playbackActivity.delayedRunnable, 3000);
                }
            break;
            case 2:
                FileLogger.log("TimeLapsePlayBackActivity", "currentTime：run" + playbackActivity.currentStep);
                FileLogger.log("TimeLapsePlayBackActivity", "卡住了，结束掉：");
            break;
            default:
                int currentTime = playbackActivity.playbackManager.getPlaybackTime();
                FileLogger.log("TimeLapsePlayBackActivity", MiscUtils.buildWithInt(currentTime,"currentTime:","    curPlaybackDuration:").append(playbackActivity.elapsedMillis).toString());
                // A negative time is ignored. The bar and text update only when the time is within
                // elapsedMillis; for example, with elapsedMillis 5000, time 4000 updates both,
                // while 6000 changes only currentStep.
                if (currentTime >= 0) {
                    playbackActivity.currentStep = currentTime;
                    if (currentTime <= playbackActivity.elapsedMillis) {
                        playbackActivity.timeSeekBar.setProgress(currentTime);
                        playbackActivity.elapseText.setText(VideoProcessor.formatDuration(playbackActivity.currentStep));
                    }
                }
            break;
        }
    }
};
