/*
 * Shows the alarm toggle of the pair play-control bar. updateAlarmState maps an enable flag and an
 * alarm flag to the view's enabled state, tag, opacity, icon and text colour. disableAlarm reaches
 * the base invalidate through super and then draws the disabled look. The class's own invalidate
 * is overridden with an empty body, so only that super call invalidates.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

public class PairMotionAlarmView extends BasePairPlayControlView {
    public static final int DEFAULT_MODE = 0;

    public PairMotionAlarmView(Context context, String mode, PlayMode fullScreenMode, PlayControlCallback playControlCallback) {
        super(context, mode, fullScreenMode, playControlCallback);
    }

    public final void updateAlarmState(boolean isEnable, boolean isAlarm){
        Context context = getContext();
        tvPlayControl.setEnabled(isEnable);
        // The alarm flag is stored as a boxed Boolean tag whether or not the button is enabled.
        tvPlayControl.setTag(isAlarm);
        if(isEnable){
            tvPlayControl.setAlpha(1.0F);
            // Enabled: the idle icon with dark text, or the pressed icon with the main colour when
            // alarming.
            if(!isAlarm){
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pair_alarms_d), null, null);
                tvPlayControl.setTextColor(context.getColor(R.color.font_dark));
            }else{
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pair_alarms_p), null, null);
                tvPlayControl.setTextColor(context.getColor(R.color.color_main));
            }
        }else{
            // A disabled button ignores isAlarm for its look and shows the idle icon, dark text
            // and 30% opacity.
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pair_alarms_d), null, null);
            tvPlayControl.setTextColor(context.getColor(R.color.font_dark));
            tvPlayControl.setAlpha(0.3F);
        }
    }

    public final void disableAlarm(){
        super.invalidate();
        updateAlarmState(false, false);
    }

    // Intentionally empty; disableAlarm() invalidates through super directly.
    @Override
    public final void invalidate() {

    }
}
