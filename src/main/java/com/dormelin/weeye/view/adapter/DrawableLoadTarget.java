/*
 * Receives a loaded image for a device row and puts it into that row's screenShot view. Every
 * caseIndex value does the same thing, so the index does not change the outcome.
 */
package com.dormelin.weeye.view.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.imagetarget.ImageTarget;

public final class DrawableLoadTarget extends ImageTarget {
    public final DeviceViewHolder2 holder;

    /**
     * Selects a switch branch. Cases 0 to 3 and the default are identical.
     */
    public final int caseIndex;

    public DrawableLoadTarget(DeviceViewHolder2 holder, int index) {
        super();
        this.caseIndex = index;
        this.holder = holder;
    }

    @Override
    public final void onLoaded(Object resource) {
        switch (this.caseIndex) {
            case 0: {
                // The resource is cast to Drawable, so this target only works for loads that
                // deliver a Drawable.
                Drawable d = (Drawable) resource;
                DeviceViewHolder2 holder = this.holder;
                ImageView imageView = holder.screenShot;
                imageView.setImageDrawable(d);
                break;
            }
            case 1: {
                Drawable d = (Drawable) resource;
                DeviceViewHolder2 holder = this.holder;
                ImageView imageView = holder.screenShot;
                imageView.setImageDrawable(d);
                break;
            }
            case 2: {
                Drawable d = (Drawable) resource;
                DeviceViewHolder2 holder = this.holder;
                ImageView imageView = holder.screenShot;
                imageView.setImageDrawable(d);
                break;
            }
            case 3: {
                Drawable d = (Drawable) resource;
                DeviceViewHolder2 holder = this.holder;
                ImageView imageView = holder.screenShot;
                imageView.setImageDrawable(d);
                break;
            }
            // Handles every index other than 0 to 3 with the same assignment to the row's
            // screenShot view.
            default: {
                Drawable d = (Drawable) resource;
                DeviceViewHolder2 holder = this.holder;
                ImageView imageView = holder.screenShot;
                imageView.setImageDrawable(d);
                break;
            }
        }

    }
}
