/*
 * Runs one of four home-screen actions chosen by the code passed in. Code 0 opens the cloud
 * package or coupon screen, 1 asks the adapter's listener to remove card 2, and 2 opens device
 * selection. Any other code opens device distribution with the session's device list. Each branch
 * reads the context or listener from the owning HomeDeviceAdapter at click time, so changes made
 * to the adapter later are seen.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.AppSession;
import app.cloud.callback.CloudPackageUtils;

import com.dormelin.weeye.view.activity.device.DeviceDistributeActivity;
import com.dormelin.weeye.view.activity.setting.SelectDeviceActivity;
import com.dormelin.weeye.view.fragment.ActionCallback;

public final class HomeMenuClickListener implements View.OnClickListener {
    public final int action;
    public final HomeDeviceAdapter owner;

    public HomeMenuClickListener(HomeDeviceAdapter owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0: {
                HomeDeviceAdapter adapter = this.owner;
                Context context = adapter.context;
                Intent couponOrCloudStatusIntent = CloudPackageUtils.getCouponOrCloudStatusIntent(context, true);
                Bundle bundleBuildPackageBundle = CloudPackageUtils.buildPackageBundle(null, null, 0, false, 4);
                // This is set after the bundle is built, so "from" is 4 even if the builder stored
                // another value under that key.
                bundleBuildPackageBundle.putInt("from", 4);
                couponOrCloudStatusIntent.putExtras(bundleBuildPackageBundle);
                context.startActivity(couponOrCloudStatusIntent);
                return;
            }
            case 1: {
                HomeDeviceAdapter adapter = this.owner;
                ActionCallback actionCallback = adapter.deviceListener;
                // With no listener attached, the click is ignored.
                if (actionCallback != null) {
                    actionCallback.removeCard(2, false);
                    return;
                }
                return;
            }
            case 2: {
                HomeDeviceAdapter adapter = this.owner;
                Context context = adapter.context;
                Intent intent = new Intent(context, (Class<?>) SelectDeviceActivity.class);
                Bundle bundle = new Bundle();
                // The bundle is empty, so the selection screen receives no values.
                intent.putExtras(bundle);
                context.startActivity(intent);
                return;
            }
            default: {
                HomeDeviceAdapter adapter = this.owner;
                Context context = adapter.context;
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", AppSession.getInstance().deviceList);
                // Empty family and room IDs are sent along with the whole device list.
                bundle.putString("currentFamilyId", "");
                bundle.putString("currentRoomId", "");
                Intent intent = new Intent(context, (Class<?>) DeviceDistributeActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                return;
            }
        }
    }
}
