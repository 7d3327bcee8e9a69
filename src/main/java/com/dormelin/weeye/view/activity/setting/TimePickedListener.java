/*
 * Writes the time picked in a wheel to the start label in mode 0, or to the end label in any other
 * mode.
 */
package com.dormelin.weeye.view.activity.setting;

import com.dormelin.weeye.view.pop.OnPositionChangeListener;

public final class TimePickedListener implements OnPositionChangeListener {
    public final HomeTimeSetActivity activity;
    public final int mode;

    public TimePickedListener(HomeTimeSetActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(int i, int i1) {
        switch (mode){
            case 0:
                // i picks both the hour and that hour's minute list, and i1 indexes into that
                // list; for example, i=2 and i1=5 give hours[2] + ":" + minutes[2][5], with no
                // zero padding added here.
                String start = this.activity.hours.get(i) + ":" + ((java.util.List) this.activity.minutes.get(i)).get(i1);
                this.activity.mStartTime.setText(start);
                break;
            default:
                String end = this.activity.hours.get(i) + ":" + ((java.util.List) this.activity.minutes.get(i)).get(i1);
                this.activity.mEndTime.setText(end);
                break;
        }
    }
}
