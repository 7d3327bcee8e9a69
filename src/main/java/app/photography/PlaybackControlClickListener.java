/*
 * Handles clicks from the time-lapse playback screen's buttons, with the action code chosen at
 * construction selecting the behavior. Action 0 opens the video info screen with the recording, 1
 * toggles the control bar, 2 plays or pauses, 3 shares the video, 4 deletes the recording, and any
 * other value saves or downloads it. Each branch reads or changes fields of the shared
 * TimeLapsePlayBackActivity. When the playback manager is not connected, the delete and download
 * paths pass a callback to runWhenReady instead of acting directly.
 */
package app.photography;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.setting.photography.PhotographyVideoInfoActivity;
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePlayBackActivity;

import java.io.File;

import app.util.CommonUtils;
import app.util.DialogUtils;
import app.util.StorageManager;

import app.callback11.DeviceManager;

/**
 * 延时摄影回放页 多个按钮的点击监听
 */
public final class PlaybackControlClickListener implements View.OnClickListener {

    public final int action;

    public final TimeLapsePlayBackActivity playbackActivity;

    public PlaybackControlClickListener(TimeLapsePlayBackActivity activity, int action) {
        this.action = action;
        this.playbackActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Intent intent = new Intent(playbackActivity,PhotographyVideoInfoActivity.class);
                Bundle bundle = new Bundle();
                // The recording travels as a Serializable extra under "TimeLapseRecordingInfo",
                // and the receiving screen has to use the same key to read it back.
                bundle.putSerializable("TimeLapseRecordingInfo", playbackActivity.recordingInfo);
                intent.putExtras(bundle);
                playbackActivity.startActivity(intent);
            break;
            case 1:
                if (playbackActivity.controlTools.getVisibility() == View.VISIBLE) {
                    playbackActivity.controlTools.setVisibility(View.GONE);
                } else {
                    playbackActivity.controlTools.setVisibility(View.VISIBLE);
                }

                // Visibility is read again after the toggle, so the loading timeout starts only
                // when the bar has just been shown.
                if (playbackActivity.controlTools.getVisibility() == View.VISIBLE) {
                    playbackActivity.startLoadingTimeout();
                }
            break;
            case 2:
                // A non-empty videoPath goes through togglePlayPause. Otherwise the pause button's
                // tag holds the state: "1" switches to the play icon and tag "0", "2" restarts
                // from position 0, and any other tag resumes from the seek bar. The last two both
                // end with the pause icon and tag "1".
                if (!TextUtils.isEmpty(playbackActivity.videoPath)) {
                    playbackActivity.togglePlayPause();
                } else if (playbackActivity.pauseButton.getTag().equals("1")) {
                    playbackActivity.pauseButton.setImageResource(R.mipmap.ic_cloud_short_video_play);
                    playbackActivity.pauseButton.setTag("0");
                    // 暂停
                    playbackActivity.deleteRecording();
                } else if (playbackActivity.pauseButton.getTag().equals("2")) {
                    // currentStep is reset so the stored position matches the restart at "0"
                    // below.
                    playbackActivity.currentStep = 0;
                    playbackActivity.deleteRecording();
                    playbackActivity.startPlayback("0");
                    playbackActivity.pauseButton.setImageResource(R.mipmap.ic_cloud_short_video_pause);
                    playbackActivity.pauseButton.setTag("1");
                } else {
                    // startPlayback takes its start position as text, so the progress is turned
                    // into a String; for example, progress 1500 starts playback at "1500".
                    playbackActivity.startPlayback(playbackActivity.timeSeekBar.getProgress() + "");
                    playbackActivity.pauseButton.setImageResource(R.mipmap.ic_cloud_short_video_pause);
                    playbackActivity.pauseButton.setTag("1");
                }
            break;
            case 3:
                if (!TextUtils.isEmpty(playbackActivity.videoPath)) {
                    CommonUtils.shareVideo(playbackActivity, new File(playbackActivity.videoPath));
                } else {
                    // With no videoPath, a downloaded local file is looked up; null means none
                    // exists, so the user is asked to download first.
                    File file = playbackActivity.findLocalFile();
                    if (file == null) {
                        playbackActivity.showToast(R.string.com_download_video_first);
                    } else {
                        CommonUtils.shareVideo(playbackActivity, file);
                    }
                }
            break;
            case 4:
                // Loading is shown before either branch, and DeleteRecordingCallback dismisses it
                // on both delete outcomes.
                playbackActivity.showLoading(false);
                if (!playbackActivity.playbackManager.isConnected()) {
                    playbackActivity.playbackManager.runWhenReady(new PlayBackDownloadCallback(playbackActivity, 0));
                } else {
                    // When connected, the delete is requested by recording ID;
                    // DeleteRecordingCallback toasts the outcome and on success closes this
                    // screen.
                    playbackActivity.playbackManager.deleteTimeLapseVideo(playbackActivity.recordingInfo.getId(), new DeleteRecordingCallback(playbackActivity));
                }
            break;
            default:
                // An existing local copy stops the save with a toast; otherwise the video at
                // videoPath is copied, or a download from the device is started.
                if (playbackActivity.findLocalFile() != null) {
                    playbackActivity.showToastMessage(playbackActivity.getString(R.string.com_video_has_download));
                } else {
                    if (!TextUtils.isEmpty(playbackActivity.videoPath)) {
                        // The target is the external files root, then the device ID, then
                        // pp_sd-id-<recordingId>-<currentTimeMillis>.mp4; for example, recording
                        // 42 on device D at millis 1000 gives .../D/pp_sd-id-42-1000.mp4.
                        String path = StorageManager.getInstance().getExternalFilesRoot() + "/" + playbackActivity.playbackManager.cameraInfo.getDeviceID() + "/pp_sd-id-"
                                + playbackActivity.recordingInfo.getId() + "-" + System.currentTimeMillis() + ".mp4";
                        // Only a successful copy shows a toast; a copy that returns false shows
                        // nothing.
                        if (StorageManager.copyFile(playbackActivity.videoPath, path)) {
                            playbackActivity.showToastMessage(playbackActivity.getString(R.string.save_success));
                        }
                        // Returning here skips the battery and connection checks, which are
                        // reached only when there is no videoPath.
                        return;
                    }
                    // Below 20 percent battery the download is refused with a tip dialog; for
                    // example, 19 shows the dialog and 20 goes on to the connection check.
                    if (DeviceManager.getInstance().deviceParams.getBatteryPercent() < 20) {
                        DialogUtils.showTipDialogWithNotice(playbackActivity, playbackActivity.getString(R.string.alert_tips),
                                playbackActivity.getString(R.string.device_time_lapse_low_battery),
                                playbackActivity.getString(R.string.com_i_see), null);
                    } else if (!playbackActivity.playbackManager.isConnected()) {
                        // PlaybackStartCallback with action 0 calls handleDownloadClick on success
                        // and toasts a connection failure on error, so once connected this path
                        // reaches the same handler as the connected branch.
                        playbackActivity.playbackManager.runWhenReady(new PlaybackStartCallback(playbackActivity, 0));
                    } else {
                        playbackActivity.handleDownloadClick();
                    }
                }
            break;
        }
    }
};
