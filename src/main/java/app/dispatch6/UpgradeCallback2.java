/*
 * Reports a device operation's result as an empty handler message to either a DeviceController or
 * a CameraSettingPresenter. On the non-zero success path it also wipes the camera's locally cached
 * settings. Exactly one of owner and settingPresenter is set, depending on the constructor used.
 * Messages to a DeviceController are dropped when its handler is null or its activity is finishing
 * or destroyed.
 */
package app.dispatch6;

import android.content.SharedPreferences;
import android.os.Handler;

import app.util.CommonUtils2;

import app.callback.device.ResultCallback;
import app.callback.device.CompleteCallback;

import app.device.CloudTracker;

import com.dormelin.weeye.presenter.setting.CameraSettingPresenter;

/**
 * Callback for a DeviceController. Errors send 2022 (onError2) or 2014 (onError5). On
 * success, kind 0 sends 2021; any other kind sends 2013 and then clears the device's local data.
 * Built with a CameraSettingPresenter (CameraSettingNewActivity's PTZ-linkage switch), kind 0
 * posts 2021 / 2022 on that presenter's handler instead.
 */
public final class UpgradeCallback2 implements ResultCallback, CompleteCallback {
    public final int kind;
    public final DeviceController owner;
    /**
     * Non-null only with the presenter constructor; that path checks only that the presenter's
     * handler is non-null, not the activity state.
     */
    public final CameraSettingPresenter settingPresenter;
    public UpgradeCallback2(DeviceController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.settingPresenter = null;
    }
    public UpgradeCallback2(CameraSettingPresenter presenter, int kind) {
        this.kind = kind;
        this.owner = null;
        this.settingPresenter = presenter;
    }
    @Override
    public void onError2(int code, String msg) {
        if (settingPresenter != null) {
            if (settingPresenter.handler != null) {
                settingPresenter.handler.sendEmptyMessage(2022);
            }
            return;
        }
        DeviceController handler = owner;
        Handler mHandler = handler.handler;
        if (mHandler != null && !handler.activity.isFinishingOrDestroyed()) {
            mHandler.sendEmptyMessage(2022);
        }
    }
    @Override
    public void onFailure(int code, String msg) {
        DeviceController handler = owner;
        Handler mHandler = handler.handler;
        if (mHandler != null && !handler.activity.isFinishingOrDestroyed()) {
            mHandler.sendEmptyMessage(2014);
        }
    }
    @Override
    public final void onSuccess() {
        switch (kind) {
            case 0:
                {
                    if (settingPresenter != null) {
                        if (settingPresenter.handler != null) {
                            settingPresenter.handler.sendEmptyMessage(2021);
                        }
                        return;
                    }
                    DeviceController handler = owner;
                    Handler mHandler = handler.handler;
                    if (mHandler != null && !handler.activity.isFinishingOrDestroyed()) {
                        mHandler.sendEmptyMessage(2021);
                    }
                }
                return;
            default:
                {
                    DeviceController handler = owner;
                    Handler mHandler = handler.handler;
                    // The cleanup runs inside the same guard as the 2013 message, so a result
                    // arriving after the screen closed leaves the local data in place.
                    if (mHandler != null && !handler.activity.isFinishingOrDestroyed()) {
                        mHandler.sendEmptyMessage(2013);
                        // The suffixes are appended to the camera key with no separator: a camera
                        // key K removes Kextend and Kextend_playback.
                        SharedPreferences prefs = handler.context.getSharedPreferences("videoType_Preference", 0);
                        prefs.edit().remove(CommonUtils2.getCameraKey(handler.cameraInfo) + "extend").apply();
                        prefs.edit().remove(CommonUtils2.getCameraKey(handler.cameraInfo) + "extend_playback").apply();
                        // This is the per-serial sound flag that DeviceController2.initPlayer
                        // reads from SOUNDINFOS.
                        handler.context.getSharedPreferences("SOUNDINFOS", 0).edit().remove(handler.cameraInfo.getSnNum()).apply();
                        CloudTracker.removeKey(CloudTracker.CLOUD_ALERT_VIDEO_TIPS_KEY + handler.cameraInfo.getDeviceID());
                        CloudTracker.removeKey(CommonUtils2.prefixWithUserId(handler.cameraInfo.getDeviceID()) + "showFreeFlowDialog");
                        // Beyond the per-device keys, the user-wide deviceValueStatus timestamp is
                        // reset to 0, the service bind info becomes an empty string, the need-bind
                        // value becomes 0, and the firmware cache for this serial is removed.
                        CloudTracker.saveTimestamp(0L, CommonUtils2.prefixWithUserId("deviceValueStatus"));
                        CommonUtils2.saveServiceBindInfo("");
                        CommonUtils2.setNeedBindToService(0L);
                        CommonUtils2.removeFirmwareCache(handler.cameraInfo.getSnNum());
                    }
                }
        }
    }
}
