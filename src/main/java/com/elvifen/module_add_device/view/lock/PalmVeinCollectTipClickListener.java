/*
 * Handles clicks on the palm vein tip screen. The action code picks the target. Action 0 posts an
 * EmptyStateR event, fills the activity's shared arguments bundle and routes to the lock info
 * screen. Any other code routes to the hand choice screen with the same bundle.
 */
package com.elvifen.module_add_device.view.lock;

import android.view.View;

import app.callback11.DeviceManager;

import app.EventBus;
import app.EmptyStateR;

import app.util.CommonUtils3;

public final class PalmVeinCollectTipClickListener implements View.OnClickListener {
    public final int action;
    public final PalmVeinCollectTipActivity activity;

    public PalmVeinCollectTipClickListener(PalmVeinCollectTipActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = PalmVeinCollectTipActivity.defaultValue;
                // EmptyStateR is the event type that the hand choice and orientation screens
                // subscribe to on the main thread.
                EventBus.getInstance().post(new EmptyStateR());
                // These puts change the activity's own arguments bundle, so the keys stay in it
                // for any later navigation that reuses it.
                this.activity.arguments.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
                this.activity.arguments.putInt("type", 0);
                this.activity.arguments.putBoolean("IS_DELAY_INIT", true);
                CommonUtils3.navigateWithBundle(this.activity.arguments, "/app/activity/device/MyLockInfoActivity");
                return;
            default:
                // Every code other than 0 lands here, and the bundle is forwarded unchanged.
                CommonUtils3.navigateWithBundle(this.activity.arguments, "/module_add_device/lock/PalmVeinHandChooseActivity");
        }
    }
}
