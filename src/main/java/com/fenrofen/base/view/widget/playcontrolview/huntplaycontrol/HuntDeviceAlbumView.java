/*
 * Declares a hunting-camera play-control button that adds nothing beyond its constructor, which
 * passes all four arguments straight to BaseHuntPlayControlView; MODE_DEFAULT is the constant
 * zero.
 */
package com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol;

import android.content.Context;

import com.fenrofen.base.view.widget.playcontrolview.BaseHuntPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

/**
 * @Description:  狩猎相机
 */

public class HuntDeviceAlbumView extends BaseHuntPlayControlView {

    public static final int MODE_DEFAULT = 0;

    public HuntDeviceAlbumView(Context context, String flag, PlayMode mode, PlayControlCallback playControlCallback) {
        super(context, flag, mode, playControlCallback);

    }


}
