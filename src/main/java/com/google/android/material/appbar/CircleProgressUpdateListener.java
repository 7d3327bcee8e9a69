package com.google.android.material.appbar;

import android.animation.ValueAnimator;

/**
 * Progress animation step of the two circle progress views: kind 4 serves
 * {@link com.fenrofen.base.view.widget.CircleProgressView}, kind 11
 * {@link com.fenrofen.base.view.CircleProgressView}. Each step stores the animated progress
 * (0 to 100) and the matching sweep of the half circle, then redraws.
 */
public final class CircleProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public CircleProgressUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        if (kind == 4) {
            com.fenrofen.base.view.widget.CircleProgressView view = (com.fenrofen.base.view.widget.CircleProgressView) target;
            view.progress = value;
            view.sweepAngle = value * 180f / 100f;
            view.invalidate();
        } else if (kind == 11) {
            com.fenrofen.base.view.CircleProgressView view = (com.fenrofen.base.view.CircleProgressView) target;
            view.animatedProgress = value;
            view.sweepAngle = value * 180f / 100f;
            view.invalidate();
        }
    }
}
