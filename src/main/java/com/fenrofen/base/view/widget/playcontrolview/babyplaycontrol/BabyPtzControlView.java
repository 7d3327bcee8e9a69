/*
 * A baby-monitor pan-tilt control button with a single setter. setPtzControlView stores the shown
 * flag in the tag and shows the _p icon when it is true, or the _n icon when it is false.
 */
package com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol;

import android.content.Context;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BaseBabyPlayControlView;

import app.control.view.PlayControlCallback;

public class BabyPtzControlView extends BaseBabyPlayControlView {
    public static final int DEFAULT_STATE = 0;

    public BabyPtzControlView(Context context, String name,
                         PlayControlCallback callback) {
        super(context, name, callback);
    }


    public void setPtzControlView(boolean isShow) {
        // The tag keeps the flag as a Boolean so the current state can be read back from the
        // button.
        tvPlayControl.setTag(isShow);
        if (isShow) {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.drawable.ic_cloud_control_baby_p, null), null, null);
        } else {
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.drawable.ic_cloud_control_baby_n, null), null, null);
        }
    }
}
