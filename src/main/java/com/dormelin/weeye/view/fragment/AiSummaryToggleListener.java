/*
 * Handles taps that show or hide the AI summary description panel of the cloud playback fragment,
 * and saves the resulting visibility per device through CloudTracker.saveState. Mode 0 toggles the
 * panel; any other mode only closes it and also reports an event.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import app.device.CloudTracker;
import app.cache2.EventReporter;

public final class AiSummaryToggleListener implements View.OnClickListener {
    public final int mode;
    public final PlaybackCloudFragmentNew fragment;
    public final String deviceId;

    public AiSummaryToggleListener(PlaybackCloudFragmentNew f, String id, int m) {
        mode = m;
        fragment = f;
        deviceId = id;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                PlaybackCloudFragmentNew f = fragment;
                // Flips the current visibility and saves the new value, so the stored state always
                // matches what is shown.
                if (f.layoutAiSummaryDes.getVisibility() == View.VISIBLE) {
                    f.layoutAiSummaryDes.setVisibility(View.GONE);
                    CloudTracker.saveState(deviceId, false);
                } else {
                    f.layoutAiSummaryDes.setVisibility(View.VISIBLE);
                    CloudTracker.saveState(deviceId, true);
                }
                break;
            default:
                PlaybackCloudFragmentNew f2 = fragment;
                f2.layoutAiSummaryDes.setVisibility(View.GONE);
                CloudTracker.saveState(deviceId, false);
                EventReporter.reportDevSeltypeFrom(1, 3, f2.playManager.getCameraInfo().getDeviceID());
                break;
        }
    }
}
