/*
 * Builds a short press-style shrink animation for views, scaling down about the view's centre.
 */
package com.fenrofen.base.util;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

public class AnimationUtils {

    public static AnimationSet getScaleAnimation() {
        return getScaleAnimation(0.97F);
    }

    public static AnimationSet getScaleAnimation(float scale) {
        AnimationSet animationSet = new AnimationSet(true);
        // Scales both axes from full size down to the given factor around the centre. The default
        // of 0.97 shrinks the view by 3% over 100 ms, with no repeat.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0F, scale, 1.0F, scale, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setDuration(100L);
        scaleAnimation.setRepeatCount(0);
        animationSet.addAnimation(scaleAnimation);
        return animationSet;
    }
}
