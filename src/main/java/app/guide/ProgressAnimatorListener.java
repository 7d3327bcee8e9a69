/*
 * Animator listener shared by two custom views, with the final type choosing what each callback
 * does. Types 0 and 1 work on an IndicatorView: type 1 copies the selected indicator color in at
 * start and calls onAnimationFinished on end or cancel. Any other type works on a
 * LockSwitchProgressBar. When that bar's animation ends at full progress, the listener starts a
 * looping switch animator, rescales the bar and passes a status code derived from styleMode and
 * lockStatus to lockStatusListener. Repeat events are ignored for every type.
 */
package app.guide;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fenrofen.base.view.IndicatorView;
import com.fenrofen.base.view.widget.LockSwitchProgressBar;
import com.fenrofen.base.view.widget.OnPageSelectedListener;
import com.fenrofen.base.view.widget.ProgressUpdateListener;

public final class ProgressAnimatorListener implements Animator.AnimatorListener {

    /**
     * Types 0 and 1 expect an IndicatorView and anything else a LockSwitchProgressBar; a
     * mismatched view fails at the cast.
     */
    public final int type;

    public final View view;

    public ProgressAnimatorListener(View viewObj, int i) {
        this.type = i;
        this.view = viewObj;
    }

    @Override
    public void onAnimationStart(Animator animator) {

        switch (this.type) {
            case 0:
                IndicatorView indicatorView = (IndicatorView) this.view;

                if (indicatorView.animateColor) {
                    return;
                }

                return;
            case 1:
                // At start, type 1 loads the selected entry of indicatorColors as the current
                // color, so selectedIndex must be a valid index whenever colors are enabled.
                IndicatorView indicatorView2 = (IndicatorView) this.view;

                if (indicatorView2.useIndicatorColors) {
                    indicatorView2.currentColor = indicatorView2.indicatorColors[indicatorView2.selectedIndex];
                }

                return;
            default:

        }

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                IndicatorView indicatorView = (IndicatorView) this.view;

                // Type 1 finishes the indicator the same way on end and on cancel.
                indicatorView.onAnimationFinished();

                return;

            default:

                // The cast runs on every end event, but only a progress of exactly 100.0 triggers
                // anything; an end below full does nothing.
                LockSwitchProgressBar lockSwitchProgressBar = (LockSwitchProgressBar) this.view;

                // Once the progress is full, start the looping animation and report the resulting lock state.
                if (lockSwitchProgressBar.currentProgress == 100.0d) {
                    // The new animator runs 0 to 100 over 800ms, repeats forever (repeat count -1)
                    // at a linear pace, and sends each frame to ProgressUpdateListener with code
                    // 2. It replaces whatever switchAnimator held before.
                    lockSwitchProgressBar.switchAnimator = ValueAnimator.ofFloat(0.0f, 100.0f);
                    lockSwitchProgressBar.switchAnimator.setDuration(800);
                    lockSwitchProgressBar.switchAnimator.setRepeatCount(-1);
                    lockSwitchProgressBar.switchAnimator.setInterpolator(new LinearInterpolator());
                    lockSwitchProgressBar.switchAnimator.addUpdateListener(new ProgressUpdateListener(lockSwitchProgressBar, 2));
                    lockSwitchProgressBar.switchAnimator.start();
                    // The scale animates from restScale back to 1.0 while the loop runs.
                    lockSwitchProgressBar.animateScale(lockSwitchProgressBar.restScale, 1.0f);
                    int i2 = 1;

                    // In style mode 1, lock status 1 reports 2 and any other status reports 1. In
                    // other modes, status 3 reports 4 and any other status reports 3; for example,
                    // styleMode 2 with lockStatus 3 gives 4.
                    if (lockSwitchProgressBar.styleMode == 1) {

                        i2 = lockSwitchProgressBar.lockStatus != 1 ? 1 : 2;

                    } else {
                        i2 = lockSwitchProgressBar.lockStatus == 3 ? 4 : 3;
                    }
                    OnPageSelectedListener onPageSelectedListener = lockSwitchProgressBar.lockStatusListener;
                    // Reporting is skipped when no listener is set, but the looping animation
                    // still runs.
                    if (onPageSelectedListener != null) {
                        onPageSelectedListener.onPageSelected(i2);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }

        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.type) {
            case 0:
                ((IndicatorView) this.view).getClass();
                return;
            case 1:
                ((IndicatorView) this.view).onAnimationFinished();
                return;
            default:
                return;

        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            default:

        }
    }

}
