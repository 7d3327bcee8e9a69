/*
 * Intercom control on BasePetPlayControlView whose setInVoiceTalking takes a talking flag and
 * leaves the view unchanged.
 */
package com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol;

import com.fenrofen.base.view.widget.playcontrolview.BasePetPlayControlView;

public class LockIntercomView extends BasePetPlayControlView {

    protected LockIntercomView() {
        super(null, null, null, null);
    }

    public void setInVoiceTalking(boolean isTalking) {
    }
}
