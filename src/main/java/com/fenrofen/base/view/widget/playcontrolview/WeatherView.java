/*
 * A weather toggle that overrides the base normal, disabled and invalidate hooks with empty
 * bodies, so its look changes only through updateState. updateState always enables the button,
 * whatever enable holds. It then shows either the pressed icon with the main color, or the normal
 * icon with the theme color state for index 1.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import com.velrizo.smarteye.R;

import app.util.CommonUtils2;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class WeatherView extends BasePlayControlView {

    public static final int DEFAULT_STATE = 0;

    public WeatherView(Context context, String name,
                       PlayMode type, PlayControlCallback callback) {
        super(context, name, type, callback);

    }

    @Override
    public final void showNormalState() {
    }

    @Override
    public final void showDisabledState() {
    }

    @Override
    public final void invalidate() {
    }

    public final void updateState(boolean enable, boolean isSeleted) {

        tvPlayControl.setEnabled(true);
        tvPlayControl.setSelected(isSeleted);
        // The selection goes to both the selected state and the tag.
        tvPlayControl.setTag(isSeleted);

        if (isSeleted) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.drawable.ic_weather_p, null), null, null);
            tvPlayControl.setTextColor(getContext().getColor(R.color.color_main));
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.drawable.ic_weather_n, null), null, null);
            tvPlayControl.setTextColor(CommonUtils2.getThemeColorState(1, getContext()));
        }
    }
}
