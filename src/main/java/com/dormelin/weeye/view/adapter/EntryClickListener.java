/*
 * Click handler for home entry cards, where actionType picks the destination. Type 0 opens the
 * screen returned by CloudPackageUtils, 1 asks the home fragment to remove card 2, 2 opens
 * SelectDeviceActivity, and any other value opens DeviceDistributeActivity with the session's
 * device list. Each launch uses the host adapter's context.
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

public final class EntryClickListener implements View.OnClickListener {
    public final HomeSimplifyAdapter host;
    public final int actionType;

    public EntryClickListener(HomeSimplifyAdapter host, int cardType) {
        this.actionType = cardType;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType) {
            case 0: {
                int discountType = CloudPackageUtils.discountType;
                Context context = this.host.context;
                Intent intent = CloudPackageUtils.getCouponOrCloudStatusIntent(context, true);
                Bundle bundle = CloudPackageUtils.buildPackageBundle(null, null, 0, false, 4);
                // "from" is set to 4 on the bundle, the same value passed as the last argument to
                // buildPackageBundle.
                bundle.putInt("from", 4);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            }
            case 1: {
                ActionCallback callback = this.host.homeFragment;
                if (callback != null) {
                    // With no fragment attached, the click does nothing.
                    callback.removeCard(2, true);
                }
                break;
            }
            case 2: {
                Context context = this.host.context;
                Intent intent = new Intent(context, SelectDeviceActivity.class);
                intent.putExtras(new Bundle());
                context.startActivity(intent);
                break;
            }
            default: {
                Context context = this.host.context;
                Intent intent = new Intent(context, DeviceDistributeActivity.class);
                Bundle bundle = new Bundle();
                // The session device list goes in as a Serializable under "cameraInfo", with empty
                // family and room ids.
                bundle.putSerializable("cameraInfo", AppSession.getInstance().deviceList);
                bundle.putString("currentFamilyId", "");
                bundle.putString("currentRoomId", "");
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            }
        }

    }

}
