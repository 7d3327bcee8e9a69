/*
 * Handles two clicks on the remaining grain detection screen by mode. In mode 0, a user who is not
 * the camera's master gets a notice dialog. The master is sent to the coupon or cloud status page
 * chosen by CloudPackageUtils, carrying a package bundle built from the camera and DeviceManager's
 * DeviceParams. Any other mode plays a video in recordLayout.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.cloud.callback.CloudPackageUtils;

import cn.jzvd.JzvdStd;

import app.util.StorageManager;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity;

import app.callback11.DeviceManager;

import app.util.DialogUtils;

public final class RemainGrainClickListener implements View.OnClickListener {

    public final int mode;

    public final RemainGrainDetectInfoActivity activity;

    public RemainGrainClickListener(RemainGrainDetectInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Without camera info there is nothing to subscribe for, so the click is ignored.
                if (activity.cameraInfo == null) {
                    return;
                }
                CameraInfo deviceInfo = activity.cameraInfo;
                if (!deviceInfo.isMaster()) {
                    // The dialog is created once and cached on the activity, then shown again on
                    // later clicks only if it is not already visible.
                    if (activity.dialog == null) {
                        activity.dialog = DialogUtils.showPetDialog(activity,
                                activity.getString(R.string.privacy_policy_kind_tips),
                                activity.getString(R.string.device_owner_subscription_required),
                                "", "", null, null);
                    }
                    if (activity.dialog != null && !activity.dialog.isShowing()) {
                        activity.dialog.show();
                    }
                } else {
                    // isEvt is true only when getEvt() returns exactly 1, and it is passed on to
                    // pick the intent.
                    boolean isEvt = deviceInfo.getEvt() == 1;
                    int discountType = CloudPackageUtils.discountType;
                    Intent intent = CloudPackageUtils.getCouponOrCloudStatusIntent(activity, isEvt);
                    // Cloud status 3 keeps the intent's extras but redirects it to
                    // CloudServiceListActivity.
                    if (deviceInfo.getCloudStatus() == 3) {
                        intent.setClass(activity, CloudServiceListActivity.class);
                    }
                    Bundle bundle = CloudPackageUtils.buildPackageBundle(
                            deviceInfo,
                            DeviceManager.getInstance().deviceParams, 0, true, 1);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
                return;
            default:
                // Any other mode plays the demonstration video (copied to storage at start) in
                // the record layout.
                JzvdStd player = new JzvdStd(activity);
                // Clearing the layout first keeps a single player in it, since each click builds a
                // new one.
                activity.recordLayout.removeAllViews();
                activity.recordLayout.addView(player);
                player.setUp(StorageManager.getStoragePath(activity) + "/pet_remain_grain_detect_video.mp4", "");
                player.startVideo();
                return;
        }
    }
}
