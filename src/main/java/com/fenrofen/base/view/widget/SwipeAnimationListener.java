/*
 * Reacts to the end of the refresh circle's animations in MySwipeRefreshLayout. Start and repeat
 * events do nothing for any action value.
 */
package com.fenrofen.base.view.widget;

import android.view.animation.Animation;

public final class SwipeAnimationListener implements Animation.AnimationListener {
    public final int action;
    public final MySwipeRefreshLayout layout;

    public SwipeAnimationListener(MySwipeRefreshLayout layout, int action) {
        this.action = action;
        this.layout = layout;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (action) {
            case 0:
                // For action 0, if the layout is still refreshing, the spinner is made fully
                // opaque (alpha 255), started, and the circle's top is recorded as the current
                // offset. Otherwise the layout is reset.
                if (layout.refreshing) {
                    layout.progressDrawable.setAlpha(255);
                    layout.progressDrawable.start();
                    layout.currentTargetOffsetTop = layout.circleView.getTop();
                } else {
                    layout.reset();
                }
                break;
            // Any other action follows with the scale-down animation and passes no listener.
            default:
                layout.getClass();
                layout.startScaleDownAnimation(null);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (action) {
            case 0:
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (action) {
            case 0:
                break;
        }
    }
}
