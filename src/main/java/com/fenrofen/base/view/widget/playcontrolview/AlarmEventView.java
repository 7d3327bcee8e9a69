/*
 * A play-control button with no behavior of its own; the base class inflates the default layout
 * for its play mode and binds the label.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

public class AlarmEventView  extends BasePlayControlView {

    public final static int DEFAULT_TYPE2=0;

    public AlarmEventView(Context context, String featuresTag, PlayMode viewStyleType, PlayControlCallback playControlImp) {
        super(context,featuresTag,viewStyleType,playControlImp);
    }
}
