/*
 * An Animation that fades a swipe-refresh progress drawable by setting its alpha between fromAlpha
 * and toAlpha on every frame. mode picks the layout class the drawable is read from, and target
 * must be an instance of that class or the cast fails.
 */
package com.fenrofen.base.view.widget;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public final class ViewAlphaAnimation extends Animation {

    public final int mode; // 0=MySwipeRefreshLayout, otherwise SwipeRefreshLayout
    public final ViewGroup target;
    public final int fromAlpha;
    public final int toAlpha;

    public ViewAlphaAnimation(ViewGroup target, int fromAlpha, int toAlpha, int mode) {
        this.mode = mode;
        this.target = target;
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        switch (mode) {
            case 0:
                CircularProgressDrawable indicator = ((MySwipeRefreshLayout) target).progressDrawable;
                // The alpha is interpolated linearly. Example: from 0 to 200 at interpolatedTime
                // 0.25 gives 0 + 200*0.25 = 50, and fractions are truncated by the int cast.
                indicator.setAlpha((int) (fromAlpha + ((toAlpha - fromAlpha) * interpolatedTime)));
                break;
            default:
                // This path reads the drawable from SwipeRefreshLayout's o00oO0O field instead of
                // MySwipeRefreshLayout's progressDrawable.
                CircularProgressDrawable indicator2 = ((SwipeRefreshLayout) target).o00oO0O;
                indicator2.setAlpha((int) (fromAlpha + ((toAlpha - fromAlpha) * interpolatedTime)));
                break;
        }
    }
}
