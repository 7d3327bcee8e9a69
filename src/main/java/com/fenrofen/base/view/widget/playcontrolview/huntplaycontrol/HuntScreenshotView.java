/*
 * Declares a hunting-camera screenshot button that adds a public screenshotContext field to
 * BaseHuntPlayControlView; the constructor forwards every argument to the base class without
 * assigning that field.
 */
package com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol;

import android.content.Context;

import com.fenrofen.base.view.widget.playcontrolview.BaseHuntPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

/**
 * @Description:  狩猎相机
 */

public class HuntScreenshotView extends BaseHuntPlayControlView {

    public static final int MODE_DEFAULT = 0;
    public Context screenshotContext;


    public HuntScreenshotView(Context context, String flag, PlayMode mode, PlayControlCallback playControlCallback) {
        super(context, flag, mode, playControlCallback);

    }


}
