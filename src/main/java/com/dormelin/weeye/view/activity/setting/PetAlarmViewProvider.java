/*
 * Supplies a view from a PetDetectionActivity's layout when invoked: mode 0 returns the pet alarm
 * layout and any other mode returns the pet alarm switch. Each call looks the view up again with
 * findViewById, so a call made before the activity's content is set returns null.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.RelativeLayout;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.SwitchButton;

import kotlin.jvm.functions.Function0;

public final class PetAlarmViewProvider implements Function0 {
    /**
     * 0 for the layout, any other value for the switch.
     */
    public final int mode;
    public final PetDetectionActivity activity;

    public PetAlarmViewProvider(PetDetectionActivity petDetectionActivity, int mode) {
        this.mode = mode;
        this.activity = petDetectionActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                int defaultValue = PetDetectionActivity.DEFAULT_VALUE;
                return (RelativeLayout) this.activity.findViewById(R.id.layout_pet_alarm);
            }
            default: {
                int defaultValue = PetDetectionActivity.DEFAULT_VALUE;
                return (SwitchButton) this.activity.findViewById(R.id.switch_pet_alarm);
            }
        }
    }
}
