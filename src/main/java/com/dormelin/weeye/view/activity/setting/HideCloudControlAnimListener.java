/*
 * Hides the cloud control panel of RoiActivity once the animation it listens to has ended; start
 * and repeat events do nothing.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.view.animation.Animation;

public final class HideCloudControlAnimListener implements Animation.AnimationListener {
 
	public final RoiActivity activity;

    public HideCloudControlAnimListener(RoiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    	// GONE, unlike INVISIBLE, also frees the panel's layout space.
    	activity.rl_cloud_control.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }
}
