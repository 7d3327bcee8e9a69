/*
 * Cloud playback control that passes its construction arguments straight to the base view and adds
 * no behaviour of its own.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

public class PlayBackCloudView extends BasePlayControlView {


    public static final int DEFAULT_STATE = 0;

    public PlayBackCloudView(Context context, String id, PlayMode style, PlayControlCallback callback) {
        super(context, id, style, callback);
    }

}
