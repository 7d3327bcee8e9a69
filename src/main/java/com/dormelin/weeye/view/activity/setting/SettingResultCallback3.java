/*
 * Routes the result of a device setting call back to the settings screen that started it. kind
 * picks the screen and the stored activity is cast to that type, so each kind must be paired with
 * the matching activity or a ClassCastException follows. value holds the requested setting and is
 * applied only on success. Most screens get Handler message codes, guarded by a check that the
 * handler exists and the screen is not finishing. Others move to the UI thread through runnables
 * that receive this callback.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Handler;
import android.os.Message;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback.device.CompleteCallback;
import app.callback.device.ResultCallback;
import app.callback11.DeviceManager;
import app.callbacks.ResultFlagHandler;

/**
 * SettingResultCallback3 - 设置操作结果回调
 * 按 kind 将成功/失败结果分派到对应的设置页面
 */
public final class SettingResultCallback3 implements ResultCallback, CompleteCallback {
    /**
     * Values 0 to 10 pick a screen in onSuccess; any other value falls to the SIM screen branch.
     */
    public final int kind;
    public final BaseActivity activity;
    /**
     * The requested setting; on success it becomes the screen's time zone index, selected index,
     * tone, SIM or power level.
     */
    public final int value;

    public SettingResultCallback3(BaseActivity activity, int value, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 0: {
                DeviceInfoActivity activity = (DeviceInfoActivity) this.activity;
                activity.dismissLoading();
                activity.showToastMessage(activity.getString(R.string.toast_set_success));
                // value indexes TIME_ZONES, so it must lie within that array's bounds.
                int index = activity.timeZoneIndex = value;
                activity.tvTimeZone.setText(DeviceInfoActivity.TIME_ZONES[index]);
                return;
            }
            case 1:
                ((BatteryManagerTotalActivity) this.activity).runOnUiThread(new SettingActionRunnable(this, 4));
                return;
            case 2: {
                CloudStatus2Activity activity = (CloudStatus2Activity) this.activity;
                // The guard drops the result if the screen has no handler or is finishing, so a
                // late reply after the page is gone changes nothing.
                if (activity.callbackHandler != null && !activity.isFinishingOrDestroyed()) {
                    Message message = Message.obtain();
                    message.what = 1017;
                    // value is boxed into message.obj, so the handler reads the setting from there
                    // rather than from arg1.
                    message.obj = value;
                    activity.callbackHandler.sendMessage(message);
                }
                return;
            }
            case 3: {
                CloudStatusActivity activity = (CloudStatusActivity) this.activity;
                if (activity.callbackHandler != null && !activity.isFinishingOrDestroyed()) {
                    Message message = Message.obtain();
                    message.what = 1017;
                    message.obj = value;
                    activity.callbackHandler.sendMessage(message);
                }
                return;
            }
            case 4: {
                FullTimeVideoFrameRateActivity activity = (FullTimeVideoFrameRateActivity) this.activity;
                if (activity.handler != null && !activity.isFinishingOrDestroyed()) {
                    // The index is stored before 1101 is sent, so the handler already sees the new
                    // selection.
                    activity.selectedIndex = value;
                    activity.handler.sendEmptyMessage(1101);
                }
                return;
            }
            case 5: {
                H265Activity activity = (H265Activity) this.activity;
                Handler handler = activity.handler42;
                if (handler != null && !activity.isFinishingOrDestroyed()) {
                    int i = activity.selectedIndex = value;
                    handler.sendEmptyMessage(1101);
                    // 切换到 H265 时若已开启 ONVIF，则将其关闭
                    DeviceParams params = DeviceManager.getInstance().deviceParams;
                    // Index 1 is the H265 choice; ONVIF is turned off with the stored ONVIF
                    // password, and the result goes to ResultFlagHandler(7).
                    if (params != null && i == 1 && params.getOnvifEnable() == 1) {
                        DeviceParams params1 = DeviceManager.getInstance().deviceParams;
                        if (params1 != null) {
                            DeviceManager.getInstance().setOnvif(0, params1.getOnvifPwd(), new ResultFlagHandler(7));
                        }
                    }
                }
                return;
            }
            case 6:
                ((MotionActivity) this.activity).runOnUiThread(new SettingActionRunnable(this, 8));
                return;
            case 7:
                ((PirActivity) this.activity).runOnUiThread(new ToastRunnable(this, 0));
                return;
            case 8: {
                // Power protection skips the handler guard: the local params are updated first and
                // then the view, so the screen shows the level that was just set.
                PowerProtectionActivity activity = (PowerProtectionActivity) this.activity;
                activity.dismissLoading();
                DeviceParams deviceParams = activity.deviceParams;
                int level = value;
                deviceParams.setPowerProtection(level);
                activity.updatePowerProtection(level);
                return;
            }
            case 9: {
                PromptToneSettingActivity activity = (PromptToneSettingActivity) this.activity;
                // selectedTone is stored even when the guard fails, unlike the frame-rate screens,
                // which store the value only inside it.
                activity.selectedTone = value;
                if (activity.handler != null && !activity.isFinishingOrDestroyed()) {
                    activity.handler.sendEmptyMessage(10003);
                }
                return;
            }
            case 10: {
                RealTimeVideoFrameRateActivity activity = (RealTimeVideoFrameRateActivity) this.activity;
                if (activity.handler != null && !activity.isFinishingOrDestroyed()) {
                    activity.selectedIndex = value;
                    activity.handler.sendEmptyMessage(1101);
                }
                return;
            }
            default: {
                // Every kind above 10, or below 0, ends here and casts to SelectSIMActivity.
                SelectSIMActivity activity = (SelectSIMActivity) this.activity;
                if (activity.handler != null && !activity.isFinishingOrDestroyed()) {
                    activity.selectedSim = value;
                    activity.handler.sendEmptyMessage(1001);
                }
                return;
            }
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // Always casts to PowerProtectionActivity, so this path works only when the activity is a
        // power protection screen.
        PowerProtectionActivity activity = (PowerProtectionActivity) this.activity;
        activity.dismissLoading();
        activity.showToastMessage(message);
    }

    @Override
    public void onError2(int code, String message) {
        switch (kind) {
            case 0: {
                DeviceInfoActivity activity = (DeviceInfoActivity) this.activity;
                activity.dismissLoading();
                // Failure shows the error code, not the message, and leaves the time zone text and
                // index unchanged.
                activity.showErrorCode(code);
                return;
            }
            case 1:
                ((BatteryManagerTotalActivity) this.activity).runOnUiThread(new SettingUiRunnable(3, this, message));
                return;
            case 2: {
                CloudStatus2Activity activity = (CloudStatus2Activity) this.activity;
                if (activity.callbackHandler != null && !activity.isFinishingOrDestroyed()) {
                    // Each failure code is one above its success code, 1018 against 1017, and
                    // carries no payload.
                    activity.callbackHandler.sendEmptyMessage(1018);
                }
                return;
            }
            case 3: {
                CloudStatusActivity activity = (CloudStatusActivity) this.activity;
                if (activity.callbackHandler != null && !activity.isFinishingOrDestroyed()) {
                    activity.callbackHandler.sendEmptyMessage(1018);
                }
                return;
            }
            case 4: {
                FullTimeVideoFrameRateActivity activity = (FullTimeVideoFrameRateActivity) this.activity;
                if (activity.handler != null && !activity.isFinishingOrDestroyed()) {
                    activity.handler.sendEmptyMessage(1102);
                }
                return;
            }
            case 5: {
                H265Activity activity = (H265Activity) this.activity;
                if (activity.handler42 != null && !activity.isFinishingOrDestroyed()) {
                    activity.handler42.sendEmptyMessage(1102);
                }
                return;
            }
            case 6:
                ((MotionActivity) this.activity).runOnUiThread(new SettingUiRunnable(7, this, message));
                return;
            case 7:
                ((PirActivity) this.activity).runOnUiThread(new ToastRunnable(this, 1));
                return;
            case 9: {
                PromptToneSettingActivity activity = (PromptToneSettingActivity) this.activity;
                if (activity.handler != null && !activity.isFinishingOrDestroyed()) {
                    activity.handler.sendEmptyMessage(10004);
                }
                return;
            }
            case 10: {
                RealTimeVideoFrameRateActivity activity = (RealTimeVideoFrameRateActivity) this.activity;
                if (activity.handler != null && !activity.isFinishingOrDestroyed()) {
                    activity.handler.sendEmptyMessage(1102);
                }
                return;
            }
            default: {
                // Any kind without its own case here ends in this branch and sends the SIM failure
                // code 1002.
                SelectSIMActivity activity = (SelectSIMActivity) this.activity;
                if (activity.handler != null && !activity.isFinishingOrDestroyed()) {
                    activity.handler.sendEmptyMessage(1002);
                }
                return;
            }
        }
    }
}
