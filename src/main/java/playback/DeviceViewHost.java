/*
 * Drives a camera's live preview and SD-card playback screen. It lazily builds two device
 * controllers, one created with type 0 and one with type 1, and points currentController at
 * whichever the screen needs. start() prepares the controllers, runs a video-password check for
 * IoT type 3 devices and connects. Later calls such as seekToTime, playLocalRecords,
 * snapshotOrStop and stopAll all act through currentController. Day record lists are parsed or
 * filtered into timeRecords, which the time lookups and local playback then read. UI work is
 * posted to uiHandler on the main looper, and releaseAll tears the host down, after which it
 * cannot be used again.
 */
package playback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.camera.core.impl.oo0o0Oo_2;
import androidx.core.provider.OooO0o_2;
import androidx.preference.OooO_2;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.PtzResultCallback;
import com.fenrofen.base.view.widget.CustomDialog;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FlightParams;
import com.fenrofen.sdk.bean.MscInfo;
import com.fenrofen.sdk.bean.SettingInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.adapter.TimeRecordAdapter;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import closecallback.CloseCallback;
import closecallback.ReconnectCloseCallback;

import common.CloudStatusCallback;
import app.util.CommonUtils;

import app.callback11.UserRequestManager;
import app.callback11.PlaybackCallbacks;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import com.fenrofen.sdk.FenrofenIotController;
import devicecontrol.LogHelper;
import app.callback11.SettingsHelper;
import devicecontrol.NvrRecordApi;
import devicecontrol.RecordFilterTask;

import app.heartbeat.DismissListener;

import app.dispatch2.UiUpdateRunnable;
import app.playback.LocalPlaybackCallback;
import app.playback.MediaCaptureBase;
import app.playback.PlaybackCallback2;


import app.CameraFlagPair;
import app.EventBus;

import io.reactivex.internal.functions.Functions;

import handlers.HostHandlerCallback;

import app.devicesetup.adapter.CommonHelper;
import app.text2.MiscUtils;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import logging.LogConcat;

import mappers.ValueMapper;

import monthrecord.MonthRecordCallback;

import subscribers.EventSubscriber;

import app.callback13.StringCallback;
import app.guide.CalendarDataSource;
import playcontrol.PlaybackModel;
import app.zaldavo.PlaybackView;

import playmode.CompletionAction;
import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;

import reactive.MapOperator;
import reactive.ObserveOnSource;
import reactive.SourceOperator;

import reconnect.ReconnectCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;

import provider.SchedulerProvider;

import sdkcallback.ResultCallback;

import selection.DateSelection;

import snapshot.SnapshotRenameCallback;

import app.cache2.EventReporter;
import com.fenrofen.base.statistic.EventRecorder;

import stopcallback.StopPreviewCallback;

import stream.ValueStream;

import tools.DeviceUtils;
import logging.Logger;
import app.device.CameraInfoUtils;
import app.device.PreferenceStore;
import app.device.SdkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceViewHost extends MediaCaptureBase implements CalendarDataSource {
    /**
     * Path of the current video recording; setQuality rebuilds it before each startRecord call,
     * adding the channel id for NVR devices.
     */
    public String cacheKey;
    public ScheduledExecutorService executor;
    public PPSGLSurfaceView surfaceView;
    public boolean paused;
    public boolean localPlaying;
    public String extraText;
    public CustomDialog dialog;
    public String timeString;
    /**
     * Set together with timeString whenever an SD-card playback is started, from playLocalRecords
     * or seekToTime.
     */
    public long startMillis;
    public LocalBroadcastManager broadcastHelper;
    /**
     * Registered by registerReceiver and unregistered in releaseAll, so registerReceiver has to
     * run before releaseAll.
     */
    public DeviceRefreshReceiver deviceChangeReceiver;
    public DateSelection selectDate;
    public Dialog confirmDialog;
    public FenrofenDeviceController liveController;
    public FenrofenDeviceController playbackController;
    public EventSubscriber subscriber;
    public PlaybackView playbackView;
    public PlaybackModel playbackModel;
    public TimeRecordAdapter recordAdapter;
    /**
     * Reset to 0 when onStateChanged receives state 2.
     */
    public int elapsedSeconds;
    /**
     * Written by startPlaybackDirect from its first argument and copied into pendingArg2 by
     * startPlaybackFromIot.
     */
    public int pendingIndex;
    public int pendingArg;
    public int pendingArg2;
    /**
     * The controller every device call goes through; it is liveController or playbackController,
     * and stays null until start() has run.
     */
    public FenrofenDeviceController currentController;
    public final String TAG = DeviceViewHost.class.getSimpleName();
    public boolean playEnabled = true;
    public boolean reconnectEnabled = true;
    public boolean preferSurface = true;
    /**
     * Keyed by a four-digit year followed by a two-digit month and read by getMonthData; no code
     * in this class puts entries into it.
     */
    public final HashMap dayRecordMap = new HashMap<>();
    public final ArrayList recordList = new ArrayList<>();
    public int selectedIndex = -1;
    public ArrayList recordListView = new ArrayList<>();
    public List cachedRecords;
    /**
     * Holds at most the latest seek time, because seekToTime clears the queue before adding to it.
     */
    public final LinkedBlockingQueue seekQueue;
    /**
     * Reconnect attempts left; retryConnect spends one per failure, and setSpeed and setCallback
     * set it to 0 so a deliberate stop is not followed by a reconnect.
     */
    public int retryCount;
    public final boolean allowRetry;
    public int retryLimit;
    /**
     * Set to true by resume before it asks for records; resume only arms the 8-second timeout
     * while this is still true.
     */
    public boolean recordsLoading;
    public boolean playOnResume;
    public boolean cloudRecordEnabled;
    public boolean pendingState;
    public int timeoutSeconds;
    public boolean refreshing;
    /**
     * connectStartMillis, previewStartMillis and playStartMillis are stamped when a connect,
     * preview or playback starts, and takeElapsedMillis reads and clears them.
     */
    public long connectStartMillis;
    public long previewStartMillis;
    public long playStartMillis;
    /**
     * Last speed passed to isZoomAllowed; getPlaySpeed returns it.
     */
    public double playSpeed;
    public boolean firstIotConnect;
    /**
     * Becomes null in releaseAll, which is why most methods check it before posting.
     */
    public Handler uiHandler;
    /**
     * Each HostRunnable gets this host and an int selector; the selector decides which job the
     * runnable does when the handler runs it.
     */
    public final HostRunnable countDownTask;
    public int countDown;
    public final HostRunnable alertTask;
    public final HostRunnable hideTask;
    public final HostRunnable refreshTask;
    public final HostRunnable statusTask;
    public final HostRunnable retryTask;
    public final HostRunnable updateTask;
    public final HostRunnable checkTask;
    /**
     * Seek time held while the debounced seekTask waits to run.
     */
    public String pendingSeekTime;
    public final HostRunnable seekTask;
    public final OooO_2 okListener;
    public final DismissListener dismissListener;
    public final HostListener playbackStateListener;
    public final HostListener previewStateListener;
    public final LocalPlaybackCallback playbackCallback;
    public final HostActionCallback previewListener;
    public final PlaybackProgressListener playbackListener;
    public final ResumeCallback resumeCallback;
    /**
     * Posted by resume with an 8-second delay for IoT cameras.
     */
    public final HostRunnable sdcardTimeoutTask;
    public int playMode;
    /**
     * Removed by seek so a pending play-time update does not run against the old position.
     */
    public final HostRunnable playTimeTask;
    public final HostRunnable stopTask;
    public final HostRunnable autoHideTask;
    public boolean refreshEnabled;
    public final PlayVideoControlMode playControl;
    /**
     * Set by releaseAll; once true, onDayChanged, playLocalRecords and queryDetectResults stop
     * doing work.
     */
    public boolean finished;
    /**
     * Record spans of the selected day, sorted by processRecordData; the time lookups and local
     * playback read this list.
     */
    public final ArrayList timeRecords;
    /**
     * Fixed at 2, so the playSource check in retryPlay never blocks.
     */
    public final int playSource;
    public SettingInfo settingInfo;

    public DeviceViewHost(PlayVideoControlMode playControl, PlayerListener player, Context context) {
        super(playControl, player, context);
        new ArrayList<>();
        cachedRecords = new ArrayList<>();
        seekQueue = new LinkedBlockingQueue<>();
        retryCount = 1;
        allowRetry = true;
        retryLimit = 2;
        recordsLoading = false;
        playOnResume = true;
        cloudRecordEnabled = true;
        pendingState = true;
        timeoutSeconds = 30;
        refreshing = false;
        connectStartMillis = 0L;
        previewStartMillis = 0L;
        playStartMillis = 0L;
        playSpeed = 1.0;
        firstIotConnect = true;
        // Built on the main looper, so messages and posted runnables run on the UI thread
        // whichever thread sends them.
        uiHandler = new Handler(Looper.getMainLooper(), new HostHandlerCallback(this, 9));
        countDownTask = new HostRunnable(this, 13);
        // Countdown start value, paired with countDownTask.
        countDown = 10;
        alertTask = new HostRunnable(this, 14);
        hideTask = new HostRunnable(this, 0);
        refreshTask = new HostRunnable(this, 1);
        statusTask = new HostRunnable(this, 2);
        retryTask = new HostRunnable(this, 3);
        updateTask = new HostRunnable(this, 4);
        checkTask = new HostRunnable(this, 5);
        pendingSeekTime = "";
        seekTask = new HostRunnable(this, 6);
        okListener = new OooO_2(this, 10);
        dismissListener = new DismissListener(29);
        playbackStateListener = new HostListener(this, 0);
        previewStateListener = new HostListener(this, 1);
        playbackCallback = new LocalPlaybackCallback(this, 1);
        previewListener = new HostActionCallback(this, 1);
        playbackListener = new PlaybackProgressListener(this);
        resumeCallback = new ResumeCallback(this);
        sdcardTimeoutTask = new HostRunnable(this, 9);
        // Play mode starts at 1.
        playMode = 1;
        playTimeTask = new HostRunnable(this, 10);
        stopTask = new HostRunnable(this, 11);
        autoHideTask = new HostRunnable(this, 12);
        // When false, scheduleRefresh does nothing.
        refreshEnabled = true;
        this.playControl = playControl;
        finished = false;
        timeRecords = new ArrayList<>();
        playSource = 2;
        if (settingInfo == null) {
            settingInfo = new SettingInfo();
        }
    }

    /**
     * Filters a record list and hands it to RecordFilterTask; an empty list only sends message
     * 4147 to the handler.
     */
    public static void processRecordList(DeviceViewHost host, ArrayList data) {
        if (data.size() <= 0) {
            host.uiHandler.sendEmptyMessage(4147);
            return;
        }
        ArrayList filtered = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // A record is kept unless it is of TYPE_NOISE and the camera's Ndr value is below 1,
            // so noise records survive only for cameras reporting Ndr of at least 1.
            if (((VideoTimeRecord) data.get(i)).recordType != VideoTimeRecord.TYPE_NOISE
                    || host.playControl.getCameraInfo().getNdr() >= 1) {
                filtered.add((VideoTimeRecord) data.get(i));
            }
        }
        // The filtered list goes to RecordFilterTask, which gets the host so its result can come
        // back here.
        new RecordFilterTask(host).execute(new List[]{filtered});
    }

    /**
     * Switches the selected day: the inherited fields kind, index and type take the year, month
     * and day, the old lists are cleared, and the new day's records are then requested.
     */
    public static void onDayChanged(DeviceViewHost host, Date date) {
        if (host.finished) {
            Logger.warn(host.TAG, "isFinished. getChangeVideoDay return!");
            return;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar field 1 is YEAR, 2 is the zero-based MONTH (hence + 1, so index 0 becomes 1)
        // and 5 is DAY_OF_MONTH.
        int newYear = cal.get(1);
        int newMonth = cal.get(2) + 1;
        int newDay = host.type = cal.get(5);
        host.index = newMonth;
        host.kind = newYear;
        // Both lists are cleared and the player is given an empty list first, so the old day's
        // records are not shown while the query runs.
        host.recordList.clear();
        host.timeRecords.clear();
        PlayVideoControlMode control = host.device;
        control.day = newDay;
        control.month = newMonth;
        control.year = newYear;
        host.player.onRecordListLoaded(1, new ArrayList<>());
        int queryYear = host.kind;
        int queryMonth = host.index;
        int queryDay = host.type;
        try {
            Integer.parseInt(host.device.getCameraInfo().getSnNum());
        } catch (Exception e) {
            e.printStackTrace();
        }
        int videoId = host.device.getVideoId();
        FenrofenDeviceController controller = host.currentController;
        // Three routes: a connected controller queries the day at once; IoT type 3 goes through
        // the password check, reusing cached DeviceParams only when their serial matches; any
        // other device connects first through startPlaybackFromIot.
        if (controller != null) {
            if (controller.isConnected()) {
                FenrofenDeviceController current = host.currentController;
                if (current != null) {
                    current.queryDayRecords(queryYear, queryMonth, queryDay, videoId,
                            new DateRecordCallback(host, queryYear, queryMonth, queryDay, 2));
                }
            } else if (host.device.getCameraInfo().getIotType() == 3) {
                DeviceParams params = DeviceManager.getInstance().deviceParams;
                if (params != null && CommonUtils.isEqualStringValue(params.getSnNum(), host.device.getCameraInfo().getSnNum())) {
                    host.startWithPassword(params, queryYear, queryMonth, queryDay, videoId);
                } else {
                    DeviceManager.getInstance().loadDeviceParams(
                            new IotRecordCallback(host, queryYear, queryMonth, queryDay, videoId));
                }
            } else {
                host.startPlaybackFromIot(queryYear, queryMonth, queryDay, videoId);
            }
        }
    }

    /**
     * Decides after a controller failure whether to report it (message 4098 with the error code in
     * arg1) or to try one more reconnect (message 153).
     */
    public static void retryConnect(DeviceViewHost host, int errorCode) {
        String tag = host.TAG;
        if (!host.reconnectEnabled) {
            Logger.debug(tag, "deviceController reconnect not enable!");
            return;
        }
        PlayerListener p = host.player;
        // The failure is reported without a retry when the player is in the background, is at
        // position 2, or has no retries left. retryCount starts at 1: the first failure drops it
        // to 0 and sends 153, and the next failure is reported.
        if (p.isBackground() || p.getCurrentPosition() == 2 || host.retryCount <= 0) {
            host.isRunning = false;
            Message msg = Message.obtain();
            msg.what = 4098;
            msg.arg1 = errorCode;
            host.uiHandler.sendMessage(msg);
            return;
        }
        // With allowRetry set, the codes -15 and -2 are reported at once and no retry is spent on
        // them.
        if (host.allowRetry && (errorCode == -15 || errorCode == -2)) {
            host.isRunning = false;
            Message msg = Message.obtain();
            msg.what = 4098;
            msg.arg1 = errorCode;
            host.uiHandler.sendMessage(msg);
            return;
        }
        Logger.debug(tag, "deviceController-\u91cd\u8fde\u4e2d");
        host.retryCount--;
        // isRunning stays true only while a reconnect is pending; both report paths above clear
        // it.
        host.isRunning = true;
        host.uiHandler.sendEmptyMessage(153);
    }

    /**
     * Returns target when some record covers the target's start, or when a record starts at most
     * 10 seconds after it, moving the target start onto that record's start in that case;
     * otherwise returns null. Example: a record from 10:00:05 and a target at 10:00:00 give
     * startSub = 36005 - 36000 = 5, so the target becomes 10:00:05.
     */
    public static VideoTimeRecord findOverlapRecord(DeviceViewHost host, VideoTimeRecord target) {
        ArrayList records = host.timeRecords;
        for (int i = 0; i < records.size(); i++) {
            // Fast path on whole hours: a record whose start hour is before the target's and whose
            // end hour is after it covers the target whatever the minutes are.
            if (((VideoTimeRecord) records.get(i)).StartHour < target.StartHour && ((VideoTimeRecord) records.get(i)).EndHour > target.StartHour) {
                return target;
            }
            int startA = (((VideoTimeRecord) records.get(i)).StartHour * 3600) + (((VideoTimeRecord) records.get(i)).StartMinute * 60) + ((VideoTimeRecord) records.get(i)).StartSecond;
            int endA = (((VideoTimeRecord) records.get(i)).EndHour * 3600) + (((VideoTimeRecord) records.get(i)).EndMinute * 60) + ((VideoTimeRecord) records.get(i)).EndSecond;
            int startB = (target.StartHour * 3600) + (target.StartMinute * 60) + target.StartSecond;
            int startSub = startA - startB;
            int endSub = endA - startB;
            // startSub <= 0 and endSub >= 0 means the record starts at or before the target and
            // ends at or after it, so both ends count.
            if (startSub <= 0 && endSub >= 0) {
                return target;
            }
            if (startSub <= 10 && startSub > 0) {
                target.StartHour = ((VideoTimeRecord) records.get(i)).StartHour;
                target.StartMinute = ((VideoTimeRecord) records.get(i)).StartMinute;
                target.StartSecond = ((VideoTimeRecord) records.get(i)).StartSecond;
                return target;
            }
        }
        return null;
    }

    /**
     * Read-and-clear timer: mode 1 uses the connect stamp, 2 the preview stamp and 3 the play
     * stamp. A stamp taken 1500 ms earlier gives 1500 and is reset to 0, so a second call returns
     * 0; unset stamps, mode 4 and any other mode give 0.
     */
    public static long takeElapsedMillis(DeviceViewHost host, int mode) {
        if (mode == 1) {
            if (host.connectStartMillis == 0L) {
                return 0L;
            }
            long elapsed = System.currentTimeMillis() - host.connectStartMillis;
            host.connectStartMillis = 0L;
            return elapsed;
        }
        if (mode == 2) {
            if (host.previewStartMillis == 0L) {
                return 0L;
            }
            long elapsed2 = System.currentTimeMillis() - host.previewStartMillis;
            host.previewStartMillis = 0L;
            return elapsed2;
        }
        if (mode == 3) {
            if (host.playStartMillis == 0L) {
                return 0L;
            }
            long elapsed3 = System.currentTimeMillis() - host.playStartMillis;
            host.playStartMillis = 0L;
            return elapsed3;
        }
        if (mode == 4) {
            return 0L;
        }
        return 0L;
    }

    /**
     * Reads a yyyyMMddHHmmss string as GMT and returns epoch seconds; empty or null input gives 0.
     * Strings shorter than 14 characters throw StringIndexOutOfBoundsException and non-digits
     * throw NumberFormatException.
     */
    public static long parseTimeSeconds(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) {
            return 0L;
        }
        TimeZone tz = TimeZone.getTimeZone("GMT");
        Calendar cal = Calendar.getInstance(tz);
        cal.set(1, Integer.parseInt(timeStr.substring(0, 4)));
        cal.set(2, Integer.parseInt(timeStr.substring(4, 6)) - 1);
        cal.set(5, Integer.parseInt(timeStr.substring(6, 8)));
        cal.set(11, Integer.parseInt(timeStr.substring(8, 10)));
        cal.set(12, Integer.parseInt(timeStr.substring(10, 12)));
        cal.set(13, Integer.parseInt(timeStr.substring(12, 14)));
        // The calendar keeps the current millisecond field because it is never cleared; the
        // integer division by 1000 drops it.
        return cal.getTimeInMillis() / 1000L;
    }

    /**
     * Pads each part to at least two digits, so formatYmd(7, 3, 5) gives "070305" and a four-digit
     * year prints in full.
     */
    public static String formatYmd(int year, int month, int day) {
        String pattern = "%02d%02d%02d";
        return String.format(pattern, Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
    }

    @Override
    public final double getPlaySpeed() {
        return this.playSpeed;
    }

    /**
     * Lazily creates and prepares the live and playback controllers, picks one as
     * currentController, registers it with DeviceManager and connects. IoT type 3 devices go
     * through the password check first. start = true connects with autoPlay, false without.
     */
    @Override
    public final void start(CameraInfo cameraInfo, int vId, boolean start) {
        FenrofenDeviceController live = this.liveController;
        String audioUrl = "https://audio.service.example";
        PlayVideoControlMode controller = this.playControl;
        // The live controller is built only once; each one gets the current state, server config
        // when the camera has it, and audio server info for the signed-in user.
        if (live == null) {
            (this.liveController = new FenrofenDeviceController(0, cameraInfo)).setState(this.state);
            if (DeviceUtils.hasServerConfig(cameraInfo)) {
                this.liveController.setServerConfig(controller.serverConfig);
            }
            this.liveController.prepare();
            DeviceManager.getInstance();
            UserInfo user = DeviceManager.getCurrentUser();
            if (user != null) {
                String audioServer = user.getAudioServer();
                if (TextUtils.isEmpty(audioServer)) {
                    audioServer = "https://audio.service.example";
                }
                // When the camera's tp or version id is empty, the placeholder "unkown" is sent
                // for both.
                if (!TextUtils.isEmpty(cameraInfo.getTp()) && !TextUtils.isEmpty(cameraInfo.getDeviceVersionID())) {
                    this.liveController.setAudioServerInfo(audioServer, String.valueOf(user.getUserID()), cameraInfo.getTp(),
                            cameraInfo.getDeviceVersionID());
                } else {
                    this.liveController.setAudioServerInfo(audioServer, String.valueOf(user.getUserID()), "unkown", "unkown");
                }
            }
        }
        FenrofenDeviceController playback = this.playbackController;
        String tag = this.TAG;
        // The playback controller is set up the same way as the live one, with type 1.
        if (playback == null) {
            Logger.info(tag, "devicePlayBackController null");
            (this.playbackController = new FenrofenDeviceController(1, cameraInfo)).setState(this.state);
            if (DeviceUtils.hasServerConfig(cameraInfo)) {
                this.playbackController.setServerConfig(controller.serverConfig);
            }
            this.playbackController.prepare();
            DeviceManager.getInstance();
            UserInfo user = DeviceManager.getCurrentUser();
            if (user != null) {
                String audioServer = user.getAudioServer();
                if (!TextUtils.isEmpty(audioServer)) {
                    audioUrl = audioServer;
                }
                if (!TextUtils.isEmpty(cameraInfo.getTp()) && !TextUtils.isEmpty(cameraInfo.getDeviceVersionID())) {
                    this.playbackController.setAudioServerInfo(audioUrl, String.valueOf(user.getUserID()), cameraInfo.getTp(),
                            cameraInfo.getDeviceVersionID());
                } else {
                    this.playbackController.setAudioServerInfo(audioUrl, String.valueOf(user.getUserID()), "unkown", "unkown");
                }
            }
        }
        // Playback is chosen only for cameras with a relay license while the player is not at
        // position 0; every other case uses the live controller.
        if (!TextUtils.isEmpty(cameraInfo.getRelayLicenseID()) && this.player.getCurrentPosition() != 0) {
            Logger.info(tag, "devicePlayBackController PLAYBACK");
            this.currentController = this.playbackController;
        } else {
            Logger.info(tag, "devicePlayBackController LIVE");
            this.currentController = this.liveController;
        }
        // The cloud status query runs only for devices needing the check, with cloud recording
        // enabled and no relay license.
        if (DeviceUtils.needsCloudCheck(this.device.getCameraInfo()) && this.cloudRecordEnabled
                && cameraInfo.getRelayLicenseID().isEmpty()) {
            DeviceManager.getInstance().queryCloudStatus(cameraInfo.getDeviceID(), new CloudStatusCallback(28));
        }
        this.uiHandler.sendEmptyMessage(4096);
        this.currentController.setPlayMode(vId);
        // startMs is passed on to the connect callbacks so they can measure from this point.
        long startMs = System.currentTimeMillis();
        DeviceManager.getInstance().setDeviceController(this.currentController);
        SettingsHelper.appendAndLog(new StringBuilder("deviceController-\u5f00\u59cb\u6253\u6d1e:"), this.currentController, tag);
        int position = this.player.getCurrentPosition();
        // For IoT type 3, cached DeviceParams are reused only when their serial matches this
        // camera; otherwise they are loaded and DeviceParamsCallback continues with the same
        // arguments.
        if (cameraInfo.getIotType() == 3) {
            if (this.firstIotConnect) {
                this.firstIotConnect = false;
            }
            DeviceParams param = DeviceManager.getInstance().deviceParams;
            if (param != null && CommonUtils.isEqualStringValue(param.getSnNum(), cameraInfo.getSnNum())) {
                if (start) {
                    connectWithPassword(param, cameraInfo, startMs, position, true);
                    return;
                }
                connectWithPassword(param, cameraInfo, startMs, position, false);
                return;
            }
            DeviceManager.getInstance().loadDeviceParams(new DeviceParamsCallback(this, start, cameraInfo, startMs, position));
            return;
        }
        if (start) {
            connectDevice(cameraInfo, startMs, position, true, null);
            return;
        }
        connectNoCallback(cameraInfo, startMs, position);
    }

    /**
     * The controller takes a mute flag, so enabling audio unmutes; with no controller this does
     * nothing.
     */
    @Override
    public final void setAudioEnabled(boolean enabled) {
        FenrofenDeviceController controller = this.currentController;
        if (controller != null) {
            controller.setMute(!enabled);
        }
    }

    /**
     * Returns the live recordList, not a copy, so callers see later clears.
     */
    @Override
    public final ArrayList getRecordFiles() {
        return this.recordList;
    }

    /**
     * Finds where playback should start for a time: a record covering it (end excluded) yields a
     * new record at the asked time, while a record starting within 60 of it after the helper's
     * value yields that record itself; otherwise null.
     */
    @Override
    public final VideoTimeRecord getTimeRecord(int hour, int minute, int second) {
        ArrayList records = this.timeRecords;
        if (records.size() != 0) {
            for (VideoTimeRecord item : (ArrayList<VideoTimeRecord>) records) {
                int startHourSec = item.StartHour * 3600;
                int startSec = item.StartMinute * 60 + startHourSec + item.StartSecond;
                int targetSec = OooO00o_2.OooO0OO(minute, 60, hour * 3600, second);
                if (startSec <= targetSec) {
                    int endHourSec = item.EndHour * 3600;
                    if (item.EndMinute * 60 + endHourSec + item.EndSecond > targetSec) {
                        VideoTimeRecord record = new VideoTimeRecord();
                        // A second value above 60 is read as seconds into the day: 3725 gives 3725
                        // / 3600 % 24 = 1, 3725 / 60 % 60 = 2 and 3725 % 60 = 5, so the record
                        // starts at 1:02:05.
                        if (second > 60) {
                            record.StartHour = second / 3600 % 24;
                            record.StartMinute = second / 60 % 60;
                            record.StartSecond = second % 60;
                            return record;
                        }
                        record.StartHour = hour;
                        record.StartMinute = minute;
                        record.StartSecond = second;
                        return record;
                    }
                    continue;
                }
                // diff is positive here since startSec is above the target, so only records
                // starting shortly after the asked time match.
                int diff = startSec - targetSec;
                if (diff >= 0 && diff <= 60) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public final List getFileList() {
        return this.timeRecords;
    }

    /**
     * True when the time falls inside any record. The hour test accepts a time whose hour lies
     * strictly between a record's start and end hours; otherwise the helper's values must satisfy
     * start <= target <= end, so unlike getTimeRecord the end itself counts.
     */
    @Override
    public final boolean isTimeAvailable(int hour, int minute, int second) {
        for (int i = 0; i < this.timeRecords.size(); i++) {
            if (((VideoTimeRecord) this.timeRecords.get(i)).StartHour < hour && ((VideoTimeRecord) this.timeRecords.get(i)).EndHour > hour) {
                return true;
            }
            VideoTimeRecord vp = (VideoTimeRecord) this.timeRecords.get(i);
            int startTime = OooO00o_2.OooO0OO(vp.StartMinute, 60, vp.StartHour * 3600, vp.StartSecond);
            int endTime = OooO00o_2.OooO0OO(vp.EndMinute, 60, vp.EndHour * 3600, vp.EndSecond);
            int targetTime = OooO00o_2.OooO0OO(minute, 60, hour * 3600, second);
            if (targetTime >= startTime && targetTime <= endTime) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reconnect path: with reconnect enabled and a controller holding camera info, the view gets
     * status 8 and the controller is disconnected with ReconnectCloseCallback; without one,
     * start() runs again without autoPlay.
     */
    @Override
    public final void onPrepare() {
        LogConcat.logFlag(new StringBuilder("onReconnect:"), this.reconnectEnabled, this.TAG);
        if (!this.reconnectEnabled) {
            return;
        }
        FenrofenDeviceController controller = this.currentController;
        if (controller != null && controller.cameraInfo != null) {
            PlayerListener p = this.player;
            if (p == null) {
                return;
            }
            p.onVideoViewStatus(8);
            this.currentController.disconnect(new ReconnectCloseCallback(26, this, controller));
            return;
        }
        PlayerListener p2 = this.player;
        if (p2 == null) {
            return;
        }
        p2.onVideoViewStatus(8);
        // Play mode 1 is used when the player is at position 1, and 0 otherwise.
        start(this.device.getCameraInfo(), this.player.getCurrentPosition() != 1 ? 0 : 1, false);
    }

    @Override
    public final void setPaused(boolean isPaused) {
        FenrofenDeviceController controller = this.currentController;
        if (controller == null) {
            return;
        }
        if (isPaused) {
            controller.resumePlaybackSDCard(new LocalPlaybackCallback(this, 2));
            return;
        }
        controller.pausePlaybackSDCard(new HostActionCallback(this, 2));
    }

    /**
     * Like onPrepare but without the reconnectEnabled check, with view status 0 and a
     * ReconnectCallback.
     */
    @Override
    public final void cancel() {
        FenrofenDeviceController controller = this.currentController;
        if (controller != null && controller.cameraInfo != null) {
            this.player.onVideoViewStatus(0);
            this.currentController.disconnect(new ReconnectCallback(26, this, controller, false));
            return;
        }
        Logger.debug("tag", "deviceController-\u91cd\u65b0\u6253\u6d1e");
        this.player.onVideoViewStatus(0);
        start(this.device.getCameraInfo(), this.player.getCurrentPosition() != 1 ? 0 : 1, false);
    }

    /**
     * A different path from filePath invalidates both record lists; a device time of all zeros
     * then ends the method.
     */
    @Override
    public final void setSavePath(String path) {
        if (!path.equals(this.filePath)) {
            ArrayList records = this.recordList;
            if (records != null) {
                records.clear();
            }
            ArrayList timeRecs = this.timeRecords;
            if (timeRecs != null) {
                timeRecs.clear();
            }
        }
        PlayVideoControlMode ctrl = this.device;
        if (ctrl.hour == 0 && ctrl.minute == 0 && ctrl.second == 0) {
            return;
        }
        String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(ctrl.year),
                Integer.valueOf(this.device.month), Integer.valueOf(this.device.day), Integer.valueOf(this.device.hour),
                Integer.valueOf(this.device.minute), Integer.valueOf(this.device.minute));
    }

    /**
     * Stores the new time on the device and builds the 14-digit yyyyMMddHHmmss target from it; any
     * recording is stopped and the pending play-time update removed before seeking.
     */
    @Override
    public final void seek(int hour, int minute, int second) {
        PlayVideoControlMode ctrl = this.device;
        if (ctrl == null) {
            return;
        }
        ctrl.hour = hour;
        ctrl.minute = minute;
        ctrl.second = second;
        String targetTime = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(ctrl.year),
                Integer.valueOf(this.device.month), Integer.valueOf(this.device.day), Integer.valueOf(this.device.hour),
                Integer.valueOf(this.device.minute), Integer.valueOf(this.device.second));
        if (this.player.isRecording()) {
            stopRecordVideo();
        }
        this.player.showPlayRecordView(1, true, false);
        this.player.showRecordView(false);
        Handler h = this.uiHandler;
        if (h != null) {
            h.removeCallbacks(this.playTimeTask);
        }
        seekToTime(targetTime);
    }

    /**
     * Clears both record lists and resets the ruler view when a player exists.
     */
    @Override
    public final void release2() {
        this.recordList.clear();
        this.timeRecords.clear();
        PlayerListener p = this.player;
        if (p != null) {
            p.resetRulerViewRecord();
        }
    }

    /**
     * The state is kept here as well, because start() hands it to each controller it creates.
     */
    @Override
    public final void setState(int state) {
        this.state = state;
        FenrofenDeviceController controller = this.currentController;
        if (controller != null) {
            controller.setState(state);
        }
    }

    /**
     * Speed 0 stops the live preview; any other value stops SD-card playback and clears
     * localPlaying and the stopTask. Both set retryCount to 0.
     */
    @Override
    public final void setSpeed(int speed) {
        if (this.currentController == null) {
            return;
        }
        String tag = this.TAG;
        if (speed == 0) {
            Logger.debug(tag, "deviceController-\u505c\u6b62\u9884\u89c8-\u8c03\u7528");
            FenrofenDeviceController controller = this.currentController;
            if (controller != null) {
                controller.stopPreview(new StopPreviewCallback(29));
            }
        } else {
            this.localPlaying = false;
            Logger.debug(tag, "deviceController-\u505c\u6b62\u672c\u5730\u56de\u653e-\u8c03\u7528");
            Handler h = this.uiHandler;
            if (h != null) {
                h.removeCallbacks(this.stopTask);
            }
            this.currentController.stopPlayback(new HostCallback(this, 3));
        }
        this.retryCount = 0;
    }

    /**
     * Sends the value to the controller as the SD playback speed and keeps it for getPlaySpeed;
     * returns false only when there is no controller.
     */
    @Override
    public final boolean isZoomAllowed(double zoom) {
        FenrofenDeviceController controller = this.currentController;
        if (controller != null) {
            controller.setPlaybackSdSpeed(zoom);
            this.playSpeed = zoom;
            return true;
        }
        return false;
    }

    /**
     * Only 0, 1 and -1 are kept as currentId; any other value maps to -2.
     */
    @Override
    public final void onProgress(int progress) {
        if (progress == 0 || progress == 1 || progress == -1) {
            this.currentId = progress;
            OooO00o_2.OooOOOo(progress, "cur uiFlag=", this.TAG);
        } else {
            this.currentId = -2;
        }
    }

    /**
     * Starts recording to a fresh video path named from the device id, with the NVR channel id
     * appended for NVR devices; nothing happens without a player or controller.
     */
    @Override
    public final void setQuality(int quality) {
        if (this.player != null) {
            System.currentTimeMillis();
            this.cacheKey = createVideoPath(this.device.getCameraInfo().getDeviceID());
            if (CameraInfoUtils.isNvrDevice(this.device.getCameraInfo())) {
                this.cacheKey = createVideoPath(this.device.getCameraInfo().getDeviceID() + this.device.getCameraInfo().getNvrChannelId());
            }
            FenrofenDeviceController controller = this.currentController;
            if (controller != null) {
                controller.startRecord(this.cacheKey, new PlaybackCallback2(this, quality, 0), new LocalPlaybackCallback(this, 0));
            }
        }
    }

    /**
     * Always cancels the pending auto-hide; when off is false it is posted again 1 second later.
     */
    @Override
    public final void setSoundEnabled(boolean off) {
        Handler h = this.uiHandler;
        if (h != null) {
            HostRunnable autoHide = this.autoHideTask;
            h.removeCallbacks(autoHide);
            if (!off) {
                this.uiHandler.postDelayed(autoHide, 1000L);
            }
        }
    }

    @Override
    public final void setCallback(StringCallback callback) {
        // With no controller, the callback is failed at once and must be a PlaybackCallbacks.
        if (this.currentController == null) {
            ((PlaybackCallbacks) callback).onError("deviceController is null");
            return;
        }
        Logger.debug(this.TAG, "deviceController-\u505c\u6b62\u9884\u89c82-\u8c03\u7528");
        this.currentController.stopPreview(callback);
        this.retryCount = 0;
    }

    /**
     * Connects the current controller once it is ready. The IoT status string is looked up only
     * for IoT type 3 and is "x" otherwise; connectStartMillis is stamped here for
     * takeElapsedMillis(1). A missing controller fails the callback, if any.
     */
    public final void connectDevice(CameraInfo cameraInfo, long startMs, int position, boolean autoPlay, ResultCallback callback) {
        if (this.currentController == null) {
            Logger.verbose("down----14", "----");
            if (callback != null) {
                callback.onError("deviceController null!");
            }
            return;
        }
        String iotStatus = cameraInfo.getIotType() == 3
                ? String.valueOf(FenrofenIotController.getInstance().queryDeviceStatus().get(SdkUtils.formatSn(cameraInfo.getSnNum()))) : "x";
        EventRecorder.recordActionBeforeConnectDevice(cameraInfo.getSnNum(), iotStatus);
        Logger.verbose("down----15", "----");
        LogHelper.logTagged(new StringBuilder("connectDeviceConnect down"), "tag", this.currentController.connectState);
        EventReporter.reportDeviceAux(this.playControl.getCameraInfo().getDeviceID());
        this.connectStartMillis = System.currentTimeMillis();
        this.currentController.runWhenReady(new ConnectCallback(this, callback, startMs, cameraInfo, position, autoPlay));
    }

    /**
     * Stores the first argument in pendingIndex and queues a DateRecordCallback (selector 1) to
     * run once the controller is ready.
     */
    public final void startPlaybackDirect(int queryYear, int queryMonth, int videoId) {
        if (this.currentController == null) {
            return;
        }
        this.pendingIndex = queryYear;
        EventReporter.reportDeviceAux(this.playControl.getCameraInfo().getDeviceID());
        this.connectStartMillis = System.currentTimeMillis();
        this.currentController.runWhenReady(new DateRecordCallback(this, queryYear, queryMonth, videoId, 1));
    }

    /**
     * Password gate for month queries: a device with a video password records flag 1 and continues
     * only if a password is stored for its serial, otherwise message 4353 asks the UI; a device
     * without one records 0 and continues.
     */
    public final void checkPwdAndStart(DeviceParams params, int queryYear, int queryMonth, int videoId) {
        if (params.getIsVideoSetPwd() == 1) {
            PreferenceStore.putInt(1, PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + this.device.getCameraInfo().getSnNum());
            String key = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + this.device.getCameraInfo().getSnNum();
            if (!CommonUtils.isBlank(PreferenceStore.PasswordKeyHasher.getString(key))) {
                startPlaybackDirect(queryYear, queryMonth, videoId);
                return;
            }
            Message msg = Message.obtain();
            msg.what = 4353;
            msg.arg1 = queryMonth;
            msg.arg2 = videoId;
            this.uiHandler.sendMessage(msg);
            return;
        }
        PreferenceStore.putInt(0, PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + this.device.getCameraInfo().getSnNum());
        startPlaybackDirect(queryYear, queryMonth, videoId);
    }

    /**
     * Connects without autoPlay and without a result callback.
     */
    public final void connectNoCallback(CameraInfo cameraInfo, long startMs, int position) {
        connectDevice(cameraInfo, startMs, position, false, null);
    }

    /**
     * Same password gate before connecting; when no password is stored, message 4352 carries the
     * player position in arg1.
     */
    public final void connectWithPassword(DeviceParams params, CameraInfo cameraInfo, long startMs, int position, boolean connect) {
        if (params.getIsVideoSetPwd() == 1) {
            PreferenceStore.putInt(1, PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + cameraInfo.getSnNum());
            String key = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + cameraInfo.getSnNum();
            if (!CommonUtils.isBlank(PreferenceStore.PasswordKeyHasher.getString(key))) {
                if (connect) {
                    connectDevice(cameraInfo, startMs, position, true, null);
                    return;
                }
                connectNoCallback(cameraInfo, startMs, position);
                return;
            }
            Message msg = Message.obtain();
            msg.what = 4352;
            msg.arg1 = position;
            this.uiHandler.sendMessage(msg);
            return;
        }
        PreferenceStore.putInt(0, PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + cameraInfo.getSnNum());
        if (connect) {
            connectDevice(cameraInfo, startMs, position, true, null);
            return;
        }
        connectNoCallback(cameraInfo, startMs, position);
    }

    /**
     * Same password gate before the IoT day query; when no password is stored, message 4354
     * carries the year and month.
     */
    public final void startWithPassword(DeviceParams params, int queryYear, int queryMonth, int queryDay, int videoId) {
        if (params.getIsVideoSetPwd() == 1) {
            PreferenceStore.putInt(1, PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + this.device.getCameraInfo().getSnNum());
            String key = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + this.device.getCameraInfo().getSnNum();
            if (!CommonUtils.isBlank(PreferenceStore.PasswordKeyHasher.getString(key))) {
                startPlaybackFromIot(queryYear, queryMonth, queryDay, videoId);
                return;
            }
            Message msg = Message.obtain();
            msg.what = 4354;
            msg.arg1 = queryYear;
            msg.arg2 = queryMonth;
            this.uiHandler.sendMessage(msg);
            return;
        }
        PreferenceStore.putInt(0, PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + this.device.getCameraInfo().getSnNum());
        startPlaybackFromIot(queryYear, queryMonth, queryDay, videoId);
    }

    /**
     * Parses a day's fragments from JSON into timeRecords, reports what was found and then starts
     * playback or shows the empty state. auto = true is the calendar-switch path and formats the
     * date from kind, index and type instead of the device date.
     */
    public final void processRecordData(String result, boolean auto) {
        ArrayList recordsList = new ArrayList<>();
        ArrayList dateList = new ArrayList<>();
        if (!TextUtils.isEmpty(result)) {
            try {
                SafeJsonArray videoList = new SafeJsonObject(result, 0).getArray("video_fragments");
                for (int i = 0; i < videoList.length(); i++) {
                    JSONObject videoFragments = videoList.getJSONObject(i);
                    VideoTimeRecord record = new VideoTimeRecord();
                    int source = videoFragments.optInt("src");
                    // With a relay license, fragments whose src is 1 are skipped.
                    if (TextUtils.isEmpty(this.playControl.getCameraInfo().getRelayLicenseID()) || source != 1) {
                        String stTime = videoFragments.optString("st");
                        String etTime = videoFragments.optString("et");
                        int recordType = videoFragments.optInt("rt");
                        // st and et are HHmmss, so "083015" becomes 8:30:15.
                        record.StartHour = Integer.parseInt(stTime.substring(0, 2));
                        record.StartMinute = Integer.parseInt(stTime.substring(2, 4));
                        record.StartSecond = Integer.parseInt(stTime.substring(4, 6));
                        record.EndHour = Integer.parseInt(etTime.substring(0, 2));
                        record.EndMinute = Integer.parseInt(etTime.substring(2, 4));
                        record.EndSecond = Integer.parseInt(etTime.substring(4, 6));
                        record.recordType = recordType;
                        dateList.add(record);
                        recordsList.add(stTime + "-" + etTime);
                    }
                }
            } catch (JSONException | NumberFormatException | StringIndexOutOfBoundsException e) {
                Logger.info(DeviceViewHost.class.getName(), e.getMessage());
            }
            Collections.sort(dateList);
        }
        String dateStr = auto
                ? String.format(Locale.CHINA, "%04d%02d%02d", Integer.valueOf(this.kind), Integer.valueOf(this.index),
                Integer.valueOf(this.type))
                : String.format(Locale.CHINA, "%04d%02d%02d", Integer.valueOf(this.device.year),
                Integer.valueOf(this.device.month), Integer.valueOf(this.device.day));
        int size = recordsList.size();
        // The statistics value is "0" for no records, the single span for one, and the first and
        // last spans joined by "====" for more.
        String hit = size == 0 ? "0"
                : size == 1 ? (String) recordsList.get(0) : (String) recordsList.get(0) + "====" + (String) recordsList.get(size - 1);
        EventRecorder.recordActionSearchLocalVideoByDay(this.device.getCameraInfo().getSnNum(), dateStr, hit);
        ArrayList views = this.timeRecords;
        views.clear();
        if (dateList.size() > 0) {
            views.addAll(dateList);
            this.player.setVideoTime(views, true);
        }
        String tag = this.TAG;
        Logger.debug(tag, "deviceController-\u5904\u7406\u5f55\u50cf\u6570\u636e-\u6dfb\u52a0\u5230\u5217\u8868");
        // Nothing is played while the player is in the background. With records, a calendar switch
        // replays after 500 ms, while the other path starts local playback only when the
        // controller is not already playing.
        if (!this.player.isBackground()) {
            if (views != null && views.size() > 0) {
                if (auto) {
                    Logger.debug(tag,
                            "deviceController-\u5904\u7406\u5f55\u50cf\u6570\u636e-\u5207\u6362\u65e5\u5386\uff0c\u91cd\u65b0\u64ad\u653e");
                    new Handler().postDelayed(new UiUpdateRunnable(this, auto, 14), 500L);
                } else {
                    if (this.currentController.isPlaybacking()) {
                        Logger.debug(tag,
                                "deviceController-\u5904\u7406\u5f55\u50cf\u6570\u636e-\u6b63\u5728\u64ad\u653e\uff0c\u4e0d\u518d\u64ad\u653e");
                        return;
                    }
                    Logger.debug(tag,
                            "deviceController-\u5904\u7406\u5f55\u50cf\u6570\u636e-\u6ca1\u6709\u64ad\u653e\uff0c\u5f00\u59cb\u64ad\u653e");
                    playLocalRecords(this.device.getVideoId(), auto, false);
                }
            } else {
                Logger.debug(tag,
                        "deviceController-\u5904\u7406\u5f55\u50cf\u6570\u636e-\u5f55\u50cf\u5217\u8868\u4e3a\u7a7a");
                Logger.debug(tag, "show status refresh8");
                this.player.onVideoViewStatus(1);
                this.player.showPlayToast(-1, this.context.getString(R.string.toast_no_records));
            }
        }
    }

    /**
     * With snapshotFirst at player position 0, a snapshot is written to a .tmp file that
     * SnapshotRenameCallback later renames, and the method returns without stopping. Otherwise a
     * CameraFlagPair with false is posted and every connection is closed.
     */
    public final void snapshotOrStop(boolean snapshotFirst) {
        if (snapshotFirst) {
            PlayerListener p = this.player;
            if (p != null && p.getCurrentPosition() == 0) {
                HostRequestCallback listener = new HostRequestCallback(this, 3);
                if (this.player != null && this.currentController != null) {
                    String snapPath;
                    if (CameraInfoUtils.isNvrDevice(this.device.getCameraInfo())) {
                        snapPath = createPhotoPath(this.device.getCameraInfo().getSnNum() + this.device.getCameraInfo().getNvrChannelId());
                    } else {
                        snapPath = createPhotoPath(this.device.getCameraInfo().getSnNum());
                    }
                    String tempPath = MiscUtils.concat(snapPath, ".tmp");
                    OooO0o_2.OooOoo0("--->snapshot-start-path: ", tempPath, "___real=", snapPath, this.TAG);
                    this.currentController.snapshot(tempPath, new SnapshotRenameCallback(tempPath, snapPath, listener, 26));
                }
                return;
            }
        }
        EventBus.getDefault().post(new CameraFlagPair(this.playControl.getCameraInfo(), false));
        stopAll();
    }

    /**
     * The day and pendingIndex are saved before the controller check, so they are updated even
     * when there is no controller.
     */
    public final void startPlaybackFromIot(int queryYear, int queryMonth, int queryDay, int videoId) {
        this.pendingArg = queryDay;
        this.pendingArg2 = this.pendingIndex;
        if (this.currentController == null) {
            return;
        }
        EventReporter.reportDeviceAux(this.playControl.getCameraInfo().getDeviceID());
        this.connectStartMillis = System.currentTimeMillis();
        this.currentController.runWhenReady(new IotRecordCallback(this, queryYear, queryMonth, queryDay, videoId));
    }

    /**
     * Month query: a connected controller asks for the month's records; IoT type 3 goes through
     * the password gate; other devices connect first through startPlaybackDirect.
     */
    public final void startPlaybackAt(int queryYear, int queryMonth) {
        PlayVideoControlMode control = this.device;
        if (control != null) {
            try {
                Integer.parseInt(control.getCameraInfo().getSnNum());
            } catch (Exception e) {
            }
            int videoId = this.device.getVideoId();
            FenrofenDeviceController controller = this.currentController;
            if (controller != null) {
                if (controller.isConnected()) {
                    FenrofenDeviceController current = this.currentController;
                    if (current != null) {
                        current.queryMonthRecords(queryYear, queryMonth, videoId, new MonthRecordCallback(this, queryYear, queryMonth, 7));
                    }
                } else if (this.device.getCameraInfo().getIotType() == 3) {
                    DeviceParams param = DeviceManager.getInstance().deviceParams;
                    if (param != null && CommonUtils.isEqualStringValue(param.getSnNum(), this.device.getCameraInfo().getSnNum())) {
                        checkPwdAndStart(param, queryYear, queryMonth, videoId);
                    } else {
                        DeviceManager.getInstance().loadDeviceParams(new DateRecordCallback(this, queryYear, queryMonth, videoId, 0));
                    }
                } else {
                    startPlaybackDirect(queryYear, queryMonth, videoId);
                }
            }
        }
    }

    /**
     * Requests the record list unless the activity is finishing or the host is finished: NVR
     * devices through NvrRecordApi, others from the SD card when DeviceManager has a camera. IoT
     * cameras also get an 8-second timeout, replacing one still pending.
     */
    public final void resume() {
        PlayerListener p = this.player;
        if ((!(p instanceof Activity) || !((Activity) p).isFinishing()) && !this.finished) {
            this.recordsLoading = true;
            this.pendingState = true;
            CameraInfo info = this.device.getCameraInfo();
            DeviceManager.getInstance();
            boolean iotCamera = DeviceManager.isIotDevice(info);
            if (CameraInfoUtils.isNvrDevice(info)) {
                DeviceManager manager = DeviceManager.getInstance();
                HostRequestCallback callback = new HostRequestCallback(this, 2);
                UserRequestManager.getInstance();
                String snNum = manager.cameraInfo.getSnNum();
                NvrRecordApi recordApi = NvrRecordApi.getInstance();
                recordApi.queryRecords(DeviceManager.getInstance().cameraInfo, snNum, false, 0, callback, null, 0);
            } else {
                if (DeviceManager.getInstance().cameraInfo == null) {
                    return;
                }
                Logger.info(this.TAG, "getSdcardVideo true");
                DeviceManager.getInstance().querySdcardVideo(new HostCallback(this, 2));
            }
            if (iotCamera && this.recordsLoading) {
                Handler h = this.uiHandler;
                HostRunnable timeoutTask = this.sdcardTimeoutTask;
                h.removeCallbacks(timeoutTask);
                this.uiHandler.postDelayed(timeoutTask, 8000L);
            }
        }
    }

    /**
     * Makes sure the folder exists, builds a path from the base directory, the folder and the
     * start and end times, and keeps it in lastFilePath.
     */
    public final String buildLocalPath(String dir, String startTime, String endTime) {
        String base = this.baseDir;
        ensureDirectory(base + "/" + dir);
        StringBuilder sb = new StringBuilder();
        OooO0o_2.OooOoo(sb, base, "/", dir, "/pp_sd-");
        return this.lastFilePath = OooO0o_2.OooOOO(sb, startTime, "-", endTime, ".mp4");
    }

    /**
     * Marks a refresh as running and loads the device parameters; ParamsLoadedCallback continues
     * from there.
     */
    public final void scheduleRefresh() {
        if (!this.refreshEnabled) {
            return;
        }
        this.refreshing = true;
        DeviceManager.getInstance().loadDeviceParams(new ParamsLoadedCallback(this, 0));
    }

    /**
     * Refreshes device info only while the host is live, a user token exists, the view is in the
     * foreground and the player is at position 0.
     */
    public final void refreshRecords() {
        UserInfo user = UserRequestManager.getInstance().getUserInfo();
        if (!this.finished && user != null && user.getUserToken() != null && !this.device.playerView.isBackground()
                && this.player.getCurrentPosition() == 0) {
            Logger.debug(this.TAG, "refresh--RefreshInfo--start:");
            DeviceManager.getInstance().refreshDeviceInfo(new HostActionCallback(this, 3));
        }
    }

    /**
     * Queries the day again only at player position 1 and with a controller that is not
     * unconnected.
     */
    public final void retryPlay(int queryYear, int queryMonth, int queryDay) {
        if (this.playSource != 1 && this.player.getCurrentPosition() == 1) {
            FenrofenDeviceController controller = this.currentController;
            if (controller != null && !controller.isUnConnected()) {
                try {
                    Integer.parseInt(this.device.getCameraInfo().getSnNum());
                } catch (Exception e) {
                }
                int videoId = this.device.getVideoId();
                FenrofenDeviceController current = this.currentController;
                if (current != null) {
                    current.queryDayRecords(queryYear, queryMonth, queryDay, videoId,
                            new DateRecordCallback(this, queryYear, queryMonth, queryDay, 3));
                }
            }
        }
    }

    /**
     * Copies the cached DeviceParams switches into the player's views and shows them. Most enable
     * flags compare with 1, while PIR, pets and tamper accept any positive value; flightParams
     * must be present.
     */
    public final void applyAlarmSettings() {
        DeviceParams param = DeviceManager.getInstance().deviceParams;
        if (param == null) {
            return;
        }
        BaseDeviceInfo info = this.device.getCameraInfo();
        this.player.onMotionAlarmChanged(true, param.getMotionDetEnable() == 1);
        this.player.setHumitureView(true, param.getTempHumidityAlarmEnable() == 1);
        this.player.setPirAlarmView(true, param.getPirDetEnable() > 0);
        this.player.setPetDogAlarm(true, param.getPetDogAlarm() > 0);
        this.player.setPetCatAlarm(true, param.getPetCatAlarm() > 0);
        this.player.setCloseCamera(true, param.getSleepMode() == 0);
        this.player.setTamperAlarmView(true, param.getRemoveProtectEnable() > 0);
        this.player.setSoundLightSwitchView(true, param.getSoundLightEnable() == 1);
        FlightParams flightParams = param.flightParams;
        this.player.setLightSwitchView(true, flightParams.getLightStatus() == 1);
        this.player.refreshSettingViews();
        this.player.setSettingsVisible(true);
        // The pet call view also appears for device type 20, whatever its pms value.
        if (info.getPms() > 0 || info.getDevTypeID() == 20) {
            this.player.setPetCallView(true);
        }
        if (info.getPtf() > 0) {
            this.player.setPetFoodControlView(true);
        }
        if (info.getPfp() > 0) {
            this.player.setValviViaSetView(true);
        }
        this.player.setDetectVisible(true);
        this.player.updateSettingViews();
    }

    /**
     * State 2 leaves the mute setting alone. A camera with permission 3 whose speaker is not
     * enabled has its voice view forced on; otherwise it follows the device's sound setting.
     */
    public final void applyAudioState(int state) {
        if (state != 2) {
            FenrofenDeviceController controller = this.currentController;
            if (controller != null) {
                controller.setMute(!this.device.isSoundOn());
            }
        }
        if (this.device.getCameraInfo().getPermission() == 3 && this.device.getCameraInfo().getSpeakerEnable() != 1) {
            PlayerListener p = this.player;
            p.setVoiceView(p.getCurrentPosition(), true);
            return;
        }
        PlayerListener p = this.player;
        p.setVoiceView(p.getCurrentPosition(), this.device.isSoundOn());
    }

    /**
     * Order matters: connections are closed while the controller and handler still exist, and only
     * then are the handler, executor, receiver and subscriber released and references nulled.
     * After this, any method that reads player or device without a null check will throw.
     */
    public final void releaseAll() {
        Logger.info("tag", "PlayVideoControlMode onDestroy");
        stopAll();
        DeviceManager.getInstance().release();
        this.finished = true;
        this.uiHandler.removeCallbacksAndMessages(null);
        this.uiHandler = null;
        ExecutorService service = this.executor;
        if (service != null) {
            service.shutdownNow();
            this.executor = null;
        }
        this.broadcastHelper.unregisterReceiver(this.deviceChangeReceiver);
        EventSubscriber observer = this.subscriber;
        if (observer != null && !observer.isDisposed()) {
            tools.DeviceUtils.dispose(this.subscriber);
        }
        this.context = null;
        this.player = null;
        this.device = null;
        this.surfaceView = null;
    }

    /**
     * Starts or resumes SD-card playback. A relay license switches to the playback controller; an
     * unconnected controller or none triggers a refresh, an empty list sets view status 2, a
     * paused session resumes, and anything else plays from the records.
     */
    public final void startLocalPlayback(int videoId, boolean useFirstRecord) {
        PlayerListener p = this.player;
        if (p != null && !p.isDestroyed()) {
            if (!TextUtils.isEmpty(this.playControl.getCameraInfo().getRelayLicenseID())) {
                this.currentController = this.playbackController;
            }
            if (this.currentController != null) {
                String tag = this.TAG;
                Logger.debug(tag, "deviceController-\u672c\u5730\u56de\u653e\u5f00\u59cb-\u663e\u793aloading");
                this.player.onVideoViewStatus(0);
                if (this.currentController.isUnConnected()) {
                    Logger.debug(tag, "deviceController-\u672c\u5730\u56de\u653e\u5f00\u59cb-\u91cd\u65b0\u6253\u6d1e");
                    this.player.onRefreshClick();
                    return;
                }
                ArrayList records = this.timeRecords;
                if (records == null || records.size() == 0) {
                    Logger.debug(tag,
                            "deviceController-\u672c\u5730\u56de\u653e\u5f00\u59cb-\u4ece\u83b7\u53d6\u672c\u5730\u5f55\u50cf\u5217\u8868\u5f00\u59cb");
                    this.player.onVideoViewStatus(2);
                    return;
                }
                if (!this.paused) {
                    Logger.debug(tag,
                            "deviceController-\u672c\u5730\u56de\u653e\u5f00\u59cb-\u5df2\u7ecf\u83b7\u53d6\u5217\u8868\u64ad\u653e\u672c\u5730\u5217\u8868");
                    playLocalRecords(videoId, false, useFirstRecord);
                    return;
                }
                Logger.debug(tag,
                        "deviceController-\u672c\u5730\u56de\u653e\u5f00\u59cb-\u6682\u505c\u540e\u6062\u590d\u672c\u5730\u64ad\u653e");
                PlayerListener p2 = this.player;
                if (p2 != null && !p2.isDestroyed()) {
                    FenrofenDeviceController controller = this.currentController;
                    if (controller != null) {
                        controller.resumePlaybackSDCard(new ResumeCallback(this));
                        return;
                    }
                }
            } else {
                this.player.onRefreshClick();
            }
        }
    }

    /**
     * Switches back to the live controller and restarts the single-view preview when connected,
     * preferring the surface view; otherwise asks the player to refresh.
     */
    public final void restartPreview(int vId) {
        OooO00o_2.OooOOOo(vId, "deviceController-videoId = ", this.TAG);
        PlayerListener p = this.player;
        if (p != null && !p.isDestroyed()) {
            this.player.onVideoViewStatus(0);
            Logger.debug("tag", "deviceController-\u91cd\u65b0\u9884\u89c8");
            FenrofenDeviceController live = this.liveController;
            this.currentController = live;
            if (live != null) {
                if (live.isUnConnected()) {
                    Logger.debug("tag", "deviceController-\u91cd\u65b0\u9884\u89c8-\u65e0\u8fde\u63a5");
                    this.player.onRefreshClick();
                    return;
                }
                Logger.debug("tag", "deviceController-\u91cd\u65b0\u9884\u89c8-\u6709\u8fde\u63a5");
                this.preferSurface = true;
                startPreviewView(this.surfaceView, vId);
                return;
            }
            this.player.onRefreshClick();
        }
    }

    /**
     * Multi-view variant that keeps the current controller and binds the given surfaces.
     */
    public final void restartPreviewViews(PPSGLSurfaceView[] surfaces, int vId) {
        OooO00o_2.OooOOOo(vId, "deviceController-videoId = ", this.TAG);
        PlayerListener p = this.player;
        if (p != null && !p.isDestroyed()) {
            this.player.onVideoViewStatus(0);
            Logger.debug("tag", "deviceController-\u91cd\u65b0\u9884\u89c8");
            FenrofenDeviceController controller = this.currentController;
            if (controller != null) {
                if (controller.isUnConnected()) {
                    Logger.debug("tag", "deviceController-\u91cd\u65b0\u9884\u89c8-\u65e0\u8fde\u63a5");
                    this.player.onRefreshClick();
                    return;
                }
                Logger.debug("tag", "deviceController-\u91cd\u65b0\u9884\u89c8-\u6709\u8fde\u63a5");
                bindSurfaces(surfaces, vId);
                return;
            }
            this.player.onRefreshClick();
        }
    }

    /**
     * Writes a snapshot named from the device id, adding the channel id for NVR devices.
     */
    public final void takeSnapshot() {
        if (this.currentController == null) {
            return;
        }
        String snapPath = createPhotoPath(this.device.getCameraInfo().getDeviceID());
        String target = CameraInfoUtils.isNvrDevice(this.device.getCameraInfo())
                ? createPhotoPath(this.device.getCameraInfo().getDeviceID() + this.device.getCameraInfo().getNvrChannelId()) : snapPath;
        this.currentController.snapshot(target, new HostCallback(this, 0));
    }

    /**
     * Chooses a start time from the records and starts SD-card playback. fromStart looks from
     * 0:00:00 on the inherited kind, index and type date; otherwise the device time is used,
     * falling back to the first record. pointType records the case for statistics: 0 and 1 for
     * fromStart without and with a match, 2 for the first-record fallback, 3 for no match, 4 for a
     * match.
     */
    public final void playLocalRecords(int videoId, boolean fromStart, boolean useFirstRecord) {
        Integer zero = 0;
        if (!this.finished) {
            // failures while preparing or starting playback are ignored
            try {
                boolean networkAvailable = CommonUtils.isNetworkConnected(this.context);
                int pointType = 1;
                String tag = this.TAG;
                if (!networkAvailable) {
                    Logger.debug(tag, "show status refresh9");
                    this.player.onVideoViewStatus(1);
                    this.player.showToast(R.string.toast_network_error);
                    return;
                }
                this.finished = false;
                Logger.debug(tag,
                        "--->\u5f53\u524d\u65f6\u95f4\uff1a" + this.device.year + this.device.month + this.device.day);
                Logger.debug(tag,
                        "--->\u5f53\u524d\u65f6\u95f4\uff1a" + this.device.hour + this.device.minute + this.device.second);
                ArrayList records = this.timeRecords;
                VideoTimeRecord record;
                String startTime;
                if (fromStart) {
                    record = getTimeRecord(0, 0, 0);
                    if (record == null) {
                        Logger.debug(tag,
                                "deviceController-\u672c\u5730\u56de\u653e\u64ad\u653e-true-both-\u6307\u5b9a\u70b9\u4e3a\u7a7a");
                        startTime = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(this.kind),
                                Integer.valueOf(this.index), Integer.valueOf(this.type), zero, zero, zero);
                        pointType = 0;
                    } else {
                        Logger.debug(tag,
                                "deviceController-\u672c\u5730\u56de\u653e\u64ad\u653e-true-both-\u6307\u5b9a\u70b9\u4e0d\u4e3a\u7a7a");
                        startTime = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(this.kind),
                                Integer.valueOf(this.index), Integer.valueOf(this.type),
                                Integer.valueOf(record.StartHour), Integer.valueOf(record.StartMinute),
                                Integer.valueOf(record.StartSecond));
                    }
                } else {
                    PlayVideoControlMode control = this.device;
                    record = getTimeRecord(control.hour, control.minute, control.second);
                    if (record == null) {
                        if (useFirstRecord) {
                            Logger.debug(tag,
                                    "deviceController-\u672c\u5730\u56de\u653e\u64ad\u653e-false-true-\u6307\u5b9a\u70b9\u4e3a\u7a7a");
                            record = (VideoTimeRecord) records.get(0);
                            startTime = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                    Integer.valueOf(this.device.year), Integer.valueOf(this.device.month),
                                    Integer.valueOf(this.device.day), Integer.valueOf(record.StartHour),
                                    Integer.valueOf(record.StartMinute), Integer.valueOf(record.StartSecond));
                            pointType = 2;
                        } else {
                            Logger.debug(tag,
                                    "deviceController-\u672c\u5730\u56de\u653e\u64ad\u653e-false-false-\u6307\u5b9a\u70b9\u4e3a\u7a7a");
                            startTime = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                    Integer.valueOf(this.device.year), Integer.valueOf(this.device.month),
                                    Integer.valueOf(this.device.day), Integer.valueOf(this.device.hour),
                                    Integer.valueOf(this.device.minute), Integer.valueOf(this.device.second));
                            pointType = 3;
                        }
                    } else {
                        Logger.debug(tag,
                                "deviceController-\u672c\u5730\u56de\u653e\u64ad\u653e-both-both-\u6307\u5b9a\u70b9\u4e0d\u4e3a\u7a7a");
                        startTime = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                Integer.valueOf(this.device.year), Integer.valueOf(this.device.month),
                                Integer.valueOf(this.device.day), Integer.valueOf(record.StartHour),
                                Integer.valueOf(record.StartMinute), Integer.valueOf(record.StartSecond));
                        pointType = 4;
                    }
                }
                String statPoint = pointType + "_" + (record != null ? startTime
                        : String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(this.device.year),
                        Integer.valueOf(this.device.month), Integer.valueOf(this.device.day),
                        Integer.valueOf(((VideoTimeRecord) records.get(0)).StartHour),
                        Integer.valueOf(((VideoTimeRecord) records.get(0)).StartMinute),
                        Integer.valueOf(((VideoTimeRecord) records.get(0)).StartSecond)));
                EventRecorder.recordActionStartPlaybackSD(this.device.getCameraInfo().getSnNum(), statPoint);
                // Without a matching record, playback begins at the first record's start on the
                // device date.
                if (record != null) {
                    this.startMillis = System.currentTimeMillis();
                    this.timeString = startTime;
                    EventReporter.reportDeviceAux2(this.playControl.getCameraInfo().getDeviceID());
                    this.playStartMillis = System.currentTimeMillis();
                    this.currentController.startPlaybackSDCard(this.surfaceView, videoId, startTime, this.playbackCallback,
                            this.playbackListener);
                    Logger.debug(tag,
                            "deviceController-\u672c\u5730\u56de\u653e\u64ad\u653e-\u5f00\u59cb\u64ad\u653e-\u65f6\u95f4\uff1a"
                                    .concat(startTime));
                } else {
                    VideoTimeRecord first = (VideoTimeRecord) records.get(0);
                    startTime = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(this.device.year),
                            Integer.valueOf(this.device.month), Integer.valueOf(this.device.day),
                            Integer.valueOf(first.StartHour), Integer.valueOf(first.StartMinute),
                            Integer.valueOf(first.StartSecond));
                    this.startMillis = System.currentTimeMillis();
                    this.timeString = startTime;
                    EventReporter.reportDeviceAux2(this.playControl.getCameraInfo().getDeviceID());
                    this.playStartMillis = System.currentTimeMillis();
                    this.currentController.startPlaybackSDCard(this.surfaceView, videoId, startTime, this.playbackCallback,
                            this.playbackListener);
                    Logger.debug(tag,
                            "deviceController-\u672c\u5730\u56de\u653e\u64ad\u653e-\u5f00\u59cb\u64ad\u653e-\u65f6\u95f4\uff1a"
                                    .concat(startTime));
                }
                // The start time is turned into GMT seconds and back inside isCurrentDay, which
                // also updates the device time and filePath; message 4150 goes out only when it
                // matches the device date.
                if (isCurrentDay((int) parseTimeSeconds(startTime))) {
                    Handler h = this.uiHandler;
                    if (h != null) {
                        h.sendEmptyMessage(4150);
                        return;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds the date as year then two-digit month and day, and uses the event query when the
     * controller's camera info reports evt above 0, the alarm record query otherwise.
     */
    public final void queryDetectResults(int queryYear, int queryMonth, int queryDay) {
        if (!this.finished) {
            PlayVideoControlMode control = this.device;
            if (control != null && this.currentController != null) {
                String deviceId = String.valueOf(control.getCameraInfo().getDeviceID());
                String date = String.format(Locale.CHINA, "%d%02d%02d", Integer.valueOf(queryYear), Integer.valueOf(queryMonth),
                        Integer.valueOf(queryDay));
                BaseDeviceInfo metadata = this.currentController.cameraInfo;
                if (metadata != null && metadata.getEvt() > 0) {
                    DeviceManager.getInstance().getAlarmEvents(deviceId, date,
                            new com.google.android.gms.internal.measurement.u6(this, queryYear, queryMonth, queryDay, deviceId, date, 5));
                    return;
                }
                DeviceManager.getInstance().queryAlarmRecords(deviceId, date, new HostQueryCallback(this, 2));
            }
        }
    }

    /**
     * While not paused, playback starts at the time if it is not already running. While paused and
     * not playing locally, the seek is debounced by 1 second through seekTask; while playing
     * locally only the newest time stays queued.
     */
    public final void seekToTime(String timeText) {
        Handler h = this.uiHandler;
        if (h != null) {
            FenrofenDeviceController controller = this.currentController;
            if (controller != null) {
                if (!this.paused) {
                    if (!controller.isPlaybacking()) {
                        int videoId = this.device.getVideoId();
                        this.startMillis = System.currentTimeMillis();
                        this.timeString = timeText;
                        EventReporter.reportDeviceAux2(this.playControl.getCameraInfo().getDeviceID());
                        this.playStartMillis = System.currentTimeMillis();
                        this.currentController.startPlaybackSDCard(this.surfaceView, videoId, timeText, this.playbackCallback,
                                this.playbackListener);
                        String str = "deviceController-\u672c\u5730\u56de\u653e\u64ad\u653e-seek\u64ad\u653e-\u65f6\u95f4\uff1a"
                                .concat(timeText);
                        Logger.debug(this.TAG, str);
                    }
                    this.player.setDelayedChangeProgressRule();
                } else if (!this.localPlaying) {
                    HostRunnable seekRunnable = this.seekTask;
                    h.removeCallbacks(seekRunnable);
                    this.pendingSeekTime = timeText;
                    this.uiHandler.postDelayed(seekRunnable, 1000L);
                } else {
                    LinkedBlockingQueue queue = this.seekQueue;
                    queue.clear();
                    queue.add(timeText);
                }
                // Only full 14-character times reach the player clock; they are parsed in the
                // default time zone, while parseTimeSeconds uses GMT.
                if (timeText.length() == 14) {
                    DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                    Date date;
                    try {
                        date = format.parse(timeText);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        date = null;
                    }
                    int ts = (int) (date.getTime() / 1000L);
                    FenrofenDeviceController playback = this.currentController;
                    if (playback != null) {
                        CameraPlayer cameraPlayer = playback.cameraPlayer;
                        if (cameraPlayer != null) {
                            cameraPlayer.setCurrentPlayTime(ts);
                        }
                    }
                }
            }
        }
    }

    /**
     * Years before 2000 count as an invalid time. A valid time always updates the device hour,
     * minute and second and the day key (filePath) in GMT, even when the day does not match.
     */
    public final boolean isCurrentDay(long timestamp) {
        // The seconds are multiplied back to milliseconds and read in GMT, matching
        // parseTimeSeconds, so a time built by playLocalRecords gives back its own fields.
        Date date = new Date(timestamp * 1000L);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        calendar.setTime(date);
        int parsedYear = calendar.get(1);
        String tag = this.TAG;
        if (parsedYear < 2000) {
            Logger.debug(tag, "deviceController-setCurrentTime-\u4e0d\u662f\u5f53\u5929\u5f55\u50cf");
            return false;
        }
        int recordYear = calendar.get(1);
        int recordMonth = calendar.get(2) + 1;
        int recordDay = calendar.get(5);
        this.device.hour = calendar.get(11);
        this.device.minute = calendar.get(12);
        this.device.second = calendar.get(13);
        this.filePath = String.format(Locale.CHINA, "%04d%02d%02d", Integer.valueOf(recordYear),
                Integer.valueOf(recordMonth), Integer.valueOf(recordDay));
        PlayVideoControlMode control = this.device;
        // All three of year, month and day must match the device date.
        if (recordYear == control.year && control.month == recordMonth && control.day == recordDay) {
            return true;
        }
        Logger.debug(tag, "deviceController-setCurrentTime-\u4e0d\u662f\u5f53\u5929\u5f55\u50cf");
        return false;
    }

    /**
     * Sends the new date as message 4136 and resets the record views; nothing happens once the
     * player is gone.
     */
    public final void onDateChanged(Date date) {
        if (this.player == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = 4136;
        msg.obj = date;
        Handler h = this.uiHandler;
        if (h != null) {
            h.sendMessage(msg);
        }
        this.player.showPlayRecordView(1, true, false);
        this.player.showRecordView(false);
    }

    /**
     * Runs a reactive chain for the device id: two HostFunction steps map the value, the second on
     * the background scheduler, with a 5-second timeout, and the result reaches ResultConsumer on
     * the main thread. The subscriber is kept so releaseAll can dispose of it.
     */
    public final void loadAiCategory(int videoId, String deviceId) {
        if (deviceId == null) {
            return;
        }
        SourceOperator source = ValueStream.just(deviceId).subscribeOn(AndroidSchedulers.mainThread());
        ValueMapper mapper = new ValueMapper(28);
        SourceOperator mappedSource = new SourceOperator(source, mapper, 2);
        HostFunction firstFunction = new HostFunction(this, videoId, 0);
        CompletionAction action;
        ObserveOnSource observed = new MapOperator(mappedSource, firstFunction, action = Functions.EMPTY_ACTION)
                .observeOn(SchedulerProvider.BACKGROUND);
        HostFunction secondFunction = new HostFunction(this, videoId, 1);
        ValueStream observable = new MapOperator(observed, secondFunction, action).timeout(5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
        ResultConsumer onNext = new ResultConsumer(this);
        EventSubscriber observer = new EventSubscriber(onNext, Functions.ERROR_CONSUMER, action);
        observable.subscribe(observer);
        this.subscriber = observer;
    }

    /**
     * Only master users get the dialog; others see a toast. The dialog is built once and shown
     * again on later calls.
     */
    public final void showSdCardDialog() {
        if (!this.device.getCameraInfo().isMaster()) {
            this.player.showToast(R.string.toast_get_sd_fail);
            return;
        }
        Dialog dlg = this.dialog;
        if (dlg == null) {
            Context ctx = this.context;
            String title = ctx.getString(R.string.alert_tips);
            String message = this.context.getString(R.string.alert_unsupported_sd_card);
            String left = this.context.getString(R.string.com_ok);
            String right = this.context.getString(R.string.com_cancel);
            DismissListener dismissAction = this.dismissListener;
            this.dialog = com.fenrofen.base.util.CommonUtils.showDlg(ctx, title, message, left, this.okListener, right, dismissAction, false);
            return;
        }
        dlg.show();
    }

    /**
     * Listens on the local broadcast manager for the device refresh action; releaseAll unregisters
     * it.
     */
    public final void registerReceiver() {
        this.deviceChangeReceiver = new DeviceRefreshReceiver(this, 2);
        IntentFilter filter = MiscUtils.intentFilterForAction("fenrofen.device.refresh.property");
        (this.broadcastHelper = LocalBroadcastManager.getInstance(this.context)).registerReceiver(this.deviceChangeReceiver, filter);
    }

    /**
     * Assigns each stream's vId and ptz to a fixed slot: vId 3 to surfaces[0], 4 to [1], 1 to [2]
     * and 2 to [3]; other vIds are skipped. Then every surface is tagged and the multi-preview
     * starts, stamping previewStartMillis.
     */
    public final void bindSurfaces(PPSGLSurfaceView[] surfaces, int vId) {
        System.currentTimeMillis();
        if (this.currentController == null) {
            return;
        }
        ArrayList streams = CameraInfoUtils.parseMscList(this.playControl.getCameraInfo());
        for (int i = 0; i < streams.size(); i++) {
            Integer vid = ((MscInfo) streams.get(i)).getVId();
            Integer ptz = ((MscInfo) streams.get(i)).getPtz2();
            if (vid.intValue() == 3) {
                PPSGLSurfaceView surface = surfaces[0];
                if (surface != null) {
                    surface.setvId(vid);
                    surfaces[0].setPtz(ptz);
                }
            } else if (vid.intValue() == 4) {
                PPSGLSurfaceView surface = surfaces[1];
                if (surface != null) {
                    surface.setvId(vid);
                    surfaces[1].setPtz(ptz);
                }
            } else if (vid.intValue() == 1) {
                PPSGLSurfaceView surface = surfaces[2];
                if (surface != null) {
                    surface.setvId(vid);
                    surfaces[2].setPtz(ptz);
                }
            } else if (vid.intValue() == 2) {
                PPSGLSurfaceView surface = surfaces[3];
                if (surface != null) {
                    surface.setvId(vid);
                    surfaces[3].setPtz(ptz);
                }
            }
        }
        for (PPSGLSurfaceView surface : surfaces) {
            surface.setStreamTag(surface.getvId());
        }
        EventReporter.reportDeviceAux3(this.playControl.getCameraInfo().getDeviceID());
        this.previewStartMillis = System.currentTimeMillis();
        this.currentController.startMultiPreview(surfaces, vId, new PreviewStartCallback(this, 0), this.previewListener);
    }

    /**
     * Asks the controller to change to stream vId with two PlaybackCallback2 handlers for the
     * outcome.
     */
    public final void requestPreviewInfo(int vId) {
        FenrofenDeviceController controller = this.currentController;
        if (controller != null) {
            controller.changeStream(vId, new PlaybackCallback2(this, vId, 1), new PlaybackCallback2(this, vId, 2));
        }
    }

    /**
     * Calendar month requests go through the same path as startPlaybackAt.
     */
    @Override
    public final void loadMonth(int queryYear, int queryMonth) {
        startPlaybackAt(queryYear, queryMonth);
    }

    // Starts the once-a-second play-time update, replacing one still pending
    public final void scheduleProgressUpdate(Runnable task) {
        Handler h = this.uiHandler;
        if (h != null) {
            h.removeCallbacks(task);
            h.postDelayed(task, 1000L);
        }
    }

    /**
     * Closes the current controller's connection with CloseCallback; the controller itself stays
     * referenced.
     */
    public final void stopAll() {
        FenrofenDeviceController controller = this.currentController;
        if (controller != null) {
            SettingsHelper.appendAndLog(new StringBuilder("deviceController-\u5f00\u59cb\u5173\u6d1e"), this.currentController, this.TAG);
            this.currentController.disconnect(new CloseCallback(28, this, controller, false));
        }
    }

    /**
     * State 1 unmutes and posts selector 7 after 2 seconds; state 2 cancels message 4182, stops
     * the executor, resets elapsedSeconds and hides the talk view. Every state is then passed on
     * to the controller.
     */
    public final void onStateChanged(int state) {
        if (state == 1) {
            setAudioEnabled(true);
            this.uiHandler.postDelayed(new HostRunnable(this, 7), 2000L);
        }
        if (state == 2) {
            this.uiHandler.removeMessages(4182);
            ExecutorService service = this.executor;
            if (service != null) {
                service.shutdownNow();
                this.executor = null;
            }
            this.elapsedSeconds = 0;
            this.player.showDoubleTalkView(false, "");
        }
        FenrofenDeviceController controller = this.currentController;
        if (controller != null) {
            controller.updateState(new PlaybackCallback2(this, state, 3));
        }
    }

    /**
     * Returns null when the month has no cached entry.
     */
    @Override
    public final ArrayList getMonthData(int queryYear, int queryMonth) {
        String key = String.format(Locale.CHINA, "%04d%02d", Integer.valueOf(queryYear), Integer.valueOf(queryMonth));
        return (ArrayList) this.dayRecordMap.get(key);
    }

    /**
     * IoT devices send pan and tilt steps through the cloud: up 20, down -20, left -80, right 80,
     * while any other text sends 0 and 0. Other devices pass the direction text unchanged to
     * DeviceManager's second controller, when one exists.
     */
    public final void handleDirection(String direction) {
        DeviceManager manager = DeviceManager.getInstance();
        if (DeviceManager.isIotDevice(manager.cameraInfo)) {
            int index = -1;
            switch (direction) {
                case "up":
                    index = 0;
                    break;
                case "down":
                    index = 1;
                    break;
                case "left":
                    index = 2;
                    break;
                case "right":
                    index = 3;
                    break;
                default:
                    break;
            }
            int horizontal;
            int vertical;
            switch (index) {
                case 0:
                    vertical = 20;
                    horizontal = 0;
                    break;
                case 1:
                    vertical = -20;
                    horizontal = 0;
                    break;
                case 2:
                    horizontal = -80;
                    vertical = 0;
                    break;
                case 3:
                    horizontal = 80;
                    vertical = 0;
                    break;
                default:
                    horizontal = 0;
                    vertical = 0;
                    break;
            }
            Logger.info("ptz", "FenrofenUser startPTZControl currentVid\uff1a" + manager.cameraInfo.getCurrentSelectedVid());
            UserRequestManager cloud = UserRequestManager.getInstance();
            CameraInfo info = manager.cameraInfo;
            int iotType = info.getIotType();
            manager.cameraInfo.getAwsThingName();
            cloud.startPtzControl(info, iotType, manager.cameraInfo.getSnNum(), horizontal, vertical, manager,
                    new PtzResultCallback(12));
            return;
        }
        FenrofenDeviceController controller = manager.deviceController2;
        if (controller == null) {
            return;
        }
        controller.movePtz(direction);
    }

    /**
     * Switches to the live controller and starts the preview on the given view, stamping
     * previewStartMillis. NVR devices also request the parameter set "1020".
     */
    public final void startPreviewView(PPSGLSurfaceView view, int vId) {
        Logger.debug("PlayVideoControlMode", "PlayVideoControlMode startPreview3 ");
        PlayerListener p = this.player;
        if (p != null && !p.isDestroyed()) {
            this.currentController = this.liveController;
            long startMs = System.currentTimeMillis();
            if (this.currentController != null) {
                EventReporter.reportDeviceAux3(this.playControl.getCameraInfo().getDeviceID());
                this.previewStartMillis = System.currentTimeMillis();
                this.currentController.startPreview(view, vId, new oo0o0Oo_2(this, startMs, vId, 5), this.previewListener);
                if (CameraInfoUtils.isNvrDevice(this.device.getCameraInfo())) {
                    DeviceManager.getInstance().requestParams("1020", new HostQueryCallback(this, 0));
                }
            }
        }
    }

    /**
     * Stops recording through the current controller; with no controller this does nothing.
     */
    @Override
    public final void stopRecordVideo() {
        FenrofenDeviceController controller = this.currentController;
        if (controller != null) {
            controller.stopRecord(new HostActionCallback(this, 0));
        }
    }
}
