/*
 * Declares a hunting-camera intercom button whose only addition to BaseHuntPlayControlView is a
 * public inVoiceTalking flag, writable directly or through setInVoiceTalking; the constructor
 * forwards every argument to the base class.
 */
package com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol;

import android.content.Context;

import com.fenrofen.base.view.widget.playcontrolview.BaseHuntPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

/**
 * @Description:  狩猎相机
 */

public class HuntIntercomView extends BaseHuntPlayControlView {

    public static final int MODE_DEFAULT = 0;
    public boolean inVoiceTalking;


    public HuntIntercomView(Context context, String flag, PlayMode mode, PlayControlCallback playControlCallback) {
        super(context, flag, mode, playControlCallback);

    }

    public void setInVoiceTalking(boolean b) {
        inVoiceTalking = b;
    }


}
