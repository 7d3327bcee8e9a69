/*
 * Provides a motion-alarm button whose enabled state and icon follow an authorization flag and an
 * on/off flag through setIconState. The empty final invalidate override turns invalidate calls on
 * this view into no-ops, so setIconState is the way its appearance changes.
 */
package com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseHuntPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

/**
 * @Description: 狩猎相机
 */

public class HuntMotionAlarmView extends BaseHuntPlayControlView {

    public static final int MODE_DEFAULT = 0;

    public HuntMotionAlarmView(Context context, String flag, PlayMode mode, PlayControlCallback playControlCallback) {
        super(context, flag, mode, playControlCallback);

    }

    public final void setIconState(boolean auth, boolean state) {
        tvPlayControl.setEnabled(auth);
        tvPlayControl.setTag(state);
        // Authorization takes precedence over state for the icon: without it ic_hunt_alarms_d
        // shows and the button is disabled, yet the tag still records state, so (false, true)
        // leaves the tag true.
        if (auth) {
            if (state) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_hunt_alarms_p), null, null);
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_hunt_alarms_n), null, null);
            }
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_hunt_alarms_d), null, null);
        }
    }

    @Override
    public final void invalidate() {
    }


}
