/*
 * Wraps a PPSMediaPlayer in a FrameLayout holding a FenrofenGlView and exposes it through
 * MediaController.MediaPlayerControl. setVideoURI opens a new player at once. openVideo pushes the
 * stored callback, decryption keys, extra params and error mode into it, while the setters also
 * forward to a player already open. mCurrentState follows the player, and mTargetState records
 * what callers asked for: start sets 3, pause sets 4. Queries reach the player only once it is
 * past preparing; before that they return fallback values.
 */
package com.dormelin.weeye.widget.media;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.dormelin.ppsplayer.PPSGLSurfaceView;

import java.util.Set;

/**
 * Video view that plays through a PPSMediaPlayer into one FenrofenGlView. States: -1 error, 0 idle,
 * 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed.
 */
public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl {

    public String TAG = "IjkVideoView";

    public Uri mUri;
    public String mStartTime;
    public int mCurrentState = 0;
    public int mTargetState = 0;
    public RenderHolder mSurfaceHolder;
    public IMediaPlayer mMediaPlayer;
    public int mVideoWidth;
    public int mVideoHeight;
    public int mVideoSarNum;
    public int mVideoSarDen;
    public int mSurfaceWidth;
    public int mSurfaceHeight;
    public MediaControl mMediaController;
    public OnCompletionListener mOnCompletionListener;
    public OnPreparedListener mOnPreparedListener;
    public OnErrorListener mOnErrorListener;
    /**
     * A seek asked for before the player could take it waits here; setVideoURI resets it to 0.
     */
    public int mSeekWhenPrepared;
    public Context mAppContext;
    public RenderView mRenderView;
    public FenrofenGlView ppsglSurfaceView;
    public MediaCallback mMediaCallback;
    /**
     * A single callback instance lets setRenderView remove it from the old render view before
     * adding it to the new one.
     */
    public final RenderViewCallback mSHCallback = new RenderViewCallback(this);

    public Handler handler;
    public Runnable updateThread;
    public boolean playOther;
    public boolean pause;
    public boolean backgroundPlay;
    public boolean isNewFormat;
    public int ratioType;
    public Set<String> decKeys;
    public SparseArray<Object> extraParams;
    public boolean playNextOnError;
    /**
     * When set, openVideo gives the new player the GL surface of each listed view instead of only
     * this view's own.
     */
    public IjkVideoView[] videoViews;

    public float cloudScale = 1.0F;
    public float mSpan = 1.0F;
    public boolean enableMoveAndScale = true;
    public Thread scaleThread;
    public Runnable scaleRunnable;
    public View.OnClickListener doubleClick;

    public IjkVideoView(Context context) {
        super(context);
        initVideoView(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView(context);
    }

    private void initVideoView(Context context) {
        mAppContext = context.getApplicationContext();
        // The handler runs on the main looper, so the progress task that start posts runs on the
        // UI thread.
        handler = new Handler(Looper.getMainLooper());
        updateThread = new ProgressUpdateTask(this);
        scaleRunnable = new app.tasks.ProgressRunnable(this, 23);
        ppsglSurfaceView = new FenrofenGlView(context, 0, 0);
        setRenderView(ppsglSurfaceView);
        mVideoWidth = 0;
        mVideoHeight = 0;
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        mCurrentState = 0;
        mTargetState = 0;
    }

    public void setRenderView(RenderView renderView) {
        // The old render view is unhooked and removed first, so the layout holds only one render
        // view and only that view gets mSHCallback.
        if (mRenderView != null) {
            mRenderView.removeRenderCallback(mSHCallback);
            removeView(mRenderView.getView());
        }
        mRenderView = renderView;
        if (renderView == null) {
            return;
        }
        renderView.setAspectRatio(ratioType);
        // Size and sample aspect are passed on only when both parts are known (greater than 0),
        // for example a 1920x1080 video already reported before the view is swapped.
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            renderView.setVideoSize(mVideoWidth, mVideoHeight);
        }
        if (mVideoSarNum > 0 && mVideoSarDen > 0) {
            renderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
        }
        View renderUIView = renderView.getView();
        // -1 is MATCH_PARENT, so the render view fills this layout, centered.
        addView(renderUIView, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        renderView.addRenderCallback(mSHCallback);
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        mUri = uri;
        // A new source drops any seek still pending from the previous one.
        mSeekWhenPrepared = 0;
        // The GL view reports no surface events, so the video is opened right away.
        openVideo();
        requestLayout();
        invalidate();
    }

    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }

    public void setPlayOther(boolean playOther) {
        this.playOther = playOther;
    }

    public void setPasue(boolean pause) {
        this.pause = pause;
    }

    public void setMediaCallback(MediaCallback callback) {
        mMediaCallback = callback;
        // The instanceof test is also false for a null player. The value is stored either way, so
        // openVideo hands it to the next player.
        if (mMediaPlayer instanceof PPSMediaPlayer) {
            ((PPSMediaPlayer) mMediaPlayer).mediaCallback = callback;
        }
    }

    public void setDecKey(Set<String> keys) {
        decKeys = keys;
        // Null keys are stored but not pushed into an open player.
        if (mMediaPlayer instanceof PPSMediaPlayer && keys != null) {
            ((PPSMediaPlayer) mMediaPlayer).player.configKey(keys);
        }
    }

    public void setExtraParams(SparseArray<Object> params) {
        extraParams = params;
        if (mMediaPlayer instanceof PPSMediaPlayer) {
            ((PPSMediaPlayer) mMediaPlayer).player.setExtraParams(params);
        }
    }

    public int setPlayNextOnError(boolean enable) {
        playNextOnError = enable;
        if (mMediaPlayer instanceof PPSMediaPlayer) {
            ((PPSMediaPlayer) mMediaPlayer).player.enableAutoPlayNextOnError(enable);
        }
        // Always returns 0; the flag is also kept for the next openVideo.
        return 0;
    }

    public int changeDecKeyAndReplay(String key) {
        if (mMediaPlayer instanceof PPSMediaPlayer) {
            return ((PPSMediaPlayer) mMediaPlayer).player.changeDecKeyAndReplay(key);
        }
        // -1 when no PPSMediaPlayer is open; otherwise the player's own result.
        return -1;
    }

    public String getStreamInfo() {
        if (mMediaPlayer instanceof PPSMediaPlayer) {
            return ((PPSMediaPlayer) mMediaPlayer).player.getStreamInfo();
        }
        return null;
    }

    public void setRatioType(int ratioType) {
        // Stored so that setRenderView applies it to any render view installed later.
        this.ratioType = ratioType;
        if (mRenderView != null) {
            mRenderView.setAspectRatio(ratioType);
        }
    }

    public void setIsNewFormat(boolean isNewFormat) {
        this.isNewFormat = isNewFormat;
    }

    public int setSpeed(double speed) {
        if (mMediaPlayer == null) {
            return -1;
        }
        return mMediaPlayer.setSpeed(speed);
    }

    public int audioMute(boolean mute) {
        if (mMediaPlayer == null) {
            return -1;
        }
        return mMediaPlayer.audioMute(mute);
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnDoubleClickListener(View.OnClickListener l) {
        doubleClick = l;
    }

    public void setMediaController(MediaControl controller) {
        // The old controller is hidden before it is replaced.
        if (mMediaController != null) {
            mMediaController.hide();
        }
        mMediaController = controller;
        // Without a player the new controller stays unwired until attachMediaController runs at
        // the end of openVideo.
        if (controller != null && mMediaPlayer != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(getParent() instanceof View ? (View) getParent() : this);
            controller.setEnabled(isInPlaybackState());
        }
    }

    /** The views of a pair or multi-lens device: the player of this (first) view draws into each. */
    public void setVideoViews(IjkVideoView[] views) {
        videoViews = views;
    }

    /**
     * Without videoViews this is a one-element array of this view's surface. With them it has one
     * surface per entry in the same order, e.g. three views give three surfaces.
     */
    private PPSGLSurfaceView[] surfaceViews() {
        if (videoViews == null) {
            return new PPSGLSurfaceView[]{ppsglSurfaceView};
        }
        PPSGLSurfaceView[] surfaces = new PPSGLSurfaceView[videoViews.length];
        for (int i = 0; i < videoViews.length; i++) {
            surfaces[i] = videoViews[i].ppsglSurfaceView;
        }
        return surfaces;
    }

    public IMediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public void openVideo() {
        // Does nothing until a URI has been set.
        if (mUri == null) {
            return;
        }
        // The old player goes first, but the target state survives so a pending start still runs.
        release(false);
        try {
            PPSMediaPlayer player = new PPSMediaPlayer();
            player.init();
            // Surfaces are set before the data source and prepareAsync, so the player has its
            // outputs before it starts decoding.
            player.setSurfaceViews(surfaceViews());
            player.mediaCallback = mMediaCallback;
            if (decKeys != null) {
                player.player.configKey(decKeys);
            }
            player.player.setExtraParams(extraParams);
            player.player.enableAutoPlayNextOnError(playNextOnError);
            // The player is stored before its listeners and prepare run. If a later step throws,
            // the error path receives this player; if init itself throws, mMediaPlayer is still
            // the null left by release.
            mMediaPlayer = player;
            player.setOnPreparedListener(new PreparedHandler(this));
            player.setOnVideoSizeChangedListener(new VideoSizeHandler(this));
            player.setOnCompletionListener(new VideoCompletionHandler(this));
            player.setOnErrorListener(new ErrorHandler(this));
            player.setDataSource(mAppContext, mUri, null);
            bindSurfaceHolder(player, mSurfaceHolder);
            player.setScreenOnWhilePlaying(true);
            player.prepareAsync();
            // State 1 is preparing, so isInPlaybackState stays false until the state is moved on
            // from 1.
            mCurrentState = 1;
            attachMediaController();
        } catch (RuntimeException ex) {
            Log.w(TAG, "Unable to open content: " + mUri, ex);
            mCurrentState = -1;
            mTargetState = -1;
            // Both states become -1 before the error is reported through a new ErrorHandler with
            // the arguments 1 and 0.
            new ErrorHandler(this).onError(mMediaPlayer, 1, 0);
        }
    }

    private void attachMediaController() {
        if (mMediaPlayer != null && mMediaController != null) {
            mMediaController.setMediaPlayer(this);
            mMediaController.setAnchorView(getParent() instanceof View ? (View) getParent() : this);
            mMediaController.setEnabled(isInPlaybackState());
        }
    }

    public void bindSurfaceHolder(IMediaPlayer mp, RenderHolder holder) {
        if (mp == null) {
            return;
        }
        // A null holder clears the player's display; otherwise the holder binds the player itself.
        if (holder == null) {
            mp.setDisplay(null);
            return;
        }
        holder.bindPlayer(mp);
    }

    public void stopPlayback() {
        if (mMediaPlayer != null) {
            // Unlike release, this calls stop before release and always clears the target state.
            // The progress task is removed even when no player exists.
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = 0;
            mTargetState = 0;
        }
        handler.removeCallbacks(updateThread);
    }

    /**
     * Frees the player; with clearTargetState a pending start is dropped as well.
     */
    public void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            // The player is destroyed and released here without a stop call.
            mMediaPlayer.destroy();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = 0;
            if (clearTargetState) {
                mTargetState = 0;
            }
        }
        handler.removeCallbacks(updateThread);
    }

    public void releaseWithoutStop() {
        if (mMediaPlayer != null) {
            // Only detaches the display: the player stays open and both states are unchanged.
            mMediaPlayer.setDisplay(null);
        }
    }

    public boolean isBackgroundPlayEnabled() {
        return backgroundPlay;
    }

    public void enterBackground() {
        backgroundPlay = true;
    }

    public void stopBackgroundPlay() {
        backgroundPlay = false;
    }

    @Override
    public void start() {
        // Outside the playback state only the target becomes 3.
        if (isInPlaybackState()) {
            if (playOther) {
                // A null start time gives 0, but a non-numeric string makes parseLong throw
                // NumberFormatException.
                mMediaPlayer.start_other(mStartTime == null ? 0L : Long.parseLong(mStartTime));
            } else {
                mMediaPlayer.start_m3u8(mStartTime);
            }
            mCurrentState = 3;
            // Removing before posting leaves a single pending progress task even when start is
            // called twice.
            handler.removeCallbacks(updateThread);
            handler.post(updateThread);
        }
        mTargetState = 3;
    }

    /**
     * Resumes the open media player, as callers do through getMediaPlayer().resume(); without one
     * yet, the player that opens next starts playing (target state 3).
     */
    public void resume() {
        if (mMediaPlayer != null) {
            mMediaPlayer.resume();
        }
        mTargetState = 3;
    }

    @Override
    public void pause() {
        // Only a player that reports playing is paused, but the target becomes 4 in every case.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = 4;
        }
        mTargetState = 4;
    }

    @Override
    public int getDuration() {
        if (isInPlaybackState()) {
            // Outside the playback state the duration is reported as -1. The player's long value
            // is narrowed to int.
            return (int) mMediaPlayer.getDuration();
        }
        return -1;
    }

    @Override
    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return (int) mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void seekTo(int msec) {
        // Outside the playback state the position is stored instead: seekTo(5000) while preparing
        // sets mSeekWhenPrepared to 5000. A direct seek clears it.
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // No buffering figure is reported, so this is always 0.
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getAudioSessionId();
    }

    private boolean isInPlaybackState() {
        // True only for a player in states 2 to 5, so -1, 0 and 1 all keep the player from being
        // queried.
        return mMediaPlayer != null && mCurrentState != -1 && mCurrentState != 0 && mCurrentState != 1;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the posted progress task from running after the view leaves the window. The player
        // itself is not released here.
        handler.removeCallbacks(updateThread);
    }

    /**
     * Playback events of the player, delivered on the main thread.
     */
    public interface MediaCallback {
        void mediaPlayingCallback();

        void mediaPauseCallback();

        void upDateProgress(long currentPlayTime);

        void mediaPlayFailedCallback(int errorCode);

        void playNext();

        void screenshotSuccess(String imagePath);

        void stopRecordVideo();

        void showStopRecordVideoView(String recordVideoPath);

        /** One snapshot of a multi-view batch. */
        default void screenshotSuccess(int index, String imagePath) {
            screenshotSuccess(imagePath);
        }

        /** A multi-view recording ended; the first path stands for the batch. */
        default void showStopRecordVideoView(String[] recordVideoPaths) {
            // A null or empty array passes null to the single-path callback.
            showStopRecordVideoView(recordVideoPaths == null || recordVideoPaths.length == 0 ? null : recordVideoPaths[0]);
        }
    }
}
