/*
 * Drives the light toggle of the feed play bar by drawing tvPlayControl from an enable flag and an
 * on/off flag, with the on/off state held in open. showNormalState shows that state enabled, and
 * reset shows it disabled without changing it. setOpen only records a new state for the next of
 * those calls.
 */
package com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseFeedPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class FeedLightSwitchView extends BaseFeedPlayControlView {
    public static final int INITIAL_STATE = 0;
    public boolean open;


    public FeedLightSwitchView(Context hostContext, String playingName, PlayMode playMode, PlayControlCallback playControlCallback) {
        super(hostContext, playingName, playMode, playControlCallback);
    }

    @Override
    public final void showNormalState() {
        updateLightIcon(true, open);
    }

    /**
     * Unlike the intercom icon, the disabled look keeps the on/off meaning. (false, true) gives
     * the dimmed open icon and (false, false) the dimmed closed icon, both in the faded colour.
     * When enabled, checked selects the checked colour with the open icon, and unchecked selects
     * the normal colour with the closed icon.
     */
    public final void updateLightIcon(boolean enable, boolean checked) {
        tvPlayControl.setTag(checked);
        tvPlayControl.setEnabled(enable);
        if (!enable) {
            tvPlayControl.setTextColor(getContext().getColor(R.color.font_new_dark_alpha_40));
            if (checked) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_pet_light_open_d, null), null, null);
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_pet_light_close_d, null), null, null);
            }

        } else {
            if (checked) {
                tvPlayControl.setTextColor(getContext().getColor(R.color.btm_txt_checked));
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_pet_light_open, null), null, null);
            } else {
                tvPlayControl.setTextColor(getContext().getColor(R.color.font_new_dark));
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_pet_light_close, null), null, null);
            }
        }

    }

    public final void reset() {
        super.invalidate();
        // Passing open rather than false lets a light that was on still show its dimmed open icon.
        updateLightIcon(false, open);
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
