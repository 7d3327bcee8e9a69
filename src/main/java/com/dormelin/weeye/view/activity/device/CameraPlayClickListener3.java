/*
 * Hides a view when it is clicked and records per-device values in preferences, then sets a flag
 * for that device in the shared DeviceState singleton. The listener carries everything it needs in
 * final fields set by the constructor, and action 0 and every other action run the same steps in
 * the same order.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import app.device.DeviceState;
import app.device.PreferenceStore;

public final class CameraPlayClickListener3 implements View.OnClickListener {
    public final int action;
    /**
     * Stored after subtracting one; for example 1000 is written as 999.
     */
    public final long timestamp;
    public final String deviceName;
    public final View view;

    /**
     * The parameter order differs from the field order: view, device name, timestamp, then action.
     */
    public CameraPlayClickListener3(View view, String str, long j, int i) {
        this.action = i;
        this.view = view;
        this.deviceName = str;
        this.timestamp = j;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        long j = this.timestamp;
        String str = this.deviceName;
        View view2 = this.view;
        switch (i) {
            case 0:
                CameraPlayActivity cameraPlayActivity = CameraPlayActivity.instance;
                // 8 is View.GONE, so the view also gives up its layout space rather than only
                // turning invisible.
                view2.setVisibility(8);
                // The view is hidden, one less than the given timestamp is stored under the device
                // name, and the current time is saved before the device is flagged.
                PreferenceStore.putLong(j - 1L, str);
                PreferenceStore.saveCurrentTimestamp(str);
                DeviceState deviceState = DeviceState.INSTANCE;
                deviceState.setFlag(str);
                return;
            default:
                SingleVideoPlayActivity singleVideoPlayActivity = SingleVideoPlayActivity.instance;
                view2.setVisibility(8);
                PreferenceStore.putLong(j - 1L, str);
                PreferenceStore.saveCurrentTimestamp(str);
                DeviceState deviceState2 = DeviceState.INSTANCE;
                deviceState2.setFlag(str);
                return;
        }
    }
}
