/*
 * Handles two HuntingPlayActivity clicks chosen by mode. Mode 0 checks location permission before
 * the location and Wi-Fi step, and any other mode opens the last saved file in the preview screen.
 */
package com.dormelin.weeye.view.activity.device;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.FileInfo;
import com.dormelin.weeye.view.activity.user.ScreenPreviewActivity;

import java.io.File;
import java.util.ArrayList;

import app.util.CommonUtils2;
import app.util.CommonUtils3;

public final class HuntingPlayActionListener implements View.OnClickListener {
    public final int mode;
    public final HuntingPlayActivity activity;

    public HuntingPlayActionListener(HuntingPlayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                int sdkInt = Build.VERSION.SDK_INT;
                boolean missingPermission;
                // From API 29 on, both fine and coarse location are required
                if (sdkInt >= 29) {
                    missingPermission = !activity.tokenReceiver.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                            || !activity.tokenReceiver.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
                } else {
                    missingPermission = !activity.tokenReceiver.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
                }
                // Without the permission a dialog explains the need and checkLocationAndWifi is
                // not reached; each branch breaks, so case 0 never falls into default.
                if (missingPermission) {
                    CommonUtils2.showSimpleDialog(activity, activity.getString(R.string.com_need_location_permission), new HuntingDialogClickListener2(activity, 2), false);
                    break;
                } else {
                    activity.checkLocationAndWifi();
                    break;
                }
            default:
                // The path must not be null, since the File constructor throws
                // NullPointerException on a null path; a missing file is still listed, with
                // lastModified giving 0.
                String imagePath = activity.deviceController.lastFilePath;
                ArrayList fileInfoList = new ArrayList();
                File file = new File(imagePath);
                FileInfo fileInfo = new FileInfo();
                fileInfo.setPath(file.getPath());
                long lastModified = file.lastModified();
                fileInfo.setChangeTime(lastModified);
                fileInfo.setTime(CommonUtils3.formatDate(activity, file.lastModified()));
                // The list holds exactly this one entry, and the preview starts at index 0.
                fileInfoList.add(fileInfo);
                ScreenPreviewActivity.startPreview(activity, fileInfoList, 0, true);
                break;
        }

    }
}
