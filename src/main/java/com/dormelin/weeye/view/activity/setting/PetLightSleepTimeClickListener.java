/*
 * Opens a time picker for the start or end of the pet light's first sleep period, depending on
 * type. The picker is preset to the current value, parsed from "HH:mm". The picked time is handed
 * to a PetLightTimePickedCallback, which receives the same SleepTimeInfo and type.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils;
import app.util.DialogUtils;

import android.view.View;

import com.fenrofen.sdk.bean.SleepTimeInfo;

import java.util.ArrayList;


public final class PetLightSleepTimeClickListener implements View.OnClickListener {
    /**
     * 0 edits the start time and any other value edits the end time. The same number is passed on
     * to PetLightTimePickedCallback so that it writes the matching field.
     */
    public final int type;
    public final PetLightSettingActivity activity;

    public PetLightSleepTimeClickListener(PetLightSettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                PetLightSettingActivity activity = this.activity;
                ArrayList arrayList = activity.sleepTimes;
                // Nothing opens when the list is null or empty.
                if (arrayList != null && !arrayList.isEmpty()) {
                    // Only the first entry of sleepTimes is edited, and any other entries are left
                    // as they are.
                    SleepTimeInfo sleepTimeInfo = (SleepTimeInfo) arrayList.get(0);
                    if (sleepTimeInfo != null) {
                        // The stored start time, such as "22:30", is parsed with the "HH:mm"
                        // pattern into milliseconds to preset the picker. Type 0 tells the
                        // callback to write the start field.
                        DialogUtils.showBottomDialog(activity, 1, 1, CommonUtils.parseTimeMillis(sleepTimeInfo.getStartTime(), "HH:mm"), new PetLightTimePickedCallback(activity, sleepTimeInfo, 0));
                    }
                }
                return;
            }
            default: {
                PetLightSettingActivity activity2 = this.activity;
                ArrayList arrayList2 = activity2.sleepTimes;
                if (arrayList2 != null && !arrayList2.isEmpty()) {
                    SleepTimeInfo sleepTimeInfo2 = (SleepTimeInfo) arrayList2.get(0);
                    if (sleepTimeInfo2 != null) {
                        // The end-time branch works the same way with getEndTime and type 1.
                        DialogUtils.showBottomDialog(activity2, 1, 1, CommonUtils.parseTimeMillis(sleepTimeInfo2.getEndTime(), "HH:mm"), new PetLightTimePickedCallback(activity2, sleepTimeInfo2, 1));
                    }
                }
                return;
            }
        }
    }
}
