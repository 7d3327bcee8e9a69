/*
 * Finishes panel switches in ControlLiveFragment by hiding views once their animation has ended.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.view.animation.Animation;

public final class PresetAnimationListener implements Animation.AnimationListener {
    public final int type;
    public final ControlLiveFragment fragment;

    public PresetAnimationListener(ControlLiveFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hiding only at the end keeps each view on screen while it animates. Type 0 ends the move
        // into the preset panel and shows its back button; any other type hides the whole cloud
        // control panel.
        switch (this.type) {
            case 0:
                this.fragment.rl_cloud_control_preset.setVisibility(View.GONE);
                this.fragment.tv_cloud_control_back.setVisibility(View.GONE);
                this.fragment.tv_preset_back.setVisibility(View.VISIBLE);
                break;
            default:
                this.fragment.rl_cloud_control.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
