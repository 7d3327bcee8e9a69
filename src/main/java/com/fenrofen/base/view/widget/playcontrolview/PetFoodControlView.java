/*
 * Pet-food control holding no state beyond the enabled flag of the inherited text view. resetState
 * calls the parent's invalidate and then disables the view, and setPetFoodControlView toggles it
 * directly.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;

import app.control.view.PlayControlCallback;
import app.control.view.PlayMode;

public class PetFoodControlView extends BasePlayControlView {


    public static final int DEFAULT_STATE = 0;

    public PetFoodControlView(Context context, String id, PlayMode style, PlayControlCallback callback) {
        super(context, id, style, callback);
    }


    public final void resetState() {
        super.invalidate();
        setPetFoodControlView(false);
    }

    public void setPetFoodControlView(boolean enabled) {
        tvPlayControl.setEnabled(enabled);
    }
}
