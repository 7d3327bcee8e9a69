/*
 * Shows the flight-light switch. updateState writes its lightOn argument to the text view's tag
 * and sets the enabled flag, label and look. When disabled, it shows the inactive icon in
 * font_dark at 0.3 alpha. When enabled, it shows the on icon with main colour or the off icon with
 * dark colour. setLightSwitchView changes only the light state and reuses the enabled value kept
 * from the last updateState. refresh redraws and then resets the view to disabled and off.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class PairLightSwitchView extends BasePairPlayControlView {

    public PairLightSwitchView(Context context, String viewName,PlayMode viewStyleType,PlayControlCallback playControlCallback) {
        super(context, viewName,viewStyleType,playControlCallback);
    }

    // Holds the last enabled flag passed to updateState
    public boolean lightOn;
    public boolean checked;

    public final void updateState(boolean enabled, boolean lightOn) {
        // This value is stored before anything else so that setLightSwitchView can replay it
        // later. The lightOn parameter shadows the field and is what goes to the tag.
        this.lightOn = enabled;
        tvPlayControl.setTag(lightOn);
        tvPlayControl.setEnabled(enabled);
        tvPlayControl.setText(getContext().getString(R.string.device_preview_flight_light));
        if (!enabled) {
            tvPlayControl.setAlpha(0.3f);
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pair_flight_d), null, null);
            tvPlayControl.setTextColor(getContext().getColor(R.color.font_dark));
        } else {
            tvPlayControl.setAlpha(1.0f);
            if (lightOn) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_pair_flight_on), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_pair_flight_off), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.font_dark));
            }
        }
    }

    public final void refresh() {
        super.invalidate();
        updateState(false, false);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * For example, after updateState(true, false), calling setLightSwitchView(true) runs
     * updateState(true, true) and shows the on icon. After a refresh the field is false, so the
     * same call keeps the disabled look and only the tag changes to true.
     */
    public void setLightSwitchView(boolean lightOn) {
        updateState(this.lightOn, lightOn);
    }
}
