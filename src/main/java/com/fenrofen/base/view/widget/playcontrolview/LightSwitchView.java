/*
 * Light on/off button that can show either its main label or a secondary label carrying extra tap
 * targets. updateDrawable styles the main label from enable, select and the PlayMode style. In
 * NORMAL style it also applies the checked flag, which chooses the visible label, and wires the
 * secondary label's listeners. lightOn remembers the last enable value so that setLightSwitchView
 * can change only the selection, and setChecked swaps the two labels directly.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.view.View;

import com.velrizo.smarteye.R;

import app.control.view.LightSwitchClickListener;
import app.control.view.LightSwitchTapListener;
import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

/**
 * 灯光 开关
 *
 */
public class LightSwitchView extends BasePlayControlView {

    public final static int DEFAULT_STATE = 0;
    public final static int DEFAULT_TYPE10 = 0;
    /**
     * Whether the secondary label replaces the main one. setChecked stores it only when the
     * secondary label exists.
     */
    public boolean checked;
    /**
     * Last enable value passed to updateDrawable, reused by setLightSwitchView.
     */
    public boolean lightOn;

    public LightSwitchView(Context context, String tag, PlayMode playMode, PlayControlCallback playBottomViewCallback) {
        super(context, tag, playMode, playBottomViewCallback);
    }

    /**
     * Disabled shows the grey icon whatever select is. Enabled shows the on icon in color_main
     * when selected, and the off icon in font_dark otherwise, using the _s icons in NORMAL_SMALL.
     * For example, (true, false) in NORMAL_SMALL gives btn_flight_off_s.
     */
    public final void updateDrawable(boolean enable, boolean select) {
        lightOn = enable;
        tvPlayControl.setTag(select);
        tvPlayControl.setEnabled(enable);
        tvPlayControl.setText(getContext().getString(R.string.device_preview_flight_light));

        int normalIcon = R.drawable.ic_flight_d;
        int selectIcon = R.drawable.btn_flight_on;
        int unselectIcon = R.drawable.btn_flight_off;
        if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
            normalIcon = R.drawable.ic_flight_d_s;
            selectIcon = R.drawable.btn_flight_on_s;
            unselectIcon = R.drawable.btn_flight_off_s;
        }

        if (!enable) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(normalIcon), null, null);
            tvPlayControl.setTextColor(getContext().getColor(R.color.light_gray));
        } else {
            if (select) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(selectIcon), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
            } else {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(unselectIcon), null, null);
                tvPlayControl.setTextColor(getContext().getColor(R.color.font_dark));
            }
        }
        // Only NORMAL style goes on to apply the checked flag and set up the secondary label. The
        // other styles stop after styling the main label.
        if (getViewStyleType() != PlayMode.NORMAL) {
            return;
        }
        if (checked) {
            tvPlayControl.setVisibility(View.GONE);
        } else {
            tvPlayControl.setVisibility(View.VISIBLE);
        }
        // The secondary label is set up again on every NORMAL call, replacing its text, icons and
        // all three listeners. Its top icon is always normalIcon, whatever enable or select are.
        if (tvSecondary != null) {
            if (checked) {
                tvSecondary.setVisibility(View.VISIBLE);
            } else {
                tvSecondary.setVisibility(View.GONE);
            }
            tvSecondary.setText(getContext().getString(R.string.device_preview_flight_light));
            tvSecondary.setTextColor(getContext().getColor(R.color.font_dark));
            // The intrinsic-bounds form sets each drawable's bounds to its own size, since
            // drawables fresh from resources may have empty bounds and so may not draw.
            tvSecondary.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(normalIcon), getContext().getResources().getDrawable(R.drawable.ic_video_low_battery_alarm), null);
            // The whole label, its top drawable and its right drawable each get their own
            // listener, told apart by the integer passed along with this view.
            tvSecondary.setOnClickListener(new LightSwitchClickListener(this, 1));
            tvSecondary.setOnDrawableTopClickListener(new LightSwitchTapListener(this, 0));
            tvSecondary.setOnDrawableRightClickListener(new LightSwitchTapListener(this, 1));

        }
    }

    /**
     * Runs the base invalidate, then sets lightOn to false and redraws the button disabled and
     * unselected.
     */
    public final void refreshState() {
        super.invalidate();
        updateDrawable(false, false);
    }

    /**
     * Without a secondary label the call is ignored entirely, so checked stays unchanged.
     */
    public void setChecked(boolean checked) {
        if (tvSecondary == null) {
            return;
        }

        this.checked = checked;
        if (checked) {
            tvPlayControl.setVisibility(View.GONE);
            tvSecondary.setVisibility(View.VISIBLE);
        } else {
            tvPlayControl.setVisibility(View.VISIBLE);
            tvSecondary.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the current enabled state and changes only the selection. For example, after
     * refreshState lightOn is false, so setLightSwitchView(true) still draws the disabled icon.
     */
    public void setLightSwitchView(boolean isOpen) {
        updateDrawable(lightOn, isOpen);
    }
}
