/*
 * Handles the buttons of the video-encryption confirmation dialog on VideoEncryptActivity; the
 * kind fixed at construction decides which button this instance serves. Kind 0 dismisses the
 * dialog, shows the loading indicator and sends a device config command through IotCloudManager.
 * That command uses a SettingResultCallback of kind 10 that wraps this listener, so success or
 * failure comes back to the same activity through holder. Any other kind dismisses the dialog and
 * flips the encryption switch back.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

import com.fenrofen.base.base.activity.BaseActivity;

import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.ResultDispatchCallback;
import app.callback11.UserRequestManager;
import app.encoding.StringFormatter;
import app.json.JsonObjectWrapper;
import app.json.SafeJsonObject;

public final class EncryptConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * Its activity field is cast to VideoEncryptActivity here and again by SettingResultCallback
     * kind 10, so it must hold that activity.
     */
    public final BooleanSettingCallback holder;

    public EncryptConfirmClickListener(BooleanSettingCallback settingCheckedListener, int i) {
        this.kind = i;
        this.holder = settingCheckedListener;
    }

    /**
     * 0 selects the confirm path; every other value selects the cancel path.
     */
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        BooleanSettingCallback settingCheckedListener = this.holder;
        switch (i2) {
            case 0:
                dialogInterface.dismiss();
                ((VideoEncryptActivity) settingCheckedListener.activity).setLoadingVisible(true);
                DeviceManager deviceManager = DeviceManager.getInstance();
                // Kind 10 tells SettingResultCallback to cast its target back to this listener
                // when the device answers.
                SettingResultCallback resultCallback = new SettingResultCallback(this, 10);
                // Only IoT devices with iotType 3 get a command; for others the request fails at
                // once, so the indicator is cleared and the switch flips back.
                if (DeviceManager.isIotDevice(deviceManager.cameraInfo)) {
                    UserRequestManager.getInstance();
                    int iotType = deviceManager.cameraInfo.getIotType();
                    deviceManager.cameraInfo.getAwsThingName();
                    String snNum = deviceManager.cameraInfo.getSnNum();
                    ResultDispatchCallback dispatchCallback = new ResultDispatchCallback(deviceManager, resultCallback, 0);
                    if (iotType == 3) {
                        JsonObjectWrapper command = StringFormatter.mapOf(0, "216");
                        IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, dispatchCallback, (SafeJsonObject) command);
                    } else {
                        resultCallback.onError2(-1, "iotType not supported");
                    }
                } else {
                    resultCallback.onError2(-1, "not an IoT device");
                }
                return;
            default:
                dialogInterface.dismiss();
                // Cancelling sends nothing to the device, so the switch the user just changed is
                // flipped back.
                BaseActivity.toggleSwitch(((VideoEncryptActivity) settingCheckedListener.activity).switchEncrypt);
                return;
        }
    }
}
