/*
 * Links surface events from a render view to the owning IjkVideoView. Surface listeners call the
 * two handlers. Each handler ignores holders whose render view is not the view's current
 * mRenderView. The created handler stores the holder and either binds it to the existing player or
 * opens the video. The changed handler records the surface size and may start playback.
 */
package com.dormelin.weeye.widget.media;

import android.util.Log;

public final class RenderViewCallback implements RenderCallback {
    public final IjkVideoView videoView;

    public RenderViewCallback(IjkVideoView videoView) {
        this.videoView = videoView;
    }

    public void handleSurfaceChanged(RenderHolder renderHolder, int width, int height) {
        if (renderHolder.getRenderView() != this.videoView.mRenderView) {
            Log.e(this.videoView.TAG, "onSurfaceChanged: unmatched render callback\n");
            return;
        }
        this.videoView.mSurfaceWidth = width;
        this.videoView.mSurfaceHeight = height;
        boolean isValidState = this.videoView.mTargetState == 3;
        boolean noNeedToWaitForVideoSize = true;
        // The start waits for a resize only if the render view asks for it. For example, a
        // 1280x720 video starts on a 1280x720 surface, but on a 1080x608 surface it waits for a
        // later change.
        if (this.videoView.mRenderView.shouldWaitForResize() && !(this.videoView.mVideoWidth == width && this.videoView.mVideoHeight == height)) {
            noNeedToWaitForVideoSize = false;
        }
        // Playback resumes only when the target state is 3. A pending seek position is applied
        // before start.
        if (this.videoView.mMediaPlayer != null && isValidState && noNeedToWaitForVideoSize) {
            if (this.videoView.mSeekWhenPrepared != 0) {
                this.videoView.seekTo(this.videoView.mSeekWhenPrepared);
            }
            this.videoView.start();
        }
    }

    public void handleSurfaceCreated(RenderHolder renderHolder) {
        if (renderHolder.getRenderView() != this.videoView.mRenderView) {
            Log.e(this.videoView.TAG, "onSurfaceCreated: unmatched render callback\n");
            return;
        }
        this.videoView.mSurfaceHolder = renderHolder;
        if (this.videoView.mMediaPlayer != null) {
            this.videoView.bindSurfaceHolder(this.videoView.mMediaPlayer, renderHolder);
        } else {
            this.videoView.openVideo();
        }
    }
}
