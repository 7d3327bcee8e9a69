/*
 * Play-control button whose constructor passes the context, tag, play mode and callback straight
 * to BasePetPlayControlView, with no fields or overrides of its own beyond that.
 */
package com.fenrofen.base.view.widget.playcontrolview.petplaycontrol;

import android.content.Context;

import com.fenrofen.base.view.widget.playcontrolview.BasePetPlayControlView;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

public class ValviViaSetView extends BasePetPlayControlView {


    public ValviViaSetView(Context context, String tag, PlayMode playMode, PlayControlCallback playControlCallback) {
        super(context,tag,playMode,playControlCallback);
    }

    public final static int DEFAULT_VALUE = 0;

}
