/*
 * Provides a map toggle button whose look changes only through setIconState. Empty final overrides
 * of invalidate, showNormalState and showDisabledState replace the base implementations with
 * no-ops, so those calls leave the button untouched. setIconState keeps selection, tag and icon in
 * step with one boolean.
 */
package com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseHuntPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

/**
 * @Description:  狩猎相机
 */

public class HuntMapView extends BaseHuntPlayControlView {

    public static final int MODE_DEFAULT = 0;


    public HuntMapView(Context context, String flag, PlayMode mode, PlayControlCallback playControlCallback) {
        super(context, flag, mode, playControlCallback);

    }



    @Override
    public final void invalidate() {
    }



    @Override
    public final void showNormalState() {

    }

    @Override
    public final void showDisabledState() {

    }

    public final void setIconState(boolean hasAuth, boolean state) {
        // Every call enables the button, and state alone sets selection, tag and icon;
        // setIconState(false, true) yields an enabled, selected button tagged true that shows
        // ic_map_p.
        tvPlayControl.setEnabled(true);
        tvPlayControl.setSelected(state);
        tvPlayControl.setTag(state);
        if (state) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_map_p, null), null, null);
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_map_n, null), null, null);
        }
    }

}
