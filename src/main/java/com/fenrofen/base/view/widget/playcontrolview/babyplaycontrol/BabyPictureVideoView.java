/*
 * A baby-monitor picture-video control that adds nothing to the base constructor it calls with the
 * given name and callback; all its behavior comes from BaseBabyPlayControlView.
 */
package com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol;

import android.content.Context;

import com.fenrofen.base.view.widget.playcontrolview.BaseBabyPlayControlView;

import app.control.view.PlayControlCallback;

public class BabyPictureVideoView extends BaseBabyPlayControlView {

    public static final int DEFAULT_STATE = 0;


    public BabyPictureVideoView(Context context, String name,
                           PlayControlCallback callback) {
        super(context, name, callback);

    }
}
