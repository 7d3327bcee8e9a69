/*
 * Declares a pair play-control view whose protected constructor passes null for every base
 * argument. Its state overrides run the base handling and then set the text view's alpha to 1.0
 * when normal and 0.3 when disabled.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;

public class PairIntercomView extends BasePairPlayControlView {

    protected PairIntercomView() {
        super(null, null, null, null);
    }

    @Override
    public final void showNormalState() {
        super.showNormalState();
        tvPlayControl.setAlpha(1.0f);
    }

    @Override
    public final void showDisabledState() {
        super.showDisabledState();
        tvPlayControl.setAlpha(0.3f);
    }

    public void setInVoiceTalking(boolean inVoiceTalking) {
    }
}
