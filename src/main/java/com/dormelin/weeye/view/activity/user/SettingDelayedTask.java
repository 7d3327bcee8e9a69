/*
 * With type 0 the task calls refreshWindowSwitch on the activity; with any other type it posts a
 * type-0 copy through runOnUiThread, so the refresh runs on the UI thread.
 */
package com.dormelin.weeye.view.activity.user;

public final class SettingDelayedTask implements Runnable {
    public final int type;
    public final SettingActivity activity;

    public SettingDelayedTask(SettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.type != 0) {
            this.activity.runOnUiThread(new SettingDelayedTask(this.activity, 0));
        } else {
            this.activity.refreshWindowSwitch();
        }
    }
}
