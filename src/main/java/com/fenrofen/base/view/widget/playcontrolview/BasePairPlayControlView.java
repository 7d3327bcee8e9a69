/*
 * Pair-style control base with two entry points: one inflates the pair play-control layout, the
 * other any layout the caller names.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import com.velrizo.smarteye.R;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

public abstract  class BasePairPlayControlView extends BasePlayControlView{
    public BasePairPlayControlView(Context context, String featuresTag,  PlayMode viewStyleType, PlayControlCallback playControlImp) {
        super(context,featuresTag,viewStyleType,playControlImp, R.layout.item_pair_play_control);
    }

    /**
     * A non-negative layoutId is inflated as given; a negative one makes the base class pick the
     * layout from the play mode.
     */
    public BasePairPlayControlView(Context context, String featuresTag, PlayMode viewStyleType, PlayControlCallback playControlImp, int layoutId) {
        super(context,featuresTag,viewStyleType,playControlImp, layoutId);
    }
}
