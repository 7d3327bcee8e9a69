/*
 * Shows the playback speed button of the pair play-control bar and its label. The constructor
 * fixes the mode string, enables the view, sets the icon and attaches a click listener.
 * setSoundTouchView, and setSoundType through it, stores a new speed and redraws the label, while
 * getSoundType returns the stored value. showNormalState and showDisabledState add full or 30%
 * opacity on top of the base behaviour.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.Context;
import android.content.res.ColorStateList;

import java.util.Locale;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;

import app.encoding.StringFormatter;

import app.util.CommonUtils2;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;
import app.control.view.PlayControlClickListener2;

public class PairPlaySpeedView extends BasePairPlayControlView {
    public static final int DEFAULT_MODE = 0;

    /**
     * Starts at 0.0 and is only changed by setSoundTouchView.
     */
    public double speed = 0.0d;

    public PairPlaySpeedView(Context context, PlayControlCallback playControlCallback) {
        super(context, "play_speed", PlayMode.NORMAL, playControlCallback);
        tvPlayControl.setEnabled(true);
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_pair_play_speed, null), null, null);
        updateSpeedText();
        // At construction speed is 0.0, which updateSpeedText would show as "0x" ("0.0000000000"
        // trimmed to "0"); this line replaces it with the generic speed label.
        tvPlayControl.setText(getContext().getString(R.string.device_speed));
        tvPlayControl.setOnClickListener(new PlayControlClickListener2(this, 25));
    }

    @Override
    public final void showNormalState() {
        super.showNormalState();
        tvPlayControl.setAlpha(1.0F);
    }

    @Override
    public final void showDisabledState() {
        super.showDisabledState();
        tvPlayControl.setAlpha(0.3F);
    }

    public final void updateSpeedText(){
        ColorStateList colorStateList = CommonUtils2.getThemeColorState(3, getContext());
        tvPlayControl.setTextColor(colorStateList);
        // Exact comparison: only 1.0 shows the generic label, while 0.99999999999 formats to
        // "1.0000000000", trims to "1" and shows "1x".
        if(speed == 1.0){
            tvPlayControl.setText(getContext().getString(R.string.device_speed));
        }else{
            // Trim trailing zeros and a dangling decimal point, e.g. 0.5000000000 -> 0.5
            String speedStr = String.format(Locale.ROOT, "%.10f", speed).replaceAll("0*$", "").replaceAll("\\.$", "");
            // E.g. 1.5 gives "1.5x" and 2.0 gives "2x", since the dot is dropped with the zeros.
            tvPlayControl.setText(speedStr + "x");
        }
    }

    /**
     * Returns the speed last stored, 0.0 until set.
     */
    public double getSoundType() {
        return this.speed;
    }

    /**
     * Stores the value and redraws the label at once, so no separate refresh is needed.
     */
    public void setSoundTouchView(double d) {
        this.speed = d;
        updateSpeedText();
    }

    public void setSoundType(double d) {
        setSoundTouchView(d);
    }

}
