/*
 * Runnable posted by the camera settings screen: mode 0 shows the lock guide, and any other mode
 * disables the guide and records in preferences that it was shown.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.SettingsStore;

public final class CameraSettingRunnable implements Runnable {

    public final int mode;
    public final CameraSettingNewActivity activity;

    public CameraSettingRunnable(CameraSettingNewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                int defaultFlag = CameraSettingNewActivity.DEFAULT_FLAG;
                activity.showLockGuide(1);
                break;
            }
            default: {
                activity.guideDisabled = true;
                // SettingsStore is set up with the activity before the write below, because that
                // write reads SettingsStore.preferences.
                SettingsStore.getCacheInstance();
                SettingsStore.init(activity);
                // remember that the lock setting guide was shown
                androidx.core.provider.OooO0o_2.OooOo(SettingsStore.preferences, "show_lock_setting_guide", true);
                break;
            }
        }
    }
}
