/*
 * Handles two buttons of the camera settings screen with one listener, and the type given at
 * construction chooses the action. Type 0 asks the presenter to unbind the device. Any other type
 * opens the PTZ-correction prompt, building it once and keeping it on the activity.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;

import android.app.Dialog;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.iot.NewIoTDeviceInfo;

import com.dormelin.weeye.presenter.setting.CameraSettingPresenter;
import app.dispatch6.UnbindCallback;
import app.callback11.DeviceManager;

public final class CameraSettingClickListener implements View.OnClickListener {
    public final int type;
    public final CameraSettingActivity activity;

    public CameraSettingClickListener(CameraSettingActivity cameraSettingActivity, int i) {
        this.type = i;
        this.activity = cameraSettingActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                CameraSettingPresenter cameraSettingModel = this.activity.cameraSettingModel;
                BaseDeviceInfo info = cameraSettingModel.cameraInfo;
                // Only a NewIoTDeviceInfo whose device type is 12 or 13 is unbound; for any other
                // camera the click does nothing.
                if ((info instanceof NewIoTDeviceInfo) && (info.getDevTypeID() == 12 || cameraSettingModel.cameraInfo.getDevTypeID() == 13)) {
                    cameraSettingModel.unbindDevice();
                }
                return;
            }
            default: {
                CameraSettingActivity cameraSettingActivity = this.activity;
                Dialog ptzCorrectDialog = cameraSettingActivity.ptzCorrectDialog;
                // A null field means this is the first click: the result of createMessageDialog is
                // stored, and only later clicks call show on the stored dialog.
                if (ptzCorrectDialog == null) {
                    // OK goes to SettingDialogClickListener2 with type 2, and cancel goes to
                    // DismissDialogListener with type 28.
                    cameraSettingActivity.ptzCorrectDialog = CommonUtils2.createMessageDialog(cameraSettingActivity,
                            cameraSettingActivity.getString(R.string.alert_tips),
                            cameraSettingActivity.getString(R.string.device_setting_ptz_correct_tip),
                            cameraSettingActivity.getString(R.string.com_ok), new SettingDialogClickListener2(cameraSettingActivity, 2),
                            cameraSettingActivity.getString(R.string.com_cancel),
                            new DismissDialogListener(28), false);
                } else {
                    ptzCorrectDialog.show();
                }
                return;
            }
        }
    }
}
