/*
 * Its four callback bodies are empty and the class is final, so registering it on a MotionLayout
 * adds no behaviour. To react to a transition start, progress change, completion or trigger, use a
 * different listener.
 */
package com.dormelin.weeye.view.activity.device;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * Transition listener that ignores all events.
 */
public final class NoOpMotionListener implements MotionLayout.TransitionListener {

    @Override
    public final void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
    }

    @Override
    public final void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
    }

    @Override
    public final void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
    }

    @Override
    public final void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }
}
