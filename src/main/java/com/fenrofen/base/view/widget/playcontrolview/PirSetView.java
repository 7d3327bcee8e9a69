/*
 * Settings control that only forwards its construction arguments to the base view; it defines no
 * state handling or appearance of its own.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

public class PirSetView extends BasePlayControlView {


    public static final int DEFAULT_STATE = 0;

    public PirSetView(Context context, String id, PlayMode style, PlayControlCallback callback) {
        super(context, id, style, callback);
    }

}
