/*
 * Sets a view to GONE when an animation finishes, so the view disappears once its animation has
 * played. The animType value picks a switch branch in each callback. In every branch the end
 * callback hides the view, and the start and repeat callbacks do nothing.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the given view once its animation ends.
 */
public final class HideOnAnimationEndListener implements Animation.AnimationListener {

    /**
     * Selects a switch branch in each callback; 0, 1 and any other value all give the same
     * behavior.
     */
    public final int animType;
    public final View view;

    public HideOnAnimationEndListener(View view, int animType) {
        this.animType = animType;
        this.view = view;
    }

    private void ignoreFirstStart(Animation animation) {
    }

    private void ignoreSecondStart(Animation animation) {
    }

    private void ignoreThirdStart(Animation animation) {
    }

    private void ignoreFirstRepeat(Animation animation) {
    }

    private void ignoreSecondRepeat(Animation animation) {
    }

    private void ignoreThirdRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (animType) {
            case 0: {
                // GONE rather than INVISIBLE, so the view also gives up its space in the layout.
                view.setVisibility(View.GONE);
                break;
            }
            case 1: {
                view.setVisibility(View.GONE);
                break;
            }
            default: {
                view.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (animType) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Start does no work, so the view stays visible for the whole animation and is hidden only
        // when it ends.
        switch (animType) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
            default: {
                break;
            }
        }
    }
}
