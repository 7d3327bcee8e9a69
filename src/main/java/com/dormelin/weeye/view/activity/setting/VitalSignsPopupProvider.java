/*
 * Function0 that creates a TimePickerPop bound to VitalSignsDetectionActivity. Every type gives
 * the same result, and each invoke builds a new popup instance.
 */
package com.dormelin.weeye.view.activity.setting;

import com.dormelin.weeye.view.pop.TimePickerPop;

import kotlin.jvm.functions.Function0;

public final class VitalSignsPopupProvider implements Function0 {
    public final int type;
    public final VitalSignsDetectionActivity activity;

    public VitalSignsPopupProvider(VitalSignsDetectionActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        VitalSignsDetectionActivity vitalSignsDetectionActivity = this.activity;
        // The four branches are identical, so type does not change which popup is made.
        switch (i) {
            case 0:
                return new TimePickerPop(vitalSignsDetectionActivity);
            case 1:
                return new TimePickerPop(vitalSignsDetectionActivity);
            case 2:
                return new TimePickerPop(vitalSignsDetectionActivity);
            default:
                return new TimePickerPop(vitalSignsDetectionActivity);
        }
    }
}
