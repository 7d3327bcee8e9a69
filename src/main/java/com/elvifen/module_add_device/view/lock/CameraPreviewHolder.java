package com.elvifen.module_add_device.view.lock;

import android.view.View;

/**
 * Clicks of the palm-vein orientation screen: kinds 0 to 3 select up, down, left and right; kind 4
 * goes on to the collect screen with the chosen hand and orientation.
 */
public final class CameraPreviewHolder implements View.OnClickListener {
    public final PalmVeinHandOrientationActivity activity;
    public final int kind;

    public CameraPreviewHolder(PalmVeinHandOrientationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PalmVeinHandOrientationActivity activity = this.activity;
        if (this.kind != 4) {
            activity.updateOrientation(this.kind);
            return;
        }
        activity.bundle.putInt("hand", activity.hand);
        activity.bundle.putInt("orientation", activity.selectedOrientation);
        activity.startActivityWithBundle(PalmVeinCollectPrepareActivity.class, activity.bundle);
    }
}
