/*
 * Draws a zoom-control button whose highlight follows the zoomShown flag. setZoomControlShow only
 * stores the flag. refreshView then applies the label, the enabled state and the opacity, and
 * finally chooses a highlighted or plain colour and icon from the flag. Call refreshView after
 * changing the flag, or the button will not change.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.Context;
import android.content.res.ColorStateList;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;

import app.util.CommonUtils2;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class PairZoomControlView  extends BasePairPlayControlView {
    public boolean zoomShown;
    public static final int DEFAULT_VALUE = 0;

    public PairZoomControlView(Context context, String tag, PlayMode viewType, PlayControlCallback playControlCallback) {
        super(context, tag, viewType, playControlCallback);
    }
    public final void refreshView(boolean enabled) {
        ColorStateList colorStateList = CommonUtils2.getThemeColorState(3, this.getContext());
        this.tvPlayControl.setText(this.getContext().getString(R.string.device_setting_zoom));
        this.tvPlayControl.setTextColor(colorStateList);
        this.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, this.getContext().getResources().getDrawable(R.drawable.btn_pair_zoom_control), null, null);
        this.tvPlayControl.setEnabled(enabled);
        if (!enabled) {
            this.tvPlayControl.setAlpha(0.3f);
        } else {
            this.tvPlayControl.setAlpha(1.0f);
        }

        // This block runs last, so its fixed colour and icon replace the themed colour and icon
        // set above. For example, zoomShown true gives color_main with ic_pair_zoom_control_p, and
        // false gives font_dark with ic_pair_zoom_control_d.
        if (this.zoomShown) {
            this.tvPlayControl.setTextColor(this.getContext().getResources().getColor(R.color.color_main));
            this.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, this.getContext().getResources().getDrawable(R.drawable.ic_pair_zoom_control_p), null, null);
        } else {
            this.tvPlayControl.setTextColor(this.getContext().getResources().getColor(R.color.font_dark));
            this.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, this.getContext().getResources().getDrawable(R.drawable.ic_pair_zoom_control_d), null, null);
        }

    }


    /**
     * Redraws the button disabled but leaves zoomShown unchanged, so the highlight survives a
     * reset.
     */
    public final void reset() {
        super.invalidate();
        this.refreshView(false);
    }

    public void setZoomControlShow(boolean zoomShown) {
        this.zoomShown = zoomShown;
    }
}
