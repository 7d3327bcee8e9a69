package app.playback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import app.device.PreferenceStore;
import app.callback11.DeviceManager;
import com.google.android.gms.internal.measurement.u6;
import app.util.CommonUtils;
import android.os.Looper;
import app.callback13.StringCallback;
import app.hunting.listener.SettingMessageHandler;
import app.guide.Calendar2Dialog;
import app.guide.CalendarDataSource;
import app.guide.CalendarDialog;
import app.guide.OnDateSelectListener;
import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.adapter.AlarmRecordAdapter;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SettingInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.callback.IPlaybackDaysCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import android.net.Uri;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import tools.DeviceUtils;

/**
 * Live preview backend of a PlayVideoControlMode: drives the device's FenrofenDeviceController for
 * preview, talk, listen, record and PTZ, and keeps the SD-card record days of each month for the
 * calendar dialog.
 */
public class PlaybackController2 extends MediaCaptureBase implements CalendarDataSource {

    public final String tag = PlaybackController2.class.getSimpleName();
    public final PlayVideoControlMode controlMode;
    public final PlayerListener playerView;
    public final PlayerListener uiHost;
    public final PlayerListener playerListener;
    public final PlayerListener listener;
    public final PlayVideoControlMode owner;
    public final PlayVideoControlMode videoControl;
    public final PlayVideoControlMode deviceHolder;
    // The day shown: the control mode's year, month and day
    public final PlayVideoControlMode currentDate;
    public final PlayVideoControlMode playControl;
    public final String logTag = tag;
    public final Activity activity;
    public final String deviceId;
    public FenrofenDeviceController deviceController;
    public CameraPlayer cameraPlayer;
    public PPSGLSurfaceView surfaceView;
    public PPSGLSurfaceView[] surfaceViews;
    public int currentSlot;
    public boolean needWakeup;
    public boolean autoPlay = true;
    public boolean isFisheyeEnabled;
    public boolean isFinished;
    public boolean isTalking;
    public boolean released;
    public boolean finished;
    public boolean destroyed;
    public boolean stopped;
    public boolean connecting;
    // True while the preview is reconnecting
    public boolean isReconnecting;
    public boolean running;
    public boolean seeking;
    public boolean sirenPending;
    public boolean resumePending;
    public boolean recordEnabled = true;
    public boolean playbackAllowed = true;
    public boolean progressCallbackEnabled = true;
    public boolean playEnabled = true;
    public boolean seekEnabled = true;
    public int retryCount = 1;
    public int pageState;
    // 1 once the device reported the preview started
    public int previewState;
    public int filterType;
    public ArrayList filterList;
    public List fullList;
    // -1 shows the records of every type
    public int recordTypeFilter = -1;
    // Set when the screen has cleared its record-error view
    public boolean recordErrorHandled;
    public String speedText;
    public String seekTime;
    public SettingInfo settingInfo;
    public CalendarDialog calendarDialog;
    public Calendar2Dialog calendar2Dialog;
    public Dialog dialog;
    public Dialog alarmDialog;
    public AlarmRecordAdapter alarmAdapter;
    public final ArrayList alarmList = new ArrayList();
    public final ArrayList records = new ArrayList();
    public final ArrayList videoRecords = records;
    // Seek times waiting while a seek runs, taken in order by seekPlayback
    public final LinkedBlockingQueue commandQueue = new LinkedBlockingQueue();
    public final HashMap dayRecordMap = new HashMap();
    public long liveStartTime, previewStartTime, playbackStartTime;
    // Seconds of the current voice talk, counted by the once-a-second talkTimer (4165 ticks it)
    public int elapsedSeconds;
    public java.util.concurrent.ScheduledExecutorService talkTimer;
    // The siren/light duration shown in the picker, and the countdown before the alarm repeats
    public int lightSeconds;
    public int countdownSeconds;
    // The mechanical-chime prompt, built once and shown again on later reports
    public Dialog bellDialog;
    // Its buttons (SettingMessageHandler 4208): "use" sets the mechanical chime to 2, "no use" to 1
    public final ConfirmClickListener2 bellYesListener = new ConfirmClickListener2(this, 1);
    public final ConfirmClickListener2 bellNoListener = new ConfirmClickListener2(this, 0);
    public final OnDateSelectListener datePickCallback = new AiAnalyzeViewModel(this);
    public final OnDateSelectListener dateListener = datePickCallback;
    // Messages of this controller (4137/4144/4145 record days, 4165 talk time, 4354 video password,
    // 4182 talk retry, ...) go to the hunting SettingMessageHandler, which routes this owner by class
    public final Handler handler = new Handler(Looper.getMainLooper(), new SettingMessageHandler(this, 0));
    public final Handler uiHandler = handler;
    // The device status loops; each reposts itself on handler (see RefreshTask2)
    // The 2-second network speed refresh of the preview
    public final RefreshTask2 refreshTask = new RefreshTask2(this, 0);
    public final RefreshTask2 tempHumTask = new RefreshTask2(this, 1);
    public final RefreshTask2 vitalSignsTask = new RefreshTask2(this, 2);
    public final RefreshTask2 laserTask = new RefreshTask2(this, 3);
    public final RefreshTask2 babyStatusTask = new RefreshTask2(this, 4);
    public final RefreshTask2 stuckFeedTask = new RefreshTask2(this, 5);
    public final RefreshTask2 clockTask = new RefreshTask2(this, 10);
    // The 60-second alarm refresh of the SD playback, started with clockTask (message 4148)
    public final RefreshTask2 minuteTask = new RefreshTask2(this, 11);
    public final RefreshTask2 lightTask = new RefreshTask2(this, 13);
    public final RefreshTask2 defaultTask = new RefreshTask2(this, 14);
    public int intervalSeconds = 30;
    // 1 s after the live stream starts (messages 4099/4164): the player's sound follows the
    // screen's sound switch
    public final RefreshTask2 connectTask = new RefreshTask2(this, 7);

    // The play state that the live messages (SettingMessageHandler) keep: whether a preview was
    // started, the SD playback is ready (4148) or playing, a play waits for the day's records,
    // the records waiting to be played, a stream switch under way, the device info loaded, and
    // whether this device is the master of a bell
    public boolean hasStarted;
    public boolean isReady;
    public boolean isPlaying;
    public boolean pendingPlay;
    public ArrayList pendingList;
    public Object pendingSwitch;
    public boolean infoLoaded;
    public boolean isMasterBell;
    // The stream type last set by setQuality (4132 reports it)
    public int quality;
    // 0 live, 1 SD playback
    public int playStage;

    public PlaybackController2(PlayVideoControlMode controlMode, PlayerListener playerView, Context context) {
        super(controlMode, playerView, context);
        this.controlMode = controlMode;
        this.playerView = playerView;
        this.uiHost = playerView;
        this.playerListener = playerView;
        this.listener = playerView;
        this.owner = controlMode;
        this.videoControl = controlMode;
        this.deviceHolder = controlMode;
        this.currentDate = controlMode;
        this.playControl = controlMode;
        CameraInfo cameraInfo = controlMode.getCameraInfo();
        this.deviceId = cameraInfo != null ? cameraInfo.getDeviceID() : "";
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.settingInfo = new SettingInfo();
    }

    // Returns the time elapsed since the marked start of the given stage (1 live connect,
    // 2 preview, 3 playback) and clears the mark
    public static long takeElapsedTime(PlaybackController2 c, int stage) {
        long start = stage == 1 ? c.liveStartTime : stage == 2 ? c.previewStartTime : stage == 3 ? c.playbackStartTime : 0L;
        if (start == 0L) {
            return 0L;
        }
        if (stage == 1) {
            c.liveStartTime = 0L;
        } else if (stage == 2) {
            c.previewStartTime = 0L;
        } else {
            c.playbackStartTime = 0L;
        }
        return System.currentTimeMillis() - start;
    }

    // "HH:mm:ss" of a time of day
    public static String formatTime(int hour, int minute, int second) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    }

    // The record unchanged when a stored segment holds its start; its start moved to the
    // segment's when a segment starts within 10 seconds after it; else null
    public static VideoTimeRecord adjustRecordStart(PlaybackController2 c, VideoTimeRecord record) {
        int target = record.StartHour * 3600 + record.StartMinute * 60 + record.StartSecond;
        for (Object o : c.records) {
            VideoTimeRecord r = (VideoTimeRecord) o;
            int start = r.StartHour * 3600 + r.StartMinute * 60 + r.StartSecond;
            int end = r.EndHour * 3600 + r.EndMinute * 60 + r.EndSecond;
            if (start <= target && end >= target) {
                return record;
            } else if (start - target > 0 && start - target <= 10) {
                record.StartHour = r.StartHour;
                record.StartMinute = r.StartMinute;
                record.StartSecond = r.StartSecond;
                return record;
            }
        }
        return null;
    }

    public static void onAlarmEventsLoaded(PlaybackController2 c, ArrayList events) {
        c.alarmList.clear();
        c.alarmList.addAll(events);
    }

    public static void handleAlarmList(PlaybackController2 c, ArrayList events) {
        onAlarmEventsLoaded(c, events);
    }

    public static long eventTypeFor(PlaybackController2 c, int stage) {
        return takeElapsedTime(c, stage);
    }

    public static long resolveEventType(PlaybackController2 c, int stage) {
        return takeElapsedTime(c, stage);
    }

    private FenrofenDeviceListener resultListener(boolean running) {
        return new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String successMsg) {
                isRunning = running;
            }

            @Override
            public void onFailed(String errorMsg) {
                isRunning = false;
            }
        };
    }

    // A stream that plays reaches the player view as 4164, one that doesn't as the given message.
    private FenrofenDeviceListener streamListener(int failedMessage) {
        return new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String successMsg) {
                isRunning = true;
                handler.sendEmptyMessage(4164);
            }

            @Override
            public void onFailed(String errorMsg) {
                isRunning = false;
                handler.sendEmptyMessage(failedMessage);
            }
        };
    }

    // The player's error code: CameraMsg's "errorcode", or a bare number; else a failed request
    private static int errorCode(String error) {
        try {
            return new org.json.JSONObject(error).optInt("errorcode", CameraPlayer.PPSPLAYER_REQUEST_FAILED);
        } catch (Exception notJson) {
            try {
                return Integer.parseInt(error.trim());
            } catch (Exception notNumber) {
                return CameraPlayer.PPSPLAYER_REQUEST_FAILED;
            }
        }
    }

    private FenrofenDeviceController ensureController() {
        if (this.deviceController == null) {
            this.deviceController = new FenrofenDeviceController(this.controlMode.getCameraInfo());
        }
        return this.deviceController;
    }

    public final void initSinglePreview() {
        ensureController();
        this.liveStartTime = System.currentTimeMillis();
    }

    public final void init() {
        initSinglePreview();
    }

    public final String buildRecordKey(String deviceId) {
        return deviceId + "_" + System.currentTimeMillis();
    }

    public final void changeDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        this.controlMode.year = calendar.get(Calendar.YEAR);
        this.controlMode.month = calendar.get(Calendar.MONTH) + 1;
        this.controlMode.day = calendar.get(Calendar.DAY_OF_MONTH);
        this.records.clear();
    }

    // A day picked in a calendar: close the calendars and load that day's records
    public final void selectDate(Date date) {
        if (this.calendarDialog != null) {
            this.calendarDialog.dismiss();
        }
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        changeDate(date);
        loadDayRecords(this.controlMode.year, this.controlMode.month, this.controlMode.day);
    }

    public final ArrayList getRecordDays(int year, int month) {
        return (ArrayList) this.dayRecordMap.get(String.format(Locale.CHINA, "%04d%02d", year, month));
    }

    public final void loadMonthRecords(int year, int month) {
        loadRecordDays(year, month);
    }

    public final void loadRecordDays(int year, int month) {
        if (this.deviceController == null || this.isFinished) {
            return;
        }
        this.deviceController.getPlaybackVideoDaysInMonth(year, month, this.currentSlot, new IPlaybackDaysCallback() {
            @Override
            public void onSuccess(ArrayList<Integer> videoDays) {
                dayRecordMap.put(String.format(Locale.CHINA, "%04d%02d", year, month), videoDays);
                if (calendarDialog != null && calendarDialog.isShowing()) {
                    calendarDialog.handler.sendEmptyMessage(101);
                }
            }

            @Override
            public void onFailed(String json) {
            }
        });
    }

    // The day's record list goes to handler as message 4137 (obj: the device's answer), a failure
    // as 4144
    public final void loadDayRecords(int year, int month, int day) {
        if (this.deviceController == null || this.isFinished) {
            return;
        }
        this.deviceController.getPlaybackVideoTimesInDay(year, month, day, this.currentSlot, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String successMsg) {
                handler.sendMessage(handler.obtainMessage(4137, successMsg));
            }

            @Override
            public void onFailed(String errorMsg) {
                handler.sendEmptyMessage(4144);
            }
        });
    }

    public final void retryDayQuery(int year, int month, int day) {
        loadDayRecords(year, month, day);
    }

    // The device parameters that the day query waited for have arrived: query the day
    public final void onDayParams(DeviceParams deviceParams, int year, int month, int day) {
        loadDayRecords(year, month, day);
    }

    // The day query could not start: 4144 with obj 0, as a failed query
    public final void onDayQueryError(int year, int month, int day) {
        if (this.uiHandler != null) {
            this.uiHandler.sendMessage(this.uiHandler.obtainMessage(4144, 0));
        }
    }

    /**
     * The device parameters for a calendar day switch have arrived (PunchCallback). A device with
     * a video password and none stored asks for it with 4354 (year, month); otherwise the device
     * is connected and the day queried, as onPunchError does.
     */
    public final void onPunchParams(DeviceParams deviceParams, int year, int month, int day, int videoId) {
        String snNum = this.deviceHolder.getCameraInfo().getSnNum();
        if (deviceParams.getIsVideoSetPwd() == 1) {
            PreferenceStore.putInt(1, PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + snNum);
            if (CommonUtils.isBlank(PreferenceStore.PasswordKeyHasher.getString(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + snNum))) {
                Message message = Message.obtain();
                message.what = 4354;
                message.arg1 = year;
                message.arg2 = month;
                this.uiHandler.sendMessage(message);
                return;
            }
            onPunchError(year, month, day, videoId);
            return;
        }
        PreferenceStore.putInt(0, PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + snNum);
        onPunchError(year, month, day, videoId);
    }

    // The parameters could not be read: the day switch goes on without the password check, so
    // the device is connected and PunchCallback queries the day once it is ready
    public final void onPunchError(int year, int month, int day, int videoId) {
        if (this.deviceController != null) {
            this.deviceController.runWhenReady(new PunchCallback(this, year, month, day, videoId));
        }
    }

    @Override
    public ArrayList getMonthData(int year, int month) {
        return getRecordDays(year, month);
    }

    @Override
    public void loadMonth(int year, int month) {
        loadRecordDays(year, month);
    }

    public final void bindViews(PPSGLSurfaceView[] views, int videoId) {
        this.surfaceViews = views;
        this.surfaceView = views[0];
        this.currentSlot = videoId;
    }

    public final void startPreview(PPSGLSurfaceView view, int videoId) {
        if (this.isFinished) {
            return;
        }
        this.surfaceView = view;
        this.currentSlot = videoId;
        this.previewStartTime = System.currentTimeMillis();
        this.hasStarted = true;
        // The stream's start reaches the player view as 4164 (it plays) or 4100 (it didn't start).
        ensureController().startPreview(view, videoId, streamListener(4100));
        this.cameraPlayer = this.deviceController.getCameraPlayer();
    }

    public final void startMultiPreview(PPSGLSurfaceView[] views, int videoId) {
        this.surfaceViews = views;
        startPreview(views[0], videoId);
    }

    public final void startPairPreview(PPSGLSurfaceView[] views, int videoId) {
        startMultiPreview(views, videoId);
    }

    public final void changePairStream(PPSGLSurfaceView[] views, int videoId) {
        this.surfaceViews = views;
        this.surfaceView = views[0];
        switchVideo(videoId);
    }

    public final void changeStream(int videoId) {
        switchVideo(videoId);
    }

    public final void stopPlay(int videoId) {
        pausePreview();
    }

    public final void switchVideo(int videoId) {
        this.currentSlot = videoId;
        if (this.deviceController != null && this.surfaceView != null) {
            // As the first commit's changePreviewVideo: the switched stream is 4164, a failed one 4163.
            this.deviceController.changeVideoResolution(this.surfaceView, videoId, streamListener(4163));
        }
    }

    public final void restartPreview(int videoId, boolean start) {
        if (start && this.surfaceView != null) {
            startPreview(this.surfaceView, videoId);
        } else {
            pausePreview();
        }
    }

    public final void refreshPreview(boolean start) {
        restartPreview(this.currentSlot, start);
    }

    public final void refreshNvrState() {
        if (this.isRunning) {
            switchVideo(this.currentSlot);
        }
    }

    public final void pausePreview() {
        if (this.deviceController != null) {
            this.deviceController.stopPreview(resultListener(false));
        }
    }

    public final void pause() {
        setPaused(false);
    }

    public final void stopPlayback() {
        if (this.deviceController != null) {
            this.deviceController.stopPlaybackSDCard(resultListener(false));
        }
    }

    // Opens the voice talk: 1 the push-to-talk (retryPreview), 2 the two-way talk (startPlaybackMode)
    public final void switchTalk(int mode) {
        if (this.deviceController == null) {
            return;
        }
        this.isTalking = true;
        this.deviceController.startVoiceTalk(mode, resultListener(this.isRunning), null);
    }

    // SettingMessageHandler's 4182: PlayVideoControlMode.retryPreview posts 4182 a second later
    // instead of calling switchTalk(1) while the player is still stopping its voice
    public final void setOrientation(int mode) {
        switchTalk(mode);
    }

    // Closes the voice talk of that mode (stopPreviewMode 1, startCloudPlayback 2)
    public final void switchListen(int mode) {
        if (this.deviceController == null) {
            return;
        }
        this.isTalking = false;
        this.deviceController.stopVoiceTalk(resultListener(this.isRunning));
    }

    public final void seekPlayback(String time) {
        if (this.deviceController != null) {
            this.seeking = true;
            this.seekTime = time;
            this.deviceController.seekPlaybackSDCard(time, new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String successMsg) {
                    seeking = false;
                    String next = (String) commandQueue.poll();
                    if (next != null) {
                        seekPlayback(next);
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                    seeking = false;
                }
            });
        }
    }

    public final void seekTo(int hour, int minute, int second) {
        seek(hour, minute, second);
    }

    public final void setSeeking(boolean seeking) {
        this.seeking = seeking;
    }

    public final void stop() {
        this.stopped = true;
        pausePreview();
        stopPlayback();
    }

    public final void setPlayStage(int stage) {
        this.playStage = stage;
    }

    // The device info has been read (4150): the screen shows the settings it allows
    public final void refreshSettings() {
        this.playerListener.refreshSettingViews();
    }

    // Forgets the loaded records and record days, so they are queried again
    public final void reset() {
        this.records.clear();
        this.dayRecordMap.clear();
        this.alarmList.clear();
    }

    // Restarts each device status loop once, without stacking a second copy of a running one
    public final void refreshAll() {
        RefreshTask2[] tasks = {tempHumTask, vitalSignsTask, laserTask, babyStatusTask, stuckFeedTask, lightTask};
        for (RefreshTask2 task : tasks) {
            this.handler.removeCallbacks(task);
            this.handler.post(task);
        }
    }

    // Whether the player's current id is the one this controller plays
    public final boolean isResume(int id) {
        return id == this.currentId;
    }

    public final void ptzClick(String direction) {
        if (this.deviceController != null) {
            this.deviceController.movePtz(direction);
        }
    }

    public final void release() {
        this.isFinished = true;
        this.released = true;
        this.finished = true;
        this.destroyed = true;
        this.stopped = true;
        this.handler.removeCallbacksAndMessages(null);
        DeviceUtils.dispose(this.scanRequest);
        if (this.calendarDialog != null) {
            this.calendarDialog.dismiss();
        }
        if (this.alarmDialog != null) {
            this.alarmDialog.dismiss();
        }
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        if (this.deviceController != null) {
            this.deviceController.release();
            this.deviceController = null;
        }
        this.cameraPlayer = null;
        this.isRunning = false;
    }

    @Override
    public List getFileList() {
        return this.records;
    }

    @Override
    public ArrayList getRecordFiles() {
        return this.alarmList;
    }

    @Override
    public VideoTimeRecord getTimeRecord(int hour, int minute, int second) {
        int target = hour * 3600 + minute * 60 + second;
        for (Object o : this.records) {
            VideoTimeRecord r = (VideoTimeRecord) o;
            if (r.StartHour * 3600 + r.StartMinute * 60 + r.StartSecond <= target
                    && r.EndHour * 3600 + r.EndMinute * 60 + r.EndSecond >= target) {
                return r;
            }
        }
        return null;
    }

    @Override
    public boolean isTimeAvailable(int hour, int minute, int second) {
        return getTimeRecord(hour, minute, second) != null;
    }

    @Override
    public void release2() {
        release();
    }

    @Override
    public void start(CameraInfo cameraInfo, int playMode, boolean z) {
        if (this.deviceController == null) {
            this.deviceController = new FenrofenDeviceController(cameraInfo);
        }
        this.deviceController.setPlayMode(playMode);
        this.liveStartTime = System.currentTimeMillis();
        // The connect's steps reach the player view through this controller's messages
        // (SettingMessageHandler: 4096 connecting, 4097 connected, 4098 failed with its code).
        this.handler.sendEmptyMessage(4096);
        this.deviceController.startConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String successMsg) {
                handler.sendEmptyMessage(4097);
                if (autoPlay && surfaceView != null) {
                    startPreview(surfaceView, currentSlot);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                isRunning = false;
                int code = errorCode(errorMsg);
                handler.sendMessage(handler.obtainMessage(4098, code, 0));
                if (code == CameraPlayer.PPSPLAYER_DEVICE_ERROR_PASSWORD) {
                    // A wrong video password, as ConnectCallback2: the stored one is cleared, the
                    // camera is known to have one, and 4352 asks for it
                    PreferenceStore.putString(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + cameraInfo.getSnNum(), "");
                    PreferenceStore.putInt(1, PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + cameraInfo.getSnNum());
                    handler.sendMessage(handler.obtainMessage(4352, currentSlot, 0));
                }
            }
        });
    }

    @Override
    public void cancel() {
        if (this.deviceController != null) {
            this.deviceController.stopConnect(resultListener(false));
        }
    }

    @Override
    public void seek(int hour, int minute, int second) {
        PlayVideoControlMode mode = this.controlMode;
        mode.hour = hour;
        mode.minute = minute;
        mode.second = second;
        if (this.deviceController != null) {
            this.playbackStartTime = System.currentTimeMillis();
            String time = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", mode.year, mode.month, mode.day, hour, minute, second);
            // With no SD playback running yet it starts there; its start reaches the screen as 4148 (4152 failed)
            if (!this.deviceController.isPlaybacking()) {
                this.deviceController.startPlaybackSDCard(this.surfaceView, this.currentSlot, time, (StringCallback) this.datePickCallback, null);
            } else {
                this.deviceController.seekPlaybackSDCard(time, resultListener(true));
            }
        }
    }

    @Override
    public void setAudioEnabled(boolean z) {
        if (this.deviceController != null) {
            this.deviceController.setMute(!z);
        }
    }

    // Stops the preview and reports the result to the callback
    @Override
    public void setCallback(StringCallback stringCallback) {
        if (this.deviceController == null) {
            stringCallback.onName("deviceController is null");
            return;
        }
        this.deviceController.stopPreview(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String successMsg) {
                isRunning = false;
                stringCallback.onSuccess(successMsg);
            }

            @Override
            public void onFailed(String errorMsg) {
                stringCallback.onName(errorMsg);
            }
        });
    }

    @Override
    public void setPaused(boolean playing) {
        if (this.deviceController == null) {
            return;
        }
        // As in the other play modes, true resumes (the "playing" box checked) and false pauses
        if (playing) {
            this.deviceController.resumePlaybackSDCard(resultListener(true));
        } else {
            this.deviceController.pausePlaybackSDCard(resultListener(false));
        }
    }

    @Override
    public void setQuality(int quality) {
        this.quality = quality;
        if (this.deviceController != null) {
            this.deviceController.setStreamType(quality);
        }
    }

    @Override
    public void setSavePath(String path) {
        if (!path.equals(this.filePath)) {
            this.records.clear();
        }
        this.filePath = path;
    }

    @Override
    public void setSoundEnabled(boolean z) {
        setAudioEnabled(z);
    }

    // 0 stops the live preview, any other value the SD-card playback
    @Override
    public void setSpeed(int i) {
        if (i == 0) {
            pausePreview();
        } else {
            stopPlayback();
        }
    }

    @Override
    public void stopRecordVideo() {
        if (this.deviceController != null) {
            // The saved clip reaches the player view as 4103 (shown and put in the gallery).
            this.deviceController.stopRecordMP4(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String successMsg) {
                    handler.sendMessage(handler.obtainMessage(4103, currentSlot, 0));
                }

                @Override
                public void onFailed(String errorMsg) {
                    handler.sendMessage(handler.obtainMessage(4104, currentSlot, 0));
                }
            });
        }
    }

    /**
     * Records the live stream to a new .mp4 of the device (createVideoPath); the player view hears
     * whether the recording started (onTrackChanged, as PreviewResultCallback tells it), and an
     * interrupt from the player stops the recording.
     */
    public final void startRecordVideo() {
        if (this.deviceController == null) {
            return;
        }
        String path = createVideoPath(this.controlMode.getCameraInfo().getDeviceID());
        this.deviceController.startRecordMP4(path, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String successMsg) {
                playerListener.onTrackChanged(currentSlot, true, true);
                playerListener.onAutoChanged(true);
            }

            @Override
            public void onFailed(String errorMsg) {
                playerListener.onTrackChanged(currentSlot, true, false);
            }
        }, code -> stopRecordVideo());
    }

    /** A still of the live stream to a new .jpg of the device (createPhotoPath). */
    public final void takeSnapshot() {
        if (this.deviceController != null) {
            // The picture reaches the player view as 4101 (shown and put in the gallery), a failure as 4102.
            final String path = createPhotoPath(this.controlMode.getCameraInfo().getDeviceID());
            this.deviceController.snapshot(path, new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String successMsg) {
                    handler.sendMessage(handler.obtainMessage(4101, path));
                }

                @Override
                public void onFailed(String errorMsg) {
                    handler.sendMessage(handler.obtainMessage(4102, String.valueOf(errorMsg)));
                }
            });
        }
    }

    // The SD-card download's file: screenshots and videos folder, per device, named by its span
    public String getDownloadFilePath(String deviceID, String startTime, String endTime) {
        String dir = FileUtil.getInstance().getScreenshotsVideosPath() + "/" + deviceID;
        ensureDirectory(dir);
        return dir + "/pp_sd-" + startTime + "-" + endTime + ".mp4";
    }

    // The shown picture (4101, a snapshot) or saved video (4103/4199): its pending hide, which a
    // newer snapshot disposes first
    public Disposable scanRequest;

    // The delayed seek of the SD playback to seekTime; 4136 drops a pending one before it
    // switches the date
    public final Runnable seekTask = () -> seekPlayback(this.seekTime);

    /**
     * Shows a taken picture (recordType 1) or a saved video (2) on the player view and copies it
     * into the phone's gallery (UriConsumer 0 and 1), then hides it after 5 seconds, as the play
     * controls' shootSuccess does; scanRequest holds the pending hide.
     */
    public final void updateRecordStatus(int recordType, String path) {
        if (path == null) {
            return;
        }
        DeviceUtils.dispose(this.scanRequest);
        this.scanRequest = Observable.just(path)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(s -> Uri.parse("file://" + s))
                .doOnNext(new UriConsumer(this, recordType, 0))
                .doOnNext(new UriConsumer(this, recordType, 1))
                .delay(5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uri -> this.playerListener.onFinish());
    }

    /**
     * The day's SD records, the device's answer to loadDayRecords (4137; 4145 after a calendar
     * day switch): kept in records and shown on the time line (onRecordListLoaded 1). A day
     * switch, or a player that plays nothing yet, then plays the record at the chosen time (the
     * first record when none holds it); an empty day shows the no-records tip (4135).
     */
    public final void playByFile(String json, boolean dayChanged) {
        ArrayList<VideoTimeRecord> list = FenrofenDeviceUtil.getSDCardVideoRecords(json);
        this.records.clear();
        this.records.addAll(list);
        this.playerListener.onRecordListLoaded(1, this.records);
        // In the background nothing more is done
        if (this.controlMode.playerView.isBackground()) {
            return;
        }
        if (this.records.isEmpty()) {
            this.handler.sendEmptyMessage(4135);
            return;
        }
        if (dayChanged || !this.isPlaying) {
            PlayVideoControlMode mode = this.controlMode;
            VideoTimeRecord record = getTimeRecord(mode.hour, mode.minute, mode.second);
            if (record != null) {
                seek(mode.hour, mode.minute, mode.second);
            } else {
                record = (VideoTimeRecord) this.records.get(0);
                seek(record.StartHour, record.StartMinute, record.StartSecond);
            }
        }
    }

    /**
     * The day's alarm events for the time line, asked after the day's records arrived (4137, and
     * 4145 after a day switch), as the play controls' postEventTime does: DeviceManager.getAlarmEvents
     * answers through u6 (RequestCallback 9), which hands the events to onAlarmEventsLoaded.
     */
    public final void loadDayAlarms(int year, int month, int day) {
        if (this.isFinished) {
            return;
        }
        String date = String.format(Locale.CHINA, "%d%02d%02d", year, month, day);
        DeviceManager.getInstance().getAlarmEvents(this.deviceId, date, new u6(this, year, month, day, this.deviceId, date, 0));
    }

    /**
     * The SD record download of an SD playback page (FragmentHolder kind 2 ControlPlaybackSdFragment, 3
     * PlaybackSdFragment): once the holder's device controller is reached (runWhenReady), it downloads the holder's
     * range (startTime to endTime) of the holder's stream into the page's downloadFilePath; the page then polls the
     * progress (onDownloadStarted) or shows the failure (onDownloadFailed), on the main thread. timestamp (when the
     * page asked) and position (its page) go to the log with the connect time.
     */
    public final void preparePlayback(CameraInfo cameraInfo, long timestamp, int position, boolean listenerEnabled,
                                      app.customer.FragmentHolder holder) {
        final FenrofenDeviceController controller = (FenrofenDeviceController) holder.controller;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final boolean controlPage = holder.kind == 2;
        final String path = controlPage
                ? ((com.dormelin.weeye.view.fragment.ControlPlaybackSdFragment) holder.fragment).downloadFilePath
                : ((com.dormelin.weeye.view.fragment.PlaybackSdFragment) holder.fragment).downloadFilePath;
        controller.runWhenReady(new StringCallback() {
            @Override
            public void onSuccess(String message) {
                app.device.FileLogger.logInfo("down----8", cameraInfo.getDeviceID() + " page " + position
                        + " connected after " + (System.currentTimeMillis() - timestamp) + " ms");
                controller.startDownloadSdRecord(holder.streamType, holder.startTime, holder.endTime, path,
                        new com.fenrofen.sdk.listener.FenrofenDeviceSdRecordDownloadListener() {
                            @Override
                            public void onSuccess(int startTimestamp) {
                                mainHandler.post(() -> {
                                    if (controlPage) {
                                        ((com.dormelin.weeye.view.fragment.ControlPlaybackSdFragment) holder.fragment).onDownloadStarted(controller);
                                    } else {
                                        ((com.dormelin.weeye.view.fragment.PlaybackSdFragment) holder.fragment).onDownloadStarted(controller);
                                    }
                                });
                            }

                            @Override
                            public void onFailed(int state, String msg) {
                                reportDownloadFailure(holder, mainHandler, msg);
                            }
                        });
            }

            @Override
            public void onName(String reason) {
                reportDownloadFailure(holder, mainHandler, reason);
            }
        });
    }

    // The failure of preparePlayback's download goes to its page on the main thread
    private static void reportDownloadFailure(app.customer.FragmentHolder holder, Handler mainHandler, String reason) {
        mainHandler.post(() -> {
            if (holder.kind == 2) {
                ((com.dormelin.weeye.view.fragment.ControlPlaybackSdFragment) holder.fragment).onDownloadFailed(reason);
            } else {
                ((com.dormelin.weeye.view.fragment.PlaybackSdFragment) holder.fragment).onDownloadFailed(reason);
            }
        });
    }
}
