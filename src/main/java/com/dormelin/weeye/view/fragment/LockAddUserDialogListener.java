/*
 * Closes the dialog and, for a device that is not shared and a non-null lockInfo, opens
 * LockAddUserActivity with the lock key, type 1 and the camera info. Mode 0 also passes
 * isFromHomePage as true; other modes leave that extra out.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.LockControlInfo;

import app.util.CommonUtils3;

// Dialog button listener that opens the lock user page; mode picks the extras passed.
public final class LockAddUserDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final CameraInfo cameraInfo;
    public final LockControlInfo lockInfo;

    public LockAddUserDialogListener(CameraInfo cameraInfo, LockControlInfo lockInfo, int mode) {
        this.mode = mode;
        this.cameraInfo = cameraInfo;
        this.lockInfo = lockInfo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // The dialog is dismissed in both modes, even when the check below skips
                // navigation.
                dialog.dismiss();
                CameraInfo cameraInfo0 = cameraInfo;
                // A shared device or a null lockInfo only closes the dialog, without opening the
                // page.
                if (!cameraInfo0.isShare() && lockInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", lockInfo.getKey());
                    bundle.putInt("type", 1);
                    bundle.putBoolean("isFromHomePage", true);
                    // The camera info travels as a Serializable extra under the key cameraInfo.
                    bundle.putSerializable("cameraInfo", cameraInfo0);
                    CommonUtils3.navigateWithBundle(bundle, "/app/activity/setting/LockAddUserActivity");
                }
                break;
            default:
                dialog.dismiss();
                CameraInfo cameraInfo1 = cameraInfo;
                if (!cameraInfo1.isShare() && lockInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", lockInfo.getKey());
                    bundle.putInt("type", 1);
                    bundle.putSerializable("cameraInfo", cameraInfo1);
                    CommonUtils3.navigateWithBundle(bundle, "/app/activity/setting/LockAddUserActivity");
                }
                break;
        }
    }
}
