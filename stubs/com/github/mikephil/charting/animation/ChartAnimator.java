// Stand-in for MPAndroidChart's ChartAnimator: the x and y phases up to which a chart draws its
// data (1: the whole data). An ObjectAnimator may drive the x phase ("phaseX") from 0 to 1, with
// updateListener redrawing the chart at each step.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {
    /** Redraws the chart; added to the animators that drive the phases. */
    public final ValueAnimator.AnimatorUpdateListener updateListener;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public float getPhaseX() {
        return phaseX;
    }

    /** The share of the entries drawn along x, 0 to 1. */
    public void setPhaseX(float phase) {
        this.phaseX = Math.max(0f, Math.min(1f, phase));
    }

    public float getPhaseY() {
        return phaseY;
    }
}
