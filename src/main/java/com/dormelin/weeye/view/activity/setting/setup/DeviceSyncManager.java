/*
 * Dialog button handler that dismisses the dialog, routes onward from NetworkDiagnosticActivity
 * and then finishes that activity. The target depends on argsBundle. It is the NVR module when
 * can_add_to_base is true and the camera's type ID is not 107, or the add-success screen after a
 * scan with a non-empty result. Otherwise it is the app's main activity.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import android.content.DialogInterface;
import android.content.Intent;

import com.elvifen.module_add_device.view.AddCameraSuccessActivity;

import app.util.CommonUtils;
import app.util.CommonUtils3;

public final class DeviceSyncManager implements DialogInterface.OnClickListener {
    public final  NetworkDiagnosticActivity activity;

    public DeviceSyncManager(NetworkDiagnosticActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (this.activity.argsBundle.getBoolean("can_add_to_base", false) && this.activity.presenter.cameraInfo.getDevTypeID() != 107) {
            Intent intent = new Intent();
            intent.putExtra("msgId", 1);
            intent.setAction("com.fenrofen.test.exit_app");
            // For the NVR route, an exit_app broadcast with msgId 1 is sent first; then the camera
            // info, with its NVR channel reset to 0, is put back into the bundle that is passed
            // on.
            this.activity.sendBroadcast(intent);
            this.activity.presenter.cameraInfo.setNvrChannelId(0);
            this.activity.argsBundle.putSerializable("cameraInfo", this.activity.presenter.cameraInfo);
            CommonUtils3.navigateWithBundle(this.activity.argsBundle, "/module_device/nvr/main");
        } else if (this.activity.argsBundle.getInt("SCAN_CODE", 0) == 1 && !CommonUtils.isEmptyOrNullString(this.activity.argsBundle.getString("SCAN_CODE_RESULT", ""))) {
            this.activity.startActivityWithBundle(AddCameraSuccessActivity.class, this.activity.argsBundle);
        } else {
            CommonUtils3.navigate("/app/main/activity");
        }
        this.activity.finish();
    }
}
