/*
 * Wraps a native media player: callers pick surfaces and a decoding setup, open a stream through
 * one of the start methods, and control playback, recording and rendering through native calls. A
 * common player drives one surface with one PPSMediaCodec; a custom player drives an array of
 * surfaces through startMrPlayer, one codec per surface. Native events arrive in nativeCallback,
 * which posts onto the Handler built by init, so init must run before playback begins; they then
 * pass through callback, which may auto-play the next item or restart in soft decoding on error
 * -3. The start methods store startType, uri and start values so that such a restart can replay
 * the same request, and destroy tears down recording, decoders and native state.
 */
package com.fenrofen.ffplayer;

import app.text2.MiscUtils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.IntDef;
import androidx.annotation.Keep;

import com.fenrofen.ffplayer.callback.PPSPlayCallback;
import com.dormelin.ppsplayer.AudioTrackPlayer;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.ppsplayer.PPSMediaCodec;
import com.dormelin.ppsplayer.fenrofenLog;
import com.dormelin.soloader.MrSoLoader;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import params.AlarmPage;
import params.CommandParams;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class ffplayer {
    private static final String TAG = ffplayer.class.getSimpleName();

    // 播放器类型--普通版播放器
    public static final int FFPLAY_TYPE_COMMON = 0;
    // 播放器类型--定制版(多路)播放器
    public static final int FFPLAY_TYPE_CUSTOM = 1;


    /**
     * 是否允许播放下一条;
     * true-->如果播放失败,播放列表中的下一条(暂不处理其他连播情况-比如播放完成等-有需求请自行监听回调处理)
     * false-->失败后不自动播放下一条(采用外部手动调用切换的流程)
     */
    private boolean enablePlayNextOnError = false;

    /**
     * log() prints only while this is true; as false, every log call in the class does nothing,
     * including the over-limit warning in internalSetPlayExtraParams.
     */
    private static final boolean DEBUG = false;
    private static final int DECODE_MODE = 2;
    /**
     * Set by config, VideoOpen or configSurface; custom players use every element, common players
     * only index 0. destroy sets it to null.
     */
    private PPSGLSurfaceView[] surface;
    private String uri;
    private String fenrofenCloudStartTime;
    /**
     * 0 for start, 1 for start1, 2 for start2, 3 for start3; handleHardDecError uses it to replay
     * the same entry point.
     */
    private int startType = 0;//start启动播放器类型 配合 VideoOpen使用
    /**
     * Created only by init; nativeCallback posts through it without a null check, so init must be
     * called before native events arrive.
     */
    private Handler handler;
    /**
     * True only while StopVideo runs, which makes isPlaying report false during teardown.
     */
    private boolean isStopping;
    /**
     * Speed and mute are remembered so that every open path can reapply them through SetSpeed and
     * _audioMute before playback starts.
     */
    private double mSpeed = 1.0;
    private boolean mAudioMute = false;
    /**
     * Keys from configKey and changeDecKeyAndReplay; start2 passes all of them, start3 accepts at
     * most one.
     */
    private Set<String> decKey = new HashSet<>();
    /**
     * Allocated lazily by the first open (one per surface for custom players, one for common
     * players) and set back to null by StopVideo, so the next open allocates fresh codecs.
     */
    private PPSMediaCodec[] ppsMediaCodecPlay;
    /**
     * Set from play results in callback and cleared by the end-of-playback event; read by
     * isPlaying.
     */
    private boolean isOnPlay;

    /**
     * 相对起始播放位置,从0开始
     */
    private long startPosition;

    /**
     * 播放器回调接口
     */
    private PPSPlayCallback ppsPlayCallback;

    /**
     * 连播控制使用
     */
    private boolean isOnPlayNext =  false;

    /**
     * 是否destroy
     */
    private boolean isDestroyed = false;

    /**
     * 额外参数
     */
    private SparseArray<Object> extra = new SparseArray<>();

    /**
     * 额外参数数组最大长度
     */
    public static final int MAX_EXTRA_PARAMS_NUM = 16;

    static {
        // 使用 MrSoLoader 加载 so
        MrSoLoader.load("mrplayer");
    }

    /**
     * These fields configure the single AudioTrackPlayer built in createAudioTrackPlayer: music
     * stream, 8000 Hz, mono, 16-bit PCM, full volume.
     */
    private int mStreamType = AudioManager.STREAM_MUSIC;
    private int sampleRateInHz = 8000;
    private int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
    private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private float audioTrackVolume = 1;
    private AudioTrackPlayer audioTrackPlayer;
    /**
     * Fixed at construction; selects the multi-surface path or the single-surface path in
     * checkSurface, VideoOpen2 and VideoOpen3.
     */
    private final int playerType;
    /**
     * Starts true; handleHardDecError sets it false on error -3 and nothing in this class sets it
     * true again, so every later start on this instance passes decode mode 0.
     */
    private boolean enableHardDecode = true;

    public ffplayer() {
        this(FFPLAY_TYPE_COMMON);
    }

    /**
     * 构造方法
     * @param type 播放器类型 是否定制版
     */
    public ffplayer(int type) {
        // initNative receives the same type, so Java and native code agree on common versus
        // custom.
        playerType = type;
        //native初始化
        initNative(type);
    }

    /**
     * native世界的初始化
     */
    private native void initNative(int type);

    /**
     * 手动切换是否硬解(当前不生效)
     * @param enable true 硬解 false 软解
     */
    public void enableHardDecode(boolean enable) {
    }

    /**
     * 当前播放位置(毫秒)
     * @return
     */
    private native long _getPosition();

    /**
     * 获取播放总时长
     * @return
     */
    public long getDuration() {
        return _getDuration();
    }

    private native long _getDuration();

    /**
     * Open plays from the beginning; Open1 adds a start position and is chosen by VideoOpen
     * whenever startPosition is nonzero.
     */
    private native int Open(String url, Object surface, int decode);
    // 同Open, 支持指定起始播放位置
    private native int Open1(String url, Object surface, int decode, long startTime);
    /**
     * 支持连播和指定起始时间播放
     * @param url 播放视频url地址
     * @param surface GLsurface
     * @param decodeMode 播放模式-硬解还是软解
     * @param want_fenrofen_time 想要播放的起始时间值
     * @param videoUUID 解码key
     * @return
     */
    private native int Open2(String url, Object surface, int decodeMode, String want_fenrofen_time, String[] videoUUID);

    /**
     * Takes a start position and one decoding key, which VideoOpen3 passes as null when no key is
     * configured.
     */
    private native int Open3(String url, Object surface, int decode, long startTime, String key);
    private native void Pause();
    private native void Resume();
    private native void SnapShot(String filename);
    private native int SetSpeed(double speed);
    private native void Seek(long mesc);
    private native void Play();
    private native void Close();


    private native int _audioMute(boolean mute);

    /**
     * 底层播放停止
     */
    private void StopVideo() {
        // isStopping stays true for the whole teardown so isPlaying reports false while the native
        // player is being closed.
        isStopping = true;
        final long start = System.currentTimeMillis();
        log("StopVideo: start-------.");
        // The native player is closed before the codecs it feeds are stopped and destroyed.
        Close();

        if (ppsMediaCodecPlay != null) {
            for (PPSMediaCodec ppsMediaCodec : ppsMediaCodecPlay) {
                ppsMediaCodec.stopstream2();
                ppsMediaCodec.destroy();
            }
            // Cleared so the next open allocates new PPSMediaCodec instances instead of reusing
            // destroyed ones.
            ppsMediaCodecPlay = null;

        }
        isStopping = false;
        final long take = System.currentTimeMillis() - start;
        log("StopVideo: end--------. take-ms=" + take);
    }

    /**
     *
     * @param url               播放地址
     * @param want_fenrofen_time   起始播放时间
     * @param surface           绘制界面
     * @param decodeMode        硬解软解类型
     * @param videoUUID         解码key集合
     * @return
     */
    private int VideoOpen2(String url, String want_fenrofen_time,
                           PPSGLSurfaceView[] surface, int decodeMode, Set<String> videoUUID) {

        // Custom players hand all surfaces to startMrPlayer with every key from videoUUID; the
        // numeric start offset is fixed at 0 and the cloud start time travels as a string.
        if (playerType == FFPLAY_TYPE_CUSTOM) {

            if (ppsMediaCodecPlay == null) {
                // Sized from the surface array of the first open; configSurface refuses arrays of
                // another length so codec i keeps matching surface i.
                ppsMediaCodecPlay = new PPSMediaCodec[surface.length];
                // 建议放在初始化部分
                for (int i = 0; i < ppsMediaCodecPlay.length; i++) {
                    ppsMediaCodecPlay[i] = new PPSMediaCodec();
                }
            }
            // 设置解码方式
            if (decodeMode == 0) {
                for (PPSGLSurfaceView ppsglSurfaceView : surface) {
                    // Decode mode 0 sets decode_mode to 1 on every renderer before playback.
                    ppsglSurfaceView.renderer.decode_mode = 1;
                }
            }
            //设置native回调
            nativeSetCallback(this);
            // Reapplies the last values given to setSpeed and audioMute so a new open keeps them.
            SetSpeed(mSpeed);
            //设置播放时静音
            _audioMute(mAudioMute);

            //设置解码key
            String[] elements = new String[videoUUID.size()];

            //设置
            int[] SWITCH_CHANNEL = new int[surface.length];
            // 设置默认的channel标签
            for (int i = 0; i < SWITCH_CHANNEL.length; i++) {
                // Each native channel is tagged with its surface's stream tag, in surface order.
                SWITCH_CHANNEL[i] = surface[i].getStreamTag();
            }
            //start play base on sdk
            String[] strings = videoUUID.toArray(elements);
            // The uri field is passed here, not the url parameter. Starting at 0 is expected for
            // this path, and fenrofenCloudStartTime gives the start time.
            int err = startMrPlayer(true, surface.length, SWITCH_CHANNEL, surface, ppsMediaCodecPlay, uri, 0, fenrofenCloudStartTime, strings);
            return err;
        } else {
            if (ppsMediaCodecPlay == null) {
                int len = 1;
                ppsMediaCodecPlay = new PPSMediaCodec[len];
                // 建议放在初始化部分
                for (int i = 0; i < ppsMediaCodecPlay.length; i++) {
                    ppsMediaCodecPlay[i] = new PPSMediaCodec();
                }
            }
            // Common players use a single codec bound to the first surface, whose buffer is handed
            // to native code through setHwPlayer.
            final PPSMediaCodec ppsMediaCodec = ppsMediaCodecPlay[0];
            //建议放在初始化部分
            ppsMediaCodec.setGLsurfaceView(surface[0]);

            setHwPlayer(ppsMediaCodec, ppsMediaCodec.buffer);
            // 设置解码方式
            if (decodeMode == 0) {
                surface[0].renderer.decode_mode = 1;
            }
            nativeSetCallback(this);
            SetSpeed(mSpeed);
            //设置播放时静音
            _audioMute(mAudioMute);

            //start play base on sdk
            int err;
            // Builds a sibling path in the url's directory, e.g. "/a/b/v.mp4" gives "/a/b/1.txt";
            // a url without '/' gives just "1.txt", because lastIndexOf returns -1 and the prefix
            // is empty.
            String path2 = url.substring(0, url.lastIndexOf('/') + 1) + "1.txt";
            // When OooO00o_2.OooOo returns true for that path, the path is opened instead of url.
            if (OooO00o_2.OooOo(path2)) {
                err = Open2(path2, surface, decodeMode, want_fenrofen_time, videoUUID.toArray(new String[videoUUID.size()]));
            } else {
                err = Open2(url, surface, decodeMode, want_fenrofen_time, videoUUID.toArray(new String[videoUUID.size()]));
            }
            // Play is called only after Open2 returns 0; a nonzero code goes back to start2, which
            // reports it.
            if (err == 0) {
                Play();
            }

            return err;
        }
    }

    /**
     * @param url
     * @param surface
     * @param decodeMode
     * @param key 解码key, 可为null
     * @return
     */
    private int VideoOpen3(String url, PPSGLSurfaceView[] surface, int decodeMode, String key) {

        // Unlike VideoOpen2, the custom path passes startPosition narrowed to int and at most one
        // key, sending an empty array when key is null.
        if (playerType == FFPLAY_TYPE_CUSTOM) {

            if (ppsMediaCodecPlay == null) {
                ppsMediaCodecPlay = new PPSMediaCodec[surface.length];
                // 建议放在初始化部分
                for (int i = 0; i < ppsMediaCodecPlay.length; i++) {
                    ppsMediaCodecPlay[i] = new PPSMediaCodec();
                }
            }
            // 设置解码方式
            if (decodeMode == 0) {
                for (PPSGLSurfaceView ppsglSurfaceView : surface) {
                    ppsglSurfaceView.renderer.decode_mode = 1;
                }
            }
            //设置native回调
            nativeSetCallback(this);
            SetSpeed(mSpeed);
            //设置播放时静音
            _audioMute(mAudioMute);

            //设置
            int[] SWITCH_CHANNEL = new int[surface.length];
            // 设置默认的channel标签
            for (int i = 0; i < SWITCH_CHANNEL.length; i++) {
                SWITCH_CHANNEL[i] = surface[i].getStreamTag();
            }
            //start play base on sdk
            int err = startMrPlayer(false, surface.length, SWITCH_CHANNEL, surface, ppsMediaCodecPlay, uri, (int) startPosition,
                    fenrofenCloudStartTime, key == null ? new String[0] : new String[]{key});
            return err;
        } else {
            if (ppsMediaCodecPlay == null) {
                int len = 1;
                ppsMediaCodecPlay = new PPSMediaCodec[len];
                // 建议放在初始化部分
                for (int i = 0; i < ppsMediaCodecPlay.length; i++) {
                    ppsMediaCodecPlay[i] = new PPSMediaCodec();
                }
            }
            final PPSMediaCodec ppsMediaCodec = ppsMediaCodecPlay[0];
            //建议放在初始化部分
            ppsMediaCodec.setGLsurfaceView(surface[0]);

            setHwPlayer(ppsMediaCodec, ppsMediaCodec.buffer);
            // 设置解码方式
            if (decodeMode == 0) {
                surface[0].renderer.decode_mode = 1;
            }
            nativeSetCallback(this);
            SetSpeed(mSpeed);
            //设置播放时静音
            _audioMute(mAudioMute);

            //start play base on sdk
            int err;
            // Path resolution for the common player: start from url, swap in the sibling 1.txt
            // when OooO00o_2.OooOo accepts it, then look for 2.txt in the resulting directory.
            String tempPath = url; // 临时存储基于 url 构建的路径
            int index = tempPath.lastIndexOf('/'); // 在 tempPath 上执行查找操作

            String basePath = tempPath.substring(0, index + 1); // 提取基础路径
            String fc1Path = basePath + "1.txt"; // 构建 "fc1Path" 路径

            // 检查 fc1Path 是否存在
            if (OooO00o_2.OooOo(fc1Path)) {
                MiscUtils.logError("test------- VideoOpen3: ", fc1Path, TAG);
                tempPath = fc1Path; // 如果存在，就使用 fc1Path
            }

            // 接下来处理基于 tempPath 构建的 fc2Path（无论 fc1Path 是否存在）
            String fc2Path = tempPath.substring(0, tempPath.lastIndexOf('/') + 1) + "2.txt"; // 构建 fc2Path 路径

            // 检查 fc2Path 是否存在
            if (OooO00o_2.OooOo(fc2Path)) {
                // 使用 try-with-resources 自动关闭资源
                try (BufferedReader reader = new BufferedReader(new FileReader(fc2Path))) {
                    // 读取 fc2 文件的第一行
                    fc2Path = reader.readLine(); // 重用 fc2Path 变量来存储读取的第一行
                    Log.e(TAG, "test------- VideoOpen3: " + fc2Path); // 记录读取的内容
                } catch (IOException e) {
                    // 忽略读取异常
                }
                // 使用读取到的内容作为播放地址(读取失败时为 fc2Path 路径, 空文件时不替换)
                if (fc2Path != null) {
                    // Because 1.txt sits in the same directory as url, 2.txt is looked up in that
                    // directory either way; e.g. for "/a/b/v.mp4" it is "/a/b/2.txt", and a first
                    // line "s" makes Open3 open "s".
                    tempPath = fc2Path;
                }
            }

            // Open3 gets the resolved path, the stored startPosition and the single key; Play
            // follows only on a 0 result.
            err = Open3(tempPath, surface, decodeMode, startPosition, key);
            if (err == 0) {
                Play();
            }
            return err;
        }
    }

    //play callback type
    @IntDef({CALLBACK_TYPE_PLAY, CALLBACK_TYPE_END, CALLBACK_TYPE_RECORD_VIDEO_END})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayCallbackType {
    }

    /**
     * These three values go to PPSPlayCallback.onPlayCallback: play result, end of playback, and
     * end of a recording.
     */
    public static final int CALLBACK_TYPE_PLAY = 0;

    public static final int CALLBACK_TYPE_END = 1;

    public static final int CALLBACK_TYPE_RECORD_VIDEO_END = 2;

    /**
     * Used only by startMrPlayer; its arrays are parallel, one slot per attached player.
     */
    private native int ppsPlayFileStartMulti(boolean p1Type, int players, int[] channelTag, Object[] surface,
                                             Object[] mediaCodecs, ByteBuffer[] buffer,
                                             Object[] ppsPlayer, ByteBuffer[] audioBuffer, String path,
                                             int DECODE_MODE, String startTime, String[] fenrofenCloudPath);

    private native String nativeGetStreamInfo();

    /**
     * Called first by every start method; custom players only require the array itself, common
     * players also require element 0.
     */
    private void checkSurface() {
        if (playerType == FFPLAY_TYPE_CUSTOM) {
            if (surface == null) {
                throw new IllegalStateException("surface null! must invoke [config(surfaceMulti)] before [start()].");
            }
        } else {
            if (surface == null || surface[0] == null) {
                throw new IllegalStateException("surface null! must invoke [config(surface)] before [start()].");
            }
        }
    }

    /**
     * 日志
     *
     * @param s
     */
    private void log(String s) {
        if (DEBUG)
            Log.i("ppshello", TAG + ": " + s);
    }

    /**
     * Decides whether configMediacodec and createMediacodec enable the codecs they set up.
     */
    private boolean getMediacodecstatus() {
        return enableHardDecode;
    }

    public void config(PPSGLSurfaceView[] surface) {
        log("config: ");
        String trace = null;
        // Codecs exist only between an open and StopVideo, so this warns with the current stack
        // trace when surfaces are swapped during playback; the new array is stored anyway.
        if (ppsMediaCodecPlay != null) {
            try {
                trace = Arrays.toString(new Exception().getStackTrace());
            } catch (Exception ignored) {
            }
            fenrofenLog.getInstance().w(TAG, "playing. should not call this! " + trace);
        }
        this.surface = surface;
    }

    private void internalSetPlayExtraParams() {

        // Extra params are flattened into {key, value, ...}. Keys that FFPlayerExtraParamKey does
        // not know are skipped. A key whose value is null is skipped as well, so the pairs stay
        // aligned.
        int size = extra.size();
        // Stays null when no supported pair exists, which leaves arg null for the native call.
        ArrayList<String> list = null;
        // 循环处理
        for (int i = 0; i < size; i++) {
            int key = extra.keyAt(i);
            Object value = extra.valueAt(i);
            FFPlayerExtraParamKey type = EXTRA_PARAMS_SUPPORT.get(key);
            //未在列表中
            if (type == null) {
                continue;
            }

            if (list == null) {
                list = new ArrayList<>();
            }

            String cmdKey = type.getCmdKey();
            if (value != null) {
                list.add(cmdKey);
                String cmdValue;
                if (value instanceof String) {
                    cmdValue = value.toString();
                } else {
                    cmdValue = value.toString();
                    log("internalSetPlayExtraParams [value] not String. use Object#toString()!");
                }
                list.add(cmdValue);
            }
        }

        String[] arg = null;
        if (list != null && !list.isEmpty()) {
            arg = new String[list.size()];
            list.toArray(arg);
            //参数数组长度
            final int realSize = arg.length;
            // The length check only logs through log() and does not trim arg; 16 strings
            // correspond to 8 key/value pairs.
            if (realSize > MAX_EXTRA_PARAMS_NUM) {
                log("setExtraParams: real len > " + MAX_EXTRA_PARAMS_NUM);
            }
        }

        //丢出去
        nativeSetPlayExtraParams(arg);

    }

    /**
     * Every play event funnels here: handlePlayNextOnError may consume it first, then isOnPlay
     * follows play results, and last the listener is notified, filtered once destroyed.
     */
    private void callback(@PlayCallbackType int type, int errorCode) {
        boolean success = handlePlayNextOnError(type, errorCode);
        if (success) {
            return;
        }

        if (type == CALLBACK_TYPE_PLAY) {
            // A play result of 0 marks playing; any other play result clears it.
            isOnPlay = errorCode == 0;
        }

        if (ppsPlayCallback != null) {
            if (isDestroyed) {
                // destroy后的回调消息, 只有一种类型需要回调
                if (type == CALLBACK_TYPE_RECORD_VIDEO_END) {
                    ppsPlayCallback.onPlayCallback(type, errorCode);
                }
            } else{
                ppsPlayCallback.onPlayCallback(type, errorCode);
            }
        }
    }

    /**
     * 错误发生时播放下一首逻辑处理
     * e.g.
     * 当前回调为播放回调, 且错误码为 -1, 且允许自动播放下一条
     * @param type 回调类型
     * @param errorCode 回调错误码
     * @return true-处理完成;false-默认流程处理
     */
    private boolean handlePlayNextOnError(@PlayCallbackType int type, int errorCode) {

        final boolean handled;
        // Consumes only play failures with code -1 while auto-next is enabled; _nativePlayNext is
        // called again for as long as it keeps returning -1.
        if (type == CALLBACK_TYPE_PLAY && errorCode == -1 && enablePlayNextOnError) {
            //播放回调且错误码为-1时,即播放失败, 自动播放下一条
            int error;
            do {
                error = _nativePlayNext(null);
                if (error == -1) {
                    log("handlePlayNextOnError: play next");
                }
            } while (error == -1);

            // Outcome trace: 0 finishes quietly, -4 reports CALLBACK_TYPE_END, and any other code
            // is re-sent as a play result, which cannot loop back here because it is not -1.
            if (error == 0) {
                // play next ok
            } else if (error == -4) {
                log("handlePlayNextOnError: no next... play end!");
                callback(CALLBACK_TYPE_END, 0);
            } else {
                // other errors
                callback(CALLBACK_TYPE_PLAY, error);
            }
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Returns true only when handleHardDecError has taken over the error.
     */
    private boolean internalHandle(int errorCode) {
        boolean handle = false;

        if (handleHardDecError(errorCode)) {
            handle = true;
        }

        if (handle) return true;
        return false;
    }

    /**
     * 处理实际获取到的错误码; 处理硬解失败错误; 这里选择切软解
     *
     * @param errorCode
     * @return true-已处理; false-未处理
     */
    private boolean handleHardDecError(int errorCode) {
        boolean handled = false;
        // After destroy no restart is attempted, so the error is left to callback.
        if (isDestroyed) {
            return false;
        }

        // Error -3 stops playback, turns hardware decoding off and replays the last start call.
        // Example: start1(u, 5000) failing with -3 runs start1(u, 5000) again, so VideoOpen
        // receives decode 0 and sets decode_mode 1.
        if (errorCode == -3) {
            stop();
            // disable mediacodec
            enableHardDecode = false;
            switch (startType) {
                case 0:{
                    handled = true;
                    // start clears the cloud start time and resets startPosition to 0 before
                    // reopening.
                    start(uri);
                    break;
                }
                case 2:{
                    handled = true;
                    start2(uri, fenrofenCloudStartTime);
                    break;
                }
                case 1:{
                    handled = true;
                    start1(uri, startPosition);
                    break;
                }
                case 3: {
                    handled = true;
                    start3(uri, startPosition);
                    break;
                }
            }
        }

        if (handled) {
            log("auto change to soft video decode!");
        }
        return handled;
    }

    /**
     * Event codes: 1 carries a play result, 2 ends playback, 3 asks for the next node, 4 carries a
     * record-end code; other codes are ignored. The work is posted to handler, so callback and the
     * listener run on the looper given to init.
     */
    @Keep
    private void nativeCallback(final int type, final int value) {
        log("nativeCallback: "+type+"_"+value);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    int error = value;
                    // -3 错误时尝试切换为软解
                    final boolean concrete = internalHandle(error);
                    if (!concrete) {
                        callback(CALLBACK_TYPE_PLAY, error);
                    }
                } else if (type == 2) {
                    // isOnPlay is cleared before the END callback, so isPlaying is already false
                    // inside the listener.
                    isOnPlay = false;
                    callback(CALLBACK_TYPE_END, 0);
                } else if (type == 3){
                    nativePlayNextNode();
                } else if (type == 4){
                    callback(CALLBACK_TYPE_RECORD_VIDEO_END, value);
                }
            }
        });
    }

    /**
     * 媒体信息回调, 取出宽高通知外部
     * @param detail 媒体信息
     */
    @Keep
    private void nativeMediaInfoCallback(final String detail){
        log("nativeMediaInfoCallback: " + detail);
        // Runs on the calling thread, not through handler; a parse failure or a missing "w" or "h"
        // is caught and printed, and the listener is then not told.
        try{
            CommandParams c = AlarmPage.parse(detail);
            if(this.ppsPlayCallback != null){
                this.ppsPlayCallback.onVideoSizeChanged(c.getInt("w"), c.getInt("h"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Keep
    private void nativeExtCallback(final int major, final int minor, final String from) {

        try {
            // Example: major 5, minor 2, from "net" gives the code "[5][2][net]", placed in a JSON
            // event with a local timestamp in yyyyMMddHHmmss form; any exception is dropped.
            final String value = "[" + major + "][" + minor + "][" + from + "]";

            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            String date = format.format(new Date());

            String text = "{\"eventid\":\"070209\",\"time\":\"" + date + "\",\"data\":{\"code\":\"" + value + "\"}}";
            fenrofenLog.getInstance().insertBuriedLog(text);

        } catch (Exception e) {
            // ignore
        }

    }

    /**
     * 继续播放下个key
     */
    private void nativePlayNextNode(){
        // Marks play-next mode, so changeDecKeyAndReplay later resumes through playNext instead of
        // start2; start2 clears the flag.
        isOnPlayNext = true;
        playNext(null);
    }

    /**
     * 播放下一条
     *
     * @param withNext 解码key, 可为null
     * @return 0 成功, 其他为错误码
     */
    private int playNext(String withNext) {
        // A nonzero code is reported as a play result; with -1 and auto-next on, that report
        // itself enters the retry loop in handlePlayNextOnError.
        final int errorCode = _nativePlayNext(withNext);
        if (errorCode != 0) {
            callback(CALLBACK_TYPE_PLAY, errorCode);
        }
        return errorCode;
    }

    private native int _nativePlayNext(String withNext);

    /**
     * These two calls convert between cloud time strings and positions; only the position-to-time
     * direction is used here, by getPlayPositionWithStartTime.
     */
    private native long _getFenrofenCloudPositionByTime(String useTime);
    private native long _getFenrofenCloudTimeByPosition(long usePosition);
    /**
     * 设置native回调对象, 传null时清空
     *
     * @param callback
     * @return
     */
    private native int nativeSetCallback(ffplayer callback);

    private native int nativeStartMultiRecord(String json);

    /**
     * 开始录像, 写入通道0
     *
     * @param key1 录像文件绝对地址
     * @return true 成功
     */
    public boolean startRecord(String key1) {
        // Builds {"0": key1} so the recording goes to channel 0; putOpt skips a null path, leaving
        // "{}".
        JSONObject jsonObject = new JSONObject();
        int channel = 0;
        try {
            jsonObject.putOpt(String.valueOf(channel), key1);
        } catch (JSONException e) {

        }

        int startRecord = StartRecord(jsonObject.toString());
        return startRecord == 0;
    }

    /**
     * 开启多通道录制
     *
     * @param key 数组下标为通道值, 元素为绝对地址
     * @return
     */
    public boolean startMultiRecord(String[] key) {
        JSONObject jsonObject = new JSONObject();
        boolean flag = false;

        // Index i becomes the key "i", e.g. {"a", "b"} gives {"0":"a","1":"b"}; putOpt skips null
        // elements, leaving gaps in the channel keys.
        for (int i = 0; i < key.length; i++) {
            try {
                jsonObject.putOpt(String.valueOf(i), key[i]);
            } catch (JSONException ignored) {
            }
        }

        int err = nativeStartMultiRecord(jsonObject.toString());
        if (err == 0) {
            flag = true;
        }
        return flag;
    }

    /**
     * Native result 0 means success; destroy calls this and ignores the result.
     */
    public boolean stopRecord() {
        boolean flag = false;
        int stopRecord = StopRecord();
        if (stopRecord == 0) {
            flag = true;
        }
        return flag;

    }

    /**
     * 设置硬解码器及其缓冲区
     */
    private native void setHwPlayer(Object mediaCodec, ByteBuffer byteBuffer);

    /**
     * 通知native surface已重置
     *
     * @param rot 是否有解码器重新配置surface失败
     * @return
     */
    private native int nativeResetSurface(boolean rot);

    /**
     * 开始录像
     *
     * @param path json格式, key为通道值 value为绝对地址
     * @return
     */
    private native int StartRecord(String path);

    private native int StopRecord();

    /**
     * 停止播放流
     */
    public void stop() {
        log("stop: ");
        // A plain wrapper around StopVideo; handleHardDecError calls it before restarting.
        StopVideo();
    }

    public void pause() {
        log("pause: ");
        Pause();
    }

    /**
     * 暂停后 恢复播放
     */
    public void resume() {
        log("resume: ");
        Resume();
    }

    public void seek(long mSec) {
        Seek(mSec);
    }

    /**
     * Stored before the native call so every later open reapplies the same speed.
     */
    public int setSpeed(double speed) {
        mSpeed = speed;
        return SetSpeed(speed);
    }

    /**
     * Returns true whatever happens, since SnapShot returns nothing to check.
     */
    public boolean snapShotScreen(String imageName) {
        SnapShot(imageName);

        return true;
    }

    /**
     * Stored before the native call so every later open reapplies the same mute state.
     */
    public int audioMute(boolean audioMute) {
        mAudioMute = audioMute;
        return _audioMute(audioMute);
    }

    /**
     * 是否正在播放
     *
     * @return true正在播放 false未播放
     */
    public boolean isPlaying() {
        // Play result 0 sets isOnPlay, while end of playback and nonzero play results clear it;
        // StopVideo masks it while running.
        return isOnPlay && !isStopping;
    }

    /**
     * 单surface播放
     * @param surfaceFile 播放地址
     * @param surface 绘制界面
     * @param decode 解码模式
     * @return
     */
    public int VideoOpen(String surfaceFile, PPSGLSurfaceView surface, int decode) {
//        创建一个数组添加surface
        this.surface = new PPSGLSurfaceView[]{surface};
        // This path replaces surface with a one-element array and works with codec 0 only,
        // whatever the player type; codecs from an earlier open are reused if StopVideo has not
        // cleared them.
        if (ppsMediaCodecPlay == null) {
            int length = 1;
            ppsMediaCodecPlay = new PPSMediaCodec[length];
            // 建议放在初始化部分
            for (int i = 0; i < ppsMediaCodecPlay.length; i++) {
                ppsMediaCodecPlay[i] = new PPSMediaCodec();
            }
        }
        //建议放在初始化部分
        ppsMediaCodecPlay[0].setGLsurfaceView(this.surface[0]);

        setHwPlayer(ppsMediaCodecPlay[0], ppsMediaCodecPlay[0].buffer);
        // 设置解码方式
        if (decode == 0) {
            this.surface[0].renderer.decode_mode = 1;
        }
        nativeSetCallback(this);
        SetSpeed(mSpeed);
        //设置播放时静音
        _audioMute(mAudioMute);

        //start play base on sdk
        int err;

        // start always resets startPosition to 0 and so uses Open; start1 with a nonzero position,
        // e.g. 5000, uses Open1 with that offset.
        if (startPosition == 0){
            err = Open(surfaceFile, surface, decode);
        }else{
            err = Open1(surfaceFile, surface, decode, this.startPosition);
        }

        // Playback starts only when opening succeeds; a failed open is reported through the play
        // callback, as start2 and start3 do, and returned to the caller.
        if (err == 0) {
            Play();
        } else {
            callback(CALLBACK_TYPE_PLAY, err);
        }

        return err;
    }

    /**
     * 从头开始播放
     * @param uri 播放地址
     */
    public void start(String uri) {
        // Restarts from the beginning with the cloud time and position cleared; extra params are
        // not resent, and failures are reported inside VideoOpen.
        log("start: " + uri);
        checkSurface();

        startType = 0;
        this.uri = uri;
        this.fenrofenCloudStartTime = null;
        this.startPosition = 0;

        VideoOpen(uri, surface[0], enableHardDecode ? 1 : 0);
    }

    /**
     * 按想要的起始时间播放
     * @param uri                 播放地址
     * @param fenrofenCloudStartTime 想要播放的起始时间
     * @return 0 成功, 其他为错误码
     */
    public int start2(String uri, String fenrofenCloudStartTime) {
        // uri and the cloud start time are stored before the empty check, so a restart on -3
        // reuses them.
        checkSurface();

        startType = 2;
        isOnPlayNext = false;
        this.uri = uri;
        this.fenrofenCloudStartTime = fenrofenCloudStartTime;

        if (TextUtils.isEmpty(uri)) {
            callback(CALLBACK_TYPE_PLAY, -1);
            return -1;
        }

        log("start: " + uri + "_want-time=" + fenrofenCloudStartTime+"_decKey="+decKey);
        // 设置额外参数
        internalSetPlayExtraParams();
        int type = enableHardDecode ? 1 : 0;
        // All configured keys are passed; on failure the code is reported here because VideoOpen2
        // does not report it.
        int errorCode = VideoOpen2(uri, fenrofenCloudStartTime, surface,  type, decKey);
        if (errorCode != 0) {
            callback(CALLBACK_TYPE_PLAY, errorCode);
        }
        return errorCode;
    }

    /**
     * 可以指定开始播放位置
     * @param startPositionValue 相对起始播放位置
     */
    public void start1(String uri, long startPositionValue) {
        // startPosition is updated only after the uri check; VideoOpen reports failures itself, so
        // nothing is returned.
        checkSurface();

        startType = 1;
        this.uri = uri;
        if (TextUtils.isEmpty(uri)) {
            callback(CALLBACK_TYPE_PLAY, -1);
            return;
        }
        this.startPosition = startPositionValue;

        log("start: " + uri + "_position=" + startPosition);
        // 设置额外参数
        internalSetPlayExtraParams();
        int type = enableHardDecode ? 1 : 0;
        VideoOpen(uri, surface[0], type);
    }

    /**
     * 按起始位置播放, 最多使用一个解码key(见{@link #configKey(Set)})
     * @param uri                播放地址
     * @param startPositionValue 相对起始播放位置
     * @return 0 成功, 其他为错误码
     */
    public int start3(String uri, long startPositionValue) {
        checkSurface();

        startType = 3;
        this.uri = uri;
        if (TextUtils.isEmpty(uri)) {
            callback(CALLBACK_TYPE_PLAY, -1);
            return -1;
        }
        this.startPosition = startPositionValue;

        log("start3: " + uri + "_position=" + startPosition+"_decKey="+decKey);

        // The local decKey shadows the field: no keys passes null, one key passes that key, and
        // more keys throw before extra params or any native open.
        String decKey = null;
        int size = this.decKey.size();
        if (size > 1) {
            throw new IllegalArgumentException("[start3]. [decKey] size error! must <= 1.(configKey)");
        } else if (size == 0) {
            //null
        } else {
            decKey = this.decKey.iterator().next();
        }

        // 设置额外参数
        internalSetPlayExtraParams();
        int type = enableHardDecode ? 1 : 0;
        // VideoOpen3 reads the start position from the field set above.
        int errorCode = VideoOpen3(uri, surface,  type, decKey);
        if (errorCode != 0) {
            callback(CALLBACK_TYPE_PLAY, errorCode);
        }
        return errorCode;
    }

    /**
     * 重新配置surface, surface数量不能改变
     * @param surfaceList
     * @return
     */
    public synchronized int configSurface(PPSGLSurfaceView[] surfaceList) {
        // The count must match because ppsMediaCodecPlay was sized from the earlier array and is
        // indexed in step with it. A codec that returns -1 for its new surface makes
        // nativeResetSurface receive true; the method still returns 0.
        if (surfaceList == null || surfaceList.length != surface.length) {
            log("configSurface. surface.len must not be changed!");
            return -1;
        } else {
            this.surface = surfaceList;
            int result = 0;
            for (int i = 0; i < surface.length; i++) {
                PPSGLSurfaceView ppsglSurfaceView = surface[i];
                ppsglSurfaceView.resetRender();
                if (ppsMediaCodecPlay != null) {
                    int ret = ppsMediaCodecPlay[i].setGLsurfaceView(surface[i]);
                    if (ret == -1) {
                        Log.e(TAG, "error error error error error error error !!!!configSurface: 重启解码器配置surface，还存在其他问题");
                        result = ret;
                    }
                }
            }
            nativeResetSurface(result < 0);
            return 0;
        }
    }

    /**
     * Applies the same offset to every renderer, passing each view's own screen size; a null
     * renderer is skipped.
     */
    public void move(float x, float y) {
        if (surface != null) {
            for (PPSGLSurfaceView ppsglSurfaceView : surface) {
                if (ppsglSurfaceView.renderer != null) {
                    ppsglSurfaceView.renderer.move3(x, y, ppsglSurfaceView.screenWidth, ppsglSurfaceView.screenHeight);
                }
            }
        }
    }

    /**
     * Applies the same zoom to every renderer with each view's screen size; a null renderer is
     * skipped.
     */
    public void zoom(float zoom) {
        if (surface != null) {
            for (PPSGLSurfaceView ppsglSurfaceView : surface) {
                if (ppsglSurfaceView.renderer != null) {
                    ppsglSurfaceView.renderer.zoom3(zoom, ppsglSurfaceView.screenWidth, ppsglSurfaceView.screenHeight);
                }
            }
        }
    }

    /**
     * 绑定外部handler 由外部管理生命周期
     *
     * @param looper 如果为空,则取主线程looper
     */
    public void init(Looper looper) {
        log("init: looper=" + looper);
        Looper target;
        if (looper == null){
            target = Looper.getMainLooper();
        }else {
            target = looper;
        }
        // Each call replaces the handler; runnables already posted to an earlier one still run on
        // its looper.
        handler = new Handler(target);
    }

    /**
     * 播放后谨防内存泄漏
     */
    public void destroy() {
        //destory标志
        isDestroyed = true;

        //surface 移除引用
        surface = null;

        // isDestroyed is set first, so play events raised during teardown are dropped except
        // record-end, and handleHardDecError will not restart. Recording stops first, then
        // decoders and the native player, then native resources, and the native callback is
        // cleared last.
        stopRecord();

        StopVideo();

        nativeRelease();
        //清空回调
        nativeSetCallback(null);

        log("destroy: ");
    }

    /**
     * 释放native资源
     */
    private native int nativeRelease();

    public void setCallback(PPSPlayCallback callback) {
        ppsPlayCallback = callback;
    }

    /**
     * Turns on the retry-next loop in handlePlayNextOnError for play failures with code -1.
     */
    public void enableAutoPlayNextOnError(boolean enable) {
        enablePlayNextOnError = enable;
    }

    public long getPlayPositionFrom0() {
        final long position = _getPosition();
        log("getPlayPosition: " + position);
        return position;
    }

    /**
     * 当前播放位置对应的云端时间, 位置无效时直接返回
     */
    public long getPlayPositionWithStartTime() {
        // The position is divided by 1000 before conversion, e.g. 65300 gives 65; -1000 gives -1
        // and is returned unconverted, while -999 to -1 truncate to 0 and are converted.
        final long position = _getPosition() / 1000L;
        return position >= 0 ? _getFenrofenCloudTimeByPosition(position) : position;
    }

    public String getStreamInfo() {
        String info = nativeGetStreamInfo();
        return info == null ? "" : info;
    }

    private AudioTrackPlayer createAudioTrackPlayer() {
        AudioTrackPlayer audioTrackPlayer = this.audioTrackPlayer;
        // An existing player is reused unless its state is STATE_UNINITIALIZED; otherwise a new
        // one is built with twice the minimum buffer size and the stored volume, then cached.
        if (audioTrackPlayer != null && audioTrackPlayer.getState() != AudioTrack.STATE_UNINITIALIZED) {
            return audioTrackPlayer;
        }

        int bufferSizeInBytes = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        audioTrackPlayer = new AudioTrackPlayer(mStreamType, sampleRateInHz,
                channelConfig, audioFormat, bufferSizeInBytes * 2, 1);
        audioTrackPlayer.setVolume(audioTrackVolume);
        this.audioTrackPlayer = audioTrackPlayer;
        return audioTrackPlayer;
    }

    /**
     * Binds an existing codec to its surface and calls setEnable with enableHardDecode, so after a
     * -3 fallback the custom path passes false.
     */
    private PPSMediaCodec configMediacodec(PPSMediaCodec ppsMediaCodec, PPSGLSurfaceView ppsglSurfaceView) {
        ppsMediaCodec.setGLsurfaceView(ppsglSurfaceView);
        ppsMediaCodec.setEnable(getMediacodecstatus());
        return ppsMediaCodec;
    }

    private PPSMediaCodec createMediacodec(PPSGLSurfaceView ppsglSurfaceView) {
        PPSMediaCodec ppsMediaCodec = new PPSMediaCodec();
        ppsMediaCodec.setGLsurfaceView(ppsglSurfaceView);
        ppsMediaCodec.setEnable(getMediacodecstatus());

        return ppsMediaCodec;
    }

    private int startMrPlayer(boolean p1Type, int numberOfAttachedPlayers, int[] surfaceId, PPSGLSurfaceView[] surface,
                              PPSMediaCodec[] mediaCodecs, String play_url, int startTime, String filePath, String[] uuid) {
        // Per player, codec i is bound to surface i and its buffer collected; only slot 0 gets an
        // AudioTrackPlayer and audio buffer, and the rest stay null.
        final ByteBuffer[] buffer = new ByteBuffer[numberOfAttachedPlayers];
        AudioTrackPlayer[] audioTracks = new AudioTrackPlayer[numberOfAttachedPlayers];
        ByteBuffer[] audioBuffers = new ByteBuffer[numberOfAttachedPlayers];

        for (int i = 0; i < numberOfAttachedPlayers; i++) {
            mediaCodecs[i] = configMediacodec(mediaCodecs[i], surface[i]);
            buffer[i] = mediaCodecs[i].buffer;
        }

        audioTracks[0] = createAudioTrackPlayer();
        audioBuffers[0] = audioTracks[0].buffer;

        // Values go in order: play_url as path, startTime into the int slot named DECODE_MODE,
        // filePath (the cloud start time string from both callers) into startTime, and uuid as the
        // key array.
        return ppsPlayFileStartMulti(p1Type, numberOfAttachedPlayers, surfaceId, surface,
                mediaCodecs, buffer, audioTracks, audioBuffers, play_url, startTime, filePath, uuid);
    }

    /**
     * For each surface with a renderer, updates its soft-decode size to w by h and hands its y, u
     * and v buffers to native code; holds the same instance lock as configSurface and enableRender
     * and always returns 0.
     */
    private synchronized int reinited(int w, int h) {
        if (surface != null) {
            for (PPSGLSurfaceView ppsglSurfaceView : surface) {
                if (ppsglSurfaceView.renderer != null) {
                    ppsglSurfaceView.renderer.updateSoftWidthHeight(w, h);
                    setRenderBuffer(ppsglSurfaceView.renderer.y, ppsglSurfaceView.renderer.u, ppsglSurfaceView.renderer.v);
                }
            }
        }

        return 0;
    }


    // 请求第一个surface渲染
    private void requestRender() {
        // Only the first surface is asked to render.
        if (surface != null && surface[0] != null) {
            surface[0].requestRender();
        }
    }

    /**
     * Switches rendering on or off for every renderer present, under the instance lock.
     */
    private synchronized void enableRender(boolean enable) {
        if (surface != null) {
            for (PPSGLSurfaceView ppsglSurfaceView : surface) {
                if (ppsglSurfaceView.renderer != null) {
                    ppsglSurfaceView.renderer.enableRender(enable);
                }

            }
        }

    }

    private native int setRenderBuffer(final ByteBuffer y, final ByteBuffer u, final ByteBuffer v);

    /**
     * 设置播放额外参数-可多次调用,只有最后一次生效
     *
     * @param sparseArray key值参照 {@link FFPlayerExtraParamKey#getValue()}
     */
    public void setExtraParams(SparseArray<Object> sparseArray) {
        // Clearing first means each call replaces the whole set, and null leaves it empty; the
        // value objects are stored, not copied, and are only sent when start1, start2 or start3
        // calls internalSetPlayExtraParams.
        extra.clear();
        if (sparseArray != null) {
            int size = sparseArray.size();
            for (int i = 0; i < size; i++) {
                int key = sparseArray.keyAt(i);
                Object value = sparseArray.valueAt(i);
                extra.put(key, value);
            }
        }
    }

    /**
     * Maps each FFPlayerExtraParamKey getValue() to its constant; filled once during class
     * initialisation, and if two constants shared a value, the later one in values() order would
     * win.
     */
    private static final HashMap<Integer, FFPlayerExtraParamKey> EXTRA_PARAMS_SUPPORT;

    static {
        EXTRA_PARAMS_SUPPORT = new HashMap<>();
        getSupports();
    }

    /**
     * 加载支持的额外参数
     */
    private static void getSupports() {
        FFPlayerExtraParamKey[] list = FFPlayerExtraParamKey.values();
        for (FFPlayerExtraParamKey ext : list) {
            EXTRA_PARAMS_SUPPORT.put(ext.getValue(), ext);
        }
    }

    /**
     * 设置 额外参数
     *
     * @param args 格式: {k1, v1, k2, v2}
     * @return
     */
    private native int nativeSetPlayExtraParams(String[] args);

    // 配置解码key
    public void configKey(Set<String> mediaIds) {
        // Replaces the key set, and null clears it; as a Set, repeated keys count once, which
        // matters for the one-key limit of start3.
        decKey.clear();
        if(mediaIds != null){
            decKey.addAll(mediaIds);
        }

    }

    /**
     * Runs destroy for its teardown, then restores the callback, surface and destroyed flag so the
     * instance can play again. The new key is added to the existing set, so start2 passes old and
     * new keys; in play-next mode only the new key goes to playNext, otherwise start2 replays the
     * stored uri and cloud start time.
     */
    public int changeDecKeyAndReplay(String useKey) {
        PPSPlayCallback recordPlayBack2 = ppsPlayCallback;
        final PPSGLSurfaceView[] surface2 = surface;
        // 保留destroy前的状态
        boolean isDes = isDestroyed;
        destroy();
        isDestroyed = isDes;
        surface = surface2;
        ppsPlayCallback = recordPlayBack2;
        decKey.add(useKey); // 添加解码key
        int err = -3;
        if (isOnPlayNext){
            err = playNext(useKey);
        } else {
            err = start2(this.uri, fenrofenCloudStartTime);
        }
        return err;
    }

}
