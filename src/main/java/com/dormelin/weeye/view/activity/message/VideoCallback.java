/*
 * Serves the AI summary video screen both as a value consumer for image loading and as a
 * full-click handler. Type 1 takes the loaded image bytes and measures the picture's aspect ratio
 * before binding the AI info; any other type treats the load as failed and binds with the ratio
 * unchanged. A click toggles the control bar, showing the back arrow only in landscape.
 */
package com.dormelin.weeye.view.activity.message;

import android.graphics.BitmapFactory;

import com.fenrofen.base.view.widget.FullClickCallback;

import app.device.FileLogger;
import app.util.DisplayUtils;
import app.util.function.ValueConsumer;

public final class VideoCallback implements FullClickCallback, ValueConsumer {
    public final int type;
    public final AiSummaryVideoActivity activity;

    public VideoCallback(AiSummaryVideoActivity aiSummaryVideoActivity, int i) {
        this.type = i;
        this.activity = aiSummaryVideoActivity;
    }

    @Override
    public void accept(Object obj) {
        switch (this.type) {
            case 1:
                byte[] bytes = (byte[]) obj;
                AiSummaryVideoActivity summaryActivity = this.activity;
                summaryActivity.dismissLoading();
                try {
                    BitmapFactory.Options size = new BitmapFactory.Options();
                    // Only the bounds are decoded, so no bitmap is allocated; the size lands in
                    // outWidth and outHeight.
                    size.inJustDecodeBounds = true;
                    // Null bytes throw here, and the catch turns that into a plain bindAiInfo
                    // call.
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length, size);
                    int outWidth = size.outWidth;
                    int outHeight = size.outHeight;
                    // A failed decode leaves the width or height at -1 or 0, which keeps the
                    // existing aspectRatio. For example, 1280x720 gives about 1.78.
                    if (outWidth > 0 && outHeight > 0) {
                        summaryActivity.aspectRatio = (((float) outWidth) / 1.0f) / ((float) outHeight);
                    }
                    FileLogger.logWarn("initRatio0", "width=" + outWidth + " height=" + outHeight + " ratio=" + summaryActivity.aspectRatio);
                    summaryActivity.bindAiInfo();
                    return;
                } catch (Exception e) {
                    // bindAiInfo runs on every path, so the screen proceeds even without a
                    // measured ratio.
                    summaryActivity.bindAiInfo();
                    return;
                }
            default:
                // Loading failed: continue with the default ratio
                AiSummaryVideoActivity failedActivity = this.activity;
                failedActivity.dismissLoading();
                failedActivity.bindAiInfo();
                return;
        }
    }

    @Override
    public void onClick() {
        AiSummaryVideoActivity summaryActivity = this.activity;
        // 0 is View.VISIBLE and 8 is View.GONE; hiding the bar always hides the back arrow too.
        if (summaryActivity.controlTools.getVisibility() == 0) {
            summaryActivity.controlTools.setVisibility(8);
            summaryActivity.ivToolBack.setVisibility(8);
        } else {
            summaryActivity.controlTools.setVisibility(0);
            if (!DisplayUtils.isPortraitOrientation(summaryActivity)) {
                summaryActivity.ivToolBack.setVisibility(0);
            }
        }
        // Visibility is read again after the toggle, so onStartCapture runs only when the bar has
        // just been shown.
        if (summaryActivity.controlTools.getVisibility() == 0) {
            summaryActivity.onStartCapture();
        }
    }
}
