package com.fenrofen.base.view.widget;

import android.animation.ValueAnimator;

/**
 * Animator listener for LockSwitchProgressBar; type 0 drives currentProgress, type 1 the view
 * scale and any other value the start angle. The animated value must be a Float.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    
    public final LockSwitchProgressBar progressBar;
    public final int type;

    public ProgressUpdateListener(LockSwitchProgressBar target, int type) {
        this.type = type;
        this.progressBar = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator anim) {
        switch (this.type) {
            case 0: {
                double progress = (Float)anim.getAnimatedValue();
                LockSwitchProgressBar this$0 = this.progressBar;
                this$0.currentProgress = progress;
                this$0.postInvalidate();
                return;
            }
            case 1: {
                float scale = (Float)anim.getAnimatedValue();
                LockSwitchProgressBar progressBar = this.progressBar;
                progressBar.restScale = scale;
                progressBar.setScaleX(progressBar.restScale);
                progressBar.setScaleY(progressBar.restScale);
                return;
            }
            default: {
                // percentage mapped to an angle starting at the top
                double progress = ((Float)anim.getAnimatedValue() / 100.0 * 360.0 - 90.0 );
                LockSwitchProgressBar progressBar = this.progressBar;
                progressBar.startAngle = progress;
                progressBar.postInvalidate();
            }
        }

    }
}
