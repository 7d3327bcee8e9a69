/*
 * Drives a doorbell-style intercom button whose look follows the talking flag. Callers store the
 * flag with setTalk, and showNormalState then rebuilds the enabled view from it through
 * updateIntercomState. That method reports each change to the play-control callback before it
 * swaps the icon.
 */
package com.fenrofen.base.view.widget.playcontrolview.petplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePetPlayControlView;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

public class PetBellIntercomView extends BasePetPlayControlView {

    /**
     * Only showNormalState reads this, so changing it does not redraw the button until that method
     * or updateIntercomState runs.
     */
    public boolean talking;

    public PetBellIntercomView(Context context,String tag, PlayMode playMode, PlayControlCallback callback){
        super(context,tag,playMode,callback);
    }

    @Override
    public final void showNormalState() {
        updateIntercomState(true,talking);
    }

    public final void updateIntercomState(boolean isEnbled , boolean isOpen){
        tvPlayControl.setTag(isOpen);
        tvPlayControl.setEnabled(isEnbled);
        // The callback is skipped when none is attached, and the icon still updates. Unlike the
        // alarm toggles, this method leaves the text colour unchanged.
        if (getPlayControlImp() != null){
            getPlayControlImp().onStateChanged(isEnbled,isOpen);
        }
        if (!isEnbled){
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_intercom_unenabled, null),null,null);
        }else if(isOpen){
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_intercom_pressed, null),null,null);
        }else{
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_intercom, null),null,null);
        }
    }

    public final static int DEFAULT_VALUE = 0;



    public void setTalk(boolean talking) {
        this.talking = talking;
    }



}
