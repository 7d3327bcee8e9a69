// Stand-in for MPAndroidChart's ChartAnimator: the x and y phases up to which a chart draws its
// data, always 1 (the whole data: nothing here animates them).
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    private final float phaseX = 1f;
    private final float phaseY = 1f;

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }
}
