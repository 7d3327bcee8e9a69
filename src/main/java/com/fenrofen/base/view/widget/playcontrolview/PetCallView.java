/*
 * Pet-call control whose only state is the enabled flag of the inherited text view. resetState
 * calls the parent's invalidate and then disables it; no text or icons are set here.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

public class PetCallView extends BasePlayControlView {

    public static final int DEFAULT_STATE = 0;

    public PetCallView(Context context, String id, PlayMode style, PlayControlCallback callback) {
        super(context, id, style, callback);
    }


    public final void resetState() {
        super.invalidate();
        setPetCallView(false);
    }

    public void setPetCallView(boolean enabled) {
        tvPlayControl.setEnabled(enabled);
    }
}
