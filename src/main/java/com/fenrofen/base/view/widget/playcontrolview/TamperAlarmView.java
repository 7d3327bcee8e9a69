/*
 * A tamper-alarm toggle whose icon and text color come from two flags, enabled and selected.
 * updateState picks a drawable trio sized by the view style, stores the selection in the tag, and
 * paints one of three looks: disabled in light gray, unselected in dark font, or selected in the
 * main color. Because invalidate is overridden as a no-op, plain invalidate calls leave the button
 * as it is; disableView reaches the base version through super and then redraws the button as
 * disabled.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import com.velrizo.smarteye.R;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class TamperAlarmView extends BasePlayControlView {

    public static final int DEFAULT_STATE = 0;

    public TamperAlarmView(Context context, String name,
                           PlayMode type, PlayControlCallback callback) {
        super(context, name, type, callback);

    }

    public final void disableView() {
        super.invalidate();
        updateState(false, false);
    }

    /**
     * Left empty, so invalidate calls on this view change nothing.
     */
    @Override
    public final void invalidate() {
    }

    public final void updateState(boolean enable, boolean isSeleted) {
        int normal, pressed, disable;
        int textColor;
        Context context = getContext();
        // The regular drawables are the default; only NORMAL_SMALL replaces them with the _s set.
        normal = R.drawable.ic_tamper_n;
        pressed = R.drawable.ic_tamper_p;
        disable = R.drawable.ic_tamper_d;

        if (getViewStyleType() == PlayMode.NORMAL_SMALL) {
            normal = R.drawable.ic_tamper_n_s;
            pressed = R.drawable.ic_tamper_p_s;
            disable = R.drawable.ic_tamper_d_s;
        }

        tvPlayControl.setEnabled(enable);
        // The selection is stored in the tag as a Boolean, so it can be read back from the view
        // later.
        tvPlayControl.setTag(isSeleted);
        tvPlayControl.setText(getContext().getString(R.string.device_setting_tamper_alarm));

        if (enable) {
            if (!isSeleted) {
                tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(normal), null, null);
                textColor = getContext().getColor(R.color.font_dark);
            } else {
                // Both style branches set the same pressed icon variable and the main color; the
                // small or regular difference comes only from which pressed drawable was chosen
                // above.
                if (getViewStyleType() == PlayMode.NORMAL) {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                            getResources().getDrawable(pressed), null, null);
                    textColor = getContext().getColor(R.color.color_main);
                } else {
                    tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                            getResources().getDrawable(pressed), null, null);
                    textColor = getContext().getColor(R.color.color_main);
                }
            }
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(disable), null, null);
            textColor = getContext().getColor(R.color.light_gray);
        }
        // Applied once after the branches; every branch assigns textColor.
        tvPlayControl.setTextColor(textColor);
    }
}
