// Stand-in for MPAndroidChart's ChartAnimator: the x and y phases (0 to 1) that a chart's data is
// drawn to, animated on request.
package com.github.mikephil.charting.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener listener;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public float getPhaseX() {
        return phaseX;
    }

    public void setPhaseX(float phase) {
        this.phaseX = Math.max(0f, Math.min(1f, phase));
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseY(float phase) {
        this.phaseY = Math.max(0f, Math.min(1f, phase));
    }

    public void animateX(int durationMillis) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phaseX", 0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(listener);
        animator.start();
    }

    public void animateY(int durationMillis) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(listener);
        animator.start();
    }
}
