package com.elvifen.module_add_device.view.lock;

import android.view.View;

import app.callback11.DeviceManager;

import app.EventBus;
import app.EmptyStateR;

import app.util.CommonUtils3;

/**
 * The clicks of FingerprintCollectTipActivity: action 0 (skip) opens the lock info screen; any
 * other value (next) opens the fingerprint alias step.
 */
public final class AlarmQueryParams implements View.OnClickListener {
    public final int action;
    public final FingerprintCollectTipActivity activity;

    public AlarmQueryParams(FingerprintCollectTipActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = FingerprintCollectTipActivity.MODE_NONE;
                // Posting EmptyStateR closes the screens of the collect flow before navigating.
                EventBus.getInstance().post(new EmptyStateR());
                this.activity.extras.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
                this.activity.extras.putInt("type", 0);
                this.activity.extras.putBoolean("IS_DELAY_INIT", true);
                CommonUtils3.navigateWithBundle(this.activity.extras, "/app/activity/device/MyLockInfoActivity");
                return;
            default:
                CommonUtils3.navigateWithBundle(this.activity.extras, "/module_add_device/lock/FingerprintAliasActivity");
        }
    }
}
