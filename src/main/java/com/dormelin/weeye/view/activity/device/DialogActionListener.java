/*
 * Runs one of four dialog button actions on PairVideoPreviewActivity, chosen by the action number
 * given at construction: a device request through the player, opening the help page, opening the
 * cloud package page, or restarting the add-device flow. The help, cloud and add-device actions
 * read the device from previewController.cameraInfo. The add-device action also finishes the
 * activity.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.elvifen.module_add_device.view.AddSeriesTypeActivity;
import com.elvifen.module_add_device.view.AddSeriesTypeByServerActivity;
import com.elvifen.module_add_device.view.PowerOnActivity;
import com.elvifen.module_add_device.view.ScanAddDeviceActivity;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.dormelin.weeye.view.activity.customer.SeeHelpActivity;

import app.core.DistributionTypeResolver;

import app.callback11.DeviceManager;
import app.callback11.ResultCallbackDispatcher;

import api.config.ApiConfig;

import app.playback.DeviceController;

import app.zaldavo.DeviceInfoHolder;

import app.device.PreferenceStore;

import app.cloud.callback.CloudPackageUtils;

import app.util.ConfigUtils;

/**
 * Dialog button handlers of PairVideoPreviewActivity, selected by action.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int action;
    public final PairVideoPreviewActivity activity;

    public DialogActionListener(PairVideoPreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                // The loading view is shown before the request and is not hidden in this method,
                // so hiding it is left to the result handling.
                activity.setLoadingVisible(true);
                DeviceController playController =
                        activity.previewController.player;
                // Without a player, only the loading view is shown and no calibration
                // command is sent.
                if (playController != null) {
                    // The serial number comes from the player's own view, cast to
                    // DeviceInfoHolder. The dispatcher is given that player and code 9.
                    DeviceManager.getInstance().requestFeatureFlag(
                            ((DeviceInfoHolder) playController.view).cameraInfo.getSnNum(),
                            new ResultCallbackDispatcher(playController, 9));
                }
                // The dialog closes whether or not the command was sent.
                dialog.dismiss();
                break;
            case 1:
                // open the help page for this device
                dialog.dismiss();
                Intent intent = new Intent(activity, SeeHelpActivity.class);
                Bundle bundle = new Bundle();
                BaseDeviceInfo baseDeviceInfo = activity.previewController.cameraInfo;
                // Without device info, only buildDefault is passed, so the help page opens with no
                // device extras.
                if (baseDeviceInfo != null) {
                    bundle.putString("device_sn", baseDeviceInfo.getSnNum());
                    bundle.putString("device_tp", baseDeviceInfo.getTp());
                    bundle.putString("deviceId", baseDeviceInfo.getDeviceID());
                    bundle.putString("device_name", baseDeviceInfo.getDeviceName());
                    bundle.putInt("device_type_id", baseDeviceInfo.getDevTypeID());
                }
                bundle.putString("buildDefault", "N");
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            case 2:
                // open the cloud package page via CloudPackageUtils
                dialog.dismiss();
                // The device ID is saved under CLOUD_INTO_KEY before the page is opened. Unlike
                // the help action, this path reads cameraInfo without a null check.
                PreferenceStore.putString(PreferenceStore.CLOUD_INTO_KEY,
                        activity.previewController.cameraInfo.getDeviceID());
                int type = CloudPackageUtils.discountType;
                BaseDeviceInfo deviceInfo = activity.previewController.cameraInfo;
                // Devices whose evt is 1 pass true to getCouponOrCloudStatusIntent, which chooses
                // the intent to start.
                Intent intent2 = CloudPackageUtils.getCouponOrCloudStatusIntent(
                        activity,
                        deviceInfo.getEvt() == 1);
                Bundle bundle2 = CloudPackageUtils.buildPackageBundle(
                        activity.previewController.cameraInfo,
                        DeviceManager.getInstance().deviceParams,
                        0, true, 4);
                intent2.putExtras(bundle2);
                activity.startActivity(intent2);
                break;
            default:
                // restart the add-device flow for this device
                Bundle args = new Bundle();
                args.putInt("deviceTypeID", activity.previewController.cameraInfo.getDevTypeID());
                args.putInt("DistributionType", DistributionTypeResolver.getDeviceCategory(activity.previewController.cameraInfo.getDevTypeID()));
                args.putString("ADD_DEVICE_RESET_STATUS", activity.previewController.cameraInfo.getSnNum());
                // Type 2 goes to AddSeriesTypeByServerActivity only in the test region and outside
                // the South Asia region, because the South Asia check runs first. Every other type
                // 2 case uses AddSeriesTypeActivity.
                if (activity.previewController.cameraInfo.getDevTypeID() == 2) {
                    if (ConfigUtils.isSouthAsiaRegion()) {
                        activity.startActivityWithBundle(AddSeriesTypeActivity.class, args);
                    } else if (ConfigUtils.isRegionTest()) {
                        activity.startActivityWithBundle(AddSeriesTypeByServerActivity.class, args);
                    } else {
                        activity.startActivityWithBundle(AddSeriesTypeActivity.class, args);
                    }
                } else if (ApiConfig.isSpecialDeviceType(
                        activity.previewController.cameraInfo.getDevTypeID())) {
                    // Special types overwrite the category put above with 3 and are started for a
                    // result with request code 0x3B (59).
                    args.putInt("DistributionType", 3);
                    activity.startActivityForResultWithBundle(ScanAddDeviceActivity.class, args, 0x3B);
                } else {
                    activity.startActivityWithBundle(PowerOnActivity.class, args);
                }
                // The preview activity is finished on every branch of this action, after the next
                // screen has been started.
                activity.finish();
                break;
        }
    }
}
