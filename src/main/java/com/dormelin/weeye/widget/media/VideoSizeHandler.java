package com.dormelin.weeye.widget.media;

/**
 * The video's size (and sample aspect ratio) changed: the view keeps it and hands it to its
 * render view, which lays itself out again.
 */
public final class VideoSizeHandler implements OnVideoSizeChangedListener {

    public final IjkVideoView videoView;

    public VideoSizeHandler(IjkVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        IjkVideoView view = videoView;
        view.mVideoWidth = mp.getVideoWidth();
        view.mVideoHeight = mp.getVideoHeight();
        view.mVideoSarNum = sarNum;
        view.mVideoSarDen = sarDen;
        if (view.mVideoWidth != 0 && view.mVideoHeight != 0) {
            if (view.mRenderView != null) {
                view.mRenderView.setVideoSize(view.mVideoWidth, view.mVideoHeight);
                view.mRenderView.setVideoSampleAspectRatio(view.mVideoSarNum, view.mVideoSarDen);
            }
            view.requestLayout();
        }
    }
}
