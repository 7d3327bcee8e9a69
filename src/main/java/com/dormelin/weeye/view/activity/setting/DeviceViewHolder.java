/*
 * Turns a picker's selection into "hour:minute" text and writes it to CustomTimeSetActivity's
 * start or end time field. Other handlers split this text on ":" when a picker is opened again.
 */
package com.dormelin.weeye.view.activity.setting;

import com.dormelin.weeye.view.pop.OnPositionChangeListener;

import java.util.ArrayList;

public final class DeviceViewHolder implements OnPositionChangeListener {
    public final CustomTimeSetActivity mActivity;
    public final int mMode;

    public DeviceViewHolder(CustomTimeSetActivity customTimeSetActivity, int i) {
        this.mMode = i;
        this.mActivity = customTimeSetActivity;
    }

    // Mode 0 writes the picked time to the start field, any other mode to the end field.
    @Override // com.dormelin.weeye.view.pop.OnPositionChangeListener
    public final void onPositionChanged(int i, int i2) {
        switch (this.mMode) {
            case 0:
                // minuteOptions holds one minute list per hour, so the minute index i2 is looked
                // up in hour i's list. For example, i = 8 and i2 = 30 gives hourOptions.get(8) +
                // ":" + minuteOptions.get(8).get(30).
                String str = this.mActivity.hourOptions.get(i) + ":" + ((ArrayList) this.mActivity.minuteOptions.get(i)).get(i2);
                this.mActivity.startTimeTv.setText(str);
                return;
            default:
                String str2 = this.mActivity.hourOptions.get(i) + ":" + ((ArrayList) this.mActivity.minuteOptions.get(i)).get(i2);
                this.mActivity.endTimeTv.setText(str2);
                return;
        }
    }
}
