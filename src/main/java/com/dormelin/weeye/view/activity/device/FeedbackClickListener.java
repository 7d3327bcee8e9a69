/*
 * Hides the activity's AI feedback layout and sends one report through
 * EventReporter.reportAccuracy per click. actionType picks the report type: 0 sends 1, 1 sends 2,
 * and every other value sends 3. Each report carries the stored feedbackContent and the camera's
 * device ID.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import app.cache2.EventReporter;

// Click handlers for the AI feedback buttons; each hides the feedback layout
// and reports feedback type 1, 2 or 3.
public final class FeedbackClickListener implements View.OnClickListener {

    public final int actionType;
    public final CloudShortVideoActivity activity;
    /**
     * Passed unchanged as the report content for every type.
     */
    public final String feedbackContent;

    public FeedbackClickListener(CloudShortVideoActivity activity, String feedbackContent, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.feedbackContent = feedbackContent;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                CloudShortVideoActivity $this = this.activity;
                // 8 is View.GONE. cloudModel.cameraInfo must be non-null, or the report is never
                // sent.
                $this.layout_ai_feedback.setVisibility(8);
                String deviceId = $this.cloudModel.cameraInfo.getDeviceID();
                String str = this.feedbackContent;
                // The layout is hidden before the report call, so it stays hidden even if
                // reporting throws.
                EventReporter.reportAccuracy(1, str, deviceId);
                return;
            }

            case 1: {
                CloudShortVideoActivity $this2 = this.activity;
                $this2.layout_ai_feedback.setVisibility(8);
                String deviceId2 = $this2.cloudModel.cameraInfo.getDeviceID();
                String str2 = this.feedbackContent;
                EventReporter.reportAccuracy(2, str2, deviceId2);
                return;
            }

            // Any actionType other than 0 and 1, negative values included, reports type 3.
            default: {
                CloudShortVideoActivity $this3 = this.activity;
                $this3.layout_ai_feedback.setVisibility(8);
                String deviceId3 = $this3.cloudModel.cameraInfo.getDeviceID();
                String str3 = this.feedbackContent;
                EventReporter.reportAccuracy(3, str3, deviceId3);
                return;
            }
        }
    }
}
