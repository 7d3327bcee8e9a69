/*
 * Picture and video control for the lock view that passes context, tag, play mode and callback
 * straight to BaseFeedPlayControlView. It adds no behavior of its own.
 */
package com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol;

import android.content.Context;

import com.fenrofen.base.view.widget.playcontrolview.BaseFeedPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class LockPictureVideoView extends BaseFeedPlayControlView {
    public static final int PICTURE_VIDEO_TYPE = 0;

    public LockPictureVideoView(Context context, String tag, PlayMode playMode, PlayControlCallback callback) {
        super(context, tag, playMode, callback);
    }
}
