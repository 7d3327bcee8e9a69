/*
 * Draws a pet bark-alarm toggle button from two flags supplied by the caller, and reuses the base
 * play-control view for layout and callbacks. updateBarkAlarmState sets the inner text view's
 * enabled flag, stores the on/off flag as its tag and picks one of three icon and text-colour
 * pairs.
 */
package com.fenrofen.base.view.widget.playcontrolview.petplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePetPlayControlView;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

public class PetBarkAlarmView extends BasePetPlayControlView{


    public PetBarkAlarmView(Context context, String tag, PlayMode playMode, PlayControlCallback playControlCallback) {
        super(context,tag,playMode,playControlCallback);
    }

    /**
     * Disabled wins over the on/off flag: with isEnbled false the dimmed icon and translucent text
     * are shown whatever isOpen is, so (false, true) looks the same as (false, false).
     */
    public final void updateBarkAlarmState(boolean isEnbled, boolean isOpen){
        tvPlayControl.setEnabled(isEnbled);
        // the tag keeps the current on/off state
        tvPlayControl.setTag(isOpen);
        if (isEnbled){
            if (!isOpen){
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.ic_pet_bark_n), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.color_pet_gray));
            }else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable( R.drawable.ic_pet_bark_p), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.btm_txt_checked));
            }
        }else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.ic_pet_bark_d), null, null);
            tvPlayControl.setTextColor(getContext().getColor(R.color.font_new_medium_translucent));
        }
    }

    public final static int DEFAULT_VALUE = 0;


    // deliberately empty
    @Override
    public final void invalidate() {

    }
}
