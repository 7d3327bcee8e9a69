/*
 * Holds only a reference to a SoundLightAlarmDingActivity and has no behaviour of its own.
 */
package com.dormelin.weeye.view.activity.setting;

public final class SoundLightAlarmHolder {

    public final SoundLightAlarmDingActivity activity;

    public SoundLightAlarmHolder(SoundLightAlarmDingActivity activity) {
        this.activity = activity;
    }
}
