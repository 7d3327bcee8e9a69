/*
 * Adapts the ffplayer native player to the IMediaPlayer interface and receives its PPSPlayCallback
 * notifications. init must run first: it creates the main-looper Handler and the ffplayer and
 * registers this object as the player's callback, and many playback methods then delegate straight
 * to player. The setDataSource variants only store a string, which start_m3u8 and start_other
 * later pass to the player. setSurfaceViews gives the render views to the player and keeps them
 * for snapshots. Player callbacks become tasks posted to the main handler, so listener and
 * mediaCallback work runs on the UI thread; many interface methods do nothing or return fixed
 * values.
 */
package com.dormelin.weeye.widget.media;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.fenrofen.ffplayer.callback.PPSPlayCallback;
import com.fenrofen.ffplayer.ffplayer;
import com.dormelin.ppsplayer.PPSGLSurfaceView;

import java.io.FileDescriptor;
import java.util.Map;

public final class PPSMediaPlayer implements IMediaPlayer, PPSPlayCallback {
    public static final int PLAYBACK_EVENT_TYPE = 0;

    /**
     * Created in init; every method that calls through it needs init to have run first.
     */
    public ffplayer player;
    public OnPreparedListener preparedListener;
    public OnCompletionListener completionListener;
    /**
     * Set by setSurfaceViews; a snapshot path at index i is taken from the view at index i.
     */
    public PPSGLSurfaceView[] surfaceViews;
    /**
     * Bound to the main looper, so tasks posted from callbacks on any thread run on the UI thread.
     */
    public Handler mainHandler;
    public String dataSource;

    public OnVideoSizeChangedListener videoSizeListener;
    public IjkVideoView.MediaCallback mediaCallback;
    public String recordPath;
    public String[] recordPaths;

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        Log.e("oo0o0Oo", "setScreenOnWhilePlaying: no impl!");
    }

    @Override
    public void setKeepInBackground(boolean keepInBackground) {

    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        // Only records the URI as a string, and a null uri clears it; playback begins later with
        // start_m3u8 or start_other.
        dataSource = (uri == null ? null : uri.toString());
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map headers) {
        dataSource = (uri == null ? null : uri.toString());
    }

    @Override
    public void setDataSource(FileDescriptor fd) {
    }

    @Override
    public void setDataSource_m3u8(String fileName, String title) {
        // The title is not stored; start_m3u8 receives it as a separate argument.
        dataSource = fileName;
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {

    }

    @Override
    public void prepareAsync() {
        // The prepare event is posted rather than run inline, so it reaches listeners on the main
        // thread after this call returns.
        mainHandler.postDelayed(new PlayerEventTask(this, PLAYBACK_EVENT_TYPE), 0);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void pause() {
        Log.e("oo0o0Oo", "pause ");
        Log.e("oo0o0Oo", "pause impl");
        player.pause();
    }

    @Override
    public void resume() {
        Log.e("oo0o0Oo", "resume ");
        Log.e("oo0o0Oo", "resume impl");
        player.resume();

    }

    @Override
    public int setSpeed(double fSpeed) {

        return player.setSpeed(fSpeed);
    }

    @Override
    public void setWakeMode(Context context, int mode) {

    }

    @Override
    public void setAudioStreamType(int streamtype) {

    }

    @Override
    public void release() {
        // Tears down the native player, while destroy only drops mediaCallback so later player
        // callbacks are ignored.
        player.destroy();

    }

    @Override
    public void destroy() {
        mediaCallback = null;
    }

    @Override
    public void seekTo(long msec) {
        player.seek(msec);
    }

    @Override
    public long getCurrentPosition() {
        return player.getPlayPositionWithStartTime();
    }

    @Override
    public long getCurrentPositionFrom0() {
        return player.getPlayPositionFrom0();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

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
        return player.isPlaying();
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public void setLooping(boolean looping) {
    }

    @Override
    public boolean isLooping() {
        return false;
    }

    @Override
    public boolean snapShotJepg(String filePath) {
        // The single-path variant always photographs the first view.
        PPSGLSurfaceView surfaceView = surfaceViews[0];
        if (surfaceView != null) {
            surfaceView.takephoto(filePath, new ScreenshotListener(this, filePath));
        } else if (mediaCallback != null) {
            Log.e("oo0o0Oo", "PPFailureError: snapshot error! surfaceView null");
        }
        // The result only says the request was made; the outcome of the photo is reported through
        // the listener passed to takephoto.
        return true;
    }

    @Override
    public boolean snapShotJepg(String[] filePath) {
        // Paths pair with views by index; for example, two paths take photos from surfaceViews[0]
        // and surfaceViews[1], and a null view at an index is logged and skipped.
        if (surfaceViews != null && filePath.length > 0) {
            int i = 0;
            while (true) {
                int len = filePath.length;
                if (i < len) {
                    if (surfaceViews[i] != null) {
                        surfaceViews[i].takephoto(filePath[i], new SnapshotListener(this, i, filePath));
                    } else {
                        Log.e("oo0o0Oo", "PPFailureError: snapshot error! surfaceView null");
                    }
                    i++;
                } else {
                    return true;
                }
            }
        } else if (mediaCallback != null) {
            Log.e("oo0o0Oo", "PPFailureError: snapshot error! surfaceView null");
        }
        return true;
    }

    @Override
    public boolean recordMp4Start(String filePath) {
        // recordPath holds the path only while a recording started successfully; a failed start
        // resets it to an empty string so a stale path is not kept.
        boolean recorded = player.startRecord(filePath);
        if (recorded) {
            recordPath = filePath;
        } else {
            recordPath = "";
        }
        return recorded;
    }

    @Override
    public boolean recordMp4Start(String[] filePaths) {
        boolean recorded = player.startMultiRecord(filePaths);
        if (recorded) {
            recordPaths = filePaths;
        } else {
            // Cleared on failure for the same reason as recordPath in the single-file variant.
            recordPaths = null;
        }
        return recorded;
    }

    @Override
    public void recordMp4Stop() {
        player.stopRecord();
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(MediaPlayerMarker listener) {

    }

    @Override
    public void setOnSeekCompleteListener(MediaStateMarker listener) {

    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {

    }

    @Override
    public void setOnInfoListener(MediaEventMarker listener) {

    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        videoSizeListener = listener;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {

    }

    @Override
    public int audioMute(boolean on) {
        return player.audioMute(on);
    }

    @Override
    public void init() {
        mainHandler = new Handler(Looper.getMainLooper());
        player = new ffplayer();
        player.init(null);
        // Registering this object routes onPlayCallback, onPlayPositionCallback and
        // onVideoSizeChanged here.
        player.setCallback(this);
    }

    public void setSurfaceViews(PPSGLSurfaceView[] surfaceViews) {
        this.surfaceViews = surfaceViews;
        // Uses player, so this must be called after init.
        player.config(surfaceViews);
    }

    @Override
    public void start_m3u8(String title) {
        // Plays whatever setDataSource or setDataSource_m3u8 stored last.
        player.start2(dataSource, title);
    }

    @Override
    public void start_other(long startTime) {
        player.start3(dataSource, startTime);
    }

    @Override
    public void setSurface(Surface surface) {

    }

    @Override
    public void cmdCallback() {

    }

    /**
     * Nothing is posted unless mediaCallback is set. Type 0 posts a playing task when err is 0 and
     * otherwise a failure task carrying err. Type 1 posts a player event of type 1, type 2 posts a
     * stop-record task with err, and other types are ignored.
     */
    @Override
    public void onPlayCallback(int type, int err) {
        if (mediaCallback != null) {
            if (type == 0) {
                if (err == 0) {
                    mainHandler.post(new PlayingCallbackTask(this));
                } else {
                    mainHandler.post(new PlayFailedTask(this, err));
                }
            } else if (type == 1) {
                mainHandler.post(new PlayerEventTask(this, 1));
            } else if (type == 2) {
                mainHandler.post(new StopRecordTask(this, err));
            }
        }
    }

    @Override
    public void onPlayPositionCallback(long ms) {
        // Reading the field once means destroy clearing it between the null check and the call
        // cannot cause a null dereference.
        IjkVideoView.MediaCallback callback = mediaCallback;
        if (callback == null) {
            return;
        }
        callback.upDateProgress(ms);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (videoSizeListener != null) {
            // Posted only when a size listener is registered, so the size change is delivered on
            // the UI thread.
            mainHandler.post(new UiUpdateTask(this, width, height, 0));
        }
    }
}
