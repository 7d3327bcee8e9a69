/*
 * Renders a sound-and-light alarm button from an (enabled, alarming) pair. The alarming flag goes
 * into the view's tag and the enabled flag onto the view, and the icon is chosen by state and by
 * whether the mode is NORMAL_SMALL. The text colour depends only on the state. resetState returns
 * the button to disabled and idle.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import com.velrizo.smarteye.R;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class SoundLightAlarmSwitchView extends BasePlayControlView {

    public static final int DEFAULT_VALUE = 0;

    public SoundLightAlarmSwitchView(Context context, String tag, PlayMode playViewStyleType, PlayControlCallback playControlInf) {
        super(context, tag, playViewStyleType, playControlInf);
    }


    public final void applyAlarmState(boolean isCanUse, boolean isAlarm) {
        // The tag is written before the enabled check, so it holds the alarm flag even while the
        // button is disabled.
        tvPlayControl.setTag(isAlarm);
        tvPlayControl.setEnabled(isCanUse);
        // Precedence runs disabled, then alarming, then idle: applyAlarmState(false, true) shows
        // the grey icon.
        if (!isCanUse) {
            if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_sound_light_gray_small), null, null);
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_sound_light_gray), null, null);
            }
            tvPlayControl.setTextColor(getContext().getColor(R.color.light_gray));
        } else if (isAlarm) {// 正在声光告警
            if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_sound_light_main_clolor_small), null, null);
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_sound_light_main_clolor), null, null);
            }
            // Alarming uses btn_light_on in every mode; only the icon size varies.
            tvPlayControl.setTextColor(getContext().getColor(R.color.btn_light_on));
        } else {
            if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_sound_light_black_small), null, null);
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_sound_light_black), null, null);
            }
            tvPlayControl.setTextColor(getContext().getColor(R.color.btn_com_tools));
        }
    }

    public final void resetState() {
        // The base invalidate runs first, then the disabled, idle look is applied.
        super.invalidate();
        applyAlarmState(false, false);
    }

}
