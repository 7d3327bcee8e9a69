/*
 * Drives scale animations in PreviewToolFragment from the animator's current float value. Mode 0
 * and the default scale iv_food and move progress_pet_food the opposite way. Modes 1 and 2 scale
 * the feed icon: iv_feed_l_feed for feed devices, mIvFeed otherwise.
 */
package com.dormelin.weeye.view.fragment;

import android.animation.ValueAnimator;

// Scale animation listener for PreviewToolFragment; mode picks the animated views.
public final class PreviewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final PreviewToolFragment fragment;

    public PreviewAnimationListener(PreviewToolFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (mode) {
            case 0:
                // The animated value must be a Float, as from ValueAnimator.ofFloat; any other
                // type throws ClassCastException.
                float scale0 = (Float) animation.getAnimatedValue();
                fragment.iv_food.setScaleX(scale0);
                fragment.iv_food.setScaleY(scale0);
                // Progress rises as the icon shrinks: scale 1 gives 0, scale 0.5 gives 100, and
                // scale 0 gives 200.
                fragment.progress_pet_food.setProgress((int) (200 * (1 - scale0)));
                break;
            case 1:
                float scale1 = (Float) animation.getAnimatedValue();
                // isFeedDevice is read on every frame, so each frame scales the view that matches
                // its current value.
                if (fragment.isFeedDevice) {
                    fragment.iv_feed_l_feed.setScaleX(scale1);
                    fragment.iv_feed_l_feed.setScaleY(scale1);
                } else {
                    fragment.mIvFeed.setScaleX(scale1);
                    fragment.mIvFeed.setScaleY(scale1);
                }
                break;
            case 2:
                float scale2 = (Float) animation.getAnimatedValue();
                if (fragment.isFeedDevice) {
                    fragment.iv_feed_l_feed.setScaleX(scale2);
                    fragment.iv_feed_l_feed.setScaleY(scale2);
                } else {
                    fragment.mIvFeed.setScaleX(scale2);
                    fragment.mIvFeed.setScaleY(scale2);
                }
                break;
            default:
                float scale3 = (Float) animation.getAnimatedValue();
                fragment.iv_food.setScaleX(scale3);
                fragment.iv_food.setScaleY(scale3);
                fragment.progress_pet_food.setProgress((int) (200 * (1 - scale3)));
                break;
        }
    }
}
