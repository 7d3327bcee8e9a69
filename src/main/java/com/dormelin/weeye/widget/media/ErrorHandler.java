/*
 * Reacts to a player error by setting the owning IjkVideoView's current and target states to -1,
 * hiding its media controller and notifying its listeners.
 */
package com.dormelin.weeye.widget.media;

import android.util.Log;

public final class ErrorHandler implements OnErrorListener {
    public final IjkVideoView videoView;

    public ErrorHandler(IjkVideoView videoView) {
        this.videoView = videoView;
    }

    @Override // com.dormelin.weeye.widget.media.OnErrorListener
    public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
        Log.d(this.videoView.TAG, "Error: 1,0");
        this.videoView.mCurrentState = -1;
        this.videoView.mTargetState = -1;
        if (this.videoView.mMediaController != null) {
            this.videoView.mMediaController.hide();
        }
        // An outside error listener that returns true takes over the error. It always receives the
        // fixed codes 1 and 0, not the incoming framework_err and impl_err.
        if (this.videoView.mOnErrorListener != null && this.videoView.mOnErrorListener.onError(this.videoView.mMediaPlayer, 1, 0)) {
            return true;
        }
        // The completion and failure callbacks fire only while the view is attached to a window.
        // Every path returns true.
        if (this.videoView.getWindowToken() != null) {
            this.videoView.mAppContext.getResources();
            if (this.videoView.mOnCompletionListener != null) {
                this.videoView.mOnCompletionListener.onCompletion(this.videoView.mMediaPlayer);
            }
            this.videoView.mMediaCallback.mediaPlayFailedCallback(-1);
            return true;
        }
        return true;
    }
}
