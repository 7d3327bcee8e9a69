/*
 * Handles clicks on the cloud short-video screen, choosing the behaviour by the action code given
 * at construction. Action 0 shows a bottom dialog of record settings. It is built on the first
 * click and cached on the activity, and later clicks only refresh the highlighted item. Actions 1
 * to 3 open the coupon or cloud-status screen with the same package bundle; action 2 first stores
 * the device ID in preferences. Any other code opens the image pager on the current alarm message.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.message.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

import app.cloud.callback.CloudPackageUtils;

import app.util.CommonUtils3;

import app.device.PreferenceStore;

import app.dialog2.BottomDialog;

public final class CloudShortVideoClickListener3 implements View.OnClickListener {
    public final int action;
    public final CloudShortVideoActivity activity;

    public CloudShortVideoClickListener3(CloudShortVideoActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        CloudShortVideoActivity activity = this.activity;
        int ignored = CloudShortVideoActivity.DEFAULT_MODE;
        Intent couponOrCloudStatusIntent;
        switch (i) {
            case 0:
                // Clicks that CommonUtils3 reports as too fast are ignored entirely.
                if (!CommonUtils3.isFastClick()) {
                    // A null devicePresenter means the dialog has not been built yet. After this
                    // branch it is reused for the rest of the activity's life.
                    if (activity.devicePresenter == null) {
                        View dialogView = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_list, null, false);
                        dialogView.findViewById(R.id.tv_tip_title).setVisibility(View.VISIBLE);
                        CameraInfo cameraInfo = activity.cloudModel.cameraInfo;
                        // The extra tip line appears only when camera info exists and marks a
                        // low-power device.
                        if (cameraInfo != null && cameraInfo.isLowPowerDevice()) {
                            dialogView.findViewById(R.id.tv_tip_tip).setVisibility(View.VISIBLE);
                        }
                        activity.devicePresenter = new BottomDialog(activity, dialogView, true);
                        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_list);
                        // The adapter starts with the model's current recordSetting as its
                        // selection.
                        activity.selectAdapter = new ItemSelectSecondAdapter(activity, activity.cloudModel.recordSetting);
                        androidx.core.provider.OooO0o_2.OooOoO0(recyclerView);
                        recyclerView.setAdapter(activity.selectAdapter);
                        activity.selectAdapter.setNewData((List) activity.cloudModel.recordItems);
                        // Item clicks go to ActivityHolder with code 10, which receives the
                        // activity.
                        activity.selectAdapter.setOnItemClickListener(new ActivityHolder(activity, 10));
                    } else if (activity.selectAdapter != null) {
                        // On reuse, the highlight follows the model's current recordSetting.
                        activity.selectAdapter.selectedItem = activity.cloudModel.recordSetting;
                        activity.selectAdapter.notifyDataSetChanged();
                    }
                    // Reached both after first construction and after a refresh, so every accepted
                    // click shows the dialog.
                    activity.devicePresenter.show();
                    return;
                }
                return;
            case 1:
                // The true flag and the bundle arguments (0, true, 2) are identical in cases 1, 2
                // and 3.
                couponOrCloudStatusIntent = CloudPackageUtils.getCouponOrCloudStatusIntent(activity, true);
                couponOrCloudStatusIntent.putExtras(CloudPackageUtils.buildPackageBundle(activity.cloudModel.cameraInfo, activity.deviceParams, 0, true, 2));
                activity.startActivity(couponOrCloudStatusIntent);
                return;
            case 2:
                // The only difference from cases 1 and 3 is that the device ID is saved under
                // CLOUD_INTO_KEY before navigating.
                PreferenceStore.putString(PreferenceStore.CLOUD_INTO_KEY, activity.cloudModel.cameraInfo.getDeviceID());
                couponOrCloudStatusIntent = CloudPackageUtils.getCouponOrCloudStatusIntent(activity, true);
                couponOrCloudStatusIntent.putExtras(CloudPackageUtils.buildPackageBundle(activity.cloudModel.cameraInfo, activity.deviceParams, 0, true, 2));
                activity.startActivity(couponOrCloudStatusIntent);
                return;
            case 3:
                couponOrCloudStatusIntent = CloudPackageUtils.getCouponOrCloudStatusIntent(activity, true);
                couponOrCloudStatusIntent.putExtras(CloudPackageUtils.buildPackageBundle(activity.cloudModel.cameraInfo, activity.deviceParams, 0, true, 2));
                activity.startActivity(couponOrCloudStatusIntent);
                return;
            default:
                // The pager receives a one-element list holding the model's alarm message.
                ArrayList list = new ArrayList();
                list.add(activity.cloudModel.alarmMessage);
                ImagePagerActivity.start(activity, list, activity.cloudModel.cameraInfo.getSnNum(), activity.cloudModel.cameraInfo.getExtra(), activity.isMultiScreen());
                return;
        }
    }


}
