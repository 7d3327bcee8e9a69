/*
 * Applies an alarm-push change once a confirmation dialog is answered, for four screens picked by
 * type: 0 CameraSettingActivity, 1 CameraSettingNewActivity, 2 DetectionAlarmActivity, any other
 * value IntelligenceCareActivity. Each branch dismisses the dialog first. Then, only while the
 * compound button is still enabled, it shows loading and sends 1 XOR checked. Cases 0 and 1 go
 * through the screen's own model or presenter; the last two branches call DeviceManager directly
 * with a result callback.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;
import android.widget.CompoundButton;

import com.fenrofen.base.base.activity.BaseActivity;

import app.callback11.DeviceCallbackRouter;
import app.callback11.DeviceManager;
import app.dispatch6.CameraSettingBase;

public final class ServicePackageAdapter implements DialogInterface.OnClickListener {
    public final int type;
    public final BaseActivity baseActivity;
    public final CompoundButton compoundButton;
    /**
     * The switch state the dialog was confirming; it is inverted before sending.
     */
    public final boolean checked;

    public ServicePackageAdapter(
            BaseActivity baseActivity, CompoundButton compoundButton, boolean checked, int type) {
        this.type = type;
        this.baseActivity = baseActivity;
        this.compoundButton = compoundButton;
        this.checked = checked;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                CameraSettingActivity cameraSettingActivity = (CameraSettingActivity)
                        this.baseActivity;
                dialog.dismiss();
                // A disabled button closes the dialog with no request and no loading indicator.
                if (this.compoundButton.isEnabled()) {
                    cameraSettingActivity.setLoadingVisible(true);
                    int value = 1;
                    // Trace: checked true gives 1 ^ 1 = 0, checked false gives 1 ^ 0 = 1.
                    value ^= this.checked ? 1 : 0;
                    cameraSettingActivity.cameraSettingModel.switchAlarmPush(value);
                }

                return;
            case 1:
                CameraSettingNewActivity cameraSettingNewActivity = (CameraSettingNewActivity)
                        this.baseActivity;
                dialog.dismiss();
                if (this.compoundButton.isEnabled()) {
                    cameraSettingNewActivity.setLoadingVisible(true);
                    cameraSettingNewActivity.presenter.switchAlarmPush(1 ^ (this.checked ? 1 : 0));
                }

                return;
            case 2:
                DetectionAlarmActivity activity = (DetectionAlarmActivity) this.baseActivity;
                dialog.dismiss();
                if (this.compoundButton.isEnabled()) {
                    activity.setLoadingVisible(true);
                    CameraSettingBase presenter = activity.presenter;
                    int value = 1 ^ (this.checked ? 1 : 0);
                    // Uses the device ID from the presenter's cameraInfo and routes the result
                    // through DeviceCallbackRouter with code 24.
                    DeviceManager.getInstance()
                            .closeAlarmPush(presenter.cameraInfo.getDeviceID(), value, null, new DeviceCallbackRouter(presenter, 24));
                }

                return;
            default:
                IntelligenceCareActivity intelligenceCareActivity = (IntelligenceCareActivity)
                        this.baseActivity;
                dialog.dismiss();
                if (this.compoundButton.isEnabled()) {
                    intelligenceCareActivity.setLoadingVisible(true);
                    int value = 1 ^ (this.checked ? 1 : 0);
                    // Calls setAlarmPush rather than closeAlarmPush, routing the result through
                    // SettingCallbackDispatcher2 with code 12.
                    DeviceManager.getInstance()
                            .setAlarmPush(intelligenceCareActivity.cameraInfo.getDeviceID(), value, null, new SettingCallbackDispatcher2(intelligenceCareActivity, 12));
                }
        }
    }
}
