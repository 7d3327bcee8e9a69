/*
 * Adapts the ffplayer engine to the IMediaPlayer interface that IjkVideoView drives. Most calls go
 * straight to the engine, and many interface methods do nothing or return 0. init must run first,
 * because it creates the main-looper Handler and the engine that every other method uses. Playback
 * is started by start_m3u8 or start_other with the uri stored by setDataSource or
 * setDataSource_m3u8, not by start(). Engine events arrive through onPlayCallback and
 * onPlayPositionCallback and are passed on to the MediaCallback and completion listener.
 * recordFilePath links the record-start methods to the stop-record event.
 */
package com.dormelin.weeye.widget.media;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.fenrofen.ffplayer.callback.PPSPlayCallback;
import com.fenrofen.ffplayer.ffplayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

public class FenrofenMediaPlayer implements IMediaPlayer, PPSPlayCallback {

    public static final String TAG = "FenrofenMediaPlayer";
    private ffplayer ffplayer;
    private String uri, mStartTime, recordFilePath;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private Handler uiHandler;
    private IjkVideoView.MediaCallback mediaCallback;
    private PPSGLSurfaceView surfaceView;

    @Override
    public void init() {
        // Bound to the main looper, so listener and MediaCallback calls posted through it run on
        // the UI thread whatever thread the engine reports from.
        uiHandler = new Handler(Looper.getMainLooper());
        ffplayer = new ffplayer();
        ffplayer.init(null);
        // Registering this object routes engine events into onPlayCallback and
        // onPlayPositionCallback below.
        ffplayer.setCallback(this);
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IllegalArgumentException, SecurityException, IllegalStateException {
        // Only the string form is kept and the Context is ignored; nothing is opened until
        // start_m3u8 or start_other passes this uri to the engine.
        this.uri = uri == null ? null : uri.toString();
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map headers) throws IllegalArgumentException, SecurityException, IllegalStateException {
        // Headers are ignored; the uri is stored exactly as in the two-argument overload.
        this.uri = uri == null ? null : uri.toString();
    }

    @Override
    public void setDataSource(FileDescriptor fd) throws IllegalArgumentException, IllegalStateException {

    }

    @Override
    public String getDataSource() {
        return uri;
    }

    @Override
    public void start() throws IllegalStateException {

    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        // Nothing is prepared in the engine here; onPrepared is posted to the main looper so it
        // fires after this call returns, and it needs setOnPreparedListener to have been called
        // first.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                preparedListener.onPrepared(FenrofenMediaPlayer.this);
            }
        }, 0);
    }

    @Override
    public void stop() throws IllegalStateException {
        ffplayer.stop();
    }

    @Override
    public void cmdCallback() {

    }

    @Override
    public void pause() throws IllegalStateException {
        Log.e(TAG, "pause ");
        Log.e(TAG, "pause impl");
        ffplayer.pause();
    }

    @Override
    public void resume() throws IllegalStateException{
        Log.e(TAG, "resume ");
        Log.e(TAG, "resume impl");
        ffplayer.resume();
    }

    @Override
    public void release() {
        ffplayer.destroy();
    }

    @Override
    public void start_m3u8(String start_time) throws IllegalStateException {
        // The start time is remembered here as well as being passed to start2 together with the
        // stored uri.
        mStartTime = start_time;
        ffplayer.start2(uri, start_time);
    }

    public int changeDecKeyAndReplay(String key) {
        // The engine's int result is returned unchanged.
        return ffplayer.changeDecKeyAndReplay(key);
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {

    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        Log.e(TAG, "setScreenOnWhilePlaying: no impl!");
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    /**
     * The engine reports no sample aspect ratio; 0 tells the view it is unknown (as
     * PPSMediaPlayer does), so the video is shown with square pixels.
     */
    @Override
    public int getVideoSarNum() {
        return 0;
    }

    @Override
    public int getVideoSarDen() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return ffplayer.isPlaying();
    }

    /**
     * The result arrives later: screenshotSuccess is called with the requested path on success. A
     * failure is only logged, and only when a MediaCallback is set. The method returns true in
     * every case, including when no surface is attached.
     */
    @Override
    public boolean snapShotJepg(final String path) {
        if (surfaceView != null) {
            surfaceView.takephoto(path, new CameraPlayerListener() {
                @Override
                public void PPSuccessHandler(String result) {
                    if (mediaCallback != null){
                        mediaCallback.screenshotSuccess(path);
                    }
                }

                @Override
                public void PPFailureError(String error) {
                    if (mediaCallback != null) {
                        Log.e(TAG, "PPFailureError: snapshot error!");
                    }
                }
            });
        } else if (mediaCallback != null) {
            Log.e(TAG, "PPFailureError: snapshot error! surfaceView null");
        }

        return true;
    }

    @Override
    public boolean recordMp4Start(String path) {
        // On success the path is kept for the stop-record event; on failure it is reset to "", so
        // a later stop reports an empty path.
        boolean rel = ffplayer.startRecord(path);
        if (rel) {
            recordFilePath = path;
        } else {
            recordFilePath = "";
        }
        return rel;
    }

    /**
     * This player draws one surface, so only the first path is taken.
     */
    @Override
    public boolean snapShotJepg(String[] filePaths) {
        return snapShotJepg(filePaths[0]);
    }

    /**
     * Records every stream of the source, one file a stream; the first path is the one reported
     * when the recording stops.
     */
    @Override
    public boolean recordMp4Start(String[] filePaths) {
        boolean rel = ffplayer.startMultiRecord(filePaths);
        if (rel) {
            recordFilePath = filePaths[0];
        } else {
            recordFilePath = "";
        }
        return rel;
    }

    @Override
    public void recordMp4Stop() {
        ffplayer.stopRecord();
    }

    @Override
    public int audioMute(boolean mute) {
        return ffplayer.audioMute(mute);
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        ffplayer.seek(msec);
    }

    @Override
    public void setWakeMode(Context context, int mode) {

    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {

    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return ffplayer.getPlayPositionWithStartTime();
    }

    @Override
    public long getCurrentPositionFrom0() {
        return ffplayer.getPlayPositionFrom0();
    }

    @Override
    public long getDuration() {
        return ffplayer.getDuration();
    }

    @Override
    public boolean isLooping() {
        return false;
    }

    @Override
    public void setLooping(boolean looping) {

    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(MediaPlayerMarker listener) {

    }

    @Override
    public void setOnSeekCompleteListener(MediaStateMarker listener) {

    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {

    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {

    }

    @Override
    public void setOnInfoListener(MediaEventMarker listener) {

    }

    @Override
    public void setSurface(Surface surface) {

    }

    @Override
    public void setAudioStreamType(int streamType) {

    }

    @Override
    public void setKeepInBackground(boolean keepInBackground) {

    }

    @Override
    public void setDataSource_m3u8(String vid_uri, String vid_start_time) throws IllegalArgumentException, SecurityException, IllegalStateException {
        this.uri = vid_uri;
        this.mStartTime = vid_start_time;
    }

    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }

    public void setCallback(IjkVideoView.MediaCallback callback) {
        mediaCallback = callback;
    }

    public void setUseMediaCodec(boolean on){
        ffplayer.enableHardDecode(on);
    }

    public void attachSurface(PPSGLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        // The single view is kept for snapshots and passed to the engine as a one-element array.
        ffplayer.config(new PPSGLSurfaceView[]{surfaceView});
    }

    public void setDecKey(Set<String> keys) {
        ffplayer.configKey(keys);
    }

    public void setExtraParams(SparseArray<Object> params) {
        ffplayer.setExtraParams(params);
    }

    /**
     * type 0 reports the play outcome: code 0 means playing, and any other code is passed to
     * mediaPlayFailedCallback. type 1 means completion, and type 2 means recording stopped. For
     * example, after recordMp4Start("a.mp4") succeeds, type 2 with code 0 reports "a.mp4", while a
     * non-zero code reports "". Other types are ignored.
     */
    @Override
    public void onPlayCallback(int type, final int code) {
        // Without a MediaCallback every event is dropped, including completion, even when a
        // completion listener is set.
        if (mediaCallback == null) {
            return;
        }
        if (type == 0){
            if (code == 0){
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because destroy can clear the callback between the post
                        // and the run.
                        if (mediaCallback != null) {
                            mediaCallback.mediaPlayingCallback();
                        }
                    }
                });
            } else {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaCallback != null) {
                            mediaCallback.mediaPlayFailedCallback(code);
                        }
                    }
                });
            }

        } else if (type == 1){
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    completionListener.onCompletion(FenrofenMediaPlayer.this);
                }
            });
        } else if (type == 2){
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    // a non-zero code drops the recorded file path
                    if (code != 0) {
                        recordFilePath = "";
                    }
                    if (mediaCallback != null) {
                        mediaCallback.showStopRecordVideoView(recordFilePath);
                    }
                }
            });
        }
    }

    @Override
    public void onPlayPositionCallback(long msec) {
        // The field is read once into a local, so a destroy between the check and the call cannot
        // make it null; this is not posted, so upDateProgress runs on the engine's calling thread.
        IjkVideoView.MediaCallback callback = mediaCallback;
        if (callback == null) {
            return;
        }
        callback.upDateProgress(msec);
    }

    @Override
    public int setSpeed(double speed) {
        return ffplayer.setSpeed(speed);
    }

    @Override
    public void start_other(long startTime) {
        // Unlike start_m3u8, this takes a numeric start time and leaves mStartTime unchanged.
        ffplayer.start3(uri, startTime);
    }

    @Override
    public void destroy(){
        // Only detaches the callback so later engine events are dropped; the engine itself is
        // freed by release.
        mediaCallback = null;
    }

    public String getStreamInfo() {
        return ffplayer.getStreamInfo();
    }

    public int setPlayNextOnError(boolean enable) {
        // Returns 0 whatever the engine does with the flag.
        ffplayer.enableAutoPlayNextOnError(enable);
        return 0;
    }
}
