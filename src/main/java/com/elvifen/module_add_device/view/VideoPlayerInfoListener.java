/*
 * Switches VideoPlayerActivity between loading and ready as MediaPlayer reports buffering starting
 * and ending.
 */
package com.elvifen.module_add_device.view;

import android.media.MediaPlayer;
import android.view.View;

public final class VideoPlayerInfoListener implements MediaPlayer.OnInfoListener {

    public final VideoPlayerActivity activity;

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        VideoPlayerActivity owner = this.activity;
        // 701 and 702 are MediaPlayer's buffering-start and buffering-end codes. The ready flag
        // and the loading view always change together, and any other code changes nothing.
        if (what == 701) {
            int defaultFlag = VideoPlayerActivity.defaultFlag;
            owner.setReady(false);
            owner.loadingView.setVisibility(View.VISIBLE);
        } else if (what == 702) {
            int defaultFlag = VideoPlayerActivity.defaultFlag;
            owner.setReady(true);
            owner.loadingView.setVisibility(View.GONE);
        }
        // Returning false tells MediaPlayer the info was not handled here, for every code.
        return false;
    }

    public VideoPlayerInfoListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }
}
