package com.elvifen.module_add_device.view.lock;

import android.view.View;

/**
 * Clicks of the palm-vein hand screen: kind 0 picks the left hand, kind 1 the right hand, kind 2
 * goes on to the orientation screen with the chosen hand.
 */
public final class CountdownViewState implements View.OnClickListener {
    public final PalmVeinHandChooseActivity activity;
    public final int kind;

    public CountdownViewState(PalmVeinHandChooseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PalmVeinHandChooseActivity activity = this.activity;
        if (this.kind == 2) {
            activity.bundle.putInt("hand", activity.selectedHand);
            activity.startActivityWithBundle(PalmVeinHandOrientationActivity.class, activity.bundle);
            return;
        }
        activity.selectedHand = this.kind;
        activity.updateHandSelection();
    }
}
