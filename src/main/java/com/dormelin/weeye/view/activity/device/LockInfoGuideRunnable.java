/*
 * Deferred action for MyLockInfoActivity. Mode 0 marks the lock guide as suppressed and passes the
 * "show_lock_info_guide" key with true to SettingsStore preferences. Any other mode shows the
 * guide with argument 1.
 */
package com.dormelin.weeye.view.activity.device;

import app.util.SettingsStore;

public final class LockInfoGuideRunnable implements Runnable {

    public final MyLockInfoActivity activity;
    public final int mode;

    public LockInfoGuideRunnable(MyLockInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.guideSuppressed = true;
                SettingsStore.getCacheInstance();
                // SettingsStore is initialised with the activity before its preferences field is
                // passed on.
                SettingsStore.init(activity);
                androidx.core.provider.OooO0o_2.OooOo(SettingsStore.preferences
                        , "show_lock_info_guide", true);
                break;
            default:
                int defaultIndex = MyLockInfoActivity.DEFAULT_INDEX;
                activity.showLockGuide(1);
                break;
        }
    }
}
