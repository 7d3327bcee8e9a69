/*
 * Draws the pair play-control button labelled with the prefabrication point string.
 * updatePrefabState resets the label, the theme colour list and the icon on each call, then sets
 * the enabled state and either 30% or full opacity. disableState invalidates through the base
 * class first and then draws the disabled look. The look depends only on the enable flag passed
 * in.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.Context;
import android.content.res.ColorStateList;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;

import app.util.CommonUtils2;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class PairPrefabricationPointView extends BasePairPlayControlView {
    public boolean checked = false;

    public PairPrefabricationPointView(Context context, String mode, PlayMode fullScreenMode, PlayControlCallback playControlCallback) {
        super(context, mode, fullScreenMode, playControlCallback);
    }

    public final void updatePrefabState(boolean isEnable){
        Context context = getContext();
        // A ColorStateList, so the text colour follows the view's enabled and pressed states.
        ColorStateList colorStateList = CommonUtils2.getThemeColorState(3, context);
        tvPlayControl.setText(getContext().getString(R.string.com_pair_device_prefabrication_point));
        tvPlayControl.setTextColor(colorStateList);
        // Both branches load the same icon.
        if (getViewStyleType() == PlayMode.NORMAL) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.btn_pair_prefabrication_point_w), null, null);
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.btn_pair_prefabrication_point_w), null, null);
        }
        tvPlayControl.setEnabled(isEnable);
        // Disabled draws at 30% opacity, enabled at full.
        if(!isEnable) {
            tvPlayControl.setAlpha(0.3F);
        }else{
            tvPlayControl.setAlpha(1.0F);
        }
    }

    public final void disableState(){
        super.invalidate();
        updatePrefabState(false);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
