/*
 * Builds an icon-only intercom button for the pet food screen and hands the fragment to the base
 * class as its play-control callback, with a fixed tag and normal play mode. Long-press and touch
 * events on the inner text view go to their own listeners, which each receive this view.
 */
package com.fenrofen.base.view.widget.playcontrolview.petplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePetPlayControlView;
import com.dormelin.weeye.view.adapter.TouchDispatchListener;
import com.dormelin.weeye.view.fragment.PetFoodFragment;

import app.intercom.playcontrol.IntercomLongClickListener;

import app.control.view.PlayMode;

public class PetIntercomView extends BasePetPlayControlView {

    public PetIntercomView(Context context,PetFoodFragment fragment){
        super(context,"IntercomView",PlayMode.NORMAL,fragment);
        tvPlayControl.setCompoundDrawablePadding(0);
        // Zero padding and zero text size leave only the drawable visible, so the button shows no
        // label.
        tvPlayControl.setTextSize(0);
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.img_pet_img_intercom, null),null,null);
        tvPlayControl.setOnLongClickListener(new IntercomLongClickListener(this,3));
        tvPlayControl.setOnTouchListener(new TouchDispatchListener(this,7));
    }

    public void setInVoiceTalking(boolean isTalking){

    }


    public final static int DEFAULT_VALUE = 0;

}
