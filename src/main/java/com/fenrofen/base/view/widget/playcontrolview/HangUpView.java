/*
 * Hang-up control button. It adds nothing to BasePlayControlView beyond a zero default-state
 * constant and a constructor that passes all four arguments straight through.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

/**
 * 挂断
 *
 */
public class HangUpView extends BasePlayControlView {
    public final static int DEFAULT_STATE = 0;

    public HangUpView(Context context, String tag, PlayMode playMode, PlayControlCallback playBottomViewCallback) {
        super(context, tag, playMode, playBottomViewCallback);
    }
}
