/*
 * Plays a camera's cloud recordings, either as a list of fixed-length segments covering one day or
 * as a single short video. Day and month queries go through DeviceManager, and their listeners
 * call back into loadDayRecords, loadSegment and fetchVideoList. startPlayback picks a decryption
 * key for the first VideoInfo URL and hands decoding to a single-thread executor. Playback itself
 * runs through SinglePlayerController, and results reach the main thread as numbered messages on
 * mainHandler2. ffmpegHandle is read and interrupted only while holding the executor's monitor.
 * destroy interrupts that handle before shutting the executor down.
 */
package app.playback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.text2.MiscUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.velrizo.smarteye.R;
import com.fenrofen.base.push.PushManager;
import com.fenrofen.ffplayer.FFPlayerExtraParamKey;
import com.fenrofen.sdk.VideoInfo;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.utils.FenrofenFFmpeg;
import com.dormelin.utils.FenrofenMediaUtil;
import com.dormelin.weeye.widget.media.IjkVideoView;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.devicesetup.adapter.CommonHelper;
import app.adddevice.BackgroundJobTask;
import app.core.VideoProcessor;
import app.EventBus;
import app.EmptyStateS;
import app.cache2.EventReporter;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.hunting.listener.ActivityMessageCallback;
import app.hunting.listener.TaskRunnable;
import app.callback11.CallbackDispatcher;
import app.callback11.CallbackRouter;
import app.callback11.DeviceManager;
import app.callback11.SinglePlayerController;
import app.callback11.SettingsHelper;
import app.callback11.UserRequestManager;
import http.HttpRequestBase;
import app.callback14.ResultCallback;
import app.zaldavo.CameraPlayPresenter;
import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;
import app.bravorio.TestCaseManager;
import app.device.CameraInfoUtils;
import app.device.SdkUtils;
import app.device.MediaKeys;
import app.device.FileLogger;
import app.cache4.CleanupCallback;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import provider.SchedulerProvider;
import functions.ObjectHelper;
import subscribers.EventSubscriber;

public final class CloudPlaybackPresenter2 extends PlaybackCloudControlMode {
    /**
     * Holds VideoInfo entries. startPlayback reads only the URL of element 0, and
     * sendVideoListMessage writes the whole list into a playlist string.
     */
    public List videoList = new ArrayList();

    /**
     * Fixed in the constructor. In mediaPlayingCallback it decides whether a non-list start only
     * logs, or also reads the duration and reports it through onTimeChanged.
     */
    public final boolean isShortVideo;
   /**
    * Runs StreamStartTask and StreamStarter one at a time. Its monitor also guards every read of
    * ffmpegHandle before an interrupt is sent.
    */
   public final ExecutorService executor = Executors.newSingleThreadExecutor();
   /**
    * Set by playNext when a single video finishes and cleared in mediaPlayingCallback. While it is
    * true, cancel and seekTo(int) restart the stream through playVideoUrl instead of pausing or
    * seeking in place.
    */
   public boolean isEnd = false;
   // A cancelled capture skips the MP4 conversion and downloads the segments instead
   public boolean cancelled;

   /**
    * Stays -1 when no version could be parsed from the URL. playVideoUrl passes it to the player
    * as an extra parameter only when it is 0 or more.
    */
   public int curEncVersion = -1;
   /**
    * A nonzero value is sent an interrupt signal, under the executor lock, before each new stream
    * task is queued and again in destroy.
    */
   public long ffmpegHandle;
   /**
    * Messages posted here are handled on the main looper by ActivityMessageCallback. setSpeed and
    * destroy drop everything still queued.
    */
   public final Handler mainHandler2 = new Handler(Looper.getMainLooper(), new ActivityMessageCallback(this, 2));

   /**
    * Used only for hideRunnable, which mediaPlayingCallback schedules after list playback starts.
    */
   public final Handler handler = new Handler(Looper.getMainLooper());
   public final TaskRunnable hideRunnable = new TaskRunnable(this, 17);
   /**
    * In 20-minute mode, queryRecordsByDate passes this list to fetchVideoList instead of asking
    * the server for the day's alarm points.
    */
   public ArrayList pendingList = new ArrayList<>();


    public CloudPlaybackPresenter2(CameraPlayPresenter playVideoControlMode, PlayerListener playerListener, Context context, String str, IjkVideoView ijkVideoView) {
        super(playVideoControlMode, playerListener, context, str, ijkVideoView);
        PlayVideoControlMode base = this.device;
        // Evaluated once, so a camera-info change after construction does not switch the
        // short-video path.
        this.isShortVideo = base != null && base.getCameraInfo() != null && CameraInfoUtils.hasCsf(this.device.getCameraInfo());
    }


    public static void queryRecordsByDate(CloudPlaybackPresenter2 p, int year, int month, int day) {
        ArrayList list = p.alarmRecords;
        if (list != null) {
            list.size();
        }
        String devId = String.valueOf(p.device.getCameraInfo().getDeviceID());
        // The month and day are zero-padded to two digits and the year is not padded, so month 3
        // and day 5 end the string in "0305".
        String dateStr = String.format(Locale.CHINA, "%d%02d%02d", Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
        // With 20-minute segments the day query is replaced by loading pendingList directly; a
        // null device stops there, though device was already dereferenced for devId
        // above.
        if (p.is20MinSegments) {
            if (p.device == null) {
                return;
            }
            p.fetchVideoList(p.pendingList);
            return;
        }
        // In 30-minute mode the alarm points for the date are requested, and the reply is handled
        // by CallbackDispatcher in mode 4.
        DeviceManager.getInstance().getCloudAlarmDatePoints(devId, dateStr, new CallbackDispatcher(p, 4));
    }


    /**
     * Always clears timeRecords first. A null or empty list, or a null player, leaves the list
     * empty with no listener call. When the camera's evt value is 1, eventType must be non-null,
     * because equals is called on it to pick the flag passed to onItemsUpdated.
     */
    public static void updateRecordList(CloudPlaybackPresenter2 p, ArrayList arrayList, String eventType) {
        ArrayList<VideoTimeRecord> list = p.timeRecords;
        list.clear();
        if (arrayList != null && arrayList.size() > 0 && p.player != null) {
            list.addAll(arrayList);
            if (p.device.getCameraInfo() != null && p.device.getCameraInfo().getEvt() == 1) {
                p.player.onItemsUpdated(list, eventType.equals("1"));
            } else {
                p.player.onItemsUpdated(list, true);
            }
        }
    }


    /**
     * Takes duration from the device's default mode. Only at 120 or above is videoList turned into
     * a playlist string and posted as message 4101. The return value tells the caller whether the
     * message was sent.
     */
    public static boolean sendVideoListMessage(CloudPlaybackPresenter2 p) {
        p.duration = p.device.getDefaultMode();
        if (p.duration >= 120) {
            String str = VideoProcessor.writeM3u8Playlist(p.videoList);
            Message msg = Message.obtain();
            msg.what = 4101;
            msg.obj = str;
            p.mainHandler2.sendMessage(msg);
            return true;
        }
        return false;
    }

    @Override
    public final void setPaused(boolean pause) {
        SinglePlayerController singlePlayerController = this.playerController;
        if (singlePlayerController != null) {
            singlePlayerController.setPaused(pause);
        }
        player.onAudioTalkChanged(pause);
    }

    @Override
    public final void cancel() {
        if (this.isPlayingList) {
            ArrayList<VideoTimeRecord> list = this.timeRecords;
            if (list == null || list.size() == 0) {
                this.player.onStreamChanged(0);
                PlayVideoControlMode base = this.device;
                this.loadDayRecords(base.year, base.month, base.day, false);
                return;
            }
            this.player.onStreamChanged(0);
            loadSegment(this.curSegment, false);
            return;
        } else if (this.curUrl == null) {
            startPlayback(null);
            return;
        }
        if (this.isEnd) {
            if (this.showNotice) {
                PlayerListener playerListener = this.player;
                playerListener.onStreamChanged(0);
            }
            playVideoUrl(0, this.curUrl);
            return;
        }
        setPaused(true);
    }


    @Override
    public final void seek(int hour, int minute, int second) {
        seekTo(hour, minute, second);
        // A recording started under item 2 is stopped only when a recording file name is known, so
        // a seek does not leave it writing across the jump.
        if (player.isItemSelected(2)) {
            if (!TextUtils.isEmpty(this.recordFileName)) {
                device.stopRecordVideo(2);
            }
        }
        player.onTrackChanged(2, true, false);
        player.onAutoChanged(false);
    }

    @Override
    public final void setSpeed(int speed) {
        // Both handlers are cleared before the controller stops, so no queued progress or playlist
        // message runs against a stopped player.
        this.mainHandler2.removeCallbacksAndMessages(null);
        this.handler.removeCallbacksAndMessages(null);

        SinglePlayerController singlePlayerController = this.playerController;
        if (singlePlayerController != null) {
            singlePlayerController.stopOrEnterBackground();
        }
    }

    @Override
    public final void destroy() {
        super.destroy();
        DeviceManager deviceManager = DeviceManager.getInstance();
        UserRequestManager.getInstance();
        // Cancels HTTP requests tagged with the DeviceManager instance, so pending day or segment
        // replies do not arrive after teardown.
        HttpRequestBase.cancelTag(deviceManager);
        // curUrl is deleted from disk only when it is not a local file the user owns.
        if (!this.isLocalFile && this.curUrl != null) {
            File file = new File(this.curUrl);
            file.delete();
        }

        // The interrupt is sent before shutdownNow so that native work running inside the current
        // task is signalled as well as the Java thread.
        synchronized (executor) {
            if (this.ffmpegHandle != 0) {
                FenrofenFFmpeg.sendSignalInterrupt(this.ffmpegHandle);
            }
        }

        executor.shutdownNow();
        mainHandler2.removeCallbacksAndMessages(null);


        SinglePlayerController singlePlayerController = this.playerController;
        if (singlePlayerController != null) {
            singlePlayerController.stopOrEnterBackground();
        }
        SinglePlayerController singlePlayerController2 = this.playerController;
        if (singlePlayerController2 != null) {
            IjkVideoView ijkVideoView = singlePlayerController2.player;
            if (ijkVideoView != null && ijkVideoView.getMediaPlayer() != null) {
                // The media player is released after the controller has stopped, and only when
                // both the view and its player exist.
                this.playerController.player.getMediaPlayer().release();
            }
        }
    }


    @Override
    public final void seekTo(int newHour, int newMinute, int newSecond) {
        VideoTimeRecord item = new VideoTimeRecord();
        item.StartHour = newHour;
        item.StartMinute = newMinute;
        item.StartSecond = newSecond;

        // The device's time fields are written first, because dateTag below is built from them.
        device.hour = newHour;
        device.minute = newMinute;
        device.second = newSecond;

        // Minutes since midnight. For example, 13:45 gives 825, which is segment 41 with 20-minute
        // segments and segment 27 with 30-minute segments.
        int data = (newHour * 60) + newMinute;

        // the day is split into 20- or 30-minute segments
        int newSegment = this.is20MinSegments ? data / 20 : data / 30;
        // A day has 72 twenty-minute or 48 thirty-minute segments. A time such as 24:00, giving
        // 1440 minutes, falls outside and is ignored.
        if ((this.is20MinSegments && newSegment >= 72) || (!this.is20MinSegments && newSegment >= 48)) {
            return;
        }
        FileLogger.logWarn("playbackCloud", newSegment + " " + this.curSegment + " " + this.curUrl + " " + newHour + ":" + newMinute + ":" + newSecond);
        // Moving to another segment fetches that segment's info, and dateTag carries the exact
        // target time to whatever plays next.
        if (newSegment != this.curSegment) {
            PlayVideoControlMode base = this.device;
            // dateTag is yyyyMMddHHmmss built from device, which was just set to the target
            // time above, so the tag carries the seek position.
            this.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(base.year), Integer.valueOf(base.month), Integer.valueOf(base.day), Integer.valueOf(base.hour), Integer.valueOf(base.minute), Integer.valueOf(base.second));
            this.curSegment = newSegment;
            loadSegment(newSegment, false);
            return;
        } else if (this.curUrl != null) {
            PlayVideoControlMode base2 = this.device;
            this.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(base2.year), Integer.valueOf(base2.month), Integer.valueOf(base2.day), Integer.valueOf(base2.hour), Integer.valueOf(base2.minute), Integer.valueOf(base2.second));
            String str = this.curUrl;
            String str2 = this.dateTag;
            playM3U8(str, str2);
            this.dateTag = null;
        }
    }

    @Override
    public final void queryMonthRecords(int year, int month) {
        // Two VideoDayTask sources, built with 0 and 1 as their last argument, run on the io
        // scheduler and are combined pairwise by the zip function. The combined result reaches
        // CallbackRouter in mode 13 on the main thread. The subscriber is stored in
        // queryDisposable so a later query or teardown can dispose it.
        final String deviceId = String.valueOf(device.getCameraInfo().getDeviceID());
        Observable taskStart = Observable.create(new VideoDayTask(this, deviceId, year, month, 0));
        Observable taskEnd = Observable.create(new VideoDayTask(this, deviceId, year, month, 1));
        Observable combinedTask = Observable.zip(taskStart, taskEnd, CleanupCallback.INSTANCE_27)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        CallbackRouter callback = new CallbackRouter(this, 13);
        EventSubscriber subscriber = new EventSubscriber(callback, ObjectHelper.ON_ERROR_MISSING, ObjectHelper.EMPTY_ACTION);
        combinedTask.subscribe(subscriber);
        this.queryDisposable = subscriber;
    }


    @Override
    public final void seekToDate(Date date) {
        // needReload is raised and the current stream released in every case. Only list mode goes
        // on to load the new date.
        this.needReload = true;
        release2();
        if (this.isPlayingList) {
            onDateChanged(date);
        }
    }



    /**
     * A null callback marks a request from the user: network state, toasts and listener states are
     * reported directly. A non-null callback receives onFailure instead, but only when no key
     * matches. If device or camera info is missing after the "vn" check, the method returns
     * without notifying anyone.
     */
    public final void startPlayback(final ResultCallback callback) {
        boolean isPortrait;
        boolean isFullscreen;
        int rotation;
        int flipMode;
        boolean isNvrDevice;
        String md5Key;
        boolean hasValidKey;
        int encryptVersion;
        if (callback == null) {
            if (!CommonUtils.isNetworkConnected(this.context)) {
                CommonUtils2.showToastRes(R.string.toast_network_error);
                this.player.onStreamChanged(1);
                return;
            }
            this.player.onStreamChanged(0);
        }
        // With nothing to play and no callback, message 4102 is posted and no decoding starts.
        if (callback == null && this.videoList.size() == 0) {
            Message message = Message.obtain();
            message.what = 4102;
            this.mainHandler2.sendMessage(message);
            return;
        }
        PlayVideoControlMode base = this.device;
        if (base == null || base.getCameraInfo() == null) {
            isPortrait = true;
            isFullscreen = true;
            rotation = 0;
        } else {
            // Devices of type 15 are treated as not portrait. The fullscreen flag always ends up
            // equal to this value, and it is true when camera info is absent.
            isPortrait = this.device.getCameraInfo().getDevTypeID() != 15;
            rotation = CameraInfoUtils.getRotation(this.device.getCameraInfo());
            // Camera rotation in degrees becomes a quarter-turn code: 90 gives 3, 180 gives 2, 270
            // gives 1, and any other value gives 0.
            if (rotation == 90) {
                rotation = 3;
                isFullscreen = isPortrait;
            } else {
                if (rotation != 180) {
                    isFullscreen = isPortrait;
                    if (rotation == 270) {
                        isFullscreen = isPortrait;
                        rotation = 1;
                    } else {
                        rotation = 0;
                        isFullscreen = isPortrait;
                    }
                } else {
                    isFullscreen = isPortrait;
                    rotation = 2;
                }
            }
        }

        PlayVideoControlMode base2 = this.device;
        // Type 15 alone sets the boolean flag and a flip mode of 1. Every other case uses false
        // and 0.
        if (base2 == null || base2.getCameraInfo() == null || this.device.getCameraInfo().getDevTypeID() != 15) {
            isNvrDevice = false;
            flipMode = 0;
        } else {
            isNvrDevice = true;
            flipMode = 1;
        }
        String url = ((VideoInfo) this.videoList.get(0)).getUrl();
        FileLogger.logWarn("tag", "url=" + url);
        // The URL must contain "__". The text after it carries a prefix, an encryption version and
        // a check string separated by "-". Without "__", indexing [1] throws.
        String decryptStr = url.split("__")[1];
        // A "vn" prefix skips key matching entirely. Any running native job is interrupted, and
        // StreamStartTask is queued with only the layout values.
        if (decryptStr.startsWith("vn")) {
            synchronized (this.executor) {
                if (this.ffmpegHandle != 0) {
                    FenrofenFFmpeg.sendSignalInterrupt(this.ffmpegHandle);
                }
            }
            this.executor.execute(new StreamStartTask(this, callback, isFullscreen, isPortrait, rotation, isNvrDevice, flipMode, 0));
            return;
        }
        PlayVideoControlMode base3 = this.device;
        if (base3 != null && base3.getCameraInfo() != null) {
            encryptVersion = -1;
            try {
                // Drops the first character of the part before the first "-". For example,
                // "v3-abc" yields "3", so the version is 3. "n" leaves -1, and a parse error is
                // logged and also leaves -1.
                String encVersionStr = decryptStr.split("-")[0].substring(1);
                if (!TextUtils.equals("n", encVersionStr)) {
                    encryptVersion = Integer.parseInt(encVersionStr);
                }
            } catch (Exception e) {
                FileLogger.logError("cloudShort", e.getMessage());
            }
            // For prefixes other than "v2", the candidates are buildDecKeys plus, when camera info
            // exists, a media key derived from the serial and the non-empty camera extra, and the
            // serial padded to 11 digits.
            if (!decryptStr.startsWith("v2")) {
                HashSet<String> decKeys = this.buildDecKeys();
                CameraInfo cameraInfo = this.device.getCameraInfo();
                if (cameraInfo != null) {
                    if (!TextUtils.isEmpty(cameraInfo.getExtra())) {
                        String specialKey = MediaKeys.getMediaKey(cameraInfo.getSnNum(), cameraInfo.getExtra());
                        FileLogger.logWarn(TAG, "downloadFile extra=" + cameraInfo.getExtra() + " realExtra=***");
                        decKeys.add(specialKey);
                    }
                    String snAnd11digits = SdkUtils.padTo11Digits(cameraInfo.getSnNum());
                    decKeys.add(snAnd11digits);
                }
                // The check string is the part after the first "-". A URL with no second part
                // throws here.
                this.checkStr = decryptStr.split("-")[1];
                Iterator<String> iterator = decKeys.iterator();
                // The first candidate for which commonCheckMediaPwd returns 0 is chosen. HashSet
                // order is unspecified, so if several keys pass, which one wins is not fixed. If
                // none pass, the key is empty and marked invalid.
                while (true) {
                    if (iterator.hasNext()) {
                        String key = iterator.next();
                        // The key is masked in the log. The check is run once for the log and
                        // again for the decision.
                        FileLogger.logWarn("tag", MiscUtils.newBuilderTriple("key=", "***", " keyCheckStr=").append(this.checkStr).append(" ").append(FenrofenMediaUtil.commonCheckMediaPwd(1, this.checkStr, encryptVersion, key)).toString());
                        if (FenrofenMediaUtil.commonCheckMediaPwd(1, this.checkStr, encryptVersion, key) == 0) {
                            md5Key = key;
                            hasValidKey = true;
                            break;
                        }
                    } else {
                        md5Key = "";
                        hasValidKey = false;
                        break;
                    }
                }
            } else {
                // A "v2" prefix uses the 11-digit padded serial without checking it against the
                // check string.
                BaseDeviceInfo deviceInfo = this.device.getCameraInfo();
                if (deviceInfo == null) {
                    return;
                }
                String md5Key2 = SdkUtils.padTo11Digits(deviceInfo.getSnNum());
                md5Key = md5Key2;
                hasValidKey = true;
            }

            // curKey and curEncVersion are stored before the task is queued, because playVideoUrl
            // reads them when the decoded stream is replayed.
            if (hasValidKey) {
                synchronized (this.executor) {
                    if (this.ffmpegHandle != 0) {
                        FenrofenFFmpeg.sendSignalInterrupt(this.ffmpegHandle);
                    }
                }

                final boolean isPortrait2 = isPortrait;
                final boolean isFullscreen2 = isFullscreen;
                final int rotation2 = rotation;
                final boolean isNvrDevice2 = isNvrDevice;
                final int flipMode2 = flipMode;
                this.curKey = md5Key;
                this.curEncVersion = encryptVersion;
                this.executor.execute(new StreamStarter(this, callback, md5Key, isFullscreen2, isPortrait2, rotation2, isNvrDevice2, flipMode2, encryptVersion, 0));
                return;
            } else if (callback == null) {
                PlayerListener playerListener = this.player;
                playerListener.onWifiChanged(true);
                this.player.onStreamChanged(4);
                return;
            } else {
                callback.onFailure();
                return;
            }
        }
    }

    /**
     * Does nothing without a URL or controller. A live media player goes through cancel, which
     * pauses or restarts depending on isEnd. A view without a media player replays the URL from 0.
     */
    public final void resumeIfReady() {
        if (this.curUrl != null) {
            SinglePlayerController singlePlayerController = this.playerController;
            if (singlePlayerController != null) {
                IjkVideoView player = singlePlayerController.player;
                if (player != null && player.getMediaPlayer() != null) {
                    cancel();
                    return;
                }
                IjkVideoView player2 = this.playerController.player;
                if (player2 != null && player2.getMediaPlayer() == null) {
                    playVideoUrl(0, this.curUrl);
                }
            }
        }
    }


    /**
     * The device's camera info and the controller must be non-null. Unlike playVideoUrl, all
     * candidate keys are offered to the player: buildDecKeys, the padded serial, and a media key
     * from the extraKey field rather than the camera's own extra.
     */
    public final void playM3U8(String path, String fileName) {
        PlayVideoControlMode base = this.device;
        SinglePlayerController singlePlayerController = this.playerController;
        singlePlayerController.player.setSpeed(this.speed);
        HashSet<String> keysSet = this.buildDecKeys();
        BaseDeviceInfo cameraInfo = base.getCameraInfo();
        if (base.getCameraInfo() != null) {
            String snAndDigits = base.getCameraInfo().getSnNum();
            String snAnd11digits = SdkUtils.padTo11Digits(snAndDigits);
            keysSet.add(snAnd11digits);
        }
        if (cameraInfo != null) {
            if (!TextUtils.isEmpty(this.extraKey)) {
                String extra = MediaKeys.getMediaKey(cameraInfo.getSnNum(), this.extraKey);
                SettingsHelper.logAppended(new StringBuilder("playM3U8 extra="), this.extraKey, " realExtra=", "***", TAG);
                keysSet.add(extra);
            }
        }
        singlePlayerController.player.setExtraParams(null);
        singlePlayerController.player.setPlayOther(false);
        // Audio starts muted, and the time tag is applied only after playback has been requested.
        singlePlayerController.setAudioMuted(true);
        singlePlayerController.player.setDecKey(keysSet);
        EventReporter.reportDevice(this.device.getCameraInfo().getDeviceID());
        singlePlayerController.startPlayback(path, fileName);
        applyTimeFromUrl(fileName);
    }


    /**
     * Plays one decoded file using only the key selected in startPlayback, at normal speed.
     * startTime goes to the controller as its string form, and seekTo(int) passes a value divided
     * by 1000.
     */
    public final void playVideoUrl(long startTime, String url) {
        SparseArray<Object> sparseArray;
        OooO00o_2.OooOo0o(MiscUtils.newBuilderTriple("palyVideo url=", url, " curKey=").append(this.curKey).append(" curEncV="),
                "PlaybackCloudControlMode", this.curEncVersion);

        playerController.player.setSpeed(1.0D);


        // Without a parsed version, extra parameters are cleared (null) rather than carried over
        // from an earlier stream.
        if (curEncVersion >= 0) {
            sparseArray = new SparseArray<>();
            sparseArray.put(FFPlayerExtraParamKey.ENC_VERSION.getValue(), this.curEncVersion);
        } else {
            sparseArray = null;
        }

        // 播放
        SinglePlayerController singlePlayerController = this.playerController;
        if (singlePlayerController != null) {
            singlePlayerController.player.setPlayOther(true);
            singlePlayerController.player.setExtraParams(sparseArray);
            // An empty curKey leaves whatever key set the player already holds.
            if (!TextUtils.isEmpty(this.curKey)) {

                HashSet<String> hashSet = new HashSet<>();
                hashSet.add(this.curKey);
                singlePlayerController.player.setDecKey(hashSet);
            }
            EventReporter.reportDevice(this.device.getCameraInfo().getDeviceID());
            singlePlayerController.startPlayback(url, String.valueOf(startTime));
        }
    }


    /**
     * Set only when a key passes the check, or from the padded serial for "v2" URLs, in
     * startPlayback.
     */
    public String curKey;

    public final void loadDayRecords(int year, int month, int day, boolean isUpdate) {

        // filePath becomes the zero-padded yyyyMMdd of the requested day, which the listeners can
        // use when handling the reply.
        filePath = String.format(Locale.CHINA, "%04d%02d%02d", year, month, day);

        // 20-minute mode asks for the day's short-video time records (listener mode 2). Otherwise
        // the full-screen flag is raised and the cloud records are fetched (listener mode 3).
        // isUpdate is handed through to the listener unchanged.
        if (this.is20MinSegments) {
            DeviceManager deviceManager = DeviceManager.getInstance();
            String deviceId = String.valueOf(device.getCameraInfo().getDeviceID());
            deviceManager.getShortVideoTimeRecordInDay(deviceId, year, month, day, new CloudPlaybackListener(this, isUpdate, 2));
        } else {
            if (this.player != null) {
                player.onFullScreenChanged(true);
            }

                DeviceManager deviceManager2 = DeviceManager.getInstance();
                String deviceId2 = String.valueOf(device.getCameraInfo().getDeviceID());
                deviceManager2.dispatchByCloudCompat(deviceId2, year, month, day, new CloudPlaybackListener(this, isUpdate, 3));

        }
    }


    /**
     * index is a segment number as computed by seekTo. The date comes from the device's year,
     * month and day, so callers must set those first, as onDateChanged does. Listener mode 0
     * serves 20-minute segments and mode 1 serves 30-minute segments.
     */
    public final void loadSegment(int index, boolean f) {
        if (this.is20MinSegments) {
            DeviceManager deviceManager = DeviceManager.getInstance();
            String idAsString = String.valueOf(device.getCameraInfo().getDeviceID());
            PlayVideoControlMode base = this.device;
            deviceManager.getShortVideoInfo(idAsString, index, base.year, base.month, base.day, new CloudPlaybackListener(this, f, 0));
            return;
        }
        DeviceManager deviceManager2 = DeviceManager.getInstance();
        String idAsString2 = String.valueOf(device.getCameraInfo().getDeviceID());
        PlayVideoControlMode base2 = this.device;
        deviceManager2.dispatchByCloudType(idAsString2, index, base2.year, base2.month, base2.day, new CloudPlaybackListener(this, f, 1));
    }

    public final void onDateChanged(Date selectedDate) {
        if (selectedDate == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        int newYear = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so March comes back as 2 and is stored as 3.
        int newMonth = calendar.get(Calendar.MONTH) + 1;
        int newDay = calendar.get(Calendar.DAY_OF_MONTH);

        // The device date is updated before loadDayRecords, because segment loads triggered by its
        // reply read these fields.
        device.day = newDay;
        device.month = newMonth;
        device.year = newYear;

        loadDayRecords(newYear, newMonth, newDay, false);

        // Both record lists are emptied right after the day request is made, so entries from the
        // previous date are not shown.
        alarmRecords.clear();
        timeRecords.clear();

        device.getClass();
        device.getClass();
    }

    /**
     * An ended stream restarts at the argument divided by 1000 (90000 becomes 90). On a non-local
     * source, 0 restarts the URL rather than seeking. Otherwise the value goes to the player's
     * seekTo as given. Without a URL nothing happens.
     */
    public final void seekTo(int seconds) {
        if (this.curUrl != null) {
            CommonHelper.appendBoolAndSend(new StringBuilder()
                .append("seek:").append(this.curUrl)
                .append(" ").append(seconds)
                .append(" isEnd:"), this.isEnd, "playbackCloud");
            if (this.isEnd) {
                this.playVideoUrl((long) (seconds / 1000), this.curUrl);
                return;
            }
            if (!this.isLocal && seconds == 0) {
                this.playVideoUrl(0, this.curUrl);
                return;
            }
            SinglePlayerController singlePlayerController = this.playerController;
            if (singlePlayerController != null) {
                singlePlayerController.player.seekTo(seconds);
            }
        }
    }


    /**
     * Expects a tag in the yyyyMMddHHmmss form built by seekTo. Characters 8–13 are the time, so a
     * tag ending in 134502 shows 13:45:02. A null or shorter name throws, the exception is
     * printed, and the displayed time is left unchanged.
     */
    public final void applyTimeFromUrl(String fileName) {
        try {
            int hour = Integer.valueOf(fileName.substring(8, 10));
            int minute = Integer.valueOf(fileName.substring(10, 12));
            int second = Integer.valueOf(fileName.substring(12, 14));
            player.freshCurPlayTime(2, hour, minute, second);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    @Override
    public final void mediaPlayingCallback() {
        String deviceId = device.getCameraInfo().getDeviceID();
        EventReporter.reportDeviceErrcode(consumeDurationSeconds(), deviceId, "", 1);
        this.isEnd = false;

        if (this.isPlayingList) {
            FileLogger.logWarn("tag", "cameraPlayer-云回放成功:");
            PlayerListener playerListener = this.player;
            if (playerListener == null) {
                return;
            }
            // The option is switched off first and switched back on only if the player is actually
            // playing, so a failed start leaves it off.
            playerListener.onOptionChanged(2, false);
            if (this.playerController.player.isPlaying()) {
                PlayerListener playerListener2 = this.player;
                playerListener2.onQualitySwitched(2, this.device.isSoundOn());
                PlayerListener playerListener3 = this.player;
                playerListener3.onTalkModeChanged(2);
                this.player.onStreamChanged(3);
                this.player.onOptionChanged(2, true);
            }
            this.player.onAlertShown();
            // Any earlier pending hide is removed before a new one is posted for 120000 ms (two
            // minutes), so only one is ever pending.
            this.handler.removeCallbacks(this.hideRunnable);
            this.handler.postDelayed(this.hideRunnable, 120000L);
            TestCaseManager.Companion.getInstance().writeLog(device.getCameraInfo().getDeviceID(), this.device.testCaseType, this.device.caseCreateTime, "云回放", "成功", System.currentTimeMillis());
            return;
        }

        // Short videos only log here. Other videos take their duration from the player and report
        // it through onTimeChanged, and playNext later uses that value.
        if (this.isShortVideo) {
            CommonHelper.appendBoolAndSend(new StringBuilder("cameraPlayer-短视频播放成功 new format isLocal="), this.isLocal, "tag");
        } else {
            SinglePlayerController singlePlayerController = playerController;
            if (singlePlayerController != null) {
                this.duration = singlePlayerController.player.getDuration();
                CommonHelper.appendBoolAndSend(
                        new StringBuilder("cameraPlayer-短视频播放成功 duration=").append(this.playerController.player.getDuration()).append(" isLocal="),
                        this.isLocal, "tag");
                this.player.onTimeChanged(this.duration);
                PlayerListener playerListener4 = this.player;
                if (!this.isLocalFile) {
                    int remaining = ((CameraPlayPresenter) this.device).playType - 6;
                    int currentDuration = this.duration;
                }
                playerListener4.getClass();
            }
        }
        this.player.onOptionChanged(2, false);
        SinglePlayerController singlePlayerController2 = playerController;
        if (singlePlayerController2 != null && singlePlayerController2.player.isPlaying()) {
            PlayerListener playerListener5 = this.player;
            playerListener5.onQualitySwitched(2, this.device.isSoundOn());
            PlayerListener playerListener6 = this.player;
            playerListener6.onTalkModeChanged(2);
            // Local playback reports a paused state, while remote playback reports stream state 3.
            if (this.isLocal) {
                this.player.onPlayPaused();
            } else {
                this.player.onStreamChanged(3);
            }
            this.player.onOptionChanged(2, true);
        }
        this.player.onAlertShown();

    }


    public BackgroundJobTask loadTask2;

    /**
     * Only one BackgroundJobTask load runs at a time: a non-empty list cancels the previous task
     * before mode 7 starts on the new list.
     */
    public final void fetchVideoList(List filterResult) {
        if (filterResult != null && filterResult.size() > 0) {
            AsyncTask asyncTaskExecutor = this.loadTask2;
            if (asyncTaskExecutor != null) {
                asyncTaskExecutor.cancel(true);
            }
            this.loadTask2 = new BackgroundJobTask(this, 7);
            this.loadTask2.execute(new List[]{filterResult});
            return;
        }
        // A null or empty list clears alarmRecords, publishes the empty list to the listener,
        // posts message 4100 and broadcasts EmptyStateS.
        ArrayList arrayList = this.alarmRecords;
        arrayList.clear();
        player.onRecordsUpdated(arrayList);
        player.onRecordListLoaded(2, arrayList);
        mainHandler2.sendEmptyMessage(4100);
        EventBus.getInstance().post(new EmptyStateS());

    }


    @Override
    public final void playNext() {
        // In list mode, playback advances only when findNextSegment returns a later segment than
        // the current one. Otherwise the view stops and stream state 1 is reported.
        if (this.isPlayingList) {
            int newSegment = this.curSegment;
            int newSegment2 = findNextSegment(newSegment);

            String message = "playNext:" + this.curSegment + " " + newSegment2;

            FileLogger.logWarn(TAG, message);

            if (this.curSegment < newSegment2) {

                this.curSegment = newSegment2;
                loadSegment(newSegment2, false);
                return;
            }
            this.videoView.stopPlayback();

            PlayerListener playerListener = this.player;
            if (playerListener != null) {
                playerListener.onStreamChanged(1);
            }
            return;
        }
        // isEnd is raised first so that the cancel call below takes its replay branch.
        this.isEnd = true;
        videoView.stopPlayback();
        if (this.playerController != null) {
            device.setPlayerLayout(2, 0, 0, this.duration * 1000);
            // Restarts when the default mode minus 6 is at least the clip duration. For example, a
            // mode of 120 with a 100-second clip restarts, because 114 ≥ 100, while a 118-second
            // clip stops and disables the controls.
            if (!this.isLocalFile && (this.device.getDefaultMode() - 6) >= this.duration) {
               this.cancel();
                return;
            }
        }
        this.player.onEnableChanged(false);
        this.player.onStreamChanged(1);
    }

    /**
     * Log tag taken from PushManager's simple class name, so messages logged with TAG appear under
     * that name.
     */
    public static final String TAG = PushManager.class.getSimpleName();
    /**
     * When true, destroy keeps the file at curUrl and playNext does not restart the video.
     */
    public boolean isLocalFile;
    /**
     * When true, seekTo(int) seeks in place even at 0, and mediaPlayingCallback reports a paused
     * state.
     */
    public boolean isLocal;
    /**
     * Written from the device's default mode in sendVideoListMessage and from the player in
     * mediaPlayingCallback. playNext multiplies it by 1000 for the layout.
     */
    public int duration;
    public String checkStr;
    /**
     * When true, cancel reports stream state 0 before replaying an ended video.
     */
    public boolean showNotice;
    /**
     * Used in playM3U8 only, where a non-empty value adds a derived media key.
     */
    public String extraKey = "";
    /**
     * Selects segment behaviour in cancel, seekToDate, playNext and mediaPlayingCallback.
     */
    public boolean isPlayingList = false;

    @Override
    public final void upDateProgress(long time) {
        // Negative times are dropped. Others are posted as message 4099 with the time boxed as a
        // Long.
        if (time >= 0) {
            Message message = Message.obtain();
            message.what = 4099;
            message.obj = time;
            this.mainHandler2.sendMessage(message);
        }
    }
}
