/*
 * Logs each of the five Transition lifecycle callbacks through FileLogger.logError under the tag
 * "wwk", with the callback's name as the message. It changes nothing about the transition itself.
 */
package com.fenrofen.base.view.widget;

import android.transition.Transition;

import app.device.FileLogger;

public final class TransitionLogListener implements Transition.TransitionListener {
    @Override
    public void onTransitionCancel(Transition transition) {
        // Every event, including a normal start and end, is logged at error level under the same
        // tag.
        FileLogger.logError("wwk", "onTransitionCancel");
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        FileLogger.logError("wwk", "onTransitionEnd");
    }

    @Override
    public void onTransitionPause(Transition transition) {
        FileLogger.logError("wwk", "onTransitionPause");
    }

    @Override
    public void onTransitionResume(Transition transition) {
        FileLogger.logError("wwk", "onTransitionResume");
    }

    @Override
    public void onTransitionStart(Transition transition) {
        FileLogger.logError("wwk", "onTransitionStart");
    }
}
