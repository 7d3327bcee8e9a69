/*
 * Receives the text results of device requests for five screens, picked by the type code. 0 is the
 * ZaldaVoActivity call, 1 is CameraPlayActivity, 2 is CloudShortVideoActivity settings, 3 is
 * MusicSoothingActivity, and any other value is SingleVideoPlayActivity. onSuccess parses the JSON
 * text into a bean, stores it on the activity and posts handler messages for the activity to act
 * on. onError mostly continues as if no data had come back. On both play screens, both paths can
 * end by requesting 4G traffic info for special device types, with a callback that resumes in the
 * same activity.
 */
package com.dormelin.weeye.view.activity.device;

import android.os.Handler;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.DataReminderBean;
import com.fenrofen.base.entity.app_bean.SignatureBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.VoiceBabyMailInfo;

import app.callback.device.TextCallback;
import app.device.FileLogger;
import api.config.ApiConfig;
import app.callback11.DeviceManager;
import app.util.CommonUtils;

public final class DeviceRequestCallback implements TextCallback {
    public final int type;
    public final BaseActivity activity;

    public DeviceRequestCallback(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    private void handleFailure(int code, String message) {
    }

    @Override
    public final void onError(int code, String message) {
        switch(this.type) {
            case 0:
                ((ZaldaVoActivity) activity).callController.openDevice();
                break;
            case 1: {
                CameraPlayActivity cameraActivity = (CameraPlayActivity) activity;
                // After an error, only special device types go on to request the 4G traffic info.
                if (ApiConfig.isSpecialDeviceType(cameraActivity.deviceController.cameraInfo.getDevTypeID())) {
                    DeviceManager.getInstance().getTrafficInfo(cameraActivity.deviceController.cameraInfo.getDeviceID(), "", new CameraPlayCallbacks(cameraActivity, 11));
                }
                break;
            }
            case 2: {
                CloudShortVideoActivity videoActivity = (CloudShortVideoActivity) activity;
                // Settings requests only clear loading and show a fail toast here, or a success
                // toast in onSuccess.
                videoActivity.dismissLoading();
                videoActivity.showToast(R.string.toast_setting_fail);
                break;
            }
            case 3:
                // Errors for the soothing music list are ignored, so the current voice list stays.
                break;
            default: {
                SingleVideoPlayActivity playActivity = (SingleVideoPlayActivity) activity;
                if (ApiConfig.isSpecialDeviceType(playActivity.playController.cameraInfo.getDevTypeID())) {
                    DeviceManager.getInstance().getTrafficInfo(playActivity.playController.cameraInfo.getDeviceID(), "", new SingleVideoPlayListener(playActivity, 12));
                }
            }
        }

    }

    @Override
    public final void onSuccess(String result) {
        switch(this.type) {
            case 0: {
                ZaldaVoActivity callActivity = (ZaldaVoActivity) activity;
                // Logs only the result's length, 0 for null, never its content.
                FileLogger.logError(callActivity.className, "result length = " + (result == null ? 0 : result.length()));
                if (!TextUtils.isEmpty(result)) {
                    // Gson parses the signature, and its t value and device signature are copied
                    // into the controller's device info before the device opens. An empty result
                    // means this path never opens the device.
                    SignatureBean signature = new com.google.gson.Gson().fromJson(result, SignatureBean.class);
                    CameraInfo cameraInfo = callActivity.callController.deviceInfo;
                    cameraInfo.setT(signature.getT());
                    cameraInfo.setDeviceSignature(signature.getDeviceSignature());
                    callActivity.callController.openDevice();
                }
                break;
            }
            case 1: {
                CameraPlayActivity cameraActivity = (CameraPlayActivity) activity;
                Handler handler = cameraActivity.delayedHandler;
                // The activity may already be gone when the response arrives. Then nothing runs,
                // not even the traffic request.
                if (cameraActivity.isDestroyed() || cameraActivity.isFinishing()) {
                    return;
                }

                if (!TextUtils.isEmpty(result)) {
                    cameraActivity.dataReminder = (DataReminderBean) CommonUtils.fromJsonSafe(DataReminderBean.class, result);
                    // A reminder sends message 8193 and still goes on to the traffic request.
                    // Trial type 1 with status 0 sends 8195 and returns, which skips that request.
                    if (cameraActivity.dataReminder.isReminder()) {
                        handler.sendEmptyMessage(8193);
                    } else if (cameraActivity.dataReminder.getTrialType() == 1 && cameraActivity.dataReminder.getStatus() == 0) {
                        handler.sendEmptyMessage(8195);
                        return;
                    }
                }

                if (ApiConfig.isSpecialDeviceType(cameraActivity.deviceController.cameraInfo.getDevTypeID())) {
                    DeviceManager.getInstance().getTrafficInfo(cameraActivity.deviceController.cameraInfo.getDeviceID(), "", new CameraPlayCallbacks(cameraActivity, 11));
                }
                break;
            }
            case 2: {
                CloudShortVideoActivity videoActivity = (CloudShortVideoActivity) activity;
                videoActivity.dismissLoading();
                videoActivity.showToast(R.string.toast_set_success);
                break;
            }
            case 3: {
                MusicSoothingActivity soothingActivity = (MusicSoothingActivity) activity;
                // The handler must exist, the activity must be live and the result non-empty.
                // After parsing, the list must also be non-empty before it replaces voiceList and
                // message 1001 is posted. Otherwise the old list stays.
                if (soothingActivity.messageHandler != null && !soothingActivity.isFinishingOrDestroyed() && !TextUtils.isEmpty(result)) {
                    VoiceBabyMailInfo mailInfo = (VoiceBabyMailInfo) CommonUtils.fromJsonSafe(VoiceBabyMailInfo.class, result);
                    if (mailInfo != null && mailInfo.getResult() != null && !mailInfo.getResult().isEmpty()) {
                        soothingActivity.voiceList = mailInfo.getResult();
                        soothingActivity.messageHandler.sendEmptyMessage(1001);
                    }
                }
                break;
            }
            default: {
                SingleVideoPlayActivity playActivity = (SingleVideoPlayActivity) activity;
                Handler handler = playActivity.countdownHandler;
                if (playActivity.isDestroyed() || playActivity.isFinishing()) {
                    return;
                }

                if (!TextUtils.isEmpty(result)) {
                    // One parsed bean is stored in three fields, so dataPlanInfo, deviceStatus and
                    // dataReminder all refer to the same object.
                    playActivity.dataPlanInfo = playActivity.deviceStatus = playActivity.dataReminder = (DataReminderBean) CommonUtils.fromJsonSafe(DataReminderBean.class, result);
                    if (playActivity.dataReminder.isReminder()) {
                        handler.sendEmptyMessage(8193);
                    } else if (playActivity.dataReminder.getTrialType() == 1 && playActivity.dataReminder.getStatus() == 0) {
                        handler.sendEmptyMessage(8195);
                        return;
                    }
                }

                // Same order as type 1: this traffic request runs after a plain reminder or no
                // data, but not after the trial case.
                if (ApiConfig.isSpecialDeviceType(playActivity.playController.cameraInfo.getDevTypeID())) {
                    DeviceManager.getInstance().getTrafficInfo(playActivity.playController.cameraInfo.getDeviceID(), "", new SingleVideoPlayListener(playActivity, 12));
                }
            }
        }

    }
}
