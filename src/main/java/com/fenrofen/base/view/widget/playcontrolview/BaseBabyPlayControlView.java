/*
 * Fixes every baby-monitor control to NORMAL mode and the baby play-control layout, so subclasses
 * supply only a context, a features tag and a callback.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import com.velrizo.smarteye.R;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

public abstract class BaseBabyPlayControlView extends BasePlayControlView{

    public BaseBabyPlayControlView(Context context, String featuresTag, PlayControlCallback playControlImp){
        super(context,featuresTag,PlayMode.NORMAL,playControlImp,R.layout.item_baby_play_control);
    }

}
