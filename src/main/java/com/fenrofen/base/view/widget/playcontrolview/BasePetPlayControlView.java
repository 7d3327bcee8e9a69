/*
 * Pet-style control base that always inflates the pet layout and exposes direct setters for the
 * label's enabled flag and text.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import com.velrizo.smarteye.R;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

public abstract  class BasePetPlayControlView extends BasePlayControlView{


    public BasePetPlayControlView(Context context, String featuresTag,  PlayMode viewStyleType, PlayControlCallback playControlImp) {
        super(context,featuresTag,viewStyleType,playControlImp, R.layout.item_pet_play_control);
    }

    public void setTvEnabled(boolean isEnabled){
        tvPlayControl.setEnabled(isEnabled);
    }

    /**
     * Sets only the text; drawables and colors set elsewhere stay as they are.
     */
    public void setTvText(CharSequence cs){
        tvPlayControl.setText(cs);
    }
}
