/*
 * Each dialog button acts by its kind: kind 1 sends a reset device back into the add-device flow,
 * choosing the screen by device type and region, and then closes the play screen. Kinds 2 and 4
 * dismiss the dialog before opening the recharge page or the light setting.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.DialogInterface;
import android.os.Bundle;

import com.elvifen.module_add_device.view.AddSeriesTypeActivity;
import com.elvifen.module_add_device.view.AddSeriesTypeByServerActivity;
import com.elvifen.module_add_device.view.PowerOnActivity;
import com.elvifen.module_add_device.view.ScanAddDeviceActivity;
import com.fenrofen.sdk.bean.CameraInfo;

import api.config.ApiConfig;

import app.core.DistributionTypeResolver;

import app.util.ConfigUtils;

/**
 * Dialog button handlers of CameraPlayActivity, selected by kind: 1 restarts the add-device flow
 * of a reset device, 2 opens the 4G data plan purchase, 3 closes the data plan reminder, 4 opens
 * the light setting from the baby LED tip.
 */
public final class CameraPlayDialogListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final CameraPlayActivity activity;

    public CameraPlayDialogListener(CameraPlayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1: {
                // The same add-device restart as the pair preview's reset dialog.
                CameraInfo cameraInfo = activity.deviceController.cameraInfo;
                Bundle args = new Bundle();
                args.putInt("deviceTypeID", cameraInfo.getDevTypeID());
                // The category derived from the type ID is the default; the special-type branch
                // overwrites it with 3 before the scan screen starts.
                args.putInt("DistributionType", DistributionTypeResolver.getDeviceCategory(cameraInfo.getDevTypeID()));
                args.putString("ADD_DEVICE_RESET_STATUS", cameraInfo.getSnNum());
                // For type 2, both the South Asia region and the fallback open
                // AddSeriesTypeActivity. Only the test region opens the by-server screen, and
                // South Asia wins when both checks hold.
                if (cameraInfo.getDevTypeID() == 2) {
                    if (ConfigUtils.isSouthAsiaRegion()) {
                        activity.startActivityWithBundle(AddSeriesTypeActivity.class, args);
                    } else if (ConfigUtils.isRegionTest()) {
                        activity.startActivityWithBundle(AddSeriesTypeByServerActivity.class, args);
                    } else {
                        activity.startActivityWithBundle(AddSeriesTypeActivity.class, args);
                    }
                } else if (ApiConfig.isSpecialDeviceType(cameraInfo.getDevTypeID())) {
                    args.putInt("DistributionType", 3);
                    activity.startActivityForResultWithBundle(ScanAddDeviceActivity.class, args, 0x3B);
                } else {
                    activity.startActivityWithBundle(PowerOnActivity.class, args);
                }
                // Finishing after the start puts the add-device screen in place of the play
                // screen, so back does not return to the reset device.
                activity.finish();
                break;
            }
            case 2:
                dialog.dismiss();
                activity.openRechargePage();
                break;
            case 4:
                dialog.dismiss();
                activity.openLightSetting();
                break;
            // Kind 3 and any unknown kind only dismiss.
            default:
                dialog.dismiss();
                break;
        }
    }
}
