/*
 * Siren button for the lock live view, with its own layout holding the button and a timer area.
 * showNormalState and showDisabledState both show the button and hide the timer area. The disabled
 * path also cancels and drops any countdown timer. setSirenView redraws the label, the theme
 * color, and the pressed or unable icon.
 */
package com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.lock.CollectCountDownTimer;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.dormelin.weeye.view.fragment.LockLiveFragment;

import app.util.CommonUtils2;

import app.control.view.PlayMode;

import app.siren.click.LockSirenClickListener;

public class LockSirenView extends BasePlayControlView {
    public static final int SIREN_TYPE = 0;
    public final TextView sirenTimeView;
    public final View sirenTimeLayout;
    /**
     * Not assigned in this class. showDisabledState cancels it and clears it when it is present.
     */
    public CollectCountDownTimer sirenTimer;

    /**
     * Starts in the disabled look with the button disabled. The button and the timer area use one
     * listener class, told apart by the selectors 0 and 1.
     */
    public LockSirenView(Context context, LockLiveFragment fragment) {
        super(context, "SirenView", PlayMode.NORMAL, fragment, R.layout.layout_lock_siren_item);
        sirenTimeView = findViewById(R.id.tv_siren_time);
        sirenTimeLayout = findViewById(R.id.rl_siren_time);
        setSirenView(false);
        tvPlayControl.setEnabled(false);
        tvPlayControl.setOnClickListener(new LockSirenClickListener(this, 0));
        sirenTimeLayout.setOnClickListener(new LockSirenClickListener(this, 1));
    }

    @Override
    public final void showNormalState() {
        super.showNormalState();
        setSirenView(true);
        tvPlayControl.setVisibility(View.VISIBLE);
        sirenTimeLayout.setVisibility(View.GONE);
    }

    @Override
    public final void showDisabledState() {
        super.showDisabledState();
        setSirenView(false);
        tvPlayControl.setVisibility(View.VISIBLE);
        sirenTimeLayout.setVisibility(View.GONE);
        // Clearing the field after cancel means a later disabled call finds no timer to cancel.
        if (sirenTimer != null) {
            sirenTimer.cancel();
            sirenTimer = null;
        }
    }


    /**
     * Text and color are reset on every call, so either state looks the same whatever was shown
     * before. Only the icon depends on select.
     */
    public void setSirenView(boolean select) {
        tvPlayControl.setText(getContext().getString(R.string.device_flight_siren));
        ColorStateList colorStateList = CommonUtils2.getThemeColorState(0, getContext());
        tvPlayControl.setTextColor(colorStateList);
        if (select) {
            Drawable playResIcon = getContext().getResources().getDrawable(R.drawable.ic_lock_siren_pressed);
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, playResIcon, null, null);
        } else {
            Drawable playResIcon = getContext().getResources().getDrawable(R.drawable.ic_lock_siren_unable);
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, playResIcon, null, null);
        }
    }
}
