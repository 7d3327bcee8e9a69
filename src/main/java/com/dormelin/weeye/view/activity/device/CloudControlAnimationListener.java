/*
 * Hides the cloud control layout of one of three play activities once its animation finishes, with
 * the type choosing the activity that the held BaseActivity is cast to. Start and repeat events do
 * nothing.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;
import android.view.animation.Animation;

import com.fenrofen.base.base.activity.BaseActivity;

/**
 * Hides the cloud control layout of the activity when its animation ends.
 */
public final class CloudControlAnimationListener implements Animation.AnimationListener {
    /**
     * 0 means CameraPlayActivity, 1 MultiVideoActivity and any other value
     * SingleVideoPlayActivity; the cast happens only at animation end, so a mismatch surfaces
     * there as a ClassCastException.
     */
    public final int type;
    public final BaseActivity activity;

    public CloudControlAnimationListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override public final void onAnimationEnd(Animation animation) {
        switch (type) {
            // Setting GONE only after the animation lets it play on a visible layout, and then
            // removes the layout from the view arrangement.
            case 0: ((CameraPlayActivity) activity).rl_cloud_control.setVisibility(View.GONE);
                    return;
            case 1: ((MultiVideoActivity) activity).rl_cloud_control.setVisibility(View.GONE);
                    return;
            default: ((SingleVideoPlayActivity) activity).rl_cloud_control.setVisibility(View.GONE);
                    return;
        }
    }

    @Override public final void onAnimationRepeat(Animation animation) {
        switch (type) {
                default:
                        return;
        }
    }

    @Override public final void onAnimationStart(Animation animation) {
        switch (type) {
                default:
                        return;
        }
    }
}
