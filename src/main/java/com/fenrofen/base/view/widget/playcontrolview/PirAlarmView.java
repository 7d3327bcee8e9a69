/*
 * Motion-detection toggle whose look depends on the play style, the enabled and checked flags, and
 * the current camera info. The constructor first renders the disabled state and then wires a click
 * listener with code 14. Callers then drive updateState, and resetState returns the view to
 * disabled. invalidate() is a no-op override, so resetState reaches the parent's invalidate only
 * through super.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import com.velrizo.smarteye.R;

import app.control.view.PlayControlCallback;
import app.control.view.PlayControlClickListener;
import app.control.view.PlayMode;

import app.callback11.DeviceManager;

public class PirAlarmView extends BasePlayControlView {


    public static final int DEFAULT_STATE = 0;


    public PirAlarmView(Context context, PlayMode style, PlayControlCallback callback) {
        super(context, "PirAlarmView", style, callback);
        updateState(false, false);

        tvPlayControl.setOnClickListener(new PlayControlClickListener(this, 14));
    }

    public void updateState(boolean enabled, boolean checked) {
        // These defaults apply to every style except NORMAL_SMALL, which overrides both. The two
        // values are used only in the enabled, unchecked case.
        int drawable = R.drawable.ic_alarms_n;
        int textColor = R.color.font_dark;

        if (PlayMode.NORMAL_SMALL == getViewStyleType()) {
            textColor = R.color.font_new_dark_4;
            drawable = R.drawable.ic_alarms_small_n;
        }

        tvPlayControl.setEnabled(enabled);
        tvPlayControl.setTag(checked);
        tvPlayControl.setText(getContext().getString(R.string.device_setting_motion_detection));
        // The label switches to the sport-detection string only when camera info exists and its
        // getIdt2() value is positive. A null cameraInfo keeps the motion-detection label.
        if (DeviceManager.getInstance().cameraInfo != null && DeviceManager.getInstance().cameraInfo.getIdt2() > 0) {
            tvPlayControl.setText(getContext().getString(R.string.device_sport_detection));
        }

        if (enabled) {
            if (!checked) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(drawable), null, null);
                tvPlayControl.setTextColor(getContext().getColor(textColor));
            } else {
                // For the checked icon, NORMAL gives ic_alarms_p and NORMAL_SMALL gives
                // ic_alarms_small_p. Any other style gets the baby icon with its own main colour.
                if (getViewStyleType() == PlayMode.NORMAL) {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_alarms_p), null, null);
                    tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
                } else if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_alarms_small_p), null, null);
                    tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
                } else {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_alarms_baby_p), null, null);
                    tvPlayControl.setTextColor(getContext().getColor(R.color.color_baby_monitor_main));
                }
            }
        } else {
            // The disabled state ignores checked. Only NORMAL_SMALL has its own disabled icon and
            // translucent gray text.
            if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_alarms_small_d), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.font_gray_trans_40));
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_alarms_d), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.light_gray));
            }
        }
    }

    @Override
    public void invalidate() {
    }


    public void resetState() {
        super.invalidate();
        updateState(false, false);
    }
}
