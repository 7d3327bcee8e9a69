/*
 * Light-brightness indicator button. It only forwards its constructor arguments to
 * BasePlayControlView and defines a default state constant of zero.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

/**
 * 灯光 亮度指示
 *
 */
public class LightBrightnessView extends BasePlayControlView {
    public final static int DEFAULT_STATE = 0;

    public LightBrightnessView(Context context, String tag, PlayMode playMode, PlayControlCallback playBottomViewCallback) {
        super(context, tag, playMode, playBottomViewCallback);
    }

}
