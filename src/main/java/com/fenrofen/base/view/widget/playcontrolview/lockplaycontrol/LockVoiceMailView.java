/*
 * Voice-mail control that uses the parent's layout and only adds a way to enable or disable the
 * button. resetState runs the parent's invalidate and then disables it.
 */
package com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol;

import android.content.Context;

import com.fenrofen.base.view.widget.playcontrolview.BaseFeedPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class LockVoiceMailView extends BaseFeedPlayControlView {
    public static final int VOICE_MAIL_TYPE = 0;

    public LockVoiceMailView(Context context, String tag, PlayMode playMode, PlayControlCallback callback) {
        super(context, tag, playMode, callback);
    }

    public final void resetState() {
        super.invalidate();
        setPetCallView(false);
    }

    /**
     * Only toggles enabled. The icon and text stay as the parent set them.
     */
    public void setPetCallView(boolean enable) {
        tvPlayControl.setEnabled(enable);
    }
}
