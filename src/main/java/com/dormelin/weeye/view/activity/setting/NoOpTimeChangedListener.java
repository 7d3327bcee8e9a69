/*
 * TimePicker listener that does nothing when the hour or minute changes.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.TimePicker;

public final class NoOpTimeChangedListener implements TimePicker.OnTimeChangedListener {
    @Override
    public final void onTimeChanged(TimePicker timePicker, int i, int i2) {
    }
}
