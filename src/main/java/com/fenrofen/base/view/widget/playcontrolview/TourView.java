/*
 * A tour button whose only state is whether its control is enabled. setTourView sets that
 * directly, and disableView runs the base invalidate before forcing it off.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;

public class TourView extends BasePlayControlView {

    public static final int DEFAULT_STATE = 0;

    public TourView(Context context, String name,
                    PlayMode type, PlayControlCallback callback) {
        super(context, name, type, callback);

    }

    public final void disableView() {
        super.invalidate();
        tvPlayControl.setEnabled(false);
    }

    public void setTourView(boolean show) {
        tvPlayControl.setEnabled(show);
    }
}
