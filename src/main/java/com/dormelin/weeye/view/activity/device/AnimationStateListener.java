/*
 * Animator listener tagged with an int code. Each of its four callbacks only reads code into a
 * local, so start, end, cancel and repeat events change no state and produce no output here.
 */
package com.dormelin.weeye.view.activity.device;

import android.animation.Animator;

public final class AnimationStateListener implements Animator.AnimatorListener {
    public AnimationStateListener(int code) {
        this.code = code;
    }

    /**
     * Set once in the constructor. It is the only data the listener carries, and no callback acts
     * on its value.
     */
    public final int code;

    /**
     * Like the other three callbacks, this one neither stops nor changes the animator it receives.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        int value = code;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int value = code;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        int value = code;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int value = code;
    }

    private final void noopAnimatorA(Animator animator) {
    }

    private final void noopAnimatorB(Animator animator) {
    }

    private final void noopAnimatorC(Animator animator) {
    }

    private final void noopAnimatorD(Animator animator) {
    }

    private final void noopAnimatorE(Animator animator) {
    }

    private final void noopAnimatorF(Animator animator) {
    }

    private final void noopAnimatorG(Animator animator) {
    }

    private final void noopAnimatorH(Animator animator) {
    }

    private final void noopAnimatorI(Animator animator) {
    }

    private final void noopAnimatorJ(Animator animator) {
    }

    private final void noopAnimatorK(Animator animator) {
    }

    private final void noopAnimatorL(Animator animator) {
    }

    private final void noopAnimatorM(Animator animator) {
    }

    private final void noopAnimatorN(Animator animator) {
    }

    private final void noopAnimatorO(Animator animator) {
    }

    private final void noopAnimatorP(Animator animator) {
    }

    private final void noopAnimatorQ(Animator animator) {
    }

    private final void noopAnimatorR(Animator animator) {
    }

    private final void noopAnimatorS(Animator animator) {
    }

    private final void noopAnimatorT(Animator animator) {
    }
}
