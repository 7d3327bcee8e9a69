package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;
import android.widget.CompoundButton;

import app.callback11.DeviceCallbackRouter;
import app.callback11.DeviceManager;
import app.dispatch6.CameraSettingBase;

/**
 * OK button of the "turn off alarm push" confirmation. Turning the push switch off is only sent
 * once the user confirms here; the cancel button (SwitchEnableListener of the same kind) turns the
 * switch back on. Kind picks the screen: 0 CameraSettingActivity, 1 CameraSettingNewActivity,
 * 2 DetectionAlarmActivity. The push value sent is the inverse of the switch (off sends 1).
 */
public final class SwitchConfirmListener implements DialogInterface.OnClickListener {
    public final Object host;
    public final CompoundButton button;
    public final boolean isChecked;
    public final int kind;

    public SwitchConfirmListener(Object host, CompoundButton button, boolean isChecked, int kind) {
        this.host = host;
        this.button = button;
        this.isChecked = isChecked;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        switch (kind) {
            case 0: {
                CameraSettingActivity activity = (CameraSettingActivity) host;
                activity.setLoadingVisible(true);
                activity.cameraSettingModel.switchAlarmPush(isChecked ? 0 : 1);
                return;
            }
            case 1: {
                CameraSettingNewActivity activity = (CameraSettingNewActivity) host;
                activity.setLoadingVisible(true);
                activity.presenter.switchAlarmPush(1 ^ (isChecked ? 1 : 0));
                return;
            }
            default: {
                DetectionAlarmActivity activity = (DetectionAlarmActivity) host;
                activity.setLoadingVisible(true);
                CameraSettingBase presenter = activity.presenter;
                DeviceManager.getInstance().closeAlarmPush(presenter.cameraInfo.getDeviceID(), !isChecked ? 1 : 0, null,
                        new DeviceCallbackRouter(presenter, 24));
            }
        }
    }
}
