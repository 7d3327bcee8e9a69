/*
 * Applies a running animator's value to views on the pet-food screen, chosen by field: 0 and 1
 * scale the feed button and set the progress ring, 2 sets the ring's stroke width, and any other
 * value scales the feed icon. The animator's value must be a Float, since each branch casts it.
 */
package com.dormelin.weeye.view.fragment;

import android.animation.ValueAnimator;

public final class PetFoodAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final PetFoodFragment fragment;
    public final int field;

    public PetFoodAnimationListener(PetFoodFragment fr, int field) {
        this.field = field;
        this.fragment = fr;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.field) {
            case 0: {
                float mScale = (float) animation.getAnimatedValue();
                this.fragment.feedButton.setScaleX(mScale);
                this.fragment.feedButton.setScaleY(mScale);

                // Progress runs opposite to scale and is truncated to an int: scale 1.0 gives 0,
                // 0.75 gives (1 - 0.75) * 200 = 50, and 0.5 gives 100.
                float mStrokeWidthScale = 1.0f - mScale;
                this.fragment.foodProgressBar.setProgress((int) (mStrokeWidthScale * 200));
                return;
            }
            case 1: {
                float mScale = (float) animation.getAnimatedValue();
                this.fragment.feedButton.setScaleX(mScale);
                this.fragment.feedButton.setScaleY(mScale);

                float mStrokeWidthScale = 1.0f - mScale;
                this.fragment.foodProgressBar.setProgress((int) (mStrokeWidthScale * 200));
                return;
            }
            case 2: {
                float mStrokeWidthScale = (float) animation.getAnimatedValue();
                // The value scales the fragment's base stroke width; for example 0.5 with
                // progressStrokeWidth 10 gives 5.
                this.fragment.foodProgressBar.setmStrokeWidthScale(mStrokeWidthScale * fragment.progressStrokeWidth);
                return;
            }
            case 3: {
                float mScale = (float) animation.getAnimatedValue();
                this.fragment.feedIconView.setScaleX(mScale);
                this.fragment.feedIconView.setScaleY(mScale);
                return;
            }
            default: {
                float mScale = (float) animation.getAnimatedValue();
                this.fragment.feedIconView.setScaleX(mScale);
                this.fragment.feedIconView.setScaleY(mScale);
                return;
            }
        }
    }
}
