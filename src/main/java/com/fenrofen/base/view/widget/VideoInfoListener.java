/*
 * When the MediaPlayer reports that the first video frame has rendered, clears the video view's
 * background to transparent (colour 0) and hides the cover view. Every info event returns true,
 * which marks it as handled.
 */
package com.fenrofen.base.view.widget;

import android.media.MediaPlayer;
import android.view.View;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final MyVideoView view;

    public VideoInfoListener(MyVideoView view) {
        this.view = view;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == 3) { // MEDIA_INFO_VIDEO_RENDERING_START
            view.videoView.setBackgroundColor(0);
            view.coverView.setVisibility(View.GONE);
            return true;
        }
        return true;
    }
}
