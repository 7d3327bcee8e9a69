/*
 * Hides a panel of PairVideoPreviewActivity when the animation it listens to ends. The mode given
 * at construction picks which panel is hidden. Only onAnimationEnd has any effect, because the
 * start and repeat callbacks do nothing in every mode.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the preset or cloud control panel of PairVideoPreviewActivity when its animation ends.
 */
public final class AnimationEndListener implements Animation.AnimationListener {

    public final int mode;

    // mode=0: landscape preset panel
    // otherwise: cloud control panel
    public final PairVideoPreviewActivity activity;

    public AnimationEndListener(PairVideoPreviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch(mode) {
            case 0:
                break;
            case 1:
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch(mode) {
            case 0:
                break;
            case 1:
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0: {
                activity.cl_preset_land.setVisibility(View.GONE);
                break;
            }
            // Every mode other than 0 lands here. The cloud control panel and its back label are
            // set to GONE, which also frees their layout space, while rl_cloud_control_back is
            // made visible in their place.
            default: {
                PairVideoPreviewActivity act = activity;
                act.rl_cloud_control.setVisibility(View.GONE);
                act.tv_cloud_control_back.setVisibility(View.GONE);
                act.rl_cloud_control_back.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

}
