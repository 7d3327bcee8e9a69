/*
 * Dispatches messages from an activity's Handler to one of three routines chosen by kind, casting
 * the stored activity to the type that kind expects, so pairing a kind with the wrong activity
 * throws ClassCastException on the first message. The camera play and single video routines handle
 * the same codes, each on its own fields: a Boolean flag update, a no-video toast, a seek to a
 * recorded start time, a PTZ completion step, a zoom label that hides itself through a delayed
 * follow-up message, and an unsupported-version dialog. The third routine only closes its screen.
 * Every routine returns false, so the Handler also passes each message to its own handleMessage.
 */
package com.dormelin.weeye.view.activity.device;

import android.os.Handler;
import android.os.Message;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.scene.view.activity.SceneDialogClickListener;
import com.fenrofen.sdk.bean.VideoTimeRecord;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.device.CameraInfoUtils;
import app.devicesetup.adapter.CommonHelper;
import app.playback.MediaCaptureBase;
import app.util.CommonUtils2;

/**
 * Handler message callback for CameraPlayActivity (kind 0),
 * SingleVideoPlayActivity (kind 1) and ZaldaVoActivity (other kinds).
 */
public final class ActivityMessageHandler implements Handler.Callback {
    /**
     * 0 selects the camera play routine, 1 the single video routine, any other value the
     * ZaldaVoActivity routine.
     */
    public final int kind;
    public final BaseActivity activity;

    public ActivityMessageHandler(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (kind) {
            case 0: return handleCameraPlayMessage((CameraPlayActivity) activity, msg);
            case 1: return handleSingleVideoMessage((SingleVideoPlayActivity) activity, msg);
            default: return handleZaldaVoMessage((ZaldaVoActivity) activity, msg);
        }
    }

    private static boolean handleCameraPlayMessage(CameraPlayActivity cameraActivity, Message msg) {
        switch (msg.what) {
            case 4096:
                // msg.obj must be a Boolean; a null obj throws NullPointerException on unboxing.
                cameraActivity.isCurrentlyPlaying = (Boolean) msg.obj;
                break;
            case 4097:
                cameraActivity.showToast(cameraActivity.getString(R.string.toast_no_video));
                break;
            case 4098:
                // The player is looked up for the current playMode; when there is none the message
                // is dropped and sound, flag and stream stay as they were.
                MediaCaptureBase mode1Player = cameraActivity.deviceController.getPlayMode(cameraActivity.playMode);
                if (mode1Player == null) break;
                // msg.obj must be a VideoTimeRecord, and only its start hour, minute and second
                // are used.
                VideoTimeRecord videoTimeRecord = (VideoTimeRecord) msg.obj;
                mode1Player.setSoundEnabled(true);
                cameraActivity.isCurrentlyPlaying = false;
                // Sound, the playing flag and the stream change to 0 are all applied before the
                // seek call.
                cameraActivity.onStreamChanged(0);
                mode1Player.seek(videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);
                break;
            case 1002:
                // The cloud-pending flag is cleared in both outcomes. If PTZ had been stopped,
                // that flag is reset and the stream stopped; otherwise PTZ continues with msg.obj,
                // which must then be a String.
                cameraActivity.isCloudPending = false;
                CommonHelper.appendBoolAndSend(new StringBuilder("1002->"), cameraActivity.isPtzStopped, "initPTZCloudView");
                if (cameraActivity.isPtzStopped) {
                    cameraActivity.isPtzStopped = false;
                    cameraActivity.deviceController.stopStream();
                    break;
                } else {
                    cameraActivity.startPtzContinue((String) msg.obj);
                    break;
                }
            case 5001:
                // Clearing both pending codes first makes repeated zoom changes restart the hide
                // timer instead of stacking it, so the label hides 3000 ms after the last change.
                cameraActivity.uiHandler.removeMessages(5001);
                cameraActivity.uiHandler.removeMessages(5002);
                // 8 is View.GONE and 0 is View.VISIBLE, so the label is removed outright for
                // cameras where hasMezOrMzr is true.
                cameraActivity.tv_scale_tab.setVisibility(CameraInfoUtils.hasMezOrMzr(cameraActivity.deviceController.cameraInfo) ? 8 : 0);
                // Rounds to one decimal with HALF_UP; for example a scale of 1.25 shows as "1.3x".
                cameraActivity.tv_scale_tab.setText(new BigDecimal(cameraActivity.currentZoomScale).setScale(1, RoundingMode.HALF_UP).toString() + "x");
                cameraActivity.expand_zoom_layout.setScaleText(new BigDecimal(String.valueOf(cameraActivity.currentZoomScale)).setScale(1, RoundingMode.HALF_UP).doubleValue());
                cameraActivity.uiHandler.sendEmptyMessageDelayed(5002, 3000L);
                break;
            case 5002:
                // Reached through the delayed message above; hides the label with View.GONE.
                cameraActivity.tv_scale_tab.setVisibility(8);
                break;
            case 8194:
                // The OK button uses ActionDialog kind 0, which opens the app market; cancel uses
                // SceneDialogClickListener(6).
                CommonUtils2.createMessageDialog(cameraActivity, cameraActivity.getString(R.string.alert_tips), cameraActivity.getString(R.string.com_support_version), cameraActivity.getString(R.string.com_ok), new ActionDialog(cameraActivity, 0), cameraActivity.getString(R.string.com_cancel), new SceneDialogClickListener(6), true);
                break;
        }
        return false;
    }

    private static boolean handleSingleVideoMessage(SingleVideoPlayActivity videoActivity, Message msg) {
        switch (msg.what) {
            case 4096:
                // Same codes as the camera routine, but here they act on isDataLoaded, handler36,
                // currentScale, isVoiceOn and ptzSending.
                videoActivity.isDataLoaded = (Boolean) msg.obj;
                break;
            case 4097:
                videoActivity.showToast(videoActivity.getString(R.string.toast_no_video));
                break;
            case 4098:
                // The player is looked up at the current position instead of by play mode.
                MediaCaptureBase mode1Player2 = videoActivity.playController.getPlayModeAt(videoActivity.getCurrentPosition());
                if (mode1Player2 == null) break;
                VideoTimeRecord record2 = (VideoTimeRecord) msg.obj;
                mode1Player2.setSoundEnabled(true);
                videoActivity.isDataLoaded = false;
                videoActivity.onStreamChanged(0);
                mode1Player2.seek(record2.StartHour, record2.StartMinute, record2.StartSecond);
                break;
            case 5001:
                videoActivity.handler36.removeMessages(5001);
                videoActivity.handler36.removeMessages(5002);
                videoActivity.tv_scale_tab.setVisibility(CameraInfoUtils.hasMezOrMzr(videoActivity.playController.cameraInfo) ? 8 : 0);
                videoActivity.tv_scale_tab.setText(new BigDecimal(videoActivity.currentScale).setScale(1, RoundingMode.HALF_UP).toString() + "x");
                videoActivity.expand_zoom_layout.setScaleText(new BigDecimal(String.valueOf(videoActivity.currentScale)).setScale(1, RoundingMode.HALF_UP).doubleValue());
                videoActivity.handler36.sendEmptyMessageDelayed(5002, 3000L);
                break;
            case 5002:
                videoActivity.tv_scale_tab.setVisibility(8);
                break;
            case 1002:
                // Clears isVoiceOn in both outcomes, then either stops the stream when ptzSending
                // was set or continues PTZ with msg.obj as a String.
                videoActivity.isVoiceOn = false;
                CommonHelper.appendBoolAndSend(new StringBuilder("1002->"), videoActivity.ptzSending, "initPTZCloudView");
                if (videoActivity.ptzSending) {
                    videoActivity.ptzSending = false;
                    videoActivity.playController.stopStream();
                    break;
                } else {
                    videoActivity.continuePtz((String) msg.obj);
                    break;
                }
            case 8194:
                // The OK button uses SingleVideoPlayDialogClickListener kind 2; cancel uses
                // SceneDialogClickListener(25).
                CommonUtils2.createMessageDialog(videoActivity, videoActivity.getString(R.string.alert_tips), videoActivity.getString(R.string.com_support_version), videoActivity.getString(R.string.com_ok), new SingleVideoPlayDialogClickListener(videoActivity, 2), videoActivity.getString(R.string.com_cancel), new SceneDialogClickListener(25), true);
                break;
        }
        return false;
    }

    private static boolean handleZaldaVoMessage(ZaldaVoActivity bellActivity, Message msg) {
        ZaldaVoActivity zaldaVoActivity = bellActivity;
        switch (msg.what) {
            // All four codes are handled alike, and once the activity is finishing or destroyed
            // they are ignored, so neither dismissal nor close runs on a dead screen.
            case 10001:
            case 10002:
            case 10005:
            case 10006:
                if (!zaldaVoActivity.isFinishingOrDestroyed()) {
                    zaldaVoActivity.dismissLoading();
                    zaldaVoActivity.onClose();
                    break;
                } else {
                    break;
                }
        }
        return false;
    }
}
