/*
 * Handles dialog button clicks for the single video play screen; one class whose int type picks
 * the action performed in onClick. Depending on type, a click opens help, re-adds the device
 * through a setup screen chosen by device type id and region, opens the app market, restarts the
 * preview and reports an event, or closes the screen by device status. Other types open device
 * settings or cloud and 4G service pages. Branches read SingleVideoPlayActivity fields, mostly
 * playController.cameraInfo, and every type except 0, 2, 4 and 5 calls methods on it without a
 * null test.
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
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlan2Activity;
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServiceStatusActivity;
import com.dormelin.weeye.view.activity.customer.SeeHelpActivity;

import app.cloud.callback.CloudPackageUtils;
import app.util.ConfigUtils;
import app.util.CommonUtils;
import app.util.PromotionHelper;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.core.DistributionTypeResolver;
import api.config.ApiConfig;
import app.device.PreferenceStore;
import app.cache2.EventReporter;
import app.callback11.DeviceManager;

public final class SingleVideoPlayDialogClickListener implements DialogInterface.OnClickListener {
    // selects which of the activity's dialog actions this listener performs
    public final int type;
    public final SingleVideoPlayActivity activity;

    public SingleVideoPlayDialogClickListener(SingleVideoPlayActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                dialog.dismiss();
                Intent intent = new Intent(activity, SeeHelpActivity.class);
                Bundle tag = new Bundle();
                BaseDeviceInfo deviceInfo = this.activity.playController.cameraInfo;
                // A null cameraInfo omits the device keys, but the help screen still opens with
                // buildDefault "N".
                if (deviceInfo != null) {
                    tag.putString("device_sn", deviceInfo.getSnNum());
                    tag.putString("device_tp", deviceInfo.getTp());
                    tag.putString("deviceId", deviceInfo.getDeviceID());
                    tag.putString("device_name", deviceInfo.getDeviceName());
                    tag.putInt("device_type_id", deviceInfo.getDevTypeID());
                }
                tag.putString("buildDefault", "N");
                intent.putExtras(tag);
                this.activity.startActivity(intent);
                return;
            }
            case 1: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                Bundle bundle = new Bundle();
                // The bundle carries the type id, a category from DistributionTypeResolver, and
                // the serial number under ADD_DEVICE_RESET_STATUS for whichever setup screen is
                // chosen below.
                bundle.putInt("deviceTypeID", activity.playController.cameraInfo.getDevTypeID());
                bundle.putInt("DistributionType", DistributionTypeResolver.getDeviceCategory(activity.playController.cameraInfo.getDevTypeID()));
                bundle.putString("ADD_DEVICE_RESET_STATUS", activity.playController.cameraInfo.getSnNum());
                // For type id 2 the series list screen is picked by region; any region that is
                // neither South Asia nor test falls back to the local list.
                if (activity.playController.cameraInfo.getDevTypeID() == 2) {
                    if (ConfigUtils.isSouthAsiaRegion()) {
                        activity.startActivityWithBundle(AddSeriesTypeActivity.class, bundle);
                    } else if (ConfigUtils.isRegionTest()) {
                        activity.startActivityWithBundle(AddSeriesTypeByServerActivity.class, bundle);
                    } else {
                        activity.startActivityWithBundle(AddSeriesTypeActivity.class, bundle);
                    }
                } else if (ApiConfig.isSpecialDeviceType(activity.playController.cameraInfo.getDevTypeID())) {
                    // Bundle.putInt replaces the category stored above, so special device types
                    // reach ScanAddDeviceActivity with DistributionType 3, started for a result
                    // with request code 59.
                    bundle.putInt("DistributionType", 3);
                    activity.startActivityForResultWithBundle(ScanAddDeviceActivity.class, bundle, 59);
                } else {
                    activity.startActivityWithBundle(PowerOnActivity.class, bundle);
                }
                // The screen is finished after each of the three launch paths.
                activity.finish();
                return;
            }
            case 2: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                // The market opens only while the activity is not destroyed, but the dialog is
                // dismissed either way.
                if (!activity.isDestroyed()) {
                    CommonUtils.openAppMarket(activity, activity.getPackageName(),
                            CommonUtils2.getMetaData(activity, "APP_STORE_CHANNEL"));
                }
                dialog.dismiss();
                return;
            }
            case 3: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                dialog.dismiss();
                activity.restartPreview();
                // The data plan event is reported with code 1 and the device ID, after the preview
                // restart is requested.
                EventReporter.reportDataPlanEvent(1, activity.playController.cameraInfo.getDeviceID());
                return;
            }
            case 4:
                // The screen is finished only when deviceStatus.getStatus() returns 1; any other
                // status keeps it open and just dismisses the dialog.
                if (activity.deviceStatus.getStatus() == 1) {
                    activity.finish();
                }
                dialog.dismiss();
                return;
            case 5: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                dialog.dismiss();
                // Opens the route with the activity's settingExtras under request code 8, so any
                // result returns to the activity under that code.
                CommonUtils3.navigateForResult("/app/device/set/activity", activity.settingExtras, activity, 8);
                return;
            }
            // Every type not listed above opens cloud service pages; it first stores the device ID
            // under CLOUD_INTO_KEY so the cloud page knows which device it was entered for.
            default: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                dialog.dismiss();
                PreferenceStore.putString(PreferenceStore.CLOUD_INTO_KEY, activity.playController.cameraInfo.getDeviceID());
                // Special device types whose getFme() is 0 get the coupon intent, with a package
                // bundle built without device info and then given cameraInfo; every other device
                // takes the else branch.
                if (ApiConfig.isSpecialDeviceType(activity.playController.cameraInfo.getDevTypeID()) && activity.playController.cameraInfo.getFme() == 0) {
                    Intent intent = CloudPackageUtils.getDiscountCouponIntent2(activity);
                    Bundle bundle = CloudPackageUtils.buildPackageBundle(null, null, 2, true, 6);
                    bundle.putSerializable("cameraInfo", activity.playController.cameraInfo);
                    // When getHnt() is 2, the intent's target class is replaced by
                    // Hunting4gServiceStatusActivity if PromotionHelper reports a 4G flow service
                    // for the device, or by Hunting4gServicePlan2Activity if not. The bundle is
                    // the same in both cases.
                    if (activity.playController.cameraInfo.getHnt() == 2) {
                        if (PromotionHelper.hasFlow4gService(activity.playController.cameraInfo.getDeviceID())) {
                            intent.setClass(activity, Hunting4gServiceStatusActivity.class);
                        } else {
                            intent.setClass(activity, Hunting4gServicePlan2Activity.class);
                        }
                    }
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else {
                    int sourceType = CloudPackageUtils.discountType;
                    // getEvt() equal to 1 becomes the boolean passed to
                    // getCouponOrCloudStatusIntent. The bundle is built from cameraInfo and
                    // DeviceManager's current deviceParams.
                    Intent intent = CloudPackageUtils.getCouponOrCloudStatusIntent(activity, activity.playController.cameraInfo.getEvt() == 1);
                    intent.putExtras(CloudPackageUtils.buildPackageBundle(activity.playController.cameraInfo,
                            DeviceManager.getInstance().deviceParams, 0, true, 4));
                    activity.startActivity(intent);
                }
                return;
            }
        }
    }

}
