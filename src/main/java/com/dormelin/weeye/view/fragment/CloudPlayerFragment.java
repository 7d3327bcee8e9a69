/*
 * Wraps an IjkVideoView that is handed in as a plain View, and forwards cloud-playback commands to
 * that view and its media player. The constructor stores the context, callback and view. play
 * attaches the callback, start time and source, then starts playback. The click handlers drive
 * mute, pause, snapshot and MP4 recording on the player, and onStop and release tear everything
 * down. The class is not an Android Fragment and has no lifecycle of its own, so the caller must
 * invoke onStop and release.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;

import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.io.File;
import java.util.Set;

public class CloudPlayerFragment {
    private IjkVideoView.MediaCallback mCallback;
    private String mVideoPath;
    private Uri mVideoUri;
    private boolean mBackPressed = false;
    private Context mContext;
    private IjkVideoView mVideoView;

    public CloudPlayerFragment(Context context, View view, IjkVideoView.MediaCallback callback) {
        mContext = context;
        mCallback = callback;
        // The cast throws ClassCastException unless the given view is an IjkVideoView.
        mVideoView = (IjkVideoView) view;
    }

    public void play(String videoPath, String startTime) {
        mVideoPath = videoPath;
        mVideoView.setMediaCallback(mCallback);
        mVideoView.setStartTime(startTime);
        // A path is used before a Uri. With neither, the context is cast to Activity and finished,
        // and playback never starts, so in that case the context must be an Activity.
        if (null != mVideoPath) {
            mVideoView.setVideoPath(mVideoPath);
        } else if (null != mVideoUri) {
            mVideoView.setVideoURI(mVideoUri);
        } else {
            ((Activity) mContext).finish();
            return;
        }
        mVideoView.setPasue(true);
        mVideoView.start();
    }

    public void setDecKey(Set<String> decKeys) {
        mVideoView.setDecKey(decKeys);
    }

    public void setExtraParams(SparseArray<Object> extraParams) {
        mVideoView.setExtraParams(extraParams);
    }

    public int changeDecKeyAndReplay(String key) {
        return mVideoView.changeDecKeyAndReplay(key);
    }

    public void onStop() {
        if (null != mVideoView) {
            // Background play is kept only when the view reports it enabled and mBackPressed is
            // false. Otherwise playback is stopped, the player is released, and background play is
            // stopped, in that order.
            if (!mBackPressed && mVideoView.isBackgroundPlayEnabled()) {
                Logger.i("CloudPlayerFragment", "cameraPlayer-停止云回放--enterBackground");
                mVideoView.enterBackground();
            } else {
                Logger.i("CloudPlayerFragment", "cameraPlayer-停止云回放--释放资源");
                mVideoView.stopPlayback();
                mVideoView.release(true);
                mVideoView.stopBackgroundPlay();
            }
        }
    }

    public IjkVideoView getVideoView() {
        return mVideoView;
    }

    private void isExist(String path) {
        File file = new File(path);
        if (!file.exists()){
            file.mkdirs();
        }
    }

    public void onScreenshotClick(String name) {
        // A snapshot is taken only while the player is playing; in any other state the click does
        // nothing.
        if (mVideoView != null && mVideoView.getMediaPlayer() != null &&
                mVideoView.getMediaPlayer().isPlaying()) {
            mVideoView.getMediaPlayer().snapShotJepg(name);
        }
    }

    public void onVoiceClick(boolean isOpen) {
        if (mVideoView != null) {
            // The mute state goes to the view and also, when one exists, to its player, so the two
            // stay in step.
            mVideoView.audioMute(isOpen);
            if (mVideoView.getMediaPlayer() != null) {
                mVideoView.getMediaPlayer().audioMute(isOpen);
            }
        }
    }

    public void onPauseClick(boolean pause) {
        if (mVideoView != null && mVideoView.getMediaPlayer() != null) {
            mVideoView.setPasue(pause);
            if (pause) {
                mVideoView.getMediaPlayer().resume();
            } else {
                mVideoView.getMediaPlayer().pause();
            }
        }
    }

    public boolean onRecordClick(String path){
        if (mVideoView.getMediaPlayer() != null){
            mVideoView.getMediaPlayer().recordMp4Start(path);
            return true;
        }else {
            return false;
        }
    }

    public boolean onStopRecordClick(){
        if (mVideoView != null && mVideoView.getMediaPlayer() != null){
            mVideoView.getMediaPlayer().recordMp4Stop();
            return true;
        }else {
            return false;
        }
    }

    public int setSpeed(double value){
        return mVideoView.setSpeed(value);
    }

    public void setPlayOther(boolean isOther){
        mVideoView.setPlayOther(isOther);
    }

    public void seekTo(int msec) {
        mVideoView.seekTo(msec);
    }

    public String getStreamInfo(){
        return mVideoView.getStreamInfo();
    }

    public int setPlayNextOnError(boolean on) {
        if (mVideoView != null) {
            return mVideoView.setPlayNextOnError(on);
        }
        // Returns 0 when there is no view, for example after release.
        return 0;
    }


    /**
     * Drops the references to the context, callback and view. After this, the null-guarded methods
     * such as onStop, onVoiceClick and setPlayNextOnError do nothing.
     */
    public void release() {
        mContext = null;
        mCallback = null;
        mVideoView = null;
    }
}
