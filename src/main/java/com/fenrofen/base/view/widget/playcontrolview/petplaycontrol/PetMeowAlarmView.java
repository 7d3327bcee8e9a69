/*
 * Shows a pet meow-alarm toggle whose appearance comes entirely from updateMeowAlarmState. Each
 * call writes the enabled flag and the on/off tag onto the inner text view, then picks an icon and
 * colour, so the button reflects only the last pair passed in.
 */
package com.fenrofen.base.view.widget.playcontrolview.petplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePetPlayControlView;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

public class PetMeowAlarmView extends BasePetPlayControlView {

    public PetMeowAlarmView(Context context, String tag, PlayMode playMode, PlayControlCallback playControlCallback) {
        super(context,tag,playMode,playControlCallback);
    }

    public final void updateMeowAlarmState(boolean isEnbled, boolean isOpen){
        tvPlayControl.setEnabled(isEnbled);
        // the tag keeps the current on/off state
        tvPlayControl.setTag(isOpen);
        // There are three outcomes: enabled and off gives the normal icon in grey, enabled and on
        // gives the pressed icon in the checked colour, and disabled gives the dimmed icon with
        // translucent text regardless of isOpen.
        if (isEnbled){
            if (!isOpen){
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.ic_pet_meow_n), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.color_pet_gray));
            }else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable( R.drawable.ic_pet_meow_p), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.btm_txt_checked));
            }
        }else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.ic_pet_meow_d), null, null);
            tvPlayControl.setTextColor(getContext().getColor(R.color.font_new_medium_translucent));
        }
    }

    public final static int DEFAULT_VALUE = 0;


    // deliberately empty
    @Override
    public final void invalidate() {

    }
}
