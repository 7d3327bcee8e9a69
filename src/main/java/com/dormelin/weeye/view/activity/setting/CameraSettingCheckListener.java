/*
 * Reacts to switch toggles on the camera settings screen, with the index fixed at construction
 * choosing the setting. A setting request is sent only when the CompoundButton is enabled, and the
 * checked flag becomes 1 or 0 for the device. Indices 0 and 5 first gate on the activity's
 * deviceState: in state 0, or in states 2 and -1 (which also start a fresh getDeviceParams), the
 * switch is reset instead of applied. Requests go either through the activity's
 * CameraSettingPresenter or straight to DeviceManager, with a callback adapter built from that
 * presenter.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;

import android.widget.CompoundButton;

import com.velrizo.smarteye.R;

import com.dormelin.weeye.presenter.setting.CameraSettingPresenter;
import app.callback11.DeviceCallbackRouter;
import app.callback11.MultiCallbackAdapter;
import app.callback11.DeviceManager;

public final class CameraSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Maps the index to an action: 0 switchLed, 1 onPushSwitchChanged, 2 switchHumanTrack, 3
     * setHumanFrameEnable, 4 setHomekitEnable, 5 switchH265Enable, and 6 or any other value
     * requestSwitch or a confirmation dialog.
     */
    public final int index;
    public final CameraSettingActivity activity;
    public CameraSettingCheckListener(CameraSettingActivity camerasettingactivity, int i) {
        this.index = i;
        activity = camerasettingactivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.index) {
            case 0:
                CameraSettingActivity activity = this.activity;
                int i2 = activity.deviceState;
                // deviceState 0 is the value set just before getDeviceParams is requested below,
                // so a toggle made during that fetch is undone and a wait message is shown.
                if (i2 == 0) {
                    activity.showToastMessage(activity.getString(R.string.toast_wait));
                    activity.resetSwitch(activity.switchLed);
                    return;
                } else if (i2 == 2 || i2 == -1) {
                    // deviceState is set to 0 before the fetch, so further toggles take the branch
                    // above until the state changes again.
                    activity.deviceState = 0;
                    activity.cameraSettingModel.getDeviceParams();
                    activity.resetSwitch(activity.switchLed);
                    activity.showToastMessage(activity.getString(R.string.toast_wait));
                    return;
                } else if (compoundButton.isEnabled()) {
                    CameraSettingPresenter cameraSettingModel = activity.cameraSettingModel;
                    // The LED request sends 1 when the switch turned on and 0 when it turned off,
                    // with no loading state shown.
                    cameraSettingModel.switchLed(z ? 1 : 0);
                    return;
                } else {
                    return;
                }
            case 1:
                CameraSettingActivity activity2 = this.activity;
                int i3 = CameraSettingActivity.DEFAULT_STATE;
                if (compoundButton.isEnabled()) {
                    // The push switch is handed to the activity whole, with the button and its new
                    // state.
                    activity2.onPushSwitchChanged(compoundButton, z);
                    return;
                }
                return;
            case 2:
                CameraSettingActivity activity3 = this.activity;
                int i4 = CameraSettingActivity.DEFAULT_STATE;
                if (compoundButton.isEnabled()) {
                    // Unlike indices 0 and 1, this branch shows loading before it sends the
                    // request.
                    activity3.setLoadingVisible(true);
                    CameraSettingPresenter cameraSettingModel2 = activity3.cameraSettingModel;
                    cameraSettingModel2.switchHumanTrack(z ? 1 : 0);
                    return;
                }
                return;
            case 3:
                CameraSettingActivity activity4 = this.activity;
                int i5 = CameraSettingActivity.DEFAULT_STATE;
                if (compoundButton.isEnabled()) {
                    activity4.setLoadingVisible(true);
                    CameraSettingPresenter cameraSettingModel3 = activity4.cameraSettingModel;
                    // Human-frame and setHomekitEnable changes call DeviceManager directly; each
                    // reply goes to an adapter built from the presenter, with tag 29 here and tag
                    // 22 below.
                    DeviceManager.getInstance().setHumanFrameEnable(z ? 1 : 0, new MultiCallbackAdapter(cameraSettingModel3, 29));
                    return;
                }
                return;
            case 4:
                CameraSettingActivity activity5 = this.activity;
                int i6 = CameraSettingActivity.DEFAULT_STATE;
                if (compoundButton.isEnabled()) {
                    activity5.setLoadingVisible(true);
                    CameraSettingPresenter cameraSettingModel4 = activity5.cameraSettingModel;
                    DeviceManager.getInstance().setHomekitEnable(z ? 1 : 0, new DeviceCallbackRouter(cameraSettingModel4, 22));
                    return;
                }
                return;
            case 5:
                CameraSettingActivity activity6 = this.activity;
                int i7 = activity6.deviceState;
                // Case 5 uses the same state gate as case 0, and puts the toggled switch back.
                if (i7 == 0) {
                    activity6.resetSwitch(activity6.switchEncodeMode);
                    activity6.showToastMessage(activity6.getString(R.string.toast_wait));
                    return;
                } else if (i7 == 2 || i7 == -1) {
                    activity6.deviceState = 0;
                    activity6.cameraSettingModel.getDeviceParams();
                    activity6.resetSwitch(activity6.switchEncodeMode);
                    activity6.showToastMessage(activity6.getString(R.string.toast_wait));
                    return;
                } else if (compoundButton.isEnabled()) {
                    // Turning the switch on first asks for confirmation: OK goes to
                    // CameraSettingDialogListener2 with 4, Cancel to one with 2, and false is the
                    // last argument. Turning it off sends switchH265Enable(0) at once, with
                    // loading shown.
                    if (z) {
                        CommonUtils2.showCustomTwoButton(activity6, activity6.getString(R.string.alert_tips), activity6.getString(R.string.alert_speed_mode), activity6.getString(R.string.com_ok), new CameraSettingDialogListener2(activity6, 4), activity6.getString(R.string.com_cancel), new CameraSettingDialogListener2(activity6, 2), false);
                        return;
                    }
                    activity6.setLoadingVisible(true);
                    CameraSettingPresenter cameraSettingModel5 = activity6.cameraSettingModel;
                    cameraSettingModel5.switchH265Enable(0);
                    return;
                } else {
                    return;
                }
            case 6:
                CameraSettingActivity activity7 = this.activity;
                int i8 = CameraSettingActivity.DEFAULT_STATE;
                if (compoundButton.isEnabled()) {
                    // Turning the switch on calls requestSwitch(0) at once; turning it off first
                    // shows the device_setting_real_time_tips dialog, with OK going to listener 3
                    // and Cancel to listener 1.
                    if (z) {
                        activity7.requestSwitch(0);
                        return;
                    } else {
                        CommonUtils2.showCustomTwoButton(activity7, activity7.getString(R.string.alert_tips), activity7.getString(R.string.device_setting_real_time_tips), activity7.getString(R.string.com_ok), new CameraSettingDialogListener2(activity7, 3), activity7.getString(R.string.com_cancel), new CameraSettingDialogListener2(activity7, 1), true);
                        return;
                    }
                }
                return;
            default:
                CameraSettingActivity activity8 = this.activity;
                int i9 = CameraSettingActivity.DEFAULT_STATE;
                if (compoundButton.isEnabled()) {
                    // Follows the same flow as index 6, but the dialog's OK and Cancel go to
                    // listeners 7 and 0.
                    if (z) {
                        activity8.requestSwitch(0);
                        return;
                    } else {
                        CommonUtils2.showCustomTwoButton(activity8, activity8.getString(R.string.alert_tips), activity8.getString(R.string.device_setting_real_time_tips), activity8.getString(R.string.com_ok), new CameraSettingDialogListener2(activity8, 7), activity8.getString(R.string.com_cancel), new CameraSettingDialogListener2(activity8, 0), true);
                        return;
                    }
                }
                return;
        }
    }
}
