/*
 * Image-load target that sets the loaded object, cast to Drawable, on the activity's
 * screenShotView; each mode does this in the same way.
 */
package com.dormelin.weeye.view.activity.setting;

import android.graphics.drawable.Drawable;

import app.imagetarget.ImageTarget;

public final class RealTimeDrawableCallback extends ImageTarget {
    public final RealTimeDisplayActivity activity;

    public final int mode;

    public RealTimeDrawableCallback(RealTimeDisplayActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onLoaded(Object o) {
        switch (mode) {
            case 0:
                // The cast requires the loader to deliver a Drawable; any other type throws
                // ClassCastException.
                this.activity.screenShotView.setImageDrawable(((Drawable) o));
                break;
            default:
                this.activity.screenShotView.setImageDrawable(((Drawable) o));
        }
    }
}
