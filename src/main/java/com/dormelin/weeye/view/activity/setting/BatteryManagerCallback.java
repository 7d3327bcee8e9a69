/*
 * Receives the device's answer after one of BatteryManagerTotalActivity's battery switches is
 * changed, with the mode naming the switch: 0 for solar panel alarm, 1 for heating, 2 for low
 * battery, and any other value for cold. Both handlers first return without doing anything if the
 * activity is finishing or destroyed, so no UI is touched on a dead screen. On error, loading is
 * dismissed, a failure toast is shown and toggleSwitch2 is called on that mode's switch. On
 * success, every mode runs the same steps: dismiss loading, show a success toast and call
 * syncSwitches.
 */
package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;

import app.callback.device.ResultCallback;

public final class BatteryManagerCallback implements ResultCallback {
    public final BatteryManagerTotalActivity mActivity;
    public final int mMode;

    /**
     * The mode only affects which switch is passed to toggleSwitch2 on error.
     */
    public BatteryManagerCallback(BatteryManagerTotalActivity batteryManagerTotalActivity, int i) {
        this.mMode = i;
        this.mActivity = batteryManagerTotalActivity;
    }

    // On failure the switch belonging to the mode is set back.
    @Override // app.callback.device.ResultCallback
    public final void onError2(int i, String str) {
        switch (this.mMode) {
            case 0:
                // This check runs before any UI call, because the callback can arrive after the
                // user has left the screen.
                if (this.mActivity.isFinishingOrDestroyed()) {
                    return;
                }
                this.mActivity.dismissLoading();
                this.mActivity.showToast(R.string.toast_setting_fail);
                BatteryManagerTotalActivity batteryManagerTotalActivity = this.mActivity;
                // The switch passed in must match the one whose change started this request. Here
                // mode 0 is tied to the solar panel alarm.
                batteryManagerTotalActivity.toggleSwitch2(batteryManagerTotalActivity.solarPanelAlarmSwitch);
                return;
            case 1:
                if (this.mActivity.isFinishingOrDestroyed()) {
                    return;
                }
                this.mActivity.dismissLoading();
                this.mActivity.showToast(R.string.toast_setting_fail);
                BatteryManagerTotalActivity batteryManagerTotalActivity2 = this.mActivity;
                batteryManagerTotalActivity2.toggleSwitch2(batteryManagerTotalActivity2.heatingSwitch);
                return;
            case 2:
                if (this.mActivity.isFinishingOrDestroyed()) {
                    return;
                }
                this.mActivity.dismissLoading();
                this.mActivity.showToast(R.string.toast_setting_fail);
                BatteryManagerTotalActivity batteryManagerTotalActivity3 = this.mActivity;
                batteryManagerTotalActivity3.toggleSwitch2(batteryManagerTotalActivity3.lowBatterySwitch);
                return;
            // Every mode other than 0 to 2, including negative values, is treated as the cold
            // switch.
            default:
                if (this.mActivity.isFinishingOrDestroyed()) {
                    return;
                }
                this.mActivity.dismissLoading();
                this.mActivity.showToast(R.string.toast_setting_fail);
                BatteryManagerTotalActivity batteryManagerTotalActivity4 = this.mActivity;
                batteryManagerTotalActivity4.toggleSwitch2(batteryManagerTotalActivity4.coldSwitch);
                return;
        }
    }

    @Override // app.callback.device.ResultCallback
    public final void onSuccess() {
        // All branches are identical, so on success the mode makes no difference.
        switch (this.mMode) {
            case 0:
                if (this.mActivity.isFinishingOrDestroyed()) {
                    return;
                }
                this.mActivity.dismissLoading();
                this.mActivity.showToast(R.string.toast_set_success);
                // syncSwitches runs only once the activity is known to be alive and loading has
                // been dismissed.
                this.mActivity.syncSwitches();
                return;
            case 1:
                if (this.mActivity.isFinishingOrDestroyed()) {
                    return;
                }
                this.mActivity.dismissLoading();
                this.mActivity.showToast(R.string.toast_set_success);
                this.mActivity.syncSwitches();
                return;
            case 2:
                if (this.mActivity.isFinishingOrDestroyed()) {
                    return;
                }
                this.mActivity.dismissLoading();
                this.mActivity.showToast(R.string.toast_set_success);
                this.mActivity.syncSwitches();
                return;
            default:
                if (this.mActivity.isFinishingOrDestroyed()) {
                    return;
                }
                this.mActivity.dismissLoading();
                this.mActivity.showToast(R.string.toast_set_success);
                this.mActivity.syncSwitches();
                return;
        }
    }
}
