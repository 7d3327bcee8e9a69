/*
 * Handles one switch on the auto-lock settings screen, chosen by the mode given at construction.
 * In mode 0 the switch shows or hides the daily start and end time rows and the main tip. In every
 * other mode it stores the enable flag and redraws the screen. Both paths mark the activity as
 * having changes, and only when the switch is enabled.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.CompoundButton;

public final class LockAutoLockCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final LockAutoLockActivity activity;

    public LockAutoLockCheckedListener(LockAutoLockActivity lockAutoLockActivity, int i) {
        this.mode = i;
        this.activity = lockAutoLockActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.mode;
        LockAutoLockActivity lockAutoLockActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = LockAutoLockActivity.DEFAULT_VALUE;
                lockAutoLockActivity.getClass();
                // A change reported while the switch is disabled is ignored. It neither flags
                // unsaved changes nor toggles any rows.
                if (compoundButton.isEnabled()) {
                    lockAutoLockActivity.setHasChanges(true);
                    // Visibility 0 is VISIBLE and 8 is GONE. Checked shows both time rows and
                    // hides the tip, and unchecked does the reverse.
                    lockAutoLockActivity.rl_daily_start_time.setVisibility(z ? 0 : 8);
                    lockAutoLockActivity.rl_daily_end_time.setVisibility(z ? 0 : 8);
                    lockAutoLockActivity.cl_main_tip.setVisibility(!z ? 0 : 8);
                    return;
                }
                return;
            default:
                int i4 = LockAutoLockActivity.DEFAULT_VALUE;
                lockAutoLockActivity.getClass();
                if (compoundButton.isEnabled()) {
                    // enable is stored as 1 or 0 before updateViews reads it, so the redraw uses
                    // the new value. For example, unchecking passes 0 along with the current
                    // startDaily, interval and endDaily.
                    lockAutoLockActivity.enable = z ? 1 : 0;
                    lockAutoLockActivity.setHasChanges(true);
                    lockAutoLockActivity.updateViews(lockAutoLockActivity.enable, lockAutoLockActivity.startDaily, lockAutoLockActivity.interval, lockAutoLockActivity.endDaily);
                    return;
                }
                return;
        }
    }
}
