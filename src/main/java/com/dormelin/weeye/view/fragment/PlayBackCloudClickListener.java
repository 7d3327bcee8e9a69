/*
 * Handles three clicks on the cloud playback fragment, chosen by type, and stores each choice
 * under the device id given at construction. Type 0 toggles the AI summary description and saves
 * the new state as a boolean. Type 1 hides it, saves false and reports an event. Any other type
 * hides the cloud entry card and records that in CloudTracker and DeviceState.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import app.cache2.EventReporter;
import app.device.CloudTracker;
import app.device.DeviceState;

public final class PlayBackCloudClickListener implements View.OnClickListener {
    public final int type;
    public final ControlPlayBackCloudFragmentNew owner;
    public final String deviceId;

    public PlayBackCloudClickListener(ControlPlayBackCloudFragmentNew owner, String deviceId, int type) {
        this.type = type;
        this.owner = owner;
        this.deviceId = deviceId;
    }

    @Override
    public final void onClick(View other) {
        switch (this.type) {
            case 0: {
                final ControlPlayBackCloudFragmentNew f = this.owner;
                final String deviceId = this.deviceId;
                // A visibility of 0 is View.VISIBLE, so a shown view is hidden with false stored,
                // and a hidden one shown with true.
                if (f.aiSummaryDesView.getVisibility() == 0) {
                    f.aiSummaryDesView.setVisibility(View.GONE);
                    CloudTracker.putBoolean(deviceId, false);
                } else {
                    f.aiSummaryDesView.setVisibility(View.VISIBLE);
                    CloudTracker.putBoolean(deviceId, true);
                }
                return;
            }
            case 1: {
                final ControlPlayBackCloudFragmentNew f = this.owner;
                final String deviceId = this.deviceId;
                f.aiSummaryDesView.setVisibility(View.GONE);
                CloudTracker.putBoolean(deviceId, false);
                // The reported id comes from the presenter's camera, not from the deviceId used as
                // the storage key.
                EventReporter.reportDevSeltypeFrom(1, 3, f.presenter.cameraInfo.getDeviceID());
                return;
            }
            default: {
                final ControlPlayBackCloudFragmentNew f = this.owner;
                final String deviceId = this.deviceId;
                f.cloudEntryCard.setVisibility(View.GONE);
                // The entry card dismissal stores 0 and the current time under the device id, then
                // sets that id's flag in DeviceState.
                CloudTracker.putInt(0, deviceId);
                CloudTracker.saveCurrentTimestamp(deviceId);
                DeviceState.INSTANCE.setFlag(deviceId);
            }
        }
    }

}
