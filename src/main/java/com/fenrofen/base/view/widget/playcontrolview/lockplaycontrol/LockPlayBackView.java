/*
 * Playback control for the lock view that hands every constructor argument to
 * BaseFeedPlayControlView. It adds no state or behavior.
 */
package com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol;

import android.content.Context;

import com.fenrofen.base.view.widget.playcontrolview.BaseFeedPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class LockPlayBackView extends BaseFeedPlayControlView {
    public static final int PLAYBACK_TYPE = 0;

    public LockPlayBackView(Context context, String tag, PlayMode playMode, PlayControlCallback callback) {
        super(context, tag, playMode, callback);
    }
}
