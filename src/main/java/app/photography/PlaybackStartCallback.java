/*
 * Handles connection and playback-start results for the time-lapse playback screen. Action 0 is
 * used when a download waited for a connection: success continues into handleDownloadClick, and
 * failure dismisses loading with a connection-failure toast. For other actions, success mutes
 * playback, copies the recording duration into elapsedMillis and sends message 100, and failure
 * logs and then posts an ActionRunnable to the UI thread.
 */
package app.photography;

import android.os.Message;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePlayBackActivity;

import app.callback13.StringCallback;

import app.alarm.ui.ActionRunnable;

import app.device.FileLogger;

/**
 * 延时摄影回放 连接与播放开始的回调
 */
public final class PlaybackStartCallback implements StringCallback {

    public final int action;

    public final TimeLapsePlayBackActivity playbackActivity;

    public PlaybackStartCallback(TimeLapsePlayBackActivity activity, int action) {
        this.action = action;
        this.playbackActivity = activity;
    }

    @Override
    public final void onName(String errorCode) {
        switch (action) {
            case 0:
                playbackActivity.dismissLoading();
                playbackActivity.showToastMessage(playbackActivity.getString(R.string.toast_connect_fail));
            break;
            default:
                FileLogger.log("TimeLapsePlayBackActivity", "播放失败");
                // The follow-up is posted with runOnUiThread, so it runs on the UI thread
                // whichever thread delivered the failure.
                playbackActivity.runOnUiThread(new ActionRunnable(this, 12));
            break;
        }
    }

    @Override
    public final void onSuccess(String result) {
        switch (action) {
            case 0:
                playbackActivity.handleDownloadClick();
            break;
            default:
                // If the activity's handler is null, all the work is skipped: nothing is muted, no
                // duration is stored and no message is sent.
                if (playbackActivity.messageHandler != null) {

                    playbackActivity.playbackManager.setMute(true);
                    // elapsedMillis is set before message 100 is sent, and the progress runnable
                    // uses it as the upper limit for seek bar updates.
                    playbackActivity.elapsedMillis = playbackActivity.recordingInfo.getDuration();

                    FileLogger.log("TimeLapsePlayBackActivity", "播放成功   时间长短：" + playbackActivity.elapsedMillis);

                    Message message = Message.obtain();
                    message.what = 100;
                    playbackActivity.messageHandler.sendMessage(message);
                }
            break;
        }
    }
};
