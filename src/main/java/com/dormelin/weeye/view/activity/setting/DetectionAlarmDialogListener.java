/*
 * Dialog button listener for DetectionAlarmActivity that always dismisses the dialog first. Type 0
 * puts switch_pet_alarm back to checked, and any other type shows loading and calls
 * setFlightLinkSirenEnable4 with 0.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

import app.callback11.DeviceManager;
import app.dispatch6.AlarmResultCallback;
import app.dispatch6.DeviceSettingPage;

public final class DetectionAlarmDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final DetectionAlarmActivity activity;

    public DetectionAlarmDialogListener(DetectionAlarmActivity detectionAlarmActivity, int i) {
        this.type = i;
        this.activity = detectionAlarmActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        DetectionAlarmActivity detectionAlarmActivity = this.activity;
        switch (i2) {
            case 0:
                int i3 = DetectionAlarmActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                // Re-checks switch_pet_alarm, undoing the off position the user chose before the
                // confirmation dialog appeared.
                detectionAlarmActivity.setSwitchStateSilently(detectionAlarmActivity.switch_pet_alarm, true);
                return;
            default:
                int i4 = DetectionAlarmActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                detectionAlarmActivity.setLoadingVisible(true);
                DeviceSettingPage deviceSettingPage = detectionAlarmActivity.presenter;
                deviceSettingPage.getClass();
                // Passes 0 to the device manager. The AlarmResultCallback gets the same 0 and kind
                // 2, which matches the on request in the switch listener: that request passes 1
                // and 2.
                DeviceManager.getInstance().setFlightLinkSirenEnable4(0, new AlarmResultCallback(deviceSettingPage, 0, 2));
                return;
        }
    }
}
