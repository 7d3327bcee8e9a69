/*
 * Draws a button that switches a paired camera between zoom and fixed display, chosen by the
 * fixedZoom flag. The constructor draws the button once and attaches a PlayControlClickListener
 * with code 2. refreshView applies the text colour and then the zoom or fixed label and icon.
 * showNormalState and showDisabledState add full or 30% opacity on top of the base state change.
 * Changing fixedZoom shows no effect until refreshView runs again.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;
import com.dormelin.weeye.view.fragment.BasePairControlFragmentNew;

import app.util.CommonUtils2;

import app.control.view.PlayMode;

import app.playcontrol.click.PlayControlClickListener;

public class PairSwitchSingleMode extends BasePairPlayControlView {
    public static final int DEFAULT_MODE = 0;
    public boolean fixedZoom = false;

    public PairSwitchSingleMode(Context context, BasePairControlFragmentNew pairControlFragmentNew) {
        super(context, "SWITCH_SINGLE_MODE", PlayMode.NORMAL, pairControlFragmentNew);
        this.refreshView(true);
        this.tvPlayControl.setOnClickListener(new PlayControlClickListener(this, 2));
    }

    @Override
    public final void showNormalState() {
        super.showNormalState();
        this.tvPlayControl.setAlpha(1.0f);
    }

    @Override
    public final void showDisabledState() {
        super.showDisabledState();
        this.tvPlayControl.setAlpha(0.3f);
    }

    /**
     * The first label and icon set here are overwritten by the branch at the end. Each call leaves
     * the button enabled at full opacity, even after showDisabledState.
     */
    public final void refreshView(boolean show) {
        ColorStateList textColor = CommonUtils2.getThemeColorState(3, this.getContext());
        this.tvPlayControl.setText(this.getContext().getString(R.string.device_double_camera_play_zoom));
        this.tvPlayControl.setTextColor(textColor);
        Drawable drawableLeft = this.getContext().getResources().getDrawable(R.drawable.btn_pair_aov_rt);
        this.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
        this.tvPlayControl.setEnabled(true);
        this.tvPlayControl.setAlpha(1.0f);

        // false, the default, shows the zoom label with btn_pair_camera_zoom. true shows the fixed
        // label with btn_pair_camera_fixed.
        if (!fixedZoom) {
            this.tvPlayControl.setText(this.getContext().getString(R.string.device_double_camera_play_zoom));
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_pair_camera_zoom), null, null);
        } else {
            this.tvPlayControl.setText(this.getContext().getString(R.string.device_double_camera_play_fixed));
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_pair_camera_fixed), null, null);
        }
    }

}
