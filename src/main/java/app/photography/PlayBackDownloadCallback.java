/*
 * Receives string results of device calls made from TimeLapsePlayBackActivity, with type choosing
 * one of two flows. For type 0, success asks playbackManager to delete the current recording's
 * time-lapse video, reporting to a DeleteRecordingCallback, and failure hides the loading view and
 * shows a connection-failure toast. Any other type handles the download-control result that
 * PlayBackMediaPlayerListener requests with type 1: both outcomes close loadingDialog if it is
 * showing and show a toast, and success also stores the video path for this recording and prepares
 * the video again.
 */
package app.photography;

import android.app.Dialog;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePlayBackActivity;

import app.devicesetup.adapter.Logging;

import app.callback11.DeviceManager2;

import app.callback13.StringCallback;

import app.device.CloudTracker;

public final class PlayBackDownloadCallback implements StringCallback {
    /**
     * 0 selects the delete flow; every other value selects the download-control flow.
     */
    public final int type;
    public final TimeLapsePlayBackActivity activity;

    public PlayBackDownloadCallback(TimeLapsePlayBackActivity timeLapsePlayBackActivity, int i) {
        this.type = i;
        this.activity = timeLapsePlayBackActivity;
    }

    @Override // app.callback13.StringCallback
    public final void onName(String str) {
        switch (this.type) {
            case 0:
                // Type 0 failure dismisses the generic loading view and not loadingDialog.
                this.activity.dismissLoading();
                this.activity.showToastMessage(this.activity.getString(R.string.toast_connect_fail));
                return;
            default:
                // The device's failure text is only logged; the user sees a fixed save-failure
                // message.
                Logging.sendConcat("--->stopDownloadSdRecordById--onFailed: ", str, "tag");
                Dialog dialog = this.activity.loadingDialog;
                // loadingDialog may be null or already closed, so it is checked before
                // dismissing.
                if (dialog != null && dialog.isShowing()) {
                    this.activity.loadingDialog.dismiss();
                }
                this.activity.showToastMessage(this.activity.getString(R.string.save_fail));
                return;
        }
    }

    @Override // app.callback13.StringCallback
    public final void onSuccess(String str) {
        switch (this.type) {
            case 0: {
                int initialStatus = TimeLapsePlayBackActivity.initialStatus;
                // Deleting requires recordingInfo to be set, since its id names the video to
                // remove.
                this.activity.playbackManager.deleteTimeLapseVideo(this.activity.recordingInfo.getId(), new DeleteRecordingCallback(this.activity));
                return;
            }
            default: {
                Logging.sendConcat("--->stopDownloadSdRecordById: ", str, "tag");
                Dialog dialog = this.activity.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    this.activity.loadingDialog.dismiss();
                }
                this.activity.showToastMessage(this.activity.getString(R.string.save_success));
                // Setting lastState to -1 makes PlayBackMediaPlayerListener.onSuccess return
                // early, so another success there sends no further download control.
                this.activity.lastState = -1;
                // Key joins "PET_VLOG_VIDEO_PATH", the camera serial number and the recording id,
                // so each camera and recording pair has its own entry; serial AB and id 7 give
                // "PET_VLOG_VIDEO_PATHAB7".
                CloudTracker.putString("PET_VLOG_VIDEO_PATH" + DeviceManager2.getInstance().cameraInfo.getSnNum() + this.activity.recordingInfo.getId(), this.activity.videoPath);
                // Runs after the state reset and the path save, so the new preparation starts with
                // both in place.
                this.activity.prepareVideo();
                return;
            }
        }
    }
}
