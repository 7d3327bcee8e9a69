/*
 * Drives the intercom button of the feed play bar by drawing tvPlayControl in one of three looks
 * chosen from a visible flag and an enable flag. showNormalState draws the stored talk flag as
 * visible, reset draws it dimmed and off, and each draw is also reported to the play control
 * implementation when one is present.
 */
package com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseFeedPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class FeedBellIntercomView extends BaseFeedPlayControlView {
    public static final int INITIAL_STATE = 0;
    public boolean talk;

    public FeedBellIntercomView(Context hostContext, String playingName, PlayMode playMode, PlayControlCallback callback) {
        super(hostContext, playingName, playMode, callback);
    }

    @Override
    public final void showNormalState() {
        updateTalkIcon(true, talk);
    }

    /**
     * Visibility is checked first, so (false, true) still gets the faded colour and the dimmed
     * icon. (true, true) gets the checked colour and pressed icon, and (true, false) gets the
     * normal colour and icon. The tag keeps enable as a Boolean.
     */
    public final void updateTalkIcon(boolean visible, boolean enable) {
        tvPlayControl.setTag(enable);
        tvPlayControl.setEnabled(visible);
        // The null check lets the icon be drawn before a control implementation exists.
        if (getPlayControlImp() != null)
            getPlayControlImp().onStateChanged(visible, enable);
        if (!visible) {
            tvPlayControl.setTextColor(getContext().getColor(R.color.font_new_dark_alpha_40));
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_pet_intercom_d, null), null, null);
        } else {
            if (enable) {
                tvPlayControl.setTextColor(getContext().getColor(R.color.btm_txt_checked));
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_pet_intercom_p, null), null, null);
            } else {
                tvPlayControl.setTextColor(getContext().getColor(R.color.font_new_dark));
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_pet_intercom_n, null), null, null);
            }
        }
    }

    public final void reset() {
        super.invalidate();
        updateTalkIcon(false, false);
    }

    /**
     * Only stores the flag; nothing is redrawn until showNormalState runs.
     */
    public void setTalk(boolean talk) {
        this.talk = talk;
    }
}
