/*
 * Reacts to the end of a cloud control animation in a live fragment by switching which of the
 * fragment's panels are visible, with the kind fixed at construction picking the switch. Kind 0
 * hides the preset panel and the back text and shows the back panel. Any other kind hides the
 * whole cloud control layout. The start and repeat callbacks change nothing.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.view.animation.Animation;

public final class CloudControlAnimListener implements Animation.AnimationListener {
    public final int kind;
    public final LiveFragment fragment;

    public CloudControlAnimListener(LiveFragment liveFragment, int i) {
        this.kind = i;
        this.fragment = liveFragment;
    }

    private final void onBackAnimEnd(Animation animation) {
    }

    private final void onBackAnimStart(Animation animation) {
    }

    private final void onPresetAnimEnd(Animation animation) {
    }

    private final void onPresetAnimStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0:
                this.fragment.rl_cloud_control_preset.setVisibility(View.GONE);
                this.fragment.tv_cloud_control_back.setVisibility(View.GONE);
                this.fragment.rl_cloud_control_back.setVisibility(View.VISIBLE);
                return;
            default:
                this.fragment.rl_cloud_control.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int i = this.kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int i = this.kind;
    }
}
