/*
 * Turns a switch becoming checked on the visit time screen into an applyAuthority call. Mode 0
 * maps to authority 1, mode 1 to authority 2, and any other mode to authority 3. Unchecking sends
 * nothing, so only a switch that becomes checked applies a value.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.FileLogger;


import android.widget.CompoundButton;


public final class LockVisitTimeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final LockVisitTimeActivity activity;

    public LockVisitTimeCheckedListener(LockVisitTimeActivity lockVisitTimeActivity, int i) {
        this.mode = i;
        this.activity = lockVisitTimeActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.mode;
        LockVisitTimeActivity lockVisitTimeActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = LockVisitTimeActivity.DEFAULT_INDEX;
                lockVisitTimeActivity.getClass();
                // Only mode 0 logs, and it logs every change, checked or not, before testing z.
                FileLogger.logError("tag", "Checking = " + z);
                if (z) {
                    lockVisitTimeActivity.applyAuthority(1);
                    return;
                }
                return;
            case 1:
                int i3 = LockVisitTimeActivity.DEFAULT_INDEX;
                if (z) {
                    lockVisitTimeActivity.applyAuthority(2);
                    return;
                }
                return;
            default:
                int i4 = LockVisitTimeActivity.DEFAULT_INDEX;
                // Every mode other than 0 and 1 lands here, so a mode of 5 also applies authority
                // 3.
                if (z) {
                    lockVisitTimeActivity.applyAuthority(3);
                    return;
                }
                return;
        }
    }
}
