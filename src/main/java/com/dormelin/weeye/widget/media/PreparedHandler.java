package com.dormelin.weeye.widget.media;

/**
 * The player is prepared: the view takes the video size, tells its own listener, seeks to a
 * position asked for before, and starts if start was asked for.
 */
public final class PreparedHandler implements OnPreparedListener {

    public final IjkVideoView videoView;

    public PreparedHandler(IjkVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(IMediaPlayer mp) {
        IjkVideoView view = videoView;
        view.mCurrentState = 2;
        if (view.mOnPreparedListener != null) {
            view.mOnPreparedListener.onPrepared(view.mMediaPlayer);
        }
        if (view.mMediaController != null) {
            view.mMediaController.setEnabled(true);
        }
        view.mVideoWidth = mp.getVideoWidth();
        view.mVideoHeight = mp.getVideoHeight();
        int seekToPosition = view.mSeekWhenPrepared;
        if (seekToPosition != 0) {
            view.seekTo(seekToPosition);
        }
        if (view.mVideoWidth > 0 && view.mVideoHeight > 0 && view.mRenderView != null) {
            view.mRenderView.setVideoSize(view.mVideoWidth, view.mVideoHeight);
            view.mRenderView.setVideoSampleAspectRatio(view.mVideoSarNum, view.mVideoSarDen);
        }
        if (view.mTargetState == 3) {
            view.start();
        }
    }
}
