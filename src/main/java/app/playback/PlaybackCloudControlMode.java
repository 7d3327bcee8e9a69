/*
 * Runs cloud playback of one camera's recordings for a selected day, split into 72 twenty-minute
 * or 48 thirty-minute slots as is20MinSegments decides; updateTimestamp and syncCloudVersion set
 * that flag. queryRecords fetches the day's record ranges into timeRecords, loadSegment requests
 * one slot, and playUrl passes its URL and the decryption keys to SinglePlayerController. Its
 * IjkVideoView callbacks report the outcome and let playNext move on to the next slot with
 * recordings. The calendar reads cached months from dateRecordMap through getMonthData, and
 * loadMonth posts message 113 for others. destroy must come last, since it nulls the player,
 * context and controller.
 */
package app.playback;

import app.text2.MiscUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.MultiCallback;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.adapter.NewPlaybackCloudAlarmMsgAdapter;
import com.dormelin.weeye.widget.media.IjkVideoView;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.adddevice.BackgroundJobTask;

import app.cache4.CleanupCallback;

import app.encoding.StringFormatter;

import app.handler.CallbackHandler;

import app.EmptyStateS;
import app.EventBus;

import app.cache2.EventReporter;

import app.util.AppUtils;
import app.util.CommonUtils2;
import app.util.TimeSlotManager;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.CallbackDispatcher6;
import app.callback11.CallbackRouter2;
import app.callback11.MultiCallbackAdapter;
import app.callback11.SettingsHelper;
import app.callback11.SinglePlayerController;

import app.callback13.StringCallback;

import app.listener2.ActivityCallbacks;

import app.zaldavo.EmptyActionCallback;
import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;

import app.alarm.ui.AlarmListDialog;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.MediaKeys;
import app.device.PreferenceStore;
import app.device.SdkUtils;

import app.guide.CalendarDataSource;
import app.guide.CalendarDialog;

import app.hunting.listener.TaskRunnable;

import app.bravorio.TestCaseManager;

import tools.DeviceUtils;

import io.reactivex.schedulers.Schedulers;

import functions.ObjectHelper;

import subscribers.EventSubscriber;

import io.reactivex.Observable;

import provider.SchedulerProvider;

import org.joda.time.LocalDate;

/**
 * Acts as the player's media callback (play, pause, fail, snapshot and record results arrive here)
 * and as the calendar's data source through loadMonth and getMonthData.
 */
public class PlaybackCloudControlMode extends MediaCaptureBase implements IjkVideoView.MediaCallback, CalendarDataSource {

        // 缓存当前这天的报警类型的时间段（根据timeRecords和接口返回的报警列表取交集）
        public final ArrayList alarmRecords;
        // 单播放器控制器
        public SinglePlayerController playerController;
        // 播放器View
        public final IjkVideoView videoView;
        // 主Handler（post 空闲超时任务）
        public final Handler mainHandler;
        // 空闲超时任务：播放成功后2分钟触发
        public final TaskRunnable idleTimeoutTask;
        // UI线程处理器（main looper）：处理 113、4099、4100 消息
        public final Handler uiHandler;
        // 月份录像缓存，键为 "yyyy/MM"
        public final HashMap dateRecordMap;
        // 消息Handler（main looper）：处理 4097 日期切换
        public final Handler msgHandler;
        /**
         * Alarm-message adapter, built from this device's camera info and device object.
         */
        public final NewPlaybackCloudAlarmMsgAdapter adapter;
        public final TimeSlotManager timeRecordCache;

        public PlaybackCloudControlMode(PlayVideoControlMode playVideoControlMode, PlayerListener playerListener, Context ctx, String startDateTag, IjkVideoView videoView) {
            super(playVideoControlMode, playerListener, ctx);
            this.mainHandler = new Handler(Looper.getMainLooper());
            this.idleTimeoutTask = new TaskRunnable(this, 22);
            /**
             *  在主线程中处理消息
             * */
            this.msgHandler =
                    new Handler(Looper.getMainLooper(), new PlaybackHandler(this, 0));
            this.videoView = videoView;
            videoView.setRatioType(2);
            videoView.setIsNewFormat(CameraInfoUtils.hasCsf(playVideoControlMode.getCameraInfo()));
            // A stream tag is set on the GL surface only when both getCns() and getSsv() are
            // positive, so a zero in either leaves the surface's default tag.
            if (playVideoControlMode.getCameraInfo().getCns() > 0 && playVideoControlMode.getCameraInfo().getSsv() > 0) {
                videoView.ppsglSurfaceView.setStreamTag(playVideoControlMode.getCameraInfo().getSsv());
            }
            this.uiHandler = new Handler(Looper.getMainLooper(), new PlaybackHandler(this, 1));
            this.timeRecordCache = new TimeSlotManager();
            this.alarmRecords = new ArrayList();
            this.tag = getClass().getSimpleName();
            this.dateRecordMap = new HashMap();
            this.pendingRecords = new ArrayList();
            this.extraData = "";
            this.needReload = true;
            this.pendingDateUpdate = false;
            // needReload ends up true on both paths. A non-empty start tag is kept as dateTag, and
            // pendingDateUpdate is raised so that updateTimestamp runs syncCloudVersion against
            // the device date instead of forcing 20-minute slots.
            if (startDateTag == null || startDateTag.length() == 0) {
                this.needReload = true;
            } else {
                this.needReload = true;
                this.dateTag = startDateTag;
                this.pendingDateUpdate = true;
            }
            // The controller takes the already configured videoView and this object as its media
            // callback, so player events come back to the callback methods below.
            this.playerController = new SinglePlayerController(ctx, this.videoView, this);
            this.adapter =
                    new NewPlaybackCloudAlarmMsgAdapter(this.device.getCameraInfo(), this.device);
            this.timeRecords = new ArrayList<VideoTimeRecord>();
            final CameraInfo cameraInfo = this.device.getCameraInfo();
            final BaseDeviceInfo deviceInfo = DeviceManager.getInstance().cameraInfo;
            // If DeviceManager already holds device info with the same non-empty serial number,
            // its existing controller is kept; a new FenrofenDeviceController is installed only
            // when that info is missing or belongs to another serial.
            if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getSnNum()) && deviceInfo.getSnNum().equals(cameraInfo.getSnNum())) {
                return;
            }
            FenrofenDeviceController deviceController = new FenrofenDeviceController(cameraInfo);
            DeviceManager.getInstance().setDeviceController(deviceController);
        }

    /**
     * timeRecords is always cleared first. It is refilled and pushed to the player only when the
     * list is non-empty and a player is attached, so an empty or null list leaves the day with no
     * records. When getEvt() is 1, the flag passed to setVideoTime is whether s equals "1", so s
     * must be non-null in that case.
     */
    public static void setRecordList(final PlaybackCloudControlMode PlaybackCloudControlMode, final ArrayList list, final String s) {
        final ArrayList timeRecords = PlaybackCloudControlMode.timeRecords;
        timeRecords.clear();
        if (list != null && list.size() > 0 && PlaybackCloudControlMode.player != null) {
            timeRecords.addAll(list);
            if (PlaybackCloudControlMode.device.getCameraInfo() != null && PlaybackCloudControlMode.device.getCameraInfo().getEvt() == 1) {
                PlaybackCloudControlMode.player
                        .setVideoTime(timeRecords, s.equals("1"));
            } else {
                PlaybackCloudControlMode.player.setVideoTime(timeRecords, true);
            }
        }
    }

    /**
     * Times are compared as seconds from midnight (hour*3600 + minute*60 + second). The alarm is
     * added at most once, for the first record that matches, and nothing is added when timeRecords
     * is empty.
     */
    public static void collectAlarmRecord(final PlaybackCloudControlMode PlaybackCloudControlMode, final VideoTimeRecord timeRecord) {
        for (int i = 0; i < PlaybackCloudControlMode.timeRecords.size(); ++i) {
            //记录
            final int records_startTime = PlaybackCloudControlMode.timeRecords.get(i).StartHour * 60 * 60 + PlaybackCloudControlMode.timeRecords.get(i).StartMinute * 60 + PlaybackCloudControlMode.timeRecords.get(i).StartSecond;
            //记录
            final int records_endTime = PlaybackCloudControlMode.timeRecords.get(i).EndHour * 60 * 60 + PlaybackCloudControlMode.timeRecords.get(i).EndMinute * 60 + PlaybackCloudControlMode.timeRecords.get(i).EndSecond;
            //报警
            final int alarm_startTime = timeRecord.StartHour * 60 * 60 + timeRecord.StartMinute * 60 + timeRecord.StartSecond;

            if (alarm_startTime >= records_startTime && alarm_startTime <= records_endTime) {
                PlaybackCloudControlMode.alarmRecords.add(timeRecord);
                return;
            } else if (Math.abs(records_startTime - alarm_startTime) <= 10 && records_endTime - alarm_startTime >= 0) {
                PlaybackCloudControlMode.alarmRecords.add(timeRecord);
                return;
            }
        }
    }

    /**
     * In 20-minute mode, the records already held in pendingRecords are loaded directly.
     * Otherwise, the alarm date points for that day are requested from DeviceManager, and the
     * result goes to the adapter callback.
     */
    public static void requestDayRecords(final PlaybackCloudControlMode PlaybackCloudControlMode, final int year, final int month, final int dayOfMonth) {
        final ArrayList alarmRecords = PlaybackCloudControlMode.alarmRecords;
        if (alarmRecords != null) {
            alarmRecords.size();
        }
        final String deviceID = String.valueOf(PlaybackCloudControlMode.device.getCameraInfo().getDeviceID());
        // The year is unpadded while the month and day are padded to two digits, so month 3, day 7
        // end in "0307".
        final String dateStr = String.format(Locale.CHINA, "%d%02d%02d", year, month, dayOfMonth);
        if (PlaybackCloudControlMode.is20MinSegments) {
            if (PlaybackCloudControlMode.device == null) {
                return;
            }
            PlaybackCloudControlMode.loadAlarmRecords(PlaybackCloudControlMode.pendingRecords);
        } else {
            DeviceManager.getInstance().getCloudAlarmDatePoints(deviceID, dateStr, new MultiCallbackAdapter(PlaybackCloudControlMode, 27));
        }
    }

    public CalendarDialog dialog;
    public boolean needReload;
    public AlarmListDialog session;
    public EventSubscriber queryDisposable;
    public EventSubscriber playDisposable;
    /**
     * Set by playUrl and read once by consumeDurationSeconds; 0 means no start is pending.
     */
    public long startTimeMillis;
    /**
     * Index of the slot now playing; -1 before any slot is chosen, and setSavePath resets it to 0
     * when the day changes.
     */
    public int curSegment = -1;
    /**
     * URL of the current slot, reused by seekTo when a seek stays inside the same slot; it is
     * cleared when the day changes.
     */
    public String curUrl;
    /**
     * When non-empty, playUrl derives an extra media key from it and the serial number.
     */
    public String extraData;
    public String recordFileName;
    /**
     * Only updated when the player accepts a new speed in isZoomAllowed.
     */
    public double speed = 1.0;
    /**
     * true gives 72 slots of 20 minutes, and false gives 48 slots of 30 minutes; findNextSegment,
     * seekTo, queryRecords and loadSegment all branch on it.
     */
    public boolean is20MinSegments = true;
    public ArrayList pendingRecords;
    public final String tag;
    /**
     * Timestamp in yyyyMMddHHmmss form (14 digits), so that playUrl can read hour, minute and
     * second from characters 8–13.
     */
    public String dateTag;
    /**
     * When true, updateTimestamp checks the selected date against the timestamp through
     * syncCloudVersion instead of switching straight to 20-minute slots.
     */
    public boolean pendingDateUpdate;
    public long playbackTime;
    public final CallbackRouter2 resultCallback = new CallbackRouter2(this, 14);
    /**
     * At most one load task runs at a time; loadAlarmRecords cancels the previous one, and destroy
     * cancels the last.
     */
    public BackgroundJobTask loadTask;
    public ArrayList<VideoTimeRecord> timeRecords;

    /**
     * 加载某天的事件列表！
     * */
    public final void loadAlarmRecords(final List list) {
        // With no player attached, nothing happens. A non-empty list is handed to a fresh
        // background task after any running one is cancelled, and the method returns. An empty or
        // null list clears alarmRecords, reports the empty list to the player, sends message 4100
        // and posts an empty-state event.
        if (this.player == null) {
            return;
        }
        if (list != null && list.size() > 0) {
            if (this.loadTask != null) {
                this.loadTask.cancel(true);
            }
            (this.loadTask = new BackgroundJobTask(this, 7)).execute(new List[]{list});
            return;
        }
        this.alarmRecords.clear();
        this.player.onRecordsUpdated(this.alarmRecords);
        this.player.onRecordListLoaded(2, this.alarmRecords);
        this.uiHandler.sendEmptyMessage(4100);
        EventBus.getInstance().post(new EmptyStateS());
    }

    public final void playUrl(final String url, final String s) {
        final String deviceID = this.device.getCameraInfo().getDeviceID();
        // The start time stored next is what consumeDurationSeconds later turns into the elapsed
        // seconds reported by the play success or failure callback.
        EventReporter.reportDevice(deviceID);
        this.startTimeMillis = System.currentTimeMillis();
        final HashSet buildDecKeys = this.buildDecKeys();
        final BaseDeviceInfo cameraInfo = this.device.getCameraInfo();
        if (cameraInfo != null) {
            // The key set combines the stored cloud passwords from buildDecKeys, the serial number
            // padded to 11 digits and, when extraData is set, a media key derived from it.
            buildDecKeys.add(SdkUtils.padTo11Digits(this.device.getCameraInfo().getSnNum()));
        }
        if (cameraInfo != null && !TextUtils.isEmpty(this.extraData)) {
            final String mediaKey = MediaKeys.getMediaKey(cameraInfo.getSnNum(), this.extraData);
            FileLogger.logWarn(this.tag, "playM3U8 extra=" + this.extraData);
            buildDecKeys.add(mediaKey);
        }
        // Playback always starts muted; setAudioEnabled unmutes it later.
        this.playerController.setAudioMuted(true);
        this.playerController.player.setDecKey(buildDecKeys);
        this.playerController.startPlayback(url, s);
        try {
            // Characters 8–13 of a yyyyMMddHHmmss tag are the hour, minute and second; for example
            // "…134510" gives 13, 45, 10 for freshCurPlayTime. If s is shorter, null or
            // non-numeric, the exception is caught and only the progress refresh is skipped, since
            // playback has already started.
            final int cloudSegmentIndex = Integer.valueOf(s.substring(8, 10));
            final int videoId = Integer.valueOf(s.substring(10, 12));
            this.player.freshCurPlayTime(2, cloudSegmentIndex, videoId, Integer.valueOf(s.substring(12, 14)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void takeSnapshot() {
        if (this.playerController != null) {
            final String photoPath = this.createPhotoPath(this.device.getCameraInfo().getDeviceID());
            final IjkVideoView player = this.playerController.player;
            // A snapshot is taken only while the media player is actually playing. The saved path
            // comes back through screenshotSuccess.
            if (player != null && player.getMediaPlayer() != null && this.playerController.player.getMediaPlayer().isPlaying()) {
                this.playerController.player.getMediaPlayer().snapShotJepg(photoPath);
            }
        }
    }

    public final void queryRecords(int year, int month, int dayOfMonth, boolean b) {
        // filePath keeps the queried day as yyyyMMdd; setSavePath compares against it to detect a
        // change of day.
        this.filePath = String.format(Locale.CHINA, "%04d%02d%02d", year, month, dayOfMonth);
        if (this.is20MinSegments) {
            // The mode number passed to CloudRecordCallback tells the callback which request it
            // answers: 3 for the 20-minute day query, 0 for the 30-minute one, and 1 or 2 for the
            // slot loads in loadSegment.
            DeviceManager.getInstance().getShortVideoTimeRecordInDay(String.valueOf(this.device.getCameraInfo().getDeviceID()), year, month, dayOfMonth, new CloudRecordCallback(this, b, 3));
        } else {
            this.player.showLoadingView(true);
            DeviceManager.getInstance().dispatchByCloudCompat(String.valueOf(this.device.getCameraInfo().getDeviceID()), year, month, dayOfMonth, new CloudRecordCallback(this, b, 0));
        }
    }

    public void queryMonthRecords(int year, int month) {
        String deviceID = String.valueOf(this.device.getCameraInfo().getDeviceID());
        // Two month queries for the same device (flags 0 and 1) run together, and zip pairs their
        // results into one emission for the dispatcher.
        Observable observable = Observable.zip(Observable.create(new VideoDayTask(this, deviceID, year, month, 0)),
                Observable.create(new VideoDayTask(this, deviceID, year, month, 1)),
                new CleanupCallback(29)).observeOn(Schedulers.io()).subscribeOn(SchedulerProvider.DEFAULT);
        EventSubscriber subscriber = new EventSubscriber(new CallbackDispatcher6(this, 13), ObjectHelper.errorConsumer, ObjectHelper.emptyAction);
        // Any earlier month query is disposed before the new one subscribes, so only the latest
        // result reaches the dispatcher.
        DeviceUtils.dispose(this.queryDisposable);
        observable.subscribe(subscriber);
        this.queryDisposable = subscriber;
    }

    /**
     * Callers pass 1 for a snapshot and 2 for a recording. A null file name does nothing.
     */
    public final void saveCapture(int type, String fileName) {
        if (fileName == null) {
            return;
        }
        Observable observable = Observable.just(fileName).subscribeOn(Schedulers.io());
        CallbackHandler errorHandler = new CallbackHandler(29);
        // The emission is retried up to twice under the handler's predicate. A 5-second timeout
        // then bounds the whole chain before the result reaches ActivityCallbacks.
        Observable retryObservable = observable.retry(2, errorHandler);

        MultiCallback multiCallback = new MultiCallback(this, type, 8);
        EmptyActionCallback completion = ObjectHelper.emptyAction;
        Observable timeoutObservable = retryObservable.doOnLifecycle(multiCallback, completion);
        Observable delayedObservable = timeoutObservable.timeout(5L, TimeUnit.SECONDS);
        Observable scheduledObservable = delayedObservable.observeOn(Schedulers.io());

        ActivityCallbacks activityCallbacks = new ActivityCallbacks(this, 7);
        EventSubscriber disposable = new EventSubscriber(activityCallbacks, ObjectHelper.errorConsumer, completion);
        scheduledObservable.subscribe(disposable);
        // The subscription is kept so that destroy can dispose it.
        this.playDisposable = disposable;
    }

    public final void updateTimestamp(final long n) {
        this.playbackTime = n;
        // A non-positive getEvt() always means 30-minute slots. Otherwise the pending date check
        // decides, and without one 20-minute slots are used.
        if (this.device.getCameraInfo().getEvt() <= 0) {
            this.is20MinSegments = false;
        } else if (this.pendingDateUpdate) {
            this.syncCloudVersion(this.playbackTime, this.device.year, this.device.month, this.device.day);
        } else {
            this.is20MinSegments = true;
        }
    }

    @Override
    public void playNext() {
        // Example: curSegment 5 with records only in slot 9 returns 9, which is loaded. If no
        // later slot has recordings, findNextSegment returns 5 itself, so playback stops and the
        // player is told the stream ended.
        final int nextCloudSegment = this.findNextSegment(this.curSegment);
        FileLogger.logWarn(this.tag, "playNext:" + this.curSegment + " " + nextCloudSegment);
        if (this.curSegment < nextCloudSegment) {
            this.curSegment = nextCloudSegment;
            this.loadSegment(nextCloudSegment, false);
        } else {
            this.videoView.stopPlayback();
            if (this.player != null) {
                this.player.onStreamChanged(1);
            }
        }
    }

    /**
     * The elapsed time is rounded to whole seconds: 2600 ms gives 3. The start time is reset, so a
     * second callback for the same start reports 0.
     */
    public final int consumeDurationSeconds() {
        if (this.startTimeMillis == 0L) {
            return 0;
        }
        final long n = System.currentTimeMillis() - this.startTimeMillis;
        this.startTimeMillis = 0L;
        return (int) Math.round(n / 1000.0);
    }

    public final void syncCloudVersion(final long n, final int n2, int n3, final int n4) {
        if (this.player == null || this.device == null) {
            return;
        }
        this.playbackTime = n;
        // Cameras with a non-positive getEvt() always use 30-minute slots, whatever the timestamp.
        if (this.device.getCameraInfo().getEvt() <= 0) {
            this.is20MinSegments = false;
            this.player.onStorageChanged(false);
            return;
        }
        if (n != 0L) {
            long n5 = n;
            // A 10-digit value is taken as seconds and scaled to milliseconds; any other length is
            // used as milliseconds.
            if (String.valueOf(n).length() == 10) {
                n5 = n * 1000L;
            }
            final LocalDate localDate = new LocalDate(n2, n3, n4);
            final StringBuilder sb = new StringBuilder();
            sb.append(localDate.getYear());
            sb.append(" ");
            sb.append(localDate.getMonthOfYear());
            sb.append(" ");
            sb.append(localDate.getDayOfMonth());
            FileLogger.logWarn("updateCloudVersion current", sb.toString());
            // Joda's LocalDate built from milliseconds uses the default time zone, so the day
            // compared here is the local calendar day of the timestamp.
            final LocalDate localDate2 = new LocalDate(n5);
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(localDate2.getYear());
            sb2.append(" ");
            sb2.append(localDate2.getMonthOfYear());
            sb2.append(" ");
            sb2.append(localDate2.getDayOfMonth());
            FileLogger.logWarn("updateCloudVersion update", sb2.toString());
            n3 = 0;
            final boolean equal = localDate.equals(localDate2);
            final StringBuilder sb3 = new StringBuilder("equal=");
            sb3.append(equal);
            sb3.append(" after=");
            sb3.append(localDate.isAfter(localDate2));
            FileLogger.logWarn("updateCloudVersion", sb3.toString());
            // 20-minute slots are chosen when the selected date is the same as or later than the
            // timestamp's date, and 30-minute slots when it is earlier. The player is told whether
            // the two dates are equal.
            if (localDate.equals(localDate2) || localDate.isAfter(localDate2)) {
                n3 = 1;
            }
            this.is20MinSegments = (n3 != 0);
            this.player.onStorageChanged(localDate.equals(localDate2));
            return;
        }
        // A zero timestamp falls back to 20-minute slots.
        this.is20MinSegments = true;
        this.player.onStorageChanged(false);
    }

    public final HashSet buildDecKeys() {
        final String snNum = this.device.getCameraInfo().getSnNum();
        // The key set starts from the serial's cloud passwords. A password stored under the
        // video-password prefix plus the serial is added when it is non-empty, and the set removes
        // duplicates.
        final HashSet<String> set = new HashSet<String>(AppUtils.getCloudPwdSns(snNum));
        final StringBuilder builder = new StringBuilder();
        final String key = MiscUtils.appendTwo(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX, snNum, builder);
        final String storedPwd = PreferenceStore.defaultStore.decodeString(key);
        if (!TextUtils.isEmpty(storedPwd)) {
            set.add(storedPwd);
        }
        return set;
    }

    /**
     * Returns the first slot after n whose time span overlaps any record, or n itself when there
     * are no records.
     */
    public final int findNextSegment(final int n) {
        if (this.timeRecords.size() == 0) {
            return n;
        }
        // A 20-minute day has 72 slots (0..71). A 30-minute day has 48 slots (0..47). If n is the
        // last slot or no slot overlaps a record, n
        // itself is returned, and playNext takes that as the end of the day.
        for (int cloudSegmentIndex = n + 1; cloudSegmentIndex < (this.is20MinSegments ? 72 : 48); ++cloudSegmentIndex) {
            // Slot bounds in seconds from midnight: in 20-minute mode slot 3 gives 3*1440/72*60 =
            // 3600 to 4800. In 30-minute mode, slot 3 gives 5400 to 7200. A record overlaps when
            // it ends at or after the slot start and starts at or before the slot end.
            int n3 = cloudSegmentIndex * 1440 / 72 * 60;
            int n4 = (cloudSegmentIndex + 1) * 1440 / 72 * 60;
            if (!this.is20MinSegments) {
                n3 = cloudSegmentIndex * 1440 / 48 * 60;
                n4 = (cloudSegmentIndex + 1) * 1440 / 48 * 60;
            }
            if (this.timeRecords.size() != 0) {
                for (int i = 0; i < this.timeRecords.size(); ++i) {
                    if (n3 <= this.timeRecords.get(i).EndHour * 3600 + this.timeRecords.get(i).EndMinute * 60 + this.timeRecords.get(i).EndSecond && n4 >= this.timeRecords.get(i).StartHour * 3600 + this.timeRecords.get(i).StartMinute * 60 + this.timeRecords.get(i).StartSecond) {
                        return cloudSegmentIndex;
                    }
                }
            }
        }
        return n;
    }

    public void loadSegment(final int n, final boolean b) {
        // No request is made until DeviceManager holds device info.
        if (DeviceManager.getInstance().cameraInfo == null) {
            return;
        }
        if (this.is20MinSegments) {
            DeviceManager.getInstance().getShortVideoInfo(String.valueOf(this.device.getCameraInfo().getDeviceID()), n, this.device.year, this.device.month, this.device.day, new CloudRecordCallback(this, b, 1));
        } else {
            DeviceManager.getInstance().dispatchByCloudType(String.valueOf(this.device.getCameraInfo().getDeviceID()), n, this.device.year, this.device.month, this.device.day, new CloudRecordCallback(this, b, 2));
        }
    }

    @Override
    public final String createTimestampName() {
        // The name is the current time, formatted with the localized year pattern resource.
        return StringFormatter.formatDate(System.currentTimeMillis(), new SimpleDateFormat(this.context.getString(R.string.android_time_year_format), Locale.CHINA));
    }

    @Override
    public final void mediaPauseCallback() {
        this.player.setPauseView(2, false);
    }

    /**
     * 播放失败回调；
     * */
    @Override
    public final void mediaPlayFailedCallback(final int n) {
        // The failure is reported with the elapsed seconds before the player check, so it is sent
        // even when no player is attached.
        final String deviceID = this.device.getCameraInfo().getDeviceID();
        EventReporter.reportDeviceErrcode(this.consumeDurationSeconds(), deviceID, OooO00o_2.OooO0oo(n, ""), 0);
        if (this.player == null) {
            return;
        }
        // Code -2 gets no toast. Instead, the player shows the network state and stream state 4,
        // while any other code shows a toast and stream state 1. Progress is enabled again in both
        // cases.
        if (n != -2) {
            CommonUtils2.showToastRes(R.string.toast_play_video_fail);
        }
        FileLogger.logWarn("tag", "cameraPlayer-云回放失败");
        if (n == -2) {
            this.player.onWifiChanged(true);
            this.player.onStreamChanged(4);
        } else {
            this.player.onStreamChanged(1);
        }
        this.player.setEnableProgress(true);
        TestCaseManager.Companion.getInstance().writeLog(this.device.getCameraInfo().getDeviceID(), this.device.testCaseType, this.device.caseCreateTime, "云回放", "失败", System.currentTimeMillis());
    }

    /**
     * The success is reported first. The pause, voice and success views are updated only when the
     * media player is really playing.
     */
    @Override
    public void mediaPlayingCallback() {
        // 云回放，回放开始！
        final String deviceID = this.device.getCameraInfo().getDeviceID();
        EventReporter.reportDeviceErrcode(this.consumeDurationSeconds(), deviceID, "", 1);
        FileLogger.logWarn("tag", "cameraPlayer-云回放成功:");
        if (this.player == null) {
            return;
        }
        this.player.setPauseView(2, false);
        if (this.playerController.player.isPlaying()) {
            this.player.setVoiceView(2, this.device.isSoundOn());
            this.player.playSuccess(2);
            this.player.onStreamChanged(3);
            this.player.setPauseView(2, true);
        }
        this.player.setEnableProgress(true);

        // Removing the callback before posting keeps a single idle timeout pending; each new
        // success restarts the 120 000 ms (2 minute) countdown.
        this.mainHandler.removeCallbacks(this.idleTimeoutTask);
        this.mainHandler.postDelayed(this.idleTimeoutTask, 120000L);
        TestCaseManager.Companion.getInstance().writeLog(this.device.getCameraInfo().getDeviceID(), this.device.testCaseType, this.device.caseCreateTime, "云回放", "成功", System.currentTimeMillis());
    }

    @Override
    public final void screenshotSuccess(final String s) {
        this.saveCapture(1, s);
    }

    @Override
    public final void showStopRecordVideoView(String s) {
        FileLogger.logError("tag", "showStopRecordVideoView");
        // The recording UI is reset before the result is checked. An empty path means the
        // recording failed, and only a non-empty one is saved as type 2.
        this.player.onAutoChanged(false);
        this.player.onTrackChanged(2, true, false);
        if (s.length() > 0) {
            this.saveCapture(2, s);
        } else {
            this.player.showPlayToast(this.context.getString(R.string.device_record_fail));
        }
    }

    @Override
    public final void stopRecordVideo() {
        if (this.playerController != null && this.playerController.player != null && this.playerController.player.getMediaPlayer() != null) {
            this.playerController.player.getMediaPlayer().recordMp4Stop();
        }
    }

    @Override
    public final void loadMonth(final int year, final int month) {
        // Month loading goes through the UI handler as message 113, with the year in arg1 and the
        // month in arg2.
        final Message obtain = Message.obtain();
        obtain.what = 113;
        obtain.arg1 = year;
        obtain.arg2 = month;
        this.uiHandler.sendMessage(obtain);
    }

    @Override
    public final ArrayList getMonthData(int year, int month) {
        // The key has the same "yyyy/MM" form as dateRecordMap, with the month padded, so month 3
        // becomes "/03". A month not yet cached returns null.
        final String format = String.format(Locale.CHINA, "%04d/%02d", year, month);
        return (ArrayList) this.dateRecordMap.get(format);
    }

    @Override
    public final void start(final CameraInfo cameraInfo, final int n, final boolean b) {
    }

    @Override
    public void seek(int hour, int minute, int second) {
        // An active recording is stopped before seeking, so it does not span the jump.
        if (this.player.isItemSelected(2) && !TextUtils.isEmpty(this.recordFileName)) {
            this.device.stopRecordVideo(2);
        }
        this.seekTo(hour, minute, second);
        this.player.onTrackChanged(2, true, false);
        this.player.onAutoChanged(false);
    }

    public void seekTo(int hour, int minute, int second) {
        final VideoTimeRecord videoTimeRecord = new VideoTimeRecord();
        videoTimeRecord.StartHour = hour;
        videoTimeRecord.StartMinute = minute;
        videoTimeRecord.StartSecond = second;
        this.device.hour = hour;
        this.device.minute = minute;
        this.device.second = second;
        // Minutes since midnight pick the slot: 13:45 gives 825, so the slot is 825/20 = 41 in
        // 20-minute mode or 825/30 = 27 in 30-minute mode. The second is ignored.
        final int n = hour * 60 + minute;
        int segment;
        if (this.is20MinSegments) {
            segment = n / 20;
        } else {
            segment = n / 30;
        }
        // Slots outside 0–71 (20-minute mode) or 0–47 (30-minute mode) are ignored, so the seek
        // has no effect.
        if ((!this.is20MinSegments || segment >= 72) && (this.is20MinSegments || segment >= 48)) {
            return;
        }
        OooO00o_2.OooOo0o(new StringBuilder().append(segment).append(" "), "playbackCloud", this.curSegment);
        // Moving to another slot keeps dateTag set while that slot loads. Staying in the same slot
        // with a known URL replays it at the new time and then clears dateTag.
        if (segment != this.curSegment) {
            this.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", this.device.year, this.device.month, this.device.day, this.device.hour, this.device.minute, this.device.second);
            this.curSegment = segment;
            this.loadSegment(segment, false);
        } else if (this.curUrl != null) {
            this.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", this.device.year, this.device.month, this.device.day, this.device.hour, this.device.minute, this.device.second);
            this.playUrl(this.curUrl, this.dateTag);
            this.dateTag = null;
        }
    }

    @Override
    public final void setSavePath(final String s) {
        // A different day than the one last queried clears both record lists and the current URL,
        // and restarts from slot 0.
        if (!s.equals(this.filePath)) {
            if (this.alarmRecords != null) {
                this.alarmRecords.clear();
            }
            if (this.timeRecords != null) {
                this.timeRecords.clear();
            }
            this.curUrl = null;
            FileLogger.logWarn("tag", "cameraPlayer-云回放开始-置空mCurUrl");
            this.curSegment = 0;
        }
        // A non-midnight device time is kept as dateTag. When a day was queried before,
        // pendingDateUpdate is raised so the slot size is rechecked.
        if (this.device.hour != 0 || this.device.minute != 0 || this.device.second != 0) {
            this.dateTag = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", this.device.year, this.device.month, this.device.day, this.device.hour, this.device.minute, this.device.second);
            if (this.filePath != null) {
                this.pendingDateUpdate = true;
            }
        }
        this.needReload = true;
    }

    @Override
    public void cancel() {
        // Without records the whole day is queried again; otherwise only the current slot is
        // reloaded.
        if (this.timeRecords == null || this.timeRecords.size() == 0) {
            this.player.onStreamChanged(0);
            this.queryRecords(this.device.year, this.device.month, this.device.day, false);
        } else {
            this.player.onStreamChanged(0);
            this.loadSegment(this.curSegment, false);
        }
    }

    @Override
    public void upDateProgress(final long n) {
        // Negative positions are dropped. Others go to the UI handler as message 4099, with the
        // position in obj.
        if (n >= 0L) {
            final Message obtain = Message.obtain();
            obtain.what = 4099;
            obtain.obj = n;
            this.uiHandler.sendMessage(obtain);
        }
    }

    @Override
    public void setPaused(final boolean b) {
        this.playerController.setPaused(b);
    }

    @Override
    public final double getPlaySpeed() {
        return this.speed;
    }

    @Override
    public final List getFileList() {
        return this.timeRecords;
    }

    @Override
    public final ArrayList getRecordFiles() {
        return this.alarmRecords;
    }

    @Override
    public void setSpeed(final int n) {
        FileLogger.logWarn(this.tag, "cameraPlayer-stopPlay");
        // Clearing both handlers also drops the pending idle timeout and queued UI messages before
        // playback stops.
        this.uiHandler.removeCallbacksAndMessages(null);
        this.mainHandler.removeCallbacksAndMessages(null);
        if (this.playerController != null) {
            FileLogger.logWarn(this.tag, "cameraPlayer-停止云回放");
            this.playerController.stopOrEnterBackground();
        }
    }

    public void destroy() {
        FileLogger.logWarn(this.tag, "cameraPlayer-onDestroy");
        // Teardown order: background work, handler messages and subscriptions are stopped first,
        // then playback and the native player. References are nulled last, so later callbacks see
        // a null player.
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
        }
        this.uiHandler.removeCallbacksAndMessages(null);
        this.mainHandler.removeCallbacksAndMessages(null);
        if (this.playDisposable != null && !this.playDisposable.isDisposed()) {
            final EventSubscriber playDisposable = this.playDisposable;
            DeviceUtils.dispose(playDisposable);
        }
        if (this.queryDisposable != null && !this.queryDisposable.isDisposed()) {
            final EventSubscriber queryDisposable = this.queryDisposable;
            DeviceUtils.dispose(queryDisposable);
        }
        if (this.playerController != null) {
            FileLogger.logWarn(this.tag, "cameraPlayer-停止云回放");
            this.playerController.stopOrEnterBackground();
        }
        if (this.playerController != null && this.playerController.player != null && this.playerController.player.getMediaPlayer() != null) {
            this.playerController.player.getMediaPlayer().release();
        }
        this.context = null;
        this.player = null;
        if (this.playerController != null) {
            this.playerController.context = null;
            this.playerController.mediaCallback = null;
            this.playerController.player = null;
            this.playerController = null;
        }
    }

    @Override
    public final boolean isTimeAvailable(final int n, final int n2, final int n3) {
        if (this.timeRecords != null) {
            for (int i = 0; i < this.timeRecords.size(); ++i) {
                if (this.timeRecords.get(i).StartHour > n) {
                    if (this.timeRecords.get(i).EndHour < n) {
                        return true;
                    }
                }
                final VideoTimeRecord record = this.timeRecords.get(i);
                final int startSeconds = OooO00o_2.OooO0OO(record.StartMinute, 60, record.StartHour * 3600, record.StartSecond);
                final int endSeconds = OooO00o_2.OooO0OO(record.EndMinute, 60, record.EndHour * 3600, record.EndSecond);
                // A time counts as available when it, or the moment 5 seconds later, falls inside
                // a record. For example, a record spanning 3600–3900 s and a query at 00:59:57
                // (3597 s) give 3602, which is inside.
                final int targetSeconds = OooO00o_2.OooO0OO(n2, 60, n * 3600, n3);
                final int laterSeconds = targetSeconds + 5;
                if ((targetSeconds >= startSeconds && targetSeconds <= endSeconds) || (laterSeconds >= startSeconds && laterSeconds <= endSeconds)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setQuality(int type) {
        FileLogger.logError("tag", "showStopRecordVideoView");
        // Type 2 starts an MP4 recording into a new video path. When the media player is missing,
        // the failure toast is shown and the recording UI reset. Any other type with a live media
        // player does nothing.
        if (type == 2 && this.playerController.player != null && this.playerController.player.getMediaPlayer() != null) {
            this.player.onAutoChanged(true);
            this.recordFileName = this.createVideoPath(this.device.getCameraInfo().getDeviceID());
            if (this.playerController.player.getMediaPlayer() != null) {
                this.playerController.player.getMediaPlayer().recordMp4Start(this.recordFileName);
            }
        } else if (this.playerController.player.getMediaPlayer() == null && this.player != null) {
            this.player.showPlayToast(this.context.getString(R.string.device_record_fail));
            this.player.onTrackChanged(2, true, false);
            this.player.onAutoChanged(false);
        }
    }

    @Override
    public final void release2() {
        this.alarmRecords.clear();
        this.timeRecords.clear();
        this.needReload = true;
        this.player.onTrackSelected();
    }

    @Override
    public final boolean isZoomAllowed(double n) {
        final boolean success;
        // A return of 0 from the player means the speed was applied; only then is it stored for
        // getPlaySpeed.
        if (this.playerController.player.setSpeed(n) == 0) {
            success = true;
        } else {
            success = false;
        }
        if (success) {
            this.speed = n;
        }
        return success;
    }


    @Override
    public final void setSoundEnabled(final boolean b) {
    }

    @Override
    public final void setState(final int n) {
    }

    @Override
    public final void setCallback(final StringCallback mediaHandler) {
        // Playback is stopped through the same path as setSpeed; the callback itself is not
        // stored.
        this.setSpeed(0);
    }

    @Override
    public final void onProgress(final int n) {
        // Only 2 and -1 are kept as the current id; any other value becomes -2.
        if (n != 2 && n != -1) {
            this.currentId = -2;
        } else {
            this.currentId = n;
            OooO00o_2.OooOOOo(n, "cur uiFlag=", this.tag);
        }
    }

    @Override
    public final VideoTimeRecord getTimeRecord(final int n, final int n2, final int n3) {
        // Records are scanned in list order, using seconds from midnight.
        if (this.timeRecords.size() != 0) {
            final int size = timeRecords.size();
            for (int i = 0; i < size; ++i) {
                final int startSeconds = timeRecords.get(i).StartHour * 60 * 60 + timeRecords.get(i).StartMinute * 60 + timeRecords.get(i).StartSecond;
                final int targetSeconds = OooO00o_2.OooO0OO(n2, 60, n * 3600, n3);
                // The first record that has started by the target and ends after it gives a new
                // record starting exactly at the target time. A record that has already ended is
                // skipped.
                if (startSeconds <= targetSeconds) {
                    final int endSeconds = timeRecords.get(i).EndHour * 60 * 60 + timeRecords.get(i).EndMinute * 60 + timeRecords.get(i).EndSecond;
                    if (endSeconds <= targetSeconds) {
                        continue;
                    }
                    final VideoTimeRecord videoTimeRecord = new VideoTimeRecord();
                    videoTimeRecord.StartHour = n;
                    videoTimeRecord.StartMinute = n2;
                    videoTimeRecord.StartSecond = n3;
                    return videoTimeRecord;
                } else {
                    // The first record starting after the target is returned only if it begins
                    // within 60 seconds; otherwise null is returned and no later record is
                    // examined. For example, a target of 3550 s and a start of 3600 s leave a gap
                    // of 50, so that record is returned.
                    final int gap = startSeconds - targetSeconds;
                    if (gap < 0 || gap > 60) {
                        return null;
                    }
                    return timeRecords.get(i);
                }
            }
        }
        return null;
    }

    // The argument is the sound-on state (CameraPlayActivity.onQualitySwitched passes it, and
    // CloudPlaybackPresenter2 passes isSoundOn() after a muted start), so the player is muted when
    // it is false, as the live modes' setMute(!z) does.
    @Override
    public final void setAudioEnabled(final boolean enabled) {
        this.playerController.setAudioMuted(!enabled);
    }

    public void seekToDate(final Date date) {
        // The old day's records are cleared before message 4097 carries the new date to
        // msgHandler, so the lists do not mix two days.
        this.needReload = true;
        this.release2();
        final Message message = Message.obtain();
        message.what = 4097;
        message.obj = date;
        this.msgHandler.sendMessage(message);
        this.player.onTrackChanged(2, true, false);
        this.player.onAutoChanged(false);
        this.player.onErrorReceived(2);
        this.player.onDateSelected(date);
    }

    public final void showDatePicker(boolean darkMode) {
        this.dialog = new CalendarDialog(this.context, this, this.resultCallback);
        this.dialog.darkMode = darkMode;
        int widthPixels = this.context.getResources().getDisplayMetrics().widthPixels;
        int heightPixels = this.context.getResources().getDisplayMetrics().heightPixels;
        // Orientation 1 is portrait: the dialog takes the full width and 465/540 of the screen
        // height. In landscape it uses the shorter side, so 2400×1080 gives 1080 wide and 930
        // high.
        if (this.context.getResources().getConfiguration().orientation == 1) {
            this.dialog.getWindow().setLayout(widthPixels, heightPixels * 465 / 540);
        } else {
            if (widthPixels < heightPixels) {
                heightPixels = this.context.getResources().getDisplayMetrics().widthPixels;
            }

            this.dialog.getWindow().setLayout(heightPixels, heightPixels * 465 / 540);
        }

        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.setDate(this.device.year, this.device.month, this.device.day);
        Window window = this.dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Gravity 81 is bottom and horizontally centred. Height -2 is wrap content, applied after
        // the size set above.
        attributes.gravity = 81;
        attributes.height = -2;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.mystyle);
        // show() is called only when the dialog is not already showing.
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }

    }

}
