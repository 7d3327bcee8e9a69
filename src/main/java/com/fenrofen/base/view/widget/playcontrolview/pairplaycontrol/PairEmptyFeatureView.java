/*
 * Declares a base pair play-control view that has only a protected constructor, which passes null
 * for every argument.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;

public class PairEmptyFeatureView extends BasePairPlayControlView {

    protected PairEmptyFeatureView() {
        super(null, null, null, null);
    }
}
