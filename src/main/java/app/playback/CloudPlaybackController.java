/*
 * Plays back cloud-stored event video for a device alarm message, either from a cached local file
 * or by fetching the segments on a single-thread executor. The constructor chooses a single-view
 * or multi-view player and, for multi-view, may resolve a decryption key by testing candidate keys
 * against a check string taken from the first video URL. downloadFile, seekTo, cancel and
 * resumePlayback all lead to playVideo, which passes the resolved key, encryption version and sync
 * flags to the views. Player callbacks update the shared fields seeking, isEnd and duration, and
 * progress, playlist and failure results are posted as messages to the handler.
 */
package app.playback;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.velrizo.smarteye.R;
import com.fenrofen.ffplayer.FFPlayerExtraParamKey;
import com.fenrofen.sdk.VideoInfo;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.utils.FenrofenFFmpeg;
import com.dormelin.utils.FenrofenMediaUtil;
import com.dormelin.weeye.widget.media.IjkVideoView;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.devicesetup.adapter.CommonHelper;

import app.core.VideoProcessor;

import app.cache2.EventReporter;

import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;

import app.hunting.listener.ActivityMessageCallback;

import app.callback11.MultiPlayerController;
import app.callback11.SinglePlayerController;
import app.callback11.SettingsHelper;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;

import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.LockLogView;
import app.zaldavo.EventVideoPresenter;
import app.zaldavo.PlayerListener;

import app.device.CameraInfoUtils;
import app.device.SdkUtils;
import app.device.MediaKeys;
import app.device.FileLogger;
import app.device.PreferenceStore;

import app.callback13.StringCallback;

import app.callback14.ResultCallback;

public final class CloudPlaybackController extends MediaCaptureBase implements IjkVideoView.MediaCallback {

    /**
     * True only when the camera info exists and passes CameraInfoUtils.hasCsf; together with
     * multi-screen mode it selects the multi-view player and the constructor's key lookup.
     */
    public final boolean isCloudSupported;

    /**
     * The first entry's URL carries the encryption suffix parsed after "__", and checkLongVideo
     * writes the whole list into an M3U8 playlist.
     */
    public final ArrayList videoInfoList;
    public final List aiVideoInfos;
    /**
     * The constructor creates exactly one of these two when the alarm qualifies and neither
     * otherwise, so every method null-checks both.
     */
    public SinglePlayerController localPlayer;
    public MultiPlayerController multiPlayer;
    public final IjkVideoView[] videoViews;
    /**
     * upDateProgress, checkLongVideo, downloadFile and mediaPlayFailedCallback post their results
     * here as messages.
     */
    public final Handler handler;
    public final boolean isPlaybackMode;
    /**
     * When set, cancel on an ended video reports stream state 0 before replaying from the start.
     */
    public boolean resumeOnPlay;
    /**
     * playNext multiplies this by 1000 for the layout and compares it with videoDuration minus 6.
     */
    public int duration;
    /**
     * Null means nothing is playable yet: seekTo and resumePlayback do nothing, and cancel starts
     * a download instead.
     */
    public String playKey;
    /**
     * Fourteen zero-padded digits: four for the year, then two each for month, day, hour, minute
     * and second.
     */
    public String seekString;
    /**
     * Set by playNext and cleared by mediaPlayingCallback; while set, seekTo and cancel restart
     * the stream through playVideo instead of seeking or pausing.
     */
    public boolean isEnd;
    /**
     * Set when the constructor finds a cached file; mediaPlayingCallback then calls onPlayStarted
     * instead of reporting stream state 3, and seekTo seeks the single player even to zero.
     */
    public boolean isLocal;
    /**
     * Text after the first "-" in the URL suffix, passed to commonCheckMediaPwd together with each
     * candidate key.
     */
    public String keyCheckStr;
    /**
     * playVideo sends this as the only decryption key when it is non-empty.
     */
    public String curKey;
    /**
     * playVideo adds ENC_VERSION only when this is 0 or more, so -1 sends no version parameter.
     */
    public int encVersion = -1;
    /**
     * Read by playVideo as bit flags for multi-view sync; only the cached-file path in the
     * constructor sets it.
     */
    public int mcps = 0;
    /**
     * A nonzero handle is signalled with sendSignalInterrupt before a new fetch task is queued; it
     * is read under the executor's monitor.
     */
    public long interruptHandle;
    // A cancelled capture skips the MP4 conversion and downloads the segments instead
    public boolean cancelled;
    /**
     * True from a seekTo until the player reports progress or playing again; the screens' forward
     * button skips a new seek while it is set.
     */
    public boolean seeking;
    /**
     * One worker thread, so queued fetch tasks run one at a time in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public CloudPlaybackController(
            PlayVideoControlMode mode,
            PlayerListener listener,
            Context context3,
            boolean isPlaybackMode,
            DeviceAlarmMessage deviceAlarmMessage,
            ArrayList videoInfos,
            IjkVideoView[] views) {
        super(mode, listener, context3);
        handler = new Handler(new ActivityMessageCallback(this, 3));
        videoViews = views;
        this.isPlaybackMode = isPlaybackMode;
        videoInfoList = videoInfos;
        aiVideoInfos = deviceAlarmMessage.getAiVideoInfoList();

        // Computed before the alarm checks below, so device may still be null here and is guarded.
        isCloudSupported = device != null && device.getCameraInfo() != null && CameraInfoUtils.hasCsf(device.getCameraInfo());
        // Setup happens only for a server message with at least one segment whose storage type is
        // not "1"; otherwise both players stay null.
        if (!deviceAlarmMessage.getStorageType().equals("1") && videoInfos.size() != 0 && deviceAlarmMessage.isFromServer()) {
            if (device != null && device.getCameraInfo() != null) {
                // The fixed locale keeps the formatted digits independent of the device locale.
                seekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", device.year, device.month, device.day, device.hour, device.minute, device.second);
                FileLogger.logError("tag", "mSeekString = " + seekString);
                SettingsHelper.logAppendedInt(new StringBuilder("mSeekString = ").append(device.year).append(device.month).append(device.day).append(device.hour).append(device.minute), "tag", device.second);
                CameraInfo cameraInfo = device.getCameraInfo();
                String videoFilePath = VideoProcessor.getVideoFilePath(cameraInfo.getSnNum(), seekString, ((LockLogView) player).isMultiScreen() || isCloudSupported);
                String tempFilePath = VideoProcessor.getTempFilePath(cameraInfo.getSnNum(), seekString);
                mcps = cameraInfo.getMcps();
                // Both the video file and its temp file must be found to use the cache; if either
                // is missing, a download starts instead.
                if (TextUtils.isEmpty(videoFilePath) || TextUtils.isEmpty(tempFilePath)) {
                    downloadFile((ResultCallback) null);
                } else {
                    playKey = videoFilePath;
                    isLocal = true;
                    ((LockLogView) player).onLoadingChanged(true);
                    // Key resolution runs only for the multi-view player; single-view cached
                    // playback leaves curKey null and encVersion -1.
                    if (((LockLogView) player).isMultiScreen() || isCloudSupported) {
                        String url = ((VideoInfo)videoInfos.get(0)).getUrl();
                        FileLogger.logWarn("CloudShortVideoControlMode", "url=" + url);
                        // The suffix is the text between the first and second "__". For "v3-k9"
                        // the version is 3 and the check string is "k9"; for "v2-..." the version
                        // is 2 and the padded serial is used without a check; a suffix starting
                        // with "vn" skips key resolution.
                        String[] split = url.split("__");
                        String suffix = split[1];
                        if (!suffix.startsWith("vn")){
                            int version = -1;
                            try {
                                // Drops the first character of the part before "-", so "v3" gives
                                // "3"; a result of "n" means version -1.
                                String versionText = suffix.split("-")[0].substring(1);
                                version = TextUtils.equals("n", versionText) ? -1 : Integer.parseInt(versionText);
                            } catch (Exception e) {
                                FileLogger.logError("cloudShort", e.getMessage());
                            }
                            String trueKey = "";
                            boolean keySet = true;
                            if (!suffix.startsWith("v2")){
                                // Candidates are the stored cloud passwords, the hashed password,
                                // the media key derived from extra, and the padded serial. The
                                // HashSet removes duplicates, but its iteration order is
                                // unspecified, so if several keys pass, whichever is met first
                                // wins.
                                HashSet keys = getDecryptKeys();
                                if (!TextUtils.isEmpty(cameraInfo.getExtra())) {
                                    String extra = MediaKeys.getMediaKey(cameraInfo.getSnNum(), cameraInfo.getExtra());
                                    FileLogger.logWarn("CloudShortVideoControlMode", "initData extra=" + cameraInfo.getExtra() + " realExtra=***");
                                    keys.add(extra);
                                }
                                keys.add(SdkUtils.padTo11Digits(cameraInfo.getSnNum()));
                                keyCheckStr = suffix.split("-")[1];
                                keySet = false;
                                Iterator<String> iterator = keys.iterator();
                                // Take the first candidate key that passes the media password check
                                while (iterator.hasNext()){
                                    String key = iterator.next();
                                    FileLogger.logWarn("CloudShortVideoControlMode", "key=*** keyCheckStr=" + keyCheckStr + " " + FenrofenMediaUtil.commonCheckMediaPwd(1, keyCheckStr, version, key));
                                    // A result of 0 is treated as a match.
                                    if (FenrofenMediaUtil.commonCheckMediaPwd(1, keyCheckStr, version, key) == 0) {
                                        trueKey = key;
                                        keySet = true;
                                        break;
                                    }
                                }
                            } else {
                                trueKey = SdkUtils.padTo11Digits(cameraInfo.getSnNum());
                            }

                            // When no candidate matches, curKey and encVersion keep their earlier
                            // values.
                            if (keySet) {
                                curKey = trueKey;
                                encVersion = version;
                            }
                        }
                    }
                }
            }
            if (((LockLogView) player).isMultiScreen() || isCloudSupported){
                // Multi-view takes its duration from the presenter's videoDuration; single view
                // gets it later from mediaPlayingCallback.
                duration = ((EventVideoPresenter)device).videoDuration;
                multiPlayer = new MultiPlayerController(context3, videoViews, this);
            } else {
                localPlayer = new SinglePlayerController(context3, videoViews[0], this);
            }

            // Register a controller for this camera when the current device differs.
            CameraInfo cameraInfo = device.getCameraInfo();
            BaseDeviceInfo currentDevice = DeviceManager.getInstance().cameraInfo;
            // Replaces the manager's controller only when none is registered or its serial
            // differs, so an existing controller for the same camera is kept.
            if (currentDevice == null || TextUtils.isEmpty(currentDevice.getSnNum()) || !currentDevice.getSnNum().equals(cameraInfo.getSnNum())) {
                DeviceManager.getInstance().setDeviceController(new FenrofenDeviceController(cameraInfo));
            }
        }
    }

    /**
     * Always stores videoDuration into duration, then decides. At 150, loading is shown, a
     * playlist is written and its result is posted as message 4101 before returning true. At 60,
     * duration becomes 60 and the method returns false.
     */
    public static boolean checkLongVideo(CloudPlaybackController controller) {
        if ((controller.duration = ((EventVideoPresenter)controller.device).videoDuration) >= 120) {
            ((LockLogView)controller.player).onLoadingChanged(true);
            String s = VideoProcessor.writeM3u8Playlist(controller.videoInfoList);
            Message obtain = Message.obtain();
            obtain.what = 4101;
            obtain.obj = s;
            controller.handler.sendMessage(obtain);
            return true;
        }

        return false;
    }
    
    @Override
    public final void setAudioEnabled(boolean enabled) {
        // Enabling audio means unmuting, so the flag is inverted for whichever player exists.
        if (localPlayer != null)
            localPlayer.setAudioMuted(!enabled);
        if (multiPlayer != null)
            multiPlayer.setAudioMuted(!enabled);
    }

    /**
     * The screenshot, recording, record-file and time-record members do nothing here; their
     * getters return null or false.
     */
    @Override // com.dormelin.weeye.widget.media.IjkVideoView.MediaCallback
    public final void screenshotSuccess(String s) {
    }

    @Override
    public final void showStopRecordVideoView(String s) {
    }

    @Override
    public final void stopRecordVideo() {
    }
    
    @Override
    public final void start(CameraInfo devInfo, int bitRate, boolean isFullScreen) {
    }

    @Override
    public final ArrayList getRecordFiles() {
        return null;
    }

    @Override
    public final void release2() {
        
    }

    @Override
    public final VideoTimeRecord getTimeRecord(int year, int month, int day) {
        return null;
    }

    @Override
    public final List getFileList() {
        return null;
    }

    @Override
    public final boolean isTimeAvailable(int year, int month, int day) {
        return false;
    }

    @Override
    public final void mediaPauseCallback() {
    }

    @Override
    public final void setSavePath(String savePath) {
    }

    @Override
    public final void setPaused(boolean paused) {
        // Forwards to whichever player exists, then updates the pause icon even when neither
        // player does.
        if (localPlayer != null) {
            localPlayer.setPaused(paused);
        }
        if (multiPlayer != null) {
            multiPlayer.setPaused(paused);
        }

        ((LockLogView)player).updatePauseIcon(paused);
    }

    @Override
    public final void setCallback(StringCallback callback) {
    }

    @Override
    public final void seek(final int targetTime, final int minVideoTime, int totalVideoTime){
        // Only totalVideoTime is used, as milliseconds for seekTo; the target and minimum times
        // are ignored.
        seekTo(totalVideoTime);
    }

    /**
     * A null callback marks an on-screen request: it needs a network connection, reports stream
     * states and posts message 4102 when there are no segments. A non-null callback skips those
     * checks and reports key failure through onFailure.
     */
    public final void downloadFile(final ResultCallback callback) {
        boolean decrypt = true;
        if (callback == null) {
            if (!CommonUtils.isNetworkConnected(this.context)) {
                CommonUtils2.showToastRes(R.string.toast_network_error);
                this.player.onStreamChanged(1);
                return;
            }
            this.player.onStreamChanged(0);
        }
        if (callback == null && this.videoInfoList.isEmpty()) {
            Message message = Message.obtain();
            message.what = 4102;
            this.handler.sendMessage(message);
            return;
        }
        CameraInfo cameraInfo;
        int rotation;
        boolean isCamera;
        if (this.device != null && (cameraInfo = this.device.getCameraInfo()) != null) {
            // Device type 15 turns off decrypt; with no camera info, decrypt stays true.
            isCamera = cameraInfo.getDevTypeID() != 15;
            // Maps degrees to a rotation code: 90 gives 3, 180 gives 2, 270 gives 1, and anything
            // else gives 0.
            switch (CameraInfoUtils.getRotation(cameraInfo)) {
                case 90: {
                    rotation = 3;
                    decrypt = isCamera;
                    break;
                }
                case 180: {
                    rotation = 2;
                    decrypt = isCamera;
                    break;
                }
                case 270: {
                    rotation = 1;
                    decrypt = isCamera;
                    break;
                }
                default: {
                    rotation = 0;
                    decrypt = isCamera;
                    break;
                }
            }
        } else {
            rotation = 0;
            isCamera = true;
        }
        boolean isNvrShareDev;
        int nvrFlag;
        BaseDeviceInfo deviceInfo;
        // Type 15 sets isNvrShareDev and an nvrFlag of 1; every other case, including missing
        // info, gives false and 0.
        if (this.device != null && (deviceInfo = this.device.getCameraInfo()) != null && deviceInfo.getDevTypeID() == 15) {
            isNvrShareDev = true;
            nvrFlag = 1;
        } else {
            nvrFlag = 0;
            isNvrShareDev = false;
        }
        String url = ((VideoInfo)this.videoInfoList.get(0)).getUrl();
        FileLogger.logWarn("CloudShortVideoControlMode", "url=" + url);
        String suffix = url.split("__")[1];
        // A "vn" suffix needs no key, so StreamStartTask is queued directly after any running
        // task's interrupt handle has been signalled.
        if (suffix.startsWith("vn")) {
            synchronized (this.executor) {
                long interruptHandle1 = this.interruptHandle;
                if (interruptHandle1 != 0L) {
                    FenrofenFFmpeg.sendSignalInterrupt(interruptHandle1);
                }
            }
            this.executor.execute(new StreamStartTask(this, callback, decrypt, isCamera, rotation, isNvrShareDev, nvrFlag, 1));
            return;
        }
        // For suffixes other than "vn", nothing happens when there is no camera info.
        if (this.device != null && this.device.getCameraInfo() != null) {
            int version = -1;
            try {
                String versionText = suffix.split("-")[0].substring(1);
                version = TextUtils.equals("n", versionText) ? -1 : Integer.parseInt(versionText);
            } catch (Exception e) {
                FileLogger.logError("cloudShort", e.getMessage());
            }
            String trueKey = "";
            boolean keySet;
            // This is the same key search as in the constructor, but it also runs for the
            // single-view player.
            if (!suffix.startsWith("v2")) {
                HashSet keys = getDecryptKeys();
                CameraInfo keyInfo = this.device.getCameraInfo();
                if (keyInfo != null) {
                    if (!TextUtils.isEmpty(keyInfo.getExtra())) {
                        String extra = MediaKeys.getMediaKey(keyInfo.getSnNum(), keyInfo.getExtra());
                        FileLogger.logWarn("CloudShortVideoControlMode", "downloadFile extra=" + keyInfo.getExtra() + " realExtra=***");
                        keys.add(extra);
                    }
                    keys.add(SdkUtils.padTo11Digits(keyInfo.getSnNum()));
                }
                keyCheckStr = suffix.split("-")[1];
                keySet = false;
                Iterator<String> iterator = keys.iterator();
                while (iterator.hasNext()){
                    String key = iterator.next();
                    FileLogger.logWarn("CloudShortVideoControlMode", "key=*** keyCheckStr=" + keyCheckStr + " " + FenrofenMediaUtil.commonCheckMediaPwd(1, keyCheckStr, version, key));
                    if (FenrofenMediaUtil.commonCheckMediaPwd(1, keyCheckStr, version, key) == 0) {
                        trueKey = key;
                        keySet = true;
                        break;
                    }
                }
            } else {
                BaseDeviceInfo keyInfo = this.device.getCameraInfo();
                if (keyInfo == null) {
                    return;
                }
                trueKey = SdkUtils.padTo11Digits(keyInfo.getSnNum());
                keySet = true;
            }

            // Only a found key queues StreamStarter, and curKey and encVersion are stored before
            // queuing so a later playVideo uses them.
            if (keySet) {
                synchronized (this.executor) {
                    long interruptHandle1 = this.interruptHandle;
                    if (interruptHandle1 != 0L) {
                        FenrofenFFmpeg.sendSignalInterrupt(interruptHandle1);
                    }
                }

                this.curKey = trueKey;
                encVersion = version;
                this.executor.execute(
                        new StreamStarter(this, callback, trueKey, decrypt, isCamera, rotation, isNvrShareDev, nvrFlag, version, 1));
            } else if (callback == null) {
                this.player.onWifiChanged(true);
                this.player.onStreamChanged(4);
            } else {
                callback.onFailure();
            }
        }
    }

    /**
     * timeMs is in milliseconds, while playVideo takes seconds, so 75500 becomes 75. An ended
     * video restarts at that second. Otherwise the single player seeks natively in milliseconds
     * and the multi-view player restarts its stream. A non-local seek to 0 restarts from the
     * beginning. seeking stays true until progress or playing is reported.
     */
    public final void seekTo(int timeMs) {
        if (playKey != null) {
            seeking = true;
            CommonHelper.appendBoolAndSend(new StringBuilder().append("seek:").append(playKey).append(" ").append(timeMs).append(" isEnd:"), isEnd, "playbackCloud");
            if (isEnd) {
                int i = timeMs / 1000;
                String key = playKey;
                playVideo(i, key);
            } else {
                if (isLocal || timeMs != 0) {
                    if (localPlayer != null) {
                        localPlayer.player.seekTo(timeMs);
                    }
                    if (multiPlayer != null) {
                        videoViews[0].stopPlayback();
                        playVideo((long) (timeMs / 1000), playKey);
                    }
                } else {
                    videoViews[0].stopPlayback();
                    playVideo(0L, playKey);
                }
            }
        }
    }
    
    public final HashSet getDecryptKeys(){
        // Without camera info the set is empty; otherwise the caller gets a new mutable set and
        // adds its own candidates to it.
        if (device == null || device.getCameraInfo() == null) {
            return new HashSet<>();
        }

        String sn = device.getCameraInfo().getSnNum();
        HashSet<String> keys = new HashSet<>(AppUtils.getCloudPwdSns(sn));
        String originalKey = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + sn;
        String hashed = PreferenceStore.PasswordKeyHasher.hash(originalKey);
        // The hashed preference key is a candidate only when hashing returned something non-empty.
        if (!TextUtils.isEmpty(hashed)) {
            keys.add(hashed);
        }

        return keys;
    }

    @Override
    public final void upDateProgress(long currentPosition) {
        // Any progress report ends a seek, and negative positions are dropped without posting.
        seeking = false;
        if (currentPosition >= 0) {
            Message msg = Message.obtain();
            msg.what = 4099;
            msg.obj = currentPosition;
            handler.sendMessage(msg);
        }
    }

    @Override
    public final void setSpeed(int speed) {
        if (localPlayer != null) {
            localPlayer.stopOrEnterBackground();
        }
        if (multiPlayer != null) {
            multiPlayer.stopOrEnterBackground();
        }
    }

    @Override
    public final void setQuality(int quality) {
        return;
    }

    @Override
    public final void setSoundEnabled(boolean enabled) {
        return;
    }

    public final void resumePlayback() {
        // If a media player already exists, cancel either replays an ended video or pauses; if the
        // view has none, playback starts from second 0.
        if (playKey != null) {
            if (localPlayer != null) {
                IjkVideoView v ;
                if ((v = localPlayer.player) != null && v.getMediaPlayer() != null) {
                    CloudPlaybackController.this.cancel();
                } else if ((v = localPlayer.player) != null && v.getMediaPlayer() == null) {
                    CloudPlaybackController.this.playVideo(0, playKey);
                }
            }
            if (multiPlayer != null) {
                IjkVideoView v ;
                if ((v = multiPlayer.videoViews[0]) != null && v.getMediaPlayer() != null) {
                    CloudPlaybackController.this.cancel();
                } else if ((v = multiPlayer.videoViews[0]) != null && v.getMediaPlayer() == null) {
                    CloudPlaybackController.this.playVideo(0, playKey);
                }
            }
        }
    }
    
    @Override
    public final void cancel() {
        // There are three outcomes: with no key yet, a download starts; an ended video replays
        // from 0; anything else pauses.
        if (playKey == null) {
            downloadFile((ResultCallback) null);
            return;
        }
        if (isEnd) {
            if (resumeOnPlay) {
                player.onStreamChanged(0);
            }
            playVideo(0L, playKey);
        } else {
            setPaused(true);
        }
    }

    /**
     * time is in seconds and passed as a string. extraParams stays null when there is neither an
     * encryption version nor a sync flag, and null is still passed to setExtraParams.
     */
    public final void playVideo(long time, String playKey) {
        OooO00o_2.OooOo0o(new StringBuilder().append("palyVideo url=").append(playKey).append(" curKey=***").append(" curEncV="), "CloudShortVideoControlMode", this.encVersion);
        SparseArray<Object> extraParams = null;
        if (this.encVersion >= 0){
            extraParams = new SparseArray<>();
            extraParams.put(FFPlayerExtraParamKey.ENC_VERSION.getValue(), this.encVersion);
        }

        if (localPlayer != null) {
            localPlayer.player.setPlayOther(true);
            localPlayer.player.setExtraParams(extraParams);
            // When curKey is empty, setDecKey is not called at all.
            if(!TextUtils.isEmpty(this.curKey)) {
                HashSet<String> decryKeys = new HashSet<>();
                decryKeys.add(this.curKey);
                localPlayer.player.setDecKey(decryKeys);
            }
            EventReporter.reportDevice(this.device.getCameraInfo().getDeviceID());
            localPlayer.startPlayback(playKey, String.valueOf(time));
        }

        if (multiPlayer != null) {
            // Sync flags apply only with more than one view. mcps 3 sets first-frame sync to 1 and
            // MULTI_SYNC to 2; mcps 2 sets only MULTI_SYNC, and mcps 1 sets only first-frame sync.
            if (videoViews.length > 1) {
                // mcps bit 0 asks for first-frame sync, bit 1 for stream sync
                int sync = (mcps >> 1) & 1;
                int firstSync = mcps & 1;
                if (firstSync == 1) {
                    if (extraParams == null) {
                        extraParams = new SparseArray<>();
                    }
                    extraParams.put(FFPlayerExtraParamKey.MULTI_FIRST_FRAME_SYNC.getValue(), firstSync);
                }
                if (sync == 1) {
                    if (extraParams == null) {
                        extraParams = new SparseArray<>();
                    }
                    extraParams.put(FFPlayerExtraParamKey.MULTI_SYNC.getValue(), 2);
                }
            }
            multiPlayer.videoViews[0].setPlayOther(true);
            multiPlayer.videoViews[0].setExtraParams(extraParams);
            if(!TextUtils.isEmpty(this.curKey)) {
                HashSet<String> decryKeys = new HashSet<>();
                decryKeys.add(this.curKey);
                multiPlayer.videoViews[0].setDecKey(decryKeys);
            }
            EventReporter.reportDevice(this.device.getCameraInfo().getDeviceID());
            multiPlayer.startPlayback(playKey, String.valueOf(time));
        }
    }

    @Override // com.dormelin.weeye.widget.media.IjkVideoView.MediaCallback
    public final void mediaPlayFailedCallback(int error) {
        EventReporter.reportDeviceErrcode(0, ((CameraInfo)CloudPlaybackController.this.device.getCameraInfo()).getDeviceID(), OooO00o_2.OooO0oo(error, ""), 0);
        // Error -2 shows the wifi flag and stream state 4; any other error posts message 4102.
        // onAlertShown runs in both cases.
        if (error != -2) {
            Message message = Message.obtain();
            message.what = 4102;
            CloudPlaybackController.this.handler.sendMessage(message);
        }
        OooO00o_2.OooOOOo(error, new StringBuilder().append("cameraPlayer-云回放2.0失败 ").toString(), "tag");
        if (error == -2) {
            player.onWifiChanged(true);
            player.onStreamChanged(4);
        }
        player.onAlertShown();
    }

    @Override
    public final void mediaPlayingCallback() {
        // Playing means any seek has finished and the video is no longer at its end.
        seeking = false;
        EventReporter.reportDeviceErrcode(0, device.getCameraInfo().getDeviceID(), "", 1);
        isEnd = false;

        if (localPlayer != null) {
            // Only the single-view player updates duration from the view; the multi-view player
            // keeps the value set in the constructor.
            duration = localPlayer.player.getDuration();
            CommonHelper.appendBoolAndSend(new StringBuilder().append("cameraPlayer-云回放2.0成功 duration=").append(localPlayer.player.getDuration()).append(" isLocal="), isLocal, "tag");
            player.onTimeChanged(duration);
            if (!isPlaybackMode) {
                int nextStart = ((EventVideoPresenter)device).videoDuration - 6;
                int nextDur = duration;
            }
        }

        if (multiPlayer != null) {
            FileLogger.logWarn("tag", new StringBuilder().append("cameraPlayer-云回放2.0成功 isSuccess=").append(multiPlayer.videoViews[0].isPlaying()).toString());
        }

        // The pause view is turned off first and turned back on only when a player is confirmed to
        // be playing.
        player.setPauseView(2, false);
        boolean isMultiPlaying = multiPlayer != null && multiPlayer.videoViews[0].isPlaying();
        if (localPlayer != null && localPlayer.player.isPlaying() || isMultiPlaying) {
            player.onOptionChanged(2, false);
            player.onTalkModeChanged(2);
            if (isLocal) {
                ((LockLogView)this.player).onPlayStarted();
            } else {
                player.onStreamChanged(3);
            }
            player.setPauseView(2, true);
        }
        this.player.onAlertShown();
    }

    @Override
    public final void playNext() {
        // isEnd makes the next cancel or seekTo restart the stream. For example, with
        // videoDuration 30 and duration 20 in event mode, 24 is at least 20, so cancel replays
        // from the start; otherwise the controls are disabled and stream state 1 is reported.
        isEnd = true;
        videoViews[0].stopPlayback();
        if (localPlayer != null || multiPlayer != null) {
            device.setPlayerLayout(2, 0, 0, duration * 1000);
            if (!isPlaybackMode && ((EventVideoPresenter) device).videoDuration - 6 >= duration) {
                cancel();
                return;
            }
        }
        player.onEnableChanged(false);
        player.onStreamChanged(1);
    }
}
