package com.dormelin.weeye.view.adapter;

import android.graphics.drawable.Drawable;

import app.imagetarget.ImageTarget;
import app.camera.preview.DistributionState;

/**
 * Puts a loaded drawable into the screenshot view of the device view holder held by the target.
 */
public final class ImageDrawableCallback extends ImageTarget {

    public final int kind;
    public final DistributionState target;

    /** @param kind callback variant; every variant sets the same screenshot view. */
    public ImageDrawableCallback(DistributionState target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLoaded(Object resource) {
        // Both branches do the same thing, so the kind value has no effect on the result.
        switch (this.kind) {
            case 0: {
                Drawable drawable = (Drawable) resource;
                // Casts without a check, so the target's holder must be a DeviceViewHolder2 or a
                // ClassCastException is thrown.
                DeviceViewHolder2 viewHold = (DeviceViewHolder2) this.target.viewHolder;
                viewHold.screenShot.setImageDrawable(drawable);
                return;
            }
            default: {
                Drawable drawable = (Drawable) resource;
                DeviceViewHolder2 viewHold2 = (DeviceViewHolder2) this.target.viewHolder;
                viewHold2.screenShot.setImageDrawable(drawable);
                return;
            }
        }
    }
}
