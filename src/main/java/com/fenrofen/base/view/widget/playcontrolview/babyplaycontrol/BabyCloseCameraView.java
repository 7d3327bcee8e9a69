/*
 * A baby-monitor close-camera button that stores the selection in its tag and picks one of two
 * icons from the enable and selection flags. disableView runs the base invalidate and then redraws
 * the button as disabled.
 */
package com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseBabyPlayControlView;

import app.control.view.PlayControlCallback;

public class BabyCloseCameraView extends BaseBabyPlayControlView {

    public static final int DEFAULT_STATE = 0;

    public BabyCloseCameraView(Context context, String name,
                               PlayControlCallback callback) {
        super(context, name, callback);

    }

    public final void disableView() {
        super.invalidate();
        updateState(false, false);
    }

    public final void updateState(boolean enable, boolean isSeleted) {

        tvPlayControl.setEnabled(enable);
        tvPlayControl.setTag(isSeleted);

        // Disabled and enabled-selected both show the _n icon; only enabled and unselected shows
        // _p. Example: updateState(true, false) gives _p, while updateState(true, true) gives _n.
        if (!enable) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.drawable.ic_close_camera_baby_n), null, null);
        } else if (!isSeleted) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.drawable.ic_close_camera_baby_p, null), null, null);
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.drawable.ic_close_camera_baby_n), null, null);
        }
    }
}
