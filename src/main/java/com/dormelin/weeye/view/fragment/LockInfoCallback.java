/*
 * Handles the reply to a lock control query made from the home device list. It first hides the
 * fragment's loading indicator, then picks one of three outcomes. A calibration status other than
 * 2 brings up a calibrate-first prompt. Status 2 without admin flag 1 brings up an
 * add-administrator prompt. Otherwise it opens MyLockInfoActivity with the camera, device
 * parameters and lock info as extras. The host's target is cast to HomeDeviceFragment, so the
 * callback only works when that fragment is the target.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.LockControlInfo;
import com.dormelin.weeye.view.activity.device.MyLockInfoActivity;

import app.callback.device.LockControlCallback;
import app.util.CommonUtils2;
import app.util.ToastLogUploader;

public final class LockInfoCallback implements LockControlCallback {
    public final CameraInfo cameraInfo;
    public final DeviceParams deviceParams;
    public final ActionCallback host;

    public LockInfoCallback(ActionCallback host, CameraInfo cameraInfo, DeviceParams deviceParams) {
        this.host = host;
        this.cameraInfo = cameraInfo;
        this.deviceParams = deviceParams;
    }

    @Override // app.callback.device.LockControlCallback
    public final void onLockControl(LockControlInfo lockControlInfo) {
        String str;
        HomeDeviceFragment homeDeviceFragment = (HomeDeviceFragment) this.host.target;
        homeDeviceFragment.dismissLoading();
        CameraInfo cameraInfo = this.cameraInfo;
        // A null reply passes this check and also the admin check below, so it ends in the
        // add-admin dialog, with a null lockControlInfo handed to its listener.
        if (lockControlInfo == null || lockControlInfo.getCalibration().getStatus().intValue() == 2) {
            if (lockControlInfo == null || lockControlInfo.getAdmin().intValue() != 1) {
                homeDeviceFragment.getString(R.string.device_lock_add_admin_please);
                // Users of a shared camera see the text that refers to the owner instead of the
                // plain add-admin prompt; the same split is made for the calibration prompt below.
                if (cameraInfo.isShare()) {
                    str = homeDeviceFragment.getString(R.string.device_owner_add_admin);
                } else {
                    str = homeDeviceFragment.getString(R.string.device_lock_add_admin_please);
                }
                CommonUtils2.createMessageDialog(homeDeviceFragment.getActivity(), homeDeviceFragment.getString(R.string.alert_tips), str, homeDeviceFragment.getString(R.string.com_ok), new LockAddUserDialogListener(cameraInfo, lockControlInfo, 0), homeDeviceFragment.getString(R.string.com_cancel), new DialogClickListener2(5), false);
                return;
            }
            // Reached only when calibration status is 2 and admin is 1, so lockControlInfo is
            // non-null here.
            Intent intent = new Intent(homeDeviceFragment.getActivity(), MyLockInfoActivity.class);
            intent.putExtra("cameraInfo", cameraInfo);
            intent.putExtra("deviceParams", this.deviceParams);
            intent.putExtra("LOCK_CONTROL_INFO", lockControlInfo);
            intent.putExtra("isFromIndex", true);
            homeDeviceFragment.startActivity(intent);
            return;
        }
        homeDeviceFragment.getString(R.string.device_calibrate_first);
        if (cameraInfo.isShare()) {
            str = homeDeviceFragment.getString(R.string.device_owner_calibrate_first);
        } else {
            str = homeDeviceFragment.getString(R.string.device_calibrate_first);
        }
        // The OK listener gets this callback, the camera, the lock info and code 2, while the
        // cancel listener gets code 4, keeping this prompt apart from the add-admin one.
        CommonUtils2.createMessageDialog(homeDeviceFragment.getActivity(), homeDeviceFragment.getString(R.string.alert_tips), str, homeDeviceFragment.getString(R.string.com_ok), new com.dormelin.weeye.view.adapter.DialogClickListener(this, cameraInfo, lockControlInfo, 2), homeDeviceFragment.getString(R.string.com_cancel), new DialogClickListener2(4), false);
    }

    @Override // app.callback.device.LockControlCallback
    public final void onFailure(int i, String str) {
        ((HomeDeviceFragment) this.host.target).dismissLoading();
        // A failure only clears the loading state and passes the error text str on as a toast
        // message; no dialog or navigation follows.
        ToastLogUploader.getInstance().sendToastMessage(0, str);
    }
}
