/*
 * Declares the watch-plate control of the feed play bar, which keeps all behaviour in
 * BaseFeedPlayControlView, passes its four constructor arguments straight through and adds a zero
 * state constant.
 */
package com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol;

import android.content.Context;

import com.fenrofen.base.view.widget.playcontrolview.BaseFeedPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class FeedWatchPlateView extends BaseFeedPlayControlView {
    public static final int DEFAULT_STATE = 0;

    public FeedWatchPlateView(Context hostContext, String playingName, PlayMode playMode, PlayControlCallback playControlCallback) {
        super(hostContext, playingName, playMode, playControlCallback);
    }
}
