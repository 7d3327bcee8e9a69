/*
 * A baby-monitor RGB light switch with only a protected no-argument constructor. updateState
 * stores the selection in the tag, sets the enabled state and reapplies a 10 scaled-pixel light
 * font; disableView runs the base invalidate and then calls updateState with both flags false.
 */
package com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseBabyPlayControlView;

import app.control.view.PlayControlCallback;

public class BabyRgbLightSwitchView extends BaseBabyPlayControlView {

    protected BabyRgbLightSwitchView() {
        super(null, null, (PlayControlCallback) null);
    }

    public final void updateState(boolean enable, boolean isSeleted) {

        tvPlayControl.setTag(isSeleted);
        tvPlayControl.setEnabled(enable);
        tvPlayControl.setTextSize(10.0F);
        tvPlayControl.setTextColor(getResources().getColor(R.color.font_new_light));
    }

    public final void disableView() {
        super.invalidate();
        updateState(false, false);
    }
}
