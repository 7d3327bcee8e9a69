/*
 * A baby-monitor playback control that only passes its name and callback to the base constructor;
 * all its behavior comes from BaseBabyPlayControlView.
 */
package com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol;

import android.content.Context;

import com.fenrofen.base.view.widget.playcontrolview.BaseBabyPlayControlView;

import app.control.view.PlayControlCallback;

public class BabyPlayBackView extends BaseBabyPlayControlView {
    public static final int DEFAULT_STATE = 0;

    public BabyPlayBackView(Context context, String name,
                            PlayControlCallback callback) {
        super(context, name, callback);

    }

}
