/*
 * Builds the album button of the pair play-control bar entirely in its constructor: the fixed mode
 * string "ScreenshotView", PlayMode.NORMAL, the album label, theme text colours and icon, the
 * enabled state, and a click listener. It has no update method. showDisabledState is overridden
 * with an empty body, so a disabled-state refresh leaves its look and enabled flag unchanged.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.Context;
import android.content.res.ColorStateList;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;

import app.util.CommonUtils2;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;
import app.control.view.PlayControlClickListener2;

public class PairPictureVideoView extends BasePairPlayControlView {
    public static final int DEFAULT_MODE = 0;

    public PairPictureVideoView(Context context, PlayControlCallback playControlCallback) {
        super(context, "ScreenshotView", PlayMode.NORMAL, playControlCallback);
        // The two colour lists are built by the same call, one for each style branch below.
        ColorStateList colorStateList = CommonUtils2.getThemeColorState(3, getContext());
        ColorStateList colorStateList1 = CommonUtils2.getThemeColorState(3, getContext());
        tvPlayControl.setText(getContext().getString(R.string.com_device_album));
        // Both branches set equivalent colour lists and the same icon, so the style type makes no
        // visible difference.
        if (getViewStyleType() == PlayMode.NORMAL) {
            tvPlayControl.setTextColor(colorStateList);
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.btn_pair_picture_video, null), null, null);
        } else {
            tvPlayControl.setTextColor(colorStateList1);
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.btn_pair_picture_video, null), null, null);
        }
        // Enabled once here; nothing in the class disables it again.
        tvPlayControl.setEnabled(true);
        tvPlayControl.setOnClickListener(new PlayControlClickListener2(this,23));
    }

    @Override
    public final void showDisabledState(){

    }
}
