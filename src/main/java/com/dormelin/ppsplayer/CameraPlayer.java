/*
 * Bridges an Android camera client to a native player library: it connects to a device, starts and
 * stops live preview and recorded playback on GL surfaces, runs two-way voice talk, records MP4
 * and voice files, and sends device commands. Public methods check and update a shared bit-flag
 * status, mstatus, then hand the native side the login handle lHandle together with decoders,
 * audio tracks, buffers and listener objects. The native side calls back through the @Keep methods
 * to report start success, stream closure, seeks, format changes and thumbnails, and these update
 * the same status and listener fields. connectIPC2 or connectIPC3 must succeed before most other
 * calls, because they obtain lHandle; disconnectIPC releases it and resets the status to 0.
 */
package com.dormelin.ppsplayer;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.dormelin.DeviceSdkContext;
import com.dormelin.soloader.MrSoLoader;
import com.dormelin.utils.FenrofenExecutors;
import com.dormelin.utils.FenrofenFFmpeg;
import com.vc.audio.MwAudioSdk;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import params.AlarmPage;
import params.CommandParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one device session. Status, listeners, decoders and audio tracks live in instance fields
 * that the public methods and the native callbacks both read and write, so the order of calls
 * matters: connect, then start preview or playback, then stop, then disconnect.
 */
public class CameraPlayer {
    /**
     * Log tag for this class; IsLogined and IsConnecting write the same string literally instead
     * of using the constant.
     */
    public static final String TAG = "mrsdk-ppsplayer-j";

    static {
        // Loads the native "mrplayer" library while the class initializes, so it is present before
        // any native method of this class is called.
        MrSoLoader.load("mrplayer");
    }

    /**
     * Public list of playback rates from half speed up to 16x; nothing in this class reads it, and
     * setPlaybackSdSpeed accepts any double.
     */
    public static final double[] NATIVE_SPEED_SUPPORT_INFO = {
            1d, 2d, 4d, 8d, 16d, 0.5d
    };

    /**
     * Bit mask built from the flag constants below (Logined, Previewing, Playbacking, Voicing, the
     * mute flags and Connecting); most public methods check it before calling native code, and
     * connect failure, a device disconnect and a successful disconnect all reset it to 0.
     */
    @Deprecated
    public int mstatus=0;
    /**
     * Holds the value most recently returned by checkconnectstatus, stored as a side effect of the
     * guard checks in requestFaceDetect, getdeviceparams and setVoiceTalkType.
     */
    public int mconnectstatus=0;
    /**
     * Only when this is 1 do those guards reject a call whose connection check returns below 1;
     * with the default 0 they go on regardless of the check.
     */
    public int mlistenconnectstatus=0;
    private PPSGLSurfaceView ppsglSurfaceView;
    private PPSGLSurfaceView ppsglSurfaceView2;
    private PPSMediaCodec ppsMediaCodecPlay;
    private PPSMediaCodec ppsMediaCodecPlayback;
    private boolean isStopVoicing;
    private boolean isStopSendRecordVoice=false;
    private boolean isSearching;
    private boolean isMonitoring;
    private AudioTrackPlayer PlayaudioTrack;
    private AudioTrackPlayer PlaybackaudioTrack;
    private UtilRecord record;
    private CameraPlayerListener videoPlaySuccessListener;
    private CameraPlayerVideoStopListener videoPlayStoplistener;
    private CameraPlayerListener videoPlaybackSuccessListener;
    private CameraPlayerVideoSeekListener videoSeekListener;
    private CameraPlayerVideoStopListener videoPlaybackStoplistener;
    private CameraPlayerRecordVolumeListener recordVolumeListener;
    private CameraPlayerListener deviceFoundSuccessListener;
    /**
     * Remembered by setPlaybackSdSpeed and written as "speed" into every playback parameter JSON,
     * so a later playback start keeps the last rate set.
     */
    private double playbackSpeed = 1.0d;
    private int mStreamType = AudioManager.STREAM_MUSIC;
    /**
     * Login handle from getLoginHandle; -1 means no session, and disconnectIPC and connect failure
     * set it back to -1.
     */
    private int lHandle = -1;
    private CameraPlayerListener connectIpcListener;
    /**
     * Sample rate for the voice-talk recorder, set by parseLoginData to 16000 when the login data
     * has voice_enc 1 and to 8000 otherwise.
     */
    private int recordSampleRate=8000;
    /**
     * Output format shared by every audio track this class creates; reInitAudio overwrites
     * sampleRateInHz and channelConfig, so tracks built later use the device's latest format.
     */
    private int sampleRateInHz = 8000;
    private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
    /**
     * Volume given to each new audio track and applied to live ones by setVolume.
     */
    private float audioTrackVolume = 1.0f;
    private Thread wifiSetThread;
    private Thread setVoiceTypeThread;
    private Thread commonrequestThread2;
    private CameraPlayerAutoStreamChangeListener autoStreamChangeListener;
    private CameraPlayerStreamZoomRatioChangeListener streamZoomRatioChangeListener;

    /**
     * Set while a format-progress query thread is running, so a second
     * GET_PPS_DEVICE_FORMAT_PERCENT request returns at once without calling the listener.
     */
    private boolean isgetformatpercent;
    private Thread getformatpercentThread;
    public static String mserverip="https://audio.vendor.example";
    public static String musrid= "1234";
    public static String mfirmware="-c51-";
    public static String mmodel="unkowned device";
    /**
     * Hardware-decode switch read by getMediacodecstatus and copied into every decoder when
     * preview or playback starts.
     */
    private boolean menablemediacodec=true;
    /**
     * -1 until a start call sets PLAY_MODE or PLAYBACK_MODE; reinited, enableRender and
     * reInitAudio route native format changes to the preview or playback surface by this value.
     */
    private int playMode = -1;
    private PPSRenderCallback mRenderCallback;
    /**
     * Passed as the second argument of searchDevice2 by searchIPC2.
     */
    public static String mSearchUrl="https://www.vendor.example/devices/";

    public void setCurrentPlayTime(int currentPlayTime) {
    }

    /**
     * Names a stream for a surface view and turns device timestamps into date-time text in the
     * time zone of the calendar it is given.
     */
    public static class MyStreamSource implements PPSGLSurfaceView.IStreamSource {

        private final String name;
        private final Calendar calendar;

        public MyStreamSource(String name, Calendar calendar) {
            this.calendar = calendar;
            this.name = name;
        }

        /**
         * Set by updateStreamSource after a new connection; createStreamSource then builds a fresh
         * source, so the preview time zone follows the newly connected camera.
         */
        boolean needRecreate;
        private TimestampTranslator timestampTranslator;

        @Override
        public String getName() {
            return name;
        }

        /**
         * Builds the translator once and caches it; every call after that returns the same object,
         * which reuses the one calendar instance.
         */
        @Override
        public TimestampTranslator getTimestampTranslator() {
            if (timestampTranslator != null) {
                return timestampTranslator;
            }
            return timestampTranslator = new TimestampTranslator() {
                @Override
                public String translate2string(long timestampSec) {
                    // Zero and negative timestamps have no text and yield null.
                    if (timestampSec <= 0) {
                        return null;
                    }
                    // Seconds become milliseconds for the calendar; with the GMT calendar used for
                    // playback, 86400 becomes "1970-01-02 00:00:00", and MONTH is zero-based,
                    // hence the +1 below.
                    calendar.setTimeInMillis(timestampSec * 1000);
                    return String.format(
                            Locale.ENGLISH,
                            "%04d-%02d-%02d %02d:%02d:%02d",
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH),
                            calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE),
                            calendar.get(Calendar.SECOND)
                    );
                }
            };
        }
    }

    /**
     * Command codes for getdeviceparams (5) and setdeviceparams (0, 1, 3).
     */
    public static final int GET_PPS_DEVICE_FORMAT_PERCENT=5;

    public static final int SET_PPS_DEVICE_MIRROR=0;
    public static final int SET_PPS_DEVICE_ALARM=1;
    public static final int SET_PPS_DEVICE_FORAMT=3;

    /**
     * Result codes sent to listeners through CameraMsg.createMsg; 0 is success and every error is
     * negative.
     */
    public static final int PPSPLAYER_OK=0;
    public static final int PPSPLAYER_ERROR_PARAMS=-1;
    public static final int PPSPLAYER_ERROR_PASSWORD=-2;
    public static final int PPSPLAYER_ALREADY_CALLED=-3;
    public static final int PPSPLAYER_REQUEST_TIMEOUT=-4;
    public static final int PPSPLAYER_REQUEST_FAILED=-5;
    public static final int PPSPLAYER_CONNECT_IPC_FIRST=-6;
    public static final int PPSPLAYER_PREVIEW_OR_PLAYBACK_FIRST=-7;
    public static final int PPSPLAYER_PATH_INVALID=-8;
    public static final int PPSPLAYER_ALREADY_CONNECTED=-9;
    public static final int PPSPLAYER_ALREADY_PREVIEW=-10;
    public static final int PPSPLAYER_ALREADY_PLAYBACK=-11;
    public static final int PPSPLAYER_NOT_SUPPORT=-12;
    public static final int PPSPLAYER_IOException=-13;
    public static final int PPSPLAYER_DISCONNECTED=-14;
    public static final int PPSPLAYER_DEVICE_OFFLINE=-15;
    public static final int PPSPLAYER_DEVICE_ERROR_PASSWORD=-18;
    public static final int PPSPLAYER_DEVICE_ERROR_CONNECT_FULL=-24;
    public static final int PPSPLAYER_DEVICE_ERROR_USER_NOT_CONNECT=-25;


    /**
     * Commands for sendPlaybackCmd; the download constants below reuse 1 and 2 with other
     * meanings, so SD_PLAYBACK_RESUME and SD_RECORD_DOWNLOAD_PAUSE are both 2.
     */
    public static final int SD_PLAYBACK_SEEK=0;
    public static final int SD_PLAYBACK_PASUE=1;
    public static final int SD_PLAYBACK_RESUME=2;
    public static final int SD_RECORD_DOWNLOAD_PAUSE=2;
    public static final int SD_RECORD_DOWNLOAD_RESUME=1;


    public static final int SD_RECORD_DOWNLOAD_STOP=3;
    /**
     * Bit values combined into mstatus; Logined and Normal are both 2, so testing either tests the
     * same bit.
     */
    public static final int PlayMuted=128;
    public static final int PlaybackMuted=256;
    public static final int Connecting=512;
    public static final int Playbacking=8;
    public static final int Previewing=4;
    public static final int Logined=2;
    public static final int Normal=2;
    public static final int PlayRecord=32;
    public static final int Voicing=16;
    public static final int PlaybackRecord=64;
    /**
     * Channel indexes: 0 preview and 1 playback index the two-slot arrays below, while 2 (voice)
     * is handled separately wherever a slot is needed.
     */
    public static final int PLAY_MODE=0;
    public static final int PLAYBACK_MODE=1;
    public static final int VOICE_MODE=2;
    /**
     * Close reasons that videoPlayCloseCallback treats as a pause of the stream, leaving the
     * Previewing bit set.
     */
    public static final int VIDEO_STATUS_GEO_SLEEP=7;
    public static final int VIDEO_STATUS_TIME_SLEEP=6;
    public static final int VIDEO_STATUS_END_SLEEP=9;
    public static final int VIDEO_STATUS_CAMERA_OFF=8;
    public static final String STORAGE_PERMISSION_DENIED="storage permission denied";

    public static final int soundTouchNormal=0;
    public static final int soundTouchMan=1;
    public static final int soundTouchClown=2;
    /**
     * Preview options read by handleExtraParams and isLowFps; the playback map below feeds
     * handlePlaybackExtraParams instead.
     */
    private final HashMap<CameraPlayerExtraParam, Object> extraParams = new HashMap<>();
    private final HashMap<CameraPlayerExtraParam, Object> extraPlaybackParams = new HashMap<>();

    /**
     * Per-mode MP4 recording listeners: slot 0 preview, slot 1 playback;
     * mp4RecordStoppedByInternal indexes them by type.
     */
    private final CameraPlayerRecordMp4Listener[] recordMp4Listeners = new CameraPlayerRecordMp4Listener[2];
    /**
     * Holds at most one thumbnail delivered by nativeCommonCallback for
     * syncGetRecordThumbnailById; the queue object is also the lock for the thumbnail executor.
     */
    private final ArrayBlockingQueue<RecordThumbnail> recordThumbnailQueue = new ArrayBlockingQueue<>(1);
    /**
     * Created lazily by getRecordThumbnailHandlerExecutors and cleared by
     * cancelAllRecordThumbnailHandlerInExecutors; volatile so the unlocked first read sees the
     * latest value.
     */
    private volatile ExecutorService recordThumbnailService = null;

    /**
     * Encodes the low-frame-rate option into the fps value itself: when LOW_FPS is true, fps 15
     * becomes 10000 * 15 + 1 = 150001; otherwise fps is returned unchanged.
     */
    private int handleExtraParams(int fps) {
        Object v = extraParams.get(CameraPlayerExtraParam.LOW_FPS);
        if (v instanceof Boolean && (Boolean) v) {
            fps = 10000 * fps + 1;
        }
        return fps;
    }

    /**
     * Applies the fps encoding and packs CAMERA_TAGS (an int[] of values 0 to 7) into bits 24 to
     * 31 of the stream value; returns {fps, stream}.
     */
    private int[] handleExtraParams(int fps, int stream) {
        fps = handleExtraParams(fps);
        Object v = extraParams.get(CameraPlayerExtraParam.CAMERA_TAGS);
        if (v != null) {
            Class<?> clazz = v.getClass();
            if (clazz.isArray()) {
                if (clazz.getComponentType() == int.class) {
                    int[] array = (int[]) v;
                    int tags = 0;
                    for (int i : array) {
                        // Each valid tag sets one bit; values outside 0 to 7 are logged and
                        // skipped, and a value of any other type than int[] is ignored altogether.
                        if (i >= 0 && i <= 7) {
                            tags |= 1 << i;
                        } else {
                            fenrofenLog.getInstance().w(TAG, "camera tag error. ignored. [" + i);
                        }
                    }
                    // With tags {0, 2} the mask is 5 and stream 1 becomes 1 | (5 << 24) =
                    // 83886081; tag 7 lands in bit 31, so the packed int turns negative.
                    stream |= (tags << 24);
                }
            }
        }
        return new int[]{fps, stream};
    }

    /**
     * Merges into the stored playback options rather than replacing them; a key given again
     * replaces its earlier value, and only clearExtraPlaybackParams removes keys.
     */
    public void setExtraPlaybackParams(Map<CameraPlayerExtraParam, Object> params) {
        extraPlaybackParams.putAll(params);
        if (DeviceSdkContext.getInstance().isDebug()) {
            fenrofenLog.getInstance().i(TAG, "extraPlaybackParams: " + extraPlaybackParams);
        }
    }

    /**
     * Same merge rule for preview options; LOW_FPS and CAMERA_TAGS set here affect the next
     * preview start.
     */
    public void setExtraPreviewParams(Map<CameraPlayerExtraParam, Object> params) {
        extraParams.putAll(params);
        if (DeviceSdkContext.getInstance().isDebug()) {
            fenrofenLog.getInstance().i(TAG, "extraPreviewParams: " + extraParams);
        }
    }

    public void clearExtraPlaybackParams() {
        extraPlaybackParams.clear();
    }

    public void clearExtraPreviewParams() {
        extraParams.clear();
    }

    /**
     * True only when LOW_FPS holds a Boolean true; startPreview then turns hardware decoding off.
     */
    private boolean isLowFps() {
        Object v = extraParams.get(CameraPlayerExtraParam.LOW_FPS);
        if (v instanceof Boolean) {
            return (boolean) v;
        } else return false;
    }


    /**
     * Builds the playback parameter JSON: "speed" from the last setPlaybackSdSpeed, then the
     * caller's entries, then "tags" as a bit mask of CAMERA_TAGS, so {1, 3} gives tags 10.
     */
    private String handlePlaybackExtraParams(Map<String, Object> paramsMap) {
        CommandParams cp = new CommandParams();
        cp.put(playbackSpeed, "speed");
        if (paramsMap != null) {
            // Added after "speed", so the caller's map is applied on top of the stored rate.
            cp.putAll(paramsMap);
        }
        Object v = extraPlaybackParams.get(CameraPlayerExtraParam.CAMERA_TAGS);
        if (v != null) {
            Class<?> clazz = v.getClass();
            if (clazz.isArray()) {
                if (clazz.getComponentType() == int.class) {
                    int[] array = (int[]) v;
                    int transfer = 0;
                    for (int i : array) {
                        if (i >= 0 && i <= 7) {
                            transfer |= 1 << i;
                        } else {
                            fenrofenLog.getInstance().w(TAG, "camera tag error. ignored. [" + i);
                        }
                    }
                    // Unlike preview, playback sends the tag mask as its own JSON field instead of
                    // packing it into another int.
                    cp.put(transfer, "tags");
                }
            }
        }
        return cp.toJsonString();
    }


    /**
     * Playback JSON with only the speed and tags.
     */
    private String handlePlaybackExtraParams() {
        return handlePlaybackExtraParams(null);
    }

    /**
     * Camera details from connectIPC3; its time zone decides how preview timestamps are shown.
     */
    private InternalCameraInfo cameraInfo;


    /**
     * Makes sure myStreamSources has a source for preview or playback, building it when the slot
     * is empty or marked for recreation; modes 2 and above get none.
     */
    private void createStreamSource(int playMode) {
        // Guards the array index: VOICE_MODE (2) would fall outside the two slots.
        if (playMode >= 2) {
            return;
        }

        MyStreamSource myStreamSource = myStreamSources[playMode];

        // A cached source is reused until updateStreamSource flags it after a new login.
        if (myStreamSource == null || myStreamSource.needRecreate) {
            switch (playMode) {
                case PLAY_MODE:
                    TimeZone tz = null;
                    if (cameraInfo != null) {
                        tz = cameraInfo.timeZone;
                    }
                    Calendar calendar;
                    // Preview uses the camera's time zone when connectIPC3 supplied one, and the
                    // phone's default zone otherwise.
                    if (tz != null) {
                        calendar = Calendar.getInstance(tz);
                    } else {
                        calendar = Calendar.getInstance();
                    }
                    myStreamSource = new MyStreamSource("camera-preview", calendar);
                    break;
                case PLAYBACK_MODE:
                    // Playback timestamps are always shown in GMT, whatever camera is connected.
                    TimeZone gmt = TimeZone.getTimeZone("GMT");
                    calendar = Calendar.getInstance(gmt);
                    myStreamSource = new MyStreamSource("camera-playback", calendar);
                    break;
                case VOICE_MODE:
                default:
                    return;
            }
            myStreamSources[playMode] = myStreamSource;
        }
    }


    /**
     * Slot 0 preview, slot 1 playback, filled by createStreamSource.
     */
    private final MyStreamSource[] myStreamSources = new MyStreamSource[2];

    /**
     * Flags every built source so the next start rebuilds it with the current cameraInfo; a
     * connect succeeding calls this.
     */
    private void updateStreamSource() {
        for (MyStreamSource myStreamSource : myStreamSources) {
            if (myStreamSource != null) {
                myStreamSource.needRecreate = true;
            }
        }
    }

    public int getPlayMode(){
        return playMode;
    }
    /**
     * Decides which surface and audio track the native format-change callbacks (reinited,
     * enableRender, reInitAudio) act on.
     */
    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    /**
     * Must be set before connectIPC2 or connectIPC3 to matter for the handle: getLoginHandle is
     * told whether a render callback exists at login time.
     */
    public void setRenderCallback(PPSRenderCallback renderCallback) {
        mRenderCallback = renderCallback;
    }

    /**
     * Invoked by native code; the frame notice is posted to the main thread.
     */
    @Keep
    private void renderCallback() {
        if (mRenderCallback == null) {
            return;
        }
        FenrofenExecutors.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Read again on the main thread because the callback may be replaced by null
                // between posting and running.
                if (mRenderCallback != null) {
                    mRenderCallback.onRender();
                }
            }
        });
    }

    /**
     * Tests the Logined bit, set when a connect succeeds and cleared by any reset of mstatus.
     */
    public boolean IsLogined() {
        fenrofenLog.getInstance().d("mrsdk-ppsplayer-j", "isLogined"+this);
        return (mstatus & Logined) == Logined;
    }

    public boolean IsConnecting() {
        fenrofenLog.getInstance().d("mrsdk-ppsplayer-j", "isConnecting"+this);
        return (mstatus & Connecting) == Connecting;
    }

    public boolean IsPreviewing() {
        return (mstatus & Previewing) == Previewing;
    }

    /**
     * Unlike the other state checks, this one asks the native side for its status on the current
     * handle instead of reading mstatus.
     */
    public boolean IsPlaybacking() {
        return (getNativeStatus(lHandle) & Playbacking) == Playbacking;
    }

    /**
     * A renderer with decode_mode 0 is captured from the GL surface; any other mode asks native
     * code to write the preview frame on channel PLAY_MODE. Without a preview surface or renderer
     * the listener gets the failure at once.
     */
    public void Playsnapshot(String path, CameraPlayerListener listener) {
        if (ppsglSurfaceView != null && ppsglSurfaceView.renderer != null) {
            if (ppsglSurfaceView.renderer.decode_mode==0) {
                ppsglSurfaceView.takephoto(path,listener);
            }else{
                snapShot(lHandle, path, PLAY_MODE, listener);
            }
        } else {
            listener.PPFailureError("ppsglSurfaceView2 or renderer is null");
        }
    }

    /**
     * Same choice for the playback surface, with the native snapshot taken on channel
     * PLAYBACK_MODE.
     */
    public void Playbacksnapshot(String path, CameraPlayerListener listener) {
        if (ppsglSurfaceView2 != null && ppsglSurfaceView2.renderer != null) {
            if (ppsglSurfaceView2.renderer.decode_mode==0) {
                ppsglSurfaceView2.takephoto(path,listener);
            }else{
                snapShot(lHandle, path, PLAYBACK_MODE, listener);
            }
        } else {
            listener.PPFailureError("ppsglSurfaceView2 or renderer is null");
        }
    }

    /**
     * Returns the audio track in slot idx, building a new one when the slot is empty or the
     * existing track failed to initialize; the multi-stream starts only use slot 0.
     */
    private AudioTrackPlayer createAudioTrackPlayer(int idx) {
        AudioTrackPlayer audioTrackPlayer = audioTrackPlayerArray[idx];

        if (audioTrackPlayer == null || audioTrackPlayer.getState() == AudioTrack.STATE_UNINITIALIZED) {
            int bufferSizeInBytes = AudioTrack.getMinBufferSize(
                    sampleRateInHz,
                    channelConfig,
                    audioFormat
            );
            // The buffer is twice the platform minimum for the current rate, channel layout and
            // 16-bit PCM, and the new track starts at the stored volume.
            audioTrackPlayer = new AudioTrackPlayer(
                    mStreamType,
                    sampleRateInHz,
                    channelConfig,
                    audioFormat,
                    bufferSizeInBytes * 2,
                    AudioTrack.MODE_STREAM
            );
            audioTrackPlayer.setVolume(audioTrackVolume);
            audioTrackPlayerArray[idx] = audioTrackPlayer;
        }
        return audioTrackPlayer;
    }

    /**
     * Every surface of a multi-stream start gets a fresh decoder bound to it, with hardware
     * decoding following the current switch.
     */
    private PPSMediaCodec createMediacodec(PPSGLSurfaceView surfaceView) {
        PPSMediaCodec mediaCodec = new PPSMediaCodec();
        mediaCodec.setGLsurfaceView(surfaceView);
        mediaCodec.setEnable(getMediacodecstatus());
        return mediaCodec;
    }

    private native int inittoken(String userTokenId);
    private native String gettoken();
    public static native String printVersion();
    public static native String printPlayerStatus();
    public static native int setDebugFlag(int debug);

    public static native String translateDeviceKey(String captcha, String imageData);

    public static native String getFenrofenIotBleAuthToken(String deviceId, String devicePassword, String bleNonce);

    private native void searchDevice2(int connectStatus, String appName, final CameraPlayerListener listener);

    private native int PTZMove(int lHandle, int direction, int xSpeed, int ySpeed, final CameraPlayerListener listener);
    private native int PTZStop(int lHandle, final CameraPlayerListener listener);
    private native int setApwifi(int enable, String ssid, String password, final CameraPlayerListener listener);
    private static native int setDeviceWifi(String wifiName, int nameLength, String wifiPWD, int pwdLength, int mode);
    public static native int setDeviceWifiStop();
    private native int setquickdisconnecttag(int lHandle, int isquickdisconnect);
    public native int ppsrecordVoice(String savePath, short[] buffer, int len);
    public native int pcm2G711u(String OutputPath, short[] buffer, int len);
    public native int g711u2Pcm(String InputPath, String OutputPath);
    public native int g711u2WAV(String InputPath, String OutputPath);
    private native int sendVoice(int lHandle, short[] buffer, int len);
    public native void stopSearchDevice2(CameraPlayerListener listener);
    public native int ppsdevFormatSd(int lHandle, CameraPlayerListener listener);
    public native int ppsdevSetAlarmCfg(int lHandle, String params, CameraPlayerListener listener);
    private native int setEnableVQEVoice(int lHandle, int enable);
    private native int ppstartPlay(PPSGLSurfaceView ppsglSurfaceView, PPSMediaCodec ppsMediaCodec, ByteBuffer videoData, AudioTrackPlayer audioTrackPlayer, ByteBuffer audioData, int ppsID, int connectStatus, int fps, int channel, final CameraPlayerListener listener);
    private native int changePlay(int lHandle, int fps, final CameraPlayerListener listener);
    private native int ppstopPlay(int lHandle, final CameraPlayerListener listener);
    private native int ppstopPlayback(int lHandle, String params, final CameraPlayerListener listener);
    private native int ppseekPlayback(int lHandle, String param, final CameraPlayerListener listener, CameraPlayerVideoSeekListener videoSeekListener);
    private native int ppscontinuePlayback(int lHandle, final CameraPlayerListener listener);
    private native int ppspausePlayback(int lHandle, final CameraPlayerListener listener);
    private native int login(int lHandle, String loginData, final CameraPlayerListener listener);
    private native void loginOut(int lHandle, final CameraPlayerListener listener);
    private native int getCurrentPlayTime(int lHandle);
    private native int getCurrentPlayTimeOffsetMs(int lHandle);

    private native int getNativeDebugInfo(String params, final CameraPlayerListener listener);

    private native int getNativeStreamInfo(int lHandle, final CameraPlayerListener listener);
    private native int getNativeStatus(int lHandle);
    public native int ppsdevSetMirror(int lHandle, int type, String params, CameraPlayerListener listener);
    public native int ppsdevFormatPercent(int lHandle);
    private native int checkconnectstatus(int lHandle);
    public native int faceDetect(int lHandle,byte[] data);
    private native int ppsGetRecordThumbnailById(int lHandle, int channelId, String recordId, final CameraPlayerListener listener);
    /**
     * Called by connectIPC3 with whether a render callback is set at that moment.
     */
    private native int getLoginHandle(boolean isEnableRender);
    private native int setPlaybackSpeed(int lHandle, double rate);
    private native int startRecord(int lHandle, String filePath, int recordType, final CameraPlayerListener listener);
    private native int stopRecord(int lHandle, int recordType, final CameraPlayerListener listener);

    private native int changePlaybackChannel(int lHandle, String params, int fps, String connectStatus, final CameraPlayerListener listener);
    private native int multiStartRecord(int lHandle, String filePath, int channel, CameraPlayerListener listener);
    private native int multiStopRecord(int lHandle, int channel, CameraPlayerListener listener);
    public native int commomrequest2(int lHandle, String params, final CameraPlayerListener listener);


    private native int setVoiceType(int lHandle,int voiceType);

    private native long getBts(int lHandle,int connectStatus);
    private native void setMuteEnable(int lHandle, int enable, int channel);
    private native int ppsControlPlaybackDownload(int lHandle, int type, int startSec, int endSec, final CameraPlayerListener listener);
    private native int ppsControlPlaybackDownloadById(int lHandle, int type, int startSec, int endSec, String recordId, final CameraPlayerListener listener);
    private native int ppsDeletePlayback(int lHandle, int type, String startTimeStamp, String endTimeStamp, final CameraPlayerListener listener);
    private native int ppsDeletePlaybackById(int lHandle, int type, String value, final CameraPlayerListener listener);


    public native int setlanwiredevice(String ssid, String wifiPassword, String password, final CameraPlayerListener listener);
    private native int ppstartPlayback(PPSGLSurfaceView ppsglSurfaceView, PPSMediaCodec ppsMediaCodec, ByteBuffer videoData, AudioTrackPlayer audioTrackPlayer, ByteBuffer audioData, int ppsID, String startTimestamp, int fps, String params, final CameraPlayerListener listener);

    private native int ppstartPlaybackDownload(int lHandle, PPSMediaCodec ppsMediaCodec, ByteBuffer videoData, int type, String startTimestamp, String endTimestamp, String filePath, final CameraPlayerListener listener);
    private native int ppstartPlaybackDownloadById(int lHandle, PPSMediaCodec ppsMediaCodec, ByteBuffer videoData, int type, String recordId, String cmd, final CameraPlayerListener listener);

    private native int ppsMultiStartPlaybackDownload(int lHandle, int type, String value, String value2, String filePathMapJson, final CameraPlayerListener listener);
    private native int ppsMultiControlPlaybackDownload(int lHandle, int type, int channel, int cmd, final CameraPlayerListener listener);

    private native int ppsMultiStartPlay(int multiNumber,
                                         int[] index,
                                         PPSGLSurfaceView[] ppsglSurfaceView,
                                         PPSMediaCodec[] ppsMediaCodec,
                                         ByteBuffer[] videoData,
                                         AudioTrackPlayer[] audioTrackPlayer,
                                         ByteBuffer[] audioData,
                                         int ppsID,
                                         int connectStatus,
                                         int fps,
                                         int channel,
                                         final CameraPlayerListener listener);

    private native int ppsMultiStartPlayback(int multiNumber,
                                         int[] index,
                                         PPSGLSurfaceView[] ppsglSurfaceView,
                                         PPSMediaCodec[] ppsMediaCodec,
                                         ByteBuffer[] videoData,
                                         AudioTrackPlayer[] audioTrackPlayer,
                                         ByteBuffer[] audioData,
                                         int ppsID,
                                         String startTimestampString,
                                         int fps,
                                         String params,
                                         final CameraPlayerListener listener);


    private native void setRenderBuffer(int lHandle, ByteBuffer yuvBuffer0, ByteBuffer yuvBuffer1, ByteBuffer yuvBuffer2, int channel);
    private native void setAudioBuffer(int lHandle, AudioTrackPlayer audioTrackPlayer, ByteBuffer audioBuffer, int channel);
    private native int snapShot(int lHandle, String filePath, int channel, CameraPlayerListener listener);
    private native int snapshotForMulti(int lHandle, String filePath, int ppsMode, CameraPlayerListener listener);
    private native int startVoice(int lHandle, String firmware, String model, final CameraPlayerListener listener);
    private native int startVoiceForVQE(int lHandle, String firmware, String model, final CameraPlayerListener listener);
    private native int startVoiceForIxnelix(int lHandle, String firmware, String model, AudioTrackPlayer audioTrackPlayer, ByteBuffer audioBuffer, final CameraPlayerListener listener);
    private native int stopVoice(int lHandle, final CameraPlayerListener listener);
    private native int nativeCheckLanDeviceAddPwd(String arg, String inputPwd, CameraPlayerListener listener);
    private native int nativeCommonInterface(int lHandle, String arg, final CameraPlayerListener listener);

    private native int getp2pmode(int lHandle);
    public native int ppsFree();
    public native int ppsInit();

    public CameraPlayer() {
    }


    /**
     * Multi-surface containers stored per mode by startMultiPlaybackSd and the PPSMultiSurfaceView
     * form of startMultiPreview.
     */
    private PPSMultiSurfaceView [] multiSurfaceViewArray = new PPSMultiSurfaceView[2];
    /**
     * Two slots managed by createAudioTrackPlayer; multi-stream starts use slot 0, and enableMute
     * unmutes the slot for its channel.
     */
    private AudioTrackPlayer [] audioTrackPlayerArray = new AudioTrackPlayer[2];
    /**
     * Child surfaces of the last multi-stream start per mode; snapshotForMulti looks the target
     * surface up here by position.
     */
    private PPSGLSurfaceView[][] surfaceViewArrayForMulti = new PPSGLSurfaceView[2][];

    public void commondeviceparams2(String cmd, final CameraPlayerListener listener) {
        commomrequest2(lHandle, cmd, new CameraPlayerMainThreadListener(this, listener));
    }

    /**
     * Runs face detection on a worker thread after checking login and connection; a negative
     * native result is a failure, anything else is sent as its decimal text. The listener runs on
     * the worker thread.
     */
    public void requestFaceDetect(byte[] data, final CameraPlayerListener listener) {
        if ((mstatus & Logined) != Logined) {
            listener.PPFailureError(CameraMsg.createMsg("you need connectIPC first!", PPSPLAYER_CONNECT_IPC_FIRST));
            return;
        }
        // Stores the connection check in mconnectstatus; the call is refused only when the check
        // is below 1 and mlistenconnectstatus is 1.
        if ((mconnectstatus=checkconnectstatus(lHandle))<1&&mlistenconnectstatus==1) {
            listener.PPFailureError(CameraMsg.createMsg( "error,expectionly disconnected", PPSPLAYER_DISCONNECTED));
            return;
        }
        // Copies the array reference into a final local; the worker reads the same array, so the
        // caller must not change it until the request ends.
        final byte[] go = data;
        commonrequestThread2 = new Thread(new Runnable() {
            @Override
            public synchronized void run() {
                int result= faceDetect(lHandle, go);
                if (result<0) {
                    listener.PPFailureError(CameraMsg.createMsg("face detect failed", PPSPLAYER_REQUEST_FAILED));
                }else{
                    listener.PPSuccessHandler(String.valueOf(result));
                }
            }
        });
        commonrequestThread2.start();
    }

    /**
     * Starts playback on every child of the container, each with its own decoder; children are
     * cast to PPSGLSurfaceView, so any other child type throws ClassCastException.
     */
    public void startMultiPlaybackSd(PPSMultiSurfaceView surfaceViewContainer, String startTimestamp, final CameraPlayerListener listener, CameraPlayerVideoStopListener videoPlaybackStoplistener, int param) {

        int childCount = surfaceViewContainer.getChildCount();
        PPSGLSurfaceView[] Sdarray = new PPSGLSurfaceView[childCount];
        PPSMediaCodec[] mediaCodecArray = new PPSMediaCodec[childCount];
        ByteBuffer[] videoArray = new ByteBuffer[childCount];
        AudioTrackPlayer[] audioTrackArray = new AudioTrackPlayer[childCount];
        ByteBuffer[] audioArray = new ByteBuffer[childCount];

        // Surfaces are taken in child order, which also orders the tags and decoder arrays passed
        // to native code.
        for (int idx = 0; idx < childCount; ++idx) {
            Sdarray[idx] = (PPSGLSurfaceView) surfaceViewContainer.getChildAt(idx);
        }

        for (int idx = 0; idx < childCount; ++idx) {
            PPSGLSurfaceView mediaCodecSurfaceView = Sdarray[idx];
            PPSMediaCodec mediaCodec = createMediacodec(mediaCodecSurfaceView);
            mediaCodecArray[idx] = mediaCodec;
            videoArray[idx] = mediaCodec.buffer;
        }

        // Only slot 0 of the audio arrays is filled; the other positions stay null, so one audio
        // track serves the whole group.
        AudioTrackPlayer audioTrackPlayer = createAudioTrackPlayer(0);
        audioTrackArray[0] = audioTrackPlayer;
        audioArray[0] = audioTrackPlayer.buffer;

        setPlayMode(PLAYBACK_MODE);

        videoPlaybackSuccessListener = listener;
        this.videoPlaybackStoplistener = videoPlaybackStoplistener;
        // Saved so snapshotForMulti can later find a child surface of this playback by position.
        surfaceViewArrayForMulti[1] = Sdarray;
        multiSurfaceViewArray[1] = surfaceViewContainer;

        // Each surface's stream tag tells native code which camera stream it shows.
        int[] tags = new int[childCount];
        for (int idx = 0; idx < childCount; ++idx) {
            tags[idx] = Sdarray[idx].getStreamTag();
        }

        String connectStatusString = handlePlaybackExtraParams();

        // The start is fire-and-forget: the local success handler does nothing, and success
        // reaches the caller through startPlaybackSuccessCallback.
        ppsMultiStartPlayback(childCount, tags, Sdarray, mediaCodecArray, videoArray, audioTrackArray, audioArray, lHandle, startTimestamp, param, connectStatusString, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String timeoutMsg) {

            }

            @Override
            public void PPFailureError(String timeoutMsg) {
                listener.PPFailureError(timeoutMsg);
                // A failed start undoes the Playbacking bit that was set optimistically below.
                mstatus &= ~Playbacking;
            }
        });
        // Set at once after the native call returns, before the device confirms; the failure
        // handler clears it again.
        mstatus |= Playbacking;
    }


    /**
     * Starts preview on an array of surfaces; surface 0 also becomes the single-preview surface,
     * so zoom2, move2, Playsnapshot and reinited act on it.
     */
    public void startMultiPreview(PPSGLSurfaceView [] surfaceViewArray, int fps, int channel, final CameraPlayerListener listener, CameraPlayerVideoStopListener videoPlayStoplistener) {
        int childCount = surfaceViewArray.length;
        PPSMediaCodec[] mediaCodecArray = new PPSMediaCodec[childCount];
        ByteBuffer[] videoArray = new ByteBuffer[childCount];
        AudioTrackPlayer[] audioTrackArray = new AudioTrackPlayer[childCount];
        ByteBuffer[] audioArray = new ByteBuffer[childCount];

        for (int idx=0; idx<childCount; ++idx) {
            PPSGLSurfaceView mediaCodecSurfaceView = surfaceViewArray[idx];
            PPSMediaCodec mediaCodec = createMediacodec(mediaCodecSurfaceView);
            mediaCodecArray[idx] = mediaCodec;
            videoArray[idx] = mediaCodec.buffer;
        }

        // Reuses the single-preview decoder when one exists; either way it is bound to surface 0.
        if (ppsMediaCodecPlay == null) {
            ppsMediaCodecPlay = new PPSMediaCodec();
            ppsglSurfaceView = surfaceViewArray[0];
            ppsMediaCodecPlay.setGLsurfaceView(ppsglSurfaceView);
        } else {
            ppsglSurfaceView = surfaceViewArray[0];
            ppsMediaCodecPlay.setGLsurfaceView(ppsglSurfaceView);
        }
        ppsMediaCodecPlay.setEnable(getMediacodecstatus());

        // Slot 0 alone carries audio; the other entries stay null.
        AudioTrackPlayer audioTrackPlayer = createAudioTrackPlayer(0);
        audioTrackArray[0] = audioTrackPlayer;
        audioArray[0] = audioTrackPlayer.buffer;

        setPlayMode(PLAY_MODE);

        videoPlaySuccessListener = listener;
        this.videoPlayStoplistener = videoPlayStoplistener;
        surfaceViewArrayForMulti[0] = surfaceViewArray;

        int[] tags = new int[childCount];
        for (int idx=0; idx<childCount; ++idx) {
            tags[idx] = surfaceViewArray[idx].getStreamTag();
        }

        // Packs LOW_FPS into fps and the preview camera tags into the high byte of channel before
        // calling native code.
        int[] ints = handleExtraParams(fps, channel);
        fps = ints[0];
        channel = ints[1];

        // Success from native code sets Previewing here; the caller's own success notice comes
        // from startPlaySuccessCallback.
        ppsMultiStartPlay(childCount, tags, surfaceViewArray, mediaCodecArray, videoArray, audioTrackArray, audioArray, lHandle, 554, fps, channel, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String timeoutMsg) {
                mstatus |= Previewing;
            }

            @Override
            public void PPFailureError(String timeoutMsg) {
                listener.PPFailureError(timeoutMsg);
            }
        });
    }

    /**
     * Starts preview on every child of the container; unlike the array form, this form leaves the
     * single-preview surface and decoder unchanged.
     */
    public void startMultiPreview(PPSMultiSurfaceView surfaceViewContainer, int fps, int channel, final CameraPlayerListener listener, CameraPlayerVideoStopListener videoPlayStoplistener) {

        int childCount = surfaceViewContainer.getChildCount();
        PPSGLSurfaceView[] surfaceViewArray = new PPSGLSurfaceView[childCount];
        PPSMediaCodec[] mediaCodecArray = new PPSMediaCodec[childCount];
        ByteBuffer[] videoArray = new ByteBuffer[childCount];
        AudioTrackPlayer[] audioTrackArray = new AudioTrackPlayer[childCount];
        ByteBuffer[] audioArray = new ByteBuffer[childCount];

        for (int idx = 0; idx < childCount; ++idx) {
            PPSGLSurfaceView mediaCodecSurfaceView = (PPSGLSurfaceView) surfaceViewContainer.getChildAt(idx);
            surfaceViewArray[idx] = mediaCodecSurfaceView;
            PPSMediaCodec mediaCodec = createMediacodec(mediaCodecSurfaceView);
            mediaCodecArray[idx] = mediaCodec;
            videoArray[idx] = mediaCodec.buffer;
        }

        AudioTrackPlayer audioTrackPlayer = createAudioTrackPlayer(0);
        audioTrackArray[0] = audioTrackPlayer;
        audioArray[0] = audioTrackPlayer.buffer;

        setPlayMode(PLAY_MODE);

        videoPlaySuccessListener = listener;
        this.videoPlayStoplistener = videoPlayStoplistener;
        surfaceViewArrayForMulti[0] = surfaceViewArray;
        // Stored so slot 0 matches the preview container; the PPSMultipleSurfaceView form below
        // doesn't store its container.
        multiSurfaceViewArray[0] = surfaceViewContainer;

        int[] tags = new int[childCount];
        for (int idx = 0; idx < childCount; ++idx) {
            tags[idx] = surfaceViewArray[idx].getStreamTag();
        }

        int[] ints = handleExtraParams(fps, channel);
        fps = ints[0];
        channel = ints[1];

        ppsMultiStartPlay(childCount, tags, surfaceViewArray, mediaCodecArray, videoArray, audioTrackArray, audioArray, lHandle, 554, fps, channel, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String timeoutMsg) {
                mstatus |= Previewing;
            }

            @Override
            public void PPFailureError(String timeoutMsg) {
                listener.PPFailureError(timeoutMsg);
            }

        });
    }

    /**
     * Same flow for a PPSMultipleSurfaceView container; only the child surfaces are stored for
     * snapshots.
     */
    public void startMultiPreview(PPSMultipleSurfaceView surfaceViewContainer, int fps, int channel, final CameraPlayerListener listener, CameraPlayerVideoStopListener videoPlayStoplistener) {

        int childCount = surfaceViewContainer.getChildCount();
        PPSGLSurfaceView[] surfaceViewArray = new PPSGLSurfaceView[childCount];
        PPSMediaCodec[] mediaCodecArray = new PPSMediaCodec[childCount];
        ByteBuffer[] videoArray = new ByteBuffer[childCount];
        AudioTrackPlayer[] audioTrackArray = new AudioTrackPlayer[childCount];
        ByteBuffer[] audioArray = new ByteBuffer[childCount];

        for (int idx = 0; idx < childCount; ++idx) {
            PPSGLSurfaceView mediaCodecSurfaceView = (PPSGLSurfaceView) surfaceViewContainer.getChildAt(idx);
            surfaceViewArray[idx] = mediaCodecSurfaceView;
            PPSMediaCodec mediaCodec = createMediacodec(mediaCodecSurfaceView);
            mediaCodecArray[idx] = mediaCodec;
            videoArray[idx] = mediaCodec.buffer;
        }

        AudioTrackPlayer audioTrackPlayer = createAudioTrackPlayer(0);
        audioTrackArray[0] = audioTrackPlayer;
        audioArray[0] = audioTrackPlayer.buffer;

        setPlayMode(PLAY_MODE);

        videoPlaySuccessListener = listener;
        this.videoPlayStoplistener = videoPlayStoplistener;
        surfaceViewArrayForMulti[0] = surfaceViewArray;

        int[] tags = new int[childCount];
        for (int idx = 0; idx < childCount; ++idx) {
            tags[idx] = surfaceViewArray[idx].getStreamTag();
        }

        int[] ints = handleExtraParams(fps, channel);
        fps = ints[0];
        channel = ints[1];

        ppsMultiStartPlay(childCount, tags, surfaceViewArray, mediaCodecArray, videoArray, audioTrackArray, audioArray, lHandle, 554, fps, channel, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String timeoutMsg) {
                mstatus |= Previewing;
            }

            @Override
            public void PPFailureError(String timeoutMsg) {
                listener.PPFailureError(timeoutMsg);
            }

        });
    }


    /**
     * Only GET_PPS_DEVICE_FORMAT_PERCENT is handled; any other cmd is rejected with
     * PPSPLAYER_NOT_SUPPORT after the login and connection checks pass.
     */
    public void getdeviceparams(int cmd, final CameraPlayerListener listener) {
        if ((mstatus & Logined) != Logined) {
            listener.PPFailureError(CameraMsg.createMsg("you need connectIPC first!", PPSPLAYER_CONNECT_IPC_FIRST));
            return;
        }
        if ((mconnectstatus=checkconnectstatus(lHandle))<1&&mlistenconnectstatus==1) {
            listener.PPFailureError(CameraMsg.createMsg( "error,expectionly disconnected", PPSPLAYER_DISCONNECTED));
            return;
        }
        switch (cmd) {
            case GET_PPS_DEVICE_FORMAT_PERCENT:
                // A query already in flight makes this call return without notifying its listener.
                if (isgetformatpercent) {
                    return;
                }
                isgetformatpercent=true;
                getformatpercentThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The native progress value goes out as JSON, for example {"percent":42};
                        // the listener runs on the worker thread.
                        int result = ppsdevFormatPercent(lHandle);

                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("percent", result);
                            listener.PPSuccessHandler(jsonObject.toString());
                        } catch (JSONException e) {
                            listener.PPFailureError(CameraMsg.createMsg(e.getMessage(), -1));

                        }

                        // Reset after the listener returns, so another query can start.
                        isgetformatpercent = false;
                    }
                });
                getformatpercentThread.start();
                return;
        }
        listener.PPFailureError(CameraMsg.createMsg("unknow cmd:"+cmd, PPSPLAYER_NOT_SUPPORT));
    }





    /**
     * Sets the talk voice type on a worker thread; a native result of 0 or more counts as success,
     * and the listener is called on that thread.
     */
    public void setVoiceTalkType(final CameraPlayerListener listener, int type) {
        if ((mconnectstatus=checkconnectstatus(lHandle))<1&&mlistenconnectstatus==1) {
            listener.PPFailureError(CameraMsg.createMsg( "error,expectionly disconnected", PPSPLAYER_DISCONNECTED));
            return;
        }
        final int finaltype = type;
        setVoiceTypeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                int result = setVoiceType(lHandle,finaltype);
                if (result >= 0) {
                    listener.PPSuccessHandler(CameraMsg.createMsg("startvoicetalk success", 0));
                } else {
                    listener.PPFailureError(CameraMsg.createMsg("startvoicetalk failed,errorcode:" + result, PPSPLAYER_REQUEST_FAILED));
                }
            }
        });
        setVoiceTypeThread.start();
    }

    /**
     * Dispatches device settings: mirror (native type 0), alarm and SD-card format; any other cmd
     * does nothing and never calls the listener.
     */
    public void setdeviceparams(int cmd, String params, final CameraPlayerListener listener) {
        switch (cmd) {
            case SET_PPS_DEVICE_MIRROR:
                ppsdevSetMirror(lHandle,0, params, listener);
                return;
            case SET_PPS_DEVICE_ALARM:
                try{
                    // The alarm JSON is parsed and gets "videoid" 0 added; when parsing throws,
                    // the caller's string is sent unchanged.
                    CommandParams commandParams = AlarmPage.parse(params);
                    commandParams.put(0, "videoid");
                    params = commandParams.toJsonString();
                } catch (Exception ignored) {

                }
                ppsdevSetAlarmCfg(lHandle, params, listener);
                return;
            case SET_PPS_DEVICE_FORAMT:
                ppsdevFormatSd(lHandle, listener);
                return;
        }
    }

    /**
     * Returns {"code":...,"msg":...}; should the JSON library throw, the exception text is
     * returned in its place.
     */
    public String geterrorcode(int errorcode, String msg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", errorcode);
            jsonObject.put("msg", msg);
            return jsonObject.toString();
        } catch (JSONException e) {
            return e.toString();
        }
    }

    /**
     * A null ssid is rejected at once; the password goes through as given, and enable becomes
     * native 1 or 0.
     */
    public void setAP(String ssid,String wifipassword, boolean enable, final CameraPlayerListener listener) {
        if (ssid==null) {
            listener.PPFailureError(CameraMsg.createMsg("invalid wifi", PPSPLAYER_ERROR_PARAMS));
            return;
        }
        int onoff = 0;
        if(enable){
            onoff=1;
        }
        setApwifi(onoff,ssid,wifipassword,listener);
    }


    public void freeP2P() {
        fenrofenLog.getInstance().d(TAG, "call freeP2P");
        ppsFree();
    }

    public void initP2P() {
        fenrofenLog.getInstance().d(TAG, "call initP2P");
        ppsInit();
    }

    /**
     * channel 0 zooms the preview decoder and 1 the playback decoder, using the surface's current
     * size; outside that state or without a surface it returns 0.
     */
    public int zoom2(float base,int channel){
        //0:preview; 1:playback
        if (channel==0) {
            if ((mstatus & Previewing) != Previewing) {
                return 0;
            }
            if (ppsglSurfaceView != null) {
                return ppsMediaCodecPlay.zoom3(base,ppsglSurfaceView.getWidth(),ppsglSurfaceView.getHeight());
            }
        }else if (channel==1) {
            if ((mstatus & Playbacking) != Playbacking) {
                return 0;
            }
            if (ppsglSurfaceView2 != null) {
                return ppsMediaCodecPlayback.zoom3(base,ppsglSurfaceView2.getWidth(),ppsglSurfaceView2.getHeight());
            }
        }
        return 0;
    }

    /**
     * Pans the zoomed picture by x and y with the same channel rules and 0 fallback as zoom2.
     */
    public int move2(float x,float y,int channel){
        //0:preview; 1:playback
        if (channel==0) {
            if ((mstatus & Previewing) != Previewing) {
                return 0;
            }
            if (ppsglSurfaceView != null) {
                return ppsMediaCodecPlay.move3(x,y,ppsglSurfaceView.getWidth(),ppsglSurfaceView.getHeight());
            }
        }else if (channel==1) {
            if ((mstatus & Playbacking) != Playbacking) {
                return 0;
            }
            if (ppsglSurfaceView2 != null) {
                return ppsMediaCodecPlayback.move3(x,y,ppsglSurfaceView2.getWidth(),ppsglSurfaceView2.getHeight());
            }
        }
        return 0;
    }

    /**
     * The listener is kept so deviceFoundCallback can report each device found while the search
     * runs.
     */
    public void searchIPC2(CameraPlayerListener listener, int connectStatus) {
        isSearching = true;
        deviceFoundSuccessListener = listener;
        searchDevice2(connectStatus,mSearchUrl, listener);
    }

    /**
     * Only a running search is stopped, with a listener that ignores the result.
     */
    public void stopsearchIPC2() {
        if (isSearching) {
            isSearching = false;
            stopSearchDevice2(new CameraPlayerListener() {
                @Override
                public void PPFailureError(String timeoutMsg) {
                }

                @Override
                public void PPSuccessHandler(String timeoutMsg) {
                }
            });
        }
    }

    /**
     * Forwards a found device to the search listener; does nothing when no search listener was
     * ever set.
     */
    public void deviceFoundCallback(String appName) {
        if (deviceFoundSuccessListener != null) {
            deviceFoundSuccessListener.PPSuccessHandler(appName);
        }
    }

    /**
     * Connects without camera details, so preview timestamps use the phone's time zone.
     */
    public void connectIPC2(String connectStatus, final CameraPlayerListener listener) {
        connectIPC3(connectStatus, null, listener);
    }

    /**
     * Logs in with connectStatus as login data. The result is posted to the main thread: success
     * sets Logined and stores the listener for later disconnect notices, failure resets the status
     * and logs the handle out.
     */
    public void connectIPC3(String connectStatus, InternalCameraInfo cameraInfo, final CameraPlayerListener listener) {
        fenrofenLog.getInstance().w(TAG, "v=" + printVersion());
        // Native init runs on every connect attempt, even one refused just below.
        ppsInit();
        // A second call while the Connecting bit is set fails at once with "isConnecting".
        if (IsConnecting()) {
            listener.PPFailureError("isConnecting");
            return;
        }
        final InternalCameraInfo fCameraInfo = cameraInfo;
        // Connecting is set before login so overlapping calls are refused until a result arrives.
        mstatus|=Connecting;
        // A new handle is taken on every attempt; the previous value, if any, is overwritten here.
        lHandle = getLoginHandle(mRenderCallback != null);
        CameraPlayerListener listener2 = new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(final String timoutMsg) {
                FenrofenExecutors.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (this) {
                            // Kept for deviceP2pDisconnectedCallback, which reports a lost link to
                            // this same listener.
                            connectIpcListener = listener;
                        }
                        // Clears Connecting and sets Logined in one step, keeping any other bits.
                        mstatus = (mstatus & ~Connecting) | Logined;
                        setquickdisconnecttag(lHandle, 0);
                        CameraPlayer.this.cameraInfo = fCameraInfo;
                        // The new camera may have another time zone, so the cached stream sources
                        // are flagged for rebuilding.
                        updateStreamSource();
                        listener.PPSuccessHandler(timoutMsg);
                    }
                });
            }

            @Override
            public void PPFailureError(final String timoutMsg) {
                FenrofenExecutors.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (this) {
                            connectIpcListener = null;
                        }
                        // Any failure clears every status bit, Connecting included, so a later
                        // connect is allowed.
                        mstatus = 0;
                        // The handle is cleared before loginOut so no other call uses it while it
                        // is being released.
                        final int l0 = lHandle;
                        lHandle = -1;
                        loginOut(l0, null);
                        listener.PPFailureError(timoutMsg);
                    }
                });
            }
        };
        // A negative return means login was refused before starting, and the same failure path
        // runs with a fixed message.
        if (login(lHandle, connectStatus, listener2) < 0) {
            listener2.PPFailureError("loginData null||empty");
        }

        // Runs whatever the login outcome, so recordSampleRate follows the latest login data.
        parseLoginData(connectStatus);
    }

    /**
     * voice_enc 1 selects a 16000 Hz recorder; any other value, a missing key or data that fails
     * to parse gives 8000.
     */
    private void parseLoginData(String connectStatus) {
        try {
            CommandParams commandParams = AlarmPage.parse(connectStatus);

            if (commandParams.getInt("voice_enc") == 1) {
                recordSampleRate = 16000;
            } else {
                recordSampleRate = 8000;
            }

        } catch (Exception e) {
            e.printStackTrace();
            recordSampleRate = 8000;
        }
    }

    /**
     * Called by native code when the device link drops: on the main thread the status is cleared,
     * the session torn down, and the connect listener, read before teardown clears it, gets "-14"
     * as text.
     */
    @Keep
    private void deviceP2pDisconnectedCallback() {
        FenrofenExecutors.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                CameraPlayerListener listener;
                synchronized (this) {
                    listener = connectIpcListener;
                }
                mstatus = 0;
                // disconnectIPC(null) clears connectIpcListener, which is why the listener was
                // copied out first.
                disconnectIPC(null);
                if (listener != null) {
                    listener.PPFailureError(String.valueOf(PPSPLAYER_DISCONNECTED));
                }
            }
        });
    }


    public void disconnectIPC(final CameraPlayerListener listener) {
        disconnectIPC(true, listener);
    }
    /**
     * Tears down the session: when listen is true the connect listener is dropped so no disconnect
     * notice follows. Decoders and audio tracks are released and the status reset only after
     * loginOut succeeds.
     */
    public void disconnectIPC(boolean listen, final CameraPlayerListener listener) {
        synchronized (this) {
            if (listen) {
                connectIpcListener = null;
            }
            ppsglSurfaceView = null;
            ppsglSurfaceView2 = null;
        }
        // The handle is saved first: stopvoicetalk still uses lHandle, and only then is it set to
        // -1.
        final int l0 = this.lHandle;
        stopvoicetalk(null);
        lHandle = -1;
        loginOut(l0, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(final String timoutMsg) {
                FenrofenExecutors.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Decoder buffers are dropped along with the decoders, so the next preview
                        // or playback start creates new ones.
                        if (ppsMediaCodecPlay != null) {
                            ppsMediaCodecPlay.buffer = null;
                            ppsMediaCodecPlay = null;
                        }
                        if (ppsMediaCodecPlayback != null) {
                            ppsMediaCodecPlayback.buffer = null;
                            ppsMediaCodecPlayback = null;
                        }
                        if (PlayaudioTrack != null) {
                            PlayaudioTrack.stop();
                            PlayaudioTrack.release();
                            PlayaudioTrack = null;
                        }
                        if (PlaybackaudioTrack != null) {
                            PlaybackaudioTrack.stop();
                            PlaybackaudioTrack.release();
                            PlaybackaudioTrack = null;
                        }
                        // A failed logout leaves mstatus, decoders and tracks as they were and
                        // only forwards the error.
                        mstatus = 0;
                        if (listener != null) {
                            listener.PPSuccessHandler(timoutMsg);
                        }
                    }
                });
            }

            @Override
            public void PPFailureError(final String timoutMsg) {
                FenrofenExecutors.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.PPFailureError(timoutMsg);
                        }
                    }
                });
            }
        });
    }


    public int updatetoken(String token) {
        return inittoken(token);
    }

    public String getToken() {
        return gettoken();
    }

    /**
     * devicetype is passed straight to the recorder constructor, which the other paths call with a
     * sample rate.
     */
    public void startRecordVoice(int devicetype, String pcmPath, String g711uPath) {
        record = new UtilRecord(devicetype);
        startRecordVoice(pcmPath, g711uPath);
    }

    /**
     * Records from the microphone and appends each chunk as PCM to pcmPath and, unless g711uPath
     * ends with ".aac", as G.711 µ-law to g711uPath; g711uPath must not be null. Reuses the
     * recorder from an earlier call when one exists.
     */
    public void startRecordVoice(final String pcmPath, final String g711uPath) {
        if (record == null) {
            record = new UtilRecord(8000);
        }
        record.setOnRecordListener(new UtilRecord.OnRecordListener() {
            @Override
            public void volume(int volume) {

            }

            @Override
            public void sound(short[] record, int size) {
                ppsrecordVoice(pcmPath, record, size);
                // With an ".aac" target only the PCM file is written, and pcm2aac converts it
                // later.
                if (g711uPath.endsWith(".aac")) {
                    return;
                }
                pcm2G711u(g711uPath, record, size);
            }

            @Override
            public void error(String message) {

            }

            @Override
            public void showWarning() {

            }
        });
        record.startRecord();
    }

    /**
     * Does nothing when no recorder was ever created.
     */
    public void stopRecordVoice() {
        if (record == null) {
            return;
        }
        record.stopRecord();
    }

    /**
     * Converts on a new thread; only a native result of 0 counts as success, and the listener runs
     * on that thread.
     */
    public void changeG711u2Pcm(final String g711uFilePath, final String pcmFilePath, final CameraPlayerListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (g711u2Pcm(g711uFilePath, pcmFilePath) == 0) {
                    listener.PPSuccessHandler("changeG711u2Pcm success!");
                    return;
                }
                listener.PPFailureError("changeG711u2Pcm failed!");
            }
        }).start();
    }

    /**
     * Same threading and 0-means-success rule as changeG711u2Pcm.
     */
    public void changeG711u2WAV(final String g711uFilePath, final String wavFilePath, final CameraPlayerListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (g711u2WAV(g711uFilePath, wavFilePath) == 0) {
                    listener.PPSuccessHandler("changG711u2WAV success!");
                    return;
                }
                listener.PPFailureError("G711u file does not exist, or wav file creation failed");
            }
        }).start();
    }

    /**
     * Encodes raw PCM to AAC through the FFmpeg wrapper, assuming 16-bit little-endian mono input
     * at 16000 Hz whatever rate it was recorded at; an old output is deleted first, and a failed
     * run deletes the partial output, so the file exists only after success.
     */
    public void pcm2aac(String pcmPath, String aacPath) {
        File aacFile = new File(aacPath);
        if (aacFile.exists()) {
            aacFile.delete();
        }
        ArrayList<String> cmd = new ArrayList<>();
        // The list follows the ffmpeg command-line layout, its first entry in the program-name
        // position, so the options start at index 1.
        cmd.add("x");
        cmd.add("-f");
        cmd.add("s16le");
        cmd.add("-ar");
        cmd.add(String.valueOf(16000));
        cmd.add("-ac");
        cmd.add(String.valueOf(1));
        cmd.add("-i");
        cmd.add(pcmPath);
        cmd.add("-f");
        cmd.add("adts");
        cmd.add(aacPath);
        String[] cmdArray = new String[cmd.size()];
        // A nonzero return from the wrapper is treated as failure.
        if (FenrofenFFmpeg.ffmpegCmd(cmd.size(), cmd.toArray(cmdArray)) != 0) {
            // Remove the incomplete output when ffmpeg fails.
            File failedFile = new File(aacPath);
            if (failedFile.exists()) {
                failedFile.delete();
            }
        }
    }

    public boolean isStopVoicing() {
        return isStopVoicing;
    }

    /**
     * Starts two-way talk: a new recorder at recordSampleRate feeds onRecordListener, which sends
     * each chunk to the device while the Voicing bit is set. recordVolumeListener must not be null
     * because every volume reading is passed to it.
     */
    public void startvoicetalk(final CameraPlayerListener listener, CameraPlayerRecordVolumeListener recordVolumeListener) {
        record = new UtilRecord(recordSampleRate);
        this.recordVolumeListener = recordVolumeListener;
        record.setOnRecordListener(onRecordListener);
        record.startRecord();
        // Recording starts before this call and before Voicing is set, so chunks recorded in
        // between are dropped by onRecordListener.sound.
        startVoice(lHandle,Build.MANUFACTURER, Build.MODEL, listener);
        mstatus|=Voicing;
        isStopSendRecordVoice=false;
    }

    /**
     * Returns -1 for a null buffer or after stopvoicetalk has set the stop flag; otherwise the
     * native send result.
     */
    public int sendVoice(short[] buffer, int len) {
        if (buffer == null) {
            return -1;
        }
        if (isStopSendRecordVoice) {
            return -1;
        }
        return sendVoice(lHandle, buffer, len);
    }

    /**
     * Mutes the preview when it runs, otherwise the playback; returns -1 when neither is running.
     */
    public int enableMute(boolean mute) {
        if ((mstatus & Previewing) == Previewing) {
            return enableMute(mute, PLAY_MODE);
        }
        if ((mstatus & Playbacking) == Playbacking) {
            return enableMute(mute, PLAYBACK_MODE);
        }
        return -1;
    }

    public int enableMute(boolean mute, int channel) {
        // With no preview, playback or talk running, nothing is changed and 0 is still returned.
        if ((mstatus & Previewing) != Previewing && (mstatus & Playbacking) != Playbacking && (mstatus&Voicing)!=Voicing) {
            return 0;
        }
        setMuteEnable(lHandle, mute ? 1 : 0, channel);
        if (mute) {
            mstatus |= (channel == PLAY_MODE || channel == VOICE_MODE) ? PlayMuted : PlaybackMuted;
            if (channel == PLAY_MODE || channel == VOICE_MODE) {
                if (PlayaudioTrack != null) {
                    PlayaudioTrack.setVolume(0);
                }
            } else {
                if (PlaybackaudioTrack != null) {
                    PlaybackaudioTrack.setVolume(0);
                }
            }
        } else {
            // Unmuting in VOICE_MODE, like PLAY_MODE, clears PlayMuted and touches the preview
            // track.
            mstatus &= ~((channel == PLAY_MODE || channel == VOICE_MODE) ? PlayMuted : PlaybackMuted);
            if (channel == PLAY_MODE || channel == VOICE_MODE) {
                if (PlayaudioTrack != null) {
                    PlayaudioTrack.setVolume(1.0f);
                }
            } else {
                if (PlaybackaudioTrack != null) {
                    PlaybackaudioTrack.setVolume(1.0f);
                }
            }

            // The channel indexes the two-slot player array; VOICE_MODE (2) uses the preview slot.
            AudioTrackPlayer audioTrackPlayer = audioTrackPlayerArray[channel == VOICE_MODE ? PLAY_MODE : channel];
            if (audioTrackPlayer != null) {
                audioTrackPlayer.setVolume(1.0f);
            }
        }
        return 0;
    }

    /**
     * Stops the recorder, blocks further sends, stops native voice and clears Voicing; a null
     * listener is replaced by one that ignores the result.
     */
    public void stopvoicetalk(CameraPlayerListener listener) {
        if (record != null) {
            record.stopRecord();
        }

        // Set for the length of this call only: it goes back to false below, so isStopVoicing is
        // true only while the stop is running.
        isStopVoicing = true;
        isStopSendRecordVoice = true;
        if (listener == null) {
            listener = new CameraPlayerListener() {
                @Override
                public void PPFailureError(String timeoutMsg) {

                }

                @Override
                public void PPSuccessHandler(String timeoutMsg) {

                }
            };
        }
        // Uses the current lHandle, which is why disconnectIPC calls this before clearing the
        // handle.
        stopVoice(lHandle, listener);
        mstatus &= ~Voicing;
        isStopVoicing = false;

        // Audio settings are restored through the audio SDK after every stop.
        MwAudioSdk.resumeAudioConfig();
    }


    /**
     * Null arguments keep the current values; the fields are static, so the change applies to
     * every player instance.
     */
    public void setVoiceParams(String serverip, String usrid, String model, String firmware) {
        if (serverip != null) {
            mserverip = serverip;
        }
        if (usrid != null) {
            musrid = usrid;
        }
        if (model != null) {
            mmodel = model;
        }
        if (firmware != null) {
            mfirmware = firmware;
        }
    }




    public int setNoiseSuppression(int level) {
        return 0;
    }


    /**
     * Stores the rate for later playback starts before applying it to the current session, and
     * returns the native result.
     */
    public int setPlaybackSdSpeed(double speed) {
        this.playbackSpeed = speed;
        return setPlaybackSpeed(lHandle, speed);

    }


    /**
     * Slot 0 receives internal-stop notices for this preview recording; the native record type is
     * 0.
     */
    public void startPlayRecordMp4(String filePath, final CameraPlayerListener listener, CameraPlayerRecordMp4Listener recordMp4Listener) {
        recordMp4Listeners[0] = recordMp4Listener;
        startRecord(lHandle, filePath, 0, listener);
    }

    public void stopPlayRecordMp4(final CameraPlayerListener listener) {
        // The slot is cleared before the native stop, so a stop requested here produces no
        // interrupt notice.
        recordMp4Listeners[0] = null;
        stopRecord(lHandle, 0, listener);
    }

    public void startPlaybackRecordMp4(String filePath, final CameraPlayerListener listener, CameraPlayerRecordMp4Listener recordMp4Listener) {
        recordMp4Listeners[1] = recordMp4Listener;
        startRecord(lHandle, filePath, 1, listener);
    }

    public void stopPlaybackRecordMp4(final CameraPlayerListener listener) {
        recordMp4Listeners[1] = null;
        stopRecord(lHandle, 1, listener);
    }

    /**
     * Records several preview (0) or playback (1) streams at once; any other type, or a null or
     * empty paths array, fails at once.
     */
    public void startPlayRecordMp4ForMulti(int type, String[] paths, CameraPlayerListener listener, CameraPlayerRecordMp4Listener mp4Listener) {
        if (type != PLAY_MODE && type != PLAYBACK_MODE || paths == null || paths.length == 0) {
            listener.PPFailureError("Params error");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        for (int i = 0; i < paths.length; i++) {
            try {
                // Keys are positions "0", "1" and so on; putOpt leaves out a null path, so that
                // position gets no key.
                jsonObject.putOpt(String.valueOf(i), paths[i]);
            } catch (JSONException ignored) {
            }
        }

        recordMp4Listeners[type] = mp4Listener;
        multiStartRecord(lHandle, jsonObject.toString(), type, listener);
    }
    public void stopPlayRecordMp4ForMulti(int type, final CameraPlayerListener listener) {
        if (type != PLAY_MODE && type != PLAYBACK_MODE) {
            listener.PPFailureError("Params error");
            return;
        }

        recordMp4Listeners[type] = null;
        multiStopRecord(lHandle, type, listener);
    }

    public int getStreamInfo(CameraPlayerListener listener) {
        return getNativeStreamInfo(lHandle, listener);
    }


    public void enableMediacodec(boolean enable) {
        this.menablemediacodec=enable;
    }


    public boolean getMediacodecstatus() {
        return this.menablemediacodec;
    }



    /**
     * Reads the talk volume level from the audio SDK; 0 when no talk is running.
     */
    public int getVolumePower() {
        if ((mstatus & Voicing) != Voicing) {
            return 0;
        }
        int volume = MwAudioSdk.getVolumePower();
        return volume;
    }

    /**
     * Applies only to audio tracks created after this call.
     */
    public void setStreamType(int streamType) {
        mStreamType = streamType;
    }

    public void setEnableVQEVoice(int enable) {
        setEnableVQEVoice(lHandle, enable);
    }

    /**
     * Rejects a null address or password before calling native code.
     */
    public void checkLanDeviceAddPwd(String arg, String pwd, CameraPlayerListener listener) {
        if (arg == null || pwd == null) {
            listener.PPFailureError(CameraMsg.createMsg("invalid ip||pwd", PPSPLAYER_ERROR_PARAMS));
            return;
        }
        nativeCheckLanDeviceAddPwd(arg, pwd, listener);
    }

    /**
     * Starts the Wi-Fi setup on its own thread; ssid and password must not be null because their
     * lengths are taken. A second call while one runs is ignored.
     */
    public void monitor(String ssid, String password, int linktype) {
        if (isMonitoring) {
            return;
        }
        isMonitoring = true;
        final String SSID = ssid;
        final String Password = password;
        final int link = linktype;
        wifiSetThread = new Thread(new Runnable() {
            @Override
            public void run() {
                setDeviceWifi(SSID, SSID.length(), Password, Password.length(), link);
            }
        });
        wifiSetThread.start();
    }

    /**
     * Stops only a setup that monitor started.
     */
    public void stopmonitor() {
        if (!isMonitoring) {
            return;
        }
        setDeviceWifiStop();
        isMonitoring = false;
    }


    /**
     * The int is stored as a float volume, so 0 is silent and 1 full; each track is changed only
     * when it is initialized, and new tracks use the stored value.
     */
    public void setVolume(int volume) {
        audioTrackVolume = volume;
        if (PlayaudioTrack != null && PlayaudioTrack.getState() == PlayaudioTrack.STATE_INITIALIZED) {
            PlayaudioTrack.setVolume(audioTrackVolume);
        }
        if (PlaybackaudioTrack != null && PlaybackaudioTrack.getState() == PlaybackaudioTrack.STATE_INITIALIZED) {
            PlaybackaudioTrack.setVolume(audioTrackVolume);
        }
    }


    /**
     * Seek keeps its listener for SeekSuccess; pause and resume pass straight to native code, and
     * any other cmd is ignored.
     */
    public void sendPlaybackCmd(int cmd, String info, final CameraPlayerListener listener, CameraPlayerVideoSeekListener videoSeekListener, boolean enableSoftDecode) {
        switch (cmd) {
            case SD_PLAYBACK_SEEK:
                this.videoSeekListener = videoSeekListener;
                ppseekPlayback(lHandle, info, listener, videoSeekListener);
                break;
            case SD_PLAYBACK_PASUE:
                ppspausePlayback(lHandle, listener);
                break;
            case SD_PLAYBACK_RESUME:
                ppscontinuePlayback(lHandle, listener);
                break;
        }
    }

    /**
     * Forwards the direction and speeds on the current handle.
     */
    public void startptz(int controlCommand, int PTZSpeedX, int PTZSpeedY, final CameraPlayerListener listener) {
        PTZMove(lHandle, controlCommand, PTZSpeedX, PTZSpeedY, listener);
    }

    public void stopptz(final CameraPlayerListener listener) {
        PTZStop(lHandle, listener);
    }

    /**
     * @param timeoutSeconds >= 2
     */
    public byte[] syncGetRecordThumbnailById(final int channelId, final String recordId, int timeoutSeconds) {
        // Requests a record's thumbnail and blocks the calling thread until the image arrives or
        // timeoutSeconds pass; the request runs on the main thread and the image arrives through
        // nativeCommonCallback. Returns null on an empty id, no login, failure, timeout, interrupt
        // or a wrong tag.
        if (TextUtils.isEmpty(recordId)) {
            return null;
        }

        // Values under 2 seconds are raised to 2: a request with 1 waits at most 2000 ms in total.
        if (timeoutSeconds < 2) {
            fenrofenLog.getInstance().i(TAG, "syncGetRecordThumbnailById: force timeout second 2");
            timeoutSeconds = 2;
        }
        long timeout = timeoutSeconds * 1000L;
        // 0 pending, 1 accepted, -3 refused or not logged in, -2 timed out, -1 interrupted;
        // compareAndSet from 0 lets only the first outcome stick.
        final AtomicInteger cmdResult = new AtomicInteger(0);
        final long start = SystemClock.elapsedRealtime();
        final AtomicLong recordTag = new AtomicLong(-1);
        // Both the login check and the native request happen on the main thread, and each outcome
        // wakes the waiting thread.
        FenrofenExecutors.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (!IsLogined()) {
                    // Without a login the request is never sent and the waiting thread is woken at
                    // once.
                    cmdResult.compareAndSet(0, -3);
                    synchronized (cmdResult) {
                        cmdResult.notify();
                    }
                } else {
                    // Skips the request when the outcome is already set, for example after the
                    // waiter has timed out.
                    if (cmdResult.get() == 0) {
                        ppsGetRecordThumbnailById(lHandle, channelId, recordId, new CameraPlayerListener() {
                            @Override
                            public void PPSuccessHandler(String timeoutMsg) {
                                cmdResult.compareAndSet(0, 1);
                                try {
                                    // The success text carries the tag that the thumbnail will
                                    // carry; text that isn't a number leaves the tag at -1.
                                    long tag = Long.parseLong(timeoutMsg);
                                    recordTag.set(tag);
                                } catch (NumberFormatException ignored) {
                                }
                                synchronized (cmdResult) {
                                    cmdResult.notify();
                                }
                            }

                            @Override
                            public void PPFailureError(String timeoutMsg) {
                                cmdResult.compareAndSet(0, -3);
                                synchronized (cmdResult) {
                                    cmdResult.notify();
                                }
                            }
                        });
                    }
                }
            }
        });
        boolean interrupt = false;
        // The value is checked under the lock, so an outcome that arrived before the wait is not
        // missed.
        synchronized (cmdResult) {
            if (cmdResult.get() == 0) {
                try {
                    cmdResult.wait(timeout);
                } catch (InterruptedException e) {
                    interrupt = true;
                }
            }
        }
        // An interrupt overrides any outcome, while a wake-up with nothing set counts as timeout
        // (-2).
        if (interrupt) {
            cmdResult.set(-1);
        } else {
            cmdResult.compareAndSet(0, -2);
        }
        int result = cmdResult.get();
        fenrofenLog.getInstance().i(TAG, "syncGetRecordThumbnailById: channel[" + channelId + "] recordId["
                + recordId + "]. result[" + result + "] tag[" + recordTag + "]");
        // Only an accepted request (1) goes on to wait for the image.
        if (result < 0) {
            return null;
        }
        RecordThumbnail thumbnail;
        // The image has to carry the tag from the accepted request; images queued for other
        // requests are dropped.
        long needTag = recordTag.get();
        // The same deadline covers both waits: an acceptance after 500 ms with a 2000 ms timeout
        // leaves 1500 ms to wait for the image.
        while (true) {
            long elapsed = SystemClock.elapsedRealtime() - start;
            if (elapsed >= timeout) {
                thumbnail = null;
                break;
            }
            try {
                // Always positive here, because an elapsed time at or past the timeout has already
                // ended the loop.
                long wt = timeout - elapsed;
                thumbnail = recordThumbnailQueue.poll(wt, TimeUnit.MILLISECONDS);
                if (thumbnail == null) {
                    continue;
                } else if (thumbnail.tag != needTag) {
                    fenrofenLog.getInstance().e(TAG, "syncGetRecordThumbnailById: find invalid tag[" + thumbnail.tag + ". drop. need [" + needTag);
                    continue;
                } else {
                    break;
                }
            } catch (InterruptedException e) {
                thumbnail = null;
                break;
            }
        }
        if (thumbnail == null) {
            return null;
        }
        return thumbnail.data;
    }


    /**
     * Returns the single-thread executor, creating it on first use; the unlocked read skips the
     * lock once it exists, and the lock makes sure only one executor is created.
     */
    public ExecutorService getRecordThumbnailHandlerExecutors() {
        ExecutorService executorService = recordThumbnailService;
        if (executorService != null) {
            return executorService;
        }
        // The thumbnail queue serves as the lock, shared with
        // cancelAllRecordThumbnailHandlerInExecutors.
        synchronized (recordThumbnailQueue) {
            if (recordThumbnailService == null) {
                recordThumbnailService = Executors.newSingleThreadExecutor();
            }
            executorService = recordThumbnailService;
            return executorService;
        }
    }

    /**
     * Stops the executor and runs the tasks that had not started on a new thread, so each queued
     * task still runs once; the next get creates a new executor.
     */
    public void cancelAllRecordThumbnailHandlerInExecutors() {
        synchronized (recordThumbnailQueue) {
            if (recordThumbnailService != null) {
                // shutdownNow interrupts the running task and returns those still waiting.
                final List<Runnable> runnableList = recordThumbnailService.shutdownNow();
                if (!runnableList.isEmpty()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Run the tasks that were still queued.
                            fenrofenLog.getInstance().e(TAG, "run: shutdown list.");
                            for (Runnable runnable : runnableList) {
                                runnable.run();
                            }
                            fenrofenLog.getInstance().e(TAG, "run: shutdown list. end!!!");
                        }
                    }).start();
                }
                // Cleared under the lock so getRecordThumbnailHandlerExecutors builds a fresh
                // executor next time.
                recordThumbnailService = null;
            }
        }
    }

    /**
     * Image bytes paired with the tag of the request they answer, as delivered by native code.
     */
    public static class RecordThumbnail {
        long tag;
        byte[] data;

        public RecordThumbnail(long tag, byte[] data) {
            this.tag = tag;
            this.data = data;
        }

        @Override
        public String toString() {
            return "RecordThumbnail" +
                    "{" +
                    "tag=" + tag +
                    ", data=" + (data != null ? data.length : null) +
                    '}';
        }
    }

    /**
     * Needs ppsMediaCodecPlay, which exists only after a preview has started; otherwise this
     * throws NullPointerException.
     */
    public int setSurface(PPSGLSurfaceView arg) {
        return ppsMediaCodecPlay.setGLsurfaceView(arg);
    }



    /**
     * Changes the running preview's frame rate, with LOW_FPS encoding applied, and replaces the
     * stop listener.
     */
    public void changePreview(PPSGLSurfaceView surfaceView, int fps, final CameraPlayerListener listener, CameraPlayerVideoStopListener videoPlayStoplistener) {
        this.videoPlayStoplistener = videoPlayStoplistener;
        fps = handleExtraParams(fps);

        changePlay(lHandle, fps, listener);
    }


    /**
     * Switches the running playback, storing its surface and stop listener and sending the current
     * speed and tag parameters.
     */
    public void changePlayback(PPSGLSurfaceView surfaceView, int fps, String connectStatus, final CameraPlayerListener listener, CameraPlayerVideoStopListener videoPlaybackStoplistener) {
        this.ppsglSurfaceView2 = surfaceView;
        this.videoPlaybackStoplistener = videoPlaybackStoplistener;
        String playbackParams = handlePlaybackExtraParams();
        changePlaybackChannel(lHandle, connectStatus, fps, playbackParams, listener);
    }

    /**
     * Starts SD-card playback from startTimestamp on one surface: it reuses or makes the playback
     * decoder and audio track, attaches a GMT stream source and sets Playbacking at once. A start
     * failure clears the bit again, and the caller's success notice comes from
     * startPlaybackSuccessCallback.
     */
    public void startPlaybackSd(PPSGLSurfaceView surfaceView, String startTimestamp, final CameraPlayerListener listener, CameraPlayerVideoStopListener videoPlaybackStoplistener, int fps) {

        setPlayMode(PLAYBACK_MODE);
        this.ppsglSurfaceView2 = surfaceView;

        videoPlaybackSuccessListener = listener;
        if (ppsMediaCodecPlayback == null) {
            ppsMediaCodecPlayback = new PPSMediaCodec();
            ppsMediaCodecPlayback.setGLsurfaceView(ppsglSurfaceView2);
        } else {
            ppsMediaCodecPlayback.setGLsurfaceView(ppsglSurfaceView2);
        }
        this.videoPlaybackStoplistener = videoPlaybackStoplistener;

        ppsMediaCodecPlayback.setEnable(getMediacodecstatus());

        // The playback track is made once and reused, with the platform minimum buffer, half the
        // size the preview track gets.
        if (PlaybackaudioTrack == null) {
            PlaybackaudioTrack = new AudioTrackPlayer(mStreamType, sampleRateInHz, channelConfig, audioFormat, AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat), AudioTrack.MODE_STREAM);
            PlaybackaudioTrack.setVolume(audioTrackVolume);
        }

        // The stream source must exist before it is attached to the surface on the next line.
        createStreamSource(PLAYBACK_MODE);
        surfaceView.setStreamSource(myStreamSources[PLAYBACK_MODE]);

        String playbackParams = handlePlaybackExtraParams();

        // The decoder's and track's buffers go to native code together with them, so both must
        // exist by now.
        ppstartPlayback(surfaceView, ppsMediaCodecPlayback, ppsMediaCodecPlayback.buffer, PlaybackaudioTrack, PlaybackaudioTrack.buffer, lHandle, startTimestamp, fps, playbackParams, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String timeoutMsg) {

            }

            @Override
            public void PPFailureError(String timeoutMsg) {
                listener.PPFailureError(timeoutMsg);
                mstatus &= ~Playbacking;
            }
        });
        // Set before the device confirms; the failure handler and videoPlaybackCloseCallback clear
        // it.
        mstatus |= Playbacking;
    }


    /**
     * Starts live preview on one surface: binds the preview decoder, chooses hardware or software
     * decoding, makes sure an initialized audio track exists and attaches a stream source in the
     * camera's time zone. Previewing is set only when native code reports success.
     */
    public void startPreview(PPSGLSurfaceView surfaceView, int fps, int channel, final CameraPlayerListener listener, CameraPlayerVideoStopListener videoPlayStoplistener) {
        setPlayMode(PLAY_MODE);
        videoPlaySuccessListener = listener;
        this.videoPlayStoplistener = videoPlayStoplistener;
        if (ppsMediaCodecPlay == null) {
            ppsMediaCodecPlay = new PPSMediaCodec();
            ppsglSurfaceView = surfaceView;
            ppsMediaCodecPlay.setGLsurfaceView(ppsglSurfaceView);
        } else {
            ppsglSurfaceView = surfaceView;
            ppsMediaCodecPlay.setGLsurfaceView(ppsglSurfaceView);
        }
        boolean enableMediaCodec = getMediacodecstatus();
        // Low-frame-rate mode forces software decoding even when hardware decoding is on.
        if (isLowFps()) {
            fenrofenLog.getInstance().w(TAG, "low-fps. force soft enc.");
            enableMediaCodec = false;
        }
        ppsMediaCodecPlay.setEnable(enableMediaCodec);

        // A track that failed to initialize is replaced as well as a missing one.
        if (PlayaudioTrack == null || PlayaudioTrack.getState() == PlayaudioTrack.STATE_UNINITIALIZED) {
            PlayaudioTrack = new AudioTrackPlayer(mStreamType, sampleRateInHz, channelConfig, audioFormat, AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat) * 2, AudioTrack.MODE_STREAM);
            PlayaudioTrack.setVolume(audioTrackVolume);
        }

        createStreamSource(PLAY_MODE);
        surfaceView.setStreamSource(myStreamSources[PLAY_MODE]);

        // Only the LOW_FPS encoding applies here; camera tags are packed into the channel only by
        // the multi-preview starts.
        fps = handleExtraParams(fps);

        ppstartPlay(ppsglSurfaceView, ppsMediaCodecPlay, ppsMediaCodecPlay.buffer, PlayaudioTrack, PlayaudioTrack.buffer, lHandle, 554, fps, channel, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String timeoutMsg) {
                mstatus |= Previewing;
            }

            @Override
            public void PPFailureError(String timeoutMsg) {
                listener.PPFailureError(timeoutMsg);
            }
        });
    }

    /**
     * Previewing is cleared at once, whatever the native stop reports later.
     */
    public void stopPreview(final CameraPlayerListener listener) {
        ppstopPlay(lHandle, listener);
        mstatus &= ~Previewing;
    }

    /**
     * Stops time-based playback with no parameters and clears Playbacking at once.
     */
    public void stopPlaybackSd(final CameraPlayerListener listener) {
        ppstopPlayback(lHandle, null, listener);
        mstatus &= ~Playbacking;
    }

    /**
     * The {"type":1} parameter matches the type 1 that startPlaybackSdById sends.
     */
    public void stopPlaybackSdById(final CameraPlayerListener listener) {
        ppstopPlayback(lHandle, "{\"type\":1}", listener);
        mstatus &= ~Playbacking;
    }



    /**
     * Plays one recorded clip by id: same setup as startPlaybackSd, but the parameters name the
     * record and video. cmdMap must not be null, since its entries are merged in.
     */
    public void startPlaybackSdById(PPSGLSurfaceView surfaceView, String recordId, String startTimestamp, int fps, int videoId, Map<String, Object> cmdMap, final CameraPlayerListener listener, CameraPlayerVideoStopListener videoPlaybackStoplistener) {
        setPlayMode(PLAYBACK_MODE);
        this.ppsglSurfaceView2 = surfaceView;
        videoPlaybackSuccessListener = listener;
        if (ppsMediaCodecPlayback == null) {
            ppsMediaCodecPlayback = new PPSMediaCodec();
            ppsMediaCodecPlayback.setGLsurfaceView(ppsglSurfaceView2);
        } else {
            ppsMediaCodecPlayback.setGLsurfaceView(ppsglSurfaceView2);
        }
        this.videoPlaybackStoplistener = videoPlaybackStoplistener;

        ppsMediaCodecPlayback.setEnable(getMediacodecstatus());

        if (PlaybackaudioTrack == null) {
            PlaybackaudioTrack = new AudioTrackPlayer(mStreamType, sampleRateInHz, channelConfig, audioFormat, AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat), AudioTrack.MODE_STREAM);
            PlaybackaudioTrack.setVolume(audioTrackVolume);
        }

        createStreamSource(PLAYBACK_MODE);
        surfaceView.setStreamSource(myStreamSources[PLAYBACK_MODE]);
        // Base fields type 1, record_id and video_id; entries in cmdMap with the same keys replace
        // them.
        HashMap<String, Object> paramAlbum = new HashMap<>();
        paramAlbum.put("type", 1);
        paramAlbum.put("record_id", recordId);
        paramAlbum.put("video_id", videoId);
        paramAlbum.putAll(cmdMap);

        // The merged map goes in after "speed", and the stored tags are added last.
        String handledParams = handlePlaybackExtraParams(paramAlbum);
        ppstartPlayback(surfaceView, ppsMediaCodecPlayback, ppsMediaCodecPlayback.buffer, PlaybackaudioTrack, PlaybackaudioTrack.buffer, lHandle, startTimestamp, fps, handledParams, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String timeoutMsg) {

            }

            @Override
            public void PPFailureError(String timeoutMsg) {
                listener.PPFailureError(timeoutMsg);
                mstatus &= ~Playbacking;
            }
        });
        mstatus |= Playbacking;
    }

    /**
     * Downloads by record id with no decoder or buffer, so nothing is shown while it runs.
     */
    public int startDownloadPlaybackById(int type, String recordId, String cmd, CameraPlayerListener listener) {
        return ppstartPlaybackDownloadById(lHandle, null, null, type, recordId, cmd, listener);
    }


    /**
     * Downloads the time range to filePath without showing it.
     */
    public int startDownloadPlayback(int type, String startTime, String endTime, String filePath, CameraPlayerListener listener) {
        return ppstartPlaybackDownload(lHandle, null, null, type, startTime, endTime, filePath, listener);
    }

    /**
     * Downloads several tagged streams at once. tagArr and filePathArr must be non-null, equally
     * long and non-empty, tags unique and paths non-empty; each failed check reports through the
     * listener and returns 0.
     */
    public int startMultiDownloadPlayback(int type, String startTimestampString, String params, int[] tagArr, String[] filePathArr, CameraPlayerListener listener) {
        if (tagArr.length != filePathArr.length || tagArr.length == 0) {
            listener.PPFailureError(CameraMsg.createMsg("invalid tagArr||filePathArr", -1));
            return 0;
        }

        JSONObject jsonObject = new JSONObject();
        HashSet<Integer> set = new HashSet<>();
        for (int i = 0; i < tagArr.length; i++) {
            int tag = tagArr[i];
            // HashSet.add returns false for a tag already seen, so {1, 1} is rejected.
            if (!set.add(tag)) {
                listener.PPFailureError(CameraMsg.createMsg("invalid tagArr. reduplicate tag", -1));
                return 0;
            }
            String filePath = filePathArr[i];
            if (TextUtils.isEmpty(filePath)) {
                listener.PPFailureError(CameraMsg.createMsg("invalid filePathArr. empty path", -1));
                return 0;
            }
            try {
                // Maps tag to path, so tags {1, 3} give {"1":"a.mp4","3":"b.mp4"}.
                jsonObject.putOpt(String.valueOf(tag), filePath);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        return ppsMultiStartPlaybackDownload(lHandle, type, startTimestampString, params, jsonObject.toString(), listener);
    }


    /**
     * Array form of multi-surface playback: surface 0 also becomes the preview surface with the
     * preview decoder, while each surface gets its own decoder for playback.
     */
    public void startMultiPlaybackSd(PPSGLSurfaceView[] surfaceViewArray, String startTimestamp, final CameraPlayerListener listener, CameraPlayerVideoStopListener videoPlaybackStoplistener, int param) {
        int childCount = surfaceViewArray.length;
        PPSMediaCodec[] mediaCodecArray = new PPSMediaCodec[childCount];
        ByteBuffer[] videoArray = new ByteBuffer[childCount];
        AudioTrackPlayer[] audioTrackArray = new AudioTrackPlayer[childCount];
        ByteBuffer[] audioArray = new ByteBuffer[childCount];

        for (int idx = 0; idx < childCount; ++idx) {
            PPSGLSurfaceView mediaCodecSurfaceView = surfaceViewArray[idx];
            PPSMediaCodec mediaCodec = createMediacodec(mediaCodecSurfaceView);
            mediaCodecArray[idx] = mediaCodec;
            videoArray[idx] = mediaCodec.buffer;
        }

        // The preview decoder is bound to surface 0, just as the array form of startMultiPreview
        // does.
        if (ppsMediaCodecPlay == null) {
            ppsMediaCodecPlay = new PPSMediaCodec();
            ppsglSurfaceView = surfaceViewArray[0];
            ppsMediaCodecPlay.setGLsurfaceView(ppsglSurfaceView);
        } else {
            ppsglSurfaceView = surfaceViewArray[0];
            ppsMediaCodecPlay.setGLsurfaceView(ppsglSurfaceView);
        }
        ppsMediaCodecPlay.setEnable(getMediacodecstatus());

        AudioTrackPlayer audioTrackPlayer = createAudioTrackPlayer(0);
        audioTrackArray[0] = audioTrackPlayer;
        audioArray[0] = audioTrackPlayer.buffer;

        setPlayMode(PLAYBACK_MODE);

        videoPlaybackSuccessListener = listener;
        this.videoPlaybackStoplistener = videoPlaybackStoplistener;
        surfaceViewArrayForMulti[1] = surfaceViewArray;

        int[] index = new int[childCount];
        for (int idx = 0; idx < childCount; ++idx) {
            index[idx] = surfaceViewArray[idx].getStreamTag();
        }

        String connectStatusString = handlePlaybackExtraParams();

        ppsMultiStartPlayback(childCount, index, surfaceViewArray, mediaCodecArray, videoArray, audioTrackArray, audioArray, lHandle, startTimestamp, param, connectStatusString, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String timeoutMsg) {

            }

            @Override
            public void PPFailureError(String timeoutMsg) {
                listener.PPFailureError(timeoutMsg);
                mstatus &= ~Playbacking;
            }
        });
        mstatus |= Playbacking;
    }


    public int controlMultiPlaybackDownload(int action, int type, int channel, CameraPlayerListener listener) {
        return ppsMultiControlPlaybackDownload(lHandle, action, type, channel, listener);
    }

    public int controlPlaybackDownload(int action, int type, int channel, CameraPlayerListener listener) {
        return ppsControlPlaybackDownload(lHandle, action, type, channel, listener);
    }


    /**
     * No record id is passed for this control call.
     */
    public int controlPlaybackDownloadById(int action, int type, int channel, CameraPlayerListener listener) {
        return ppsControlPlaybackDownloadById(lHandle, action, type, channel, null, listener);
    }


    /**
     * Deletes recordings between the two timestamps on the device.
     */
    public int deletePlayback(int type, String startTimeStamp, String endTimeStamp, CameraPlayerListener listener) {
        return ppsDeletePlayback(lHandle, type, startTimeStamp, endTimeStamp, listener);
    }


    public int deletePlaybackById(int type, String recordId, CameraPlayerListener listener) {
        return ppsDeletePlaybackById(lHandle, type, recordId, listener);
    }


    public int stopRecordWavFiles(){
        return 0;
    }

    public int startRecordWavFiles(String wavpath){
        if ((mstatus & Voicing) != Voicing) {
            return -1;
        }
        return 0;
    }

    public int startSoundTouch(int mode){
        if ((mstatus & Voicing) != Voicing) {
            return -1;
        }
        return 0;
    }

    public int stopSoundTouch(){
        return 0;
    }

    /**
     * Starts talk through the audio SDK's phone mode; no UtilRecord is made, and voice type 0 is
     * set before the native start.
     */
    public void startVoiceTalkForVQE(int mode, final CameraPlayerListener listener, CameraPlayerRecordVolumeListener recordVolumeListener) {
        MwAudioSdk.initphone(mode);
        this.recordVolumeListener = recordVolumeListener;
        setVoiceType(lHandle,0);
        startVoiceForVQE(lHandle,Build.MANUFACTURER, Build.MODEL, listener);
        mstatus|=Voicing;
    }

    /**
     * Talk that also plays device audio: the preview track is made when missing and handed to
     * native code with its buffer.
     */
    public void startVoiceTalkForIxneLix(int mode, final CameraPlayerListener listener, CameraPlayerRecordVolumeListener recordVolumeListener) {
        this.recordVolumeListener = recordVolumeListener;
        if (PlayaudioTrack == null) {
            PlayaudioTrack = new AudioTrackPlayer(mStreamType, sampleRateInHz, channelConfig, audioFormat, AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat) * 2, AudioTrack.MODE_STREAM);
            PlayaudioTrack.setVolume(audioTrackVolume);
        }
        MwAudioSdk.initphone(mode);
        startVoiceForIxnelix(lHandle, Build.MANUFACTURER, Build.MODEL, PlayaudioTrack, PlayaudioTrack.buffer, listener);
        mstatus|=Voicing;
    }

    /**
     * Returns 0 unless preview or playback is running.
     */
    public long getBts(int type){
        if ((mstatus & Previewing) == Previewing || (mstatus & Playbacking) == Playbacking) {
            return getBts(lHandle, type);
        } else {
            return 0;
        }
    }

    /**
     * Returns 0 outside playback; getPlaybackTime below asks native code without that check.
     */
    public int getCurrentTime() {
        if ((mstatus & Playbacking) != Playbacking) {
            fenrofenLog.getInstance().d(TAG, "current not Playbacking,then return 0");
            return 0;
        }
        return getCurrentPlayTime(lHandle);
    }

    public int getPlaybackTime() {
        return getCurrentPlayTime(lHandle);
    }

    public int getPlaybackTimeOffsetMs() {
        return getCurrentPlayTimeOffsetMs(lHandle);
    }

    public int getDebugInfo(String params, CameraPlayerListener listener) {
        return getNativeDebugInfo(params, listener);
    }

    public int getp2pmode() {
        return getp2pmode(lHandle);
    }

    /**
     * Shared recorder callback for startvoicetalk: volume readings go to recordVolumeListener, and
     * audio chunks go to the device only while Voicing is set.
     */
    private UtilRecord.OnRecordListener onRecordListener = new UtilRecord.OnRecordListener() {
        @Override
        public void volume(int volume) {
            // No null check, so a talk started with a null volume listener throws on the first
            // reading.
            recordVolumeListener.onCameraPlayerRecordvolume(volume);
        }

        @Override
        public void sound(short[] record, int size) {
            // Chunks recorded before Voicing is set or after it is cleared are dropped.
            if ((mstatus & Voicing) == Voicing) {
                int send = sendVoice(record, size);
                if (send < 0) {
                    fenrofenLog.getInstance().w(TAG, "send voice failed");
                }
            }
        }

        @Override
        public void error(String message) {
            if (message != null) {
                CameraPlayerRecordVolumeListener listener = recordVolumeListener;
            }
        }

        @Override
        public void showWarning() {
        }
    };


    /**
     * Called by native code when the preview stream closes; does nothing at all when no stop
     * listener is set.
     */
    @Keep
    public void videoPlayCloseCallback(final int action) {
        if (videoPlayStoplistener != null) {
            videoPlayStoplistener.onCameraPlayerVideoClosed(action);
            // The three sleep reasons and camera-off keep Previewing set; every other reason
            // clears it.
            if (action != VIDEO_STATUS_END_SLEEP && action != VIDEO_STATUS_TIME_SLEEP
                    && action != VIDEO_STATUS_GEO_SLEEP && action != VIDEO_STATUS_CAMERA_OFF) {
                mstatus &= ~Previewing;
            }
        }
    }

    /**
     * Every playback close reason clears Playbacking, but only when a stop listener is set.
     */
    @Keep
    public void videoPlaybackCloseCallback(final int action) {
        if (videoPlaybackStoplistener != null) {
            videoPlaybackStoplistener.onCameraPlayerVideoClosed(action);
            mstatus &= ~Playbacking;
        }
    }

    /**
     * Reads a whole file with FileReader's default charset and closes the reader even when reading
     * throws.
     */
    public static String loadFileAsString(String filePath) throws Exception {
        FileReader reader = new FileReader(filePath);
        try {
            return loadReaderAsString(reader);
        } finally {
            reader.close();
        }
    }

    /**
     * Appends 4096-char chunks until read returns -1; the reader is left open for the caller to
     * close.
     */
    public static String loadReaderAsString(Reader reader) throws Exception {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        int readLength = reader.read(buffer);
        while (readLength >= 0) {
            builder.append(buffer, 0, readLength);
            readLength = reader.read(buffer);
        }
        return builder.toString();
    }

    /**
     * Called by native code after a seek; reaches the listener stored by the last
     * SD_PLAYBACK_SEEK.
     */
    @Keep
    private void SeekSuccess() {
        if (videoSeekListener != null) {
            videoSeekListener.onCameraPlayerVideoSeek();
        }
    }

    /**
     * Only status 2 is forwarded with the new stream; other statuses are ignored.
     */
    @Keep
    private void autoStreamChanged(int streamChangeStatus, int stream) {
        switch (streamChangeStatus) {
            case 2:
                if (autoStreamChangeListener != null) {
                    autoStreamChangeListener.onStreamChange(stream);
                }
                break;
            default:
        }
    }

    /**
     * The stream argument is not forwarded; only the zoom ratio reaches the listener.
     */
    @Keep
    private void streamZoomChanged(int stream, double zoom) {
        if (streamZoomRatioChangeListener != null) {
            streamZoomRatioChangeListener.onZoomRatioChanged(zoom);
        }
    }

    public void setAutoStreamChangeListener(CameraPlayerAutoStreamChangeListener listener) {
        this.autoStreamChangeListener = listener;
    }

    public void setStreamZoomRatioChangeListener(CameraPlayerStreamZoomRatioChangeListener listener) {
        this.streamZoomRatioChangeListener = listener;
    }


    /**
     * Maps each tag to its file path as JSON; filePathArray must be at least as long as
     * indexArray, and null paths are left out.
     */
    private String toMultiSnapshotJson(int[] indexArray, String[] filePathArray) {
        JSONObject jsonObject = new JSONObject();
        for (int i = 0; i < indexArray.length; i++) {
            int tag = indexArray[i];
            String filePath = filePathArray[i];
            try {
                jsonObject.putOpt(String.valueOf(tag), filePath);
            } catch (JSONException ignored) {
            }
        }

        return jsonObject.toString();
    }

    /**
     * @param type 0 preview. 1 playback
     */
    public void snapshotForMulti(int type, int index, final String filePath, final CameraPlayerListener listener) {
        // Snapshots one surface from the last multi-stream start of type 0 (preview) or 1
        // (playback); an invalid type, an empty path, no such start, an index out of range or a
        // missing renderer fail at once.
        if (type != PLAY_MODE && type != PLAYBACK_MODE || TextUtils.isEmpty(filePath)) {
            listener.PPFailureError("Params error");
            return;
        }
        // Filled by the multi-stream starts; a type never started has null here.
        PPSGLSurfaceView[] ppsglSurfaceViews = surfaceViewArrayForMulti[type];
        if (ppsglSurfaceViews == null) {
            listener.PPFailureError("State error");
            return;
        }
        final PPSMultiSurfaceView multiSurfaceView = multiSurfaceViewArray[type];
        // index is a position in the stored surface array, checked against both ends.
        if (ppsglSurfaceViews.length <= index || index < 0) {
            listener.PPFailureError("Params [index] error");
            return;
        }
        PPSGLSurfaceView ppsglSurfaceView = ppsglSurfaceViews[index];
        final PPSGLSurfaceView.PPSRenderer renderer = ppsglSurfaceView.renderer;
        if (renderer == null) {
            listener.PPFailureError("surfaceView error");
            return;
        }
        // decode_mode 0 captures from the GL surface; otherwise native code writes the frame, with
        // the index as key.
        if (renderer.decode_mode== 0) {
            ppsglSurfaceView.takephoto(filePath,listener);
        }else{
            String jsonF = toMultiSnapshotJson(new int[]{index}, new String[]{filePath});
            snapshotForMulti(lHandle, jsonF, type, new CameraPlayerListener() {
                @Override
                public void PPSuccessHandler(String timeoutMsg) {
                    // Success reports the requested file path, not the native message.
                    listener.PPSuccessHandler(filePath);
                }

                @Override
                public void PPFailureError(String timeoutMsg) {
                    listener.PPFailureError(timeoutMsg);
                }
            });
        }
    }

    /**
     * Called by native code when preview starts; the listener is cleared after one notice, so
     * repeated calls notify only once per start.
     */
    @Keep
    public void startPlaySuccessCallback() {
        if (videoPlaySuccessListener != null) {
            videoPlaySuccessListener.PPSuccessHandler(CameraMsg.createMsg("startPreview success", 0));
            videoPlaySuccessListener = null;
        }
    }

    /**
     * Same one-shot rule for playback starts.
     */
    @Keep
    public void startPlaybackSuccessCallback() {
        if (videoPlaybackSuccessListener != null) {
            videoPlaybackSuccessListener.PPSuccessHandler(CameraMsg.createMsg("startPlayback success", 0));
            videoPlaybackSuccessListener = null;
        }
    }


    /**
     * Called by native code when a recording stops by itself; type 0 or 1 picks the listener slot,
     * and the notice goes to the main thread with result -1.
     */
    @Keep
    private void mp4RecordStoppedByInternal(final int type, final int channel) {
        FenrofenExecutors.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Stop calls clear the slot first, so only recordings still registered get the
                // notice.
                if ((type==0||type==1)&&recordMp4Listeners[type]!=null) {
                    recordMp4Listeners[type].recordMp4Interrupt(channel, -1);
                }
            }
        });
    }


    //JNI
    @Keep
    private void nativeCommonCallback(int channel, long tag, String url, int status, byte[] data) {
        // Only channel 2 carries thumbnails; other channels are ignored.
        if (channel == 2) {
            RecordThumbnail thumbnail = new RecordThumbnail(tag, data);
            // The queue holds one entry: when full, the oldest thumbnail is dropped and logged so
            // the newest is kept for syncGetRecordThumbnailById.
            if (recordThumbnailQueue.offer(thumbnail)) {
            } else {
                RecordThumbnail rm = recordThumbnailQueue.poll();
                if (rm != null) {
                    fenrofenLog.getInstance().e(TAG, "nativeCommonCallback: drop " + rm);
                }
                recordThumbnailQueue.offer(thumbnail);
            }
        }
    }


    /**
     * Called by native code when the video size changes: the renderer of the surface for the
     * current playMode is resized and its Y, U and V buffers handed back on channel 0 for preview
     * or 1 for playback. Always returns 0.
     */
    @Keep
    private int reinited(int width, int height) {
        if (ppsglSurfaceView != null && ppsglSurfaceView.renderer != null && playMode == PLAY_MODE ) {
            ppsglSurfaceView.renderer.updateSoftWidthHeight(width, height);
            setRenderBuffer(lHandle, ppsglSurfaceView.renderer.y, ppsglSurfaceView.renderer.u, ppsglSurfaceView.renderer.v, 0);

        } else if (ppsglSurfaceView2 != null && ppsglSurfaceView2.renderer != null && playMode == PLAYBACK_MODE) {
            ppsglSurfaceView2.renderer.updateSoftWidthHeight(width, height);
            setRenderBuffer(lHandle, ppsglSurfaceView2.renderer.y, ppsglSurfaceView2.renderer.u, ppsglSurfaceView2.renderer.v, 1);

        }
        return 0;
    }

    /**
     * Turns rendering on or off for the surface that matches playMode; does nothing when that
     * surface or renderer is missing.
     */
    @Keep
    private void enableRender(boolean enable) {
        if (ppsglSurfaceView != null && ppsglSurfaceView.renderer != null && playMode == PLAY_MODE) {
            ppsglSurfaceView.renderer.enableRender(enable);
        } else if (ppsglSurfaceView2 != null && ppsglSurfaceView2.renderer != null && playMode == PLAYBACK_MODE) {
            ppsglSurfaceView2.renderer.enableRender(enable);
        }

    }

    /**
     * Called by native code when the device's audio format changes: the track for the current
     * playMode is stopped, released and rebuilt at the new rate and layout, handed back to native
     * code and started. Only a track that already exists is rebuilt.
     */
    @Keep
    public int reInitAudio(int mSampleRate, int mChannelConfig) {
        if (PlayaudioTrack != null && playMode == PLAY_MODE) {
            PlayaudioTrack.stop();
            PlayaudioTrack.release();
            sampleRateInHz = mSampleRate;
            // 1 means mono and any other value stereo, so (16000, 2) gives a 16000 Hz stereo
            // track.
            channelConfig = (mChannelConfig == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO);
            final int bufferSizeInSamples = AudioTrack.getMinBufferSize(mSampleRate, channelConfig, audioFormat);
            // The new track gets twice the platform minimum buffer and the stored volume, as other
            // preview tracks do.
            PlayaudioTrack = new AudioTrackPlayer(mStreamType, sampleRateInHz, channelConfig, audioFormat, bufferSizeInSamples * 2,
                    AudioTrack.MODE_STREAM);
            PlayaudioTrack.setVolume(audioTrackVolume);
            setAudioBuffer(lHandle, PlayaudioTrack, PlayaudioTrack.buffer, 0);
            PlayaudioTrack.play();
        } else if (PlaybackaudioTrack != null && playMode == PLAYBACK_MODE) {

            PlaybackaudioTrack.stop();
            PlaybackaudioTrack.release();
            sampleRateInHz = mSampleRate;
            channelConfig = (mChannelConfig == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO);
            final int bufferSizeInSamples = AudioTrack.getMinBufferSize(mSampleRate, channelConfig, audioFormat);
            PlaybackaudioTrack = new AudioTrackPlayer(mStreamType, sampleRateInHz, channelConfig, audioFormat, bufferSizeInSamples * 2,
                    AudioTrack.MODE_STREAM);
            PlaybackaudioTrack.setVolume(audioTrackVolume);
            // The playback track is registered on channel 1, as setRenderBuffer does for playback.
            setAudioBuffer(lHandle, PlaybackaudioTrack, PlaybackaudioTrack.buffer, PLAYBACK_MODE);
            PlaybackaudioTrack.play();

        }
        return 0;
    }
}
