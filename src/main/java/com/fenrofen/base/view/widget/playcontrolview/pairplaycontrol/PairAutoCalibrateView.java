/*
 * Drives the auto-calibrate button of the pair play-control bar. updateState always writes the
 * same label, dark theme colour and icon. Only the enabled flag and alpha differ, with 1.0 when
 * enabled and 0.3 when not. refresh redraws through the base invalidate and then applies the
 * disabled look.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;

import app.util.CommonUtils2;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class PairAutoCalibrateView extends BasePairPlayControlView {

    public PairAutoCalibrateView(Context context, String viewName,PlayMode viewStyleType,PlayControlCallback playControlCallback) {
        super(context, viewName,viewStyleType,playControlCallback);
    }

    /**
     * Label, colour and icon are rewritten on every call, so earlier calls leave nothing behind
     * that affects the result.
     */
    public final void updateState(boolean enabled) {
        ColorStateList colorStateDark = CommonUtils2.getThemeColorState(3, getContext());
        tvPlayControl.setText(getContext().getString(R.string.device_automatic_calibration));
        tvPlayControl.setTextColor(colorStateDark);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.btn_pair_auto_calibrate);
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        tvPlayControl.setEnabled(enabled);
        if (!enabled) {
            tvPlayControl.setAlpha(0.3f);
        } else {
            tvPlayControl.setAlpha(1.0f);
        }
    }

    public final void refresh() {
        super.invalidate();
        updateState(false);
    }
}
