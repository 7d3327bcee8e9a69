/*
 * On any button press, closes the dialog and requests fine and coarse location permissions through
 * the home device fragment's permission helper. The request is subscribed with a
 * PermissionResultListener that wraps a ChimeClickListener built from the fragment, the camera and
 * the index. Which button was pressed makes no difference.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;

import com.elvifen.module_add_device.view.ChimeClickListener;
import com.fenrofen.sdk.bean.CameraInfo;

public final class LocationPermissionClickListener implements DialogInterface.OnClickListener {

    public final HomeDeviceFragment fragment;
    public final CameraInfo cameraInfo;
    /**
     * index is passed through unchanged to ChimeClickListener.
     */
    public final int index;

    public LocationPermissionClickListener(HomeDeviceFragment fragment, CameraInfo cameraInfo, int i) {
        this.fragment = fragment;
        this.cameraInfo = cameraInfo;
        this.index = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        HomeDeviceFragment host = fragment;
        CameraInfo cameraInfo = this.cameraInfo;
        int i = this.index;
        // The numbers 9 and 8 pick behaviours in ChimeClickListener and
        // PermissionResultListener.
        ChimeClickListener settingHost = new ChimeClickListener(host, cameraInfo, i, 9);
        String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        host.permissionHelper.request(permissions).subscribe(new PermissionResultListener(settingHost, 8));
    }
}
