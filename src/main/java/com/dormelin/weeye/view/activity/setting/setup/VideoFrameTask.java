/*
 * Worker-thread task that loads the activity's video URL with MediaMetadataRetriever and takes one
 * frame. It posts the frame to the activity's handler for rounding and display. Any failure is
 * only printed, so the preview stays empty.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.util.HashMap;

public final class VideoFrameTask implements Runnable {
    public final SetupHintActivity activity;

    public VideoFrameTask(SetupHintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The empty map means no extra request headers are sent with the URL.
            retriever.setDataSource(this.activity.videoUrl, new HashMap());
            final Bitmap bitmap = retriever.getFrameAtTime();
            this.activity.handler68.post(new RoundedFrameTask(this,
                    bitmap));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Runs in finally, so the retriever is released on success and on failure; an
                // IOException from release is ignored.
                retriever.release();
            } catch (IOException e2) {
            }
        }
    }
}
