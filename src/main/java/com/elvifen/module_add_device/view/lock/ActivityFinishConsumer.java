/*
 * Implements a value consumer that finishes one activity, casting it to a concrete class chosen by
 * an integer code fixed at construction. The accepted value is ignored, so it fits any event
 * stream whose arrival should just close the screen.
 */
package com.elvifen.module_add_device.view.lock;

import com.fenrofen.base.base.activity.BaseActivity;

import app.util.function.ValueConsumer;

// Finishes the activity selected by type whenever a value is accepted.
public final class ActivityFinishConsumer implements ValueConsumer {

    /**
     * Selects the cast in accept: 0 to 7 each map to one lock or palm-vein activity, and any other
     * value falls to the palm-vein hand orientation case. For example, the add-lock guide passes 3
     * so a bus event closes it.
     */
    public final int type;
    public final BaseActivity activity;

    public ActivityFinishConsumer(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override // app.util.function.ValueConsumer
    public final void accept(Object obj) {
        int i = this.type;
        BaseActivity baseActivity = this.activity;
        // The activity must really be the class its code names, or the cast throws
        // ClassCastException before finish runs.
        switch (i) {
            case 0:
                ((FingerprintAliasActivity) baseActivity).finish();
                return;
            case 1:
                ((FingerprintCollectPrepareActivity) baseActivity).finish();
                return;
            case 2:
                ((FingerprintCollectTipActivity) baseActivity).finish();
                return;
            case 3:
                ((LockAddGuideActivity) baseActivity).finish();
                return;
            case 4:
                ((PalmVeinAliasActivity) baseActivity).finish();
                return;
            case 5:
                ((PalmVeinCollectPrepareActivity) baseActivity).finish();
                return;
            case 6:
                ((PalmVeinCollectTipActivity) baseActivity).finish();
                return;
            case 7:
                ((PalmVeinHandChooseActivity) baseActivity).finish();
                return;
            default:
                ((PalmVeinHandOrientationActivity) baseActivity).finish();
                return;
        }
    }
}
