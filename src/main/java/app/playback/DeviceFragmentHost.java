/*
 * Drives one camera's live preview and SD-card playback for a screen, and answers the calendar's
 * month queries through CalendarDataSource. startPlayback must run first, because it builds the
 * FenrofenDeviceController in playerHolder that most other methods call. Month and day requests
 * (setSeekIndex, applyDate) go one of three ways: straight to a connected controller, through a
 * device-params and video-password check for IoT type 3, or to a callback run once the controller
 * is ready. The day's time ranges land in records, which parseRecordList fills and which
 * startPlaybackFromRecords and seekPlayback play from. Connection errors and a missing stored
 * password are reported as messages to handler.
 */
package app.playback;

import app.dispatch2.UiUpdateRunnable;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.camera.camera2.internal.o00O0O_2;
import androidx.preference.OooO_2;
import androidx.recyclerview.widget.OooOo00;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActionClickListener;
import com.elvifen.module_add_device.view.DeviceSettingCallback;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SettingInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.adapter.MultiActionClickListener2;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.encoding.StringFormatter;

import app.media.DialogCancelListener;

import app.handler.CallbackHandler;

import app.util.CommonUtils;
import app.util.ActivityHolder;
import app.util.StorageManager;

import app.guide.CalendarDataSource;

import app.hunting.listener.DispatchTask;
import app.hunting.listener.SettingMessageHandler;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceCallbackDispatcher;
import app.callback11.DeviceManager;
import app.callback11.FenrofenIotManager;
import app.callback11.MultiCallbackAdapter;
import app.callback11.UserRequestManager;

import app.json.SafeJsonArray;

import app.listener2.ActivityCallbacks;

import app.zaldavo.ActionReceiver;
import app.zaldavo.EmptyActionCallback;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.device.SdkUtils;

import schedulers.Schedulers;

import functions.ObjectHelper;

import io.reactivex.Observable;

import provider.SchedulerProvider;


import subscribers.EventSubscriber;

import org.json.JSONException;

public final class DeviceFragmentHost implements CalendarDataSource {
    /**
     * Selected month, day and year (year is further down), all set together by applyDate;
     * startPlaybackFromRecords builds the dated playback time from them.
     */
    public int month;
    public int day;
    public String selectedDate;
    // The stream rate shown with message 4132 ("<bitrate>KB/s"; "0KB/s" after a preview error).
    public String playbackDate;
    /**
     * Timer that onPlayerError(2) shuts down and clears, resetting timerCount to 0 at the same
     * time.
     */
    public ScheduledExecutorService timerExecutor;
    public int timerCount;
    /**
     * Created once, by the first startPlayback call. Several methods return or do nothing when it
     * is null, but scheduleSeek, seekAsync, openStream, parseRecordList and seekPlayback call it
     * directly, so they must run after startPlayback.
     */
    public FenrofenDeviceController playerHolder;
    /**
     * Root folder under which buildSnapshotPath creates snapshot folders and names snapshot files.
     */
    public final String photoDir = StorageManager.getInstance().getExternalFilesRoot();
    public final PreviewController deviceState;
    public final Context context;
    public EventSubscriber subscription;
    public final String tag;
    /**
     * Month lists read by getMonthData, keyed by the four-digit year followed by the two-digit
     * month.
     */
    public final HashMap monthRecords;
    public final ArrayList recordDays;
    /**
     * While a seek is in progress, holds only the newest requested time, because seekPlayback
     * clears it before each add.
     */
    public final LinkedBlockingQueue seekQueue;
    public CameraInfo cameraInfo;
    public int year;
    public boolean firstLoad;
    /**
     * Both flags are fixed to true here: relayLicenseEnabled lets startPlayback wake power-managed
     * devices, and stopRetryOnError makes errors -15 and -2 skip the retry in onConnectionError.
     */
    public final boolean relayLicenseEnabled;
    public final boolean stopRetryOnError;
    /**
     * Handled by SettingMessageHandler type 8. This class sends it 4098 with the error code in
     * arg1, 153 when a retry starts, and 4128 with arg1 10 when a password is missing; it also
     * runs the delayed seekTask.
     */
    public final Handler handler;
    public final LocalPlaybackTask reconnectTask;
    public final LocalPlaybackTask connectTask;
    public final LocalPlaybackTask refreshTask;
    public final LocalPlaybackTask timeoutTask;
    /**
     * Time for the deferred seek, set by seekPlayback just before seekTask is posted.
     */
    public String pendingSeekTime;
    /**
     * Channel for month queries, set by setSeekIndex; with channelMode fixed at 2 it is always 0.
     */
    public int monthChannel;
    /**
     * Year, month and day of the last day request made by applyDate, kept next to dayChannel.
     */
    public int recordYear;
    public int recordMonth;
    public int recordDay;
    public int dayChannel;
    /**
     * previewCallback and playerListener go to every startPlaybackSDCard call; timeoutCallback
     * goes to startPreview and startMultiPreview.
     */
    public final PlaybackCallback3 previewCallback;
    public final PreviewCallback3 timeoutCallback;
    public final LocalPlaybackCallback2 playerListener;
    /**
     * Posted on handler one second after a seek that arrives while busy with no seek in progress.
     */
    public final LocalPlaybackTask seekTask;
    public ActionReceiver actionReceiver;
    public final boolean previewing;
    public LocalBroadcastManager broadcastHelper;
    // The device-refresh receiver that PreviewController registers on broadcastHelper and
    // unregisters on release.
    public BroadcastReceiver taskHolder;
    public final LocalPlaybackTask statusTask;
    public final LocalPlaybackTask speedTask;
    public PPSGLSurfaceView playbackView;
    public String playTime;
    // The file a recording of the live streams is written to (MultiVideoActivity builds it).
    public String recordDate;
    /**
     * Retries left for factory-9 devices: it starts at 1, each retried error in onConnectionError
     * takes one, and stopPreview sets it to 0.
     */
    public int retryCount;
    /**
     * Together with busy, it picks the seekPlayback branch: play now, defer by one second, or
     * queue.
     */
    public boolean seekInProgress;
    public int calendarYear;
    /**
     * Milliseconds at which seekPlayback last started SD playback directly.
     */
    public long seekStartTime;
    public int calendarMonth;
    public final LocalPlaybackTask recordTask;
    /**
     * When true, startPlaybackFromRecords and loadDayRecords return without doing anything.
     */
    public boolean stopped;
    public boolean busy;
    /**
     * The selected day's VideoTimeRecord ranges, in device order; applyDate clears the list and
     * parseRecordList replaces it as a whole.
     */
    public final ArrayList records;
    /** The day's alarm events that fall inside a recording, kept by TimeRecordFilterTask. */
    public final ArrayList pendingRecords = new ArrayList();
    /**
     * Fixed at 2, so the serial-number channel is never chosen and both monthChannel and
     * dayChannel stay 0.
     */
    public final int channelMode;
    /**
     * True while onConnectionError has started a retry; set back to false whenever it reports an
     * error instead.
     */
    public boolean reconnecting = false;
    public SettingInfo settingInfo;

    /**
     * Only builds the handler, tasks and callbacks; nothing connects until startPlayback runs.
     */
    public DeviceFragmentHost(PreviewController deviceState, Context context) {
        this.deviceState = deviceState;
        this.context = context;
        tag = DeviceFragmentHost.class.getSimpleName();
        monthRecords = new HashMap<>();
        recordDays = new ArrayList<>();
        seekQueue = new LinkedBlockingQueue<>();
        // Allows one reconnect attempt for factory-9 devices before their errors are reported.
        retryCount = 1;
        stopRetryOnError = true;
        relayLicenseEnabled = true;
        firstLoad = true;
        handler = new Handler(new SettingMessageHandler(this, 8));
        connectTask = new LocalPlaybackTask(this, 2);
        reconnectTask = new LocalPlaybackTask(this, 3);
        refreshTask = new LocalPlaybackTask(this, 7);
        timeoutTask = new LocalPlaybackTask(this, 9);
        pendingSeekTime = "";
        seekTask = new LocalPlaybackTask(this, 1);
        new OooO_2(this, 9);
        previewCallback = new PlaybackCallback3(this, 1);
        timeoutCallback = new PreviewCallback3(this);
        playerListener = new LocalPlaybackCallback2(this);
        previewing = false;
        new LocalPlaybackTask(this, 4);
        speedTask = new LocalPlaybackTask(this, 5);
        statusTask = new LocalPlaybackTask(this, 6);
        recordTask = new LocalPlaybackTask(this, 8);
        stopped = false;
        records = new ArrayList<>();
        channelMode = 2;
        if (settingInfo == null) {
            settingInfo = new SettingInfo();
        }
    }

    /**
     * Selects a day from the calendar and asks the device for that day's ranges. The fields change
     * even when playerHolder is null, but then no request is made.
     */
    public static void applyDate(DeviceFragmentHost host, Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        int year = instance.get(1);
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH counts from 0, so
        // March reads as 2 and is stored as 3.
        int month = instance.get(2) + 1;
        host.day = instance.get(5);
        host.month = month;
        host.year = year;
        // Both lists are emptied before the new request, so isTimeInRecord and findRecordAt see no
        // ranges until an answer fills records again.
        host.recordDays.clear();
        host.records.clear();
        PreviewController deviceState = host.deviceState;
        new ArrayList<>();
        int selectedYear = host.year;
        int selectedMonth = host.month;
        int selectedDay = host.day;
        int defaultChannel = 0;
        int snChannel;
        try {
            // A serial number that does not parse as an integer falls back to channel 0.
            snChannel = Integer.parseInt(deviceState.cameraInfo.getSnNum());
        } catch (Exception e) {
            e.printStackTrace();
            snChannel = 0;
        }
        // The serial number only serves as channel in channel mode 1
        host.dayChannel = host.channelMode == 1 ? snChannel : defaultChannel;
        host.recordYear = selectedYear;
        host.recordMonth = selectedMonth;
        host.recordDay = selectedDay;
        FenrofenDeviceController holder = host.playerHolder;
        if (holder != null) {
            // When connected, the day's time ranges are requested at once and come back to
            // DeviceCallbackDispatcher mode 21.
            if (holder.isConnected()) {
                int channel = host.dayChannel;
                FenrofenDeviceController currentHolder = host.playerHolder;
                if (currentHolder != null) {
                    currentHolder.getPlaybackVideoTimesInDay(selectedYear, selectedMonth, selectedDay, channel,
                            new DeviceCallbackDispatcher(host, 21));
                }
            } else if (deviceState.cameraInfo.getIotType() == 3) {
                DeviceParams params = DeviceManager.getInstance().deviceParams;
                // Params are loaded only when none are cached or they belong to another serial
                // number; when they already match, the cached params go through the same password
                // check before the day's records are requested.
                if (params == null || !CommonUtils.isEqualStringValue(params.getSnNum(), host.cameraInfo.getSnNum())) {
                    DeviceManager.getInstance().queryDeviceOnController(host.playerHolder,
                            new VideoEncryptionCallback(host, selectedYear, selectedMonth, selectedDay, 1));
                } else {
                    new VideoEncryptionCallback(host, selectedYear, selectedMonth, selectedDay, 1).onDeviceParams(params);
                }
            } else {
                // Other devices that are not connected get the request once the controller is
                // ready, through scheduleSeek.
                host.scheduleSeek(selectedYear, selectedMonth, selectedDay);
            }
        }
    }

    /**
     * Static form of the record check. It returns true when any record covers the given time and
     * false for an empty list.
     */
    public static boolean isInRecordRange(DeviceFragmentHost host, int hour, int minute, int second) {
        ArrayList records = host.records;
        for (int index = 0; index < records.size(); index++) {
            // The hour is checked first: a record running from 07:xx to 10:xx matches hours 8 and
            // 9 without comparing minutes.
            if (((VideoTimeRecord) records.get(index)).StartHour < hour && ((VideoTimeRecord) records.get(index)).EndHour > hour) {
                return true;
            }
            // Start and end are counted in seconds of the day, so 01:30:15 gives 3600 + 1800 + 15
            // = 5415.
            int startHourSeconds = ((VideoTimeRecord) records.get(index)).StartHour * 3600;
            int start = ((VideoTimeRecord) records.get(index)).StartMinute * 60 + startHourSeconds
                    + ((VideoTimeRecord) records.get(index)).StartSecond;
            int endHourSeconds = ((VideoTimeRecord) records.get(index)).EndHour * 3600;
            int end = ((VideoTimeRecord) records.get(index)).EndMinute * 60 + endHourSeconds
                    + ((VideoTimeRecord) records.get(index)).EndSecond;
            int target = OooO00o_2.OooO0OO(minute, 60, hour * 3600, second);
            // Matches when the start is at most 10 above the target and the end is not below it,
            // so the start side gets 10 of slack.
            if (start - target <= 10 && end - target >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves SD-card playback to time, given as yyyyMMddHHmmss. Nothing happens while handler is
     * null.
     */
    public static void seekPlayback(DeviceFragmentHost host, String time) {
        LinkedBlockingQueue seekQueue = host.seekQueue;
        LocalPlaybackTask seekTask = host.seekTask;
        PreviewController deviceState = host.deviceState;
        Handler handler = host.handler;
        if (handler != null) {
            // When not busy, SD playback restarts from the requested time right away.
            if (!host.busy) {
                int streamId = CameraInfoUtils.getSnNumber(deviceState.cameraInfo);
                host.seekStartTime = System.currentTimeMillis();
                System.currentTimeMillis();
                host.playerHolder.startPlaybackSDCard(host.playbackView, streamId, time, host.previewCallback, host.playerListener);
                FileLogger.log(host.tag,
                        "deviceController-\u672c\u5730\u56de\u653e\u64ad\u653e-seek\u64ad\u653e-\u65f6\u95f4\uff1a"
                        .concat(time));
            } else if (!host.seekInProgress) {
                handler.removeCallbacks(seekTask);
                host.pendingSeekTime = time;
                handler.postDelayed(seekTask, 1000L);
            } else {
                seekQueue.clear();
                seekQueue.add(time);
            }
            // Only 14-character times move the player's clock; shorter or longer strings are still
            // passed on but leave the clock unchanged.
            if (time.length() == 14) {
                DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                Date date;
                try {
                    date = format.parse(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                    date = null;
                }
                // The parsed time, read in the device default time zone, is stored as whole
                // seconds since the epoch.
                int seconds = (int) (date.getTime() / 1000L);
                FenrofenDeviceController holder = host.playerHolder;
                if (holder != null) {
                    CameraPlayer cameraPlayer = holder.cameraPlayer;
                    if (cameraPlayer != null) {
                        cameraPlayer.setCurrentPlayTime(seconds);
                    }
                }
            }
        }
    }

    /**
     * Chooses between one reconnect attempt and reporting the error to handler.
     */
    public static void onConnectionError(DeviceFragmentHost host, CameraInfo cameraInfo, int errorCode) {
        Handler handler = host.handler;
        // Example: retryCount starts at 1, so a factory-9 device's first error other than -15 or
        // -2 sends 153 and drops the count to 0. The next error is then reported with 4098.
        if (cameraInfo.getFactory() == 9 && host.retryCount > 0) {
            // Errors -15 and -2 are reported at once, and the retry count is left as it was.
            if (host.stopRetryOnError && (errorCode == -15 || errorCode == -2)) {
                host.reconnecting = false;
                Message message = Message.obtain();
                message.what = 4098;
                message.arg1 = errorCode;
                handler.sendMessage(message);
                return;
            }
            FileLogger.log(host.tag, "deviceController-\u91cd\u8fde\u4e2d");
            host.retryCount--;
            host.reconnecting = true;
            handler.sendEmptyMessage(153);
            return;
        }
        host.reconnecting = false;
        Message message = Message.obtain();
        message.what = 4098;
        message.arg1 = errorCode;
        handler.sendMessage(message);
    }

    public static void logDeviceTime(DeviceFragmentHost host, long seconds) {
        Date date = new Date(seconds * 1000L);
        Calendar instance = Calendar.getInstance();
        instance.setTimeZone(TimeZone.getTimeZone("GMT"));
        instance.setTime(date);
        // Times whose GMT year is before 2000, such as 0 seconds giving 1970, end the method here.
        if (instance.get(1) < 2000) {
            return;
        }
        int year = instance.get(1);
        int month = instance.get(2) + 1;
        int day = instance.get(5);
        instance.get(11);
        instance.get(12);
        instance.get(13);
        String.format(Locale.CHINA, "%04d%02d%02d", Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
    }

    /**
     * Month-query step for IoT type 3. It saves in preferences whether the device has a video
     * password. It queries the month when no password is needed or one is already stored, and
     * otherwise opens the dialog with type 2.
     */
    public final void checkPasswordAndPlay(DeviceParams deviceParams, int year, int month) {
        int isVideoSetPwd = deviceParams.getIsVideoSetPwd();
        PreviewController deviceState = this.deviceState;
        if (isVideoSetPwd == 1) {
            PreferenceStore.putInt(1, PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + deviceState.cameraInfo.getSnNum());
            StringBuilder builder = new StringBuilder().append(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX);
            // The stored-password key is the password prefix with the serial number added by
            // StringFormatter.
            String key = StringFormatter.appendSerialNumber(deviceState.cameraInfo, builder);
            if (!CommonUtils.isBlank(PreferenceStore.PasswordKeyHasher.getString(key))) {
                seekAsync(year, month, monthChannel);
                return;
            }
            showPasswordDialog(2);
            return;
        }
        PreferenceStore.putInt(0, PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + deviceState.cameraInfo.getSnNum());
        seekAsync(year, month, monthChannel);
    }

    /**
     * Starts a session: it sets cameraInfo and builds the controller on the first call only. Then
     * it opens the stream directly, or after the IoT-type-3 params and password check.
     */
    public final void startPlayback(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
        // Later calls keep the controller built from the first CameraInfo and only replace
        // this.cameraInfo.
        if (playerHolder == null) {
            (playerHolder = new FenrofenDeviceController(cameraInfo)).prepare();
            DeviceManager.getInstance();
            UserInfo userInfo = DeviceManager.getUserInfo();
            if (userInfo != null) {
                String audioServer = userInfo.getAudioServer();
                // When the user info carries no audio server, a fixed default server is used.
                if (TextUtils.isEmpty(audioServer)) {
                    audioServer = "https://audio.service.example";
                }
                if (!TextUtils.isEmpty(cameraInfo.getTp()) && !TextUtils.isEmpty(cameraInfo.getDeviceVersionID())) {
                    playerHolder.setAudioServerInfo(audioServer, String.valueOf(userInfo.getUserID()), cameraInfo.getTp(),
                            cameraInfo.getDeviceVersionID());
                } else {
                    // A missing tp or version id sends the literal unkown for both values.
                    playerHolder.setAudioServerInfo(audioServer, String.valueOf(userInfo.getUserID()), "unkown", "unkown");
                }
            }
        }
        PreviewController deviceState = this.deviceState;
        // Power-managed devices without a relay license ID are woken remotely before connecting; this
        // does not wait for the answer.
        if (CameraInfoUtils.isPowerManaged(deviceState.cameraInfo) && relayLicenseEnabled && cameraInfo.getRelayLicenseID().isEmpty()) {
            DeviceManager.getInstance().remoteWakeUp(cameraInfo.getDeviceID(), new ActivityHolder(28));
        }
        playerHolder.setPlayMode(0);
        // Start time handed on to the P2pPunchListener that finishes the connection.
        long currentTimeMillis = System.currentTimeMillis();
        String message = "deviceController-\u5f00\u59cb\u6253\u6d1e:" + playerHolder;
        FileLogger.log(tag, message);
        // IoT type 3: cached params that match this serial go straight to checkPwdAndOpen;
        // otherwise the params are queried first and P2pPunchListener continues with the answer.
        if (cameraInfo.getIotType() == 3) {
            DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
            if (deviceParams != null && CommonUtils.isEqualStringValue(deviceParams.getSnNum(), cameraInfo.getSnNum())) {
                checkPwdAndOpen(deviceParams, cameraInfo, currentTimeMillis);
                return;
            }
            DeviceManager.getInstance().queryDeviceOnController(playerHolder, new P2pPunchListener(this, cameraInfo, currentTimeMillis));
            return;
        }
        openStream(cameraInfo, currentTimeMillis);
    }

    /**
     * Final connect step: the controller runs a P2pPunchListener, which carries the start time,
     * once it is ready.
     */
    public final void openStream(CameraInfo cameraInfo, long startTime) {
        if (cameraInfo.getIotType() == 3) {
            Integer status = (Integer) FenrofenIotManager.getInstance().queryDeviceStatuses().get(SdkUtils.formatSnKey(cameraInfo.getSnNum()));
        }
        System.currentTimeMillis();
        playerHolder.runWhenReady(new P2pPunchListener(this, startTime, cameraInfo));
    }

    /**
     * Connect-time password check. Unlike checkPasswordAndPlay, it shows no dialog and sends
     * message 4128 with arg1 10 to handler when no password is stored.
     */
    public final void checkPwdAndOpen(DeviceParams deviceParams, CameraInfo cameraInfo, long startTime) {
        if (deviceParams.getIsVideoSetPwd() == 1) {
            PreferenceStore.putInt(1, PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + cameraInfo.getSnNum());
            // The key here is the prefix plus the raw serial number.
            String key = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + cameraInfo.getSnNum();
            if (!CommonUtils.isBlank(PreferenceStore.PasswordKeyHasher.getString(key))) {
                openStream(cameraInfo, startTime);
                return;
            }
            Message message = Message.obtain();
            message.what = 4128;
            message.arg1 = 10;
            handler.sendMessage(message);
            return;
        }
        PreferenceStore.putInt(0, PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + cameraInfo.getSnNum());
        openStream(cameraInfo, startTime);
    }

    /**
     * Turns the device's JSON array of ranges into records, then starts playback when there is
     * something to play; z picks the delayed restart path.
     */
    public final void parseRecordList(String json, boolean z) {
        ArrayList list = new ArrayList<>();
        try {
            SafeJsonArray array = new SafeJsonArray(json, 0);
            for (int i = 0; i < array.length(); i++) {
                VideoTimeRecord record = new VideoTimeRecord();
                // Each entry looks like HHmmss-HHmmss: 083000-091500 gives 8:30:00 to 9:15:00.
                // Entries without exactly one dash are skipped.
                String[] parts = array.get(i).toString().split("-");
                if (parts.length == 2) {
                    record.StartHour = Integer.parseInt(parts[0].substring(0, 2));
                    record.StartMinute = Integer.parseInt(parts[0].substring(2, 4));
                    record.StartSecond = Integer.parseInt(parts[0].substring(4, 6));
                    record.EndHour = Integer.parseInt(parts[1].substring(0, 2));
                    record.EndMinute = Integer.parseInt(parts[1].substring(2, 4));
                    record.EndSecond = Integer.parseInt(parts[1].substring(4, 6));
                    list.add(record);
                }
            }
        } catch (JSONException e) {
            FileLogger.logError(DeviceFragmentHost.class.getName(), e.getMessage());
        }
        ArrayList records = this.records;
        // records is replaced as a whole, even by an empty result.
        records.clear();
        PreviewController deviceState = this.deviceState;
        if (list.size() > 0) {
            records.addAll(list);
        }
        FileLogger.log(tag, "deviceController-\u5904\u7406\u5f55\u50cf\u6570\u636e-\u6dfb\u52a0\u5230\u5217\u8868");
        if (records != null && records.size() > 0) {
            // With z, the restart is posted 500 ms later on a Handler bound to the calling
            // thread's looper, so this path needs a looper thread.
            if (z) {
                FileLogger.log(tag,
                        "deviceController-\u5904\u7406\u5f55\u50cf\u6570\u636e-\u5207\u6362\u65e5\u5386\uff0c\u91cd\u65b0\u64ad\u653e");
                new Handler().postDelayed(new UiUpdateRunnable(this, z, 13), 500L);
            } else {
                // Without z, a playback that is already running is left alone.
                if (playerHolder.isPlaybacking()) {
                    FileLogger.log(tag,
                            "deviceController-\u5904\u7406\u5f55\u50cf\u6570\u636e-\u6b63\u5728\u64ad\u653e\uff0c\u4e0d\u518d\u64ad\u653e");
                    return;
                }
                FileLogger.log(tag,
                        "deviceController-\u5904\u7406\u5f55\u50cf\u6570\u636e-\u6ca1\u6709\u64ad\u653e\uff0c\u5f00\u59cb\u64ad\u653e");
                startPlaybackFromRecords(z);
            }
        } else {
            FileLogger.log(tag, "deviceController-\u5904\u7406\u5f55\u50cf\u6570\u636e-\u5f55\u50cf\u5217\u8868\u4e3a\u7a7a");
            // With no ranges, the play state is set to 1 and the no-records text is shown.
            deviceState.setPlayState(1);
            deviceState.logEvent(context.getString(R.string.toast_no_records));
        }
    }

    public final void setMute(boolean z) {
        FenrofenDeviceController holder = playerHolder;
        if (holder != null) {
            holder.setMute(z);
        }
    }

    /**
     * Day query for devices that are not connected and not IoT type 3: VideoEncryptionCallback
     * mode 2 runs once the controller is ready.
     */
    public final void scheduleSeek(int year, int month, int day) {
        System.currentTimeMillis();
        playerHolder.runWhenReady(new VideoEncryptionCallback(this, year, month, day, 2));
    }

    /**
     * Month query behind loadMonth, with the same three paths as applyDate: a direct request when
     * connected, the IoT-type-3 password check, or a request once the controller is ready.
     */
    public final void setSeekIndex(int year, int month) {
        PreviewController deviceState = this.deviceState;
        int defaultChannel = 0;
        int snChannel;
        try {
            snChannel = Integer.parseInt(deviceState.cameraInfo.getSnNum());
        } catch (Exception e) {
            e.printStackTrace();
            snChannel = 0;
        }
        this.monthChannel = channelMode == 1 ? snChannel : defaultChannel;
        this.calendarYear = year;
        this.calendarMonth = month;
        FenrofenDeviceController holder = playerHolder;
        if (holder != null) {
            if (holder.isConnected()) {
                int channel = this.monthChannel;
                FenrofenDeviceController currentHolder = playerHolder;
                if (currentHolder != null) {
                    // The month's days come back to RecordDaysCallback together with the year and
                    // month.
                    currentHolder.getPlaybackVideoDaysInMonth(year, month, channel, new RecordDaysCallback(this, year, month));
                }
            } else if (deviceState.cameraInfo.getIotType() == 3) {
                DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
                if (deviceParams != null && CommonUtils.isEqualStringValue(deviceParams.getSnNum(), cameraInfo.getSnNum())) {
                    checkPasswordAndPlay(deviceParams, year, month);
                } else {
                    DeviceManager.getInstance().queryDeviceOnController(playerHolder, new DeviceFragmentHost4(this, year, month));
                }
            } else {
                seekAsync(year, month, this.monthChannel);
            }
        }
    }

    /**
     * Current time as 14 digits, yyyyMMddHHmmss in the default zone; it is used in snapshot names.
     */
    public final String currentTimeString() {
        return StringFormatter.formatDate(System.currentTimeMillis(), new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA));
    }

    /**
     * Month-query counterpart of scheduleSeek: VideoEncryptionCallback mode 0 with year, month and
     * channel.
     */
    public final void seekAsync(int year, int month, int channel) {
        System.currentTimeMillis();
        playerHolder.runWhenReady(new VideoEncryptionCallback(this, year, month, channel, 0));
    }

    /**
     * Picks the range that playback starts from near the beginning of the day, or returns null
     * when none fits.
     */
    public final VideoTimeRecord findRecordAt(int hour, int minute, int second) {
        ArrayList records = this.records;
        if (records.size() != 0) {
            for (VideoTimeRecord record : (ArrayList<VideoTimeRecord>) records) {
                int startHourSeconds = record.StartHour * 3600;
                int start = record.StartMinute * 60 + startHourSeconds + record.StartSecond;
                // A record starting at second 0 that ends later gives a new record with its start
                // at 0:00:00. One that also ends at 0 is skipped.
                if (start <= 0) {
                    int endHourSeconds = record.EndHour * 3600;
                    if (record.EndMinute * 60 + endHourSeconds + record.EndSecond > 0) {
                        VideoTimeRecord startRecord = new VideoTimeRecord();
                        startRecord.StartHour = 0;
                        startRecord.StartMinute = 0;
                        startRecord.StartSecond = 0;
                        return startRecord;
                    }
                    continue;
                }
                // Otherwise, the first record starting within the first minute is returned:
                // 00:00:45 gives 45 and matches, while 00:05:00 gives 300 and does not.
                if (start >= 0 && start <= 60) {
                    return record;
                }
            }
        }
        return null;
    }

    /**
     * For any type but 2, audio is muted unless the screen's sound is playing.
     */
    public final void onStopped(int type) {
        PreviewController deviceState = this.deviceState;
        if (type != 2) {
            FenrofenDeviceController holder = playerHolder;
            if (holder != null) {
                holder.setMute(!deviceState.isSoundPlaying);
            }
        }
    }

    /**
     * Makes sure the folder under photoDir exists, then returns photoDir/folder/pp_ followed by
     * currentTimeString and .jpg.
     */
    public final String buildSnapshotPath(String folder) {
        StringBuilder builder = new StringBuilder();
        String dir = photoDir;
        String folderPath = o00O0O_2.OooO0oO(builder, dir, "/", folder);
        File file = new File(folderPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir + "/" + folder + "/pp_" + currentTimeString() + ".jpg";
    }

    /**
     * Same check as isInRecordRange, but inclusive at both ends and without the 10 of slack; an
     * empty list gives false.
     */
    public final boolean isTimeInRecord(int hour, int minute, int second) {
        int index = 0;
        while (true) {
            ArrayList records = this.records;
            if (index >= records.size()) {
                return false;
            }
            // This shortcut needs a start hour before the target hour and an end hour after it, so
            // a record that spans the hour counts as covering it.
            if (((VideoTimeRecord) records.get(index)).StartHour < hour && ((VideoTimeRecord) records.get(index)).EndHour > hour) {
                return true;
            }
            VideoTimeRecord record = (VideoTimeRecord) records.get(index);
            int startHour = record.StartHour;
            int start = OooO00o_2.OooO0OO(record.StartMinute, 60, startHour * 3600, record.StartSecond);
            int endHour = record.EndHour;
            int end = OooO00o_2.OooO0OO(record.EndMinute, 60, endHour * 3600, record.EndSecond);
            int target = OooO00o_2.OooO0OO(minute, 60, hour * 3600, second);
            // Both ends count, so a target equal to a record's start or end matches.
            if (target >= start && target <= end) {
                break;
            }
            index++;
        }
        return true;
    }

    /**
     * Builds the video password dialog. context must be an Activity, since its layout inflater is
     * used. type is passed on to the editor and confirm handlers; the cancel handler gets none.
     */
    public final void showPasswordDialog(int type) {
        Context context = this.context;
        Dialog dialog = new Dialog(context);
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_video_pwd, null);
        TextView cancelButton = (TextView) view.findViewById(R.id.negativeButton);
        TextView confirmButton = (TextView) view.findViewById(R.id.positiveButton);
        EditText editText = (EditText) view.findViewById(R.id.et_password);
        // 129 is text input with the password variation, so the typed characters are hidden.
        editText.setInputType(129);
        editText.setOnEditorActionListener(new PasswordEditorAction(this, editText, type, view, dialog));
        cancelButton.setOnClickListener(new ActionClickListener(this, editText, dialog));
        confirmButton.setOnClickListener(new MultiActionClickListener2(this, editText, type, view, dialog));
        // DispatchTask 13 runs with the field 200 ms after the dialog is set up.
        editText.postDelayed(new DispatchTask(13, this, editText), 200L);
        // Not cancelable, so back presses and outside touches do not close it; only its handlers
        // can.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -2 is WRAP_CONTENT, for both width and height.
        attributes.width = -2;
        attributes.height = -2;
        StringFormatter.showDialog(window, attributes, dialog, view);
    }

    /**
     * Restarts multi-view preview. With no connection, or no controller, it calls
     * deviceState.onNoConnection instead.
     */
    public final void restartPreview(PPSGLSurfaceView[] views, int videoId, int tagOffset) {
        OooO00o_2.OooOOOo(videoId, "deviceController-videoId = ", tag);
        PreviewController deviceState = this.deviceState;
        int index = 0;
        deviceState.setPlayState(0);
        FileLogger.log("tag", "deviceController-\u91cd\u65b0\u9884\u89c8");
        FenrofenDeviceController holder = playerHolder;
        if (holder != null) {
            if (holder.isUnConnected()) {
                FileLogger.log("tag", "deviceController-\u91cd\u65b0\u9884\u89c8-\u65e0\u8fde\u63a5");
                deviceState.onNoConnection();
                return;
            }
            FileLogger.log("tag", "deviceController-\u91cd\u65b0\u9884\u89c8-\u6709\u8fde\u63a5");
            System.currentTimeMillis();
            if (playerHolder == null) {
                return;
            }
            // Each non-null view gets stream tag index + tagOffset + 3, so three views with offset
            // 0 get 3, 4 and 5.
            for (; index < views.length; index++) {
                PPSGLSurfaceView view = views[index];
                if (view != null) {
                    view.setStreamTag(index + tagOffset + 3);
                    FileLogger.log(tag, "deviceController-startPreview3: setStreamTag = " + index + "3");
                }
            }
            FileLogger.log(tag, "deviceController-startPreview3: videoId = " + videoId);
            System.currentTimeMillis();
            // Answers come to MultiCallbackAdapter 22 and timeouts to timeoutCallback.
            playerHolder.startMultiPreview(views, videoId, new MultiCallbackAdapter(this, 22), timeoutCallback);
            return;
        }
        deviceState.onNoConnection();
    }

    public final void resumePlayback() {
        FenrofenDeviceController holder = playerHolder;
        PreviewController deviceState = this.deviceState;
        if (holder != null && holder.cameraInfo != null) {
            deviceState.setPlayState(0);
            // The stream is closed and, in the answer, opened again (as the single screens resume).
            playerHolder.disconnect(new DeviceFragmentHost5(this, 2));
            return;
        }
        // With no controller, or no camera on it, a fresh session starts with the screen's camera.
        CameraInfo cameraInfo = deviceState.cameraInfo;
        startPlayback(cameraInfo);
    }

    /**
     * Starts SD-card playback at the beginning of a suitable range. It needs records to be
     * non-empty, since the fallback reads the first entry; parseRecordList calls it only in that
     * case.
     */
    public final void startPlaybackFromRecords(boolean z) {
        ArrayList records = this.records;
        Context context = this.context;
        Integer zero = 0;
        if (!stopped) {
            try {
                boolean connected = CommonUtils.isNetworkConnected(context);
                PreviewController deviceState = this.deviceState;
                // When offline, the play state is set to 1 and a network error text is shown; no
                // request is sent.
                if (!connected) {
                    deviceState.setPlayState(1);
                    deviceState.logEvent(context.getString(R.string.toast_network_error));
                    return;
                }
                stopped = false;
                deviceState.setPlayState(0);
                int streamId = CameraInfoUtils.getSnNumber(deviceState.cameraInfo);
                FileLogger.log(tag, "--->\u5f53\u524d\u65f6\u95f4\uff1a000");
                FileLogger.log(tag, "--->\u5f53\u524d\u65f6\u95f4\uff1a000");
                VideoTimeRecord record;
                String time;
                // With z, the time carries the selected year, month and day. Without z, those
                // eight digits are zeros, so a start of 00:00:20 gives 00000000000020.
                if (z) {
                    record = findRecordAt(0, 0, 0);
                    if (record == null) {
                        FileLogger.log(tag,
                                "deviceController-\u672c\u5730\u56de\u653e\u64ad\u653e-true-both-\u6307\u5b9a\u70b9\u4e3a\u7a7a");
                        time = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(year),
                                Integer.valueOf(month), Integer.valueOf(day), zero, zero, zero);
                    } else {
                        FileLogger.log(tag,
                                "deviceController-\u672c\u5730\u56de\u653e\u64ad\u653e-true-both-\u6307\u5b9a\u70b9\u4e0d\u4e3a\u7a7a");
                        time = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(year),
                                Integer.valueOf(month), Integer.valueOf(day),
                                Integer.valueOf(record.StartHour), Integer.valueOf(record.StartMinute),
                                Integer.valueOf(record.StartSecond));
                    }
                } else {
                    record = findRecordAt(0, 0, 0);
                    if (record == null) {
                        FileLogger.log(tag,
                                "deviceController-\u672c\u5730\u56de\u653e\u64ad\u653e-false-false-\u6307\u5b9a\u70b9\u4e3a\u7a7a");
                        time = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", zero, zero, zero, zero, zero, zero);
                    } else {
                        FileLogger.log(tag,
                                "deviceController-\u672c\u5730\u56de\u653e\u64ad\u653e-both-both-\u6307\u5b9a\u70b9\u4e0d\u4e3a\u7a7a");
                        time = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", zero, zero, zero,
                                Integer.valueOf(record.StartHour), Integer.valueOf(record.StartMinute),
                                Integer.valueOf(record.StartSecond));
                    }
                }
                if (record != null) {
                    System.currentTimeMillis();
                    playerHolder.startPlaybackSDCard(playbackView, streamId, time, previewCallback, playerListener);
                    FileLogger.log(tag,
                            "deviceController-\u672c\u5730\u56de\u653e\u64ad\u653e-\u5f00\u59cb\u64ad\u653e-\u65f6\u95f4\uff1a"
                            .concat(time));
                    return;
                }
                // When findRecordAt finds nothing, playback starts at the first range with a zero
                // date part: a first range from 08:30:00 gives 00000000083000.
                VideoTimeRecord firstRecord = (VideoTimeRecord) records.get(0);
                String firstTime = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", zero, zero, zero,
                        Integer.valueOf(firstRecord.StartHour), Integer.valueOf(firstRecord.StartMinute),
                        Integer.valueOf(firstRecord.StartSecond));
                System.currentTimeMillis();
                playerHolder.startPlaybackSDCard(playbackView, streamId, firstTime, previewCallback, playerListener);
                FileLogger.log(tag,
                        "deviceController-\u672c\u5730\u56de\u653e\u64ad\u653e-\u5f00\u59cb\u64ad\u653e-\u65f6\u95f4\uff1a"
                        .concat(firstTime));
            } catch (Exception e) {
                // Failures while starting playback are dropped silently
            }
        }
    }

    /**
     * Asks for the day's alarm events, which HomekitCheckListener receives. The date is the year
     * followed by a two-digit month and day, so month 3, day 7 ends in 0307.
     */
    public final void loadDayRecords(int year, int month, int day) {
        if (stopped) {
            return;
        }
        String deviceId = String.valueOf(deviceState.cameraInfo.getDeviceID());
        String date = String.format(Locale.CHINA, "%d%02d%02d", Integer.valueOf(year), Integer.valueOf(month),
                Integer.valueOf(day));
        DeviceManager.getInstance().getAlarmEvents(deviceId, date, new HomekitCheckListener(this));
    }

    /**
     * Moves the camera. IoT devices get a pan/tilt step by request; others get the direction
     * string passed to movePtz. Nothing happens without a controller or its camera info.
     */
    public final void controlPtz(String direction) {
        DeviceManager deviceManager = DeviceManager.getInstance();
        FenrofenDeviceController holder = playerHolder;
        if (holder != null) {
            CameraInfo cameraInfo = holder.cameraInfo;
            if (cameraInfo != null) {
                if (DeviceManager.isIotDevice(cameraInfo)) {
                    int directionIndex = -1;
                    // up and down tilt by 20 and -20, left and right pan by -80 and 80; any other
                    // string still sends a request with 0, 0.
                    switch (direction) {
                        case "up":
                            directionIndex = 0;
                            break;
                        case "down":
                            directionIndex = 1;
                            break;
                        case "left":
                            directionIndex = 2;
                            break;
                        case "right":
                            directionIndex = 3;
                            break;
                        default:
                            break;
                    }
                    int pan;
                    int tilt;
                    switch (directionIndex) {
                        case 0:
                            tilt = 20;
                            pan = 0;
                            break;
                        case 1:
                            tilt = -20;
                            pan = 0;
                            break;
                        case 2:
                            pan = -80;
                            tilt = 0;
                            break;
                        case 3:
                            pan = 80;
                            tilt = 0;
                            break;
                        default:
                            pan = 0;
                            tilt = 0;
                            break;
                    }
                    UserRequestManager requestManager = UserRequestManager.getInstance();
                    CameraInfo currentInfo = holder.cameraInfo;
                    int iotType = currentInfo.getIotType();
                    holder.cameraInfo.getAwsThingName();
                    requestManager.startPtz(currentInfo, iotType, holder.cameraInfo.getSnNum(), pan, tilt, deviceManager,
                            new DeviceSettingCallback(15));
                    return;
                }
                holder.movePtz(direction);
                return;
            }
        }
    }

    /**
     * Runs the two DayRecordStep stages for type over value through an RxJava chain and keeps the
     * subscriber in subscription. A null value returns first, since Observable.just rejects null.
     */
    public final void loadDayAsync(int type, String value) {
        if (value == null) {
            return;
        }
        Observable source = Observable.just(value).subscribeOn(Schedulers.mainThread());
        CallbackHandler mapper = new CallbackHandler(27);
        // Errors are retried up to 2 times while CallbackHandler 27 allows it.
        Observable mapped = source.retry(2, mapper);
        DayRecordStep firstStep = new DayRecordStep(this, type, 0);
        EmptyActionCallback emptyAction;
        // Stage 0 is hooked above the switch to the io scheduler and stage 1 below it, so their
        // subscribe hooks run on different threads.
        Observable background = mapped.doOnLifecycle(firstStep, emptyAction = ObjectHelper.emptyAction)
                .subscribeOn(SchedulerProvider.io);
        DayRecordStep secondStep = new DayRecordStep(this, type, 1);
        // With no item within 5 seconds, the chain ends with a timeout error. Results are observed
        // on the main-thread scheduler and go to ActivityCallbacks 6.
        Observable result = background.doOnLifecycle(secondStep, emptyAction).timeout(5L, TimeUnit.SECONDS)
                .observeOn(Schedulers.mainThread());
        ActivityCallbacks consumer = new ActivityCallbacks(this, 6);
        EventSubscriber subscriber = new EventSubscriber(consumer, ObjectHelper.errorConsumer, emptyAction);
        result.subscribe(subscriber);
        subscription = subscriber;
    }

    /**
     * Single-view preview. It is skipped when cameraInfo.is4gExpire() is true or there is no
     * controller; the OooOo00 callback gets the start time.
     */
    public final void startPreview(PPSGLSurfaceView view, int videoId) {
        OooO00o_2.OooOOOo(videoId, "deviceController-videoId startPreview3= ", tag);
        CameraInfo cameraInfo = deviceState.cameraInfo;
        if (cameraInfo == null || !cameraInfo.is4gExpire()) {
            long currentTimeMillis = System.currentTimeMillis();
            if (playerHolder != null) {
                System.currentTimeMillis();
                playerHolder.startPreview(view, videoId, new OooOo00(this, 5, currentTimeMillis), timeoutCallback);
                return;
            }
        }
    }

    /**
     * Stops PTZ movement, by request for IoT devices and on the controller otherwise.
     */
    public final void resetCamera() {
        DeviceManager deviceManager = DeviceManager.getInstance();
        FenrofenDeviceController holder = playerHolder;
        if (holder == null) {
            return;
        }
        if (DeviceManager.isIotDevice(holder.cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            CameraInfo cameraInfo = holder.cameraInfo;
            int iotType = cameraInfo.getIotType();
            holder.cameraInfo.getAwsThingName();
            requestManager.stopPtz(cameraInfo, iotType, holder.cameraInfo.getSnNum(), deviceManager, new DeviceSettingCallback(20));
            return;
        }
        holder.stopPtz();
    }

    public final void prepareStream(int type) {
        FenrofenDeviceController holder = playerHolder;
        if (holder != null) {
            // The talk of mode type starts (MultiVideoActivity's talk button, 4182's retry); the
            // tiles show no talk volume.
            holder.startVoiceTalk(type, new DeviceFragmentHost5(this, 1), null);
        }
    }

    /**
     * Setting retryCount to 0 makes later onConnectionError calls report errors instead of
     * reconnecting.
     */
    public final void stopPreview(int type) {
        if (playerHolder == null) {
            return;
        }
        FileLogger.log(tag, "deviceController-\u505c\u6b62\u9884\u89c8-\u8c03\u7528");
        playerHolder.stopPreview(new DialogCancelListener(28));
        retryCount = 0;
    }

    /**
     * Stops the tile's recording: devices with an msc value (several lenses) stop the multi-lens
     * recording, the rest the one-lens one. cameraInfo must be set, which startPlayback does.
     */
    public final void refreshSecureStatus() {
        if (playerHolder != null) {
            if (!TextUtils.isEmpty(cameraInfo.getMsc())) {
                // The multi-lens recording stops on the player (startPlayRecordMp4ForMulti's stop).
                playerHolder.getCameraPlayer().stopPlayRecordMp4ForMulti(0, new TileRecordStopCallback(this));
                return;
            }
            playerHolder.stopRecordMP4(new TileRecordStopCallback(this));
        }
    }

    /**
     * Stops voice talk for type. Type 2 first drops pending 4182 messages, the timer and the mic
     * text.
     */
    public final void onPlayerError(int type) {
        if (type == 2) {
            handler.removeMessages(4182);
            ExecutorService service = timerExecutor;
            if (service != null) {
                // shutdownNow interrupts running timer work, and the field is nulled so this step
                // runs only once per timer.
                service.shutdownNow();
                timerExecutor = null;
            }
            timerCount = 0;
            deviceState.setMicText("", false);
        }
        FenrofenDeviceController holder = playerHolder;
        if (holder != null) {
            holder.stopVoiceTalk(new DeviceFragmentHost7(this, type));
        }
    }

    /**
     * Calendar month request, which goes through setSeekIndex.
     */
    @Override
    public final void loadMonth(int year, int month) {
        setSeekIndex(year, month);
    }

    /**
     * Returns null when no list is stored for the month. The key is the four-digit year plus the
     * two-digit month, so month 3 ends in 03.
     */
    @Override
    public final ArrayList getMonthData(int year, int month) {
        String key = String.format(Locale.CHINA, "%04d%02d", Integer.valueOf(year), Integer.valueOf(month));
        return (ArrayList) monthRecords.get(key);
    }
}
