/*
 * Drives one camera's playback from its SD card, live preview, MP4 recording and talk through a
 * single device controller, and serves record data to a calendar and time ruler. start() creates
 * and configures the controller once, then either connects at once or, for IoT type 3 devices,
 * first checks cached device parameters and the stored video password. Month and day requests
 * follow the same route: query directly when already connected, otherwise verify the password and
 * connect, ending in callbacks that feed parseRecordList. parseRecordList fills the sorted records
 * list that startPlayback, getTimeRecord, isTimeAvailable and matchRecord search. UI work goes
 * through uiHandler on the main looper as numbered messages and delayed DeviceControllerTask
 * posts, and the three start-time marks are read back and cleared by consumeElapsedTime.
 */
package app.playback;

import app.dispatch2.UiUpdateRunnable;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.preference.OooO_2;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.MultiCallback;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FlightParams;
import com.fenrofen.sdk.bean.SettingInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.activity.setting.IntercomSettingActivity;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util4.PlaybackTask;

import app.media.DialogCancelListener;

import app.handler.CallbackHandler;

import app.AppSession;

import app.cache2.EventReporter;

import app.util.CommonUtils;

import app.guide.CalendarDataSource;

import app.device.callbacks.DialogDismissListener;

import app.hunting.listener.SettingMessageHandler;

import app.callback11.CallbackDispatcher;
import app.callback11.TimeRecordFilterTask;
import app.callback11.UserRequestManager;
import app.callback11.SettingsHelper;
import app.callback11.PlaybackCallbacks;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import app.callback11.FenrofenIotManager;
import app.callback11.DeviceManager;
import app.callback11.CallbackRouter;

import app.json.SafeJsonArray;

import app.callback13.StringCallback;

import app.listener2.ActivityCallbacks;

import app.dispatch6.DeviceController2;

import playback.ListenerAdapter;
import app.zaldavo.EmptyActionCallback;
import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;

import app.device.CameraInfoUtils;
import app.device.SdkUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;

import io.reactivex.Observable;

import provider.SchedulerProvider;

import functions.ObjectHelper;


import subscribers.EventSubscriber;

import app.flags.FlagValueProvider;

import org.json.JSONException;

/**
 * Serves the calendar through loadMonth, getMonthData, getRecordFiles and getFileList, and the
 * player through the inherited playback hooks overridden below.
 */
public final class PlaybackPresenter extends MediaCaptureBase implements CalendarDataSource {

    public final String tag = PlaybackPresenter.class.getSimpleName();
    public Dialog progressDialog;
    public final DeviceController2 host;
    public LocalBroadcastManager deviceInfoCallback;
    public ListenerAdapter deviceInfoLoader;
    public String playTimeText;
    public PPSGLSurfaceView playerView;
    public MessageDialog loadingView;
    public FenrofenDeviceController deviceController;
    public final boolean sdkReady = true;
    public final boolean reconnectEnabled = true;
    public boolean isFinished;
    /**
     * Start marks for the three timed stages that consumeElapsedTime reads: liveStartTime is set
     * by connectDevice, connectForRecords and connectForDay; previewStartTime by startPreview and
     * startMultiPreview; playbackStartTime by startPlayback and seekTo. Zero means no mark is
     * pending.
     */
    public long liveStartTime = 0, previewStartTime = 0, playbackStartTime = 0;
    public SettingInfo settingInfo;
    public final HashMap dayRecordMap = new HashMap();
    /**
     * The same list object is returned by getRecordFiles; changeVideoDay, setSavePath on a new
     * path and release2 clear it in place rather than replacing it.
     */
    public final ArrayList dayRecords = new ArrayList();
    /**
     * seekTo clears this queue before adding, so it never holds more than the latest seek string
     * while isSeekQueued is set.
     */
    public final LinkedBlockingQueue pendingSeekQueue = new LinkedBlockingQueue();
    /**
     * Day segments in sorted order, rebuilt only by parseRecordList and cleared on day change;
     * every time lookup in this class scans it front to back and returns the first match.
     */
    public final ArrayList records;
    /**
     * Picks the seekTo branch once playback has started: false posts a delayed seek, true queues
     * the time instead. setSpeed resets it to false when it stops playback.
     */
    public boolean isSeekQueued;
    public boolean isPlaybackStarted;
    /**
     * Reconnect budget for handleConnectError. Starting at 1 allows one reconnect; setSpeed and
     * setCallback set it to 0 so a later error is reported rather than retried.
     */
    public int retryCount = 1;
    public final boolean reconnectOnError = true;
    public boolean isReady = true;
    public final boolean cloudRelayAllowed = true;
    public long lastPreviewTime;
    public boolean isVideoOn = true;
    public int connectTimeout = 30;
    public boolean isMuted = false;
    public final int deviceType;
    /**
     * Last speed accepted by isZoomAllowed, returned by getPlaySpeed; stays 1.0 while no
     * controller has taken a speed.
     */
    public double playbackSpeed = 1.0D;
    /**
     * Bound to the main looper so the numbered messages and delayed tasks posted from controller
     * callbacks run on the UI thread.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper(), new SettingMessageHandler(this, 5));
    public final DeviceControllerTask trackRunnable = new DeviceControllerTask(this, 9);
    /**
     * MP4 target built in setQuality from the device id, or from the device id plus NVR channel id
     * for NVR cameras.
     */
    public String playbackKey;
    public long playStartTime;
    public int maxItems = 10;
    /**
     * changeStreamMode mode 2 shuts this executor down and drops the reference, so a later user
     * must create a new one.
     */
    public ScheduledExecutorService executor;
    public String statusText;
    public EventSubscriber subscription;
    public int playbackStatus;
    /**
     * connectForRecords stores the requested year here and connectForDay copies it into
     * lastRequestYear; requestDay holds the day from connectForDay.
     */
    public int requestYear;
    public int requestDay;
    public int lastRequestYear;
    public final DeviceControllerTask reconnectTask;
    public final DeviceControllerTask stopTask;
    public final DeviceControllerTask resumeTask;
    /**
     * Time string that the delayed seek posted by seekTo is prepared with; seekTo overwrites it
     * each time it reposts the task.
     */
    public String pendingSeekTime = "";
    /**
     * Each DeviceControllerTask is bound to this presenter and chooses its action by the number it
     * is built with; holding single instances in final fields is what lets removeCallbacks cancel
     * exactly the task that was posted.
     */
    public final DeviceControllerTask delayedSeekTask;
    public final OooO_2 stateRunnable;
    public final DialogDismissListener dismissListener;
    public final ConfirmClickListener confirmClickListener;
    public final ConfirmClickListener cancelClickListener;
    public final PlaybackCallback5 playbackCallback;
    public final PreviewExceptionListener previewExceptionListener;
    public final PlaybackMonitor playbackMonitor;
    public final DeviceControllerTask pauseTask;
    public final DeviceControllerTask stopPreviewTask;
    public final DeviceControllerTask delayedStopTask;

    /**
     * All listeners and tasks are built here so each holds this presenter. deviceType is fixed at
     * 2, so the channel branches that test deviceType == 1 in changeVideoDay and loadMonth always
     * use channel 0.
     */
    public PlaybackPresenter(DeviceController2 deviceController2, IntercomSettingActivity context, Context playerContext) {
        super(deviceController2, context, playerContext);
        this.reconnectTask = new DeviceControllerTask(this, 10);
        this.stopTask = new DeviceControllerTask(this, 0);
        this.resumeTask = new DeviceControllerTask(this, 1);
        this.delayedSeekTask = new DeviceControllerTask(this, 2);
        this.stateRunnable = new OooO_2(this, 6);
        this.dismissListener = new DialogDismissListener(25);
        this.confirmClickListener = new ConfirmClickListener(this, 0);
        this.cancelClickListener = new ConfirmClickListener(this, 1);
        this.playbackCallback = new PlaybackCallback5(this, 0);
        this.previewExceptionListener = new PreviewExceptionListener(this);
        this.playbackMonitor = new PlaybackMonitor(this);
        this.pauseTask = new DeviceControllerTask(this, 5);
        this.stopPreviewTask = new DeviceControllerTask(this, 6);
        this.delayedStopTask = new DeviceControllerTask(this, 7);
        host = deviceController2;
        isFinished = false;
        records = new ArrayList();
        deviceType = 2;
        if (settingInfo == null) {
            settingInfo = new SettingInfo();
        }
    }

    /**
     * Drops noise records when the camera reports no noise detection and hands the kept records,
     * as the task's single list argument, to TimeRecordFilterTask. A non-empty input that filters
     * down to nothing still goes to the task; only an empty input sends message 4147 instead.
     */
    public static void filterRecords(PlaybackPresenter presenter, ArrayList list) {
        ArrayList filtered;
        if (list.size() > 0) {
            filtered = new ArrayList();

            for (int i = 0; i < list.size(); ++i) {
                // Noise records are only kept when the camera reports noise detection (ndr of at least 1)
                if (((VideoTimeRecord) list.get(i)).recordType == VideoTimeRecord.TYPE_NOISE
                        && presenter.device.getCameraInfo().getNdr() < 1) {
                    continue;
                }

                filtered.add((VideoTimeRecord) list.get(i));
            }
            new TimeRecordFilterTask(presenter).execute(new List[]{filtered});
        } else {
            presenter.uiHandler.sendEmptyMessage(4147);
        }
    }

    /**
     * Switches the calendar to a new day. It stores the date, clears both record lists, gives the
     * player an empty list for slot 1, and then asks for that day's segments. It does nothing once
     * the presenter is finished.
     */
    public static void changeVideoDay(PlaybackPresenter presenter, Date date) {
        if (presenter.isFinished) {
            FileLogger.info(presenter.tag, "isFinished. getChangeVideoDay return!");
            return;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH counts from zero,
        // hence the +1: a date of 5 March 2024 gives kind 2024, index 3 and type 5.
        presenter.kind = calendar.get(1);
        presenter.index = calendar.get(2) + 1;
        presenter.type = calendar.get(5);
        presenter.dayRecords.clear();
        presenter.records.clear();
        PlayVideoControlMode mode = presenter.device;
        int selectedYear = presenter.kind;
        int selectedMonth = presenter.index;
        int selectedDay = presenter.type;
        // The same date goes into the device control mode so that startPlayback and
        // parseRecordList, which read device.year/month/day, agree with the calendar selection.
        mode.year = selectedYear;
        mode.month = selectedMonth;
        mode.day = selectedDay;
        presenter.player.onRecordListLoaded(1, new ArrayList<>());
        int year = presenter.kind;
        int month = presenter.index;
        int day = presenter.type;
        int channel = 0;

        int snNumber;
        try {
            // A non-numeric serial falls back to 0; the value is only used as the channel when
            // deviceType is 1.
            snNumber = Integer.parseInt(presenter.device.getCameraInfo().getSnNum());
        } catch (Exception e) {
            e.printStackTrace();
            snNumber = 0;
        }

        if (presenter.deviceType == 1) {
            channel = snNumber;
        }

        // With no controller nothing is requested. A connected controller queries at once. IoT
        // type 3 uses cached parameters only when their serial matches this camera, otherwise it
        // queries the device state first. Any other type goes through connectForDay.
        FenrofenDeviceController controller = presenter.deviceController;
        if (controller != null) {
            // A connected controller skips the connect and password steps.
            if (controller.isConnected()) {
                controller = presenter.deviceController;
                if (controller != null) {
                    controller.getPlaybackVideoTimesInDay(year, month, day, channel, new DayPlaybackCallback(presenter, year, month, day, 2));
                }
            } else if (presenter.device.getCameraInfo().getIotType() == 3) {
                DeviceParams params = DeviceManager.getInstance().deviceParams;
                if (params != null && CommonUtils.isEqualStringValue(params.getSnNum(), presenter.device.getCameraInfo().getSnNum())) {
                    presenter.verifyPasswordAndLoadDay(params, year, month, day, channel);
                } else {
                    DeviceManager.getInstance().queryDeviceState(new PunchCallback2(presenter, year, month, day, channel));
                }
            } else {
                presenter.connectForDay(year, month, day, channel);
            }
        }

    }

    // Returns the record when it lies inside a known segment; snaps its start to a segment that begins within 10 s
    public static VideoTimeRecord matchRecord(PlaybackPresenter playbackPresenter, VideoTimeRecord videoTimeRecord) {
        int size = playbackPresenter.records.size();
        for (int i = 0; i < size; i++) {
            VideoTimeRecord videoTimeRecord2 = (VideoTimeRecord) playbackPresenter.records.get(i);
            int i2 = videoTimeRecord2.StartHour;
            int i3 = videoTimeRecord.StartHour;
            // A segment that starts in an earlier hour and ends in a later hour accepts the target
            // on the hour alone, before any second-level check.
            if (i2 < i3 && videoTimeRecord2.EndHour > i3) {
                return videoTimeRecord;
            }
            int segmentStart = videoTimeRecord2.StartHour * 3600 + videoTimeRecord2.StartMinute * 60 + videoTimeRecord2.StartSecond;
            int segmentEnd = videoTimeRecord2.EndHour * 3600 + videoTimeRecord2.EndMinute * 60 + videoTimeRecord2.EndSecond;
            int target = videoTimeRecord.StartHour * 3600 + videoTimeRecord.StartMinute * 60 + videoTimeRecord.StartSecond;

            FileLogger.debug("time-------", String.valueOf(segmentStart) + "------" + target + "------" + segmentEnd);

            // Example: segment 10:00:00–10:05:00 is 36000–36300. A target of 10:04:59 (36299) lies
            // inside and is returned unchanged. A target of 09:59:55 (35995) is 5 seconds early,
            // so its start is rewritten to 10:00:00. The passed record itself is modified, and
            // null means no segment matched.
            if (segmentStart - target <= 0 && segmentEnd - target >= 0) {
                FileLogger.debug("time-------", "1");
                return videoTimeRecord;
            } else if (segmentStart - target <= 10 && segmentStart - target > 0) {
                FileLogger.debug("time-------", "2");
                videoTimeRecord.StartHour = videoTimeRecord2.StartHour;
                videoTimeRecord.StartMinute = videoTimeRecord2.StartMinute;
                videoTimeRecord.StartSecond = videoTimeRecord2.StartSecond;
                return videoTimeRecord;
            }
        }
        return null;
    }

    /**
     * Asks for device abilities only while the presenter is live, a user token exists, the view is
     * in the foreground and the player is at position 0. DeviceStatusCallback variant 0 handles
     * the reply.
     */
    public static void refreshDeviceInfo(PlaybackPresenter playbackPresenter) {
        UserInfo userInfo = UserRequestManager.getInstance().getUserInfo();
        if (!playbackPresenter.isFinished && userInfo != null && userInfo.getUserToken() != null && !playbackPresenter.device.playerView.isBackground() && playbackPresenter.player.getCurrentPosition() == 0) {
            FileLogger.debug(playbackPresenter.tag, "refresh--RefreshInfo--start:");
            DeviceManager.getInstance().queryDeviceAbilities(new DeviceStatusCallback(playbackPresenter, 0));
        }
    }

    /**
     * Chooses between reporting and reconnecting. In the background, at player position 2 or with
     * no retries left, message 4098 carries the error code and isRunning is cleared. Codes -15 and
     * -2 report the same way whatever retries remain. Otherwise one retry is spent and message 153
     * asks for a reconnect. Example: with retryCount 1, error -5 sends 153 and leaves 0, so the
     * next error sends 4098.
     */
    public static void handleConnectError(PlaybackPresenter playbackPresenter, int i) {
        String str = playbackPresenter.tag;
        if (!playbackPresenter.reconnectEnabled) {
            FileLogger.debug(str, "deviceController reconnect not enable!");
        } else if (playbackPresenter.player.isBackground() || playbackPresenter.player.getCurrentPosition() == 2 || playbackPresenter.retryCount <= 0) {
            playbackPresenter.isRunning = false;
            Message obtain = Message.obtain();
            obtain.what = 4098;
            obtain.arg1 = i;
            playbackPresenter.uiHandler.sendMessage(obtain);
        } else if (playbackPresenter.reconnectOnError && (i == -15 || i == -2)) {
            playbackPresenter.isRunning = false;
            Message obtain2 = Message.obtain();
            obtain2.what = 4098;
            obtain2.arg1 = i;
            playbackPresenter.uiHandler.sendMessage(obtain2);
        } else {
            FileLogger.debug(str, "deviceController-重连中");
            playbackPresenter.retryCount--;
            playbackPresenter.isRunning = true;
            playbackPresenter.uiHandler.sendEmptyMessage(153);
        }
    }

    // Returns the time elapsed since the marked start of the given stage and clears the mark
    public static long consumeElapsedTime(PlaybackPresenter playbackPresenter, int i) {
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    if (playbackPresenter.playbackStartTime != 0) {
                        long currentTimeMillis = System.currentTimeMillis() - playbackPresenter.playbackStartTime;
                        playbackPresenter.playbackStartTime = 0L;
                        return currentTimeMillis;
                    }
                } else if (i == 4) {
                    return 0L;
                }
                return 0L;
            } else if (playbackPresenter.previewStartTime != 0) {
                long currentTimeMillis2 = System.currentTimeMillis() - playbackPresenter.previewStartTime;
                playbackPresenter.previewStartTime = 0L;
                return currentTimeMillis2;
            }
        } else if (playbackPresenter.liveStartTime != 0) {
            long currentTimeMillis3 = System.currentTimeMillis() - playbackPresenter.liveStartTime;
            playbackPresenter.liveStartTime = 0L;
            return currentTimeMillis3;
        }
        return 0L;
    }

    // Parses a yyyyMMddHHmmss string as GMT into epoch seconds
    public static long parseTimeSeconds(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0L;
        }
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        instance.set(1, Integer.parseInt(str.substring(0, 4)));
        instance.set(2, Integer.parseInt(str.substring(4, 6)) - 1);
        instance.set(5, Integer.parseInt(str.substring(6, 8)));
        instance.set(11, Integer.parseInt(str.substring(8, 10)));
        instance.set(12, Integer.parseInt(str.substring(10, 12)));
        instance.set(13, Integer.parseInt(str.substring(12, 14)));
        return instance.getTimeInMillis() / 1000;
    }

    @Override
    public final double getPlaySpeed() {
        return this.playbackSpeed;
    }

    /**
     * The controller is created only when none exists, so audio transmitter and audio server setup
     * happen on the first call only; later calls reuse the controller and just set the play mode
     * and connect. The z flag and the player position read here travel unchanged into the connect
     * or state-query callbacks.
     */
    @Override
    public final void start(CameraInfo cameraInfo, int i, boolean z) {
        if (this.deviceController == null) {
            this.deviceController = new FenrofenDeviceController(cameraInfo);
            if (CameraInfoUtils.supportsCustomAudio(cameraInfo)) {
                this.deviceController.setAudioTransmitter(this.host.audioTransmitter);
            }
            this.deviceController.prepare();
            DeviceManager.getInstance();
            UserInfo userInfo = DeviceManager.getUserInfo();
            if (userInfo != null) {
                String audioServer = userInfo.getAudioServer();
                // With no audio server in the user info a fixed default address is used, and
                // missing tp or version id values are sent as placeholder strings.
                if (TextUtils.isEmpty(audioServer)) {
                    audioServer = "https://audio.example";
                }
                if (!TextUtils.isEmpty(cameraInfo.getTp()) && !TextUtils.isEmpty(cameraInfo.getDeviceVersionID())) {
                    this.deviceController.setAudioServerInfo(audioServer, String.valueOf(userInfo.getUserID()), cameraInfo.getTp(), cameraInfo.getDeviceVersionID());
                } else {
                    this.deviceController.setAudioServerInfo(audioServer, String.valueOf(userInfo.getUserID()), "unkown", "unkown");
                }
            }
        }
        // Power-managed devices that have no relay license yet are woken remotely first.
        if (CameraInfoUtils.isPowerManaged(this.device.getCameraInfo()) && this.cloudRelayAllowed && cameraInfo.getRelayLicenseID().isEmpty()) {
            // The wake-up request is fired without waiting; the connection attempt below goes
            // ahead right after it.
            DeviceManager.getInstance().remoteWakeUp(cameraInfo.getDeviceID(), new FlagValueProvider(27));
        }
        this.uiHandler.sendEmptyMessage(4096);
        this.deviceController.setPlayMode(i);
        long currentTimeMillis = System.currentTimeMillis();
        DeviceManager.getInstance().setDeviceController(this.deviceController);
        SettingsHelper.appendAndLog(new StringBuilder("deviceController-开始打洞:"), this.deviceController, this.tag);
        final int currentPosition = this.player.getCurrentPosition();
        // For IoT type 3, cached parameters are trusted only when their serial matches this
        // camera. Otherwise the device state is queried and HolePunchCallback carries z, camera,
        // start time and position on to the connect.
        if (cameraInfo.getIotType() == 3) {
            DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
            if (deviceParams == null || !CommonUtils.isEqualStringValue(deviceParams.getSnNum(), cameraInfo.getSnNum())) {
                DeviceManager.getInstance().queryDeviceState(new HolePunchCallback(this, z, cameraInfo, currentTimeMillis, currentPosition));
                return;
            } else if (z) {
                verifyPasswordAndConnect(deviceParams, cameraInfo, currentTimeMillis, currentPosition, true);
            } else {
                verifyPasswordAndConnect(deviceParams, cameraInfo, currentTimeMillis, currentPosition, false);
            }
            return;
        }
        if (z) {
            connectDevice(cameraInfo, currentTimeMillis, currentPosition, true);
        } else {
            connectDevice(cameraInfo, currentTimeMillis, currentPosition, false);
        }
    }

    @Override
    public final void setAudioEnabled(boolean z) {
        // Audio on means mute off; with no controller the request is dropped.
        FenrofenDeviceController deviceController = this.deviceController;
        if (deviceController != null) {
            deviceController.setMute(!z);
        }
    }

    @Override
    public final ArrayList getRecordFiles() {
        return this.dayRecords;
    }

    /**
     * Hour, minute and second arrive as i, i2 and i3, and the target from the helper is compared
     * with each record's start and end counted as hour*3600+minute*60+second. A covering record
     * (start inclusive, end exclusive) yields a fresh record holding just the requested start. An
     * empty list returns null at once.
     */
    @Override
    public final VideoTimeRecord getTimeRecord(int i, int i2, int i3) {
        if (this.records.size() == 0) {
            return null;
        }
        Iterator it = this.records.iterator();
        while (it.hasNext()) {
            VideoTimeRecord videoTimeRecord = (VideoTimeRecord) it.next();
            int recordStart = videoTimeRecord.StartHour * 3600 + videoTimeRecord.StartMinute * 60 + videoTimeRecord.StartSecond;
            int target = OooO00o_2.OooO0OO(i2, 60, i * 3600, i3);
            if (recordStart <= target) {
                int recordEnd = videoTimeRecord.EndHour * 3600 + videoTimeRecord.EndMinute * 60 + videoTimeRecord.EndSecond;
                if (recordEnd > target) {
                    VideoTimeRecord videoTimeRecord2 = new VideoTimeRecord();
                    videoTimeRecord2.StartHour = i;
                    videoTimeRecord2.StartMinute = i2;
                    videoTimeRecord2.StartSecond = i3;
                    return videoTimeRecord2;
                }
            } else if (recordStart - target >= 0 && recordStart - target <= 60) {
                // The next record starts within a minute of the requested time
                return videoTimeRecord;
            }
        }
        return null;
    }

    @Override
    public final List getFileList() {
        return this.records;
    }

    /**
     * Same tests as matchRecord without the snapping: true when a record spans the hour strictly
     * or the target lies between start and end. Unlike getTimeRecord, the end here is inclusive.
     */
    @Override
    public final boolean isTimeAvailable(int i, int i2, int i3) {
        for (int i4 = 0; i4 < this.records.size(); i4++) {
            if (((VideoTimeRecord) this.records.get(i4)).StartHour < i && ((VideoTimeRecord) this.records.get(i4)).EndHour > i) {
                return true;
            }
            int segmentStart = OooO00o_2.OooO0OO(((VideoTimeRecord) this.records.get(i4)).StartMinute, 60, ((VideoTimeRecord) this.records.get(i4)).StartHour * 60 * 60, ((VideoTimeRecord) this.records.get(i4)).StartSecond);
            int i5 = ((VideoTimeRecord) this.records.get(i4)).EndMinute;
            int segmentEnd = OooO00o_2.OooO0OO(i5, 60, ((VideoTimeRecord) this.records.get(i4)).EndHour * 60 * 60, ((VideoTimeRecord) this.records.get(i4)).EndSecond);
            int target = OooO00o_2.OooO0OO(i2, 60, i * 60 * 60, i3);
            if (target >= segmentStart && target <= segmentEnd) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onPrepare() {
        // Without a controller or its camera info, it starts from scratch in play mode 1 when the
        // player is at position 1 and mode 0 otherwise. With one, it disconnects first and
        // PlaybackCallback5 variant 1 carries on once that finishes. Both paths set video status 8
        // before doing so.
        FenrofenDeviceController deviceController = this.deviceController;
        if (deviceController == null || deviceController.cameraInfo == null) {
            this.player.onVideoViewStatus(8);
            CameraInfo cameraInfo = this.device.getCameraInfo();
            int i = this.player.getCurrentPosition();
            start(cameraInfo, i != 1 ? 0 : 1, false);
        } else {
            this.player.onVideoViewStatus(8);
            this.deviceController.disconnect(new PlaybackCallback5(this, 1));
        }
    }

    @Override
    public final void setPaused(boolean z) {
        // true calls resumePlaybackSDCard and false calls pausePlaybackSDCard; with no controller
        // neither happens.
        FenrofenDeviceController deviceController = this.deviceController;
        if (deviceController != null) {
            if (z) {
                deviceController.resumePlaybackSDCard(new PlaybackStateCallback(this, 1));
            } else {
                deviceController.pausePlaybackSDCard(new CallbackDispatcher(this, 6));
            }
        }
    }

    @Override
    public final void cancel() {
        // Follows the same reconnect-or-disconnect choice as onPrepare, but shows video status 0
        // and hands the disconnect result to DeviceStatusCallback variant 2.
        FenrofenDeviceController deviceController = this.deviceController;
        if (deviceController == null || deviceController.cameraInfo == null) {
            FileLogger.debug("tag", "deviceController-重新打洞");
            this.player.onVideoViewStatus(0);
            CameraInfo cameraInfo = this.device.getCameraInfo();
            int i = this.player.getCurrentPosition();
            start(cameraInfo, i != 1 ? 0 : 1, false);
        } else {
            this.player.onVideoViewStatus(0);
            this.deviceController.disconnect(new DeviceStatusCallback(this, 2));
        }
    }

    @Override
    public final void setSavePath(String str) {
        // setCurrentTime stores the played day as "yyyyMMdd" in filePath, so passing a different
        // string empties both record lists before new ones load.
        if (!str.equals(this.filePath)) {
            ArrayList arrayList = this.dayRecords;
            if (arrayList != null) {
                arrayList.clear();
            }
            ArrayList arrayList2 = this.records;
            if (arrayList2 != null) {
                arrayList2.clear();
            }
        }
        PlayVideoControlMode playVideoControlMode = this.device;
        if (playVideoControlMode.hour == 0 && playVideoControlMode.minute == 0 && playVideoControlMode.second == 0) {
            return;
        }
        String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(playVideoControlMode.year), Integer.valueOf(this.device.month), Integer.valueOf(this.device.day), Integer.valueOf(this.device.hour), Integer.valueOf(this.device.minute), Integer.valueOf(this.device.minute));
    }

    @Override
    public final void seek(int i, int i2, int i3) {
        // Writes the sought time into the device control mode, builds a 14-digit time string from
        // it, stops any running recording, resets the play and record views and hands the string
        // to seekTo. Example: 2024-03-05 at 10:30:15 becomes "20240305103015".
        PlayVideoControlMode playVideoControlMode = this.device;
        if (playVideoControlMode == null) {
            return;
        }
        playVideoControlMode.hour = i;
        playVideoControlMode.minute = i2;
        playVideoControlMode.second = i3;
        String format = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(playVideoControlMode.year), Integer.valueOf(this.device.month), Integer.valueOf(this.device.day), Integer.valueOf(this.device.hour), Integer.valueOf(this.device.minute), Integer.valueOf(this.device.second));
        if (this.player.isRecording()) {
            stopRecordVideo();
        }
        this.player.showPlayRecordView(1, true, false);
        this.player.showRecordView(false);
        seekTo(format);
    }

    @Override
    public final void release2() {
        // Empties both record lists in place and clears the ruler so no segments from the old day
        // stay drawn.
        this.dayRecords.clear();
        this.records.clear();
        this.player.resetRulerViewRecord();
    }

    @Override
    public final void setSpeed(int i) {
        // With no controller nothing changes, not even retryCount. Speed 0 stops the preview. Any
        // other value stops playback, clears the seek-queue flag and cancels a pending
        // delayedStopTask so it cannot fire after the stop. Both paths then zero retryCount so
        // handleConnectError reports instead of reconnecting.
        if (this.deviceController == null) {
            return;
        }
        String str = this.tag;
        if (i == 0) {
            FileLogger.debug(str, "deviceController-停止预览-调用");
            FenrofenDeviceController deviceController = this.deviceController;
            if (deviceController != null) {
                deviceController.stopPreview(new DialogCancelListener(28));
            }
        } else {
            this.isSeekQueued = false;
            FileLogger.debug(str, "deviceController-停止本地回放-调用");
            Handler handler = this.uiHandler;
            if (handler != null) {
                handler.removeCallbacks(this.delayedStopTask);
            }
            this.deviceController.stopPlayback(new CallbackRouter(this, 15));
        }
        this.retryCount = 0;
    }

    @Override
    public final boolean isZoomAllowed(double d) {
        // Speed is stored only when a controller accepted it; the return value tells the caller
        // whether the speed was applied.
        FenrofenDeviceController deviceController = this.deviceController;
        if (deviceController != null) {
            deviceController.setPlaybackSdSpeed(d);
            this.playbackSpeed = d;
            return true;
        }
        return false;
    }

    @Override
    public final void onProgress(int i) {
        // Only 0, 1 and -1 are kept as the current id; every other value collapses to -2.
        if (i == 0 || i == 1 || i == -1) {
            this.currentId = i;
            OooO00o_2.OooOOOo(i, "cur uiFlag=", this.tag);
            return;
        }
        this.currentId = -2;
    }

    @Override
    public final void setQuality(int i) {
        if (this.player != null) {
            // lastPreviewTime is stamped even when there is no controller, but the recording only
            // starts when one exists.
            this.lastPreviewTime = System.currentTimeMillis();
            this.playbackKey = createVideoPath(this.device.getCameraInfo().getDeviceID());
            if (CameraInfoUtils.isNvrDevice(this.device.getCameraInfo())) {
                this.playbackKey = createVideoPath(this.device.getCameraInfo().getDeviceID() + this.device.getCameraInfo().getNvrChannelId());
            }
            FenrofenDeviceController deviceController = this.deviceController;
            if (deviceController != null) {
                // The recording of channel i to playbackKey: PreviewResultCallback mode 0 answers
                // the start (4112 / 4105), PlaybackAlarmCallback stops the recording when the
                // player reports it interrupted.
                final PreviewResultCallback recordCallback = new PreviewResultCallback(this, i, 0);
                final PlaybackAlarmCallback interruptCallback = new PlaybackAlarmCallback(this);
                // The inline listener passes success to the callback's onSuccess and failure to
                // its onName; the interrupt handler ignores the reported code.
                deviceController.startRecordMP4(this.playbackKey, new FenrofenDeviceListener() {
                    @Override
                    public void onSuccess(String successMsg) {
                        recordCallback.onSuccess(successMsg);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        recordCallback.onName(errorMsg);
                    }
                }, code -> interruptCallback.onFinish());
            }
        }
    }

    @Override
    public final void setSoundEnabled(boolean z) {
        // Any pending delayedStopTask is cancelled first. A false value reposts it 1 second later,
        // so repeated false calls within a second restart the timer instead of stacking stops.
        if (this.uiHandler != null) {
            DeviceControllerTask deviceControllerTask = this.delayedStopTask;
            this.uiHandler.removeCallbacks(deviceControllerTask);
            if (!z) {
                this.uiHandler.postDelayed(deviceControllerTask, 1000L);
            }
        }
    }

    @Override
    public final void setCallback(StringCallback stringCallback) {
        // When no controller exists the callback must be a PlaybackCallbacks, since it is cast to
        // one to report the error. Otherwise the preview stop is handed the callback and
        // reconnects are disabled.
        if (this.deviceController == null) {
            ((PlaybackCallbacks) stringCallback).onError("deviceController is null");
        } else {
            FileLogger.debug(this.tag, "deviceController-停止预览2-调用");
            this.deviceController.stopPreview(stringCallback);
            this.retryCount = 0;
        }
    }

    /**
     * Starts SD-card playback for the current day. It bails out when finished, and shows a toast
     * when there is no network. Any exception inside ends as video status 1.
     */
    public final void startPlayback(boolean z) {
        String str = this.tag;
        if (this.isFinished) {
            return;
        }
        try {
            if (!CommonUtils.isNetworkConnected(this.context)) {
                this.player.onVideoViewStatus(1);
                this.player.showPlayToast(this.context.getString(R.string.toast_network_error));
                return;
            }
            this.isFinished = false;
            int playbackType = CameraInfoUtils.getSnNumber(this.device.getCameraInfo());
            FileLogger.debug(str, "--->当前时间：" + this.device.year + this.device.month + this.device.day);
            FileLogger.debug(str, "--->当前时间：" + this.device.hour + this.device.minute + this.device.second);
            VideoTimeRecord videoTimeRecord = null;
            String str2 = "";
            int i = 1;
            // z true looks for a record at midnight of the calendar date (kind/index/type). z
            // false looks at the device date and time. The number i only prefixes the report: 1 or
            // 0 for z with or without a record, 4 or 3 for the device time with or without one.
            if (z) {
                VideoTimeRecord timeRecord = getTimeRecord(0, 0, 0);
                if (timeRecord == null) {
                    i = 0;
                    FileLogger.debug(str, "deviceController-本地回放播放-true-both-指定点为空");
                    str2 = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(this.kind), Integer.valueOf(this.index), Integer.valueOf(this.type), 0, 0, 0);
                } else {
                    FileLogger.debug(str, "deviceController-本地回放播放-true-both-指定点不为空");
                    videoTimeRecord = timeRecord;
                    str2 = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(this.kind), Integer.valueOf(this.index), Integer.valueOf(this.type), Integer.valueOf(timeRecord.StartHour), Integer.valueOf(timeRecord.StartMinute), Integer.valueOf(timeRecord.StartSecond));
                }
            } else {
                VideoTimeRecord timeRecord2 = getTimeRecord(this.device.hour, this.device.minute, this.device.second);
                if (timeRecord2 == null) {
                    FileLogger.debug(str, "deviceController-本地回放播放-false-false-指定点为空");
                    i = 3;
                    str2 = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(this.device.year), Integer.valueOf(this.device.month), Integer.valueOf(this.device.day), Integer.valueOf(this.device.hour), Integer.valueOf(this.device.minute), Integer.valueOf(this.device.second));
                    videoTimeRecord = timeRecord2;
                } else {
                    FileLogger.debug(str, "deviceController-本地回放播放-both-both-指定点不为空");
                    str2 = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(this.device.year), Integer.valueOf(this.device.month), Integer.valueOf(this.device.day), Integer.valueOf(timeRecord2.StartHour), Integer.valueOf(timeRecord2.StartMinute), Integer.valueOf(timeRecord2.StartSecond));
                    videoTimeRecord = timeRecord2;
                    i = 4;
                }
            }
            // When no record was found, the reported time is the first record's start rather than
            // the requested time.
            EventReporter.reportSnReqTime(this.device.getCameraInfo().getSnNum(), i + "_" + (videoTimeRecord != null ? str2 : String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(this.device.year), Integer.valueOf(this.device.month), Integer.valueOf(this.device.day), Integer.valueOf(((VideoTimeRecord) this.records.get(0)).StartHour), Integer.valueOf(((VideoTimeRecord) this.records.get(0)).StartMinute), Integer.valueOf(((VideoTimeRecord) this.records.get(0)).StartSecond))));
            if (videoTimeRecord != null) {
                this.playStartTime = System.currentTimeMillis();
                this.playTimeText = str2;
                EventReporter.reportDeviceAux2(this.host.cameraInfo2.getDeviceID());
                this.playbackStartTime = System.currentTimeMillis();
                this.deviceController.startPlaybackSDCard(this.playerView, playbackType, str2, this.playbackCallback, this.playbackMonitor);
                FileLogger.debug(str, "deviceController-本地回放播放-开始播放-时间：" + str2);
            } else {
                // No record at the requested point: start from the first record of the day
                String format = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(this.device.year), Integer.valueOf(this.device.month), Integer.valueOf(this.device.day), Integer.valueOf(((VideoTimeRecord) this.records.get(0)).StartHour), Integer.valueOf(((VideoTimeRecord) this.records.get(0)).StartMinute), Integer.valueOf(((VideoTimeRecord) this.records.get(0)).StartSecond));
                this.playStartTime = System.currentTimeMillis();
                this.playTimeText = format;
                EventReporter.reportDeviceAux2(this.host.cameraInfo2.getDeviceID());
                this.playbackStartTime = System.currentTimeMillis();
                this.deviceController.startPlaybackSDCard(this.playerView, playbackType, format, this.playbackCallback, this.playbackMonitor);
                FileLogger.debug(str, "deviceController-本地回放播放-开始播放-时间：" + format);
                // parseTimeSeconds reads the string as GMT and setCurrentTime splits it back in
                // GMT, so the clock fields return unchanged. For example, "20240305083000" sets
                // the device to 08:30:00, and 4150 is sent only when that date matches the device
                // date.
                if (setCurrentTime((int) parseTimeSeconds(format))) {
                    Handler handler = this.uiHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(4150);
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(str, String.valueOf(e.getMessage()));
            this.player.onVideoViewStatus(1);
        }
    }

    /**
     * Records whether the device demands a video password under a per-serial key. When a password
     * is demanded but none is stored, message 4353 carries i2 and i3, the month and channel from
     * loadMonth, and the year is not sent. Otherwise it connects for the month records.
     */
    public final void verifyPlaybackPassword(DeviceParams deviceParams, int i, int i2, int i3) {
        if (deviceParams.getIsVideoSetPwd() == 1) {
            PreferenceStore.putInt(1, PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + this.device.getCameraInfo().getSnNum());
            if (CommonUtils.isBlank(PreferenceStore.PasswordKeyHasher.getString(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + this.device.getCameraInfo().getSnNum()))) {
                Message obtain = Message.obtain();
                obtain.what = 4353;
                obtain.arg1 = i2;
                obtain.arg2 = i3;
                this.uiHandler.sendMessage(obtain);
                return;
            }
            connectForRecords(i, i2, i3);
            return;
        }
        PreferenceStore.putInt(0, PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + this.device.getCameraInfo().getSnNum());
        connectForRecords(i, i2, i3);
    }

    public final void connectDevice(CameraInfo cameraInfo, long currentTimeMillis, int i, boolean z) {
        if (this.deviceController == null) {
            return;
        }
        // IoT type 3 reports the status kept for this serial in the IoT status map; other types
        // report "x".
        String iotValue = cameraInfo.getIotType() == 3 ? String.valueOf(FenrofenIotManager.getInstance().queryDeviceStatuses().get(SdkUtils.getIotDeviceKey(cameraInfo.getSnNum()))) : "x";
        EventReporter.reportSnStatus(cameraInfo.getSnNum(), iotValue);
        EventReporter.reportDeviceAux(this.host.cameraInfo2.getDeviceID());
        this.liveStartTime = System.currentTimeMillis();
        // runWhenReady gets the connect start time, camera, player position and z.
        // HolePunchCallback continues once the controller is ready.
        this.deviceController.runWhenReady(new HolePunchCallback(this, currentTimeMillis, cameraInfo, i, z));
    }

    /**
     * Same password check as verifyPlaybackPassword for the start path. A missing stored password
     * sends 4352 with the player position; otherwise connectDevice runs with z unchanged.
     */
    public final void verifyPasswordAndConnect(DeviceParams deviceParams, CameraInfo cameraInfo, long currentTimeMillis, int i, boolean z) {
        if (deviceParams.getIsVideoSetPwd() == 1) {
            PreferenceStore.putInt(1, PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + cameraInfo.getSnNum());
            if (CommonUtils.isBlank(PreferenceStore.PasswordKeyHasher.getString(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + cameraInfo.getSnNum()))) {
                Message obtain = Message.obtain();
                obtain.what = 4352;
                obtain.arg1 = i;
                this.uiHandler.sendMessage(obtain);
                return;
            }
            if (z) {
                connectDevice(cameraInfo, currentTimeMillis, i, true);
            } else {
                connectDevice(cameraInfo, currentTimeMillis, i, false);
            }
            return;
        }
        PreferenceStore.putInt(0, PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + cameraInfo.getSnNum());
        if (z) {
            connectDevice(cameraInfo, currentTimeMillis, i, true);
        } else {
            connectDevice(cameraInfo, currentTimeMillis, i, false);
        }
    }

    /**
     * Same password check for a day request. A missing stored password sends 4354 with the year
     * and month, and the day and channel are not sent. Otherwise connectForDay continues.
     */
    public final void verifyPasswordAndLoadDay(DeviceParams deviceParams, int i, int i2, int i3, int i4) {
        if (deviceParams.getIsVideoSetPwd() == 1) {
            PreferenceStore.putInt(1, PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + this.device.getCameraInfo().getSnNum());
            if (CommonUtils.isBlank(PreferenceStore.PasswordKeyHasher.getString(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + this.device.getCameraInfo().getSnNum()))) {
                Message obtain = Message.obtain();
                obtain.what = 4354;
                obtain.arg1 = i;
                obtain.arg2 = i2;
                this.uiHandler.sendMessage(obtain);
                return;
            }
            connectForDay(i, i2, i3, i4);
            return;
        }
        PreferenceStore.putInt(0, PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + this.device.getCameraInfo().getSnNum());
        connectForDay(i, i2, i3, i4);
    }

    // Parses "HHmmss-HHmmss" segments from the JSON array into the record list
    public final void parseRecordList(String str, boolean z) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        try {
            SafeJsonArray safeJsonArray = new SafeJsonArray(str, 0);
            for (int i = 0; i < safeJsonArray.length(); i++) {
                VideoTimeRecord videoTimeRecord = new VideoTimeRecord();
                String obj = safeJsonArray.get(i).toString();
                // An entry such as "083000-091500" becomes 08:30:00 to 09:15:00. Entries without
                // exactly one dash are skipped. Parts shorter than six digits throw from
                // substring, which the JSONException catch does not stop.
                String[] split = obj.split("-");
                if (split.length == 2) {
                    videoTimeRecord.StartHour = Integer.parseInt(split[0].substring(0, 2));
                    videoTimeRecord.StartMinute = Integer.parseInt(split[0].substring(2, 4));
                    videoTimeRecord.StartSecond = Integer.parseInt(split[0].substring(4, 6));
                    videoTimeRecord.EndHour = Integer.parseInt(split[1].substring(0, 2));
                    videoTimeRecord.EndMinute = Integer.parseInt(split[1].substring(2, 4));
                    videoTimeRecord.EndSecond = Integer.parseInt(split[1].substring(4, 6));
                    arrayList2.add(videoTimeRecord);
                    arrayList.add(obj);
                }
            }
        } catch (JSONException e) {
            FileLogger.logError(PlaybackPresenter.class.getName(), e.getMessage());
        }
        // Sorting uses VideoTimeRecord's own ordering, while the raw strings kept for the report
        // stay in the order the JSON gave them.
        Collections.sort(arrayList2);
        String format = z ? String.format(Locale.CHINA, "%04d%02d%02d", Integer.valueOf(this.kind), Integer.valueOf(this.index), Integer.valueOf(this.type)) : String.format(Locale.CHINA, "%04d%02d%02d", Integer.valueOf(this.device.year), Integer.valueOf(this.device.month), Integer.valueOf(this.device.day));
        int size = arrayList.size();
        String str2 = "0";
        if (size != 0) {
            // The report summary is "0" for no entries, the single entry, or first and last joined
            // by "====". For example, "083000-091500" and "120000-121000" give
            // "083000-091500====120000-121000".
            str2 = size == 1 ? (String) arrayList.get(0) : ((String) arrayList.get(0)) + "====" + ((String) arrayList.get(size - 1));
        }
        EventReporter.reportReqTimeResult(this.device.getCameraInfo().getSnNum(), format, str2);
        // The old list is cleared even when nothing parsed, but the player only gets a new list
        // when segments exist, so the ruler keeps its previous segments on an empty result.
        this.records.clear();
        if (arrayList2.size() > 0) {
            this.records.addAll(arrayList2);
            this.player.setVideoTime(this.records, true);
        }
        FileLogger.debug(this.tag, "deviceController-处理录像数据-添加到列表");
        // In the background nothing is played or shown; the parsed list is still stored for later
        // use.
        if (!this.player.isBackground()) {
            ArrayList arrayList3 = this.records;
            if (arrayList3 == null || arrayList3.size() <= 0) {
                FileLogger.debug(this.tag, "deviceController-处理录像数据-录像列表为空");
                this.player.onVideoViewStatus(1);
                this.player.showPlayToast(-1, this.context.getString(R.string.toast_no_records));
            } else if (z) {
                FileLogger.debug(this.tag, "deviceController-处理录像数据-切换日历，重新播放");
                // new Handler() binds to the calling thread's looper, so this path needs a caller
                // thread that has one. The 500 ms delay comes before the replay that
                // UiUpdateRunnable variant 11 performs for a calendar switch.
                new Handler().postDelayed(new UiUpdateRunnable(this, z, 11), 500);
            } else {
                // On a refresh that is not a calendar switch, an ongoing playback is left alone
                // and a stopped one starts at the device time.
                boolean isPlaying = this.deviceController.isPlaybacking();
                String str3 = this.tag;
                if (isPlaying) {
                    FileLogger.debug(str3, "deviceController-处理录像数据-正在播放，不再播放");
                } else {
                    FileLogger.debug(str3, "deviceController-处理录像数据-没有播放，开始播放");
                    startPlayback(z);
                }
            }
        }
    }

    /**
     * Connects so that a month of record days can be read; DayPlaybackCallback mode 1 receives
     * year, month and channel when the controller is ready.
     */
    public final void connectForRecords(int i, int i2, int i3) {
        if (this.deviceController == null) {
            return;
        }
        this.requestYear = i;
        EventReporter.reportDeviceAux(this.host.cameraInfo2.getDeviceID());
        this.liveStartTime = System.currentTimeMillis();
        this.deviceController.runWhenReady(new DayPlaybackCallback(this, i, i2, i3, 1));
    }

    /**
     * Connects so that one day's segments can be read. Unlike connectForRecords it does not check
     * the controller for null before calling runWhenReady.
     */
    public final void connectForDay(int i, int i2, int i3, int i4) {
        this.requestDay = i3;
        this.lastRequestYear = this.requestYear;
        EventReporter.reportDeviceAux(this.host.cameraInfo2.getDeviceID());
        this.liveStartTime = System.currentTimeMillis();
        this.deviceController.runWhenReady(new PunchCallback2(this, i, i2, i3, i4));
    }

    /**
     * Mirrors the cached device parameters into the player's alarm and switch views. The pet call,
     * pet food and valve views are only ever turned on here, never off. Nothing happens when no
     * parameters are cached.
     */
    public final void updateDeviceSwitches() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams != null) {
            BaseDeviceInfo deviceInfo = this.device.getCameraInfo();
            int i = 1;
            this.player.onMotionAlarmChanged(true, deviceParams.getMotionDetEnable() == 1);
            this.player.setHumitureView(true, deviceParams.getTempHumidityAlarmEnable() == 1);
            this.player.setPirAlarmView(true, deviceParams.getPirDetEnable() > 0);
            this.player.setPetDogAlarm(true, deviceParams.getPetDogAlarm() > 0);
            this.player.setPetCatAlarm(true, deviceParams.getPetCatAlarm() > 0);
            this.player.setCloseCamera(true, deviceParams.getSleepMode() == 0);
            this.player.setTamperAlarmView(true, deviceParams.getRemoveProtectEnable() > 0);
            this.player.setSoundLightSwitchView(true, deviceParams.getSoundLightEnable() == 1);
            FlightParams flightParams = deviceParams.flightParams;
            PlayerListener playerListener = this.player;
            // The light switch reads the flight parameters, so deviceParams.flightParams must be
            // present whenever deviceParams is.
            if (flightParams.getLightStatus() != 1) {
                i = 0;
            }
            playerListener.setLightSwitchView(true, i == 1);
            this.player.refreshSettingViews();
            if (deviceInfo.getPms() > 0) {
                this.player.setPetCallView(true);
            }
            if (deviceInfo.getPtf() > 0) {
                this.player.setPetFoodControlView(true);
            }
            if (deviceInfo.getPfp() > 0) {
                this.player.setValviViaSetView(true);
            }
        }
    }

    public final void syncAudioState(int i) {
        // Mode 2 leaves the controller's mute state untouched, but the voice view is refreshed for
        // every mode.
        if (i != 2) {
            FenrofenDeviceController deviceController = this.deviceController;
            if (deviceController != null) {
                deviceController.setMute(!this.device.isSoundOn());
            }
        }
        PlayerListener playerListener = this.player;
        playerListener.setVoiceView(playerListener.getCurrentPosition(), this.device.isSoundOn());
    }

    public final void processAsync(int i, String str) {
        if (str == null) {
            return;
        }
        // Emits the string on the io scheduler and retries up to twice while CallbackHandler
        // allows it. MultiCallback runs on subscribe, and a 5-second timeout ends the stream.
        // Results go to ActivityCallbacks variant 2 and errors to the shared error handler. The
        // subscriber is kept in subscription so it can be disposed later.
        Observable source = Observable.just(str).subscribeOn(SchedulerProvider.io);
        CallbackHandler callbackHandler = new CallbackHandler(23);
        Observable chainedStream = source.retry(2, callbackHandler);
        MultiCallback multiCallback = new MultiCallback(this, i, 4);
        EmptyActionCallback emptyAction = ObjectHelper.EMPTY_ACTION;
        Observable stream = chainedStream.doOnLifecycle(multiCallback, emptyAction)
                .timeout(5L, TimeUnit.SECONDS)
                .observeOn(SchedulerProvider.io);
        ActivityCallbacks activityCallbacks = new ActivityCallbacks(this, 2);
        EventSubscriber subscriber = new EventSubscriber(activityCallbacks, ObjectHelper.ERROR_HANDLER, emptyAction);
        stream.subscribe(subscriber);
        this.subscription = subscriber;
    }

    /**
     * Chooses how a seek is applied. Before playback has started, it starts playback at the time
     * unless the controller is already playing, then delays the ruler update. After that, a seek
     * either reposts delayedSeekTask 1 s later, so rapid seeks collapse into the last one, or,
     * while isSeekQueued, replaces the queued time. Nothing happens without a UI handler.
     */
    public final void seekTo(String str) {
        Handler handler = this.uiHandler;
        if (handler != null) {
            if (!this.isPlaybackStarted) {
                if (!this.deviceController.isPlaybacking()) {
                    int playbackType = CameraInfoUtils.getSnNumber(this.device.getCameraInfo());
                    this.playStartTime = System.currentTimeMillis();
                    this.playTimeText = str;
                    EventReporter.reportDeviceAux2(this.host.cameraInfo2.getDeviceID());
                    this.playbackStartTime = System.currentTimeMillis();
                    this.deviceController.startPlaybackSDCard(this.playerView, playbackType, str, this.playbackCallback, this.playbackMonitor);
                    FileLogger.debug(this.tag, "deviceController-本地回放播放-seek播放-时间：" + str);
                }
                this.player.setDelayedChangeProgressRule();
            } else if (!this.isSeekQueued) {
                handler.removeCallbacks(this.delayedSeekTask);
                this.pendingSeekTime = str;
                this.uiHandler.postDelayed(this.delayedSeekTask, 1000);
            } else {
                this.pendingSeekQueue.clear();
                this.pendingSeekQueue.add(str);
            }
            // This SimpleDateFormat has no time zone set, so the play time sent to the camera
            // player is read in the device's default zone, unlike parseTimeSeconds, which uses
            // GMT.
            if (str.length() == 14) {
                DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                Date date = null;
                try {
                    date = dateFormat.parse(str);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                int time = (int) (date.getTime() / 1000);
                FenrofenDeviceController deviceController = this.deviceController;
                if (deviceController != null) {
                    CameraPlayer cameraPlayer = deviceController.cameraPlayer;
                    if (cameraPlayer != null) {
                        cameraPlayer.setCurrentPlayTime(time);
                    }
                }
            }
        }
    }

    public final void loadDayRecords(int i, int i2, int i3) {
        if (this.isFinished) {
            return;
        }
        String deviceId = String.valueOf(this.device.getCameraInfo().getDeviceID());
        // The date key uses an unpadded year with two-digit month and day, e.g. 2024, 3, 5 gives
        // "20240305". The controller must exist, since its camera info is read directly.
        String format = String.format(Locale.CHINA, "%d%02d%02d", Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3));
        BaseDeviceInfo deviceInfo = this.deviceController.cameraInfo;
        // Cameras whose controller reports an event capability above 0 get a callback that also
        // carries the date parts, device id and key; the others use PlaybackAlarmCallback.
        if (deviceInfo != null && deviceInfo.getEvt() > 0) {
            DeviceManager.getInstance().getAlarmEvents(deviceId, format, new com.google.android.gms.internal.measurement.u6(this, i, i2, i3, deviceId, format, 3));
        } else {
            DeviceManager.getInstance().getAlarmEvents(deviceId, format, new PlaybackAlarmCallback(this));
        }
    }

    public final boolean setCurrentTime(long j2) {
        String str = this.tag;
        Date date = new Date(j2 * 1000);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        calendar.setTime(date);
        // Times before the year 2000 are rejected, so 0 seconds (1970) returns false. Past that
        // check the device clock fields and filePath are always updated, and true is returned only
        // when the date matches the device date.
        if (calendar.get(1) < 2000) {
            FileLogger.debug(str, "deviceController-setCurrentTime-不是当天录像");
            return false;
        }
        int i = calendar.get(1);
        int i2 = calendar.get(2) + 1;
        int i3 = calendar.get(5);
        this.device.hour = calendar.get(11);
        this.device.minute = calendar.get(12);
        this.device.second = calendar.get(13);
        String format = String.format(Locale.CHINA, "%04d%02d%02d", Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3));
        this.filePath = format;
        PlayVideoControlMode playVideoControlMode = this.device;
        if (i == playVideoControlMode.year && playVideoControlMode.month == i2 && playVideoControlMode.day == i3) {
            return true;
        }
        FileLogger.debug(str, "deviceController-setCurrentTime-不是当天录像");
        return false;
    }

    public final void startPreview(PPSGLSurfaceView pPSGLSurfaceView, int i) {
        // The start time handed to PreviewCallback4 is taken before the null check; preview only
        // starts when a controller exists.
        long currentTimeMillis = System.currentTimeMillis();
        if (this.deviceController != null) {
            EventReporter.reportDeviceAux3(this.host.cameraInfo2.getDeviceID());
            this.previewStartTime = System.currentTimeMillis();
            this.deviceController.startPreview(pPSGLSurfaceView, i, new PreviewCallback4(this, currentTimeMillis, i, 0), this.previewExceptionListener);
            if (CameraInfoUtils.isNvrDevice(this.device.getCameraInfo())) {
                // NVR cameras also get a property query whose reply goes to a fresh
                // PreviewExceptionListener.
                DeviceManager.getInstance().queryProperty("1020", new PreviewExceptionListener(this));
            }
        }
    }

    public final void changeStreamMode(int i) {
        if (i == 1) {
            setAudioEnabled(true);
            // Mode 1 turns audio on and posts a new DeviceControllerTask variant 3 two seconds
            // later. Because that instance is not kept, it cannot be cancelled with
            // removeCallbacks.
            this.uiHandler.postDelayed(new DeviceControllerTask(this, 3), 2000L);
        }
        if (i == 2) {
            // Mode 2 drops pending 4182 messages, stops and forgets the executor, resets
            // playbackStatus and hides the two-way talk view before the talk itself stops.
            this.uiHandler.removeMessages(4182);
            ExecutorService executorService = this.executor;
            if (executorService != null) {
                executorService.shutdownNow();
                this.executor = null;
            }
            this.playbackStatus = 0;
            this.player.showDoubleTalkView(false, "");
        }
        FenrofenDeviceController deviceController = this.deviceController;
        if (deviceController != null) {
            // The talk of mode i stops (the twin of the talk start, which the intercom's
            // DeviceController2 sends with PreviewResultCallback); mode 2 answers with 4113.
            deviceController.stopVoiceTalk(new PreviewResultCallback(this, i, 2));
        }
    }

    public final void startMultiPreview(PPSGLSurfaceView[] pPSGLSurfaceViewArr, int i) {
        // The start time is taken and logged before the null check, but the stage mark and the
        // preview only happen when a controller exists; PreviewCallback4 variant 1 handles the
        // multi-view result.
        long currentTimeMillis = System.currentTimeMillis();
        OooO00o_2.OooOOOo(i, "deviceController-开始预览:", this.tag);
        if (this.deviceController == null) {
            return;
        }
        EventReporter.reportDeviceAux3(this.host.cameraInfo2.getDeviceID());
        this.previewStartTime = System.currentTimeMillis();
        this.deviceController.startMultiPreview(pPSGLSurfaceViewArr, i, new PreviewCallback4(this, currentTimeMillis, i, 1), this.previewExceptionListener);
    }

    @Override
    public final void loadMonth(int i, int i2) {
        if (this.device != null) {
            int i3 = 0;
            try {
                i3 = Integer.parseInt(this.device.getCameraInfo().getSnNum());
            } catch (Exception e) {
                // Non-numeric serial: keep channel 0
            }
            // deviceType is always 2, so the parsed serial is discarded and channel 0 is used.
            if (this.deviceType != 1) {
                i3 = 0;
            }
            FenrofenDeviceController deviceController = this.deviceController;
            if (deviceController != null) {
                if (deviceController.isConnected()) {
                    FenrofenDeviceController deviceController2 = this.deviceController;
                    if (deviceController2 != null) {
                        deviceController2.getPlaybackVideoDaysInMonth(i, i2, i3, new PlaybackTask(this, i, i2, 4));
                    }
                } else if (this.device.getCameraInfo().getIotType() == 3) {
                    DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
                    if (deviceParams == null || !CommonUtils.isEqualStringValue(deviceParams.getSnNum(), this.device.getCameraInfo().getSnNum())) {
                        DeviceManager.getInstance().queryDeviceState(new DayPlaybackCallback(this, i, i2, i3, 0));
                    } else {
                        verifyPlaybackPassword(deviceParams, i, i2, i3);
                    }
                } else {
                    connectForRecords(i, i2, i3);
                }
            }
        }
    }

    @Override
    public final ArrayList getMonthData(int i, int i2) {
        // Month records are keyed by "yyyyMM", so getMonthData(2024, 3) looks up "202403" and
        // returns null when that month has not been loaded.
        String format = String.format(Locale.CHINA, "%04d%02d", Integer.valueOf(i), Integer.valueOf(i2));
        return (ArrayList) this.dayRecordMap.get(format);
    }

    @Override
    public final void stopRecordVideo() {
        FenrofenDeviceController deviceController = this.deviceController;
        if (deviceController != null) {
            deviceController.stopRecordMP4(new PlaybackStateCallback(this, 0));
        }
    }

}
