package com.fenrofen.base.view.widget;

import android.transition.Transition;

import logging.Logger2;

/**
 * Logs each transition stage as an error under the tag "wwk", which makes the events show up even
 * when logging is filtered to errors only.
 */
public final class TransitionLogListener implements Transition.TransitionListener {
    @Override
    public void onTransitionCancel(Transition transition) {
        Logger2.logError("wwk", "onTransitionCancel");
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        Logger2.logError("wwk", "onTransitionEnd");
    }

    @Override
    public void onTransitionPause(Transition transition) {
        Logger2.logError("wwk", "onTransitionPause");
    }

    @Override
    public void onTransitionResume(Transition transition) {
        Logger2.logError("wwk", "onTransitionResume");
    }

    @Override
    public void onTransitionStart(Transition transition) {
        Logger2.logError("wwk", "onTransitionStart");
    }
}
