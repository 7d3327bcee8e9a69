/*
 * Routes a button press in a camera play dialog to one of six actions fixed at construction by
 * kind: opening the app market, restarting device addition for the current camera, opening
 * recharge, closing the screen when a data reminder is active, opening device settings, or opening
 * a cloud service page. Each action reads the camera through activity.deviceController.cameraInfo
 * at click time rather than at construction, so values changed after the dialog was built are the
 * ones used.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.elvifen.module_add_device.view.AddSeriesTypeActivity;
import com.elvifen.module_add_device.view.AddSeriesTypeByServerActivity;
import com.elvifen.module_add_device.view.PowerOnActivity;
import com.elvifen.module_add_device.view.ScanAddDeviceActivity;
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlan2Activity;
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServiceStatusActivity;

import app.cloud.callback.CloudPackageUtils;
import api.config.ApiConfig;
import app.core.DistributionTypeResolver;
import app.device.PreferenceStore;
import app.callback11.DeviceManager;
import app.cache2.EventReporter;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.util.PromotionHelper;

/**
 * Dialog button actions of CameraPlayActivity, selected by kind.
 */
public final class ActionDialog implements DialogInterface.OnClickListener {

    /**
     * Values 0 to 4 select the first five actions; every other value, including negatives, selects
     * the cloud service action.
     */
    public final int kind;
    public final CameraPlayActivity activity;

    public ActionDialog(CameraPlayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button this listener is attached to runs the
        // same action.
        switch (kind) {
            case 0: openAppStore(dialog); break;
            case 1: reAddDevice(); break;
            case 2: openRecharge(dialog); break;
            case 3: finishIfReminderActive(dialog); break;
            case 4: openDeviceSettings(dialog); break;
            default: openCloudService(dialog); break;
        }
    }

    private void openAppStore(DialogInterface argD) {
        // The market opens only while the activity is alive, but the dialog is dismissed either
        // way, so a click on a destroyed screen still closes it.
        if (!activity.isDestroyed()) {
            CommonUtils.openAppMarket(activity, activity.getPackageName(), CommonUtils2.getMetaData(activity, "APP_STORE_CHANNEL"));
        }
        argD.dismiss();
    }

    /**
     * Passes the camera's type ID, its derived category and its serial number to the add-device
     * flow, then finishes this screen; the dialog itself is not dismissed here.
     */
    private void reAddDevice() {
        Bundle bundle = new Bundle();
        bundle.putInt("deviceTypeID", activity.deviceController.cameraInfo.getDevTypeID());
        bundle.putInt("DistributionType", DistributionTypeResolver.getDeviceCategory(activity.deviceController.cameraInfo.getDevTypeID()));
        bundle.putString("ADD_DEVICE_RESET_STATUS", activity.deviceController.cameraInfo.getSnNum());
        // Type ID 2 always goes to a series-type chooser, and it takes the server-driven variant
        // only when the region is not South Asia and the test-region flag is set.
        if (activity.deviceController.cameraInfo.getDevTypeID() == 2) {
            if (ConfigUtils.isSouthAsiaRegion()) {
                activity.startActivityWithBundle(AddSeriesTypeActivity.class, bundle);
            } else {
                if (ConfigUtils.isRegionTest()) {
                    activity.startActivityWithBundle(AddSeriesTypeByServerActivity.class, bundle);
                } else {
                    activity.startActivityWithBundle(AddSeriesTypeActivity.class, bundle);
                }
            }
        } else if (ApiConfig.isSpecialDeviceType(activity.deviceController.cameraInfo.getDevTypeID())) {
            // For special device types this overwrites the category stored above with 3, and this
            // is the only branch that starts its screen for a result, with request code 59.
            bundle.putInt("DistributionType", 3);
            activity.startActivityForResultWithBundle(ScanAddDeviceActivity.class, bundle, 59);
        } else {
            activity.startActivityWithBundle(PowerOnActivity.class, bundle);
        }
        // Runs after every branch, so the play screen closes whichever add-device screen was
        // started.
        activity.finish();
    }

    private void openRecharge(DialogInterface argDialog) {
        argDialog.dismiss();
        activity.openRechargePage();
        // The event is reported with value 1 and the camera's device ID after the recharge page
        // has been requested.
        EventReporter.reportDataPlanEvent(1, activity.deviceController.cameraInfo.getDeviceID());
    }

    private void finishIfReminderActive(DialogInterface dialog) {
        // Finishes only when the reminder status is 1; with any other status only the dialog
        // closes.
        if (activity.dataReminder.getStatus() == 1) activity.finish();
        dialog.dismiss();
    }

    private void openDeviceSettings(DialogInterface d) {
        d.dismiss();
        // Navigates by route path, forwarding the activity's own arguments, with request code 8 so
        // the result returns to this activity.
        CommonUtils3.navigateForResult("/app/device/set/activity", activity.arguments, activity, 8);
    }

    private void openCloudService(DialogInterface dialog) {
        dialog.dismiss();
        // The device ID is stored before either branch runs, so both cloud paths leave the same
        // stored value.
        PreferenceStore.putString(PreferenceStore.CLOUD_INTO_KEY, activity.deviceController.cameraInfo.getDeviceID());

        // Only special device types with fme 0 take the coupon path; every other camera, including
        // a special type with a nonzero fme, takes the coupon-or-status path.
        if (ApiConfig.isSpecialDeviceType(activity.deviceController.cameraInfo.getDevTypeID()) && activity.deviceController.cameraInfo.getFme() == 0) {
            Intent intent = CloudPackageUtils.getDiscountCouponIntent2(activity);
            Bundle args = CloudPackageUtils.buildPackageBundle(null, null, 2, true, 6);
            args.putSerializable("cameraInfo", activity.deviceController.cameraInfo);
            // With hnt 2 the target class is replaced: the 4G status page when the device already
            // has a 4G flow service, otherwise the plan page. For other hnt values the target
            // chosen by getDiscountCouponIntent2 stays.
            if (activity.deviceController.cameraInfo.getHnt() == 2) {
                if (PromotionHelper.hasFlow4gService(activity.deviceController.cameraInfo.getDeviceID())) {
                    intent.setClass(activity, Hunting4gServiceStatusActivity.class);
                } else {
                    intent.setClass(activity, Hunting4gServicePlan2Activity.class);
                }
            }
            intent.putExtras(args);
            activity.startActivity(intent);
        } else {
            // The second argument is true exactly when evt is 1.
            Intent intent = CloudPackageUtils.getCouponOrCloudStatusIntent(activity, (activity.deviceController.cameraInfo.getEvt() == 1));
            intent.putExtras(CloudPackageUtils.buildPackageBundle(activity.deviceController.cameraInfo, DeviceManager.getInstance().deviceParams, 0, true, 4));
            activity.startActivity(intent);
        }
    }
}
