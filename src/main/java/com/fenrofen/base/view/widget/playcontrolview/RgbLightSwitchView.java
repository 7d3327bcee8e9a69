/*
 * Manages a light on/off button. The constructor labels it, starts it disabled and off, and
 * attaches a PlayControlClickListener with code 23. applyLightState stores the on/off flag as the
 * view's tag, sets the enabled flag, and picks an icon and text colour from the state and whether
 * the mode is NORMAL_SMALL. resetState returns the button to disabled and off.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import com.velrizo.smarteye.R;

import app.control.view.PlayMode;
import app.control.view.PlayControlClickListener;
import app.control.view.PlayControlCallback;

public class RgbLightSwitchView extends BasePlayControlView {

    public static final int DEFAULT_VALUE = 0;

    public RgbLightSwitchView(Context context, PlayMode playViewStyleType, PlayControlCallback playControlInf) {
        super(context, "RgbLightSwitchView", playViewStyleType, playControlInf);
        tvPlayControl.setText(getContext().getString(R.string.device_preview_light_switch));
        // The initial state is disabled and off, which also stores a Boolean tag from the start.
        applyLightState(false, false);
        tvPlayControl.setOnClickListener(new PlayControlClickListener(RgbLightSwitchView.this, 23));
    }


    public final void applyLightState(boolean isCanUse, boolean isLight) {
        // The tag keeps the on/off flag even when disabled: applyLightState(false, true) stores
        // true but shows the grey icon.
        tvPlayControl.setTag(isLight);
        tvPlayControl.setEnabled(isCanUse);
        // Disabled keeps whatever text was last set; only the enabled branches rewrite the label.
        if (!isCanUse) {
            if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rgb_light_small_d), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.font_gray_trans_40));
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rgb_light_d), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.light_gray));
            }
        } else if (isLight) {
            // Small mode uses the small on icon and the main colour; other modes use the full-size
            // icon with btn_light_on.
            if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
                tvPlayControl.setText(getContext().getString(R.string.device_preview_light_switch));
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rgb_light_small_on), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
            } else {
                tvPlayControl.setText(getContext().getString(R.string.device_preview_light_switch));
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rgb_light_on), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.btn_light_on));
            }
        } else {
            // When off, small mode uses font_new_dark_4 and other modes use btn_com_tools, each
            // with the matching off icon.
            if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
                tvPlayControl.setText(getContext().getString(R.string.device_preview_light_switch));
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rgb_light_small_off), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.font_new_dark_4));
            } else {
                tvPlayControl.setText(getContext().getString(R.string.device_preview_light_switch));
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_rgb_light_off), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.btn_com_tools));
            }
        }
    }

    public final void resetState() {
        // The base invalidate runs before the disabled, off state is applied.
        super.invalidate();
        applyLightState(false, false);
    }

}
