/*
 * Draws a voice-change button that shows one of three effects. setSoundType and setSoundTouchView
 * both store the type and call updateView. updateView sets the themed text colour and, for types
 * 0, 1 and 2, picks the matching icon and label. Any other value keeps the previous icon and
 * label. The enabled state is separate from the type: setEnable stores it and dims the button to
 * 30% when it is off. showNormalState enables the button and reset disables it.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;

import app.util.CommonUtils2;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class PairSoundTouchView  extends BasePairPlayControlView {
    public boolean enabled;
    public int soundType;
    public static final int DEFAULT_TYPE = 0;

    /**
     * The normal state here means enabled, so this forwards to setEnable(true) without calling the
     * base method.
     */
    @Override
    public final void showNormalState() {
        this.setEnable(true);
    }

    public PairSoundTouchView(Context context, String tag, PlayMode viewType, PlayControlCallback playControlCallback) {
        super(context, tag, viewType, playControlCallback);
    }

    public final void updateView() {
        ColorStateList colorStateList = CommonUtils2.getThemeColorState(3, this.getContext());
        this.getContext();
        this.tvPlayControl.setTextColor(colorStateList);
        // For example, setSoundType(1) stores 1 and takes the second branch, which draws
        // btn_pair_sound_touch_man with the com_sound_touch_uncle label.
        if (this.soundType == 0) {
            Resources resources = this.getResources();
            TextView textView = this.tvPlayControl;
            Resources.Theme theme = null;
            // A null theme is passed, so the drawable is resolved without theme attributes.
            Drawable drawable = resources.getDrawable(R.drawable.btn_pair_sound_touch_normal, theme);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            this.tvPlayControl.setText(this.getContext().getString(R.string.com_sound_touch_origina));
        } else if (this.soundType == 1) {
            Resources resources = this.getResources();
            TextView textView = this.tvPlayControl;
            Resources.Theme theme = null;
            Drawable drawable = resources.getDrawable(R.drawable.btn_pair_sound_touch_man, theme);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            this.tvPlayControl.setText(this.getContext().getString(R.string.com_sound_touch_uncle));
        }

        // This check stands apart from the chain above. Since soundType holds one value, at most
        // one of the three branches runs per call.
        if (this.soundType == 2) {
            Resources resources = this.getResources();
            TextView textView = this.tvPlayControl;
            Resources.Theme theme = null;
            Drawable drawable = resources.getDrawable(R.drawable.btn_pair_sound_touch_joker, theme);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            this.tvPlayControl.setText(this.getContext().getString(R.string.com_sound_touch_joker));
        }

    }

    public final void reset() {
        super.invalidate();
        this.setEnable(false);
    }

    public int getSoundType() {
        return this.soundType;
    }

    /**
     * The flag, the clickability and the alpha are set together, so getSoundType and the enabled
     * state stay independent of each other.
     */
    public void setEnable(boolean Enable) {
        this.enabled = Enable;
        this.tvPlayControl.setEnabled(Enable);
        if (!this.enabled) {
            this.tvPlayControl.setAlpha(0.3f);
        } else {
            this.tvPlayControl.setAlpha(1.0f);
        }

    }

    public void setSoundTouchView(int type) {
        this.soundType = type;
        this.updateView();
    }

    public void setSoundType(int soundType) {
        this.setSoundTouchView(soundType);
    }



}
