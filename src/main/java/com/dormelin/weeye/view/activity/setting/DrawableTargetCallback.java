/*
 * Receives a loaded image as a Drawable and puts it on the view held in target, choosing the view
 * by mode. Modes 0 and 1 both show it in a PrivacyAreaActivity's screenShot, and any other mode
 * sets it as the left compound drawable of a TextView, so target must match the mode or the cast
 * throws.
 */
package com.dormelin.weeye.view.activity.setting;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.widget.TextView;

import app.imagetarget.ImageTarget;

public final class DrawableTargetCallback extends ImageTarget {

    public final int mode;

    public final KeyEvent.Callback target;

    public DrawableTargetCallback(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onLoaded(Object drawable) {
        switch (mode) {
            case 0:
                Drawable bitmap = (Drawable)drawable;
                ((PrivacyAreaActivity)target).screenShot.setImageDrawable(bitmap);
                return;
            case 1:
                bitmap = (Drawable)drawable;
                ((PrivacyAreaActivity)target).screenShot.setImageDrawable(bitmap);
                return;
            default:
                Drawable drawable1 = (Drawable) drawable;
                // setCompoundDrawables draws nothing without bounds, so the minimum size is set
                // first.
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                TextView tv = (TextView) target;
                tv.setCompoundDrawables(drawable1, null, null, null);
                return;
        }
    }
}
