/*
 * Controls a siren button that, once triggered, is swapped for a countdown panel. The constructor
 * finds the countdown text and panel, sets the button up disabled, and attaches SirenClickListener
 * code 0 to the button and code 1 to the panel. startCountdown hides the button and runs a
 * CollectCountDownTimer for the given seconds, or restores the button when time is zero or less.
 * showNormalState and showDisabledState bring the button back, and showDisabledState also cancels
 * and drops the timer.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.lock.CollectCountDownTimer;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;
import app.control.view.SirenClickListener;

public class SirenView extends BasePlayControlView {

    public static final int DEFAULT_VALUE = 0;
    /**
     * At most one timer is kept live: startCountdown cancels the old one before replacing it, and
     * showDisabledState cancels and clears it.
     */
    public CollectCountDownTimer countdownTimer;
    public boolean checked;
    public final TextView sirenTimeText;
    public final View sirenTimeLayout;

    public SirenView(Context context, PlayMode playViewStyleType, PlayControlCallback playControlInf, int avDeviceId) {
        super(context, "SirenView", playViewStyleType, playControlInf, avDeviceId);
        sirenTimeText = findViewById(R.id.tv_siren_time);
        sirenTimeLayout = findViewById(R.id.rl_siren_time);
        setSirenView(false);
        tvPlayControl.setOnClickListener(new SirenClickListener(SirenView.this, 0));

        sirenTimeLayout.setOnClickListener(new SirenClickListener(SirenView.this, 1));

    }

    @Override
    public final void showNormalState() {
        super.showNormalState();
        tvPlayControl.setVisibility(VISIBLE);
        sirenTimeLayout.setVisibility(GONE);
    }

    @Override
    public final void showDisabledState() {
        tvPlayControl.setVisibility(VISIBLE);
        sirenTimeLayout.setVisibility(GONE);
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * canClick only sets the enabled flag; the label and icon depend on the mode alone, with
     * NORMAL and modes other than NORMAL_SMALL sharing ic_siren_p.
     */
    public void setSirenView(boolean canClick) {
        tvPlayControl.setEnabled(canClick);
        tvPlayControl.setText(getContext().getString(R.string.device_flight_siren));
        if (getViewStyleType() == PlayMode.NORMAL) {
            Drawable sirenDrawable = getContext().getResources().getDrawable(R.drawable.ic_siren_p);
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, sirenDrawable, null, null);
        } else if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
            Drawable sirenDrawable = getContext().getResources().getDrawable(R.drawable.ic_siren_small_d);
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, sirenDrawable, null, null);
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_siren_p), null, null);
        }
    }

    public final void startCountdown(int time) {
        if (sirenTimeText != null && !sirenTimeText.isEnabled()) {
            sirenTimeText.setEnabled(true);
        }
        // A zero or negative time ends the countdown view and re-enables the button without
        // touching any running timer.
        if (time <= 0) {
            sirenTimeText.setEnabled(false);
            tvPlayControl.setEnabled(true);
            sirenTimeLayout.setVisibility(GONE);
            tvPlayControl.setVisibility(VISIBLE);
        } else {
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            tvPlayControl.setEnabled(false);

            // The duration is in milliseconds: time 30 gives 30000 and the label starts at "30". A
            // time above 2147483 overflows the int product.
            countdownTimer = new CollectCountDownTimer(SirenView.this, 4, time * 1000);

            tvPlayControl.setVisibility(GONE);
            sirenTimeLayout.setVisibility(VISIBLE);
            sirenTimeText.setText(time + "");
            sirenTimeText.setEnabled(true);
            countdownTimer.start();
        }
    }
}
