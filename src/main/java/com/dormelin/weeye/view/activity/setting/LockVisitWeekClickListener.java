/*
 * Handles clicks on the weekly repeat screen of the lock visit setting. Indexes 0 to 6 toggle the
 * matching day through the activity's toggleDay. Any other index reads all the day check boxes,
 * encodes them as a bitmask and returns it to the caller as the "weekly" extra, then finishes the
 * screen.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.FileLogger;


import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;


public final class LockVisitWeekClickListener implements View.OnClickListener {
    /**
     * 0 to 6 name the day to toggle, and any other value means confirm.
     */
    public final int index;
    public final LockVisitWeekActivity activity;

    public LockVisitWeekClickListener(LockVisitWeekActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LockVisitWeekActivity activity;
        int i;
        // Each day case only picks the day number. The shared toggleDay call after the switch runs
        // for these cases alone, because the confirm branch returns first.
        switch (this.index) {
            case 0: {
                int i2 = LockVisitWeekActivity.DEFAULT_WEEKLY;
                activity = this.activity;
                i = 0;
                break;
            }
            case 1: {
                int i3 = LockVisitWeekActivity.DEFAULT_WEEKLY;
                activity = this.activity;
                i = 1;
                break;
            }
            case 2: {
                int i4 = LockVisitWeekActivity.DEFAULT_WEEKLY;
                activity = this.activity;
                i = 2;
                break;
            }
            case 3: {
                int i5 = LockVisitWeekActivity.DEFAULT_WEEKLY;
                activity = this.activity;
                i = 3;
                break;
            }
            case 4: {
                int i6 = LockVisitWeekActivity.DEFAULT_WEEKLY;
                activity = this.activity;
                i = 4;
                break;
            }
            case 5: {
                int i7 = LockVisitWeekActivity.DEFAULT_WEEKLY;
                activity = this.activity;
                i = 5;
                break;
            }
            case 6: {
                int i8 = LockVisitWeekActivity.DEFAULT_WEEKLY;
                activity = this.activity;
                i = 6;
                break;
            }
            default: {
                int i9 = LockVisitWeekActivity.DEFAULT_WEEKLY;
                LockVisitWeekActivity activity2 = this.activity;
                String tag = activity2.className;
                // One character per day box: "1" when checked, "0" otherwise
                StringBuilder builder = new StringBuilder();
                int[] dayCheckIds = activity2.dayCheckIds;
                int length = dayCheckIds.length;
                // The order of dayCheckIds fixes which bit each box maps to. Box j ends up as bit
                // j of the result.
                for (int j = 0; j < length; j++) {
                    if (((CheckBox) activity2.findViewById(dayCheckIds[j])).isChecked()) {
                        builder.append("1");
                    } else {
                        builder.append("0");
                    }
                }
                String repeatDay = builder.toString();
                FileLogger.logError(tag, "repeatDay: " + repeatDay);
                // Reversed so that the first day becomes the lowest bit
                String repeatDayReverse = new StringBuffer(repeatDay).reverse().toString();
                FileLogger.logError(tag, "repeatDayReverse: " + repeatDayReverse);
                // Parsed in base 2. No boxes checked gives 0, and all seven checked gives 127. An
                // empty dayCheckIds would leave an empty string, which makes Integer.parseInt
                // throw NumberFormatException.
                int parseInt = Integer.parseInt(repeatDayReverse, 2);
                FileLogger.logError(tag, "repeatDayReverse parseInt: " + parseInt);
                Intent intent = new Intent();
                intent.putExtra("weekly", parseInt);
                // -1 equals Activity.RESULT_OK, so the caller receives the mask under "weekly"
                // only through this confirm path.
                activity2.setResult(-1, intent);
                activity2.finish();
                return;
            }
        }
        activity.toggleDay(i);
    }
}
