/*
 * Handles the reply to a lock control query for a camera on the home device list and sends the
 * user to device settings. It hides the loading indicator first. It asks the user to calibrate
 * first when the calibration status is not 2, and asks them to add an administrator when admin is
 * not 1. Otherwise it opens the device settings route with the camera and lock info. On failure it
 * still opens that route, but marks the camera with status 2 and passes no lock info.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.LockControlInfo;

import app.callback.device.LockControlCallback;
import app.device.Logger2;
import app.util.CommonUtils2;
import app.util.CommonUtils3;

public final class LockInfoNavCallback implements LockControlCallback {
    public final CameraInfo cameraInfo;
    public final ActionCallback host;

    public LockInfoNavCallback(ActionCallback host, CameraInfo cameraInfo) {
        this.host = host;
        this.cameraInfo = cameraInfo;
    }

    @Override // app.callback.device.LockControlCallback
    public final void onLockControl(LockControlInfo lockControlInfo) {
        String str;
        HomeDeviceFragment homeDeviceFragment = (HomeDeviceFragment) this.host.target;
        homeDeviceFragment.dismissLoading();
        CameraInfo cameraInfo = this.cameraInfo;
        // A null reply passes this check and the admin check below, so it ends in the add-admin
        // dialog with a null lockControlInfo.
        if (lockControlInfo == null || lockControlInfo.getCalibration().getStatus().intValue() == 2) {
            if (lockControlInfo == null || lockControlInfo.getAdmin().intValue() != 1) {
                homeDeviceFragment.getString(R.string.device_lock_add_admin_please);
                if (cameraInfo.isShare()) {
                    str = homeDeviceFragment.getString(R.string.device_owner_add_admin);
                } else {
                    str = homeDeviceFragment.getString(R.string.device_lock_add_admin_please);
                }
                // Listener codes 1 and 7 here, and 3 and 6 in the calibration dialog, set these
                // prompts apart from the ones raised by the lock info callback.
                CommonUtils2.createMessageDialog(homeDeviceFragment.getActivity(), homeDeviceFragment.getString(R.string.alert_tips), str, homeDeviceFragment.getString(R.string.com_ok), new LockAddUserDialogListener(cameraInfo, lockControlInfo, 1), homeDeviceFragment.getString(R.string.com_cancel), new DialogClickListener2(7), false);
                return;
            }
            // Both flags are set to true, and the same keys are used in onFailure, so the settings
            // screen gets one bundle shape either way and differs only in whether
            // LOCK_CONTROL_INFO is present.
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", cameraInfo);
            bundle.putSerializable("LOCK_CONTROL_INFO", lockControlInfo);
            bundle.putBoolean("FLAG_CHIME_SUB_DEVICE", true);
            bundle.putBoolean("isFromIndex", true);
            Logger2.logInfo("onInterrupt", "3");
            // Navigation goes by route path with a Bundle rather than an explicit Intent, so the
            // receiving screen is resolved from the path string.
            CommonUtils3.navigateWithBundle(bundle, "/app/device/set/activity");
            return;
        }
        homeDeviceFragment.getString(R.string.device_calibrate_first);
        if (cameraInfo.isShare()) {
            str = homeDeviceFragment.getString(R.string.device_owner_calibrate_first);
        } else {
            str = homeDeviceFragment.getString(R.string.device_calibrate_first);
        }
        // A shared camera gets the owner-calibrate text; the OK listener receives this callback
        // together with the camera, the lock info and code 3.
        CommonUtils2.createMessageDialog(homeDeviceFragment.getActivity(), homeDeviceFragment.getString(R.string.alert_tips), str, homeDeviceFragment.getString(R.string.com_ok), new com.dormelin.weeye.view.adapter.DialogClickListener(this, cameraInfo, lockControlInfo, 3), homeDeviceFragment.getString(R.string.com_cancel), new DialogClickListener2(6), false);
    }

    @Override // app.callback.device.LockControlCallback
    public final void onFailure(int i, String str) {
        ((HomeDeviceFragment) this.host.target).dismissLoading();
        final CameraInfo cameraInfo = this.cameraInfo;
        // Status 2 is written into the very CameraInfo held by this callback, so any other code
        // holding that object also sees the change.
        cameraInfo.setStatus(2);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", cameraInfo);
        bundle.putBoolean("FLAG_CHIME_SUB_DEVICE", true);
        bundle.putBoolean("isFromIndex", true);
        Logger2.logInfo("onInterrupt", "3");
        CommonUtils3.navigateWithBundle(bundle, "/app/device/set/activity");
    }
}
