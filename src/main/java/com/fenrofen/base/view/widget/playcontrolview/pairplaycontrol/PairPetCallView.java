/*
 * Draws the pet-call button of the pair play-control bar. updatePetCallState resets the label, the
 * theme colour list and the icon on every call, then sets the enabled state and opacity from its
 * single flag. disableCall invalidates through the base class before drawing the disabled look. No
 * tag or callback is set, so the button keeps no on/off state of its own.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.Context;
import android.content.res.ColorStateList;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;

import app.util.CommonUtils2;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

/**
 * Pet call button.
 */
public class PairPetCallView extends BasePairPlayControlView {
    public static final int DEFAULT_MODE = 0;


    public PairPetCallView(Context context, String mode, PlayMode fullScreenMode, PlayControlCallback playControlCallback) {
        super(context, mode, fullScreenMode, playControlCallback);
    }

    public final void updatePetCallState(boolean isEnable){
        // A ColorStateList, so the text colour follows the view's enabled and pressed states
        // rather than being set per branch.
        ColorStateList colorStateList = CommonUtils2.getThemeColorState(3, getContext());
        tvPlayControl.setText(getContext().getString(R.string.com_call_pet));
        tvPlayControl.setTextColor(colorStateList);
        // Both branches load the same icon; the style type does not change the look here.
        if (getViewStyleType() == PlayMode.NORMAL) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.btn_pair_pet_call), null, null);
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.btn_pair_pet_call), null, null);
        }

        tvPlayControl.setEnabled(isEnable);
        // Disabled draws at 30% opacity, enabled at full.
        if(!isEnable) {
            tvPlayControl.setAlpha(0.3F);
        }else{
            tvPlayControl.setAlpha(1.0F);
        }
    }

    public final void disableCall(){
        // Base invalidate first, then the disabled redraw.
        super.invalidate();
        updatePetCallState(false);
    }
}
