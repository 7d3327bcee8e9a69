package com.fenrofen.sdk;

import android.text.TextUtils;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IPlaybackDaysCallback;
import com.fenrofen.sdk.callback.IProgressCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenDeviceRecordMp4Listener;
import com.fenrofen.sdk.listener.FenrofenDeviceSdRecordDownloadListener;
import com.fenrofen.sdk.listener.FenrofenDeviceTalkVolumeListener;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoSeekListener;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoStopListener;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.CameraPlayerVideoSeekListener;
import com.dormelin.ppsplayer.CameraPlayerVideoStopListener;
import com.dormelin.ppsplayer.InternalCameraInfo;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.ppsplayer.PPSRenderCallback;
import com.vc.audio.AudioMain;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

import app.callback.device.NameListCallback;
import app.callback.device.ResultCallback;
import app.callback.device.StringResultCallback;
import app.callback.device.CodeErrorCallback;
import app.callback11.DownloadPlaybackCallback;
import app.callback11.MultiResultListener;
import app.callback11.RecordMp4InterruptListener;
import com.fenrofen.sdk.bean.RoiInfo;
import app.callback11.SetMusicClickListener;
import app.callback13.ActionCallback;
import app.callback13.IndexedCallback;
import app.callback13.IntCallback;
import app.callback13.StringCallback;
import app.callback13.StringIntCallback;
import app.callback5.MultiListener;
import app.device.Base64Codec;
import app.encoding.StringFormatter;
import app.device.JsonListParser;
import app.device.SdkUtils;
import app.json.SafeJsonObject;

/**
 * The local connection to one camera: wraps one native CameraPlayer and turns its string-based
 * CameraPlayerListener callbacks into SDK callbacks. Once release() drops the player, each call
 * reports "CameraPlayer is null" (or returns a default) and reaches no player. Where the player's
 * native library cannot be loaded, the call reports the failure to its listener.
 */
public class FenrofenDeviceController {
    /** The frame rate asked of the device for preview and playback. */
    private static final int FPS = 15;

    /** The tag this controller logs under. */
    public final String tag = getClass().getSimpleName();
    public CameraPlayer cameraPlayer = new CameraPlayer();
    public CameraInfo cameraInfo;
    private PPSGLSurfaceView previewView;
    /** The custom audio engine of a device that talks through it (setAudioTransmitter); null otherwise. */
    private AudioMain audioTransmitter;
    private CameraPlayerVideoStopListener previewStopListener;
    /** True from a stream (resolution) change until the restarted preview answers. */
    private volatile boolean switching;
    /** Whether the device sleeps, as this controller last set or read sleep mode "118". */
    private volatile boolean sleeping;

    public FenrofenDeviceController() {
    }

    public FenrofenDeviceController(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    /** The tag this controller logs under. */
    public String getTag() {
        return tag;
    }

    /** The player it wraps; null once released. */
    public CameraPlayer getCameraPlayer() {
        return cameraPlayer;
    }

    /** Drops the player; later calls fail fast. */
    public void release() {
        cameraPlayer = null;
    }

    /** Whether release() has dropped the player (PreviewController). */
    public boolean isReleased() {
        return cameraPlayer == null;
    }

    private static CameraPlayerListener wrap(final FenrofenDeviceListener listener) {
        return new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                if (listener != null) {
                    listener.onSuccess(s);
                }
            }

            @Override
            public void PPFailureError(String s) {
                if (listener != null) {
                    listener.onFailed(s);
                }
            }
        };
    }

    /** A listener that hands a result to callback: onSuccess(message), or onName(reason) on failure. */
    private static FenrofenDeviceListener listenerOf(final StringCallback callback) {
        return new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String successMsg) {
                callback.onSuccess(successMsg);
            }

            @Override
            public void onFailed(String errorMsg) {
                callback.onName(errorMsg);
            }
        };
    }

    private static CameraPlayerVideoStopListener wrap(final FenrofenDeviceVideoStopListener listener) {
        return listener == null ? null : listener::onVideoClosed;
    }

    /** Runs a player call, reporting a missing player or a missing native library to the listener. */
    private boolean run(String name, CameraPlayerListener listener, Runnable call) {
        if (cameraPlayer == null) {
            Logger.i(tag, "--->" + name + "--CameraPlayer is null");
            listener.PPFailureError("CameraPlayer is null");
            return false;
        }
        try {
            call.run();
            return true;
        } catch (LinkageError e) {
            Logger.i(tag, "--->" + name + "--native player unavailable: " + e.getMessage());
            listener.PPFailureError(String.valueOf(CameraPlayer.PPSPLAYER_NOT_SUPPORT));
            return false;
        }
    }

    /** Runs a player call whose result is a number; the default when no player can run it. */
    private int call(java.util.function.IntSupplier call, int def) {
        if (cameraPlayer == null) {
            return def;
        }
        try {
            return call.getAsInt();
        } catch (LinkageError e) {
            return def;
        }
    }

    public boolean isConnected() {
        return cameraPlayer != null && cameraPlayer.IsLogined();
    }

    public boolean isConnecting() {
        return cameraPlayer != null && cameraPlayer.IsConnecting();
    }

    public boolean isUnConnected() {
        return cameraPlayer == null || (!cameraPlayer.IsLogined() && !cameraPlayer.IsConnecting());
    }

    public boolean isPlaybacking() {
        return cameraPlayer != null && cameraPlayer.IsPlaybacking();
    }

    /** True while a live preview or a playback is running. */
    public boolean isPlaying() {
        return cameraPlayer != null && (cameraPlayer.IsPreviewing() || cameraPlayer.IsPlaybacking());
    }

    public boolean isStopVoicing() {
        return cameraPlayer == null || cameraPlayer.isStopVoicing();
    }

    /**
     * The player's state bits (CameraPlayer.mstatus: Logined 2, Previewing 4, Playbacking 8,
     * Voicing 16, ...); 0 once released. Bit 16 set means a talk runs through MwAudioSdk.
     */
    public int getCapabilities() {
        return cameraPlayer == null ? 0 : cameraPlayer.mstatus;
    }

    /** The same state bits, as the preview log line writes them in hex. */
    public int getPowerState() {
        return getCapabilities();
    }

    public void startConnect(FenrofenDeviceListener listener) {
        if (cameraInfo == null) {
            listener.onFailed("CameraInfo is null");
            return;
        }
        final String connectString = SdkUtils.buildConnectString(cameraInfo, null, 0);
        final InternalCameraInfo internalInfo = new InternalCameraInfo();
        if (!TextUtils.isEmpty(cameraInfo.getTimeZone())) {
            internalInfo.timeZone = TimeZone.getTimeZone(cameraInfo.getTimeZone());
        }
        CameraPlayerListener l = wrap(listener);
        run("startConnect", l, () -> cameraPlayer.connectIPC3(connectString, internalInfo, l));
    }

    /**
     * Connects with the given options (SdkUtils.buildConnectString's params: "online_mode" and
     * "without_connect" for a wake-blocked device) unless connected; callback hears
     * onSuccess(message) once connected, or onName(reason), as runWhenReady.
     */
    public void updateParams(HashMap<String, String> options, final StringCallback callback) {
        if (isConnected()) {
            callback.onSuccess("");
            return;
        }
        if (cameraInfo == null) {
            callback.onName("CameraInfo is null");
            return;
        }
        final String connectString = SdkUtils.buildConnectString(cameraInfo, options, 0);
        final InternalCameraInfo internalInfo = new InternalCameraInfo();
        if (!TextUtils.isEmpty(cameraInfo.getTimeZone())) {
            internalInfo.timeZone = TimeZone.getTimeZone(cameraInfo.getTimeZone());
        }
        CameraPlayerListener l = wrap(listenerOf(callback));
        run("updateParams", l, () -> cameraPlayer.connectIPC3(connectString, internalInfo, l));
    }

    /** Runs cb at once when connected (onSuccess("")); else connects first and answers with the result. */
    public void runWhenReady(final StringCallback cb) {
        if (isConnected()) {
            cb.onSuccess("");
            return;
        }
        startConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String successMsg) {
                cb.onSuccess(successMsg);
            }

            @Override
            public void onFailed(String errorMsg) {
                cb.onName(errorMsg);
            }
        });
    }

    /** True while connected, so that a call reaches the device at once. */
    public boolean isReady() {
        return isConnected();
    }

    /** Connects unless connected; callback hears onSuccess() once connected, or onError2(-1, reason). */
    public void runTask(final ResultCallback callback) {
        if (isConnected()) {
            callback.onSuccess();
            return;
        }
        startConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String successMsg) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(String errorMsg) {
                callback.onError2(-1, errorMsg);
            }
        });
    }

    public void stopConnect(FenrofenDeviceListener listener) {
        CameraPlayerListener l = wrap(listener);
        run("stopConnect", l, () -> cameraPlayer.disconnectIPC(l));
    }

    /** Closes the connection; callback hears onSuccess(message) once closed, or onName(reason). */
    public void disconnect(final StringCallback callback) {
        stopConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String successMsg) {
                callback.onSuccess(successMsg);
            }

            @Override
            public void onFailed(String errorMsg) {
                callback.onName(errorMsg);
            }
        });
    }

    public void updateToken(String token) {
        call(() -> cameraPlayer.updatetoken(token), -1);
    }

    /** setAp for a network picked from the list (not a hidden one entered by hand). */
    public void setAp(String ssid, String pwd, FenrofenDeviceListener listener) {
        setAp(ssid, pwd, false, listener);
    }

    /** setAp with a string callback (ProgressRunnable). */
    public void setAp(String ssid, String pwd, final StringCallback callback) {
        setAp(ssid, pwd, listenerOf(callback));
    }

    /** Sends the Wi-Fi for the device to join while the phone is on the device's access point. */
    public void setAp(String ssid, String pwd, boolean manual, FenrofenDeviceListener listener) {
        CameraPlayerListener l = wrap(listener);
        run("setAp", l, () -> cameraPlayer.setAP(ssid, pwd, manual, l));
    }

    /**
     * Binds the wired (LAN) device at ip with the session key and the device's comm password
     * (the player's setlanwiredevice); the answer goes to listener, or nowhere when it is null.
     */
    public void bindDevice(String ip, String password, String sessionKey, CameraPlayerListener listener) {
        CameraPlayerListener l = listener != null ? listener : wrap((FenrofenDeviceListener) null);
        run("setWireDevice", l, () -> cameraPlayer.setlanwiredevice(ip, sessionKey, password, l));
    }

    public void startPreview(PPSGLSurfaceView view, int streamId, FenrofenDeviceListener listener) {
        startPreview(view, streamId, listener, null);
    }

    public void startPreview(PPSGLSurfaceView view, int streamId, FenrofenDeviceListener listener,
                             FenrofenDeviceVideoStopListener stopListener) {
        previewView = view;
        previewStopListener = wrap(stopListener);
        CameraPlayerListener l = wrap(listener);
        run("startPreview", l, () -> cameraPlayer.startPreview(view, FPS, streamId, l, previewStopListener));
    }

    /**
     * startPreview for StringCallback and IntCallback users: the start result reaches callback as
     * onSuccess(message) or onName(reason), the close code stopCallback's onCode.
     */
    public void startPreview(PPSGLSurfaceView view, int streamId, final StringCallback callback,
                             final IntCallback stopCallback) {
        FenrofenDeviceVideoStopListener stopListener = stopCallback == null ? null : stopCallback::onCode;
        startPreview(view, streamId, listenerOf(callback), stopListener);
    }

    /** Previews several channels at once, one per view, as startPreview does for one view. */
    public void startMultiPreview(PPSGLSurfaceView[] views, int streamId, final StringCallback callback,
                                  final IntCallback stopCallback) {
        FenrofenDeviceVideoStopListener stopListener = stopCallback == null ? null : stopCallback::onCode;
        CameraPlayerListener l = wrap(listenerOf(callback));
        run("startMultiPreview", l, () -> cameraPlayer.startMultiPreview(views, FPS, streamId, l, wrap(stopListener)));
    }

    public void stopPreview(FenrofenDeviceListener listener) {
        CameraPlayerListener l = wrap(listener);
        run("stopPreview", l, () -> cameraPlayer.stopPreview(l));
    }

    /** Stops the preview; callback hears onSuccess(message) once stopped, or onName(reason). */
    public void stopPreview(final StringCallback callback) {
        stopPreview(listenerOf(callback));
    }

    /** Restarts the preview on the other stream (resolution), with a new stop listener. */
    public void changeVideoResolution(PPSGLSurfaceView view, int streamId, FenrofenDeviceListener listener,
                                      FenrofenDeviceVideoStopListener stopListener) {
        previewStopListener = wrap(stopListener);
        changeVideoResolution(view, streamId, listener);
    }

    /** Restarts the preview on the other stream (resolution). */
    public void changeVideoResolution(PPSGLSurfaceView view, int streamId, final FenrofenDeviceListener listener) {
        previewView = view;
        switching = true;
        CameraPlayerListener l = wrap(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String successMsg) {
                switching = false;
                if (listener != null) {
                    listener.onSuccess(successMsg);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                switching = false;
                if (listener != null) {
                    listener.onFailed(errorMsg);
                }
            }
        });
        run("changeVideoResolution", l, () -> {
            cameraPlayer.stopPreview(wrap((FenrofenDeviceListener) null));
            cameraPlayer.startPreview(view, FPS, streamId, l, previewStopListener);
        });
    }

    public void setRenderCallback(PPSRenderCallback callback) {
        if (cameraPlayer != null) {
            cameraPlayer.setRenderCallback(callback);
        }
    }

    public void setPlayMode(int playMode) {
        if (cameraPlayer != null) {
            cameraPlayer.setPlayMode(playMode);
        }
    }

    public void setStreamType(int streamType) {
        if (cameraPlayer != null) {
            cameraPlayer.setStreamType(streamType);
        }
    }

    public void enableHardDecode(boolean enable) {
        if (cameraPlayer != null) {
            cameraPlayer.enableMediacodec(enable);
        }
    }

    public void setMute(boolean mute) {
        call(() -> cameraPlayer.enableMute(mute), -1);
    }

    public void setVolume(int volume) {
        if (cameraPlayer != null) {
            cameraPlayer.setVolume(volume);
        }
    }

    /** The stream's bit rate in KB/s: the bytes counted by the player for the running video. */
    public long getBitRate() {
        if (cameraPlayer == null) {
            return 0;
        }
        try {
            return cameraPlayer.getBts(isPlaybacking() ? CameraPlayer.PLAYBACK_MODE : CameraPlayer.PLAY_MODE) / 1024;
        } catch (LinkageError e) {
            return 0;
        }
    }

    public int getP2pMode() {
        return call(() -> cameraPlayer.getp2pmode(), -1);
    }

    public void snapshot(String path, FenrofenDeviceListener listener) {
        CameraPlayerListener l = wrap(listener);
        run("snapshot", l, () -> {
            if (cameraPlayer.IsPlaybacking()) {
                cameraPlayer.Playbacksnapshot(path, l);
            } else {
                cameraPlayer.Playsnapshot(path, l);
            }
        });
    }

    /**
     * Snapshot of the view at index of a multi-lens preview (or playback, while one runs), as
     * snapshot does for one view; callback hears onSuccess(message) or onName(reason).
     */
    public void multiSnapshot(int index, String path, StringCallback callback) {
        CameraPlayerListener l = wrap(listenerOf(callback));
        run("snapshotForMulti", l, () -> cameraPlayer.snapshotForMulti(
                cameraPlayer.IsPlaybacking() ? CameraPlayer.PLAYBACK_MODE : CameraPlayer.PLAY_MODE, index, path, l));
    }

    /** snapshot for StringCallback users (onSuccess(message) / onName(reason)). */
    public void snapshot(String path, StringCallback callback) {
        snapshot(path, listenerOf(callback));
    }

    /**
     * startRecordMP4 for StringCallback users, the one-lens form of startRecord(String[], ...):
     * callback hears the start, interruptCallback a stop forced by the device.
     */
    public void startRecordMP4(String path, StringCallback callback, final ActionCallback interruptCallback) {
        startRecordMP4(path, listenerOf(callback), code -> interruptCallback.onFinish());
    }

    public void startRecordMP4(String path, FenrofenDeviceListener listener, FenrofenDeviceRecordMp4Listener mp4Listener) {
        CameraPlayerListener l = wrap(listener);
        run("startRecordMP4", l, () -> {
            if (cameraPlayer.IsPlaybacking()) {
                cameraPlayer.startPlaybackRecordMp4(path, l, (index, code) -> mp4Listener.RecordMp4Interrupt(code));
            } else {
                cameraPlayer.startPlayRecordMp4(path, l, (index, code) -> mp4Listener.RecordMp4Interrupt(code));
            }
        });
    }

    public void stopRecordMP4(FenrofenDeviceListener listener) {
        CameraPlayerListener l = wrap(listener);
        run("stopRecordMP4", l, () -> {
            if (cameraPlayer.IsPlaybacking()) {
                cameraPlayer.stopPlaybackRecordMp4(l);
            } else {
                cameraPlayer.stopPlayRecordMp4(l);
            }
        });
    }

    /** Stops the MP4 recording; callback as for stopPreview (DeviceController2, PlaybackPresenter). */
    public void stopRecordMP4(final StringCallback callback) {
        stopRecordMP4(listenerOf(callback));
    }

    // ---- voice talk ----

    public void setVoiceParams(String audioServer, String userId, String model, String firmware) {
        if (cameraPlayer != null) {
            cameraPlayer.setVoiceParams(audioServer, userId, model, firmware);
        }
    }

    /** The same as setVoiceParams: the audio server and what it is told of the user and device. */
    public void setAudioServerInfo(String audioServer, String userId, String model, String firmware) {
        setVoiceParams(audioServer, userId, model, firmware);
    }

    /** Readies the player library for a connection. */
    public void prepare() {
        call(() -> {
            cameraPlayer.initP2P();
            return 0;
        }, -1);
    }

    /** 0 ends a running talk; another value starts talking in that voice mode. */
    public void setTalkState(int state) {
        if (state == 0) {
            stopVoiceTalk((FenrofenDeviceListener) null);
        } else {
            startVoiceTalk(state, (FenrofenDeviceListener) null, null);
        }
    }

    /** Zooms the preview to scale (1 shows it whole). */
    public void zoomVideo(float scale) {
        call(() -> cameraPlayer.zoom2(scale, 0), -1);
    }

    /** Pans the zoomed preview by the scroll distance. */
    public void onScrollDelta(float dx, float dy) {
        call(() -> cameraPlayer.move2(dx, dy, 0), -1);
    }

    public void setNoiseSuppression(int level) {
        call(() -> cameraPlayer.setNoiseSuppression(level), -1);
    }

    /** Starts talking to the device in the given voice mode, reporting the microphone level. */
    public void startVoiceTalk(int mode, FenrofenDeviceListener listener, FenrofenDeviceTalkVolumeListener volumeListener) {
        // A custom audio engine is readied for the call first (version 1, as the intercom screen's
        // MwAudioSdk.initphone(1) does).
        if (audioTransmitter != null) {
            audioTransmitter.init3(AudioMain.VERSION_1);
        }
        CameraPlayerListener l = wrap(listener);
        run("startVoiceTalk", l, () -> cameraPlayer.startVoiceTalkForVQE(mode, l, volume -> {
            if (volumeListener != null) {
                volumeListener.onTalkVolume(volume);
            }
        }));
    }

    /**
     * startVoiceTalk for StringCallback and StringIntCallback users: the talk's result reaches
     * callback as onSuccess(message) or onName(reason), the microphone level volumeCallback's
     * onProgress, and a recording failure its onName.
     */
    public void startVoiceTalk(int mode, final StringCallback callback, final StringIntCallback volumeCallback) {
        startVoiceTalk(mode, listenerOf(callback), volumeCallback == null ? null : new FenrofenDeviceTalkVolumeListener() {
            @Override
            public void onTalkVolume(int volume) {
                volumeCallback.onProgress(volume);
            }

            @Override
            public void onFailed(String errorMsg) {
                volumeCallback.onName(errorMsg);
            }
        });
    }

    public void stopVoiceTalk(FenrofenDeviceListener listener) {
        CameraPlayerListener l = wrap(listener);
        run("stopVoiceTalk", l, () -> cameraPlayer.stopvoicetalk(l));
        // The custom audio engine gives the phone its audio config back.
        if (audioTransmitter != null) {
            audioTransmitter.uninit();
        }
    }

    /** The custom audio engine the talk goes through (CameraInfoUtils.supportsCustomAudio devices). */
    public void setAudioTransmitter(AudioMain transmitter) {
        this.audioTransmitter = transmitter;
    }

    public void stopVoiceTalk(final StringCallback callback) {
        stopVoiceTalk(listenerOf(callback));
    }

    /** Sets the talk type (voice changer) of the running talk. */
    public void setVoiceTalk(FenrofenDeviceListener listener, int type) {
        CameraPlayerListener l = wrap(listener);
        run("setVoiceTalk", l, () -> cameraPlayer.setVoiceTalkType(l, type));
    }

    public void setVoiceTalk(final StringCallback callback, int type) {
        setVoiceTalk(listenerOf(callback), type);
    }

    public void setMicrophoneEnable(int enable) {
        call(() -> {
            cameraPlayer.setEnableVQEVoice(enable);
            return 0;
        }, -1);
    }

    public int getIntercomVolume() {
        return call(() -> cameraPlayer.getVolumePower(), 0);
    }

    public void startChangeVoice(int type, FenrofenDeviceListener listener) {
        result("startChangeVoice", call(() -> cameraPlayer.startSoundTouch(type), -1), listener);
    }

    public void stopChangeVoice(FenrofenDeviceListener listener) {
        result("stopChangeVoice", call(() -> cameraPlayer.stopSoundTouch(), -1), listener);
    }

    public void startRecordWav(String path, FenrofenDeviceListener listener) {
        result("startRecordWav", call(() -> cameraPlayer.startRecordWavFiles(path), -1), listener);
    }

    public void stopRecordWav(FenrofenDeviceListener listener) {
        result("stopRecordWav", call(() -> cameraPlayer.stopRecordWavFiles(), -1), listener);
    }

    private static void result(String name, int code, FenrofenDeviceListener listener) {
        if (code >= 0) {
            listener.onSuccess(name + " success");
        } else {
            listener.onFailed(name + " failed,errorcode:" + code);
        }
    }

    /** Has the device play the voice message at that url. */
    public void sendVoiceMail(String url, FenrofenDeviceListener listener) {
        SafeJsonObject cmd = new SafeJsonObject();
        cmd.put("action", "POST");
        cmd.put("deviceurl", "http://127.0.0.1/devices/voicemail");
        cmd.put("url", url);
        command("sendVoiceMail", cmd, wrap(listener));
    }

    /** sendVoiceMail for StringCallback users (onSuccess(message) / onName(reason)). */
    public void sendVoiceMail(String url, StringCallback callback) {
        sendVoiceMail(url, listenerOf(callback));
    }

    /**
     * Starts recording every lens of a multi-lens preview, one MP4 per path, as startRecordMP4 does
     * for one; callback hears the start (onSuccess / onName), interruptCallback a stop forced by
     * the device (RecordMp4InterruptListener mode 2).
     */
    public void startRecord(String[] paths, StringCallback callback, ActionCallback interruptCallback) {
        CameraPlayerListener l = wrap(listenerOf(callback));
        run("startPlayRecordMp4ForMulti", l, () -> cameraPlayer.startPlayRecordMp4ForMulti(0, paths, l,
                new RecordMp4InterruptListener(this, interruptCallback, 2)));
    }

    /** Records the voice mail from the microphone: PCM to pcmPath and G.711u to g711Path. */
    public void startRecord(String pcmPath, String g711Path) {
        if (cameraPlayer != null) {
            cameraPlayer.startRecordVoice(pcmPath, g711Path);
        }
    }

    /**
     * Converts the wav file at wavPath into raw PCM at pcmPath: the samples of the wav's "data"
     * chunk are written as they are, without the RIFF header and the other chunks. callback hears
     * onSuccess(pcmPath), or onName(reason) when the file can't be read, isn't a wav or can't be
     * written.
     */
    public void convertToPcm(String wavPath, String pcmPath, StringCallback callback) {
        File wavFile = new File(wavPath);
        byte[] wav = new byte[(int) wavFile.length()];
        try (java.io.FileInputStream in = new java.io.FileInputStream(wavFile)) {
            int read = 0;
            while (read < wav.length) {
                int n = in.read(wav, read, wav.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (java.io.IOException e) {
            callback.onName("read " + wavPath + ": " + e.getMessage());
            return;
        }
        if (wav.length < 12 || !"RIFF".equals(new String(wav, 0, 4, java.nio.charset.StandardCharsets.US_ASCII))
                || !"WAVE".equals(new String(wav, 8, 4, java.nio.charset.StandardCharsets.US_ASCII))) {
            callback.onName("not a wav file: " + wavPath);
            return;
        }
        // Chunks follow the 12-byte RIFF header: a 4-byte id and a little-endian 4-byte size, the
        // body padded to an even length.
        int offset = 12;
        while (offset + 8 <= wav.length) {
            String id = new String(wav, offset, 4, java.nio.charset.StandardCharsets.US_ASCII);
            long size = (wav[offset + 4] & 0xFFL) | (wav[offset + 5] & 0xFFL) << 8
                    | (wav[offset + 6] & 0xFFL) << 16 | (wav[offset + 7] & 0xFFL) << 24;
            int body = offset + 8;
            if ("data".equals(id)) {
                // A size past the end (a recorder that never patched it) takes what the file has.
                int length = (int) Math.min(size, wav.length - body);
                try (java.io.FileOutputStream out = new java.io.FileOutputStream(pcmPath)) {
                    out.write(wav, body, length);
                } catch (java.io.IOException e) {
                    callback.onName("write " + pcmPath + ": " + e.getMessage());
                    return;
                }
                callback.onSuccess(pcmPath);
                return;
            }
            long next = body + size + (size & 1);
            if (next > wav.length) {
                break;
            }
            offset = (int) next;
        }
        callback.onName("no data chunk in " + wavPath);
    }

    public void stopRecord() {
        if (cameraPlayer != null) {
            cameraPlayer.stopRecordVoice();
        }
    }

    /**
     * Uploads the recorded voice mail at filePath, named fileName, for this device; callback hears
     * the server's result (its JSON text) or the failure text.
     */
    public void uploadVoice(String filePath, String fileName, final StringCallback callback) {
        if (cameraInfo == null) {
            callback.onName("CameraInfo is null");
            return;
        }
        ArrayList<File> files = new ArrayList<>();
        files.add(new File(filePath));
        UserRequestManager.getInstance().uploadPetVoiceMail(cameraInfo.getDeviceID(), fileName, files,
                new IStringResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        callback.onName(errorMsg);
                    }
                }, this);
    }

    // ---- SD card playback ----

    /** Stops the SD card playback; callback hears onSuccess() or onError2(-1, reason). */
    public void stopPlayback(final ResultCallback callback) {
        CameraPlayerListener l = resultListener(callback);
        run("stopPlayback", l, () -> cameraPlayer.stopPlaybackSd(l));
    }

    /** Stops the SD card playback if one runs; the answer is only logged. */
    public void stopPlayback() {
        if (isPlaybacking()) {
            stopPlaybackSDCard((FenrofenDeviceListener) null);
        }
    }

    public void startPlaybackSDCard(PPSGLSurfaceView view, int videoId, String startTime,
                                   FenrofenDeviceListener listener, FenrofenDeviceVideoStopListener stopListener) {
        CameraPlayerListener l = wrap(listener);
        run("startPlaybackSDCard", l, () -> cameraPlayer.startPlaybackSd(view, startTime, l, wrap(stopListener), FPS));
    }

    /**
     * startPlaybackSDCard for StringCallback and IntCallback users: the start result reaches
     * callback as onSuccess(message) or onName(reason), the close code stopCallback's onCode.
     */
    public void startPlaybackSDCard(PPSGLSurfaceView view, int videoId, String startTime,
                                   final StringCallback callback, final IntCallback stopCallback) {
        FenrofenDeviceVideoStopListener stopListener = stopCallback == null ? null : stopCallback::onCode;
        startPlaybackSDCard(view, videoId, startTime, listenerOf(callback), stopListener);
    }

    /** Plays the SD card recordings of several channels at once, one per view, from startTime. */
    public void startPlaybackSDCard(PPSGLSurfaceView[] views, int videoId, String startTime,
                                   final StringCallback callback, final IntCallback stopCallback) {
        FenrofenDeviceVideoStopListener stopListener = stopCallback == null ? null : stopCallback::onCode;
        CameraPlayerListener l = wrap(listenerOf(callback));
        run("startMultiPlaybackSd", l, () -> cameraPlayer.startMultiPlaybackSd(views, startTime, l, wrap(stopListener), FPS));
    }

    /** The lenses (stream tags) that the next SD playback asks for: the player's CAMERA_TAGS playback param. */
    public void setStreamIds(int[] streamIds) {
        if (cameraPlayer != null) {
            cameraPlayer.setExtraPlaybackParams(java.util.Collections.singletonMap(
                    com.dormelin.ppsplayer.CameraPlayerExtraParam.CAMERA_TAGS, (Object) streamIds));
        }
    }

    public void stopPlaybackSDCard(FenrofenDeviceListener listener) {
        CameraPlayerListener l = wrap(listener);
        run("stopPlaybackSDCard", l, () -> cameraPlayer.stopPlaybackSd(l));
    }

    public void pausePlaybackSDCard(FenrofenDeviceListener listener) {
        CameraPlayerListener l = wrap(listener);
        run("pausePlaybackSDCard", l, () -> cameraPlayer.sendPlaybackCmd(CameraPlayer.SD_PLAYBACK_PASUE, "", l, null, false));
    }

    public void resumePlaybackSDCard(FenrofenDeviceListener listener) {
        CameraPlayerListener l = wrap(listener);
        run("resumePlaybackSDCard", l, () -> cameraPlayer.sendPlaybackCmd(CameraPlayer.SD_PLAYBACK_RESUME, "", l, null, false));
    }

    /** stopPlaybackSDCard for StringCallback users (onSuccess(message) / onName(reason)). */
    public void stopPlaybackSDCard(StringCallback callback) {
        stopPlaybackSDCard(listenerOf(callback));
    }

    /** pausePlaybackSDCard for StringCallback users (onSuccess(message) / onName(reason)). */
    public void pausePlaybackSDCard(StringCallback callback) {
        pausePlaybackSDCard(listenerOf(callback));
    }

    /** resumePlaybackSDCard for StringCallback users (onSuccess(message) / onName(reason)). */
    public void resumePlaybackSDCard(StringCallback callback) {
        resumePlaybackSDCard(listenerOf(callback));
    }

    public void seekPlaybackSDCard(String time, FenrofenDeviceListener listener) {
        seekPlaybackSDCard(time, listener, null);
    }

    /** Seeks; seekListener hears when the player has moved to the new time. */
    public void seekPlaybackSDCard(String time, FenrofenDeviceListener listener, FenrofenDeviceVideoSeekListener seekListener) {
        CameraPlayerListener l = wrap(listener);
        CameraPlayerVideoSeekListener s = seekListener == null ? null : seekListener::onVideoSeek;
        run("seekPlaybackSDCard", l, () -> cameraPlayer.sendPlaybackCmd(CameraPlayer.SD_PLAYBACK_SEEK, time, l, s, false));
    }

    /** seekPlaybackSDCard for StringCallback users (onSuccess(message) / onName(reason)). */
    public void seekPlaybackSDCard(String time, StringCallback callback, FenrofenDeviceVideoSeekListener seekListener) {
        seekPlaybackSDCard(time, listenerOf(callback), seekListener);
    }

    public void setPlaybackSdSpeed(double speed) {
        call(() -> cameraPlayer.setPlaybackSdSpeed(speed), -1);
    }

    public int getPlaybackTime() {
        return call(() -> cameraPlayer.getPlaybackTime(), 0);
    }

    /** The playback position in seconds; 0 while no playback runs. */
    public int getCurrentTime() {
        return call(() -> cameraPlayer.getCurrentTime(), 0);
    }

    public void setCurrentPlayTime(int time) {
        if (cameraPlayer != null) {
            cameraPlayer.setCurrentPlayTime(time);
        }
    }

    public int getVideoInfo(CameraPlayerListener listener) {
        return call(() -> cameraPlayer.getStreamInfo(listener), -1);
    }

    /**
     * The days of that month that have SD-card video, as a list of day numbers: the device answers
     * one flag a day (as MultiResultListener kind 1 reads it), 1 where the card has video.
     */
    public void getPlaybackVideoDaysInMonth(int year, int month, int videoId, IPlaybackDaysCallback callback) {
        command("getPlaybackVideoDaysInMonth", daysInMonthCommand(year, month, videoId), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                ArrayList<Integer> days = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(s);
                    for (int i = 0; i < array.length(); i++) {
                        if (array.optInt(i) == 1) {
                            days.add(i + 1);
                        }
                    }
                } catch (JSONException e) {
                    callback.onFailed(s);
                    return;
                }
                callback.onSuccess(days);
            }

            @Override
            public void PPFailureError(String s) {
                callback.onFailed(s);
            }
        });
    }

    /** getPlaybackVideoDaysInMonth for NameListCallback users: MultiResultListener kind 1 gives the days to onList, a failure to onName. */
    public void getPlaybackVideoDaysInMonth(int year, int month, int videoId, NameListCallback callback) {
        command("getPlaybackVideoDaysInMonth", daysInMonthCommand(year, month, videoId), new MultiResultListener(1, this, callback));
    }

    private static SafeJsonObject daysInMonthCommand(int year, int month, int videoId) {
        SafeJsonObject cmd = new SafeJsonObject();
        cmd.put("action", "GET");
        cmd.put("deviceurl", "http://127.0.0.1/devices/sdrecord/days");
        cmd.put("year", year);
        cmd.put("month", month);
        cmd.put("videoid", videoId);
        return cmd;
    }

    /** The video periods of that day on the SD card, as the device's JSON. */
    public void getPlaybackVideoTimesInDay(int year, int month, int day, int videoId, FenrofenDeviceListener listener) {
        SafeJsonObject cmd = new SafeJsonObject();
        cmd.put("action", "GET");
        cmd.put("deviceurl", "http://127.0.0.1/devices/sdrecord/times");
        cmd.put("year", year);
        cmd.put("month", month);
        cmd.put("day", day);
        cmd.put("videoid", videoId);
        command("getPlaybackVideoTimesInDay", cmd, wrap(listener));
    }

    /** getPlaybackVideoTimesInDay for StringCallback users: the day's JSON goes to onSuccess, a failure to onName. */
    public void getPlaybackVideoTimesInDay(int year, int month, int day, int videoId, StringCallback callback) {
        getPlaybackVideoTimesInDay(year, month, day, videoId, listenerOf(callback));
    }

    public void deleteSdRecord(int type, String start, String end, FenrofenDeviceListener listener) {
        CameraPlayerListener l = wrap(listener);
        run("deleteSdRecord", l, () -> cameraPlayer.deletePlayback(type, start, end, l));
    }

    public void startDownloadSdRecord(int type, String start, String end, String path,
                                      FenrofenDeviceSdRecordDownloadListener listener) {
        CameraPlayerListener l = new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                int startTimestamp = 0;
                try {
                    startTimestamp = Integer.parseInt(start);
                } catch (NumberFormatException ignored) {
                    // a start that is no timestamp is reported as 0
                }
                listener.onSuccess(startTimestamp);
            }

            @Override
            public void PPFailureError(String s) {
                listener.onFailed(-1, s);
            }
        };
        run("startDownloadSdRecord", l, () -> cameraPlayer.startDownloadPlayback(type, start, end, path, l));
    }

    public void stopDownloadSdRecord(int type, int channel, FenrofenDeviceListener listener) {
        CameraPlayerListener l = wrap(listener);
        run("stopDownloadSdRecord", l, () -> cameraPlayer.controlPlaybackDownload(CameraPlayer.SD_RECORD_DOWNLOAD_STOP, type, channel, l));
    }

    public void stopDownloadSdRecord(int type, int channel, final StringCallback callback) {
        stopDownloadSdRecord(type, channel, listenerOf(callback));
    }

    public void getSdRecordDeleteState(int channel, IProgressCallback callback) {
        progress("delete", "deletepercent", channel, callback);
    }

    public void getSdRecordDownloadProgress(int channel, IProgressCallback callback) {
        progress("download", "downloadpercent", channel, callback);
    }

    private void progress(String what, String key, int channel, IProgressCallback callback) {
        SafeJsonObject cmd = new SafeJsonObject();
        cmd.put("action", "GET");
        cmd.put("deviceurl", "http://127.0.0.1/devices/sdrecord/" + what + "/progress");
        cmd.put("channel", channel);
        command("getSdRecord-" + what + "-progress", cmd, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                int percent = 0;
                if (!TextUtils.isEmpty(s)) {
                    try {
                        percent = new SafeJsonObject(s, 0).getInt(key);
                    } catch (JSONException e) {
                        Logger.i(tag, "getSdRecordProgress:" + e.getMessage());
                    }
                }
                callback.onSuccess(percent);
            }

            @Override
            public void PPFailureError(String s) {
                callback.onFailed(-1, s);
            }
        });
    }

    // ---- SD card recordings by record id (the time-lapse videos) ----
    // Type 0 is the recording type that the screens' by-id download stop passes
    // (controlPlaybackDownloadById(0, index, SD_RECORD_DOWNLOAD_STOP)).

    /**
     * Downloads the recording recordId to path; callback hears onCode(the download's index, which
     * the stop of that download takes) or onError2(code, reason) (DownloadPlaybackCallback kind 1).
     */
    public void downloadTimeLapseVideo(String recordId, String path, IndexedCallback callback) {
        CameraPlayerListener l = new DownloadPlaybackCallback(this, callback, 1);
        Logger.i(tag, "--->startDownloadSdRecordById--recordId: " + recordId + "; path: " + path);
        run("startDownloadSdRecordById", l, () -> cameraPlayer.startDownloadPlaybackById(0, recordId, path, l));
    }

    /** Deletes the recording recordId from the SD card; callback hears onSuccess(message) or onName(reason). */
    public void deleteTimeLapseVideo(String recordId, StringCallback callback) {
        CameraPlayerListener l = wrap(listenerOf(callback));
        run("deleteSdRecordById", l, () -> cameraPlayer.deletePlaybackById(0, recordId, l));
    }

    /**
     * The progress of the running download by record id: the same download progress query as
     * DeviceManager's getSdRecordDownloadProgress, answered by SetMusicClickListener's by-id kind
     * (onCode(percent) on the main thread, or onError2).
     */
    public void listenDownloadProgress(CodeErrorCallback callback) {
        SafeJsonObject cmd = new SafeJsonObject();
        cmd.put("action", "GET");
        cmd.put("deviceurl", "http://127.0.0.1/devices/sdrecord/download/progress");
        cmd.put("channel", channel());
        cmd.put("videoid", channel());
        Logger.i(tag, "--->getSdRecordDownloadByIdProgress--params: " + cmd);
        command("getSdRecordDownloadByIdProgress", cmd, new SetMusicClickListener(this, callback, 1));
    }

    // ---- settings and PTZ ----

    /** Reads all the params of the camera over the local connection. */
    public void getDeviceParams(IGetDeviceParamsCallback callback) {
        int channel = cameraInfo != null && cameraInfo.getNvrChannelId() > 0 ? cameraInfo.getNvrChannelId() : 0;
        String request = SdkUtils.getParamsJson(new ArrayList<>(), channel);
        CameraPlayerListener l = new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                try {
                    DeviceParams params = JsonListParser.parseDeviceParams(new SafeJsonObject(s, 0));
                    sleeping = params.getSleepMode() == 1;
                    callback.onSuccess(params);
                } catch (JSONException e) {
                    callback.onFailed(-1, e.getMessage());
                }
            }

            @Override
            public void PPFailureError(String s) {
                callback.onFailed(-1, s);
            }
        };
        run("getDeviceParams", l, () -> cameraPlayer.commondeviceparams2(request, l));
    }

    /**
     * Reads only the given keys over the local connection (the get command of
     * SdkUtils.getParamsJson); listener hears the device's JSON, keyed as parseDeviceParams reads it.
     */
    private void readParams(String name, java.util.List<String> keys, CameraPlayerListener listener) {
        String request = SdkUtils.getParamsJson(keys, channel());
        Logger.i(tag, "--->" + name + "--P2P: " + request);
        run(name, listener, () -> cameraPlayer.commondeviceparams2(request, listener));
    }

    /**
     * The SD card's state over the local connection: keys "114" (status), "115" (capacity) and "116"
     * (free), the keys the cloud route reads (FenrofenUser.getSDCardInfo); onSdCard(info), or
     * onError2(-1, reason).
     */
    public void getSDCardInfo(final app.callback.device.SdCardCallback callback) {
        readParams("getSDCardInfo", java.util.Arrays.asList("114", "115", "116"), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                Logger.i(tag, "--->getSDCardInfo--P2P--success: " + s);
                com.fenrofen.sdk.bean.SDCardInfo info = new com.fenrofen.sdk.bean.SDCardInfo();
                try {
                    SafeJsonObject json = new SafeJsonObject(s, 0);
                    info.setSdStatus(json.optInt("114"));
                    info.setSdCapacity(json.optString("115"));
                    info.setSdRemainingCapacity(json.optString("116"));
                } catch (JSONException e) {
                    callback.onError2(-1, e.getMessage());
                    return;
                }
                callback.onSdCard(info);
            }

            @Override
            public void PPFailureError(String s) {
                Logger.i(tag, "--->getSDCardInfo--P2P--failed: " + s);
                callback.onError2(-1, s);
            }
        });
    }

    /**
     * The refresh read over the local connection: keys "1007" (Wi-Fi strength), "1010" (light),
     * "1013" (siren time-out), "1014" (RGB light) and "269" (SIM), as the cloud route reads them
     * (FenrofenUser.getRefreshInfo); onRefresh(info), or onError2(-1, reason).
     */
    public void refresh(final app.callback.device.RefreshCallback callback) {
        readParams("getRefreshInfo", java.util.Arrays.asList("1007", "1010", "1013", "1014", "269"), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                Logger.i(tag, "--->getRefreshInfo--P2P: " + s);
                com.fenrofen.sdk.bean.RefreshInfo info = new com.fenrofen.sdk.bean.RefreshInfo();
                try {
                    SafeJsonObject json = new SafeJsonObject(s, 0);
                    info.setWifiStrength(json.optInt("1007"));
                    info.setLightStatus(json.optInt("1010"));
                    info.setSirenTimeout(json.optInt("1013"));
                    info.setRgbLightStatus(json.optInt("1014"));
                    info.setSimIndex(json.optInt("269"));
                } catch (JSONException e) {
                    callback.onError2(-1, e.getMessage());
                    return;
                }
                callback.onRefresh(info);
            }

            @Override
            public void PPFailureError(String s) {
                Logger.i(tag, "--->getRefreshInfo--P2P: " + s);
                callback.onError2(-1, s);
            }
        });
    }

    /**
     * The firmware upgrade's progress over the local connection: keys "1003" (percent), "1001"
     * (download) and "1002" (upgrade), the keys the cloud's upgrade report carries
     * (MqttMessageHandler 806); callback hears onProgress(percent, download, upgrade), or onError.
     */
    public void fetchUpgradeInfo(final app.callback.device.ProgressCallback callback) {
        readParams("DeviceUpgradePercent", java.util.Arrays.asList("1001", "1002", "1003"), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                Logger.i(tag, "--->DeviceUpgradePercent--P2P: " + s);
                try {
                    SafeJsonObject json = new SafeJsonObject(s, 0);
                    callback.onProgress(json.optInt("1003"), json.optInt("1001"), json.optInt("1002"));
                } catch (JSONException e) {
                    callback.onError(-1, e.getMessage());
                }
            }

            @Override
            public void PPFailureError(String s) {
                Logger.i(tag, "--->DeviceUpgradePercent--P2P: " + s);
                callback.onError(-1, s);
            }
        });
    }

    /** The same progress read for a CodeCallback: onCode(percent), or onError(-1, reason). */
    public void getDeviceUpgradePercent(final app.callback.device.CodeCallback callback) {
        fetchUpgradeInfo(new app.callback.device.ProgressCallback() {
            @Override
            public void onProgress(int percent, int download, int upgrade) {
                callback.onCode(percent);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    /** The same read, answered through the app's callback: the parsed params or onError2(code, msg). */
    public void getDeviceParams(final app.callback.device.DeviceParamsCallback callback) {
        getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                callback.onDeviceParams(deviceParams);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onError2(code, msg);
            }
        });
    }

    /** The music volume ("179", the key setMusicVolume writes), from the same params read: onCode(volume), or onMessage(reason). */
    public void getMusicVolume(final app.callback.device.CodeTextCallback callback) {
        getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                callback.onCode(deviceParams.getMusicVolume());
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onMessage(msg);
            }
        });
    }

    /** Temperature and humidity ("1008"/"1009", as the IoT route asks them), from the same params read: onPosition(temperature, humidity). */
    public void requestTemperatureHumidity(final app.callback.device.PositionCallback callback) {
        getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                callback.onPosition(deviceParams.getTemperature(), deviceParams.getHumidity());
            }

            @Override
            public void onFailed(int code, String msg) {
                Logger.i(tag, "--->getTemperatureHumidity--P2P: " + msg);
            }
        });
    }

    /** Moves the camera in that direction ("up", "down", "left" or "right") until stopPtz. */
    public void startPtz(String direction) {
        int command;
        switch (direction) {
            case "up":
                command = 0;
                break;
            case "down":
                command = 1;
                break;
            case "left":
                command = 2;
                break;
            case "right":
                command = 3;
                break;
            default:
                return;
        }
        CameraPlayerListener l = wrap((FenrofenDeviceListener) null);
        run("startPtz", l, () -> cameraPlayer.startptz(command, 80, 20, l));
    }

    public void stopPtz() {
        CameraPlayerListener l = wrap((FenrofenDeviceListener) null);
        run("stopPtz", l, () -> cameraPlayer.stopptz(l));
    }

    // ---- params written over the local connection ----
    // Each setter writes the same key(s) that DeviceManager/DeviceManager2 write on the cloud
    // routes for that setting (and that parseDeviceParams reads back).

    public void setFlightEnable(int value, ResultCallback callback) {
        setParams("setFlightEnable", StringFormatter.mapOf(value, "167"), callback);
    }

    public void setAbnormalNoiseInspection(int value, ResultCallback callback) {
        setParams("setAbnormalNoiseInspection", StringFormatter.mapOf(value, "195"), callback);
    }

    public void setAlarmFrequency(int value, ResultCallback callback) {
        setParams("setAlarmFrequency", StringFormatter.mapOf(value, "178"), callback);
    }

    /** Turns recording to the SD card on or off (key 140, the sdRecordEnable that parseDeviceParams reads). */
    public void setSdRecordEnable(int value, ResultCallback callback) {
        setParams("setSdRecordVideoEnable", StringFormatter.mapOf(value, "140"), callback);
    }

    public void setFlightLinkSirenEnable(int value, ResultCallback callback) {
        setParams("setFlightLinkSirenEnable", StringFormatter.mapOf(value, "264"), callback);
    }

    public void setAntiflicker(int value, ResultCallback callback) {
        setParams("setAntiflicker", StringFormatter.mapOf(value, "202"), callback);
    }

    public void setFlightPirDuration(int value, ResultCallback callback) {
        setParams("setFlightPirDuration", StringFormatter.mapOf(value, "171"), callback);
    }

    /** Sets the wireless chime's song: "160", as the IoT and HTTP routes of the chime settings write it. */
    public void setWirelessChimeSong(String song, ResultCallback callback) {
        SafeJsonObject params = new SafeJsonObject();
        params.put("160", song);
        setParams("setWirelessChimeSong", params, callback);
    }

    /** Sets the light schedule: "169" = {"enable","from","to"} as a JSON string, as LightScheduleActivity's IoT and HTTP routes write it. */
    public void setFlightSchedule(int enable, String from, String to, ResultCallback callback) {
        SafeJsonObject schedule = new SafeJsonObject();
        schedule.put("enable", enable);
        schedule.put("from", from);
        schedule.put("to", to);
        SafeJsonObject params = new SafeJsonObject();
        params.put("169", schedule.toString());
        setParams("setFlightSchedule", params, callback);
    }

    /** Sets the region of interest: "177" = {"enable","width","height","bitmap"} as a JSON string, as RoiActivity's IoT and HTTP routes write it. */
    public void setRoi(RoiInfo roiInfo, ResultCallback callback) {
        SafeJsonObject roi = new SafeJsonObject();
        roi.put("enable", roiInfo.getEnable());
        roi.put("width", roiInfo.getWidth());
        roi.put("height", roiInfo.getHeight());
        roi.put("bitmap", roiInfo.getBitmap());
        SafeJsonObject params = new SafeJsonObject();
        params.put("177", roi.toString());
        setParams("setRoi", params, callback);
    }

    public void setWirelessChimeVolume(int value, ResultCallback callback) {
        setParams("setWirelessChimeVolume", StringFormatter.mapOf(value, "158"), callback);
    }

    public void setPirSensitivity(int value, ResultCallback callback) {
        setParams("setPirSensitivity", StringFormatter.mapOf(value, "151"), callback);
    }

    /** The PIR switch (150) with its sensitivity (151), as the detection screen's PIR switch sends them. */
    public void setPirSensitivity(int value150, int value151, ResultCallback callback) {
        setParams("setPirSensitivity", StringFormatter.mapOfTwo(value150, "150", value151, "151"), callback);
    }

    public void setVideoEncoding(int value, ResultCallback callback) {
        setParams("setVideoEncoding", StringFormatter.mapOf(value, "124"), callback);
    }

    public void setWirelessChimeEnable(int value, ResultCallback callback) {
        setParams("setWirelessChimeEnable", StringFormatter.mapOf(value, "157"), callback);
    }

    public void setWorkMode(int value, ResultCallback callback) {
        setParams("setWorkMode", StringFormatter.mapOf(value, "201"), callback);
    }

    public void setRemoveProtectAlert(int value, ResultCallback callback) {
        setParams("setRemoveProtectAlert", StringFormatter.mapOf(value, "166"), callback);
    }

    public void setDayNightMode(int value, ResultCallback callback) {
        setParams("setDayNightMode", StringFormatter.mapOf(value, "113"), callback);
    }

    public void setCryDetection(int value, ResultCallback callback) {
        setParams("setCryDetection", StringFormatter.mapOf(value, "111"), callback);
    }

    public void setHumanDetectionDay(int value, ResultCallback callback) {
        setParams("setHumanDetectionDay", StringFormatter.mapOf(value, "174"), callback);
    }

    public void setHumanDetectionNight(int value, ResultCallback callback) {
        setParams("setHumanDetectionNight", StringFormatter.mapOf(value, "173"), callback);
    }

    public void setHumanTrack(int value, ResultCallback callback) {
        setParams("setHumanTrack", StringFormatter.mapOf(value, "112"), callback);
    }

    public void setMicroPhone(int value, ResultCallback callback) {
        setParams("setMicroPhone", StringFormatter.mapOf(value, "207"), callback);
    }

    public void setMirror(int value, ResultCallback callback) {
        setParams("setMirror", StringFormatter.mapOf(value, "102"), callback);
    }

    public void setMusicVolume(int value, ResultCallback callback) {
        setParams("setMusicVolume", StringFormatter.mapOf(value, "179"), callback);
    }

    public void setRelayEnable(int value, ResultCallback callback) {
        setParams("setRelayEnable", StringFormatter.mapOf(value, "194"), callback);
    }

    /**
     * Sets the relay status: "824" (relay_status) = 1, the value every route of
     * DeviceManager.setRelayStatus writes; MultiResultListener kind 4 logs the answer and hands it
     * to listener as onSuccess() or onError2(-1, reason).
     */
    public void dispatchCallback(final MultiListener listener) {
        String request = SdkUtils.setParamsJson(StringFormatter.mapOf(1, "824"), channel());
        CameraPlayerListener l = new MultiResultListener(4, this, listener);
        run("setRelayStatus", l, () -> cameraPlayer.commondeviceparams2(request, l));
    }

    /** Unlocks the battery: "813" = 1, the key the cloud and IoT routes of the bell-lock dialog write. */
    public void unlockBattery(ResultCallback callback) {
        setParams("unlockBattery", StringFormatter.mapOf(1, "813"), callback);
    }

    public void setSpeakVolume(int value, ResultCallback callback) {
        setParams("setSpeakVolume", StringFormatter.mapOf(value, "152"), callback);
    }

    public void setMechanicalChime(int value, ResultCallback callback) {
        setParams("setMechanicalChime", StringFormatter.mapOf(value, "161"), callback);
    }

    public void setCloudUploadEnable(int value, ResultCallback callback) {
        setParams("setCloudUploadEnable", StringFormatter.mapOf(value, "53"), callback);
    }

    public void setLed(int value, ResultCallback callback) {
        setParams("setLed", StringFormatter.mapOf(value, "103"), callback);
    }

    public void setPirDetectionEnable(int value, ResultCallback callback) {
        setParams("setPirDetectionEnable", StringFormatter.mapOf(value, "150"), callback);
    }

    public void setFlightPirEnable(int value, ResultCallback callback) {
        setParams("setFlightPirEnable", StringFormatter.mapOf(value, "180"), callback);
    }

    public void setFlightBrightness(int value, ResultCallback callback) {
        setParams("setFlightBrightness", StringFormatter.mapOf(value, "168"), callback);
    }

    public void setDoublePirStatus(int value170, int value151, ResultCallback callback) {
        setParams("setDoublePirStatus", StringFormatter.mapOfTwo(value170, "170", value151, "151"), callback);
    }

    public void setHumanDetection(int value108, int value117, ResultCallback callback) {
        setParams("setHumanDetection", StringFormatter.mapOfTwo(value108, "108", value117, "117"), callback);
    }

    public void setMotion(int value106, int value107, ResultCallback callback) {
        setParams("setMotion", StringFormatter.mapOfTwo(value106, "106", value107, "107"), callback);
    }

    public void setSoundDetection(int value109, int value110, ResultCallback callback) {
        setParams("setSoundDetection", StringFormatter.mapOfTwo(value109, "109", value110, "110"), callback);
    }

    public void setFullColorMode(int value, ResultCallback callback) {
        setParams("setFullColorMode", StringFormatter.mapOf(value, "209"), callback);
    }

    public void setSoundLightAlarmEnable(int value, ResultCallback callback) {
        setParams("setSoundLightAlarmEnable", StringFormatter.mapOf(value, "182"), callback);
    }

    public void setSoundLightType(int value, ResultCallback callback) {
        setParams("setSoundLightType", StringFormatter.mapOf(value, "183"), callback);
    }

    public void setSleepMode(final int value, final ResultCallback callback) {
        setParams("setSleepMode", StringFormatter.mapOf(value, "118"), new ResultCallback() {
            @Override
            public void onSuccess() {
                sleeping = value == 1;
                callback.onSuccess();
            }

            @Override
            public void onError2(int code, String message) {
                callback.onError2(code, message);
            }
        });
    }

    /** True while the stream is being switched (changeVideoResolution under way). */
    public boolean isSwitching() {
        return switching;
    }

    /** True while the device sleeps (sleep mode "118" set to 1 through this controller, or so read back). */
    public boolean isSleeping() {
        return sleeping;
    }

    /** Wakes the device (sleep mode "118" back to 0); callback hears onSuccess("") once awake, or onName(reason). */
    public void wakeUp(final StringCallback callback) {
        setSleepMode(0, new ResultCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess("");
            }

            @Override
            public void onError2(int code, String message) {
                callback.onName(message);
            }
        });
    }

    public void sendSpeaker(int value, ResultCallback callback) {
        setParams("setSpeaker", StringFormatter.mapOf(value, "208"), callback);
    }

    /** The floodlight's manual lighting duration ("185", as the IoT route sends it). */
    public void setFlightManualLightingDuration(int duration, ResultCallback callback) {
        setParams("setFlightManualLightingDuration", StringFormatter.mapOf(duration, "185"), callback);
    }

    public void setFlightSirenEnable(int value, ResultCallback callback) {
        setParams("setFlightSirenEnable", StringFormatter.mapOf(value, "823"), callback);
    }

    /** SD recording: type ("104") and the interval, sent as its index ("105"), as on the cloud routes. */
    public void setPlaybackRecordVideo(int type, int interval, ResultCallback callback) {
        SafeJsonObject params = StringFormatter.mapOf(type, "104");
        params.put("105", JsonListParser.mapIntervalToIndex(interval));
        setParams("setPlaybackRecordVideo", params, callback);
    }

    /** The lighting plan list ("186"), as its JSON text. */
    public void setLightingPlan(String plan, ResultCallback callback) {
        SafeJsonObject params = new SafeJsonObject();
        params.put("186", plan);
        setParams("setLightingPlan", params, callback);
    }

    /** The alarm plan list ("125"), as its JSON text; the device's answer goes to listener. */
    public void setAlarmPlanDetectionSet(String plan, CameraPlayerListener listener) {
        SafeJsonObject params = new SafeJsonObject();
        params.put("125", plan);
        String request = SdkUtils.setParamsJson(params, channel());
        run("setAlarmPlanDetectionSet", listener, () -> cameraPlayer.commondeviceparams2(request, listener));
    }

    /** ONVIF on or off ("121") with its password ("122", Base64 as on the cloud routes). */
    public void setOnvif(int enable, String password, ResultCallback callback) {
        SafeJsonObject params = StringFormatter.mapOf(enable, "121");
        params.put("122", Base64Codec.encodeString(password));
        setParams("setOnvif", params, callback);
    }

    /** The music play mode ("162"), given as its number in text; the device's answer goes to callback. */
    public void setMusicPlayMode(String mode, final StringResultCallback callback) {
        String request = SdkUtils.setParamsJson(StringFormatter.mapOf(Integer.parseInt(mode), "162"), channel());
        CameraPlayerListener l = new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                callback.onSuccess(s);
            }

            @Override
            public void PPFailureError(String s) {
                callback.onError(-1, s);
            }
        };
        run("setMusicPlayMode", l, () -> cameraPlayer.commondeviceparams2(request, l));
    }

    /**
     * The same "162" request for the app's StringCallback users (DeviceManager.setMusicPlayMode and
     * its connection step): MusicModeCallback is the P2P answer, which hands the current music id
     * to onSuccess.
     */
    public void setMusicPlayMode(String mode, app.callback.device.StringCallback callback) {
        String request = SdkUtils.setParamsJson(StringFormatter.mapOf(Integer.parseInt(mode), "162"), channel());
        CameraPlayerListener l = new app.callback11.MusicModeCallback(this, mode, callback);
        run("setMusicPlayMode", l, () -> cameraPlayer.commondeviceparams2(request, l));
    }

    /**
     * The sleep time list: "119" = the list's text, as DeviceManager's cloud routes send it; callback
     * hears onSuccess(reply) or onError(-1, reason).
     */
    public void setSleepTimeList(String timeList, final app.callback.device.TextCallback callback) {
        SafeJsonObject params = new SafeJsonObject();
        params.put("119", timeList);
        String request = SdkUtils.setParamsJson(params, channel());
        Logger.i(tag, "--->setSleepTimeList--P2P: " + request);
        CameraPlayerListener l = new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                callback.onSuccess(s);
            }

            @Override
            public void PPFailureError(String s) {
                callback.onError(-1, s);
            }
        };
        run("setSleepTimeList", l, () -> cameraPlayer.commondeviceparams2(request, l));
    }

    /** Reboots the device: key "800" = "1", as the cloud routes of DeviceManager send it. */
    public void reboot(ResultCallback callback) {
        SafeJsonObject params = new SafeJsonObject();
        params.put("800", "1");
        setParams("reboot", params, callback);
    }

    /**
     * Reads the music play state, key "1012" (musicStatus), the key DeviceManager.getDeviceSetting
     * asks on the cloud route; the answer is parsed as there (MusicCallback kind 0): onStatusList(id,
     * playing, list), or onMessage(reason).
     */
    public void getMusicStatus(final app.callback.device.StringBoolListCallback callback) {
        ArrayList<String> names = new ArrayList<>();
        names.add("1012");
        String request = SdkUtils.getParamsJson(names, channel());
        final app.callback11.MusicCallback musicCallback = new app.callback11.MusicCallback(callback, 0);
        CameraPlayerListener l = new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                musicCallback.onSuccess(s);
            }

            @Override
            public void PPFailureError(String s) {
                musicCallback.onError(-1, s);
            }
        };
        run("getMusicStatus", l, () -> cameraPlayer.commondeviceparams2(request, l));
    }

    /** Binds the wireless chime: key "811" (bindWirelessChime), as the IoT route of UserRequestManager writes it. */
    public void bindWirelessChime(final ISetDeviceParamsCallback callback) {
        SafeJsonObject params = new SafeJsonObject();
        params.put("811", "");
        setParams("bindWirelessChime", params, new ResultCallback() {
            @Override
            public void onError2(int code, String message) {
                callback.onFailed(code, message);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    /** Unbinds the wireless chime: key "812" (unbindWirelessChime), as the IoT route of UserRequestManager writes it. */
    public void unbindWirelessChime(ResultCallback callback) {
        SafeJsonObject params = new SafeJsonObject();
        params.put("812", "");
        setParams("unbindWirelessChime", params, callback);
    }

    /**
     * Starts the firmware upgrade: key "803" (OTAUpgrade) carrying the text of {"url", "version"},
     * the version with the "-upgrade.bin" suffix, as DeviceManager2.upgradeFirmware's cloud route sends it.
     */
    public void upgradeFirmware(String url, String version, ResultCallback callback) {
        SafeJsonObject upgrade = new SafeJsonObject();
        upgrade.put("url", url);
        upgrade.put("version", version + "-upgrade.bin");
        SafeJsonObject params = new SafeJsonObject();
        params.put("803", upgrade.toString());
        setParams("upgradeFirmware", params, callback);
    }

    /**
     * The music play control: key "821" carrying the text of {"id", "cmd"} ("play", "pause"), the
     * same text that every route of UserRequestManager.playMusicControl sends; callback hears
     * onSuccess(id), as the cloud route's ResultForwarder answers. A failure is only logged.
     */
    public void playMusic(final String id, String cmd, final app.callback.device.StringCallback callback) {
        SafeJsonObject control = new SafeJsonObject();
        control.put("id", id);
        control.put("cmd", cmd);
        SafeJsonObject params = new SafeJsonObject();
        params.put("821", control.toString());
        setParams("playMusicControl", params, new ResultCallback() {
            @Override
            public void onError2(int code, String message) {
                Logger.i(tag, "--->playMusicControl--P2P: " + message);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(id);
            }
        });
    }

    /**
     * Not a feature query, despite the name its callers use: starts the SD card's multi-channel
     * download of the video type {@code type} from start to end, one target file per channel tag.
     */
    public void queryDeviceFeature(int type, String start, String end, int[] tags, String[] paths, CameraPlayerListener listener) {
        run("queryDeviceFeature", listener, () -> cameraPlayer.startMultiDownloadPlayback(type, start, end, tags, paths, listener));
    }

    /** Moves the camera one way, as startPtz does. */
    public void movePtz(String direction) {
        startPtz(direction);
    }

    private int channel() {
        return cameraInfo != null && cameraInfo.getNvrChannelId() > 0 ? cameraInfo.getNvrChannelId() : 0;
    }

    /** The P2P answer as a ResultCallback: onSuccess() or onError2(-1, reason). */
    private static CameraPlayerListener resultListener(final ResultCallback callback) {
        return new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                callback.onSuccess();
            }

            @Override
            public void PPFailureError(String s) {
                callback.onError2(-1, s);
            }
        };
    }

    /** Writes params to the device (the set command of SdkUtils.setParamsJson); callback hears onSuccess() or onError2(-1, reason). */
    private void setParams(String name, SafeJsonObject params, final ResultCallback callback) {
        String request = SdkUtils.setParamsJson(params, channel());
        Logger.i(tag, "--->" + name + "--P2P: " + request);
        CameraPlayerListener l = resultListener(callback);
        run(name, l, () -> cameraPlayer.commondeviceparams2(request, l));
    }

    private void command(String name, SafeJsonObject cmd, CameraPlayerListener listener) {
        run(name, listener, () -> cameraPlayer.commondeviceparams2(cmd.toString(), listener));
    }
}
