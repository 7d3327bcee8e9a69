/*
 * Renders a laser on/off switch for the pet play controls from flags supplied by the caller.
 * updateLaserSwitchState enables or disables the inner text view, keeps the on/off flag in its tag
 * and selects the matching icon and text colour, while the base class handles construction and
 * callbacks.
 */
package com.fenrofen.base.view.widget.playcontrolview.petplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePetPlayControlView;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

public class PetLaserSwitchView extends BasePetPlayControlView{

    public PetLaserSwitchView(Context context, String tag, PlayMode playMode, PlayControlCallback playControlCallback) {
        super(context,tag,playMode,playControlCallback);
    }


    public final void updateLaserSwitchState(boolean isEnbled, boolean isOpen){
        tvPlayControl.setEnabled(isEnbled);
        // the tag keeps the current on/off state
        tvPlayControl.setTag(isOpen);
        // The disabled branch is tested first, so an unavailable laser always shows the greyed
        // icon and translucent text even when isOpen is true. Only an enabled switch tells on
        // (pressed icon, checked colour) apart from off.
        if (!isEnbled){
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,getContext().getResources().getDrawable( R.drawable.ic_laser_unenabled, null), null, null);
            tvPlayControl.setTextColor(getContext().getColor(R.color.font_new_medium_translucent));
        }else {
            if (isOpen){
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,getContext().getResources().getDrawable(R.drawable.ic_laser_pressed, null), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.btm_txt_checked));
            }else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,getContext().getResources().getDrawable(R.drawable.ic_laser, null), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.color_pet_gray));
            }
        }
    }

    public final static int DEFAULT_VALUE = 0;


    // deliberately empty
    @Override
    public final void invalidate() {

    }
}
