/*
 * Applies AI capability and AI summary results for one cloud playback date to the playback
 * fragment's AI summary card. onCapability decides whether the card and its unlock overlay are
 * shown. When the video description summary tag is on, it resets the card, reports an event and
 * asks the fragment to load the summary for the same date, which returns through onSummary.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import com.fenrofen.sdk.bean.AiCapabilityStatus;
import com.fenrofen.sdk.bean.AiSummary;
import com.fenrofen.sdk.bean.BaseDeviceInfo;

import java.util.Date;

import app.callback.device.AiCapabilityCallback;
import app.callback.device.AiSummaryCallback;
import app.core.AiFeatureHelper;
import app.cache2.EventReporter;

public final class AiSummaryCallback2 implements AiCapabilityCallback, AiSummaryCallback {
    public final PlaybackCloudFragmentNew fragment;
    /**
     * Passed to updateAiSummaryView and loadAiSummary, so any loaded summary stays tied to the day
     * this callback was built for.
     */
    public final Date date;

    public AiSummaryCallback2(PlaybackCloudFragmentNew f, Date d) {
        fragment = f;
        date = d;
    }

    /**
     * Errors are ignored, so the card keeps whatever state it had.
     */
    @Override
    public void onError(int code, String msg) {
    }

    @Override
    public void onSummary(AiSummary summary) {
        // A null summary is dropped and the view is left as it was.
        if (summary == null) return;
        fragment.updateAiSummaryView(summary, date);
    }

    @Override
    public void onCapability(AiCapabilityStatus status) {
        PlaybackCloudFragmentNew f = fragment;
        // Nothing is done unless both views exist, since every branch below touches them.
        if (f.layout_ai_summary == null || f.unlock_ai_summary == null) return;
        BaseDeviceInfo info = f.playManager.getCameraInfo();
        // Missing camera info, or an ai value of zero or less, hides the card before the
        // capability status is consulted.
        if (info == null || info.getAi() <= 0) {
            f.layout_ai_summary.setVisibility(View.GONE);
            return;
        }
        if (AiFeatureHelper.isAiFeatureSupported(3, f.playManager.getCameraInfo(), status)) {
            f.layout_ai_summary.setVisibility(View.VISIBLE);
        } else {
            f.layout_ai_summary.setVisibility(View.GONE);
        }
        // The flag is kept on the fragment. When it is set, the overlay hides and the load for
        // this date starts. Otherwise the overlay shows and a tap on the card goes to click
        // listener mode 2.
        f.videoDescSummaryEnabled = status.isVideoDescSummaryTag();
        if (f.videoDescSummaryEnabled) {
            f.unlock_ai_summary.setVisibility(View.GONE);
            f.updateAiSummaryView(null, date);
            EventReporter.reportDevSeltypeFrom(1, 4, f.playManager.getCameraInfo().getDeviceID());
            f.loadAiSummary(date);
        } else {
            f.unlock_ai_summary.setVisibility(View.VISIBLE);
            f.layout_ai_summary.setOnClickListener(new PlaybackCloudClickListener(f, 2));
        }
    }
}
