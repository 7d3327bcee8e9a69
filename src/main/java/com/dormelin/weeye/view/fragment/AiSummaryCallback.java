/*
 * Handles the AI capability and AI summary results for the cloud playback fragment, for the day
 * held in the calendar field. onCapability decides whether the summary area is shown and whether
 * it is unlocked. When unlocked, it reports an event and asks the fragment to load that day's
 * summary. When locked, it shows the lock icon and installs a tap listener. It also stores a
 * per-device custom-AI flag. onSummary hands any non-null summary to the fragment, and errors are
 * ignored.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import com.fenrofen.sdk.bean.AiCapabilityStatus;
import com.fenrofen.sdk.bean.AiSummary;

import java.util.Calendar;

import app.core.AiFeatureHelper;
import app.cache2.EventReporter;
import app.util.CommonUtils;
import app.callback.device.AiCapabilityCallback;

/**
 * Callback for loading AI summary and capability.
 */
public final class AiSummaryCallback implements AiCapabilityCallback, app.callback.device.AiSummaryCallback {
    public final ControlPlayBackCloudFragmentNew fragment;
    /**
     * The day being shown. Its epoch milliseconds decide the today flag that is passed with each
     * summary.
     */
    public final Calendar calendar;

    public AiSummaryCallback(ControlPlayBackCloudFragmentNew fragment, Calendar calendar) {
        this.fragment = fragment;
        this.calendar = calendar;
    }

    /**
     * Errors change nothing on screen, so the summary area keeps whatever state onCapability last
     * gave it.
     */
    @Override
    public void onError(int i, String str) {
    }

    @Override
    public void onSummary(AiSummary aiSummary) {
        if (aiSummary != null) {
            // The selected day's epoch milliseconds go to CommonUtils.isSameDay, and the boolean
            // result becomes the second argument of showAiSummary.
            boolean today = CommonUtils.isSameDay(calendar.getTime().getTime());
            fragment.showAiSummary(aiSummary, today);
        }
    }

    @Override
    public void onCapability(AiCapabilityStatus aiCapabilityStatus) {
        // If either view is missing, all of the UI handling is skipped, but the custom-AI flag
        // below is still updated.
        if (fragment.aiSummaryLayout != null && fragment.unlockAiSummaryImage != null) {
            // A null cameraInfo, or a getAi() of zero or less, hides the summary area outright.
            if (fragment.presenter.cameraInfo != null && fragment.presenter.cameraInfo.getAi() > 0) {
                // Feature 3 controls only visibility. The unlock handling that follows runs even
                // when the layout has just been set to GONE.
                if (AiFeatureHelper.isAiFeatureSupported(3, fragment.presenter.cameraInfo, aiCapabilityStatus)) {
                    fragment.aiSummaryLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.aiSummaryLayout.setVisibility(View.GONE);
                }
                // isLoadingMore holds the summary-unlocked flag: when true the day summary loads,
                // otherwise the lock icon shows and a tap is routed to PlayBackActionClickListener 1.
                fragment.isLoadingMore = aiCapabilityStatus.isVideoDescSummaryTag();
                if (fragment.isLoadingMore) {
                    fragment.unlockAiSummaryImage.setVisibility(View.GONE);
                    // showAiSummary is called with a null summary and today set to true before the
                    // day summary is requested.
                    fragment.showAiSummary(null, true);
                    EventReporter.reportDevSeltypeFrom(1, 4, fragment.presenter.cameraInfo.getDeviceID());
                    fragment.loadDaySummary(calendar);
                } else {
                    fragment.unlockAiSummaryImage.setVisibility(View.VISIBLE);
                    fragment.aiSummaryLayout.setOnClickListener(new PlayBackActionClickListener(fragment, 1));
                }
            } else {
                fragment.aiSummaryLayout.setVisibility(View.GONE);
            }
        }
        // Feature 1 sets the custom-AI flag per device. If cameraInfo is null, no flag is set.
        if (fragment.presenter.cameraInfo != null && fragment.presenter.cameraInfo.getAi() > 0 && AiFeatureHelper.isAiFeatureSupported(1, fragment.presenter.cameraInfo, aiCapabilityStatus)) {
            AiFeatureHelper.setCustomAiEnabled(fragment.presenter.cameraInfo.getDeviceID(), true);
        } else if (fragment.presenter.cameraInfo != null) {
            AiFeatureHelper.setCustomAiEnabled(fragment.presenter.cameraInfo.getDeviceID(), false);
        }
    }
}
