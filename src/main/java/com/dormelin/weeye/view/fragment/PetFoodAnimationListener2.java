/*
 * Animator update listener that applies the animator's current Float value as the X and Y scale of
 * one HuntPreviewToolFragmentNew view. Modes 1 and 2 scale mIvFeed and serve as the shrink and
 * grow halves of the feed pulse. Mode 0 and any mode above 2 scale iv_food and also set
 * progress_pet_food from the same value. The animator must produce Float values, or the cast
 * fails.
 */
package com.dormelin.weeye.view.fragment;

import android.animation.ValueAnimator;

public final class PetFoodAnimationListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final HuntPreviewToolFragmentNew fragment;

    public PetFoodAnimationListener2(HuntPreviewToolFragmentNew huntPreviewToolFragmentNew, int i) {
        this.mode = i;
        this.fragment = huntPreviewToolFragmentNew;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                HuntPreviewToolFragmentNew huntPreviewToolFragmentNew = this.fragment;
                huntPreviewToolFragmentNew.iv_food.setScaleX(floatValue);
                huntPreviewToolFragmentNew.iv_food.setScaleY(floatValue);
                // Progress is (1 - value) * 200, truncated to int: a value of 1.0 gives 0, 0.7
                // gives 60, and 0.0 gives 200.
                huntPreviewToolFragmentNew.progress_pet_food.setProgress((int) ((1.0f - floatValue) * 200.0f));
                return;
            case 1:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                HuntPreviewToolFragmentNew huntPreviewToolFragmentNew2 = this.fragment;
                // Both axes get the same value, so the button keeps its proportions while pulsing.
                huntPreviewToolFragmentNew2.mIvFeed.setScaleX(floatValue2);
                huntPreviewToolFragmentNew2.mIvFeed.setScaleY(floatValue2);
                return;
            case 2:
                float floatValue3 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                HuntPreviewToolFragmentNew huntPreviewToolFragmentNew3 = this.fragment;
                huntPreviewToolFragmentNew3.mIvFeed.setScaleX(floatValue3);
                huntPreviewToolFragmentNew3.mIvFeed.setScaleY(floatValue3);
                return;
            default:
                float floatValue4 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                HuntPreviewToolFragmentNew huntPreviewToolFragmentNew4 = this.fragment;
                huntPreviewToolFragmentNew4.iv_food.setScaleX(floatValue4);
                huntPreviewToolFragmentNew4.iv_food.setScaleY(floatValue4);
                // Same formula as mode 0: a value of 0.5 gives progress 100.
                huntPreviewToolFragmentNew4.progress_pet_food.setProgress((int) ((1.0f - floatValue4) * 200.0f));
                return;
        }
    }
}
