package com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseHuntPlayControlView;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

/**
 * The weather button of the hunting camera's live view; its tag holds whether the weather panel
 * is open.
 */
public class HuntWeatherView extends BaseHuntPlayControlView {

    public HuntWeatherView(Context context, String flag, PlayMode mode, PlayControlCallback playControlCallback) {
        super(context, flag, mode, playControlCallback);
    }

    /**
     * Left empty, so base-class refreshes never change this icon; only the state methods do.
     */
    @Override
    public final void invalidate() {
    }

    @Override
    public final void showNormalState() {
        updateCheckState(true, false);
    }

    /** Shows the panel as open or closed; hasAuth is not needed, the button stays usable. */
    public final void setIconState(boolean hasAuth, boolean state) {
        updateCheckState(true, state);
    }

    public final void updateCheckState(boolean isEnable, boolean isOpen) {
        tvPlayControl.setEnabled(isEnable);
        tvPlayControl.setSelected(isOpen);
        tvPlayControl.setTag(isOpen);
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                getResources().getDrawable(isOpen ? R.drawable.ic_weather_p : R.drawable.ic_weather_n, null), null, null);
    }
}
