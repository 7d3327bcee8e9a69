package com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol;

import android.content.Context;

import com.fenrofen.base.view.widget.playcontrolview.BaseFeedPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class LockScreenshotView extends BaseFeedPlayControlView {
    public static final int SCREENSHOT_TYPE = 0;

    public LockScreenshotView(Context context, String tag, PlayMode playMode, PlayControlCallback callback) {
        super(context, tag, playMode, callback);
    }
}
