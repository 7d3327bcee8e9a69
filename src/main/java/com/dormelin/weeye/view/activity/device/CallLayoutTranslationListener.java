/*
 * Animator update listener that slides the call layout vertically, using each frame's animated
 * value as its Y translation.
 */
package com.dormelin.weeye.view.activity.device;

import android.animation.ValueAnimator;

public final class CallLayoutTranslationListener implements ValueAnimator.AnimatorUpdateListener {

    public final ZaldaVoActivity activity;

    public CallLayoutTranslationListener(ZaldaVoActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationUpdate(ValueAnimator it) {
        ZaldaVoActivity zaldaVoActivity = this.activity;
        Object animatedValue = it.getAnimatedValue();
        // The animator must produce Float values; any other type fails this cast.
        zaldaVoActivity.layoutCallCall.setTranslationY(((Float) animatedValue).floatValue());
    }
}
