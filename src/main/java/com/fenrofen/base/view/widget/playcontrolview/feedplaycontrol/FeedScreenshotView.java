/*
 * Declares the screenshot control of the feed play bar, which only forwards context, playing name,
 * play mode and callback to BaseFeedPlayControlView and adds a zero state constant and a public
 * Context field.
 */
package com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol;

import android.content.Context;

import com.fenrofen.base.view.widget.playcontrolview.BaseFeedPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class FeedScreenshotView extends BaseFeedPlayControlView {
    public static final int INITIAL_STATE = 0;
    public Context hostContext;


    public FeedScreenshotView(Context hostContext, String playingName, PlayMode playMode, PlayControlCallback playControlCallback) {
        super(hostContext, playingName, playMode, playControlCallback);
    }
}
