package com.dormelin.weeye.view.activity.device;

import android.animation.Animator;
import android.view.View;

/**
 * Ends the pair preview's tour tip fade-out (PlaybackActionHandler type 1): once the alpha
 * animation is over, the tip is taken out of the layout, so it is shown again only by the next
 * tour success.
 */
public final class GetDeviceConfigRetry implements Animator.AnimatorListener {
    public final PairPreviewCallback callback;

    public GetDeviceConfigRetry(PairPreviewCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        callback.activity.tv_tour_tip.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
