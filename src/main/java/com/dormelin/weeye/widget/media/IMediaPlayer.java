/*
 * Declares the player operations that IjkVideoView drives. They cover source setup, prepareAsync
 * and the start variants, seeking and timing, snapshots and MP4 recording to one or several paths,
 * and listener registration. IjkVideoView calls start, pause and the position queries only after
 * the player has left the idle and preparing states.
 */
package com.dormelin.weeye.widget.media;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.util.Map;

/**
 * The player that IjkVideoView drives; PPSMediaPlayer implements it over ffplayer.
 */
public interface IMediaPlayer {

    void init();

    void setScreenOnWhilePlaying(boolean screenOn);

    void setKeepInBackground(boolean keepInBackground);

    void setDataSource(Context context, Uri uri);

    void setDataSource(Context context, Uri uri, Map headers);

    void setDataSource(FileDescriptor fd);

    void setDataSource_m3u8(String fileName, String title);

    String getDataSource();

    void setDisplay(SurfaceHolder sh);

    void setSurface(Surface surface);

    void prepareAsync();

    void start();

    /**
     * IjkVideoView calls this with its raw start-time string when playOther is off.
     */
    void start_m3u8(String title);

    /**
     * IjkVideoView calls this when playOther is on, with the start time parsed as a long, or 0
     * when none is set.
     */
    void start_other(long startTime);

    void stop();

    void pause();

    void resume();

    /**
     * IjkVideoView returns this result unchanged and returns -1 itself when no player exists.
     */
    int setSpeed(double speed);

    void setWakeMode(Context context, int mode);

    void setAudioStreamType(int streamType);

    void release();

    /**
     * IjkVideoView.release calls destroy and then release, while stopPlayback calls stop and then
     * release.
     */
    void destroy();

    void seekTo(long msec);

    long getCurrentPosition();

    long getCurrentPositionFrom0();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    int getVideoSarNum();

    int getVideoSarDen();

    boolean isPlaying();

    int getAudioSessionId();

    void setLooping(boolean looping);

    boolean isLooping();

    boolean snapShotJepg(String filePath);

    /**
     * The array overloads take several target paths in one call. IjkVideoView.MediaCallback has
     * matching per-index snapshot and multi-path recording callbacks.
     */
    boolean snapShotJepg(String[] filePaths);

    boolean recordMp4Start(String filePath);

    boolean recordMp4Start(String[] filePaths);

    void recordMp4Stop();

    void setVolume(float leftVolume, float rightVolume);

    int audioMute(boolean mute);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnBufferingUpdateListener(MediaPlayerMarker listener);

    void setOnSeekCompleteListener(MediaStateMarker listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(MediaEventMarker listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);
}
