/*
 * Hides a cloud-service tip in one of two activities and records that the tip was closed for the
 * device. actionType picks the activity, and activity must be of that type or the cast throws
 * ClassCastException. Both branches then persist the same three things: startTime minus one, the
 * current timestamp and a device flag.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import com.fenrofen.base.base.activity.BaseActivity;

import app.device.DeviceState;
import app.device.PreferenceStore;

// Closes the cloud tip in CloudShortVideoActivity (case 0) or
// PairVideoPreviewActivity (default) and stores that it was dismissed.
public final class CloudTipClickListener implements View.OnClickListener {

    public final BaseActivity activity;
    public final String deviceId;
    /**
     * Never stored as is; each branch stores one less than it.
     */
    public final long startTime;
    public final int actionType;

    public CloudTipClickListener(BaseActivity activity, String deviceId, long startTime, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.deviceId = deviceId;
        this.startTime = startTime;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                CloudShortVideoActivity $this = (CloudShortVideoActivity) this.activity;
                $this.layoutCloudTip.setVisibility(View.GONE);
                // For example, a startTime of 1000 stores 999.
                long time = startTime - 1;
                String deviceId = this.deviceId;
                PreferenceStore.putLong(time, deviceId);
                PreferenceStore.saveCurrentTimestamp(deviceId);
                DeviceState.INSTANCE.setFlag(deviceId);
                break;
            }

            default: {
                PairVideoPreviewActivity $this = (PairVideoPreviewActivity) this.activity;
                // Only a playing preview gets its bottom offset reset to 0 and its size
                // recomputed before the entry view is hidden.
                if ($this.previewController.isPlaying) {
                    $this.bottomOffset = 0;
                    $this.initVideoViewSize($this.orientation);
                }
                // 8 is View.GONE, the same result as the other branch.
                $this.cloudEntryPreviewView.setVisibility(8);
                long time = startTime - 1;
                String deviceId = this.deviceId;
                PreferenceStore.putLong(time, deviceId);
                PreferenceStore.saveCurrentTimestamp(deviceId);
                DeviceState.INSTANCE.setFlag(deviceId);
                break;
            }
        }
    }
}
