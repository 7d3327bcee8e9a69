/*
 * Voice-changer button for the lock live view. soundTouchType, set through setSoundType or
 * setSoundTouchView, picks the icon and label in updateSoundIcon. It uses small icons for the
 * NORMAL_SMALL style and lock icons otherwise. setEnable keeps the enabled field and the button in
 * step, and showNormalState and resetState call it with true and false.
 */
package com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol;

import android.content.Context;
import android.content.res.ColorStateList;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseFeedPlayControlView;
import com.dormelin.weeye.view.fragment.LockLiveFragment;

import app.util.CommonUtils2;

import app.control.view.PlayMode;

import app.playcontrol.click.PlayControlClickListener;

public class LockSoundTouchView extends BaseFeedPlayControlView {
    public static final int SOUND_TOUCH_TYPE = 0;
    /**
     * Expected to be 0, 1 or 2. Any other value leaves the previous icon and label in place when
     * updateSoundIcon runs, though the text color is still reset.
     */
    public int soundTouchType = 0;
    public boolean enabled;

    public LockSoundTouchView(Context context, LockLiveFragment fragment) {
        super(context, "SoundTouchView", PlayMode.NORMAL, fragment);
        // enabled still holds its default false here, so the button starts disabled until
        // showNormalState runs.
        tvPlayControl.setEnabled(enabled);
        updateSoundIcon();
        // Sets the original-voice label again, though updateSoundIcon already did so for type 0.
        tvPlayControl.setText(getContext().getString(R.string.com_sound_touch_origina));
        tvPlayControl.setOnClickListener(new PlayControlClickListener(this, 13));
    }

    @Override
    public final void showNormalState() {
        setEnable(true);
    }

    /**
     * The text color is reapplied on every call before the icon and label are chosen. Example:
     * setSoundType(1) in the NORMAL_SMALL style shows the small man icon with the uncle label. In
     * any other style it shows the lock man icon with the same label.
     */
    public final void updateSoundIcon() {
        ColorStateList colorStateList = CommonUtils2.getThemeColorState(0, getContext());
        tvPlayControl.setTextColor(colorStateList);
        // 0: original voice, 1: uncle, 2: joker
        if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
            if (soundTouchType == 0) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_sound_touch_normal_small), null, null);
                tvPlayControl.setText(getContext().getString(R.string.com_sound_touch_origina));
            } else if (soundTouchType == 1) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_sound_touch_man_small), null, null);
                tvPlayControl.setText(getContext().getString(R.string.com_sound_touch_uncle));
            } else if (soundTouchType == 2) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_sound_touch_joker_small), null, null);
                tvPlayControl.setText(getContext().getString(R.string.com_sound_touch_joker));
            }
        } else {
            if (soundTouchType == 0) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_sound_touch_normal_lock), null, null);
                tvPlayControl.setText(getContext().getString(R.string.com_sound_touch_origina));
            } else if (soundTouchType == 1) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_sound_touch_man_lock), null, null);
                tvPlayControl.setText(getContext().getString(R.string.com_sound_touch_uncle));
            } else if (soundTouchType == 2) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_sound_touch_joker_lock), null, null);
                tvPlayControl.setText(getContext().getString(R.string.com_sound_touch_joker));
            }
        }

    }

    /**
     * Runs the parent's invalidate and then disables the button through setEnable, so the field
     * matches.
     */
    public final void resetState() {
        super.invalidate();
        setEnable(false);
    }

    public int getSoundType() {
        return soundTouchType;
    }

    /**
     * Writes both the field and the button, so reading enabled gives the button's last state set
     * here.
     */
    public void setEnable(boolean enable) {
        this.enabled = enable;
        tvPlayControl.setEnabled(enable);
    }

    /**
     * Stores the type and redraws at once, so the icon never lags the value.
     */
    public void setSoundTouchView(int type) {
        soundTouchType = type;
        updateSoundIcon();
    }

    /**
     * Alias for setSoundTouchView, with the same store-and-redraw effect.
     */
    public void setSoundType(int type) {
        setSoundTouchView(type);
    }
}
