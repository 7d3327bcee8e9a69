/*
 * Door-opening control that passes null for every base constructor argument.
 */
package com.fenrofen.base.view.widget.playcontrolview;

public class OpenDoorView extends BasePlayControlView {
    protected OpenDoorView() {
        super(null, null, null, null);
    }
}
