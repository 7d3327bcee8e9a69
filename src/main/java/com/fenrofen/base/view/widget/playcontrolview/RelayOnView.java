/*
 * Shows a relay button's state from an (enabled, active) pair by picking an open or closed door
 * icon and a text colour, with a separate icon set for NORMAL_SMALL. Only the enabled flag is
 * stored on the view; no tag or selected state is kept, so the caller must supply the relay state
 * each time. resetState returns the button to disabled and closed.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import com.velrizo.smarteye.R;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class RelayOnView extends BasePlayControlView {

    public static final int DEFAULT_VALUE = 0;

    public RelayOnView(Context context, String tag, PlayMode playViewStyleType, PlayControlCallback playControlInf) {
        super(context, tag, playViewStyleType, playControlInf);
    }


    public final void applyRelayState(boolean isCanUse, boolean isRelay) {
        tvPlayControl.setEnabled(isCanUse);
        // NORMAL_SMALL uses the _s icons and returns early, so the default set below is not
        // applied on top.
        if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
            if (!isCanUse) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_door_close_d_s), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.light_gray));
            } else if (isRelay) {// 正在继电器
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_door_open_p_s), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_door_close_n_s), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.font_dark));
            }
            return;
        }
        if (!isCanUse) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_door_close_d), null, null);
            tvPlayControl.setTextColor(getContext().getColor(R.color.light_gray));
        } else if (isRelay) {// 正在继电器
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_door_open_p), null, null);
            tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_door_close_n), null, null);
            tvPlayControl.setTextColor(getContext().getColor(R.color.font_dark));
        }
    }

    public final void resetState() {
        // The base invalidate runs first, then the disabled, closed look is applied.
        super.invalidate();
        applyRelayState(false, false);
    }

}
