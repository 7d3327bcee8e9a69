/*
 * Alarm control whose protected constructor passes null for all four base arguments and whose
 * invalidate() does nothing.
 */
package com.fenrofen.base.view.widget.playcontrolview;

public class PetMeowAlarmView extends BasePlayControlView {


    protected PetMeowAlarmView() {
        super(null, null, null, null);
    }



    @Override
    public final void invalidate() {
    }

}
