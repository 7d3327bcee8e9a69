/*
 * When the delete confirmation is accepted, closes the dialog and sends a delete command for the
 * shown fingerprint to the current device through the cloud manager. The EditResultCallback of
 * kind 1 reports the outcome back to this listener's activity.
 */
package com.elvifen.module_add_device.view.lock;

import android.content.DialogInterface;

import app.callback11.UserRequestManager;
import app.callback11.IotCloudManager;
import app.callback11.DeviceManager;

import app.json.SafeJsonObject;

/**
 * 删除确认
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final FingerprintEditActivity activity;

    public DeleteConfirmListener(FingerprintEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        FingerprintEditActivity activity = this.activity;
        activity.setLoadingVisible(false);
        SafeJsonObject params = new SafeJsonObject();
        // The lock user id and the fingerprint's tag together identify the entry to remove.
        params.put("id", activity.userId);
        params.put("tag", activity.fingerprint.getTag());
        DeviceManager deviceManager = DeviceManager.getInstance();
        EditResultCallback callback = new EditResultCallback(this, 1);
        UserRequestManager.getInstance();
        // The serial number of the current camera info selects the device that receives the
        // command.
        String snNum = deviceManager.cameraInfo.getSnNum();
        // 以指令码为键包装参数
        SafeJsonObject command = new SafeJsonObject();
        command.put("5052", params);
        // The same command code is passed both as the wrapper key and as the command argument.
        IotCloudManager.getInstance().setDormancyConfigOfCurrent(snNum, "5052", command, callback);
    }
}
