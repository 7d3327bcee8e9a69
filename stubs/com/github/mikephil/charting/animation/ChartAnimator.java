// Stand-in for MPAndroidChart's ChartAnimator: the x and y phases (0 to 1) up to which a chart
// draws its data; an ObjectAnimator on "phaseX"/"phaseY" animates them.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    private float phaseX = 1f;
    private float phaseY = 1f;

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
}
