/*
 * Shows the motion alarm toggle of the pair play-control bar, with a label that depends on the
 * shared camera info. updateAlarmState sets the enabled state and tag, picks the label from
 * DeviceManager's cameraInfo, then draws icon, text colour and opacity from the enable and alarm
 * flags. disableAlarm invalidates through the base class before drawing the disabled, idle look,
 * because the class's own invalidate does nothing.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

import app.callback11.DeviceManager;

public class PairPirAlarmView extends BasePairPlayControlView {
    public static final int DEFAULT_MODE = 0;

    public PairPirAlarmView(Context context, String mode, PlayMode fullScreenMode, PlayControlCallback playControlCallback) {
        super(context, mode, fullScreenMode, playControlCallback);
    }

    public final void updateAlarmState(boolean isEnable, boolean isAlarm){
        Context context = getContext();
        tvPlayControl.setEnabled(isEnable);
        // The alarm flag goes into the tag as a boxed Boolean, enabled or not.
        tvPlayControl.setTag(isAlarm);

        // Default label first; it is overwritten below only when camera info exists and getIdt2()
        // is positive, e.g. 1 gives the sport detection label, while 0 or missing info keeps
        // motion detection.
        tvPlayControl.setText(getContext().getString(R.string.device_setting_motion_detection));
        // Checks cameraInfo for null before calling getIdt2 on it, and reads the singleton at each
        // call, so the label follows the current camera.
        if(DeviceManager.getInstance().cameraInfo != null && DeviceManager.getInstance().cameraInfo.getIdt2() > 0){
            tvPlayControl.setText(getContext().getString(R.string.device_sport_detection));
        }
        if(isEnable){
            tvPlayControl.setAlpha(1.0F);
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
    public final void invalidate(){

    }
}
