/*
 * Ends playback for an IjkVideoView: it sets the current and target states, hides the controller,
 * then notifies the view's completion listener and media callback, skipping any that are null.
 */
package com.dormelin.weeye.widget.media;

/**
 * Video Completion Handler
 */
public final class VideoCompletionHandler implements OnCompletionListener {

    public final IjkVideoView videoView;

    public VideoCompletionHandler(IjkVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onCompletion(IMediaPlayer mp) {
        // 5: state after playback has completed
        videoView.mCurrentState = 5;
        videoView.mTargetState = 5;
        if (videoView.mMediaController != null) {
            videoView.mMediaController.hide();
        }
        if (videoView.mOnCompletionListener != null) {
            // The listener receives the view's mMediaPlayer, not the mp passed in here.
            videoView.mOnCompletionListener.onCompletion(videoView.mMediaPlayer);
        }
        if (videoView.mMediaCallback != null) {
            videoView.mMediaCallback.playNext();
        }
    }
}
