/*
 * Writes a lock volume setting when a picker page is selected. Mode 0 sends the page index under
 * key 5007 and any other mode under key 5013. Each shows loading first and hands the result to a
 * SettingRequestCallback of mode 8.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.DeviceManager;
import app.json.SafeJsonObject;
import app.guide.OnPageSelectedListener;

public final class VolumeChangeListener implements OnPageSelectedListener {
    public final int mode;
    public final LockVolumeSettingActivity activity;

    public VolumeChangeListener(LockVolumeSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int i) {
        switch (mode) {
            case 0: {
                int defaultVolume = LockVolumeSettingActivity.DEFAULT_VOLUME;
                LockVolumeSettingActivity activity = this.activity;
                // Loading is shown before the write, and the SettingRequestCallback is expected to clear
                // it.
                activity.setLoadingVisible(true);
                SafeJsonObject safeJsonObject = new SafeJsonObject();
                // The page index is sent as is, so page 0 writes 0. The JSON key matches the
                // command id passed to sendCommand.
                safeJsonObject.put("5007", i);
                DeviceManager deviceManager = DeviceManager.getInstance();
                SettingRequestCallback cb = new SettingRequestCallback(activity, 8);
                deviceManager.sendCommand("5007", cb, safeJsonObject);
                break;
            }
            default: {
                int defaultVolume = LockVolumeSettingActivity.DEFAULT_VOLUME;
                LockVolumeSettingActivity activity = this.activity;
                // Same flow as mode 0, but with key 5013. Both modes use SettingRequestCallback
                // mode 8.
                activity.setLoadingVisible(true);
                SafeJsonObject safeJsonObject = new SafeJsonObject();
                safeJsonObject.put("5013", i);
                DeviceManager deviceManager = DeviceManager.getInstance();
                SettingRequestCallback cb = new SettingRequestCallback(activity, 8);
                deviceManager.sendCommand("5013", cb, safeJsonObject);
                break;
            }
        }
    }
}
