/*
 * Declares the intercom control of the feed play bar, whose constructor passes context, playing
 * name, play mode and callback to BaseFeedPlayControlView, and which adds a zero state constant
 * and a voice-talking setter taking a flag.
 */
package com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol;

import android.content.Context;

import com.fenrofen.base.view.widget.playcontrolview.BaseFeedPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class FeedIntercomView extends BaseFeedPlayControlView {
    public static final int DEFAULT_STATE = 0;


    public FeedIntercomView(Context hostContext, String playingName, PlayMode playMode, PlayControlCallback playControlCallback) {
        super(hostContext, playingName, playMode, playControlCallback);
    }


    public void setInVoiceTalking(boolean isVoiceTalking) {

    }
}
