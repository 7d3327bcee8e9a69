/*
 * Hunt-style control base that passes the caller's play mode through but always inflates the hunt
 * layout, so the base class's mode-based layout choice is skipped.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import com.velrizo.smarteye.R;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

public abstract class BaseHuntPlayControlView extends BasePlayControlView{


    public BaseHuntPlayControlView(Context context, String featuresTag, PlayMode viewStyleType, PlayControlCallback playControlImp) {
        super(context,featuresTag,viewStyleType,playControlImp, R.layout.item_hunt_play_control);
    }
}
