// Stand-in for MPAndroidChart's Easing: the timing curves for the chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    /** A timing curve: the progress of the animation at a share of its time. */
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Progress in step with time. */
    public static final EasingFunction Linear = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };
}
