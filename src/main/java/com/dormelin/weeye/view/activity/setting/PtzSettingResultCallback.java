/*
 * Reports the result of a PTZ setting request back to PtzSettingActivity, and the type picks
 * between the human-track setting and the PTZ linkage setting. Each result first checks that the
 * activity is still alive, then dismisses loading and shows a toast. On success, when
 * cameraInfo.getGrp() is above zero and state is 1, the other feature is switched off if its
 * switch is checked, using a new silent callback with state 0.
 */
package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;

import app.callback.device.ResultCallback;
import app.callback11.DeviceManager;

// type 0: result of a human-track change; other values: result of a PTZ linkage change
public final class PtzSettingResultCallback implements ResultCallback {
    /**
     * Picks which switch is refreshed and which feature the follow-up request turns off.
     */
    public final int type;
    public final PtzSettingActivity activity;
    /**
     * When true the success toast is skipped; the failure toast is shown either way.
     */
    public final boolean silent;
    /**
     * The requested value; only 1 can start the follow-up request that turns the other feature
     * off.
     */
    public final int state;

    public PtzSettingResultCallback(PtzSettingActivity activity, boolean silent, int state, int type) {
        this.type = type;
        this.activity = activity;
        this.silent = silent;
        this.state = state;
    }

    /**
     * On failure the switch is brought back to the device's current state, so a failed toggle does
     * not keep showing the requested value.
     */
    @Override
    public final void onError2(int errorCode, String errorMessage) {
        switch (this.type) {
            case 0: {
                PtzSettingActivity activity = this.activity;
                if (activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.dismissLoading();
                activity.showToast(R.string.toast_setting_fail);
                activity.updateHumanTrackState();
                return;
            }
            default: {
                PtzSettingActivity activity = this.activity;
                if (activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.dismissLoading();
                activity.showToast(R.string.toast_setting_fail);
                // Without loaded device params the linkage switch is left as it is.
                if (DeviceManager.getInstance().deviceParams != null) {
                    activity.setSwitchStateSilently(activity.linkageSwitch, DeviceManager.getInstance().deviceParams.getPtzLinkage() == 1);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.type) {
            case 0: {
                PtzSettingActivity activity = this.activity;
                if (activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.dismissLoading();
                if (!this.silent) {
                    activity.showToast(R.string.toast_set_success);
                }
                activity.updateHumanTrackState();
                // Example: human track set to 1 on a camera with grp 2 while linkage is checked
                // sends setIotProperty357(0) with a type 1, state 0 callback; that callback's own
                // success sees state 0 and stops here, so the chain ends after one hop.
                if (activity.cameraInfo.getGrp() <= 0 || this.state != 1) {
                    return;
                }
                if (activity.linkageSwitch.checked) {
                    DeviceManager.getInstance().setIotProperty357(0, new PtzSettingResultCallback(activity, true, 0, 1));
                    return;
                }
                return;
            }
            default: {
                PtzSettingActivity activity = this.activity;
                if (activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.dismissLoading();
                if (!this.silent) {
                    activity.showToast(R.string.toast_set_success);
                }
                if (DeviceManager.getInstance().deviceParams != null) {
                    activity.setSwitchStateSilently(activity.linkageSwitch, DeviceManager.getInstance().deviceParams.getPtzLinkage() == 1);
                }
                if (activity.cameraInfo.getGrp() <= 0 || this.state != 1) {
                    return;
                }
                if (activity.humanTrackSwitch.checked) {
                    DeviceManager.getInstance().setHumanTrackEnable(0, new PtzSettingResultCallback(activity, true, 0, 0));
                    return;
                }
                return;
            }
        }
    }
}
