/*
 * Runnable that does cleanup work on the video preview activity, with the int given at
 * construction choosing what run does. Type 0 does nothing beyond dereferencing the activity,
 * while every other type empties the binding's right panel and drops the activity's GL surface
 * view reference.
 */
package com.dormelin.weeye.view.activity.device;

import app.ui.binding2.VideoPlayerItemBinding;

public final class PreviewCleanupTask implements Runnable {

    public final int type;
    public final SingleVideoPreviewActivity activity;

    public PreviewCleanupTask(SingleVideoPreviewActivity singleVideoPreviewActivity, int type) {
        this.type = type;
        this.activity = singleVideoPreviewActivity;
    }

    @Override
    public final void run() {
        int type = this.type;
        SingleVideoPreviewActivity activity = this.activity;
        switch (type) {
            case 0: {
                activity.getClass();
                return;
            }
            default: {
                ((VideoPlayerItemBinding) activity.binding).rightPanel.removeAllViews();
                // The surface view is cleared along with the panel so it is not reused after being
                // removed.
                activity.glSurfaceView = null;
                return;
            }
        }
    }

}
