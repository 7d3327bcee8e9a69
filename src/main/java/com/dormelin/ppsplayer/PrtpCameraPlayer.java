/*
 * Wraps a native camera library behind one Java object holding a connection index and per-mode
 * (preview and playback) video surfaces, decoders, audio tracks and listeners. A session starts
 * with connect, which stores the positive index that every later native call and the isConnected
 * guard depend on; disconnect clears that state through clean only when the native side reports
 * success. Device commands are serialized to UTF-8 JSON and sent through commonRequest, and some
 * replies are re-posted to the main thread. Thumbnail, large-file download and firmware-upgrade
 * results arrive through commonCallback, which reads the shared 5 MiB buffer and routes data to
 * waiting threads, registered downloads or the upgrade listener.
 */
package com.dormelin.ppsplayer;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.text2.MiscUtils;

import com.dormelin.listener.FirmwareUpgradeListener;
import com.dormelin.soloader.MrSoLoader;
import com.dormelin.utils.FenrofenExecutors;
import com.vc.audio.MwAudioSdk;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import params.AlarmPage;
import params.CommandParams;

/**
 * Instance state is not guarded by locks except for the thumbnail wait, so the video, audio and
 * listener arrays are expected to be driven from one thread plus the callbacks below.
 */
public class PrtpCameraPlayer {
    private static final String TAG = PrtpCameraPlayer.class.getSimpleName();

    /**
     * 登录
     */
    private native int login(int index, String user, String password, CameraPlayerListener playerListener);

    /**
     * 获取预览流信息
     */
    private native int getNativeStreamInfo(int index, CameraPlayerListener playerListener);

    /**
     * 连接设备
     */
    private native int connectDevice(String ip, int port, String sdk);

    /**
     * 断开连接
     */
    private native int disconnectDevice(int Index, CameraPlayerListener playerListener);

    /**
     * 登出设备
     */
    private native int logout(int Index, CameraPlayerListener playerListener);

    /**
     * 发送命令
     */
    private native int commonRequest(int index, int cmd, byte[] buffer, int len, int type, CameraPlayerListener ppsPlaybackPlayer);

    /**
     * Starts live video into the given surface, decoder and audio track, passing each object's
     * direct buffer as well so native code can write frames and samples into them.
     */
    private native int startLive(Object view, Object ppmediacodec, Object videoByteBuffer, Object audioTrackPlayer, Object audiobuffer, int index, int streamType,
                                 int channel, int streamid, CameraPlayerListener ppsPlaybackPlayer);

    private native int changeLive(int index, int channel, int streamid, CameraPlayerListener ppsPlaybackPlayer);

    private native int stoplive(int index, int channel, int streamid, CameraPlayerListener ppsPlaybackPlayer);

    private native int snapShot(int index, String path, int streamid, CameraPlayerListener ppsPlaybackPlayer);

    private native int startRecord(int index, String path, int streamid, CameraPlayerListener ppsPlaybackPlayer);

    private native int stopRecord(int index, int streamid, CameraPlayerListener ppsPlaybackPlayer);

    private native int startVoiceForVQE(int index, String brand, String version, CameraPlayerListener ppsPlaybackPlayer);

    private native int stopVoice(int index, CameraPlayerListener ppsPlaybackPlayer);

    private native int startPlayback(Object view, Object ppmediacodec, Object videoByteBuffer, Object audioTrackPlayer, Object audiobuffer, int index, String filename,
                                     int  starttime, int  endtime, int streamType, CameraPlayerListener ppsPlaybackPlayer);

    private native int stopPlayback(int index, CameraPlayerListener ppsPlaybackPlayer);

    private native int ppspausePlayback(int index, CameraPlayerListener ppsPlaybackPlayer);

    private native int ppscontinuePlayback(int index, CameraPlayerListener ppsPlaybackPlayer);

    private native int ppseekPlayback(int index, String seekTime, CameraPlayerListener ppsPlaybackPlayer, CameraPlayerVideoSeekListener videoSeekListener);

    private native int getCurrentPlayTime(int index);

    private native int startUpdateFirmware(int index, String upgradeCmd, String targetVersion, CameraPlayerListener ppsPlaybackPlayer);

    private native int stopUpdateFirmware(int index, CameraPlayerListener ppsPlaybackPlayer);

    private native int setEnableVQEVoice(int index, int usevqe);

    private native void setMuteEnable(int index, int isMute, int streamId);

    private native void setRenderBuffer(int index, ByteBuffer y, ByteBuffer u, ByteBuffer v, int streamid);

    private native void setAudioBuffer(int index, AudioTrackPlayer audioTrackPlayer, ByteBuffer audiobuffer, int streamid);

    private native int setVoiceType(int index, int type);

    public native int discovery(int timeout, CameraPlayerListener playerListener);//发现预添加设备

    public native int stopDiscovery(int type, CameraPlayerListener playerListener);//停止搜索预添加设备

    /**
     * Native connection handle; -1 before connect and after clean, and any value of 0 or below
     * counts as not connected.
     */
    private int prtpIndex = -1;
    /**
     * Audio output settings used whenever a track is built; reInitAudio overwrites the rate and
     * channel layout, so later tracks keep the last values it set.
     */
    private int sampleRateInHz = 8000;
    private int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
    private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private int mStreamType = AudioManager.STREAM_MUSIC;
    /**
     * Volume applied to each newly built track; enableMute sets track volume directly and does not
     * change this field.
     */
    private float audioTrackVolume = 1.0f;

    /**
     * Target for posted callbacks; clean drops everything still queued here.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final int PPSPLAYER_OK = 0; // Successful.

    public static final int PPS_PRTP_GET_DP_REQ = 200000;
    public static final int PPS_PRTP_SET_DP_REQ = 200002;

    public static final int PPS_PRTP_BIND_REQ = 200008;
    public static final int PPS_PRTP_BIND_STATUS_REQ = 200010;
    public static final int PPS_PRTP_SEARCH_MONTH_REQ = 200104;
    public static final int PPS_PRTP_SEARCH_DAY_REQ = 200106;
    public static final int PPS_PRTP_DOWNLOAD_THUMBNAIL = 200108;

    public static final int PRTP_CMD_COMMON_REQ = 504;
    public static final int PPS_PRTP_GET_CAPS_REQ = 200006;

    /**
     * Values of rspMsgId that select a branch in commonCallback; any other value is ignored there.
     */
    private static final int COMMON_CALLBACK_PIC = 0;
    private static final int COMMON_CALLBACK_DOWNLOAD = 1;
    private static final int COMMON_CALLBACK_UPGRADE = 2;

    // 0-预览，1-回放
    public static final int MODE_PREVIEW = 0;
    public static final int MODE_PLAYBACK = 1;
    /**
     * Size of each per-mode array below, so valid indexes are MODE_PREVIEW (0) and MODE_PLAYBACK
     * (1).
     */
    private static final int MODE_NUM = 2;

    /**
     * Commands accepted by sendPlaybackCmd; any other value is ignored there without calling the
     * listener.
     */
    public static final int SD_PLAYBACK_SEEK = 0;
    public static final int SD_PLAYBACK_PASUE = 1;
    public static final int SD_PLAYBACK_RESUME = 2;

    /**
     * Selects which array slot enableRender, reinited, snapshot, recording and reInitAudio act on;
     * setPlayMode keeps it within 0..1.
     */
    private int playMode = MODE_PREVIEW;
    private PPSGLSurfaceView[] videoSurfaceView = new PPSGLSurfaceView[MODE_NUM];
    private PPSMediaCodec[] ppsMediaCodecPlay = new PPSMediaCodec[MODE_NUM];
    private boolean menablemediacodec = true;
    private AudioTrackPlayer[] PlayaudioTrack = new AudioTrackPlayer[MODE_NUM];
    /**
     * One-shot success listeners, one per mode, cleared after they fire.
     */
    private CameraPlayerListener[] videoPlaySuccessListener = new CameraPlayerListener[MODE_NUM];
    private CameraPlayerVideoStopListener[] videoCloseListener = new CameraPlayerVideoStopListener[MODE_NUM];
    private int[] curChannel = new int[MODE_NUM];
    private int[] curStreamId = new int[MODE_NUM];
    private long playbackDuration;
    private FirmwareUpgradeListener firmwareUpgradeListener;

    private CameraPlayerVideoSeekListener videoSeekListener;

    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes; commonCallback copies only the first length bytes of it
     * into a new array for each thumbnail or download chunk.
     */
    private final byte[] buffer = new byte[5 * 1024 * 1024];

    static {
        // Runs once at class initialization, so the native library is loaded before any native
        // method of an instance can be called.
        MrSoLoader.load("mrplayer");
    }

    /**
     * Maps (state, value) pairs to listener calls on the main thread: -1 fails; 0 marks start; 1
     * is transfer with 0 as phase change, negatives as failure and 1..100 as progress; 2 is
     * install with 0 as phase change, negatives as failure, 1..99 as progress and 100 or more as
     * the end. Example: (1, 40) gives onTransferProgress(40), (2, 100) gives onSuccess only if a
     * state-0 report set isUpdating first.
     */
    private void callbackUpgrade(int state, int value) {
        if (firmwareUpgradeListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // isUpdating is changed only inside this posted runnable, so it is read and
                    // written on the main thread.
                    if (state == -1) {
                        isUpdating = false;
                        firmwareUpgradeListener.onFail();
                    } else if (state == 0) {
                        isUpdating = true;
                        firmwareUpgradeListener.onStateChanged(-1, state);
                    } else if (state == 1) {
                        if (value == 0) {
                            firmwareUpgradeListener.onStateChanged(0, 1);
                        } else if (value < 0) {
                            isUpdating = false;
                            firmwareUpgradeListener.onFail();
                        } else if (value <= 100) {
                            firmwareUpgradeListener.onTransferProgress(value);
                        }
                    } else if (state == 2) {
                        if (value == 0) {
                            firmwareUpgradeListener.onStateChanged(1, 2);
                        } else if (value < 0) {
                            isUpdating = false;
                            firmwareUpgradeListener.onFail();
                        } else if (value < 100) {
                            firmwareUpgradeListener.onUpgradeProgress(value);
                        } else {
                            if (isUpdating) {
                                firmwareUpgradeListener.onSuccess();
                            }
                            isUpdating = false;
                        }
                    }
                }
            });
        }
    }

    /**
     * Order matters: pending main-thread posts are dropped before the upgrade listener is nulled,
     * so no queued upgrade runnable runs after unregistering.
     */
    private void clean() {
        prtpIndex = -1;
        this.mainHandler.removeCallbacksAndMessages(null);
        thumbnailDownloadMap.clear();
        unregisterUpgradeListener();
    }

    /**
     * Routes a result by rspMsgId: thumbnail replies wake threads blocked in getThumbnailDataSync,
     * download chunks go to the matching DownloadSource, and upgrade reports go to
     * callbackUpgrade. Data is always taken from the first length bytes of the shared buffer
     * field; Arrays.copyOf throws on a negative length and zero-pads when length exceeds the
     * buffer.
     */
    private void commonCallback(int rspMsgId, long trade, String tradeObjID, int length) {
        Log.e(TAG, "commonCallback:" + rspMsgId + "_" + trade + "_" + tradeObjID + "_" + length);
        if (rspMsgId == COMMON_CALLBACK_PIC) {
            // An 18-character id is cut into widths 4,2,2,2,2,2,4 and joined with underscores, so
            // "aaaabbccddeeffgggg" becomes "aaaa_bb_cc_dd_ee_ff_gggg", the same shape toRequestKey
            // builds.
            if (tradeObjID.length() == 18) {
                String year = tradeObjID.substring(0, 4);
                String month = tradeObjID.substring(4, 6);
                String day = tradeObjID.substring(6, 8);
                String hour = tradeObjID.substring(8, 10);
                String minute = tradeObjID.substring(10, 12);
                String second = tradeObjID.substring(12, 14);
                String millisecond = tradeObjID.substring(14, 18);
                String key = year + "_" + month + "_" + day + "_" + hour + "_" + minute + "_" + second + "_" + millisecond;
                // Only a key already registered by getThumbnailDataSync is updated; a reply nobody
                // waits for yields null and is logged as dropped.
                boolean watted = thumbnailRequestCacheMap.myComputeIfPresent(key, (k, v) -> {
                    byte[] newv = Arrays.copyOf(buffer, length);
                    Log.e(TAG, "commonCallback: thumbnail recv " + key);
                    return newv;
                }) != null;
                if (watted) {    //不等直接丢弃
                    try {
                        // signalAll wakes every waiting thread; each one re-reads its own key and
                        // keeps waiting if that entry still holds the sentinel.
                        thumbnailReentrantLock.lock();
                        thumbnailCondition.signalAll();
                    } finally {
                        thumbnailReentrantLock.unlock();
                    }
                } else {
                    Log.e(TAG, "commonCallback: drop data-" + key);
                }
            } else {
                Log.e(TAG, "commonCallback: is not pic date .yyyyMMddHHmmss...." + tradeObjID);
            }
        } else if (rspMsgId == COMMON_CALLBACK_DOWNLOAD) {
            // The key is the id string itself, so it must equal the path given to downloadSource.
            String source = toDownloadKey(0, tradeObjID);
            // trade packs two numbers: the sequence in the thousands and the index below 1000, so
            // 3045 gives per 3 and index 45.
            int indexTemp = (int) trade;
            int per = indexTemp / 1000;
            int index = indexTemp % 1000;
            DownloadSource source1 = thumbnailDownloadMap.myComputeIfPresent(source, (k, v) -> {
                // Each chunk must carry the previous sequence plus one; the entry starts at -1, so
                // the first accepted chunk has per 0. A gap marks the download broken instead of
                // advancing.
                if ((v.index + 1) != per) {
                    v.isContinue = false;
                } else {
                    v.index = per;
                }
                return v;
            });
            // The remapping lambda always returns the entry, so null here only means no download
            // is registered for this key and the chunk is discarded.
            if (source1 != null) {
                if (!source1.isContinue) {
                    Log.e(TAG, "commonCallback: index is not continue. pre=" + source1.index + " now=" + per + "___ source=" + source);
                    mainHandler.post(() -> source1.callback.onFail(-1, "download source is incomplete!"));
                    thumbnailDownloadMap.remove(source);
                } else {
                    // The chunk is copied before posting so the callback gets its own array rather
                    // than the shared buffer.
                    byte[] newv = Arrays.copyOf(buffer, length);
                    Handler handle = source1.handle == null ? mainHandler : source1.handle;
                    handle.post(() -> {
                        source1.callback.onDataCallback(index, newv);
                        // Index 100 is the final chunk: data is delivered first, then onSuccess,
                        // in the same posted runnable.
                        if (index == 100) {
                            source1.callback.onSuccess();
                        }
                    });
                    // Removed right away, not in the posted runnable, so later chunks for this key
                    // are discarded at once.
                    if (index == 100) { //结束了
                        thumbnailDownloadMap.remove(source);
                    }
                }
            }
        } else if (rspMsgId == COMMON_CALLBACK_UPGRADE) {
            int state = (int) trade;
            // A non-numeric id leaves -1, which callbackUpgrade treats as failure in states 1 and
            // 2.
            int v = -1;
            try {
                v = Integer.parseInt(tradeObjID);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            callbackUpgrade(state, v);
        }

    }

    // status: 0-设备, 1-预览通道, 2-回放通道; cmd == 1 表示已连接
    private void deviceP2pConnectCallback(int status, int cmd) {
        Log.i(TAG, "deviceP2pConnectCallback: p2p:" + status + " connect=" + cmd);
        if (status == 0) {     //设备状态
            if (cmd == 1) {
                Log.i(TAG, "deviceP2pConnectCallback: device online");
            }
        } else if (status == 1) {     //预览
            if (cmd == 1) {
                Log.i(TAG, "deviceP2pConnectCallback: preview channel connected");
            } else {
                Log.e(TAG, "deviceP2pConnectCallback: preview channel disconnected");
                if (videoCloseListener[MODE_PREVIEW] != null) {
                    FenrofenExecutors.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Read again inside the runnable because stopPreview may clear the
                            // listener between the check and the main-thread run.
                            CameraPlayerVideoStopListener l = videoCloseListener[MODE_PREVIEW];
                            if (l != null) {
                                l.onCameraPlayerVideoClosed(-1);
                            }
                        }
                    });
                }
            }
        } else if (status == 2) {     //回放
            if (cmd == 1) {
                Log.i(TAG, "deviceP2pConnectCallback: playback channel connected");
            } else {
                Log.e(TAG, "deviceP2pConnectCallback: playback channel disconnected");
                if (videoCloseListener[MODE_PLAYBACK] != null) {
                    FenrofenExecutors.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            videoCloseListener[MODE_PLAYBACK].onCameraPlayerVideoClosed(-1);
                        }
                    });
                }
            }
        }
    }

    /**
     * Acts on the surface of the current playMode; silently does nothing if that surface or its
     * renderer is missing.
     */
    private void enableRender(boolean enable) {
        PPSGLSurfaceView v = videoSurfaceView[playMode];
        if (v == null) {
            return;
        }
        if (v.renderer == null) {
            return;
        }
        v.renderer.enableRender(enable);


    }

    /**
     * Resizes the renderer of the current mode to the new frame size, then hands its fresh y, u
     * and v buffers to native code with playMode as the stream id. Returns 0 in every case,
     * including when there is no surface.
     */
    private int reinited(int width1, int height1) {
        PPSGLSurfaceView v = videoSurfaceView[playMode];
        if (v == null) {
            return 0;
        }
        if (v.renderer == null) {
            return 0;
        }
        v.renderer.updateSoftWidthHeight(width1, height1);
        setRenderBuffer(prtpIndex, videoSurfaceView[playMode].renderer.y, videoSurfaceView[playMode].renderer.u, videoSurfaceView[playMode].renderer.v, playMode);
        return 0;
    }

    public boolean isConnected() {
        // Strictly positive, matching connect, which reports failure for any index of 0 or below.
        return prtpIndex > 0;
    }

    /**
     * Fires the listener stored by startPreview at most once, then clears it so repeated calls
     * stay silent.
     */
    private void startPlaySuccessCallback() {
        CameraPlayerListener l = this.videoPlaySuccessListener[MODE_PREVIEW];
        if (l != null) {
            l.PPSuccessHandler(CameraMsg.createMsg("startPreview success", 0));
            this.videoPlaySuccessListener[MODE_PREVIEW] = null;
        }
    }

    public void startPlaybackSuccessCallback() {
        CameraPlayerListener l = this.videoPlaySuccessListener[MODE_PLAYBACK];
        if (l != null) {
            l.PPSuccessHandler(CameraMsg.createMsg("startPlayback success", 0));
            this.videoPlaySuccessListener[MODE_PLAYBACK] = null;
        }
    }

    /**
     * Stores the caller's listener for a later success report, builds a new decoder for the
     * surface, reuses the audio track unless it is absent or its state is 0, then starts the
     * native stream. The native listener forwards only failures; success reaches the caller
     * through startPlaySuccessCallback.
     */
    public void startPreview(PPSGLSurfaceView videoSurfaceView, int channelID, int streamid, CameraPlayerListener ppsPlaybackPlayer) {
        if (videoSurfaceView == null) {
            ppsPlaybackPlayer.PPFailureError("videoSurfaceView is null");
            return;
        }
        if (!isConnected()) {
            ppsPlaybackPlayer.PPFailureError("Please connect to a device");
            return;
        }
        videoPlaySuccessListener[MODE_PREVIEW] = ppsPlaybackPlayer;
        this.videoSurfaceView[MODE_PREVIEW] = videoSurfaceView;
        ppsMediaCodecPlay[MODE_PREVIEW] = new PPSMediaCodec();
        ppsMediaCodecPlay[MODE_PREVIEW].setGLsurfaceView(videoSurfaceView);
        ppsMediaCodecPlay[MODE_PREVIEW].setEnable(getMediacodecstatus());

        //audiotrackplayer
        if (PlayaudioTrack[MODE_PREVIEW] == null || PlayaudioTrack[MODE_PREVIEW].getState() == 0) {
            // The track buffer is twice the platform minimum for the current rate, layout and
            // 16-bit PCM.
            int bufferSizeInBytes = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
            PlayaudioTrack[MODE_PREVIEW] = new AudioTrackPlayer(mStreamType, sampleRateInHz, channelConfig, audioFormat,
                    bufferSizeInBytes * 2, AudioTrack.MODE_STREAM);
            PlayaudioTrack[MODE_PREVIEW].setVolume(audioTrackVolume);
        }
        // Saved so stopPreview stops the same channel and stream that was started.
        curChannel[MODE_PREVIEW] = channelID;
        curStreamId[MODE_PREVIEW] = streamid;
        startLive(videoSurfaceView, ppsMediaCodecPlay[MODE_PREVIEW], ppsMediaCodecPlay[MODE_PREVIEW].buffer, PlayaudioTrack[MODE_PREVIEW], PlayaudioTrack[MODE_PREVIEW].buffer, prtpIndex, 554,
                channelID, streamid, new CameraPlayerListener() {
                    @Override
                    public void PPFailureError(String msg) {
                        MiscUtils.logError("startLive-PPFailureError: ", msg, TAG);
                        ppsPlaybackPlayer.PPFailureError(msg);
                    }

                    @Override
                    public void PPSuccessHandler(String msg) {

                    }
                });
    }

    /**
     * Same setup as startPreview but for the playback slot, with the start and end times parsed
     * from strings; unlike preview, a null surface is not rejected here.
     */
    private void startPlayback(PPSGLSurfaceView videoSurfaceView, int channelID, int streamid, String filename, String timeRange, String extra, CameraPlayerListener ppsPlaybackPlayer) {
        if (!isConnected()) {
            ppsPlaybackPlayer.PPFailureError("Please connect to a device");
            return;
        }
        videoPlaySuccessListener[MODE_PLAYBACK] = ppsPlaybackPlayer;
        this.videoSurfaceView[MODE_PLAYBACK] = videoSurfaceView;
        ppsMediaCodecPlay[MODE_PLAYBACK] = new PPSMediaCodec();
        ppsMediaCodecPlay[MODE_PLAYBACK].setGLsurfaceView(videoSurfaceView);
        ppsMediaCodecPlay[MODE_PLAYBACK].setEnable(getMediacodecstatus());

        //audiotrackplayer
        if (PlayaudioTrack[MODE_PLAYBACK] == null || PlayaudioTrack[MODE_PLAYBACK].getState() == 0) {
            int bufferSizeInBytes = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
            PlayaudioTrack[MODE_PLAYBACK] = new AudioTrackPlayer(mStreamType, sampleRateInHz, channelConfig, audioFormat,
                    bufferSizeInBytes * 2, AudioTrack.MODE_STREAM);
            PlayaudioTrack[MODE_PLAYBACK].setVolume(audioTrackVolume);
        }

        // The start comes from timeRange and the end from extra. A non-numeric value throws
        // NumberFormatException to the caller here.
        int startTime = Integer.valueOf(timeRange);
        int endTime = Integer.valueOf(extra);
        curChannel[MODE_PLAYBACK] = channelID;
        curStreamId[MODE_PLAYBACK] = streamid;
        startPlayback(videoSurfaceView, ppsMediaCodecPlay[MODE_PLAYBACK], ppsMediaCodecPlay[MODE_PLAYBACK].buffer, PlayaudioTrack[MODE_PLAYBACK], PlayaudioTrack[MODE_PLAYBACK].buffer, prtpIndex, filename,
                startTime, endTime, streamid, new CameraPlayerListener() {
                    @Override
                    public void PPFailureError(String msg) {
                        MiscUtils.logError("startPlayback-PPFailureError: ", msg, TAG);
                        ppsPlaybackPlayer.PPFailureError(msg);
                    }

                    @Override
                    public void PPSuccessHandler(String msg) {
                        try {
                            // The native success message carries the total duration; a non-numeric
                            // message leaves the previous value in playbackDuration.
                            playbackDuration = Integer.valueOf(msg);
                        } catch (NumberFormatException e) {
                            Log.e(TAG, "startPlayback-PPSuccessHandler:" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * Notifies the listener stored by the last seek command on the calling thread; does nothing if
     * no seek was sent.
     */
    public void SeekSuccess() {
        Log.e(TAG, "SeekSuccess: seek ok~");
        if (videoSeekListener != null) {
            videoSeekListener.onCameraPlayerVideoSeek();
        }

    }

    /**
     * 连接设备
     */
    public void connect(String ip_port, CameraPlayerListener callBack) {
        // Defaults: auto_reconnect 1, reconnect_timeout_ms 60,000 and reconnect_interval_ms 1.
        connect(ip_port, 1, 60 * 1000, 1, callBack);
    }

    /**
     * Parses "ip_port" into host and port, packs the reconnect options as JSON and opens the
     * native connection. If parsing fails or the argument is null, the host stays "" and the port
     * 0 and the native call decides the outcome. The returned index is stored even on failure,
     * which leaves isConnected false.
     */
    public void connect(String ip_port, int auto_reconnect, int reconnect_timeout_ms, int reconnect_interval_ms, CameraPlayerListener callBack) {
        String ip = "";
        int portInt = 0;
        if (ip_port != null) {
            try {
                CommandParams address = AlarmPage.parse(ip_port);
                ip = address.getString("ip");
                portInt = address.getInt("port");
            } catch (Exception e) {
                // 解析失败时使用默认地址
            }
        }

        CommandParams params = new CommandParams();
        params.put(auto_reconnect, "auto_reconnect");
        params.put(reconnect_timeout_ms, "reconnect_timeout_ms");
        params.put(reconnect_interval_ms, "reconnect_interval_ms");

        prtpIndex = connectDevice(ip, portInt, params.toJson());
        if (prtpIndex <= 0) {
            callBack.PPFailureError("connect failed");
        } else {
            callBack.PPSuccessHandler("success");
        }
    }

    /**
     * 登录
     */
    public void login(String user, String password, CameraPlayerListener callBack) {
        // Empty or null user or password fails before any connection check or native call.
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(password)) {
            callBack.PPFailureError("login data is empty");
            return;
        }
        if (!isConnected()) {
            callBack.PPFailureError("Please connect to a device");
            return;
        }
        login(prtpIndex, user, password, new CameraPlayerListener() {
            @Override
            public void PPFailureError(String msg) {
                MiscUtils.logError("PPFailureError: ", msg, TAG);
                callBack.PPFailureError(msg);
            }

            @Override
            public void PPSuccessHandler(String msg) {
                callBack.PPSuccessHandler(msg);
            }
        });
    }


    /**
     * 获取预览流信息
     */
    public int getStreamInfo(CameraPlayerListener callBack) {
        // Returns -1 when not connected; otherwise the native return value is passed through
        // unchanged.
        if (!isConnected()) {
            return -1;
        }
        return getNativeStreamInfo(prtpIndex, callBack);
    }

    /**
     * Sends channel, year and month as JSON under PPS_PRTP_SEARCH_MONTH_REQ; the reply comes on
     * the main thread through commonFunction.
     */
    public void searchExistRecordsDaysByMoth(int channelID, int year, int month, CameraPlayerListener callBack) {
        CommandParams params = new CommandParams();
        params.put(channelID, "channel");
        params.put(year, "year");
        params.put(month, "month");

        commonFunction(params.toJson(), PPS_PRTP_SEARCH_MONTH_REQ, callBack);
    }

    /**
     * Requests one entry (nMaxNum 1) at position index with its thumbnail; the image itself
     * arrives later through commonCallback's thumbnail branch, not through callBack.
     */
    public void downloadThumbnail(int channelID, int index, CameraPlayerListener callBack) {
        CommandParams params = new CommandParams();
        params.put(channelID, "channel");
        params.put(index, "seq");
        params.put(1, "nMaxNum");
        params.put(1, "needThumbnail");

        commonFunction(params.toJson(), PPS_PRTP_SEARCH_DAY_REQ, callBack);
    }

    /**
     * 发送通用命令, 回调在主线程执行
     */
    public void commonFunction(String content, int type, CameraPlayerListener callBack) {
        if (!isConnected()) {
            callBack.PPFailureError("Please connect to a device");
            return;
        }
        // The length is the UTF-8 byte count, not the character count; a three-byte character adds
        // 3. This local array shadows the shared buffer field.
        byte[] buffer = content.getBytes(StandardCharsets.UTF_8);
        final int len = buffer.length;
        commonRequest(prtpIndex, PRTP_CMD_COMMON_REQ, buffer, len, type, new CameraPlayerListener() {
            @Override
            public void PPFailureError(String msg) {
                // Both outcomes are re-posted to the main thread; clean removes them if they are
                // still queued.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.PPFailureError(msg);
                    }
                });

            }

            @Override
            public void PPSuccessHandler(String msg) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.PPSuccessHandler(msg);
                    }
                });

            }
        });
    }

    /**
     * 开启预览——关联listener
     */
    public void startPreview(PPSGLSurfaceView videoSurfaceView, int cmd, CameraPlayerListener ppsPlaybackPlayer) {
        // Uses channel 0 and passes cmd as the stream id.
        startPreview(videoSurfaceView, 0, cmd, ppsPlaybackPlayer);
    }

    public void changePreview(PPSGLSurfaceView videoSurfaceView, int cmd, CameraPlayerListener ppsPlaybackPlayer) {
        changePreview(videoSurfaceView, 0, cmd, ppsPlaybackPlayer);
    }

    /**
     * 切换清晰度模式     点击  高清 标清
     */
    public void changePreview(PPSGLSurfaceView videoSurfaceView, int channel, int cmd, CameraPlayerListener ppsPlaybackPlayer) {
        if (!isConnected()) {
            ppsPlaybackPlayer.PPFailureError("Please connect to a device");
            return;
        }
        // Switches the running stream by channel and stream id; curChannel and curStreamId are not
        // updated, so stopPreview still uses the values from startPreview.
        changeLive(prtpIndex, channel, cmd, new CameraPlayerListener() {
            @Override
            public void PPFailureError(String msg) {
                MiscUtils.logError("PPFailureError changePreview:: ", msg, TAG);
                ppsPlaybackPlayer.PPFailureError(msg);
            }

            @Override
            public void PPSuccessHandler(String msg) {
                ppsPlaybackPlayer.PPSuccessHandler(msg);
            }
        });
    }

    /**
     * 截图
     */
    public void snapshot(String name, CameraPlayerListener cPPPlaybackThread) {
        // Always uses the preview surface; with decode_mode 0 the surface captures the image
        // itself, otherwise native code snapshots stream playMode. With no surface or renderer it
        // returns without calling the listener, and there is no connection check.
        PPSGLSurfaceView v = videoSurfaceView[MODE_PREVIEW];
        if (v == null) {
            return;
        }
        if (v.renderer == null) {
            return;
        }
        if (v.renderer.decode_mode == 0) {
            v.takephoto(name, cPPPlaybackThread);
            return;
        }
        snapShot(prtpIndex, name, playMode,cPPPlaybackThread);
    }

    /**
     * 开始录制
     */
    public void startRecordMp4(String name, CameraPlayerListener cPPRecordThread, CameraPlayerRecordMp4Listener cPPRecordMp4Thread) {
        if (!isConnected()) {
            cPPRecordThread.PPFailureError("Please connect to a device");
            return;
        }
       // Records the stream of the current playMode; the record listener passed second is not
       // handed to native code.
       startRecord(prtpIndex, name, playMode, cPPRecordThread);
    }

    // 停止录制
    public void stopRecordMp4(CameraPlayerListener cPPRecordThread) {
        if (!isConnected()) {
            cPPRecordThread.PPFailureError("Please connect to a device");
            return;
        }
        stopRecord(prtpIndex, playMode, cPPRecordThread);
    }

    // 开始对讲
    public void startVoiceTalkForVQE(int playermode, CameraPlayerListener listener, CameraPlayerRecordVolumeListener volumeListener) {
        if (!isConnected()) {
            listener.PPFailureError("Please connect to a device");
            return;
        }
        // The audio session is initialized and the voice type reset to 0 before the native talk
        // starts, and the device maker and model are sent as brand and version.
        MwAudioSdk.initphone(playermode);
        setVoiceType(prtpIndex, 0);
        startVoiceForVQE(prtpIndex, Build.MANUFACTURER, Build.MODEL, listener);
    }

    // 开始对讲, in the audio session's default talk mode
    public void startVoiceTalkForVQE(CameraPlayerListener listener, CameraPlayerRecordVolumeListener volumeListener) {
        startVoiceTalkForVQE(MwAudioSdk.VERSION_0, listener, volumeListener);
    }

    // 退出登录
    public void logout(CameraPlayerListener listener) {
        if (!isConnected()) {
            listener.PPFailureError("Please connect to a device");
            return;
        }
        logout(prtpIndex, listener);
    }

    public boolean isUpdating() {
        return isUpdating;
    }

    // 停止对讲
    public void stopVoiceTalk(CameraPlayerListener listener) {
        if (!isConnected()) {
            listener.PPFailureError("Please connect to a device");
            return;
        }
        // Native talk is stopped before the audio configuration is restored.
        stopVoice(prtpIndex, listener);
        MwAudioSdk.resumeAudioConfig();
    }

    public void setVoiceTalkType(CameraPlayerListener playerListener, int playMode) {
        if (!isConnected()) {
            playerListener.PPFailureError("Please connect to a device");
            return;
        }
        // Any value of 0 or above counts as success; a negative return is sent as the failure
        // text, so -3 becomes "-3".
        int ret = setVoiceType(prtpIndex, playMode);
        if (ret >= 0) {
            playerListener.PPSuccessHandler(CameraMsg.createMsg("success", 0));
        } else {
            playerListener.PPFailureError(ret + "");
        }
    }

    public void enableMediacodec(boolean enable) {
        menablemediacodec = enable;
    }

    public boolean getMediacodecstatus() {
        return menablemediacodec;
    }

    //获取音视频回放总时长
    public long getCurPlaybackDuration() {
        return playbackDuration;
    }

    //获取视频回放进度时间
    public int getCurrentTime() {
        // Returns -1 when not connected, else the native play time.
        if (!isConnected()) {
            return -1;
        }
        return getCurrentPlayTime(prtpIndex);
    }

    /**
     * Fixes the channel at 0.
     */
    public void startPlayback(PPSGLSurfaceView videoSurfaceView, int streamid, String filename, String timeRange, String extra, CameraPlayerListener cPPPlaybackThread) {
        startPlayback(videoSurfaceView, 0, streamid, filename, timeRange, extra, cPPPlaybackThread);
    }


    // 回放控制: 拖动、暂停、恢复
    public void sendPlaybackCmd(int cmd, String pts, CameraPlayerListener cPPPlaybackThread, CameraPlayerVideoSeekListener listener) {
        if (!isConnected()) {
            cPPPlaybackThread.PPFailureError("Please connect to a device");
            return;
        }
        // Pause and resume use only the connection; seek also remembers the listener so
        // SeekSuccess can notify it.
        switch (cmd) {
            case SD_PLAYBACK_PASUE:
                ppspausePlayback(prtpIndex, cPPPlaybackThread);
                break;
            case SD_PLAYBACK_RESUME:
                ppscontinuePlayback(prtpIndex, cPPPlaybackThread);
                break;
            case SD_PLAYBACK_SEEK:
                videoSeekListener = listener;
                ppseekPlayback(prtpIndex, pts, cPPPlaybackThread, listener);
                break;
        }
    }

    public void stopPlayback(CameraPlayerListener cPPPlaybackThread) {
        if (!isConnected()) {
            cPPPlaybackThread.PPFailureError("Please connect to a device");
            return;
        }
        // Cleared before the native stop, so a close reported while stopping finds no listener and
        // is not forwarded.
        videoCloseListener[MODE_PLAYBACK] = null;
        stopPlayback(prtpIndex, new CameraPlayerListener() {
            @Override
            public void PPFailureError(String msg) {
                MiscUtils.logError("PPFailureError: ", msg, TAG);
                cPPPlaybackThread.PPFailureError(msg);
            }

            @Override
            public void PPSuccessHandler(String msg) {
                cPPPlaybackThread.PPSuccessHandler(msg);
            }
        });
    }

    /**
     * Calls the listener on the calling thread, unlike deviceP2pConnectCallback, which posts to
     * the main thread.
     */
    public void videoPlayCloseCallback(int what) {
        Log.e(TAG, "videoPlayCloseCallback: " + what);
        if (videoCloseListener[MODE_PREVIEW] != null) {
            videoCloseListener[MODE_PREVIEW].onCameraPlayerVideoClosed(what);
        }
    }

    public void videoPlaybackCloseCallback(int what) {
        Log.e(TAG, "videoPlaybackCloseCallback: " + what);
        if (videoCloseListener[MODE_PLAYBACK] != null) {
            videoCloseListener[MODE_PLAYBACK].onCameraPlayerVideoClosed(what);
        }
    }

    public void setPreviewVideoCloseCallback(CameraPlayerVideoStopListener listener) {
        videoCloseListener[MODE_PREVIEW] = listener;
    }

    public void setPlaybackVideoCloseCallback(CameraPlayerVideoStopListener listener) {
        videoCloseListener[MODE_PLAYBACK] = listener;
    }

    public void stopPreview(CameraPlayerListener cPPLiveThread) {
        if (!isConnected()) {
            cPPLiveThread.PPFailureError("Please connect to a device");
            return;
        }
        // Cleared before stopping so the stop does not report itself as an unexpected close.
        videoCloseListener[MODE_PREVIEW] = null;
        stoplive(prtpIndex, curChannel[MODE_PREVIEW], curStreamId[MODE_PREVIEW], new CameraPlayerListener() {
            @Override
            public void PPFailureError(String msg) {
                MiscUtils.logError("PPFailureError: ", msg, TAG);
                cPPLiveThread.PPFailureError(msg);
            }

            @Override
            public void PPSuccessHandler(String msg) {
                cPPLiveThread.PPSuccessHandler(msg);
            }
        });
    }

    /**
     * A null callback is allowed. Local state is reset only on a success reply; after a failure
     * the index is kept and isConnected stays true.
     */
    public void disconnect(CameraPlayerListener cb) {
        if (!isConnected()) {
            if (cb != null) {
                cb.PPFailureError("Please connect to a device");
            }
            return;
        }
        disconnectDevice(prtpIndex, new CameraPlayerListener() {
            @Override
            public void PPFailureError(String msg) {
                if (cb != null) {
                    cb.PPFailureError("disconnect failed");
                }
            }

            @Override
            public void PPSuccessHandler(String msg) {
                if (cb != null) {
                    cb.PPSuccessHandler("success");
                }
                clean();
            }
        });
    }


    /**
     * Rebuilds the current mode's track for a new format: stop and release the old one, set rate
     * and layout (1 means mono, anything else the other layout), build a track with twice the
     * minimum buffer, give it to native code, then play. Example: (16000, 1) gives a mono 16 kHz
     * track. With no track for the mode, nothing changes, including the stored rate. Always
     * returns 0.
     */
    public int reInitAudio(int samplerate, int channel) {
        if (PlayaudioTrack[playMode] == null)
            return 0;
        PlayaudioTrack[playMode].stop();
        PlayaudioTrack[playMode].release();
        sampleRateInHz = samplerate;
        if (channel == 1) {
            channelConfig = AudioFormat.CHANNEL_OUT_MONO;
        } else {
            channelConfig = AudioFormat.CHANNEL_IN_STEREO;
        }
        int bufferSizeInBytes = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        PlayaudioTrack[playMode] = new AudioTrackPlayer(mStreamType, sampleRateInHz, channelConfig, audioFormat,
                bufferSizeInBytes * 2, AudioTrack.MODE_STREAM);
        PlayaudioTrack[playMode].setVolume(audioTrackVolume);
        // The stream id passed here is playMode.
        setAudioBuffer(prtpIndex, PlayaudioTrack[playMode], PlayaudioTrack[playMode].buffer, playMode);
        PlayaudioTrack[playMode].play();
        return 0;
    }

    public int enableMute(boolean isMute, int type) {
        if (!isConnected()) {
            return -1;
        }
        // The mute flag goes to native code, and then the local track volume is set to 0 or 1.0.
        // The volume configured in audioTrackVolume is not restored.
        setMuteEnable(prtpIndex, isMute ? 1 : 0, type);
        // type indexes the track array, so it must be 0 or 1; a mode without a track is skipped.
        AudioTrackPlayer track = PlayaudioTrack != null ? PlayaudioTrack[type] : null;
        if (track != null) {
            track.setVolume(isMute ? 0f : 1.0f);
        }
        return PPSPLAYER_OK;
    }

    //    修改
    public void setDeviceParam(String param, String value, CameraPlayerListener cb) {
        // The JSON object holds the single pair {param: value} with a string value.
        if (!isConnected()) {
            cb.PPFailureError("Please connect to a device");
            return;
        }

        CommandParams params = new CommandParams();
        params.put(value, param);
        byte[] buffer = params.toJson().getBytes(StandardCharsets.UTF_8);
        final int len = buffer.length;
        // Unlike commonFunction, replies are passed on the thread that delivers them, not posted
        // to the main thread.
        commonRequest(prtpIndex, PRTP_CMD_COMMON_REQ, buffer, len, PPS_PRTP_SET_DP_REQ, new CameraPlayerListener() {
            @Override
            public void PPFailureError(String msg) {
                MiscUtils.logError("commonRequest-PPFailureError: ", msg, TAG);
                cb.PPFailureError(msg);
            }

            @Override
            public void PPSuccessHandler(String msg) {
                cb.PPSuccessHandler(msg);
            }
        });
    }

    /**
     * Same as the string form but the value is stored as an int.
     */
    public void setDeviceParam(String key, int value, CameraPlayerListener cb) {
        if (!isConnected()) {
            cb.PPFailureError("Please connect to a device");
            return;
        }

        CommandParams params = new CommandParams();
        params.put(value, key);
        byte[] buffer = params.toJson().getBytes(StandardCharsets.UTF_8);
        final int len = buffer.length;
        commonRequest(prtpIndex, PRTP_CMD_COMMON_REQ, buffer, len, PPS_PRTP_SET_DP_REQ, new CameraPlayerListener() {
            @Override
            public void PPFailureError(String msg) {
                MiscUtils.logError("commonRequest-PPFailureError: ", msg, TAG);
                cb.PPFailureError(msg);
            }

            @Override
            public void PPSuccessHandler(String msg) {
                cb.PPSuccessHandler(msg);
            }
        });
    }

    /**
     * Sends data exactly as given, without wrapping it in JSON.
     */
    public void setDeviceParam(String data, CameraPlayerListener cb) {
        if (!isConnected()) {
            cb.PPFailureError("Please connect to a device");
            return;
        }

        byte[] buffer = data.getBytes(StandardCharsets.UTF_8);
        final int len = buffer.length;

        commonRequest(prtpIndex, PRTP_CMD_COMMON_REQ, buffer, len, PPS_PRTP_SET_DP_REQ, new CameraPlayerListener() {
            @Override
            public void PPFailureError(String msg) {
                MiscUtils.logError("commonRequest-PPFailureError: ", msg, TAG);
                cb.PPFailureError(msg);
            }

            @Override
            public void PPSuccessHandler(String msg) {
                cb.PPSuccessHandler(msg);
            }
        });
    }


    /**
     * 获取设备 参数
     */
    public void getDeviceParam(List<Integer> dps, CameraPlayerListener callBack) {
        if (!isConnected()) {
            callBack.PPFailureError("Please connect to a device");
            return;
        }

        // An empty list is rejected before any native call; the ids are sent as the list's text
        // form.
        if (dps.size() == 0) {
            callBack.PPFailureError("Please enter at least one dp");
            return;
        }
        LogUtil array = new LogUtil();
        array.addAll(dps);

        byte[] buffer = array.toText().getBytes(StandardCharsets.UTF_8);
        final int len = buffer.length;

        commonRequest(prtpIndex, PRTP_CMD_COMMON_REQ, buffer, len, PPS_PRTP_GET_DP_REQ, new CameraPlayerListener() {
            @Override
            public void PPFailureError(String msg) {
                callBack.PPFailureError(msg);
                MiscUtils.logError("commonRequest-PPFailureError: ", msg, TAG);
            }

            @Override
            public void PPSuccessHandler(String msg) {
                callBack.PPSuccessHandler(msg);
            }
        });
    }

    public void getDeviceCapability(CameraPlayerListener cb) {
        if (!isConnected()) {
            cb.PPFailureError("Please connect to a device");
            return;
        }

        // Capabilities are requested with an empty JSON object as the body.
        byte[] buffer = "{}".getBytes(StandardCharsets.UTF_8);
        final int len = buffer.length;

        commonRequest(prtpIndex, PRTP_CMD_COMMON_REQ, buffer, len, PPS_PRTP_GET_CAPS_REQ, new CameraPlayerListener() {
            @Override
            public void PPFailureError(String msg) {
                cb.PPFailureError(msg);
            }

            @Override
            public void PPSuccessHandler(String msg) {
                cb.PPSuccessHandler(msg);
            }
        });
    }

    /**
     * Discovery does not need a connection, so there is no isConnected check.
     */
    public void scan(int timeout, CameraPlayerListener cb) {
        discovery(timeout, new CameraPlayerListener() {

            @Override
            public void PPFailureError(String msg) {
                MiscUtils.logError("PPFailureError: \u2014\u2014", msg, TAG);
                cb.PPFailureError(msg);
            }

            @Override
            public void PPSuccessHandler(String msg) {
                cb.PPSuccessHandler(msg);
            }
        });
    }

    public void stopScan(int type, CameraPlayerListener cb) {
        stopDiscovery(type, new CameraPlayerListener() {
            @Override
            public void PPFailureError(String msg) {
                MiscUtils.logError("PPFailureError: \u2014\u2014", msg, TAG);
                cb.PPFailureError(msg);
            }

            @Override
            public void PPSuccessHandler(String msg) {
                cb.PPSuccessHandler(msg);
            }
        });
    }

    /**
     * Values outside 0..1 are ignored, which keeps playMode a valid index into the per-mode
     * arrays.
     */
    public void setPlayMode(int videomode) {
        if (videomode >= MODE_NUM || videomode < 0) {
            return;
        }
        playMode = videomode;
    }

    /**
     * Does nothing when not connected and ignores the native result.
     */
    public void setEnableVQEVoice(int status) {
        if (!isConnected()) {
            return;
        }
        setEnableVQEVoice(prtpIndex, status);
    }

    // 绑定解绑
    public void bindDevice(String usrName, String devToken, CameraPlayerListener cb){
        bindUnbindDevice(usrName,devToken,true,cb);
    }

    public void unbindDevice(String usrName, String devToken, CameraPlayerListener cb){
        bindUnbindDevice(usrName,devToken,false,cb);
    }

    /**
     * Sends user name, token and bind_status 1 for bind or 0 for unbind; the reply comes on the
     * main thread.
     */
    public void bindUnbindDevice(String usrName, String devToken, boolean isBind, CameraPlayerListener cb) {
        CommandParams params = new CommandParams();
        params.put(usrName, "usr_name");
        params.put(isBind?1:0, "bind_status");
        params.put(devToken, "device_token");
        commonFunction(params.toJson(),PPS_PRTP_BIND_REQ,cb);
    }
    /**
     * Sends the user name under key "u" with "b" set to 1.
     */
    public void getDeviceBindState(String usrName, CameraPlayerListener cb) {
        CommandParams params = new CommandParams();
        params.put(usrName, "u");
        params.put(1, "b");
        commonFunction(params.toJson(),PPS_PRTP_BIND_STATUS_REQ,cb);
    }

    // 升级
    public void registerUpgradeListener(FirmwareUpgradeListener listener) {
        this.firmwareUpgradeListener = listener;
    }

    public void unregisterUpgradeListener() {
        this.firmwareUpgradeListener = null;
    }

    /**
     * There is no connection check; a send failure becomes state -1, which calls onFail on the
     * main thread if a listener is registered. Progress and completion arrive later through
     * commonCallback's upgrade branch, not through this listener's success.
     */
    public void startUpgrade(String curVer, String destVer) {
        startUpdateFirmware(prtpIndex, destVer, curVer, new CameraPlayerListener() {
            @Override
            public void PPFailureError(String msg) {
                callbackUpgrade(-1, -1);
            }

            @Override
            public void PPSuccessHandler(String msg) {

            }
        });
    }


    public void stopUpgrade(CameraPlayerListener cPPLiveThread) {
        stopUpdateFirmware(prtpIndex, cPPLiveThread);
    }

    /**
     * True from a state-0 report until a failure or a final report; onSuccess is only sent while
     * it is true.
     */
    private boolean isUpdating = false;

    /**
     * Per-download state keyed by path: index is the last accepted sequence (-1 before any),
     * isContinue drops to false on a gap, and a null handle means callbacks run on the main
     * thread.
     */
    public static class DownloadSource {
        Handler handle;
        int index = -1;
        String path;
        boolean isContinue = true;
        PrtpDownloadCallback callback;
    }

    public void downloadSource(int channel, String path, PrtpDownloadCallback callback) {
        downloadSource(null, channel, path, callback);
    }

    //dowload big
    public void downloadSource(Handler handle, int channel, String path, PrtpDownloadCallback listener) {
        String source = toDownloadKey(channel, path);
        DownloadSource downloadSource = thumbnailDownloadMap.get(source);
        if (downloadSource != null) { //直接报错了
            listener.onFail(-1, "download start already!");
            return;
        }

        Log.e(TAG, "downloadBig: " + path);
        CommandParams params = new CommandParams();
        params.put(channel, "channel");
        params.put(path, "record_name");
        commonFunction(params.toJson(), PPS_PRTP_DOWNLOAD_THUMBNAIL, new CameraPlayerListener() {
            @Override
            public void PPFailureError(String msg) {
                listener.onFail(-1, "download cmd send error!");
            }

            @Override
            public void PPSuccessHandler(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    AlarmPage.parse(msg);
                    DownloadSource downloadSource = new DownloadSource();
                    downloadSource.handle = handle;
                    downloadSource.path=path;
                    listener.onStart();
                    downloadSource.callback = listener;
                    thumbnailDownloadMap.putIfAbsent(source, downloadSource);
                } else {
                    listener.onFail(-1, "response download error!");
                }
            }
        });
    }

    /**
     * Removing the entry makes later chunks for this path be discarded silently; the callback gets
     * neither onFail nor onSuccess.
     */
    public void stopDownloadSource(int channel, String path) {
        String source = toDownloadKey(channel, path);
        thumbnailDownloadMap.remove(source);
    }

    /**
     * 同步获取缩略图, 超时或失败返回 null
     */
    public byte[] getThumbnailDataSync(int channel, String source, int idex, int time) {
        String s = toRequestKey(channel, source, idex, time);
        this.thumbnailRequestCacheMap.put(s, EMPTY_BYTE_ARRAY);
        downloadThumbnail(channel, idex, new CameraPlayerListener() {
            @Override
            public void PPFailureError(String msg) {
            }

            @Override
            public void PPSuccessHandler(String msg) {
            }
        });
        try {
            byte[] bytes = null;
            try {
                thumbnailReentrantLock.lock();
                long now = System.currentTimeMillis();
                long end = now + DOWNLOAD_THUMBNAIL_TIMEOUT;
                bytes = this.thumbnailRequestCacheMap.get(s);
                // The wait is limited by the remaining time, so spurious wake-ups or signals for
                // other keys only shorten the next await.
                while (now < end && bytes == EMPTY_BYTE_ARRAY) {
                    try {
                        thumbnailCondition.await(end - now, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        // The interrupt flag is restored and the wait ends, so an interrupted call
                        // returns null unless data already arrived.
                        Thread.currentThread().interrupt();
                        break;
                    }
                    // The loop's identity check on the shared EMPTY_BYTE_ARRAY instance, not its
                    // length, tells "still waiting" apart from a real reply; a real zero-length
                    // reply is a different array object and ends the wait.
                    bytes = this.thumbnailRequestCacheMap.get(s);
                    now = System.currentTimeMillis();
                }
                if (bytes == EMPTY_BYTE_ARRAY) {
                    // 超时仍未收到数据
                    bytes = null;
                }
            } finally {
                thumbnailReentrantLock.unlock();
            }
            return bytes;
        } finally {
            this.thumbnailRequestCacheMap.remove(s);
        }
    }

    /**
     * Builds the thumbnail key from the file name alone: take the text after the last '/' and
     * before the last '.', drop every "_l", split on '_'. With 7 or more parts the seventh is
     * zero-padded to four digits and only the first seven are joined; with exactly 6 parts "_9999"
     * is added. Example: "/x/01_02_03_04_05_06_7.jpg" gives "01_02_03_04_05_06_0007". Channel,
     * index and time do not affect it.
     */
    private String toRequestKey(int channel, String source, int idex, int time) {
        // A name with no '.' after its last '/' makes this substring throw outside the try below,
        // so the exception reaches the caller.
        String oldContent = source.substring(source.lastIndexOf('/') + 1, source.lastIndexOf('.'));
        oldContent = oldContent.replace("_l", "");
        try {
            String[] split = oldContent.split("_");
            if (split.length >= 7) {
                // If the seventh part still holds a dot, only the text before the first dot is
                // kept for padding.
                String[] split1 = split[6].split("\\.");
                if (split1.length >= 2) {
                    split[6] = split1[0];
                }
                split[6] = String.format(Locale.ENGLISH, "%04d", Integer.parseInt(split[6]));
                oldContent = split[0] + "_" + split[1] + "_" + split[2] + "_" + split[3] + "_" + split[4] + "_" + split[5] + "_" + split[6];
            } else if (split.length == 6) {
                oldContent = split[0] + "_" + split[1] + "_" + split[2] + "_" + split[3] + "_" + split[4] + "_" + split[5] + "_" + String.format(Locale.ENGLISH, "%04d", 9999);
            }
        } catch (Exception e) {
            // A non-numeric seventh part leaves the key as the name with "_l" removed, unpadded
            // and unsplit.
            e.printStackTrace();
        }
        MiscUtils.logError("toRequestKey: ", oldContent, TAG);
        return oldContent;
    }

    /**
     * The channel is not part of the key, so commonCallback's channel 0 and a caller's real
     * channel give the same key for the same path.
     */
    private String toDownloadKey(int channel, String source) {
        MiscUtils.logError("toDownloadKey: ", source, TAG);
        return source;
    }

    /**
     * 30 * 1000 = 30,000 ms, the longest getThumbnailDataSync waits for one thumbnail.
     */
    private static final int DOWNLOAD_THUMBNAIL_TIMEOUT = 30 * 1000;

    /**
     * Sentinel marking "request sent, no data yet"; waiters compare by identity, so no other
     * array, even a zero-length one, counts as waiting.
     */
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    /**
     * Thumbnail key to sentinel or received bytes; entries live only for the duration of one
     * getThumbnailDataSync call.
     */
    private final MySynchronizedHashMap<String, byte[]> thumbnailRequestCacheMap = new MySynchronizedHashMap<>();

    /**
     * Used only to sleep and wake thumbnail waiters; the maps are not guarded by this lock.
     */
    private final ReentrantLock thumbnailReentrantLock = new ReentrantLock();
    private final Condition thumbnailCondition = thumbnailReentrantLock.newCondition();
    /**
     * Path to active DownloadSource, added by downloadSource, removed on gap, on the final chunk,
     * by stopDownloadSource and by clean.
     */
    private final MySynchronizedHashMap<String, DownloadSource> thumbnailDownloadMap = new MySynchronizedHashMap<>();
}
