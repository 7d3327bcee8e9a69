/*
 * A time-lapse button whose normal state is enabled, unselected and tagged false. Its invalidate
 * is overridden to do nothing, so a call to invalidate leaves the button's current state
 * unchanged.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class TimeLapsePhotographyView extends BasePlayControlView {

    public static final int DEFAULT_STATE = 0;

    public TimeLapsePhotographyView(Context context, String name,
                                    PlayMode type, PlayControlCallback callback) {
        super(context, name, type, callback);

    }

    @Override
    public final void showNormalState() {
        tvPlayControl.setEnabled(true);
        tvPlayControl.setSelected(false);
        tvPlayControl.setTag(false);
    }

    @Override
    public final void invalidate() {
    }
}
