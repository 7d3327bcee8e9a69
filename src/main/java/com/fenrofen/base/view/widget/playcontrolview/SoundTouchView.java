/*
 * A play-control button for choosing a sound effect. The integer in soundType picks one of three
 * icon and label pairs, and the view style picks the small or regular icon set. setSoundType and
 * setSoundTouchView both store the value and then redraw through updateStyle, so the field and the
 * button stay in step. setEnable keeps the public enabled flag matched to the button's enabled
 * state: showNormalState turns it on, and disableView turns it off after the base invalidate.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.content.res.ColorStateList;

import com.velrizo.smarteye.R;

import app.util.CommonUtils2;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class SoundTouchView extends BasePlayControlView {

    public static final int DEFAULT_TYPE11 = 0;
    /**
     * Holds the last value passed to setEnable; nothing in this class reads it back.
     */
    public boolean enabled;
    /**
     * Read by updateStyle to choose the icon and label. A value other than 0, 1 or 2 leaves the
     * previous icon and text in place, though the text color is still reset.
     */
    public int soundType;

    public SoundTouchView(Context context, String name,
                          PlayMode type, PlayControlCallback callback) {
        super(context, name, type, callback);
    }

    public int getSoundType() {
        return soundType;
    }

    @Override
    public final void showNormalState() {
        setEnable(true);
    }

    public void setEnable(boolean enable) {
        enabled = enable;
        tvPlayControl.setEnabled(enable);
    }

    // 0 = original voice, 1 = uncle, 2 = joker
    public final void updateStyle() {

        // The color is reset on every call, before the branch on soundType, using the color state
        // CommonUtils2 returns for index 0.
        ColorStateList textStyle = CommonUtils2.getThemeColorState(0, getContext());

        tvPlayControl.setTextColor(textStyle);
        // NORMAL_SMALL uses the _small drawables, and every other PlayMode uses the regular set;
        // both sets share the same labels.
        if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
            if (soundType == 0) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.btn_sound_touch_normal_small), null, null);
                tvPlayControl.setText(getContext().getString(R.string.com_sound_touch_origina));
            } else if (soundType == 1) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.btn_sound_touch_man_small), null, null);
                tvPlayControl.setText(getContext().getString(R.string.com_sound_touch_uncle));
            } else if (soundType == 2) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.btn_sound_touch_joker_small), null, null);
                tvPlayControl.setText(getContext().getString(R.string.com_sound_touch_joker));
            }
        } else {
            if (soundType == 0) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.btn_sound_touch_normal), null, null);
                tvPlayControl.setText(getContext().getString(R.string.com_sound_touch_origina));
            } else if (soundType == 1) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.btn_sound_touch_man), null, null);
                tvPlayControl.setText(getContext().getString(R.string.com_sound_touch_uncle));
            } else if (soundType == 2) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.btn_sound_touch_joker), null, null);
                tvPlayControl.setText(getContext().getString(R.string.com_sound_touch_joker));
            }
        }
    }

    /**
     * The value must be stored before the redraw, because updateStyle reads soundType; in the
     * other order the button would show the previous choice. Example: setSoundTouchView(1) on a
     * NORMAL_SMALL view shows btn_sound_touch_man_small.
     */
    public void setSoundTouchView(int type) {
        soundType = type;
        updateStyle();
    }

    public final void disableView() {
        super.invalidate();
        setEnable(false);
    }

    public void setSoundType(int soundType) {
        setSoundTouchView(soundType);
    }
}
