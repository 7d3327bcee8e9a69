/*
 * Play-control subclass whose invalidate does nothing; its protected constructor passes null for
 * all four base-class arguments.
 */
package com.fenrofen.base.view.widget;

import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;

public class HuntMotionAlarmView extends BasePlayControlView {

    @Override
    public final void invalidate() {
    }

    protected HuntMotionAlarmView() {
        super(null, null, null, null);
    }
}
