package com.dormelin.weeye.view.activity.device;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.motion.MotionTransitionListener;

/**
 * Transition listener that ignores all events.
 */
public final class NoOpMotionListener implements MotionTransitionListener {

    @Override
    public final void onTransitionStarted(MotionLayout motionLayout) {
    }

    @Override
    public final void onTransitionCompleted(MotionLayout motionLayout) {
    }

    @Override
    public final void onTransitionTrigger(int triggerId, MotionLayout motionLayout) {
    }
}
