/*
 * A pair play-control view with only a protected constructor that passes null for every base
 * argument; setChecked keeps no state.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;

public class FourPtzControlView extends BasePairPlayControlView {

    protected FourPtzControlView() {
        super(null, null, null, null);
    }

    public void setChecked(boolean checked) {

    }
}
