/*
 * Draws a button that switches between split-screen and combined views. refreshView chooses the
 * label and the icon from isBreakView and the opacity from enabled. reset invalidates the view and
 * redraws the button dimmed, using the given view mode.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;

import app.util.CommonUtils2;

public class SplitScreenView  extends BasePairPlayControlView {


    protected SplitScreenView() {
        super(null, null, null, null);
    }

    public final void refreshView(boolean enabled, boolean isBreakView) {
        int resource = 0;
        // isBreakView true shows the device_splice label with btn_pair_split. false shows the
        // device_splitscreen label with btn_pair_combine.
        if (isBreakView){
            this.tvPlayControl.setText(this.getContext().getString(R.string.device_splice));
            resource = R.drawable.btn_pair_split;
        }else {
            this.tvPlayControl.setText(this.getContext().getString(R.string.device_splitscreen));
            resource = R.drawable.btn_pair_combine;
        }
        ColorStateList colorStateList = CommonUtils2.getThemeColorState(3, this.getContext());
        this.tvPlayControl.setTextColor(colorStateList);
        Drawable drawable = this.getContext().getResources().getDrawable(resource, null);
        this.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        // enabled changes only the opacity: 0.3 when false and 1.0 when true. The label and icon
        // depend on isBreakView alone.
        if (!enabled) {
            this.tvPlayControl.setAlpha(0.3f);
        } else {
            this.tvPlayControl.setAlpha(1.0f);
        }

    }

    public final void reset(boolean isBreakView) {
        super.invalidate();
        this.refreshView(false, isBreakView);
    }


}
