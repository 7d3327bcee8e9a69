/*
 * Drives one camera's live-preview and SD-card playback screen. Connection, preview, playback,
 * recording, talk, seek and device-setting requests go out through a FenrofenDeviceController or
 * FenrofenUser. Many of their callbacks come back as messages on one main-looper Handler, whose
 * switch updates the view and control callbacks. The day's record list, parsed from device JSON,
 * feeds the time ruler, the nearest-start lookup, seeking and the alarm-event overlay, which an
 * AsyncTask filters against those records. A per-month cache of recorded days backs the calendar
 * dialog, and repeating Runnables on the same Handler poll bitrate, light, temperature, refresh
 * info, playback time and the day list. initBroadcastReceiver has to run before onDestroy, which
 * sets isFinished, clears and nulls the Handler and drops the callbacks that many asynchronous
 * results check first.
 */
package com.dormelin.weeye.play;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.guide.CalendarDataSource;
import app.guide.CalendarDialog;
import app.guide.OnDateSelectListener;
import com.fenrofen.base.view.CalendarView;
import com.fenrofen.base.view.widget.CustomDialog;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.bean.SettingInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoStopListener;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ScheduledExecutorService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.IRefreshFlightCallback;
import com.fenrofen.sdk.callback.IRefreshTempAndHumCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoSeekListener;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.firebase.FirebaseEventRecorder;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.test.TestCaseManager;
import com.dormelin.weeye.view.activity.setting.SdCardActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSDFormatActivity;
import java.io.File;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;
import android.net.Uri;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.UserRequestManager;
import com.fenrofen.sdk.bean.FlightParams;
import com.fenrofen.sdk.bean.RefreshInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IGetRefreshInfoCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.WindowManager;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.sdk.FenrofenIotController;
import com.fenrofen.sdk.callback.IIntegerPropertyCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceRecordMp4Listener;
import com.fenrofen.sdk.utils.MMKVUtil;
import app.device.SdkUtils;
import com.dormelin.weeye.utils.DeviceFactoryGet;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.sdk.listener.FenrofenDeviceTalkVolumeListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.dormelin.weeye.view.activity.setting.NightLightSettingActivity;
import java.util.Collections;
import java.util.TimeZone;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.fenrofen.sdk.callback.IPlaybackDaysCallback;
import com.fenrofen.sdk.callback.ISDCardInfoCallback;
import android.content.IntentFilter;
import com.fenrofen.sdk.callback.IDeviceAlarmMessageTimeCallback;
import com.fenrofen.sdk.callback.IDeviceAlarmMessageTimeCallbackNew;
import org.joda.time.LocalDate;
import android.content.BroadcastReceiver;
import android.os.AsyncTask;
import android.view.View;

/**
 * Description: 播放
 */
/**
 * Holds the state for a camera's live preview and SD-card playback screen, and gives the calendar
 * dialog its month data as the dialog's CalendarDataSource; day picks come back through
 * onItemClickListener.
 */
public class PlayVideoControlMode extends PlayVideoMode implements CalendarDataSource {

    /**
     * Built from getClass() at runtime, so a subclass logs under its own simple name rather than
     * this class's.
     */
    private final String TAG = getClass().getSimpleName();
    private static final int SHOOTING_DURATION = 5;

    /**
     * Attempt budget for the SD-card status query in getSdcardVideo. It is public, static and not
     * final, so a change made anywhere applies to every instance. With the value 2, one failed
     * query is retried after 3 s and a second failure sends the storage message.
     */
    public static int MAX_SDCARD_FAILED_TRY_TIMES = 2;
    /**
     * Values setUiActiveFlag accepts, alongside -1, which marks preview and playback as active at
     * the same time.
     */
    public static final int UI_ACTIVE_PREVIEW = 0;
    public static final int UI_ACTIVE_PLAYBACK = 1;
    /**
     * Set true by onDestroy; handler messages, runnables and SDK callbacks test it so nothing
     * touches the view after teardown. playVideo writes false only after it has already returned
     * on true, so that write never clears a finished state.
     */
    private boolean isFinished;

    /**
     * Created in initBroadcastReceiver; onDestroy unregisters through it, so initBroadcastReceiver
     * must have run before onDestroy.
     */
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Receiver registered for the SD-status refresh action; see SingleVideoBroadcastReceiver.
     */
    private SingleVideoBroadcastReceiver singleVideoBroadcastReceiver;

    /**
     * Shared with the view layer: handler cases write its isPlaySuccess flag, and the test-case
     * logs read its camera info, testCaseType and caseCreateTime.
     */
    private SingleVideoPlayPresenter presenter;

    /**
     * One-shot guard for the SD-card and no-record toasts. getSdcardVideo sets it true; the first
     * toast shown sets it false, so repeated failures from the same attempt stay silent.
     */
    private boolean showSDCardToast;
    // preview
    private int refreshInterval;
    /**
     * Caller-set gate for the mechanical-chime prompt in initDeviceParams; true by default, so the
     * prompt is allowed until a caller turns it off.
     */
    private boolean isPopMechanical;
    /**
     * When true, connectDevice first asks the server to wake a low-power device that has no relay
     * license ID.
     */
    private boolean isNeedRemoteWakeUp;
    // playback
    private boolean isSeeking;

    /**
     * Render surface passed to SD-card playback, resolution changes and resumed preview; set by
     * setVideoView and cleared in onDestroy.
     */
    private PPSGLSurfaceView mGLSurface;

    /**
     * While true, reConnection2 reports error codes -15 and -2 as a failure at once instead of
     * spending a reconnect attempt.
     */
    private boolean isFirstConnect;
    /**
     * Cleared by init when a seek time is given and by a successful playback start; the calendar,
     * reset and resume paths set it back to true.
     */
    private boolean isFirstPlayback;

    /**
     * When false, connectSuccess leaves the view status untouched; setAutoPlayOnConnected changes
     * it.
     */
    private boolean autoPlayOnConnected = true;
    /**
     * When false, reConnection2 returns without retrying and without sending a failure message;
     * changed by enableAutoReconnect.
     */
    private boolean enableAutoReconnect;

    /**
     * Automatic reconnect attempts left. A successful connect or preview resets it to 1 and
     * stopPlay sets it to 0, so one failure after a success gets one retry and a failure after
     * stopPlay gets none.
     */
    private int reconnectionTime;

    /**
     * Recordings of the day being played, in the order getVideoRecords sorted them.
     * addVideoTimeRecord replaces the contents, and the seek, nearest-record, containVideo and
     * event-filter code reads it.
     */
    private List<VideoTimeRecord> mVideoRecordList;
    /**
     * System time in ms of the latest SD playback request; mPlayListener turns the time elapsed
     * since then into the logged loading time.
     */
    private long startPlaySd;
    /**
     * True once SD playback has started. postSeekData then seeks inside the running stream instead
     * of starting a new playback, and searchVideo or stopPlay clear it after a successful stop.
     */
    private boolean isAlreadyPlayback;
    /**
     * Device type given at construction. When it is 1, the SN parsed as a number is used as the
     * video ID for month and day searches, and getVideoRecordByDay returns at once.
     */
    private int mDeviceType;
    /**
     * Set true by the sleep stop codes and by a positive NVR property reply, false when a stream
     * resumes.
     */
    private boolean isSleep;
    /**
     * Countdown in seconds handed to the siren view when the siren turns on; 30 by default,
     * replaced in initDeviceParams depending on the camera's capabilities.
     */
    private int sirenTime;
    /**
     * Set by getDeviceParams so the play-success handler does not request device params a second
     * time.
     */
    private boolean alreadyGetParams;
    /**
     * Pending seek time as yyyyMMddHHmmss; set by init and resetAlarmAndVideoData, cleared each
     * time playVideo starts a playback.
     */
    private String mSeekString;
    /**
     * Time string of the latest playback start, logged together with its result and loading time.
     */
    private String startPoint;
    private boolean isFirstGetSdcardStatus;
    /**
     * Start time of the current local recording; the save handler deletes a file saved less than
     * 2000 ms after it.
     */
    private long recordTime;

    /**
     * Also the year the second password dialog retries with, because that message carries only the
     * month and the video ID.
     */
    private int videoYear; // 当前回放的视频的年份
    /**
     * Days that have recordings, per month, keyed by a four-digit year followed by a two-digit
     * month (month 7 ends in "07"). searchPlaybackListOnMonth fills it and the calendar dialog
     * reads it through getMonthData.
     */
    private HashMap<String, ArrayList<Integer>> mVideoDays;
    /**
     * Alarm events shown on the ruler; EventTimeTask.onPostExecute fills it, and day changes and
     * resets clear it.
     */
    private ArrayList<VideoTimeRecord> mEventList;
    /**
     * Current calendar dialog; showCalendar dismisses and replaces it, and the day-pick handler
     * dismisses it.
     */
    private CalendarDialog mCalendarDialog;
    /**
     * Last speed passed to setVideoSpeed with a live controller; mPlayListener reapplies it after
     * each playback start.
     */
    private double playbackSpeed;
    /**
     * Stored with cahngeVideoId by getChangeVideoRecordByDayConnect, so the third password dialog
     * can retry the same day and ID.
     */
    private int changeDay; // 切换新的一天
    /**
     * Video ID of the last day-change connect, reused by the third password dialog's retry.
     */
    private int cahngeVideoId;
    /**
     * Device connection. connectDevice builds it lazily, the refresh and reconnect paths set it to
     * null before connecting again, stopConnect releases and nulls it, and it is shared with
     * FenrofenUser through setController.
     */
    private FenrofenDeviceController deviceController;
    private boolean isFirstWifiInfo;
    /**
     * SD-status query attempts left; starts at MAX_SDCARD_FAILED_TRY_TIMES and is reset to it
     * after a success or after the final failure.
     */
    private int getSDCardTime;
    /**
     * True while an SD query from getSdcardVideo is still pending; getVideoDelay loads the records
     * itself if it is still true 8 s later.
     */
    private boolean isGetSDVideoDelay;
    /**
     * Polls the playback time every 2 s; stopFreshPlayTime stops it or restarts it.
     */
    private Runnable refreshPlayTimeRunnable;
    /**
     * Polls the playback time every 1 s; started with playback and restarted after each seek.
     */
    private Runnable freshPlayTimeRunnable;
    /**
     * Reloads the current day's record list every 60 s while playback is the active tab.
     */
    private Runnable videoDataRunnable;
    /**
     * Polls temperature and humidity every 10 s while preview is in the foreground.
     */
    private Runnable tempAndHumRunnable;
    /**
     * Fallback record load posted 8 s after an SD query on iothub devices.
     */
    private Runnable getVideoDelay;
    /**
     * SD-card dialog built on first use and shown again on later calls.
     */
    private CustomDialog mSdCardDlg;

    // charm dialog
    private Dialog mCharmDlg;
    /**
     * Bitrate text such as "120KB/s" written by mBitRateRunnable, or "0KB/s" after a stop or sleep
     * code.
     */
    private String mBitRate;
    /**
     * Latest stream-info text from the player listener, sent to the view as MSG_VIDEO_STREAM_INFO.
     */
    private String mVideoStreamInfo;
    /**
     * File path of the current MP4 recording; the record handlers delete it on failure or when it
     * is too short.
     */
    private String mRecordPath;

    /**
     * 事件处理
     */
    private Handler mEventHandler;
    /**
     * Polls the light status every 5 s while preview is in the foreground; refreshLightStatus
     * starts it.
     */
    private Runnable lightStatusRunnable;
    /**
     * Final because the Runnable re-posts itself by this field; it repeats every refreshInterval
     * seconds.
     */
    private final Runnable refreshInfoRunnable;
    /**
     * Reads the controller's bitrate every 2 s while preview is in the foreground.
     */
    private Runnable mBitRateRunnable;

    /**
     * SD卡相关
     */
    private int getSDCardVideoTime;
    //设备回调状态处理
    private final int MSG_CONNECT_START = 0x1000;
    /**
     * Handler message codes. Many senders below use the matching decimal literal instead of the
     * name, which routes to the same case because the values are equal: 4097 is 0x1001 and reaches
     * MSG_CONNECT_SUCCESS, 153 is 0x99 and reaches MSG_RECONNECT_IPC.
     */
    private final int MSG_CONNECT_SUCCESS = 0x1001;
    private final int MSG_CONNECT_FAILED = 0x1002;
    private final int MSG_CONNECT_FAILED_ERROR_PWD_ONE = 0x1100;//密码错误拉动视频
    private final int MSG_CONNECT_FAILED_ERROR_PWD_TWO = 0x1101;//密码错误获取每月天数
    private final int MSG_CONNECT_FAILED_ERROR_PWD_THREE = 0x1102;//密码错误获取每日视频列表
    private final int MSG_RECONNECT_IPC = 0x0099;//重连设备
    private final int MSG_PLAY_SUCCESS = 0x1003;
    private final int MSG_PLAY_FAILED = 0x1004;
    private final int MSG_SNAPSHOT_SUCCESS = 0x1005;
    private final int MSG_SNAPSHOT_FAILED = 0x1006;
    private final int MSG_RECORD_SAVE_SUCCESS = 0x1007;
    private final int MSG_RECORD_SAVE_FAILED = 0x1008;
    private final int MSG_RECORD_FAILED = 0x1009;
    private final int MSG_RECORD_VIDEO_START = 0x1010;//录像开始
    private final int MSG_TALK_CLOSE = 0x1011;//对讲关闭
    private final int MSG_TALK_SUCCESS = 0x1012;//对讲成功
    private final int MSG_TALK_FAILED = 0x1013;//对讲失败
    private final int MSG_NO_FIND_MIC = 0x1018;//没有找到Mic
    private final int MSG_SET_VOLUME = 0x1019;//调节音量
    private final int MSG_SLEEP = 0x1020;//进入睡眠
    private final int MSG_PLAY_STOP = 0x1021;//播放停止
    private final int MSG_PLAYING = 0x1022;//生命回调通知正在播放
    private final int MSG_SLEEP_STOP = 0x1023;//离开睡眠
    private final int MSG_BITRATE = 0x1024;//码率刷新
    private final int MSG_NETWORK = 0x1025;//信号强度刷新
    private final int MSG_FLIGHT_LIGHT_STATUS = 0x1026;//灯状态刷新
    private final int MSG_GET_DAYS_MONTH_FAILED = 0x1027;//获取日期失败
    private final int MSG_SEARCH_DAY = 0x1028;//搜索天
    private final int MESSAGE_GET_RECORD_LIST_SUCCESS = 0x1029;//获取播放列表成功
    private final int MESSAGE_GET_RECORD_LIST_FAILED = 0x1030;//获取播放列表失败
    private final int MESSAGE_CHANGE_RECORD_LIST_SUCCESS = 0x1031;//获取回放列表成功
    private final int MSG_REFRESH_PLAYBACK_TIME = 0x1032;//刷新回放时间
    private final int MSG_NO_ALARM_TODAY = 0x1033;//没有报警
    private final int MSG_PLAYBACK_SUCCESS = 0x1034;//开始回放
    private final int MSG_PLAYBACK_FAILED = 0x1035;//回放失败
    private final int MSG_EVENT_SCALE = 0x1036;//拖动刷新时间
    private final int MESSAGE_RESUME_PAUSE_SUCCESS = 0x1037;//回放暂停/继续播成功
    private final int MESSAGE_ON_RESUME_FAILED = 0x1038;//回放暂停/续播失败
    private final int MESSAGE_PAUSE_SUCCESS = 0x1039;//回放暂停成功
    private final int MESSAGE_PAUSE_FAILED = 0x1040;
    private final int MESSAGE_SEEK_SUCCESS = 0x1041; //移动时间轴成功
    private final int MESSAGE_SEEK_FAILED = 0x1042; //移动时间轴失败
    private final int MESSAGE_CHANGE_PLAY_FAILED = 0x1043;//切换回放/直播失败
    private final int MESSAGE_CHANGE_PLAY_SUCCESS = 0x1044;//切换回放/直播成功
    private final int MESSAGE_TALK_TICK = 0x1045;//对讲计时
    private final int MESSAGE_TEM_HUM_REFRESH = 0x1048;
    private final int MESSAGE_FLIGHT_SWITCH = 0x1049;
    private final int MESSAGE_STOP_LOADING = 0x1050;//停止加载框
    private final int MESSAGE_SIREN_SUCCESS = 0x1051;//Siren设置成功
    private final int MESSAGE_SIREN_TIME = 0x1052;//Siren倒计时
    private final int MESSAGE_CLOSE_SIREN_SUCCESS = 0x1053;//关闭siren
    private final int MESSAGE_CHARM_MESSAGE = 0x1054;
    private final int MESSAGE_GET_STORAGE_SUCCESS = 0x1055;//获取SD卡状态
    private final int MSG_OPEN_VOICE_TALK = 0x1056;//开启语音对讲
    private final int MSG_REMOVE_OPEN_VOICE_TALK = 0x1057;//取消开启语音对讲
    private final int MSG_GET_DEVICE_PARAMS_SUCCESS = 0x1070;//获取设备设置信息
    private final int MSG_GET_DEVICE_PARAMS_FAILED = 0x1071;//获取设备设置信息失败
    private final int MSG_SET_PIR_FAILED = 0x1060;//设置Pre-Z/PIR失败
    private final int MSG_SET_MOTION_FAILED = 0x1061;//设置MotionAlarm失败
    private final int MSG_SET_MOTION_SUCCESS = 0x1080;//设置MotionAlarm成功
    private final int MSG_SET_TAMPER_ALARM_FAILED = 0x1081;//设置TamperAlarm失败
    private final int MSG_SET_LIGHT_BRIGHTNESS_SUCCESS = 0x1062;
    private final int MSG_SET_LIGHT_BRIGHTNESS_FAILED = 0x1063;
    private final int MSG_SET_CLOSE_CAMERA_SUCCESS = 0x2000;
    private final int MSG_SET_CLOSE_CAMERA_FAILED = 0x2001;
    private final int MSG_POOR_TRANSMISSION = 0x2002;
    private final int MSG_RGB_LIGHT_STATUS = 0x1064;//led灯开关状态
    private final int MSG_FLIGHT_SIREN_DURATION = 0x1065;//飞鸿蜂鸣器状态
    private final int MSG_VIDEO_STREAM_INFO = 0x1066;//视频信息
    private final int MESSAGE_FEED_CALL_SUCCESS = 0x2023;
    /**
     * These three blank finals get 4199, 4200 and 4201 in the constructor. A blank final is not a
     * compile-time constant, so the handler's switch has to use the literal values as its case
     * labels.
     */
    private final int MSG_DOWNLOAD_VIDEO_SUCCESS;
    private final int MSG_SET_RELAY_SUCCESS;
    private final int MSG_SET_RELAY_FAILED;

    /**
     * Target time of the seek that seekRunnable will send next, as yyyyMMddHHmmss.
     */
    private String curSeekTime;
    /**
     * While a seek is in flight, holds at most one pending target: postSeekData clears it before
     * adding, so only the latest drag survives.
     */
    private Queue<String> mSeekQueue;
    /**
     * Sends curSeekTime to the device; postSeekData posts it with a 1 s delay.
     */
    private Runnable seekRunnable;

    // sd卡弹窗
    private DialogInterface.OnClickListener mSdPositiveListener;
    /**
     * Closes the SD-card dialog with no further action.
     */
    private DialogInterface.OnClickListener mSdCancelListener;

    /**
     * Mechanical-chime prompt answers; both show loading and send the choice to the device.
     */
    private DialogInterface.OnClickListener cancelClickListener;
    private DialogInterface.OnClickListener charmClickListener;

    // callback
    private FenrofenDeviceListener mPlayListener;
    /**
     * Result listener for SD-card playback starts, shared by playVideo and postSeekData.
     */
    private FenrofenDeviceVideoStopListener mPreviewStopListener;
    /**
     * Stream-state listener for playback; acts only while the playback tab is current.
     */
    private FenrofenDeviceVideoStopListener mPlaybackStopListener;
    /**
     * Calendar pick callback; a pick of the current day only closes the dialog.
     */
    private OnDateSelectListener onItemClickListener;
    /**
     * Stream-info listener built once by handleVideoInfo and reused on each poll.
     */
    private CameraPlayerListener getVideoInfoListener;

    /**
     * Seconds elapsed in the current double-talk session; dealTimeTick increments it once per
     * tick.
     */
    private int mVoiceTalkTime;


    /**
     * Single-thread scheduler that posts a talk tick once a second; shut down when talk stops,
     * when a new session replaces it, and in onDestroy.
     */
    private ScheduledExecutorService talkCountTimer;


    /**
     * Pending show-then-hide of the capture thumbnail; releaseDisposable cancels it.
     */
    private Disposable screenShotDisposable;
    /**
     * Always non-null after construction; replaced through setSettingInfo.
     */
    private SettingInfo settingInfo;

    /**
     * Sets the defaults, then builds the handler, runnables, dialog listeners and device listeners
     * as closures over this instance. this.presenter is assigned near the end, which works because
     * none of these closures runs during construction.
     */
    public PlayVideoControlMode(SingleVideoPlayPresenter presenter, SingleVideoPlayContract.View view, Context context,
            int mDeviceType) {
        super(presenter, view, context);
        MSG_DOWNLOAD_VIDEO_SUCCESS = 4199;//视频下载成功
        MSG_SET_RELAY_SUCCESS = 4200;//开启中继
        MSG_SET_RELAY_FAILED = 4201;//开启中继
        enableAutoReconnect = true;
        isFirstPlayback = true;
        mVideoDays = new HashMap<>();//视频日历的存储
        mEventList = new ArrayList<>();
        mSeekQueue = new LinkedBlockingQueue<>();
        // One automatic reconnect attempt until the next success resets it.
        reconnectionTime = 1;
        isFirstConnect = true;
        isFirstGetSdcardStatus = true;
        getSDCardTime = MAX_SDCARD_FAILED_TRY_TIMES;
        isGetSDVideoDelay = false;
        isPopMechanical = true;
        isNeedRemoteWakeUp = true;
        showSDCardToast = true;
        sirenTime = 30;
        alreadyGetParams = false;
        isFirstWifiInfo = true;
        playbackSpeed = 1.0;

        // Every UI update in this class runs here on the main looper. Messages that arrive after
        // isFinished is set, or while no control callback is attached, are dropped. Returning
        // false hands the message on to Handler.handleMessage, which does nothing for a plain
        // Handler like this one.
        mEventHandler = new Handler(Looper.getMainLooper(), msg -> {
            if (isFinished || getControlCallback() == null) return false;
            switch (msg.what) {
                // Sent as 153 by reConnection2 and by connectDeviceConnect after a host-key
                // change; onRefreshClick stops the current connection and connects again.
                case MSG_RECONNECT_IPC:
                    onRefreshClick();
                    break;
                // Sent when the preview stream reports code 11.
                case MSG_POOR_TRANSMISSION:
                    getViewCallback().poorTransmission();
                    break;
                // Sent as 4096 at the start of each connectDevice call, before the device is
                // contacted.
                case MSG_CONNECT_START:
                    Logger.i(TAG, "-----打洞开始");
                    notifyConnectDeviceState(0);
                    break;
                // Sent as 4097 by connectDeviceConnect, and only while the user is still on the
                // tab that started the connection.
                case MSG_CONNECT_SUCCESS:

                    Logger.i(TAG, "-----打洞成功");
                    notifyConnectDeviceState(1);
                    connectSuccess();

                    break;
                // Sent as 4099 by startPreview3 and directly by mPlayListener. It requests device
                // params and then falls through, with no break, into the change-success case.
                // getDeviceParams sets alreadyGetParams first, so the second request below is
                // skipped.
                case MSG_PLAY_SUCCESS:
                    getDeviceParams();
                    // 继续执行切换成功的处理
                case MESSAGE_CHANGE_PLAY_SUCCESS:
                    FenrofenUser.getInstance().setController(deviceController);
                    getViewCallback().videoViewStatus(3);
                    initVoiceStatus(0);
                    if (!alreadyGetParams) {
                        getDeviceParams();
                    }
                    startRequestBitRate();
                    this.presenter.isPlaySuccess = true;
                    getViewCallback().playSuccess(0);//回调基类，成功（1/0）
                    break;
                case MSG_SET_VOLUME:
                    {
                        // Sent as 4121 by the talk volume listener for push-to-talk, with the
                        // volume boxed in obj.
                        int volume = (int) msg.obj;
                        getViewCallback().setTalkVoiceVolume(volume);
                    }
                    break;
                // Sent as 4101 by onScreenshot. Disposing first cancels a pending hide from an
                // earlier capture, so the new thumbnail stays its full 5 s.
                case MSG_SNAPSHOT_SUCCESS:
                    {
                        String snapPictureLocalPath = (String) msg.obj;
                        releaseDisposable();
                        shootSuccess(snapPictureLocalPath, 1);
                    }
                    break;
                case MSG_SNAPSHOT_FAILED:
                    // obj is the SDK's failure text; only this exact string selects the permission
                    // toast, and any other text gets the generic failure toast.
                    if (((String) msg.obj).equals("storage permission denied")) {
                        getViewCallback().showPlayToast(mContext.getString(R.string.toast_no_storage_permission));
                    } else {
                        getViewCallback().showPlayToast(mContext.getString(R.string.totsa_snapshot_fail));
                    }
                    break;
                // Sent as 4103 by stopRecordVideo on success, with the control type in arg1, and
                // by the MP4 interrupt listener for a nonzero type, with arg1 left at 0.
                case MSG_RECORD_SAVE_SUCCESS:
                    {
                        getViewCallback().showPlayRecordView(msg.arg1, true, false);
                        try {
                            File file = new File(mRecordPath);
                            //录像过短或为空时删除
                            if (file.exists() && (System.currentTimeMillis() - recordTime < 2000 || file.length() == 0)) {
                                file.delete();
                                CommonUtils.showToast(mContext.getString(R.string.device_record_fail));
                                return false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getViewCallback().showRecordView(false);
                        shootSuccess(mRecordPath, 2);
                    }
                    break;
                // Sent as 4104 by stopRecordVideo on failure and by the MP4 interrupt listener for
                // type 0; the partial file is removed.
                case MSG_RECORD_SAVE_FAILED:
                    {
                        getViewCallback().showPlayRecordView(msg.arg1, true, false);
                        File file = new File(mRecordPath);
                        if (file.exists()) {
                            file.delete();
                        }
                        getViewCallback().showPlayToast(mContext.getString(R.string.device_record_fail));
                        getViewCallback().showRecordView(false);
                    }
                    break;
                // Sent as 4105 when startRecordMP4 fails; an obj of "-1" selects the
                // storage-permission toast.
                case MSG_RECORD_FAILED:
                    {
                        getViewCallback().showRecordView(false);
                        File file = new File(mRecordPath);
                        if (file.exists()) {
                            file.delete();
                        }
                        String result = (String) msg.obj;
                        if (result != null && result.equals("-1")) {
                            getViewCallback().showPlayToast(mContext.getString(R.string.toast_no_storage_permission));
                        } else {
                            getViewCallback().showPlayToast(mContext.getString(R.string.toast_start_record_fail));
                        }
                    }
                    break;
                // Sent as 4112 when startRecordMP4 succeeds.
                case MSG_RECORD_VIDEO_START:
                    getViewCallback().showRecordView(true);
                    break;
                //连接设备失败
                case MSG_CONNECT_FAILED:
                    Logger.i(TAG, "-----打洞失败");
                    notifyConnectDeviceState(1);
                    getViewCallback().connectFailed(msg.arg1);
                    break;
                // Sent as 4352 when a password is needed, with the starting tab in arg1. A
                // confirmed password reconnects with a fresh start time, and the result is again
                // shown only if that tab is still current.
                case MSG_CONNECT_FAILED_ERROR_PWD_ONE:
                    {
                        Logger.i(TAG, "-----密码错误1");
                        final int pwdArg1 = msg.arg1;
                        getViewCallback().setVideoPwdDialog(new FenrofenSetPwdDeviceListener() {
                            @Override
                            public void onSuccess(String pwd) {
                                connectDeviceConnect(getControlCallback().getCameraInfo(), System.currentTimeMillis(), pwdArg1);
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                    }
                    break;
                // Sent as 4353 with the month in arg1 and the video ID in arg2; the retry takes
                // its year from videoYear.
                case MSG_CONNECT_FAILED_ERROR_PWD_TWO:
                    {
                        Logger.i(TAG, "-----密码错误2");
                        final int pwdArg1 = msg.arg1;
                        final int pwdArg2 = msg.arg2;
                        getViewCallback().setVideoPwdDialog(new FenrofenSetPwdDeviceListener() {
                            @Override
                            public void onSuccess(String pwd) {
                                getDayOfMonthConnect(videoYear, pwdArg1, pwdArg2);
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                    }
                    break;
                // Sent as 4354 with the year in arg1 and the month in arg2; the retry takes the
                // day and video ID from changeDay and cahngeVideoId.
                case MSG_CONNECT_FAILED_ERROR_PWD_THREE:
                    {
                        Logger.i(TAG, "-----密码错误3");
                        final int pwdArg1 = msg.arg1;
                        final int pwdArg2 = msg.arg2;
                        getViewCallback().setVideoPwdDialog(new FenrofenSetPwdDeviceListener() {
                            @Override
                            public void onSuccess(String pwd) {
                                getChangeVideoRecordByDayConnect(pwdArg1, pwdArg2, changeDay, cahngeVideoId);
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                    }
                    break;
                // Sent as 4100 when preview fails with any code other than -10, or with an error
                // that is not valid JSON.
                case MSG_PLAY_FAILED:
                    this.presenter.isPlaySuccess = false;
                    getViewCallback().playFailed(0);
                    break;
                //正在播放
                case MSG_PLAYING:
                    if (getViewCallback() != null && getViewCallback().getCurrentPosition() == 0){
                        getViewCallback().videoViewStatus(3);
                        getViewCallback().setCloseCamera(true, true);
                    }
                    break;
                // Sent as 4151 by onPausePlayback(true) on success; stopFreshPlayTime(false)
                // restarts the 2 s time poll 1 s later.
                case MESSAGE_RESUME_PAUSE_SUCCESS:
                    getViewCallback().videoViewStatus(3);
                    getViewCallback().setPauseView(1, true);
                    stopFreshPlayTime(false);
                    break;
                // Sent as 4153 by onPausePlayback(false) on success; it stops the 2 s time poll.
                case MESSAGE_PAUSE_SUCCESS:
                    stopFreshPlayTime(true);
                    break;
                // Posted once a second by talkCountTimer during double talk.
                case MESSAGE_TALK_TICK:
                    dealTimeTick();
                    break;
                // Sent as 4176 by the device-setting calls; arg1 is 1 only on failure, which adds
                // the failure toast.
                case MESSAGE_STOP_LOADING:
                    getViewCallback().showLoadingView(false);
                    if (msg.arg1 == 1) {
                        getViewCallback().showPlayToast(mContext.getString(R.string.toast_setting_fail));
                    }
                    break;
                // Sent as 4177 when the siren turns on; the countdown starts from sirenTime.
                case MESSAGE_SIREN_SUCCESS:
                    getViewCallback().showLoadingView(false);
                    getViewCallback().startShowSirenTimeView(sirenTime);
                    break;
                // Sent as 4148 by onResumeVideo and by mPlayListener. refreshPlayTime starts the 1
                // s time poll and the 60 s list refresh.
                case MSG_PLAYBACK_SUCCESS:
                    getViewCallback().playSuccess(1);//回调基类，成功（1/0）
                    isAlreadyPlayback = true;
                    getViewCallback().setPauseView(1, true);
                    initVoiceStatus(1);
                    refreshPlayTime();
                    getViewCallback().videoViewStatus(3);
                    break;
                // Sent after onVideoSeek, and after a failed seek while playback still runs.
                case MESSAGE_SEEK_SUCCESS:
                    initVoiceStatus(1);
                    getViewCallback().videoViewStatus(3);
                    break;
                case MESSAGE_SEEK_FAILED:
                    getViewCallback().videoViewStatus(1);
                    break;
                // Sent as 4101-range literal is not used here; mPlayListener sends it with the
                // SDK's JSON reply in obj. errorcode -17 selects its own toast, and -14, a missing
                // code or any other code show the generic one. Reply text that is not JSON is only
                // logged, with the failed status already set.
                case MSG_PLAYBACK_FAILED:
                    {
                        getViewCallback().videoViewStatus(1);
                        String content = (String) msg.obj;
                        try {
                            BaseJSONObject baseJSONObject = new BaseJSONObject(content);
                            // optInt with -1 as default, so a reply without "errorcode" takes the
                            // generic branch.
                            int errorCode = baseJSONObject.optInt("errorcode", -1);
                            if (errorCode == -14) {
                                getViewCallback().showPlayToast(1, mContext.getString(R.string.toast_fail));
                            } else if (errorCode == -17) {
                                getViewCallback().showPlayToast(1, mContext.getString(R.string.toast_device_video_clip_recording));
                            } else {
                                getViewCallback().showPlayToast(1, mContext.getString(R.string.toast_fail));
                            }
                        } catch (JSONException e) {
                            Logger.e(getClass().getName(), e.getMessage());
                        }
                    }
                    break;
                // Sent as 4163 when a resolution change fails.
                case MESSAGE_CHANGE_PLAY_FAILED:
                    getViewCallback().videoViewStatus(1);
                    break;
                // Sent as 4150 by playVideo and by the 1 s poll when the playback time is on the
                // selected day; it redraws the ruler position.
                case MSG_EVENT_SCALE:
                    if (getControlCallback() != null) {
                        getControlCallback().freshCurPlayTime(1, getControlCallback().getHour(), getControlCallback().getMinute(), getControlCallback().getSecond());
                    }
                    break;
                // Sent by the 2 s poll under the same same-day condition.
                case MSG_REFRESH_PLAYBACK_TIME:
                    if (getControlCallback() != null) {
                        getControlCallback().freshCurPlayTime(1, getControlCallback().getHour(), getControlCallback().getMinute(), getControlCallback().getSecond());
                    }
                    break;
                // Sent as 4147 when no event records exist for the day; it clears the ruler's
                // alarm marks and the list.
                case MSG_NO_ALARM_TODAY:
                    mEventList.clear();
                    getControlCallback().clearAlarmTime();
                    getControlCallback().addAlarmTime(1, mEventList);
                    getViewCallback().refreshAlarmList(1, mEventList);
                    break;
                case MSG_NO_FIND_MIC:
                    getViewCallback().showPlayToast(mContext.getString(R.string.alert_unauthorized_microPhone));
                    break;
                // arg1 and arg2 were truncated to int when sent, so 23.7 degrees shows as 23.
                case MESSAGE_TEM_HUM_REFRESH:
                    getViewCallback().setTemperature(msg.arg1);
                    getViewCallback().setHumidity(msg.arg2);
                    break;
                case MESSAGE_FLIGHT_SWITCH:
                    getViewCallback().setLightSwitchView(true, msg.arg1 == 1);
                    break;
                case MESSAGE_ON_RESUME_FAILED:
                    getViewCallback().videoViewStatus(1);
                    break;
                // Sent as 4128 by the stream listeners for codes 6, 7 and 8, and by the NVR
                // property check with arg1 8; arg1 selects the sleep view.
                case MSG_SLEEP://进入睡眠
                    this.presenter.isPlaySuccess = false;
                    getViewCallback().setSleepView(msg.arg1);
                    getViewCallback().setCloseCamera(true, false);
                    break;
                // Acts only while isPlaySuccess is true, so repeated stop codes change the view
                // only once.
                case MSG_PLAY_STOP:
                    //播放停止
                    if (this.presenter.isPlaySuccess) {
                        this.presenter.isPlaySuccess = false;
                        getViewCallback().videoViewStatus(1);
                    }
                    break;
                case MSG_SLEEP_STOP:
                    getViewCallback().stopSleepView();
                    break;
                case MSG_BITRATE:
                    getViewCallback().setBitRateView(mBitRate);
                    break;
                // Sent as 4133 by getRefreshInfoOnce. A strength of 0 or less, or no cached device
                // params, leaves the current display unchanged, which is how the 0 sent on failure
                // is ignored.
                case MSG_NETWORK:
                    {
                        DeviceParams deviceParams = getControlCallback().getCachedDeviceParams();
                        int strength = (int) msg.obj;
                        // Example: netMode from the cached params and strength 72 give the view
                        // "72%".
                        if (deviceParams != null && strength > 0) {
                            getViewCallback().setNetworkStrengthView(deviceParams.getNetMode(), strength + "%");
                        }
                    }
                    break;
                // Sent as 4134 with the light status boxed in obj; 1 means on.
                case MSG_FLIGHT_LIGHT_STATUS:
                    {
                        int flightLightStatus = (int) msg.obj;
                        getViewCallback().setLightSwitchView(flightLightStatus == 1 ? true : false);
                    }
                    break;
                //本地回放
                case MSG_GET_DAYS_MONTH_FAILED:
                    getViewCallback().showPlayToast(-1, mContext.getString(R.string.toast_no_records));
                    break;
                // Sent as 4136 by selectDay; the dialog closes before the new day is loaded.
                case MSG_SEARCH_DAY:
                    if (mCalendarDialog != null) {
                        mCalendarDialog.dismiss();
                    }
                    searchVideo((Date) msg.obj);
                    break;
                // Sent as 4137 by getVideoRecordByDay and by the 60 s refresh; the control
                // callback's date names both the list and the event query.
                case MESSAGE_GET_RECORD_LIST_SUCCESS:
                    dealMessageVideoListDate((String) msg.obj, false);
                    postEventTime(getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay());
                    break;
                // Sent as 4145 after a calendar change; the mChange fields name the day.
                case MESSAGE_CHANGE_RECORD_LIST_SUCCESS:
                    dealMessageVideoListDate((String) msg.obj, true);
                    postEventTime(mChangeYear, mChangeMonth, mChangeDay);
                    break;
                // Sent as 4144. Ignored while a record list is loaded, so a failed periodic
                // refresh does not interrupt running playback.
                case MESSAGE_GET_RECORD_LIST_FAILED:
                    if (!(mVideoRecordList == null || mVideoRecordList.size() <= 0)) {
                        return false;
                    }
                    getViewCallback().videoViewStatus(1);
                    if (showSDCardToast) {
                        getViewCallback().showPlayToast(-1, mContext.getString(R.string.toast_no_records));
                        showSDCardToast = false;
                    }
                    break;
                // Sent as 4181 by getSdcardVideo, getNvrSdcard and the SD broadcast receiver, with
                // the status in arg1.
                case MESSAGE_GET_STORAGE_SUCCESS:
                    {
                        // SD status is acted on only while the playback tab is current.
                        if (getViewCallback().getCurrentPosition() != 1) return false;
                        int storage = msg.arg1;
                        // -2 and -1 share one toast, and only -1 also records an analytics event.
                        // 0 shows the no-card view; 3 and 5 toast on every message; 4 and 6 open
                        // the format dialog.
                        if (storage == -2) {
                            if (showSDCardToast) {
                                getViewCallback().showPlayToast(1, mContext.getString(R.string.toast_play_video_fail));
                                showSDCardToast = false;
                            }
                        } else if (storage == -1) {
                            if (showSDCardToast) {
                                getViewCallback().showPlayToast(1, mContext.getString(R.string.toast_play_video_fail));
                                showSDCardToast = false;
                                FirebaseEventRecorder.record("sd_status_error_1");
                            }
                        } else if (storage == 0) {
                            if (showSDCardToast) {
                                getViewCallback().showHideNoSd(true);
                                showSDCardToast = false;
                            }
                        } else if (storage == 3) {
                            getViewCallback().showPlayToast(-1, mContext.getString(R.string.toast_setting_format));
                        } else if (storage == 5) {
                            //识别中
                            getViewCallback().showPlayToast(-1, mContext.getString(R.string.toast_setting_identify));
                        } else if (storage == 4 || storage == 6) {//需要格式化
                            showSDDialog();
                        }
                        // Any status other than 1 leaves the player in the failed state, and 0
                        // also switches it to the no-card layout.
                        if (storage != 1) {
                            getViewCallback().videoViewStatus(1);
                            if (storage == 0) {
                                getViewCallback().changeVideoViewStatusForNoSd();
                            }
                        }
                    }
                    break;
                // Sent as 4182 one second after startVoiceTalkDelay found the controller still
                // stopping a previous talk.
                case MSG_OPEN_VOICE_TALK:
                    startVoiceTalk(1);
                    break;
                // Drops a pending delayed talk start.
                case MSG_REMOVE_OPEN_VOICE_TALK:
                    mEventHandler.removeMessages(MSG_OPEN_VOICE_TALK);
                    break;
                // Sent as 4114 when talk starts. The double-talk view and timer run only for
                // cameras whose getVtk() is 4.
                case MSG_TALK_SUCCESS:
                    if (getControlCallback().getCameraInfo().getVtk() == 4) {
                        getViewCallback().setVoiceTalkView(true, true);//显示空白占位的voiceData
                        getViewCallback().showDoubleTalkView(true, "00:00:00");
                        setVoiceTalkType(getViewCallback().getSoundTouchType());//语音类型
                        // The timer starts with no delay and dealTimeTick increments before
                        // formatting, so the first tick turns "00:00:00" into "00:00:01" at once.
                        mVoiceTalkTime = 0;
                        if (talkCountTimer != null) {
                            talkCountTimer.shutdownNow();
                            talkCountTimer = null;
                        }
                        // A running timer is shut down first, so only one session ticks. Its
                        // thread only posts messages; the view update runs on the main looper.
                        talkCountTimer = Executors.newSingleThreadScheduledExecutor();
                        talkCountTimer.scheduleAtFixedRate(new Runnable() {
                            @Override
                            public void run() {
                                mEventHandler.sendEmptyMessage(MESSAGE_TALK_TICK);
                            }
                        }, 0, 1, TimeUnit.SECONDS);
                    }
                    break;
                // Sent as 4113 after stopVoiceTalk succeeds.
                case MSG_TALK_CLOSE:
                    getViewCallback().setVoiceTalkView(true, false);
                    break;
                // Sent as 4208 by getDeviceParams on success; initDeviceParams reads the control
                // callback's cached params, not the value the callback received.
                case MSG_GET_DEVICE_PARAMS_SUCCESS:
                    initDeviceParams();
                    break;
                // Sent as 4193 with the requested state in obj; the toggle is set back to the
                // opposite value.
                case MSG_SET_MOTION_FAILED:
                    {
                        boolean pirAlarmOpen = (boolean) msg.obj;
                        getViewCallback().setMotionView(true, !pirAlarmOpen);
                        getViewCallback().showToast(R.string.toast_setting_fail);
                    }
                    break;
                // Sent as 4224 by setMotionAlarm on success.
                case MSG_SET_MOTION_SUCCESS:
                    getViewCallback().showToast(R.string.toast_set_success);
                    break;
                // Sent as 4225; the tamper toggle is set back to the opposite of the request.
                case MSG_SET_TAMPER_ALARM_FAILED:
                    {
                        boolean tamperAlarm = (boolean) msg.obj;
                        getViewCallback().setTamperAlarmView(true, !tamperAlarm);
                    }
                    break;
                //Pre-z/pre失败
                case MSG_SET_PIR_FAILED:
                    {
                        boolean pirEnabled = (boolean) msg.obj;
                        getViewCallback().setPirAlarmView(true, !pirEnabled);
                    }
                    break;
                // Both brightness results only hide loading; a failure also arrives as 4176 with
                // arg1 1, which shows the toast.
                case MSG_SET_LIGHT_BRIGHTNESS_FAILED:
                    getViewCallback().showLoadingView(false);
                    break;
                case MSG_SET_LIGHT_BRIGHTNESS_SUCCESS:
                    getViewCallback().showLoadingView(false);
                    break;
                // Sent as 4179; a countdown of 0 clears the siren view.
                case MESSAGE_CLOSE_SIREN_SUCCESS:
                    getViewCallback().showLoadingView(false);
                    getViewCallback().startShowSirenTimeView(0);
                    break;
                // set close camera success
                case MSG_SET_CLOSE_CAMERA_SUCCESS:
                    getViewCallback().showToast(R.string.toast_set_success);
                    initLiveButton();
                    break;
                // Sent as 8193; the camera switch is set back to the opposite of the request.
                case MSG_SET_CLOSE_CAMERA_FAILED:
                    {
                        boolean enabled = (boolean) msg.obj;
                        getViewCallback().setCloseCamera(false, !enabled);
                        getViewCallback().showToast(R.string.toast_setting_fail);
                    }
                    break;
                case MESSAGE_SIREN_TIME:
                    getViewCallback().startShowSirenTimeView(msg.arg1);
                    break;
                //灯开关状态显示刷新
                case MSG_RGB_LIGHT_STATUS:
                    {
                        int rgbLightStatus = (int) msg.obj;
                        getViewCallback().setRgbLightSwitchView(true, rgbLightStatus == 1);
                    }
                    break;
                //飞鸿蜂鸣器倒计时
                case MSG_FLIGHT_SIREN_DURATION:
                    {
                        int duration = (int) msg.obj;
                        getViewCallback().startShowSirenTimeView(duration);
                    }
                    break;
                // Sent as 4198 by the stream-info listener; the first argument is 1 whenever
                // preview is not active, so playback gets the info.
                case MSG_VIDEO_STREAM_INFO:
                    getViewCallback().callbackVideoInfo(!isPreviewActive() ? 1 : 0, mVideoStreamInfo);
                    break;
                // Sent through showDownloadSuccess; obj is the saved file path, shown like a
                // recording with action 2.
                case 4199://视频下载成功
                    {
                        String savePath = (String) msg.obj;
                        shootSuccess(savePath, 2);
                    }
                    break;
                case 4200://开启中继成功
                    getViewCallback().showPlayToast(mContext.getString(R.string.scene_log_exec_success));
                    break;
                case 4201://开启中继失败
                    getViewCallback().showPlayToast(mContext.getString(R.string.scene_log_exec_failure));
                    break;
                // Re-sends itself every 2 s while enableGetVideoInfo is set. Disabling removes the
                // queued copy, and the flag check stops a copy that is already being handled.
                case 12289:
                    if (enableGetVideoInfo) {
                        handleVideoInfo();
                        mEventHandler.sendEmptyMessageDelayed(12289, 2000);
                    }
                    break;

                default:
                    break;
            }
            return false;
        });

        //灯状态请求任务
        lightStatusRunnable = new Runnable() {
            @Override
            public void run() {
                if (isFinished) return;
                if (getControlCallback().isBackground() || getViewCallback().getCurrentPosition() != 0)
                    return;
                Logger.i(TAG, "refresh--lightStatus--start: ");
                FenrofenUser.getInstance().getFlightLightStatus(new IRefreshFlightCallback() {
                    @Override
                    public void onSuccess(int lightStatus) {
                        Logger.i(TAG, "refresh-lightStatus: " + lightStatus);
                        // onDestroy nulls mEventHandler, so late replies stop here.
                        if (mEventHandler == null) return;
                        Message message = Message.obtain();
                        message.what = MSG_FLIGHT_LIGHT_STATUS;
                        message.obj = lightStatus;
                        mEventHandler.sendMessage(message);
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
                // Re-posted without waiting for the reply, so requests follow a fixed 5 s rhythm.
                mEventHandler.postDelayed(lightStatusRunnable, 5000);
            }
        };

        // Default refresh period in seconds; initDeviceParams sets 5 for some devices.
        refreshInterval = 10;
        //定时刷新数据
        refreshInfoRunnable = new Runnable() {
            @Override
            public void run() {
                getRefreshInfoOnce();
                mEventHandler.postDelayed(refreshInfoRunnable, refreshInterval * 1000);
            }
        };

        // Reads the bitrate every 2 s. Like the light poll, it ends when off the preview tab or
        // backgrounded, and startRequestBitRate or code 9 restart it.
        mBitRateRunnable = new Runnable() {
            @Override
            public void run() {
                if (mEventHandler == null) return;
                if (isFinished) return;
                if (getControlCallback().isBackground() || getViewCallback().getCurrentPosition() != 0)
                    return;

                if (deviceController != null) {
                    // Example: getBitRate() returning 120 becomes "120KB/s"; without a controller
                    // the previous text is sent again.
                    mBitRate = deviceController.getBitRate() + "KB/s";
                }
                mEventHandler.sendEmptyMessage(MSG_BITRATE);
                mEventHandler.postDelayed(this, 2000);
            }
        };

        //温湿度请求任务
        tempAndHumRunnable = new Runnable() {
            @Override
            public void run() {
                if (isFinished) return;
                if (getControlCallback().isBackground() || getViewCallback().getCurrentPosition() != 0)
                    return;
                Logger.i(TAG, "refresh--tempAndHum--start");
                FenrofenUser.getInstance().getTemperatureHumidity(new IRefreshTempAndHumCallback() {
                    @Override
                    public void onSuccess(float temperature, float humidity) {
                        if (mEventHandler == null) return;
                        Logger.i(TAG, "refresh--tempAndHum--temp: " + temperature + "; hum: " + humidity);
                        Message message = Message.obtain();
                        message.what = MESSAGE_TEM_HUM_REFRESH;
                        // The casts truncate toward zero, so 23.7 becomes 23 and -0.5 becomes 0.
                        message.arg1 = (int) temperature;
                        message.arg2 = (int) humidity;
                        mEventHandler.sendMessage(message);

                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
                mEventHandler.postDelayed(tempAndHumRunnable, 10000);
            }
        };

        curSeekTime = "";

        //移动时间轴
        seekRunnable = new Runnable() {
            @Override
            public void run() {
                isSeeking = true;
                if (deviceController != null) {
                    Logger.i(TAG, "deviceController-SeekVideo-curSeekTime" + curSeekTime);
                    // A success reply only logs; completion, time-poll restart and draining the
                    // queue happen in onVideoSeek.
                    deviceController.seekPlaybackSDCard(curSeekTime, new FenrofenDeviceListener() {
                        @Override
                        public void onSuccess(String o) {
                            Logger.i(TAG, "deviceController-SeekVideo成功:" + o);
                            if (mEventHandler == null) return;
                        }

                        @Override
                        public void onFailed(String o) {
                            Logger.i(TAG, "deviceController-SeekVideo失败:" + o);
                            if (mEventHandler == null) return;
                            isSeeking = false;
                            if (deviceController.isPlaybacking()) {
                                getViewCallback().setDelayedChangeProgressRule();
                                mEventHandler.removeCallbacks(freshPlayTimeRunnable);
                                mEventHandler.postDelayed(freshPlayTimeRunnable, 0);
                                mEventHandler.sendEmptyMessage(MESSAGE_SEEK_SUCCESS);
                            } else {
                                getViewCallback().setDelayedChangeProgressRule();
                                mEventHandler.sendEmptyMessage(MESSAGE_SEEK_FAILED);
                            }
                            // Sends the newest target queued during this seek, if any.
                            String data = mSeekQueue.poll();
                            if (data != null) {
                                postSeekData(data);
                            }
                        }
                    }, new FenrofenDeviceVideoSeekListener() {
                        @Override
                        public void onVideoSeek() {
                            Logger.i(TAG, "deviceController-SeekVideo回调:");
                            isSeeking = false;
                            getViewCallback().setDelayedChangeProgressRule();
                            mEventHandler.removeCallbacks(freshPlayTimeRunnable);
                            mEventHandler.postDelayed(freshPlayTimeRunnable, 0);
                            mEventHandler.sendEmptyMessage(MESSAGE_SEEK_SUCCESS);
                            String data = mSeekQueue.poll();
                            if (data != null) {
                                postSeekData(data);
                            }
                        }
                    });
                }
            }
        };

        // OK on the SD-card dialog: only the master camera continues. With a relay license ID it
        // opens the chime format screen for each chime whose SN matches; otherwise it opens the
        // camera's own SD-card screen.
        mSdPositiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                CameraInfo cameraInfo = getControlCallback().getCameraInfo();
                if (!cameraInfo.isMaster()) return;
                String relayLicenseID = cameraInfo.getRelayLicenseID();
                // Every chime whose SN matches starts its own activity; with no match, nothing
                // opens after the dialog closes.
                if (!relayLicenseID.isEmpty()) {
                    List<CameraInfo> list = FenrofenUser.getInstance().getFenrofenDevice().getChimes();
                    for (CameraInfo chime : list) {
                        if (chime.getSnNum().equals(relayLicenseID)) {
                            FenrofenUser.getInstance().setCameraInfo(chime);
                            Intent intent = new Intent(mContext, ChimeSDFormatActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("fromPreview", true);
                            bundle.putSerializable("chimeInfo", chime);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    }
                } else {
                    // Publishes the current controller through FenrofenUser before the SD-card
                    // screen opens.
                    FenrofenUser.getInstance().setController(deviceController);
                    Intent intent = new Intent(mContext, SdCardActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", getControlCallback().getCameraInfo());
                    bundle.putBoolean("fromPreview", true);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        };
        mSdCancelListener = (dialog, which) -> dialog.dismiss();

        //取消Charm弹框
        cancelClickListener = (dialog, which) -> {
            getViewCallback().showLoadingView(true);
            sendCharmData(1);
            dialog.dismiss();
        };

        //响铃
        charmClickListener = (dialog, which) -> {
            getViewCallback().showLoadingView(true);
            sendCharmData(2);
            dialog.dismiss();
        };

        //本地回放的回调监听
        mPlayListener = new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String response) {
                Logger.i(TAG, "deviceController-本地回放成功:" + response);
                // An empty success reply is ignored, so no play-success or loading-time record is
                // produced for it.
                if (mEventHandler == null || TextUtils.isEmpty(response)) return;
                long millis = System.currentTimeMillis();
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                // Example: a reply 1534 ms after startPlaySd gives "1.53" seconds.
                String loadingTime = df.format((millis - startPlaySd) / 1000f);
                EventRecorder.recordReplayDeviceLocalVideo(getControlCallback().getCameraInfo().getDeviceName(), startPoint,
                        loadingTime, "sucess");
                // MSG_PLAY_SUCCESS runs the shared play-success path, and MSG_PLAYBACK_SUCCESS
                // then starts the playback time polls.
                mEventHandler.sendEmptyMessage(MSG_PLAY_SUCCESS);
                isAlreadyPlayback = true;
                isFirstPlayback = false;
                Logger.i(TAG, "startPlaybackSd3成功");
                mEventHandler.sendEmptyMessage(MSG_PLAYBACK_SUCCESS);
                // Reapplies the stored speed so a restarted playback keeps the chosen rate.
                setVideoSpeed(getVideoSpeed());
                TestCaseManager.getInstance().addLog(PlayVideoControlMode.this.presenter.getCameraInfo().getDeviceID(), PlayVideoControlMode.this.presenter.testCaseType, PlayVideoControlMode.this.presenter.caseCreateTime, "本地回放", "成功", System.currentTimeMillis());
            }

            @Override
            public void onFailed(String response) {
                Logger.i(TAG, "deviceController-本地回放失败:" + response);
                long millis = System.currentTimeMillis();
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                String loadingTime = df.format((millis - startPlaySd) / 1000f);
                EventRecorder.recordReplayDeviceLocalVideo(getControlCallback().getCameraInfo().getDeviceName(), startPoint,
                        loadingTime, response);
                isAlreadyPlayback = false;
                if (mEventHandler != null) {
                    Message message = Message.obtain();
                    message.what = MSG_PLAYBACK_FAILED;
                    message.obj = response;
                    mEventHandler.sendMessage(message);
                }
                TestCaseManager.getInstance().addLog(PlayVideoControlMode.this.presenter.getCameraInfo().getDeviceID(), PlayVideoControlMode.this.presenter.testCaseType, PlayVideoControlMode.this.presenter.caseCreateTime, "本地回放", "失败", System.currentTimeMillis());
            }
        };

        //预览异常监听
        mPreviewStopListener = new FenrofenDeviceVideoStopListener() {
            @Override
            public void onVideoClosed(int code) {
                Logger.i(TAG, "deviceController-预览异常监听:" + code);
                if (getViewCallback() == null || getViewCallback().getCurrentPosition() != 0) {
                    Logger.i(TAG, "deviceController-预览异常监听--当前不是预览不处理:" + code);
                    return;
                }
                if (mEventHandler != null) {
                    switch (code) {
                        // Codes 6, 7 and 8 all put the view into sleep with the code in arg1, stop
                        // the bitrate poll, show 0KB/s and refresh device info after 1 s.
                        case 7:
                        case 6:
                        case 8:
                            PlayVideoControlMode.this.presenter.isPlaySuccess = false;
                            Message msg = Message.obtain();
                            isSleep = true;
                            msg.what = MSG_SLEEP;
                            msg.arg1 = code;
                            mEventHandler.sendMessage(msg);
                            mEventHandler.removeCallbacks(mBitRateRunnable);
                            mBitRate = "0KB/s";
                            mEventHandler.sendEmptyMessage(MSG_BITRATE);
                            mEventHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getRefreshInfoOnce();
                                }
                            }, 1000);
                            break;
                        // Code 9 leaves sleep and restarts the bitrate poll after 1 s.
                        case 9:
                            isSleep = false;
                            mEventHandler.sendEmptyMessage(MSG_SLEEP_STOP);
                            mEventHandler.removeCallbacks(mBitRateRunnable);
                            mEventHandler.postDelayed(mBitRateRunnable, 1000);
                            break;
                        // Code 10 marks the stream live again without restarting the bitrate poll.
                        case 10:
                            isSleep = false;
                            mEventHandler.sendEmptyMessage(MSG_PLAYING);
                            break;
                        case 11:
                            mEventHandler.sendEmptyMessage(MSG_POOR_TRANSMISSION);
                            break;
                        // Code 3 stops the stream view and shows 0KB/s.
                        case 3:
                            mEventHandler.sendEmptyMessage(MSG_PLAY_STOP);
                            mEventHandler.removeCallbacks(mBitRateRunnable);
                            mBitRate = "0KB/s";
                            mEventHandler.sendEmptyMessage(MSG_BITRATE);
                            break;
                        default:
                            break;
                    }
                }
                TestCaseManager.getInstance().addLog(PlayVideoControlMode.this.presenter.getCameraInfo().getDeviceID(), PlayVideoControlMode.this.presenter.testCaseType, PlayVideoControlMode.this.presenter.caseCreateTime, "预览回调", code + "", System.currentTimeMillis());
            }
        };

        //回放异常监听
        mPlaybackStopListener = new FenrofenDeviceVideoStopListener() {
            @Override
            public void onVideoClosed(int code) {
                Logger.i(TAG, "deviceController-本地回放异常监听:" + code);
                if (mEventHandler == null) {
                    Logger.i(TAG, "deviceController-finished:" + isFinished);
                    return;
                }
                if (getViewCallback() == null || getViewCallback().getCurrentPosition() != 1) {
                    Logger.i(TAG, "deviceController-本地回放异常监听--当前不是回放不处理:" + code);
                    return;
                }
                if (mEventHandler != null) {
                    switch (code) {
                        case 7:
                        case 6:
                        case 8:
                            PlayVideoControlMode.this.presenter.isPlaySuccess = false;
                            Message msg = Message.obtain();
                            isSleep = true;
                            msg.what = MSG_SLEEP;
                            msg.arg1 = code;
                            mEventHandler.sendMessage(msg);
                            mEventHandler.removeCallbacks(mBitRateRunnable);
                            mBitRate = "0KB/s";
                            mEventHandler.sendEmptyMessage(MSG_BITRATE);
                            break;
                        case 9:
                            isSleep = false;
                            mEventHandler.sendEmptyMessage(MSG_SLEEP_STOP);
                            mEventHandler.removeCallbacks(mBitRateRunnable);
                            mEventHandler.postDelayed(mBitRateRunnable, 1000);
                            break;
                        case 10:
                            isSleep = false;
                            mEventHandler.sendEmptyMessage(MSG_PLAYING);
                            break;
                        case 3:
                            mEventHandler.sendEmptyMessage(MSG_PLAY_STOP);
                            mEventHandler.removeCallbacks(mBitRateRunnable);
                            mBitRate = "0KB/s";
                            mEventHandler.sendEmptyMessage(MSG_BITRATE);
                            break;
                        default:
                            break;
                    }
                }
                TestCaseManager.getInstance().addLog(PlayVideoControlMode.this.presenter.getCameraInfo().getDeviceID(), PlayVideoControlMode.this.presenter.testCaseType, PlayVideoControlMode.this.presenter.caseCreateTime, "本地回放监听", code + "", System.currentTimeMillis());
            }
        };

        //日历点击事件的监听
        onItemClickListener = new OnDateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Calendar.MONTH counts from 0, hence the +1 before comparing with the control
                // callback's month.
                if (calendar.get(Calendar.YEAR) == getControlCallback().getYear()
                        && calendar.get(Calendar.MONTH) + 1 == getControlCallback().getMonth()
                        && calendar.get(Calendar.DAY_OF_MONTH) == getControlCallback().getDay()) {
                    mCalendarDialog.dismiss();
                    return;
                }
                selectDay(date);
            }
        };

        //延时获取SD卡录像
        getVideoDelay = new Runnable() {
            @Override
            public void run() {
                if (isGetSDVideoDelay) {
                    getDayOfMonth();
                    getVideoRecordByDay();
                }
            }
        };
        // Allows one retry of a failed day-list query; reset to 1 after each success.
        getSDCardVideoTime = 1;

        //每秒刷新回放进度
        freshPlayTimeRunnable = new Runnable() {
            @Override
            public void run() {
                if (deviceController != null && deviceController.isPlaybacking()) {
                    int playbackTime = deviceController.getPlaybackTime();
                    // setCurrentTime returns true only when the playback time falls on the day
                    // selected in the control callback.
                    if (setCurrentTime(playbackTime) && mEventHandler != null) {
                        mEventHandler.sendEmptyMessage(MSG_EVENT_SCALE);
                    }
                }
                if (mEventHandler != null) {
                    mEventHandler.removeCallbacks(freshPlayTimeRunnable);
                    mEventHandler.postDelayed(freshPlayTimeRunnable, 1000);
                }
            }
        };

        //每分钟刷新当天的录像列表
        videoDataRunnable = new Runnable() {
            @Override
            public void run() {
                if (isFinished) return;
                // Video ID 0 is passed here regardless of mDeviceType.
                if (deviceController != null && getViewCallback().getCurrentPosition() == 1) {
                    int year = getControlCallback().getYear();
                    int month = getControlCallback().getMonth();
                    int day = getControlCallback().getDay();
                    deviceController.getPlaybackVideoTimesInDay(year, month, day, 0, new FenrofenDeviceListener() {
                        @Override
                        public void onSuccess(String response) {
                            if (mEventHandler == null) return;
                            Logger.i(TAG, "deviceController-获取本地回放一天所有的录像成功--循环获取：" + response);
                            if (response == null) {
                                mEventHandler.sendEmptyMessage(MESSAGE_GET_RECORD_LIST_FAILED);
                                EventRecorder.recordActionSearchLocalVideoByDay(getControlCallback().getCameraInfo().getSnNum(),
                                        String.format(Locale.CHINA, "%04d%02d%02d", year, month, day), "e2");
                            } else {
                                Message message = Message.obtain();
                                message.what = MESSAGE_GET_RECORD_LIST_SUCCESS;
                                message.obj = response;
                                mEventHandler.sendMessage(message);
                            }
                        }

                        @Override
                        public void onFailed(String response) {
                            EventRecorder.recordActionSearchLocalVideoByDay(getControlCallback().getCameraInfo().getSnNum(),
                                    String.format(Locale.CHINA, "%04d%02d%02d", year, month, day), "e3-" + response);
                        }
                    });
                }
                // Re-posted even off the playback tab; stopPlay and onDestroy remove it.
                if (mEventHandler != null) {
                    mEventHandler.removeCallbacks(this);
                    mEventHandler.postDelayed(this, 60000);
                }
            }
        };

        //刷新回放时间
        refreshPlayTimeRunnable = new Runnable() {
            @Override
            public void run() {
                if (deviceController != null && deviceController.isPlaybacking()) {
                    int playbackTime = deviceController.getPlaybackTime();
                    if (setCurrentTime(playbackTime) && mEventHandler != null) {
                        mEventHandler.sendEmptyMessage(MSG_REFRESH_PLAYBACK_TIME);
                    }
                }
                if (mEventHandler != null) {
                    mEventHandler.postDelayed(this, 2000);
                }
            }
        };

        // Assigned after the closures above were built; they only read it once a callback runs.
        this.presenter = presenter;
        isFinished = false;
        mVideoRecordList = new ArrayList<>();
        this.mDeviceType = mDeviceType;
        // settingInfo has no initializer, so construction always creates a new SettingInfo here.
        if (settingInfo == null) {
            settingInfo = new SettingInfo();
        }
    }



    public int getmVoiceTalkTime() {
        return mVoiceTalkTime;
    }

    public SettingInfo getSettingInfo() {
        return settingInfo;
    }

    public void setSettingInfo(SettingInfo settingInfo) {
        this.settingInfo = settingInfo;
    }

    // 0: preview, 1: playback, -1: both; anything else is stored as -2
    @Override
    public void setUiActiveFlag(int flag){
        if (flag==0||flag==1||flag==-1){
            uiActiveFlag=flag;
            Logger.i(TAG,"cur uiFlag="+flag);
        }else{
            uiActiveFlag=-2;
        }
    }

    /**
     * True for 1 and -1; the -2 stored for an unknown flag makes both this and isPreviewActive
     * false.
     */
    protected boolean isPlaybackActive(){
        return uiActiveFlag==-1||uiActiveFlag==1;
    }
    protected boolean isPreviewActive(){
        return uiActiveFlag==-1||uiActiveFlag==0;
    }

    /**
     * Read only in initDeviceParams, so it affects the next params load.
     */
    public void setPopMechanical(boolean popMechanical) {
        isPopMechanical = popMechanical;
    }

    /**
     * Read at the start of the next connectDevice call.
     */
    public void setNeedRemoteWakeUp(boolean needRemoteWakeup){
        isNeedRemoteWakeUp=needRemoteWakeup;
    }



    /**
     * Writes the preview image to the snapshot path plus ".tmp" and renames it on success, so the
     * final name never points at a partly written file. Returns without calling the listener when
     * no view or controller is attached.
     */
    @Override
    public void snapshot(final FenrofenDeviceListener fenrofenDeviceListener) {
        if (getViewCallback()==null||deviceController==null){
            return;
        }
        String path;
        // NVR or base-channel cameras add the channel ID to the SN, giving each channel its own
        // snapshot file.
        if (FenrofenDeviceUtil.isNvrOrBaseChannel(getControlCallback().getCameraInfo())) {
            path = getPreviewSnapshotPath2(getControlCallback().getCameraInfo().getSnNum()+getControlCallback().getCameraInfo().getNvrChannelId());
        } else {
            path = getPreviewSnapshotPath2(getControlCallback().getCameraInfo().getSnNum());
        }
        path+=".tmp";
        final String tmpPath=path;
        // Example: "/pics/cam1.tmp" gives the real path "/pics/cam1".
        final String realPath=path.substring(0,path.lastIndexOf(".tmp"));
        Logger.i(TAG,"--->snapshot-start-path: "+tmpPath+"___real="+realPath);
        deviceController.snapshot(tmpPath, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String s) {
                File file=new File(tmpPath);
                file.renameTo(new File(realPath));
                fenrofenDeviceListener.onSuccess(s);
            }

            @Override
            public void onFailed(String e) {
                fenrofenDeviceListener.onFailed(e);
            }
        });

    }


    /**
     * 设备连接回调通知
     * @param code
     */
    private void notifyConnectDeviceState(int code){
        // code 0 marks the start of a connect attempt, 1 its end, sent for success and failure
        // alike.
        getViewCallback().connectDeviceCallback(code);
    }

    /**
     * 视频连接成功
     */
    private void connectSuccess() {
        // Shows the connected state only when auto-play is enabled, then sets noise suppression to
        // 1 and publishes the controller through FenrofenUser.
        if (autoPlayOnConnected){
            getViewCallback().videoViewStatus(2);
        }else{
            Logger.i(TAG,"connect success, do not [change ui, play]");
        }
        if (deviceController!=null) {
            deviceController.setNoiseSuppression(1);
            FenrofenUser.getInstance().setController(deviceController);
        }
    }



    /**
     * 根据缓存的设备参数初始化控件
     */
    private void initDeviceParams() {
        // Applies the cached device params to the live screen and returns at once when none are
        // cached. Sets the toggles, battery, chime, lights and siren length, temperature and relay
        // views, then starts the refresh loops.
        DeviceParams mDeviceParams = getControlCallback().getCachedDeviceParams();
        if (mDeviceParams == null)  return;
        CameraInfo mCameraInfo = getControlCallback().getCameraInfo();
        int devTypeID = mCameraInfo.getDevTypeID();// 设备类型
        initLiveButton();
        // Battery appears only where FenrofenDeviceUtil allows it; charge status 1 shows the
        // charging state.
        if (FenrofenDeviceUtil.isSupportPowerShow(mCameraInfo, mDeviceParams)) {
            int batteryStatus = mDeviceParams.getChargeStatus(); //  充电状态
            int bettryVol = mDeviceParams.getBatteryPercent(); // 电量百分比
            getViewCallback().setBatteryPercent(true, batteryStatus == 1, bettryVol);
        }
        if (mDeviceParams.getWirelessChimeEnable() == 1) {
            getViewCallback().setCharmView(true, true);
        } else {
            getViewCallback().setCharmView(true, false);
        }
        // The chime prompt needs all of: the custom-UI flag equal to 1, isPopMechanical, a master
        // camera, getRng() not -1 with its lowest bit set, and the mechanical chime currently
        // disabled. Example: getRng() 3 passes the bit test, 2 does not.
        boolean isFisrtPopMechanical = CustomUiManager.getMechanicalBellEnable(mContext) == 1;
        if (isFisrtPopMechanical && isPopMechanical && mCameraInfo != null && mCameraInfo.isMaster() && mCameraInfo.getRng() != -1) {
            if ((mCameraInfo.getRng() & 1) == 1) {
                if (mDeviceParams.getMechanicalChimeEnable() == 0) {
                    showCharmDialog();
                }
            }
        }
        // Passes the firmware code to the control callback.
        getControlCallback().postUpDataDevice(mDeviceParams.getFirmwareCode());
        initTemAndHum(mDeviceParams, mCameraInfo);
        // Cameras with getVer() above 56 take their light and siren settings from capability
        // fields; others use the device type or getFlt() below.
        if (mCameraInfo.getVer() > 56) {
            if (mCameraInfo.getLgh() > 0 || mCameraInfo.getLgl() > 0) {
                FlightParams params = mDeviceParams.flightParams;
                getViewCallback().setLightSwitchView(true, params.getLightStatus() == 1);
            }
            if (mCameraInfo.getSir() > 0) {
                Logger.i("light---", "1");
                // With getSot() positive, the siren countdown uses the device's whistle time
                // instead of the default.
                if (mCameraInfo.getSot() > 0) {
                    Logger.i("light---", "2");
                    sirenTime =  mDeviceParams.getWhistleTime();
                }
                Logger.i("light---3", "" + mDeviceParams.flightParams.getSirenDuration());
                getViewCallback().startShowSirenTimeView(0);
            }
        } else if (devTypeID == 8 || mCameraInfo.getFlt() == 2) {
            Logger.i("light---", "3");
            if (mCameraInfo.getFlt() == 2) {
                sirenTime = 10;
            } else {
                sirenTime = 30;
            }
            FlightParams params = mDeviceParams.flightParams;
            getViewCallback().setLightSwitchView(true, params.getLightStatus() == 1);
            getViewCallback().startShowSirenTimeView(0);
            // These devices refresh every 5 s instead of the constructor's 10 s.
            refreshInterval = 5;
        }
        // The RGB light switch appears only when getVer() is at least 49 and getRgb() is positive.
        if (mCameraInfo.getVer() >= 49 && mCameraInfo.getRgb() > 0) {
            getViewCallback().setRgbLightSwitchView(true, mDeviceParams.getRgbLightSwitch() == 1);
        }
        // initVersion runs only when getSupport_version() exceeds 13.
        if (13 < mDeviceParams.getSupport_version()) {
            getViewCallback().initVersion();
        }
        if (mCameraInfo.getPcr() > 0) {
            getViewCallback().setTourView(true);
        }
        int wifiStrength = mDeviceParams.getWifiStrength();
        int networkType = mDeviceParams.getNetMode();
        getViewCallback().setNetworkStrengthView(networkType, wifiStrength + "%");
        // One refresh 1 s after params load; refreshDeviceInfo then starts the repeating loop for
        // devices that support it.
        mEventHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getRefreshInfoOnce();
            }

        }, 1000);
        refreshDeviceInfo();
        getViewCallback().setVoiceIcon();
        // The relay view is shown for any camera with getRel() positive, whatever getRelayEnable()
        // returns.
        if (mCameraInfo.getRel() > 0) {
            if (mDeviceParams.getRelayEnable() > 0) {
                getViewCallback().setRelayOnView(true);
            } else {
                getViewCallback().setRelayOnView(true);
            }
        }
    }
    /**
     * Shows temperature and humidity and starts the 10 s poll only when the camera reports a
     * temperature or humidity capability and the params report a sensor.
     */
    private void initTemAndHum(DeviceParams deviceParams, CameraInfo cameraInfo) {
        if ( deviceParams == null || cameraInfo==null) {
            return;
        }
        Logger.i("initTemAndHum", "tmpr=" + cameraInfo.getTmpr() + " hmd=" + cameraInfo.getHmd() + " isHaveSensor=" + deviceParams.isHaveSensor());
        if ((cameraInfo.getTmpr() > 0 || cameraInfo.getHmd() > 0)
                && deviceParams.isHaveSensor()) {
                int temperature = (int) deviceParams.getTemperature();
                int humidity = deviceParams.getHumidity();
                getViewCallback().setTemperature(temperature);
                getViewCallback().setHumidity(humidity);
                refreshTempAndHum();
        }
    }
    /**
     * Redraws every live-screen toggle from the cached params; called on params load and after the
     * camera switch succeeds. Does nothing when no params are cached.
     */
    public void initLiveButton() {
        DeviceParams mDeviceParams = getControlCallback().getCachedDeviceParams();
        if (mDeviceParams == null)  return;
        CameraInfo mCameraInfo = getControlCallback().getCameraInfo();
        getViewCallback().setMotionView(true, mDeviceParams.getMotionDetEnable() == 1);
        getViewCallback().setHumitureView(true, mDeviceParams.getTempHumidityAlarmEnable() == 1);
        getViewCallback().setPirAlarmView(true, mDeviceParams.getPirDetEnable() > 0);
        // Sleep mode 0 is shown as the camera switched off.
        boolean  isShutDown = mDeviceParams.getSleepMode() == 0;
        getViewCallback().setCloseCamera(true, isShutDown);
        getViewCallback().setTamperAlarmView(true, mDeviceParams.getRemoveProtectEnable() > 0);
        boolean isAlarmLightOn = mDeviceParams.getSoundLightEnable() == 1;
        getViewCallback().setSoundLightSwitchView(true, isAlarmLightOn);
        FlightParams params = mDeviceParams.flightParams;
        getViewCallback().setLightSwitchView(true, params.getLightStatus() == 1);
        getViewCallback().setNightColorSwitchView(true, false);
        // Pet-call, pet-food and valve views are only shown here, never hidden.
        if (mCameraInfo.getPms() > 0) {
            getViewCallback().setPetCallView(true);
        }
        if (mCameraInfo.getPtf() > 0) {
            getViewCallback().setPetFoodControlView(true);
        }
        if (mCameraInfo.getPfp() > 0) {
            getViewCallback().setValviViaSetView(true);
        }

    }
    /**
     * Starts the 5 s light poll, replacing any pending copy.
     */
    private void refreshLightStatus() {
        if (mEventHandler != null) {
            mEventHandler.removeCallbacks(lightStatusRunnable);
            mEventHandler.postDelayed(lightStatusRunnable, 5000);
        }
    }

    /**
     * The repeating refresh runs only for cameras whose getNst() is 1, first firing after
     * refreshInterval seconds.
     */
    private void refreshDeviceInfo() {
        boolean supportRefreshInfo = getControlCallback().getCameraInfo().getNst() == 1;
        if (!supportRefreshInfo) return;
        if (mEventHandler != null) {
            mEventHandler.removeCallbacks(refreshInfoRunnable);
            mEventHandler.postDelayed(refreshInfoRunnable, refreshInterval * 1000);
        }
    }

    /**
     * Requests one refresh. It is skipped when finished, logged out, in the background or off the
     * preview tab, and each valid field is forwarded as its own handler message.
     */
    private void getRefreshInfoOnce() {
        UserInfo userInfo = UserRequestManager.getInstance().getUserInfo();
        if (isFinished || userInfo == null || userInfo.getUserToken() == null || getControlCallback().isBackground()
                || getViewCallback().getCurrentPosition() != 0) {
            return;
        }
        Logger.i(TAG, "refresh--RefreshInfo--start:");
        FenrofenUser.getInstance().getRefreshInfo(new IGetRefreshInfoCallback() {
            @Override
            public void onSuccess(RefreshInfo refreshInfo) {
                if (mEventHandler == null) return;
                if (refreshInfo != null) {
                    Logger.i(TAG, "refresh--wifiStrength: " + refreshInfo.getWifiStrength() + "; lightStatus: " + refreshInfo.getLightStatus()
                            + "; sirenTimeout: " + refreshInfo.getSirenTimeout()+"; rgbLightStatus: " + refreshInfo.getRgbLightStatus());
                    // 4133 equals MSG_NETWORK (0x1025). When both Wi-Fi and 4G strengths are
                    // valid, the 4G message is handled second, so its value is the one left on
                    // screen.
                    if (refreshInfo.getWifiStrength() != -1) {
                        Message msg = Message.obtain();
                        msg.what = 4133;
                        msg.obj = refreshInfo.getWifiStrength();
                        mEventHandler.sendMessage(msg);
                    }
                    if (refreshInfo.getFourGStrength() != -1) {
                        Message msg = Message.obtain();
                        msg.what = 4133;
                        msg.obj = refreshInfo.getFourGStrength();
                        mEventHandler.sendMessage(msg);
                    }
                    // 4134 equals MSG_FLIGHT_LIGHT_STATUS; -1 means the field is absent.
                    if (refreshInfo.getLightStatus() != -1) {
                        Message msg = Message.obtain();
                        msg.what = 4134;
                        msg.obj = refreshInfo.getLightStatus();
                        mEventHandler.sendMessage(msg);
                    }
                    // 4197 equals MSG_FLIGHT_SIREN_DURATION; sent only for a positive timeout.
                    if (refreshInfo.getSirenTimeout() > 0) {
                        Logger.i("light---", "" + refreshInfo.getSirenTimeout());
                        Message msg = Message.obtain();
                        msg.what = 4197;
                        msg.obj = refreshInfo.getSirenTimeout();
                        mEventHandler.sendMessage(msg);
                    }
                    // 4196 equals MSG_RGB_LIGHT_STATUS.
                    if (refreshInfo.getRgbLightStatus() != -1) {
                        Message msg = Message.obtain();
                        msg.what = 4196;
                        msg.obj = refreshInfo.getRgbLightStatus();
                        mEventHandler.sendMessage(msg);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (mEventHandler == null) return;
                Message message = Message.obtain();
                message.what = 4133;
                message.obj = 0;
                mEventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Asks the controller for stream info. Success and failure both store the text and send 4198,
     * so the view shows the failure text as well.
     */
    private void handleVideoInfo() {
        if (getVideoInfoListener == null) {
            getVideoInfoListener = new CameraPlayerListener() {
                @Override
                public void PPSuccessHandler(String s) {
                    if (isFinished) return;
                    mVideoStreamInfo = s;
                    mEventHandler.sendEmptyMessage(4198);
                }

                @Override
                public void PPFailureError(String s) {
                    if (isFinished) return;
                    mVideoStreamInfo = s;
                    mEventHandler.sendEmptyMessage(4198);
                }
            };
        }
        realGetVideoInfo(getVideoInfoListener);
    }

    /**
     * Ignores a repeated value. Enabling sends 12289 at once, which then repeats every 2 s;
     * disabling removes the queued copy.
     */
    @Override
    public void enableGetVideoInfo(boolean enable) {
        if (enableGetVideoInfo == enable) return;
        super.enableGetVideoInfo(enable);
        if (enable) {
            mEventHandler.sendEmptyMessage(12289);
        } else {
            mEventHandler.removeMessages(12289);
        }
    }

    public void stopRequestBitRate() {
        mEventHandler.removeCallbacks(mBitRateRunnable);
    }

    /**
     * 请求视频码率
     */
    private void startRequestBitRate() {
        // Starts the bitrate poll after 1 s, replacing any pending copy.
        if (mEventHandler != null) {
            mEventHandler.removeCallbacks(mBitRateRunnable);
            mEventHandler.postDelayed(mBitRateRunnable, 1000L);
        }
    }

    /**
     * Stops the temperature and humidity poll; refreshTempAndHum starts it again.
     */
    public void stoprefreshTempAndHum() {
        if (mEventHandler != null) {
            mEventHandler.removeCallbacks(tempAndHumRunnable);
        }
    }

    /**
     * Starts the temperature and humidity poll after 1 s, replacing any pending copy.
     */
    private void refreshTempAndHum() {
        if (mEventHandler != null) {
            mEventHandler.removeCallbacks(tempAndHumRunnable);
            mEventHandler.postDelayed(tempAndHumRunnable, 1000);
        }
    }

    public void setVideoView(PPSGLSurfaceView ppsglSurfaceView) {
        this.mGLSurface = ppsglSurfaceView;
    }

    /**
     * Shows the captured file as a thumbnail and hides it 5 s later. action is 1 for snapshots and
     * 2 for recordings and downloads, and a null path does nothing.
     */
    private void shootSuccess(String path,final int action) {
        if (path == null) {
            return;
        }
        this.screenShotDisposable = Observable.just(path)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(s -> Uri.parse("file://" + s))
                .doOnNext(uri -> getViewCallback().showScreenShotImage(uri,action))
                .delay(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uri -> getViewCallback().hiddenScreenShotImage());
    }

    /**
     * Cancels a pending thumbnail hide, if any.
     */
    private void releaseDisposable() {
        if (screenShotDisposable != null && !screenShotDisposable.isDisposed()) {
            screenShotDisposable.dispose();
        }
    }



    /**
     * A non-empty seek time is stored for the next playback and marks it as not the first; null or
     * empty marks the next playback as the first.
     */
    public void init(String seekTime){
        if(!TextUtils.isEmpty(seekTime)){
            this.mSeekString=seekTime;
            isFirstPlayback=false;
        }else{
            isFirstPlayback=true;
        }
    }

    /**
     * Saves a snapshot of the current stream into the picture folder; results come back as 4101 or
     * 4102, handled as MSG_SNAPSHOT_SUCCESS or MSG_SNAPSHOT_FAILED.
     */
    @Override
    public void onScreenshot(int screenshotAction) {
        if (deviceController == null) return;
        String path = getPicturePath(getControlCallback().getCameraInfo().getDeviceID());
        if (FenrofenDeviceUtil.isNvrOrBaseChannel(getControlCallback().getCameraInfo())) {
            path = getPicturePath(getControlCallback().getCameraInfo().getDeviceID() + getControlCallback().getCameraInfo().getNvrChannelId());
        }
        deviceController.snapshot(path, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String response) {
                if (isFinished) return;
                Message msg = Message.obtain();
                msg.what = 4101;
                msg.obj = response;
                mEventHandler.sendMessage(msg);
            }

            @Override
            public void onFailed(String msgObj) {
                if (isFinished || mEventHandler == null) return;
                // A failure without text sends nothing, so no toast appears.
                if (msgObj != null) {
                    Message message = Message.obtain();
                    message.what = 4102;
                    message.obj = msgObj;
                    mEventHandler.sendMessage(message);
                }
            }
        });
    }


    /**
     * uiFlag is ignored; mute applies to whichever stream the controller is playing.
     */
    @Override
    public void enableMute(boolean mute,int uiFlag) {
        if (deviceController != null) {
            deviceController.setMute(mute);
        }
    }

    @Override
    public void startPTZControl(String direction) {
        FenrofenUser.getInstance().startPTZControl(direction);
    }

    @Override
    public void stopPTZControl() {
        FenrofenUser.getInstance().stopPTZControl();
    }

    /**
     * 连接设备
     */
    @Override
    public void connectDevice(CameraInfo mCameraInfo, int playMode) {
        // Connects without the wrong-password toast.
        connectDevice(mCameraInfo, playMode, false);
    }

    /**
     * 连接设备
     */
    @Override
    public void connectDevice(final CameraInfo cameraInfo, final int playMode, final boolean isToast) {
        // Builds the controller only when none exists; onRefreshClick and onReconnect clear it
        // first to force a new one.
        if (deviceController == null) {
            deviceController = new FenrofenDeviceController(cameraInfo);
            deviceController.enableHardDecode(true);
            UserInfo ui = FenrofenUser.getInstance().getUserInfo();
            if (ui != null) {
                String voiceServer = ui.getAudioServer();
                // Falls back to the player's default server when the user info has no audio
                // server.
                if (TextUtils.isEmpty(voiceServer)) {
                    voiceServer = com.dormelin.ppsplayer.CameraPlayer.mserverip;
                }
                // Without a device type or version ID, the literal "unkown" is sent for both.
                if (!TextUtils.isEmpty(cameraInfo.getTp()) && !TextUtils.isEmpty(cameraInfo.getDeviceVersionID())) {
                    deviceController.setVoiceParams(voiceServer, String.valueOf(ui.getUserID()), cameraInfo.getTp(), cameraInfo.getDeviceVersionID());
                } else {
                    deviceController.setVoiceParams(voiceServer, String.valueOf(ui.getUserID()), "unkown", "unkown");
                }
            }
        }

        // Wake-up is sent without waiting, and both results are ignored; the connect below starts
        // at once.
        if (isLowPowerDevice()&&isNeedRemoteWakeUp&&cameraInfo.getRelayLicenseID().isEmpty()) {
            FenrofenUser.getInstance().remoteWakeUp(cameraInfo.getDeviceID(), new IResultCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int code, String msg) {
                }
            });
        }
        mEventHandler.sendEmptyMessage(4096);
        deviceController.setPlayMode(playMode);
        final long start = System.currentTimeMillis();
        FenrofenUser.getInstance().setController(deviceController);
        Logger.i(TAG, "deviceController-开始打洞:" + deviceController);
        // Tab at the time of the call; the callbacks compare against it and drop results once the
        // user has switched tabs.
        final int previousPosition = getViewCallback().getCurrentPosition();
        // IoT type 3 cameras check the video-password flag before connecting, using cached params
        // for the same SN or fetching them. A failed fetch connects anyway.
        if (cameraInfo.getIotType() == 3) {
            final DeviceParams deviceParams = getControlCallback().getCachedDeviceParams();
            if (deviceParams != null && AppUtil.isEquals(deviceParams.getSnNum(), cameraInfo.getSnNum())) {
                if (isToast) {
                    connectDeviceHasPwd(deviceParams, cameraInfo, start, previousPosition, true);
                } else {
                    connectDeviceHasPwd(deviceParams, cameraInfo, start, previousPosition);
                }
            } else {
                FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
                    @Override
                    public void onSuccess(DeviceParams deviceParams) {
                        if (isFinished || mEventHandler == null) {
                            return;
                        }
                        if (isToast) {
                            connectDeviceHasPwd(deviceParams, cameraInfo, start, previousPosition, true);
                        } else {
                            connectDeviceHasPwd(deviceParams, cameraInfo, start, previousPosition);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (isToast) {
                            connectDeviceConnect(cameraInfo, start, previousPosition, true);
                        } else {
                            connectDeviceConnect(cameraInfo, start, previousPosition);
                        }
                    }
                });
            }
            return;
        }
        if (isToast) {
            connectDeviceConnect(cameraInfo, start, previousPosition, true);
        } else {
            connectDeviceConnect(cameraInfo, start, previousPosition);
        }
    }



    private void connectDeviceHasPwd(DeviceParams deviceParams, CameraInfo cameraInfo, long start, int previousPosition) {
        connectDeviceHasPwd(deviceParams, cameraInfo, start, previousPosition, false);
    }

    /*
     * 根据是是否有密码分类连接设备
     */
    private void connectDeviceHasPwd(DeviceParams params, CameraInfo cameraInfo, long startTime, int position, boolean isTost) {
        // Records whether a video password is set, in MMKV keyed by SN. With the flag on and no
        // stored password it asks the user through 4352 instead of connecting.
        if (params.getIsVideoSetPwd() == 1) {
            //有设置密码
            MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + cameraInfo.getSnNum(), 1);
            // Connects when AppUtil.isNull2 returns false for the stored password.
            if (!AppUtil.isNull2(MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum()))) {
                if (isTost) {
                    connectDeviceConnect(cameraInfo, startTime, position, true);
                } else {
                    connectDeviceConnect(cameraInfo, startTime, position);
                }
            } else {
                Message message = Message.obtain();
                message.what = 4352;
                message.arg1 = position;
                mEventHandler.sendMessage(message);
            }
        } else {
            MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + cameraInfo.getSnNum(), 0);
            if (isTost) {
                connectDeviceConnect(cameraInfo, startTime, position, true);
            } else {
                connectDeviceConnect(cameraInfo, startTime, position);
            }
        }
    }

    /**
     * Logs a pre-connect event with the IoT hub's status for the camera, "x" for other IoT types,
     * or "null" when the hub has no entry.
     */
    private void recordConnect(CameraInfo cameraInfo) {
        String wifiState = "x";
        if (cameraInfo.getIotType() == 3) {
            Integer state = FenrofenIotController.getInstance().queryDeviceStatus().get(SdkUtils.formatSn(cameraInfo.getSnNum()));
            wifiState = String.valueOf(state);
        }
        EventRecorder.recordActionBeforeConnectDevice(cameraInfo.getSnNum(), wifiState);
    }

    private void connectDeviceConnect(CameraInfo cameraInfo, long startTime, int position) {
        connectDeviceConnect(cameraInfo, startTime, position, false);
    }

    private void connectDeviceConnect(CameraInfo cameraInfo, long startTime, int position, boolean isToast) {
        connectDeviceConnect(cameraInfo, startTime, position, isToast, null);
    }

    /**
     * Starts the connection and reports to deviceListener when given. Success resets the reconnect
     * budget; failure sorts the error code into a password prompt, a host-key change or a
     * reconnect attempt. A missing controller fails the listener at once.
     */
    public void connectDeviceConnect(final CameraInfo cameraInfo, final long startTime, final int position, final boolean isToast, final FenrofenDeviceListener deviceListener) {
        if (deviceController == null) {
            if (deviceListener != null) deviceListener.onFailed("deviceController null!");
            return;
        }
        recordConnect(cameraInfo);
        deviceController.startConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                Logger.i(TAG, "deviceController-打洞成功:" + result);
                if (mEventHandler == null || deviceController == null) return;
                if (deviceListener != null) deviceListener.onSuccess(result);
                long endTime = System.currentTimeMillis();
                // Example: 2345 ms after startTime gives "2.35".
                String time = new DecimalFormat("0.00").format((endTime - startTime) / 1000.0f);
                EventRecorder.recordActionConnectDevice(cameraInfo.getSnNum(), DeviceFactoryGet.getDeviceFactory(cameraInfo), deviceController.getP2pMode(), time, "1001");
                // The UI success message is sent only if the user is still on the starting tab.
                if (mEventHandler != null && getViewCallback() != null && getViewCallback().getCurrentPosition() == position) {
                    mEventHandler.sendEmptyMessage(4097);
                }
                reconnectionTime = 1;
                setReconnecting(false);
                
                TestCaseManager.getInstance().addLog(cameraInfo.getDeviceID(),presenter.testCaseType,presenter.caseCreateTime,"打洞","成功",System.currentTimeMillis());
            }

            @Override
            public void onFailed(String error) {
                Logger.i(TAG, "deviceController-断开连接:" + error);
                if (mEventHandler == null || deviceController == null) return;
                if (deviceListener != null) deviceListener.onFailed(error);
                long endTime = System.currentTimeMillis();
                String time = new DecimalFormat("0.00").format((endTime - startTime) / 1000.0f);
                EventRecorder.recordActionConnectDevice(cameraInfo.getSnNum(), DeviceFactoryGet.getDeviceFactory(cameraInfo), deviceController.getP2pMode(), time, error);
                isAlreadyPlayback = false;
                // Failures for a tab the user has left are only logged, without a prompt or retry.
                if (getViewCallback() == null || getViewCallback().getCurrentPosition() != position)
                    return;
                try {
                    BaseJSONObject json = new BaseJSONObject(error);
                    int code = json.optInt("code", 0);
                    // -18 clears the stored password and asks again through 4352; the toast shows
                    // only when isToast is set.
                    if (code == -18) {
                        if (isToast)
                            ToastUtils.getInstance().showToast(mContext.getString(R.string.device_setting_video_encryption_wrong_pwd), 1);
                        MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum(), "");
                        Message message = Message.obtain();
                        message.what = 4352;
                        message.arg1 = position;
                        mEventHandler.sendMessage(message);
                    } else {
                        String hostKey = getControlCallback().getCameraInfo().getHostKey1();
                        // With a second host key and code -2: if the keys already match it is a
                        // normal reconnect; otherwise the camera takes the new key and a full
                        // refresh runs at once through 153 without using the budget.
                        boolean isChannnge = hostKey != null && code == -2;
                        if (isChannnge) {
                            if (getControlCallback().getCameraInfo().getHostKey().equals(hostKey)) {
                                reConnection2(cameraInfo, code);
                            } else {
                                getControlCallback().getCameraInfo().setHostKey(hostKey);
                                mEventHandler.sendEmptyMessage(153);
                            }
                        } else {
                            reConnection2(cameraInfo, code);
                        }
                    }
                } catch (JSONException e) {
                    Logger.e(TAG, e.getMessage());
                }
                TestCaseManager.getInstance().addLog(cameraInfo.getDeviceID(),presenter.testCaseType,presenter.caseCreateTime,"打洞","失败",System.currentTimeMillis());
            }
        });
    }

    /**
     * Decides between retrying and reporting failure. Example: after a success reconnectionTime is
     * 1, so a failure with code -5 drops it to 0 and reconnects through 153. A second failure
     * finds 0 and sends 4098 with the code.
     */
    private void reConnection2(CameraInfo cameraInfo, int code) {
        if (!enableAutoReconnect) {
            Logger.i(TAG, "deviceController reconnect not enable!");
            return;
        }
        // In the background, on tab 2 or with no attempts left, the failure goes straight to the
        // view.
        if (getViewCallback().isBackground() || getViewCallback().getCurrentPosition() == 2 || reconnectionTime <= 0) {
            setReconnecting(false);
            Message msg = Message.obtain();
            msg.what = 4098;
            msg.arg1 = code;
            mEventHandler.sendMessage(msg);
        } else {
            if (isFirstConnect && (code == -15 || code == -2)) {//第一次设置连接发生隧道错误，直接弹出错误
                setReconnecting(false);
                Message msg = Message.obtain();
                msg.what = 4098;
                msg.arg1 = code;
                mEventHandler.sendMessage(msg);
            } else {
                Logger.i(TAG, "deviceController-重连中");
                reconnectionTime--;
                setReconnecting(true);
                mEventHandler.sendEmptyMessage(153);
            }
        }
    }

    @Override
    public void startPreview3(PPSGLSurfaceView surfaceView, final int position) {
        final long startTime = System.currentTimeMillis();
        if (deviceController == null) return;
        deviceController.startPreview(surfaceView, position,
                new FenrofenDeviceListener() {

                    @Override
                    public void onSuccess(String result) {
                        Logger.i(TAG, "deviceController-预览成功:" + result);
                        // An empty result is ignored, so play-success is not sent for it.
                        if (mEventHandler == null || result.length() == 0) return;
                        reconnectionTime = 1;
                        long endTime = System.currentTimeMillis();
                        String time = new DecimalFormat("0.00").format((endTime - startTime) / 1000.0f);
                        CameraInfo cameraInfo = getControlCallback().getCameraInfo();
                        String snNum = cameraInfo != null ? cameraInfo.getSnNum() : null;
                        EventRecorder.recordActionPreviewDevice(snNum, position, time, "1001");
                        // 4099 equals MSG_PLAY_SUCCESS, which also loads device params.
                        mEventHandler.sendEmptyMessage(4099);
                        PreferenceUtils.getInstance().addPreviewCount();
                        if (deviceController != null)
                            FenrofenUser.getInstance().setPreviewUserAccount(deviceController.getCameraInfo(), new ISetDeviceParamsCallback() {
                                @Override
                                public void onFailed(int i, String s) {

                                }

                                @Override
                                public void onSuccess() {

                                }
                            });
                        TestCaseManager.getInstance().addLog(presenter.getCameraInfo().getDeviceID(),presenter.testCaseType,presenter.caseCreateTime,"预览","成功",System.currentTimeMillis());
                    }

                    @Override
                    public void onFailed(String error) {
                        Logger.i(TAG, "deviceController-预览失败:" + error);
                        if (mEventHandler == null) return;
                        long endTime = System.currentTimeMillis();
                        String time = new DecimalFormat("0.00").format((endTime - startTime) / 1000.0f);
                        CameraInfo cameraInfo = getControlCallback().getCameraInfo();
                        String snNum = cameraInfo != null ? cameraInfo.getSnNum() : null;
                        EventRecorder.recordActionPreviewDevice(snNum, position, time, error);
                        try {
                            BaseJSONObject json = new BaseJSONObject(error);
                            // Code -10 is reported as success, followed by MSG_PLAYING (4130) 1 s
                            // later.
                            if (json.has("code") && json.optInt("code") == -10) {
                                mEventHandler.sendEmptyMessage(4099);
                                mEventHandler.sendEmptyMessageDelayed(4130, 1000);
                                return;
                            }
                            mEventHandler.sendEmptyMessage(4100);
                        } catch (JSONException e) {
                            mEventHandler.sendEmptyMessage(4100);
                        }
                        TestCaseManager.getInstance().addLog(presenter.getCameraInfo().getDeviceID(),presenter.testCaseType,presenter.caseCreateTime,"预览","失败",System.currentTimeMillis());
                    }
                }, mPreviewStopListener);

        if (FenrofenDeviceUtil.isNvrOrBaseChannel(getControlCallback().getCameraInfo())) {
            FenrofenUser.getInstance().refreshSingleProperty("1020", new IIntegerPropertyCallback() {
                @Override
                public void onSuccess(int i) {
                    // A positive value marks the stream not playing and sends 4128, MSG_SLEEP,
                    // with arg1 8.
                    if (i > 0) {
                        presenter.isPlaySuccess = false;
                        Message message = Message.obtain();
                        isSleep = true;
                        message.what = 4128;
                        message.arg1 = 8;
                        mEventHandler.sendMessage(message);
                    }
                }

                @Override
                public void onError(int i, String s) {

                }
            });
        }
    }

    @Override
    public void showCalendar() {
        ArrayList<Integer> list = getDaysOfMonth(getControlCallback().getYear(), getControlCallback().getMonth());
        if (getControlCallback().getMonth() == 1) {
            //跨年
            ArrayList<Integer> o = getDaysOfMonth(getControlCallback().getYear() - 1, 12);
            if (o == null || o.size() == 0)
                searchVideoByMonth(getControlCallback().getYear() - 1, 12);
        } else {
            ArrayList<Integer> o = getDaysOfMonth(getControlCallback().getYear(), getControlCallback().getMonth() - 1);
            if (o == null || o.size() == 0)
                searchVideoByMonth(getControlCallback().getYear(), getControlCallback().getMonth() - 1);

        }
        if (getControlCallback().getMonth() == 12) {
            //跨年
            ArrayList<Integer> o = getDaysOfMonth(getControlCallback().getYear() + 1, 1);
            if (o == null || o.size() == 0)
                searchVideoByMonth(getControlCallback().getYear() + 1, 1);
        } else {
            ArrayList<Integer> o = getDaysOfMonth(getControlCallback().getYear(), getControlCallback().getMonth() + 1);
            if (o == null || o.size() == 0)
                searchVideoByMonth(getControlCallback().getYear(), getControlCallback().getMonth() + 1);
        }
        if (list == null || list.size() == 0)
            searchVideoByMonth(getControlCallback().getYear(), getControlCallback().getMonth());
        try {
            if (mCalendarDialog != null) mCalendarDialog.dismiss();
            mCalendarDialog = new CalendarDialog(mContext, this, onItemClickListener);
            // Device type 3 gets the dark calendar style.
            mCalendarDialog.darkMode = getControlCallback().getCameraInfo().getDevTypeID() == 3;
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            int height = mContext.getResources().getDisplayMetrics().heightPixels;
            // Outside portrait the dialog is sized by the shorter side. Example: 2340×1080
            // landscape gives 1080 wide and 1080×465/540 = 930 tall.
            if (mContext.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                // Size the dialog by the shorter screen side
                if (width >= height) {
                    mCalendarDialog.getWindow().setLayout(height, height * 465 / 540);
                } else {
                    mCalendarDialog.getWindow().setLayout(width, width * 465 / 540);
                }
            } else {
                // Example: portrait 1080×2340 gives width 1080 and height 2340×465/540 = 2015,
                // before params.height switches to WRAP_CONTENT.
                mCalendarDialog.getWindow().setLayout(width, height * 465 / 540);
            }
            mCalendarDialog.setCanceledOnTouchOutside(true);
            mCalendarDialog.setDate(getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay());
            WindowManager.LayoutParams params = mCalendarDialog.getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mCalendarDialog.getWindow().setAttributes(params);
            mCalendarDialog.getWindow().setWindowAnimations(R.style.mystyle);
            mCalendarDialog.show();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    @Override
    public ArrayList getMonthData(int year, int month) {
        return getDaysOfMonth(year, month);
    }

    @Override
    public void loadMonth(int year, int month) {
        searchVideoByMonth(year, month);
    }

    /**
     * Reads the cache key "%04d%02d"; null until searchPlaybackListOnMonth has stored that month.
     */
    public ArrayList<Integer> getDaysOfMonth(int year, int month) {
        return mVideoDays.get(String.format(Locale.CHINA, "%04d%02d", year, month));
    }

    /**
     * Sets alreadyGetParams before the request, so the play-success handler's second call is
     * skipped even when this request fails. Success is sent as 4208 (initDeviceParams); failure as
     * 4209.
     */
    public void getDeviceParams() {
        alreadyGetParams = true;
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                if (isFinished || mEventHandler == null) return;
                mEventHandler.sendEmptyMessage(4208);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isFinished || mEventHandler == null) return;
                mEventHandler.sendEmptyMessage(4209);
            }
        });
    }

    @Override
    public void startRecordVideo(final int type) {
        if (getViewCallback() == null) return;
        recordTime = System.currentTimeMillis();
        mRecordPath = getVideoPath(getControlCallback().getCameraInfo().getDeviceID());
        if (FenrofenDeviceUtil.isNvrOrBaseChannel(getControlCallback().getCameraInfo()))
            mRecordPath = getVideoPath(getControlCallback().getCameraInfo().getDeviceID() + getControlCallback().getCameraInfo().getNvrChannelId());
        if (deviceController != null)
            deviceController.startRecordMP4(mRecordPath, new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String s) {
                    if (!isFinished && mEventHandler != null) {
                        mEventHandler.sendEmptyMessage(4112);
                    }
                    getViewCallback().showPlayRecordView(type, true, true);
                }

                @Override
                public void onFailed(String s) {
                    if (!isFinished && mEventHandler != null) {
                        Message message = Message.obtain();
                        message.what = 4105;
                        message.obj = s;
                        mEventHandler.sendMessage(message);
                    }
                    getViewCallback().showPlayRecordView(type, true, false);
                }
            }, new FenrofenDeviceRecordMp4Listener() {
                @Override
                public void RecordMp4Interrupt(int type) {
                    if (isFinished || mEventHandler == null) return;
                    if (type != 0) mEventHandler.sendEmptyMessage(4103);
                    else mEventHandler.sendEmptyMessage(4104);
                }
            });
    }

    @Override
    public void stopRecordVideo() {
        if (deviceController == null) return;
        deviceController.stopRecordMP4(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String s) {
                if (isFinished || mEventHandler == null) return;
                Message message = Message.obtain();
                message.what = 4103;
                message.arg1 = getControlCallback().getType();
                mEventHandler.sendMessage(message);
            }

            @Override
            public void onFailed(String s) {
                if (isFinished || mEventHandler == null) return;
                Message message = Message.obtain();
                message.what = 4104;
                message.arg1 = getControlCallback().getType();
                mEventHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void seekVideo(boolean isChange, int hour, int minute, int second) {
        if (getControlCallback() == null) {
            return;
        }
        if (!isChange) {
            getControlCallback().setHour(hour);
            getControlCallback().setMinute(minute);
            getControlCallback().setSecond(second);
        }
        String date = isChange ?
                String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", mChangeYear,
                mChangeMonth, mChangeDay, mChangeHour, mChangeMinute, mChangeSecond) :
                String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", getControlCallback().getYear(),
                        getControlCallback().getMonth(), getControlCallback().getDay(), getControlCallback().getHour(),
                        getControlCallback().getMinute(), getControlCallback().getSecond());
        // An active playback recording is stopped before seeking, so the file does not span the
        // jump.
        if (getViewCallback().isRecording(1)) {
            stopRecordVideo();
        }
        getViewCallback().showPlayRecordView(1, true, false);
        getViewCallback().showRecordView(false);
        postSeekData(date);
    }

    /**
     * Starts playback at the time when none is running; otherwise debounces seeks. Example: drags
     * at 0.0 s, 0.4 s and 0.8 s each replace the pending seekRunnable, so one seek to the last
     * time runs 1 s after the last drag.
     */
    private void postSeekData(String time) {
        if (mEventHandler == null) {
            return;
        }
        if (!isAlreadyPlayback) {
            if (!deviceController.isPlaybacking()) {
                int videoId = FenrofenDeviceUtil.getPlaybackVideoId(getControlCallback().getCameraInfo());
                startPlaySd = System.currentTimeMillis();
                startPoint = time;
                deviceController.startPlaybackSDCard(mGLSurface, videoId, time, mPlayListener, mPlaybackStopListener);
                Logger.i(TAG, "deviceController-本地回放播放-seek播放-时间："+time);
            }
            getViewCallback().setDelayedChangeProgressRule();
        } else {
            if (!isSeeking) {
                mEventHandler.removeCallbacks(seekRunnable);
                curSeekTime = time;
                mEventHandler.postDelayed(seekRunnable, 1000);
            } else {
                mSeekQueue.clear();
                mSeekQueue.add(time);
            }
        }
        // A full yyyyMMddHHmmss string also sets the controller's current play time in epoch
        // seconds.
        if (time.length() == 14) {
            int seekTime = dateToStamp(time);
            if (deviceController != null) {
                deviceController.setCurrentPlayTime(seekTime);
            }
        }
    }

    /**
     * Parses yyyyMMddHHmmss in the device's default time zone and returns epoch seconds as an int;
     * get1970sec below reads the same format as GMT instead.
     */
    public int dateToStamp(String s) {
        SimpleDateFormat simpleDateFormat;
        simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int ts = (int) (date.getTime() / 1000);
        return ts;
    }

    /** 请求设置移动侦测 */
    public void setMotionAlarm(final boolean check) {
        // Sends motion detection on or off with the cached sensitivity; does nothing without
        // cached params. Failure sends the requested state as 4193 so the toggle flips back.
        DeviceParams param = getControlCallback().getCachedDeviceParams();
        if (param == null) {
            return;
        }

        FenrofenUser.getInstance().setMotionDetection(check ? 1 : 0, param.getMotionDetSensitivity(), new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (mEventHandler == null) {
                    return;
                }
                mEventHandler.sendEmptyMessage(4224);

            }

            @Override
            public void onFailed(int i, String s) {
                if (mEventHandler == null) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = 4193;
                msg.obj = check;
                mEventHandler.sendMessage(msg);
            }
        });
    }

    /** 请求设置休眠模式 */
    public void setCloseCamera(final boolean check) {
        // Sleep mode 0 when check is true, else 1. Success also updates the cached device's sleep
        // field and posts a device-list refresh; failure sends 8193 so the switch flips back.
        final CameraInfo cameraInfo = getControlCallback().getCameraInfo();
        FenrofenUser.getInstance().setSleepMode(check ? 0 : 1, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (mEventHandler == null) {
                    return;
                }
                mEventHandler.sendEmptyMessage(8192);
                /** 刷新本地缓存数据 **/
                CameraInfo cameraInfo1 = (CameraInfo) Preference.getPreference().getCacheDeviceMap().get(cameraInfo.getDeviceID());
                if (cameraInfo1 != null) {
                    // The cached device entry is updated only if present in the cache map.
                    cameraInfo1.setSleep(check ? "off" : "on");
                    RxBus.getInstance().post(new RxEvent.RefreshDevices(false));
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (mEventHandler == null) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = 8193;
                msg.obj = check;
                mEventHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Success sends nothing; only failure sends 4192 to flip the PIR toggle back. Does nothing
     * without cached params.
     */
    public void sendPirData(final boolean check){
        DeviceParams param = getControlCallback().getCachedDeviceParams();
        if (param == null) {
            return;
        }
        FenrofenUser.getInstance().setPirDetectionEnable(check ? 1 : 0, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(int i, String s) {
                if (mEventHandler == null) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = 4192;
                msg.obj = check;
                mEventHandler.sendMessage(msg);
            }
        });

    }

    /**
     * Only failure reports back, as 4225, flipping the toggle; does nothing without cached params.
     */
    public void sendTamperAlarmData(final boolean check){
        DeviceParams deviceParams = getControlCallback().getCachedDeviceParams();
        if (deviceParams == null) {
            return;
        }
        FenrofenUser.getInstance().setRemoveProtectAlert(check ? 1 : 0, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(int i, String s) {
                if (mEventHandler == null) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = 4225;
                msg.obj = check;
                mEventHandler.sendMessage(msg);

            }
        });
    }

    /** 请求开启对讲 */
    public void startVoiceTalkDelay() {
        // If the controller is still stopping a previous talk, retries through 4182 after 1 s
        // instead of starting now.
        if (deviceController == null) {
            return;
        }
        if(deviceController.isStopVoicing()){
            if(mEventHandler != null){
                mEventHandler.sendEmptyMessageDelayed(4182, 1000);
            }
        }else{
            startVoiceTalk(1);
        }
    }

    /** 请求开启对讲 */
    public void startVoiceTalk(final int talkType) {
        // Starts talk of the given type. Results arrive as 4114 or 4115; volume and mic errors are
        // forwarded only for type 1, as 4121 and 4120.
        if (deviceController != null)
            deviceController.startVoiceTalk(talkType, new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String s) {
                    if (mEventHandler == null || isFinished) {
                        return;
                    }
                    mEventHandler.sendEmptyMessage(4114);

                }

                @Override
                public void onFailed(String s) {
                    if (mEventHandler == null || isFinished) {
                        return;
                    }
                    mEventHandler.sendEmptyMessage(4115);

                }
            }, new FenrofenDeviceTalkVolumeListener() {
                @Override
                public void onTalkVolume(int volume) {
                    if (talkType == 1) {
                        if (isFinished) {
                            return;
                        }
                        if (mEventHandler != null) {
                            Message msg = Message.obtain();
                            msg.what = 4121;
                            msg.obj = volume;
                            mEventHandler.sendMessage(msg);
                        }
                    }
                }

                @Override
                public void onFailed(String s) {
                    if (talkType == 1) {
                        if (isFinished) {
                            return;
                        }
                        if (mEventHandler != null) {
                            mEventHandler.sendEmptyMessage(4120);
                        }
                    }
                }
            });
    }

    /** 设置音频通道 */
    public void setVoiceTalkType(int voiceAudioChannel) {
        // Sets the audio channel for talk; both results are ignored.
        if (deviceController != null)
            deviceController.setVoiceTalk(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onFailed(String s) {

                }
            }, voiceAudioChannel);
    }

    /**
     * Type 1 mutes playback for 2 s. Type 2 cancels a delayed start, stops the tick timer and
     * hides the double-talk view before asking the device to stop; success sends 4113.
     */
    public void stopVoiceTalk(final int talkType) {

        if (talkType == 1) {
            mute2s();
        }

        /** 双击对讲 **/
        if (talkType == 2) {
            mEventHandler.removeMessages(4182);
            if (talkCountTimer != null) {
                talkCountTimer.shutdownNow();
                talkCountTimer = null;
            }
            mVoiceTalkTime = 0;
            getViewCallback().showDoubleTalkView(false, "");
        }

        if (deviceController != null) {
            deviceController.stopVoiceTalk(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String s) {
                    if (mEventHandler == null) {
                        return;
                    }
                    mEventHandler.sendEmptyMessage(4113);

                    /** 双击对讲 **/
                    if (talkType == 2) {
                        uploadIntercomFile();

                    }

                }

                @Override
                public void onFailed(String s) {
                }
            });
        }
    }

    /**
     * Mutes at once, then after 2 s unmutes only if sound is off in the control callback; with
     * sound on, it stays muted.
     */
    private void mute2s() {
        enableMute(true, 0);
        mEventHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!getControlCallback().isEnableSound()) {
                    enableMute(false, 0);
                }
            }
        }, 2000);
    }

    public void setTwoWayIntercomParameter(int time){
        getViewCallback().setTwoWayIntercomParameter(time);
    }


    /**
     * Uploads intercom files to OSS with the temporary credentials in the "result" object of the
     * reply. files must hold four paths: a key is built for indexes 0 to 3 and the loop pairs each
     * file with the key at the same index.
     */
    private void configOssDataAndUpload(String result, List<String> files) {

        String endpoint = "";
        String accessKey = "";
        String accessKeySecret = "";
        String bucket = "";
        String securityToken = "";
        try {
            BaseJSONObject jsonObjectRes = new BaseJSONObject(result);
            BaseJSONObject jsonObject = jsonObjectRes.optBaseJSONObject("result");
            accessKey = jsonObject.optString("ak");
            accessKeySecret = jsonObject.optString("sk");
            securityToken = jsonObject.optString("token");
            endpoint = jsonObject.optString("endpoint");
            bucket = jsonObject.optString("bucket");
        } catch (JSONException e) {
            System.err.println(e.getMessage());
        }
        // STS鉴权器初始化方式
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKey, accessKeySecret, securityToken);

        ClientConfiguration conf = new ClientConfiguration();
        // 设置连接超时，15秒
        conf.setConnectionTimeout(15 * 1000);
        // 设置socket超时，15秒
        conf.setSocketTimeout(15 * 1000);
        // 设置最大并发请求数，5个
        conf.setMaxConcurrentRequest(5);
        // 设置失败请求重试次数，2次
        conf.setMaxErrorRetry(2);

        OSSClient client = new OSSClient(mContext, endpoint, credentialProvider, conf);
        final UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        final CameraInfo cameraInfo = getControlCallback().getCameraInfo();
        String[] temp = files.get(0).split("/");
        String[] temp1 = files.get(1).split("/");
        String[] temp2 = files.get(2).split("/");
        String[] temp3 = files.get(3).split("/");


        // Example: "/data/rec/a.pcm" for user 12 and device 34 gives "intercom/12/34/" plus the
        // current ms and "a.pcm", with no separator between the time and the name.
        String uploadKey = "intercom/" + userInfo.getUserID() + "/" + cameraInfo.getDeviceID() + "/" + System.currentTimeMillis() + temp[temp.length - 1];
        String uploadKey1 = "intercom/" + userInfo.getUserID() + "/" + cameraInfo.getDeviceID() + "/" + System.currentTimeMillis() + temp1[temp1.length - 1];
        String uploadKey2 = "intercom/" + userInfo.getUserID() + "/" + cameraInfo.getDeviceID() + "/" + System.currentTimeMillis() + temp2[temp2.length - 1];
        String uploadKey3 = "intercom/" + userInfo.getUserID() + "/" + cameraInfo.getDeviceID() + "/" + System.currentTimeMillis() + temp3[temp3.length - 1];
        List<String> keys = new ArrayList<>();
        keys.add(uploadKey);
        keys.add(uploadKey1);
        keys.add(uploadKey2);
        keys.add(uploadKey3);
        // Each upload is asynchronous; results are only logged.
        for (int i = 0; i < files.size(); i++) {
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(bucket, keys.get(i), files.get(i));


            // 异步设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest putObjectRequest, long l, long l1) {
                }
            });

            client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Logger.i(TAG, "ossUploadIntercomFiles-上传成功:" + "RequestId:" + result.getRequestId());
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        Logger.i(TAG, "ossUploadIntercomFiles-上传失败：本地异常，如网络异常等，" + clientExcepion.getMessage());
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Logger.i(TAG, "oss upload intercom-上传失败：服务异常，" + serviceException.getErrorCode());
                    }
                }
            });
        }

    }

    /**
     * Same four-file upload as the OSS path, through S3 with session credentials, the named region
     * and a custom endpoint.
     */
    private void configS3DataAndUpload(String result, List<String> files) {
        String endpoint = "";
        String accessKey = "";
        String accessKeySecret = "";
        String bucket = "";
        String securityToken = "";
        String regionName = "";
        try {
            BaseJSONObject jsonObjectRes = new BaseJSONObject(result);
            BaseJSONObject jsonObject = jsonObjectRes.optBaseJSONObject("result");
            endpoint = jsonObject.optString("endpoint");
            regionName = jsonObject.optString("region");
            accessKeySecret = jsonObject.optString("sk");
            bucket = jsonObject.optString("bucket");
            accessKey = jsonObject.optString("ak");
            securityToken = jsonObject.optString("token");

        } catch (JSONException e) {
            System.err.println(e.getMessage());
        }

        // STS鉴权器初始化方式
        BasicSessionCredentials awsSessionCredentials = new BasicSessionCredentials(accessKey, accessKeySecret, securityToken);

        com.amazonaws.ClientConfiguration conf = new com.amazonaws.ClientConfiguration();
        // 设置连接超时，15秒
        conf.setConnectionTimeout(15 * 1000);
        // 设置socket超时，15秒
        conf.setSocketTimeout(15 * 1000);
        // 设置最大连接数，5个
        conf.setMaxConnections(5);
        // 设置失败请求重试次数，2次
        conf.setMaxErrorRetry(2);

        // The region name from the reply selects the client's region before the endpoint overrides
        // the host.
        AmazonS3 amazonS3 = new AmazonS3Client(awsSessionCredentials, Region.getRegion(regionName), conf);
        amazonS3.setEndpoint(endpoint);

        final TransferUtility transferUtility = TransferUtility.builder()
                .context(mContext.getApplicationContext())
                .s3Client(amazonS3).build();
        // 构造上传请求
        final UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();

        final CameraInfo cameraInfo = getControlCallback().getCameraInfo();
        String[] temp = files.get(0).split("/");
        String[] temp1 = files.get(1).split("/");
        String[] temp2 = files.get(2).split("/");
        String[] temp3 = files.get(3).split("/");


        String uploadKey = "intercom/" + userInfo.getUserID() + "/" + cameraInfo.getDeviceID() + "/" + System.currentTimeMillis() + temp[temp.length - 1];
        String uploadKey1 = "intercom/" + userInfo.getUserID() + "/" + cameraInfo.getDeviceID() + "/" + System.currentTimeMillis() + temp1[temp1.length - 1];
        String uploadKey2 = "intercom/" + userInfo.getUserID() + "/" + cameraInfo.getDeviceID() + "/" + System.currentTimeMillis() + temp2[temp2.length - 1];
        String uploadKey3 = "intercom/" + userInfo.getUserID() + "/" + cameraInfo.getDeviceID() + "/" + System.currentTimeMillis() + temp3[temp3.length - 1];
        List<String> keys = new ArrayList<>();
        keys.add(uploadKey);
        keys.add(uploadKey1);
        keys.add(uploadKey2);
        keys.add(uploadKey3);

        // TransferUtility runs each upload in the background; states and progress are only logged.
        for (int i = 0; i < files.size(); i++) {
            TransferObserver observer = transferUtility.upload(bucket, keys.get(i), new File(files.get(i)));
            observer.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    switch (state) {
                        case COMPLETED:
                            Logger.i("tag", "S3UploadIntercomFiles-上传成功:" + "Id:" + id);
                            break;
                        case FAILED:
                            Logger.i("tag", "S3UploadIntercomFiles-上传失败");
                            break;
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    Logger.i("tag", "S3UploadIntercomFiles-上传进度 bytesCurrent:" + bytesCurrent + " bytesTotal:" + bytesTotal);
                }

                @Override
                public void onError(int id, Exception ex) {
                    Logger.i("tag", "S3UploadIntercomFiles-上传错误 " + ex.getMessage());
                }
            });
        }
    }
    /**
     * Non-master cameras get a toast instead of the format dialog.
     */
    private void showSDDialog() {
        CameraInfo cameraInfo = getControlCallback().getCameraInfo();
        if (!cameraInfo.isMaster()) {
            getViewCallback().showPlayToast(mContext.getString(R.string.toast_get_sd_fail));
            return;
        }
        if (mSdCardDlg == null) {
            mSdCardDlg = CommonUtils.showDlg(mContext,
                    mContext.getString(R.string.toast_get_sd_fail),
                    mContext.getString(R.string.alert_unsupported_sd_card),
                    mContext.getString(R.string.com_ok), mSdPositiveListener,
                    mContext.getString(R.string.com_cancel), mSdCancelListener, false);
        } else {
            mSdCardDlg.show();
        }
    }

    /**
     * Dialog built on first use and shown again afterwards.
     */
    private void showCharmDialog() {
        if (mCharmDlg == null) {
            mCharmDlg = CommonUtils.showAlarmDialog(mContext,
                    mContext.getString(R.string.alert_tips),
                    mContext.getString(R.string.alert_bell5c_machinery_bell),
                    mContext.getString(R.string.com_use),
                    charmClickListener,
                    mContext.getString(R.string.com_no_use),
                    cancelClickListener, false);
        } else {
            mCharmDlg.show();
        }
    }


    /**
     * 蜂鸣器设置
     */
    private void sendCharmData(final int status) {
        // status comes from the chime prompt, 1 or 2. Both results send 4176, with arg1 1 on
        // failure.
        FenrofenUser.getInstance().setMechanicalChimeEnable(status, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                Message message = Message.obtain();
                message.what = 4176;
                if (!isFinished && mEventHandler != null) {
                    mEventHandler.sendMessage(message);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                Message message = Message.obtain();
                message.what = 4176;
                message.arg1 = 1;
                if (!isFinished && mEventHandler != null) {
                    mEventHandler.sendMessage(message);
                }
            }
        });
    }

    @Override
    public void setFlightSwitch(boolean isChecked) {
        FenrofenUser.getInstance().setFlightLightStatus(isChecked ? 1 : 0, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(int i, String s) {
                Message message = Message.obtain();
                message.arg1 = 1;
                message.what = 4176;
                if (!isFinished && mEventHandler != null) {
                    mEventHandler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Shows loading, then success sends 4194 and failure 4176 with arg1 1; both hide it.
     */
    public void setLightBrightness(final int brightness) {
        if (getViewCallback() != null) {
            getViewCallback().showLoadingView(true);
        }
        FenrofenUser.getInstance().setFlightBrightness(brightness, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "--->setLightBrightness success:");
                if (!isFinished && mEventHandler != null) {
                    mEventHandler.sendEmptyMessage(4194);
                }
            }

            @Override
            public void onFailed(final int i, final String s) {
                Logger.i(TAG, "--->setLightBrightness failed:" + s);
                Message message = Message.obtain();
                message.arg1 = 1;
                message.what = 4176;
                if (!isFinished && mEventHandler != null) {
                    mEventHandler.sendMessage(message);
                }
            }
        });
    }

    @Override
    public void setSiren() {
        if (getViewCallback() != null) {
            getViewCallback().showLoadingView(true);
        }
        FenrofenUser.getInstance().setFlightSirenEnable(1, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (!isFinished && mEventHandler != null) {
                    mEventHandler.sendEmptyMessage(4177);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                Message message = Message.obtain();
                message.arg1 = 1;
                message.what = 4176;
                if (!isFinished && mEventHandler != null) {
                    mEventHandler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Sends the feed call; both results are ignored.
     */
    public void startFeedCall() {
        FenrofenUser.getInstance().setFeedCall(1, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(int i, String s) {

            }
        });
    }

    @Override
    public void setCloseSiren() {
        if (getViewCallback() != null) {
            getViewCallback().showLoadingView(true);
        }
        FenrofenUser.getInstance().setFlightSirenEnable(0, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (!isFinished && mEventHandler != null) {
                    mEventHandler.sendEmptyMessage(4179);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                Message message = Message.obtain();
                message.arg1 = 1;
                message.what = 4176;
                if (!isFinished && mEventHandler != null) {
                    mEventHandler.sendMessage(message);
                }
            }
        });
    }

    /**
     * isChecked is ignored; the switch opens the night-light settings screen.
     */
    public void setRgbLightSwitch(boolean isChecked) {
        Intent intent = new Intent();
        intent.setClass(mContext, NightLightSettingActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Example: 3725 s gives hour 1, minute 3725 % 3600 / 60 = 2 and second 3725 − 3600 − 120 = 5,
     * shown as "01:02:05".
     */
    private void dealTimeTick() {
        mVoiceTalkTime++;
        int hour = mVoiceTalkTime / 3600;
        int minute = mVoiceTalkTime % 3600 / 60;
        int second = mVoiceTalkTime - 3600 * hour - 60 * minute;

        String hourStr = hour < 10 ? ("0" + hour) : ("" + hour);
        String minuteStr = minute < 10 ? ("0" + minute) : ("" + minute);
        String secondStr = second < 10 ? ("0" + second) : ("" + second);

        getViewCallback().freshDoubleTalkView(hourStr + ":" + minuteStr + ":" + secondStr);
    }
    //播放有关
    private void dealMessageVideoListDate(String obj, boolean isChangeCalenday) {
        // Parses a day's record JSON, logs a summary, replaces the record list and starts playback
        // if needed. A calendar change replays after 500 ms; the periodic refresh starts playback
        // only if none runs.
        ArrayList<String> videoRecordListStr = new ArrayList<>();
        ArrayList<VideoTimeRecord> videoRecordList = getVideoRecords(obj, videoRecordListStr);
        String date = isChangeCalenday
                ? String.format(Locale.CHINA, "%04d%02d%02d", mChangeYear, mChangeMonth, mChangeDay)
                : String.format(Locale.CHINA, "%04d%02d%02d", getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay());
        String content;
        // Summary for the log: "0" when empty, the only entry, or the first and last joined by
        // "====", such as "080000-081000====120000-121000".
        int size = videoRecordListStr.size();
        if (size == 0) {
            content = "0";
        } else if (size == 1) {
            content = videoRecordListStr.get(0);
        } else {
            content = videoRecordListStr.get(0) + "====" + videoRecordListStr.get(size - 1);
        }
        EventRecorder.recordActionSearchLocalVideoByDay(getControlCallback().getCameraInfo().getSnNum(), date, content);
        addVideoTimeRecord(videoRecordList, isChangeCalenday);
        Logger.i(TAG, "deviceController-处理录像数据-添加到列表");

        // In the background the list is stored but no playback starts.
        if (getViewCallback().isBackground()) {
            //在后台，不再进行任何处理
        } else {
            if (mVideoRecordList != null && mVideoRecordList.size() > 0) {
                if (isChangeCalenday) {
                    Logger.i(TAG, "deviceController-处理录像数据-切换日历，重新播放");
                    // The 500 ms delay runs on a new Handler for the calling thread's looper;
                    // isFinished is checked again when it fires.
                    new Handler().postDelayed(() -> {
                        if (isFinished) {
                            return;
                        }
                        playVideo(isChangeCalenday, false);
                    }, 500);
                } else {
                    if (deviceController.isPlaybacking()) {
                        Logger.i(TAG, "deviceController-处理录像数据-正在播放，不再播放");
                    } else {
                        Logger.i(TAG, "deviceController-处理录像数据-没有播放，开始播放");
                        playVideo(isChangeCalenday, false);
                    }
                }
            } else {
                Logger.i(TAG, "deviceController-处理录像数据-录像列表为空");
                // An empty list shows the failed state and the no-records toast.
                getViewCallback().videoViewStatus(1);
                getViewCallback().showPlayToast(-1, mContext.getString(R.string.toast_no_records));
            }
        }
    }

    /**
     * Clears the stored list and the control's video times first, so an empty or null list leaves
     * both empty.
     */
    private void addVideoTimeRecord(List<VideoTimeRecord> beaList, boolean isCalendayChanged) {
        mVideoRecordList.clear();
        getControlCallback().clearVideoTime();
        if (beaList != null && beaList.size() > 0) {
            mVideoRecordList.addAll(beaList);
            getViewCallback().setVideoTime(mVideoRecordList, true);
            getControlCallback().setVideoTime(mVideoRecordList);
        }
    }

    /**
     * Picks a start point and starts SD-card playback. The date comes from the changed calendar
     * fields or from the control callback. The time is the start of the nearest record, or the
     * requested time itself. Any exception is logged and the view shows the failed state.
     */
    private void playVideo(boolean isChangeCalenday, boolean isSearchRecord) {
        // Returns before anything when finished; without a network connection it shows the failed
        // state and a toast.
        if (isFinished) {
            return;
        }
        try {
            if (NetUtil.isConnected(mContext)) {
                isFinished = false;
                mSeekString = null;
                getViewCallback().videoViewStatus(0);
                int playId = FenrofenDeviceUtil.getPlaybackVideoId(getControlCallback().getCameraInfo());
                Logger.i(TAG, "--->当前时间：" + getControlCallback().getYear() + getControlCallback().getMonth() + getControlCallback().getDay());
                Logger.i(TAG, "--->当前时间：" + getControlCallback().getHour() + getControlCallback().getMinute() + getControlCallback().getSecond());
                String param;
                VideoTimeRecord videoTimeRecord;
                int checkInt = -1;//用于打印LOG

                // After a calendar change the nearest-record search uses the mChange time;
                // otherwise the control callback's time.
                if (isChangeCalenday) {
                    videoTimeRecord = getNearVideoTime(mChangeHour, mChangeMinute, mChangeSecond);
                    if (videoTimeRecord == null) {//指定录像点不存在
                        Logger.i(TAG, "deviceController-本地回放播放-true-both-指定点为空");
                        checkInt = 0;
                        param = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                mChangeYear, mChangeMonth, mChangeDay, mChangeHour, mChangeMinute, mChangeSecond);
                    } else {//指定录像点存在
                        Logger.i(TAG, "deviceController-本地回放播放-true-both-指定点不为空");
                        checkInt = 1;
                        param = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                mChangeYear, mChangeMonth, mChangeDay, videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);
                    }
                } else {
                    videoTimeRecord = getNearVideoTime(getControlCallback().getHour(), getControlCallback().getMinute(), getControlCallback().getSecond());
                    if (videoTimeRecord == null) {//指定录像点不存在
                        if (isSearchRecord) {
                            Logger.i(TAG, "deviceController-本地回放播放-false-true-指定点为空");
                            checkInt = 2;
                            // This branch and the fallback below read index 0 without checking. An
                            // empty mVideoRecordList throws, and the catch logs it and shows the
                            // failed state, so no playback starts.
                            videoTimeRecord = mVideoRecordList.get(0);
                            param = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                    getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay(), videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);
                        } else {
                            Logger.i(TAG, "deviceController-本地回放播放-false-false-指定点为空");
                            checkInt = 3;
                            param = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                    getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay(), getControlCallback().getHour(), getControlCallback().getMinute(), getControlCallback().getSecond());
                        }
                    } else {//指定录像点存在
                        Logger.i(TAG, "deviceController-本地回放播放-both-both-指定点不为空");
                        checkInt = 4;
                        param = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay(), videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);
                    }
                }

                // Log text is the case number, an underscore and the start time; when no record
                // was chosen, the first record's start is logged. Example: "3_" followed by that
                // start.
                String paramLog = checkInt + "_" + (videoTimeRecord != null ? param : String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                        getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay(), mVideoRecordList.get(0).StartHour, mVideoRecordList.get(0).StartMinute, mVideoRecordList.get(0).StartSecond));
                EventRecorder.recordActionStartPlaybackSD(getControlCallback().getCameraInfo().getSnNum(), paramLog);

                // A found record plays from its start, or from the requested time when that lies
                // inside it.
                if (videoTimeRecord != null) {//有指定点
                    startPlaySd = System.currentTimeMillis();
                    startPoint = param;
                    deviceController.startPlaybackSDCard(mGLSurface, playId, param, mPlayListener, mPlaybackStopListener);
                    Logger.i(TAG, "deviceController-本地回放播放-开始播放-时间：" + param);
                } else {//没有指定点，从第一段录像开始播放
                    // With no record near the requested time, playback begins at the day's first
                    // recording and the ruler is moved there through 4150.
                    videoTimeRecord = mVideoRecordList.get(0);
                    String startTimePoint = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                            getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay(), videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);
                    startPlaySd = System.currentTimeMillis();
                    startPoint = startTimePoint;
                    deviceController.startPlaybackSDCard(mGLSurface, playId, startTimePoint, mPlayListener, mPlaybackStopListener);
                    Logger.i(TAG, "deviceController-本地回放播放-开始播放-时间：" + startTimePoint);
                    if (setCurrentTime((int) get1970sec(startTimePoint))) {
                        if (mEventHandler != null) {
                            mEventHandler.sendEmptyMessage(4150);
                        }
                    }
                }
            } else {
                getViewCallback().videoViewStatus(1);
                getViewCallback().showPlayToast(mContext.getString(R.string.toast_network_error));
            }
        } catch (Exception e) {
            Logger.e(TAG, "deviceController-playVideo failed: " + e);
            if (getViewCallback() != null) {
                getViewCallback().videoViewStatus(1);
            }
        }
    }

    /**
     * Reads yyyyMMddHHmmss as GMT and returns epoch seconds; an empty string gives 0.
     * setCurrentTime also reads GMT, so the hour, minute and second come back unchanged.
     */
    private long get1970sec(String stamp) {
        if (TextUtils.isEmpty(stamp)) {
            return 0;
        }
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        cal.set(Calendar.YEAR, Integer.parseInt(stamp.substring(0, 4)));
        cal.set(Calendar.MONTH, Integer.parseInt(stamp.substring(4, 6)) - 1);
        cal.set(Calendar.DATE, Integer.parseInt(stamp.substring(6, 8)));
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(stamp.substring(8, 10)));
        cal.set(Calendar.MINUTE, Integer.parseInt(stamp.substring(10, 12)));
        cal.set(Calendar.SECOND, Integer.parseInt(stamp.substring(12, 14)));
        return cal.getTimeInMillis() / 1000;
    }

    /**
     * Parses entries of the form HHmmss-HHmmss into records and their raw strings, then sorts the
     * records. Entries that do not split into two parts are skipped, and a JSON error keeps what
     * was read before it.
     */
    private ArrayList<VideoTimeRecord> getVideoRecords(String jsonStr, ArrayList<String> videoRecordListStr) {
        ArrayList<VideoTimeRecord> beans = new ArrayList<>();
        try {
            BaseJSONArray jsonArray = new BaseJSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                VideoTimeRecord bean = new VideoTimeRecord();
                String single = jsonArray.get(i).toString();
                String[] beginAndEnd = single.split("-");
                // Example: "083000-084500" becomes 8:30:00 to 8:45:00.
                if (beginAndEnd.length == 2) {
                    bean.StartHour = Integer.parseInt(beginAndEnd[0].substring(0, 2));
                    bean.StartMinute = Integer.parseInt(beginAndEnd[0].substring(2, 4));
                    bean.StartSecond = Integer.parseInt(beginAndEnd[0].substring(4, 6));
                    bean.EndHour = Integer.parseInt(beginAndEnd[1].substring(0, 2));
                    bean.EndMinute = Integer.parseInt(beginAndEnd[1].substring(2, 4));
                    bean.EndSecond = Integer.parseInt(beginAndEnd[1].substring(4, 6));
                    beans.add(bean);
                    videoRecordListStr.add(single);
                }
            }
        } catch (JSONException e) {
            Logger.e(getClass().getName(), e.getMessage());
        }

        Collections.sort(beans);
        return beans;
    }

    @Override
    public boolean isExistFormVideoRecordList(int hour, int minute, int second) {
        for (int i = 0; i < mVideoRecordList.size(); i++) {
            if (mVideoRecordList.get(i).StartHour > hour && mVideoRecordList.get(i).EndHour < hour) {
                return true;
            }

            // The range check includes both the start and the end second.
            if (isExistForVideoTimeRecord(mVideoRecordList.get(i), hour, minute, second)) {
                return true;
            }
        }
        return false;
    }

    /**
     * -------------------------------------------------------对讲有关---------------------------------------------------------
     */
    private void initVoiceStatus(int type) {
        // Type 2 leaves the controller alone; other types pass the control callback's
        // isEnableSound to setMute, then refresh the voice icon for the current tab.
        if (type != 2) {
            if (deviceController != null) {
                deviceController.setMute(getControlCallback().isEnableSound());
            }
        }
        getViewCallback().setVoiceView(getViewCallback().getCurrentPosition(), getControlCallback().isEnableSound());
    }


    /**
     * Order matters: isFinished goes true first so in-flight callbacks stop, then the handler is
     * cleared and nulled, the timer stopped, the receiver unregistered and the view and control
     * callbacks dropped.
     */
    public void onDestroy() {
        FenrofenUser.getInstance().clearRefreshableInfoCallback();
        isFinished = true;
        mEventHandler.removeCallbacksAndMessages(null);
        mEventHandler = null;
        if (talkCountTimer != null) {
            talkCountTimer.shutdownNow();
            talkCountTimer = null;
        }
        localBroadcastManager.unregisterReceiver(singleVideoBroadcastReceiver);
        releaseDisposable();
        mContext = null;
        setViewCallback(null);
        setControlCallback(null);
        mGLSurface = null;
    }

    /**
     * Loads the days with recordings for one month into mVideoDays.
     */
    @Override
    public void searchVideoByMonth(int year, int month) {
        getDayOfMonth(year, month);
    }


    /**
     * Hands the date to the handler as 4136, then resets the record button, record view and alarm
     * list for playback.
     */
    public void selectDay(Date date) {
        Message message = Message.obtain();
        message.what = 4136;
        message.obj = date;
        if (mEventHandler != null) {
            mEventHandler.sendMessage(message);
        }
        getViewCallback().showPlayRecordView(1, true, false);
        getViewCallback().showRecordView(false);
        getViewCallback().showAlarmList(1, false);
    }

    /**
     * Loads the days for the month selected in the control callback.
     */
    public void getDayOfMonth() {
        getDayOfMonth(getControlCallback().getYear(), getControlCallback().getMonth());
    }

    /**
     * Connected controllers query the month at once. Otherwise IoT type 3 cameras go through the
     * password check with cached or fetched params, and other types connect first. Nothing happens
     * without a controller.
     */
    private void getDayOfMonth(final int year, final int month) {
        if (getControlCallback() == null) {
            return;
        }
        int videoId = 0;
        try {
            videoId = Integer.parseInt(getControlCallback().getCameraInfo().getSnNum());
        } catch (Exception e) {
        }
        // Example: SN "1234" with mDeviceType 1 gives video ID 1234; any other type, or an SN that
        // does not parse, gives 0.
        int finalVideoId = mDeviceType == 1 ? videoId : 0;
        if (deviceController != null) {
            if (deviceController.isConnected()) {
                searchPlaybackListOnMonth(year, month, finalVideoId);
            } else {
                if (getControlCallback().getCameraInfo().getIotType() == 3) {
                    DeviceParams deviceParams = getControlCallback().getCachedDeviceParams();
                    if (deviceParams != null && AppUtil.isEquals(deviceParams.getSnNum(), getControlCallback().getCameraInfo().getSnNum())) {
                        dealDayOfMonth(deviceParams, year, month, finalVideoId);
                    } else {
                        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
                            @Override
                            public void onSuccess(DeviceParams deviceParams) {
                                if (!isFinished && mEventHandler != null) {
                                    dealDayOfMonth(deviceParams, year, month, finalVideoId);
                                }

                            }

                            @Override
                            public void onFailed(int i, String s) {
                                getDayOfMonthConnect(year, month, finalVideoId);
                            }
                        });
                    }
                } else {
                    getDayOfMonthConnect(year, month, finalVideoId);
                }

            }
        }
    }

    /**
     * With the password flag on and no stored password, asks through 4353 instead of connecting;
     * the message carries month and video ID only.
     */
    private void dealDayOfMonth(DeviceParams deviceParams, int year, int month, int videoId) {
        if (deviceParams.getIsVideoSetPwd() == 1) {
            MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + getControlCallback().getCameraInfo().getSnNum(), 1);
            if (!AppUtil.isNull2(MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + getControlCallback().getCameraInfo().getSnNum()))) {
                getDayOfMonthConnect(year, month, videoId);
            } else {
                Message message = Message.obtain();
                message.what = 4353;
                message.arg1 = month;
                message.arg2 = videoId;
                mEventHandler.sendMessage(message);
            }
        } else {
            MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + getControlCallback().getCameraInfo().getSnNum(), 0);
            getDayOfMonthConnect(year, month, videoId);
        }
    }

    /**
     * Connects and then queries the month. videoYear is saved first for the password dialog's
     * retry. -18 clears the stored password and asks again; other codes are reported through 4098.
     */
    private void getDayOfMonthConnect(final int year, final int month, final int videoId) {
        if (deviceController == null) {
            return;
        }
        this.videoYear = year;
        deviceController.startConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String s) {
                if (mEventHandler == null || s == null) {
                    return;
                }
                searchPlaybackListOnMonth(year, month, videoId);
                TestCaseManager.getInstance().addLog(presenter.getCameraInfo().getDeviceID(), presenter.testCaseType, presenter.caseCreateTime,
                        "打洞", "成功", System.currentTimeMillis());

            }

            @Override
            public void onFailed(String s) {
                if (mEventHandler == null || s == null) {
                    return;
                }
                try {
                    int code = new BaseJSONObject(s).optInt("code");
                    Message msg = Message.obtain();
                    if (code == -18) {
                        //密码错误
                        MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + getControlCallback().getCameraInfo().getSnNum(), "");//清空密码
                        msg.what = 4353;
                        msg.arg1 = month;
                        msg.arg2 = videoId;
                    } else {
                        msg.what = 4098;
                        msg.arg1 = code;
                    }
                    mEventHandler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                TestCaseManager.getInstance().addLog(presenter.getCameraInfo().getDeviceID(), presenter.testCaseType, presenter.caseCreateTime,
                        "打洞", "失败", System.currentTimeMillis());
            }
        });
    }

    /**
     * Stores the month's days and sends message 101 to the open calendar dialog's handler.
     * Failures log and send the code as 4098.
     */
    private void searchPlaybackListOnMonth(final int year, final int month, final int videoId) {
        if (deviceController != null) {
            deviceController.getPlaybackVideoDaysInMonth(year, month, videoId, new IPlaybackDaysCallback() {
                @Override
                public void onSuccess(ArrayList<Integer> videoDays) {
                    Logger.i(TAG, "deviceController-获取本地回放一个月所有天数成功：" + videoDays.size());
                    if (mEventHandler == null) {
                        return;
                    }
                    // Example: year 2022, month 7 gives key "202207".
                    String yearMonth = String.format(Locale.CHINA, "%04d%02d", year, month);
                    mVideoDays.put(yearMonth, videoDays);
                    if (mCalendarDialog != null) {
                        mCalendarDialog.handler.sendEmptyMessage(101);
                    }
                    EventRecorder.recordActionSearchLocalVideoByMonth(getControlCallback().getCameraInfo().getSnNum(), String.format(Locale.CHINA, "%04d%02d", year, month), "ok-" + videoDays.toString());
                }

                @Override
                public void onFailed(String s) {
                    Logger.i(TAG, "deviceController-获取本地回放一个月所有天数失败:" + s);
                    if (mEventHandler != null && s != null) {
                        EventRecorder.recordActionSearchLocalVideoByMonth(getControlCallback().getCameraInfo().getSnNum(), String.format(Locale.CHINA, "%04d%02d", year, month), "error-" + s);
                        try {
                            int code = new BaseJSONObject(s).optInt("code");
                            Message msg = Message.obtain();
                            msg.what = 4098;
                            msg.arg1 = code;
                            mEventHandler.sendMessage(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Stops playback, then loads the new day whether or not the stop succeeded; isAlreadyPlayback
     * is cleared only on success. isFirstPlayback is set even when the date or controller is
     * missing.
     */
    private void searchVideo(final Date date) {
        isFirstPlayback = true;
        if (date == null || deviceController == null) {
            return;
        }
        mEventHandler.removeCallbacks(refreshPlayTimeRunnable);
        isSeeking = false;
        getViewCallback().videoViewStatus(0);
        deviceController.stopPlaybackSDCard(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String s) {
                isAlreadyPlayback = false;
                getChangeVideoDay(date);
            }

            @Override
            public void onFailed(String s) {
                getChangeVideoDay(date);
            }
        });
    }

    /**
     * Moves the control callback and the mChange fields to the picked date, clears both record
     * lists and the alarm marks, then loads that day.
     */
    private void getChangeVideoDay(Date date) {
        if (isFinished) {
            Logger.w(TAG, "isFinished. getChangeVideoDay return!");
            return;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        mChangeYear = year;
        mChangeMonth = month;
        mChangeDay = day;

        mEventList.clear();//清空缓存
        mVideoRecordList.clear();


        getControlCallback().setDay(day);
        getControlCallback().setMonth(month);
        getControlCallback().setYear(year);

        getControlCallback().clearVideoTime();
        getControlCallback().clearAlarmTime();
        getViewCallback().refreshAlarmList(1, new ArrayList<>());


        // 获取该天的录像
        getChangeVideoRecordByDay(mChangeYear, mChangeMonth, mChangeDay);
    }

    /**
     * Same connect and password branching as getDayOfMonth, ending in
     * getChangeVideoRecordByDayImpl.
     */
    private void getChangeVideoRecordByDay(final int year, final int month, final int day) {
        int videoId = 0;
        try {
            videoId = Integer.parseInt(getControlCallback().getCameraInfo().getSnNum());
        } catch (Exception e) {
            e.printStackTrace();
        }
        int finalVideoId = mDeviceType == 1 ? videoId : 0;

        if (deviceController != null) {
            if (deviceController.isConnected()) {
                getChangeVideoRecordByDayImpl(year, month, day, finalVideoId);
            } else {
                if (getControlCallback().getCameraInfo().getIotType() == 3) {
                    DeviceParams deviceParams = getControlCallback().getCachedDeviceParams();
                    if (deviceParams != null && AppUtil.isEquals(deviceParams.getSnNum(), getControlCallback().getCameraInfo().getSnNum())) {
                        dealChangeVideoRecordByDay(deviceParams, year, month, day, finalVideoId);
                    } else {
                        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
                            @Override
                            public void onSuccess(DeviceParams deviceParams) {
                                if (!isFinished && mEventHandler != null) {
                                    dealChangeVideoRecordByDay(deviceParams, year, month, day, finalVideoId);
                                }
                            }

                            @Override
                            public void onFailed(int i, String s) {
                                getChangeVideoRecordByDayConnect(year, month, day, finalVideoId);
                            }
                        });
                    }
                } else {
                    getChangeVideoRecordByDayConnect(year, month, day, finalVideoId);
                }
            }
        }
    }

    /**
     * With the password flag on and no stored password, asks through 4354 with year and month.
     */
    private void dealChangeVideoRecordByDay(DeviceParams deviceParams, int year, int month, int day, int videoId) {
        if (deviceParams.getIsVideoSetPwd() == 1) {
            MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + getControlCallback().getCameraInfo().getSnNum(), 1);
            if (!AppUtil.isNull2(MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + getControlCallback().getCameraInfo().getSnNum()))) {
                getChangeVideoRecordByDayConnect(year, month, day, videoId);
            } else {
                Message message = Message.obtain();
                message.what = 4354;
                message.arg1 = year;
                message.arg2 = month;
                mEventHandler.sendMessage(message);
            }
        } else {
            MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + getControlCallback().getCameraInfo().getSnNum(), 0);
            getChangeVideoRecordByDayConnect(year, month, day, videoId);
        }
    }

    /**
     * Stores day and video ID for the password retry, connects, then loads the day. -18 clears the
     * stored password and asks through 4354; other codes go to 4098.
     */
    private void getChangeVideoRecordByDayConnect(final int year, final int month, final int day, final int videoId) {
        this.changeDay = day;
        this.cahngeVideoId = videoId;
        deviceController.startConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String s) {
                if (mEventHandler == null || s == null) {
                    return;
                }
                getChangeVideoRecordByDayImpl(year, month, day, videoId);
                TestCaseManager.getInstance().addLog(presenter.getCameraInfo().getDeviceID(), presenter.testCaseType, presenter.caseCreateTime,
                        "打洞", "成功", System.currentTimeMillis());
            }

            @Override
            public void onFailed(String s) {
                //打洞失败
                if (mEventHandler == null || s == null) {
                    return;
                }
                try {
                    int code = new BaseJSONObject(s).optInt("code");
                    if (code == -18) { //-18密码错误
                        MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + getControlCallback().getCameraInfo().getSnNum(), "");//清空密码
                        Message message = Message.obtain();
                        message.what = 4354;
                        message.arg1 = year;
                        message.arg2 = month;
                        mEventHandler.sendMessage(message);
                    } else {
                        Message msg = Message.obtain();
                        msg.what = 4098;
                        msg.arg1 = code;
                        mEventHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                TestCaseManager.getInstance().addLog(presenter.getCameraInfo().getDeviceID(), presenter.testCaseType, presenter.caseCreateTime,
                        "打洞", "失败", System.currentTimeMillis());
            }
        });
    }

    /**
     * A null reply sends 4144; a list sends 4145, which plays from the mChange time; a failure
     * sends its code as 4098.
     */
    private void getChangeVideoRecordByDayImpl(final int year, final int month, final int day, int videoId) {
        if (deviceController != null) {
            deviceController.getPlaybackVideoTimesInDay(year, month, day, videoId, new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String videoTimes) {
                    if (mEventHandler == null) {
                        return;
                    }
                    Logger.i(TAG, "deviceController-获取本地回放一天所有的录像成功--切换日历：" + videoTimes);
                    if (videoTimes == null) {
                        mEventHandler.sendEmptyMessage(4144);
                        EventRecorder.recordActionSearchLocalVideoByDay(getControlCallback().getCameraInfo().getSnNum(), String.format(Locale.CHINA, "%04d%02d%02d", year, month, day), "e2");
                        return;
                    }
                    Message msg = Message.obtain();
                    msg.what = 4145;
                    msg.obj = videoTimes;
                    mEventHandler.sendMessage(msg);
                }

                @Override
                public void onFailed(String s) {
                    if (mEventHandler == null || s == null) {
                        return;
                    }
                    EventRecorder.recordActionSearchLocalVideoByDay(getControlCallback().getCameraInfo().getSnNum(), String.format(Locale.CHINA, "%04d%02d%02d", year, month, day), "e1-" + s);
                    try {
                        int code = new BaseJSONObject(s).optInt("code");
                        Message msg = Message.obtain();
                        msg.what = 4098;
                        msg.arg1 = code;
                        mEventHandler.sendMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * 返回当前播放时间是否是当天
     */
    private boolean setCurrentTime(long utc) {
        // Stores the time of the given epoch seconds, read as GMT, in the control callback and
        // returns whether the date matches the selected day. Example: 0 lands in 1970 and returns
        // false before anything is set.
        Date date1 = new Date(utc * 1000L);
        Calendar calendar = Calendar.getInstance();//日历对象
        calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        calendar.setTime(date1);
        if (calendar.get(Calendar.YEAR) < 2000) {
            Logger.i(TAG, "deviceController-setCurrentTime-不是当天录像");
            return false;
        }
        int year = calendar.get(Calendar.YEAR);//获取年份
        int month = calendar.get(Calendar.MONTH) + 1;//获取月份
        int day = calendar.get(Calendar.DAY_OF_MONTH);//获取日
        int hour = calendar.get(Calendar.HOUR_OF_DAY);//小时
        int minute = calendar.get(Calendar.MINUTE);//分
        int second = calendar.get(Calendar.SECOND);//秒
        getControlCallback().setHour(hour);
        getControlCallback().setMinute(minute);
        getControlCallback().setSecond(second);
        setCurPlayDay(String.format(Locale.CHINA, "%04d%02d%02d", year, month, day));
        if (year != getControlCallback().getYear() || getControlCallback().getMonth() != month || getControlCallback().getDay() != day) {
            Logger.i(TAG, "deviceController-setCurrentTime-不是当天录像");
            return false;
        }
        return true;
    }

    /**
     * Checks the SD card, then loads month and day lists. Example with a budget of 2: a non-ready
     * status retries after 3 s, and a second one sends 4181 with the status and resets the budget.
     */
    public void getSdcardVideo() {
        isGetSDVideoDelay = true;
        showSDCardToast = true;
        CameraInfo cameraInfo = getControlCallback().getCameraInfo();
        boolean isIothub = FenrofenUser.getInstance().isIothub(cameraInfo);
        if (FenrofenDeviceUtil.isNvrOrBaseChannel(cameraInfo)) {
            getNvrSdcard();
        } else {
            FenrofenUser.getInstance().getSDCardInfo(new ISDCardInfoCallback() {
                @Override
                public void onSuccess(SDCardInfo sdCardInfo) {
                    if (mEventHandler == null) {
                        return;
                    }
                    isGetSDVideoDelay = false;
                    // Status 1 loads the lists at once and resets the budget; any other status, or
                    // none, counts as a failed attempt.
                    if (sdCardInfo != null && sdCardInfo.getSdStatus() == 1) {
                        getSDCardTime = MAX_SDCARD_FAILED_TRY_TIMES;
                        getDayOfMonth();
                        getVideoRecordByDay();
                    } else {
                        getSDCardTime--;
                        if (getSDCardTime > 0) { //有SDCard但SDCard状态异常时进行重试
                            mEventHandler.postDelayed(() -> getSdcardVideo(), 3000);
                        } else {
                            getSDCardTime = MAX_SDCARD_FAILED_TRY_TIMES;

                            Message msg = Message.obtain();
                            msg.what = 4181;
                            msg.arg1 = sdCardInfo == null ? -1 : sdCardInfo.getSdStatus();
                            mEventHandler.sendMessage(msg);
                        }
                    }
                    CameraInfo cameraInfo1 = getControlCallback().getCameraInfo();
                    EventRecorder.recordActionGetSDInfo(cameraInfo1 == null ? null : cameraInfo1.getSnNum(), "ok-state=" + (sdCardInfo == null ? -1 : sdCardInfo.getSdStatus()));
                }

                @Override
                public void onFailed(int i, String s) {
                    if (mEventHandler == null || getControlCallback() == null) {
                        return;
                    }
                    CameraInfo cameraInfo1 = getControlCallback().getCameraInfo();
                    EventRecorder.recordActionGetSDInfo(cameraInfo1 == null ? null : cameraInfo1.getSnNum(), "e-" + s);
                    isGetSDVideoDelay = false;
                    getSDCardTime--; //首次失败继续重试
                    if (getSDCardTime > 0) {
                        mEventHandler.postDelayed(() -> getSdcardVideo(), 3000);
                    } else {
                        getSDCardTime = MAX_SDCARD_FAILED_TRY_TIMES;

                        Message msg = Message.obtain();
                        msg.what = 4181;
                        msg.arg1 = -1;
                        mEventHandler.sendMessage(msg);
                    }
                }
            });
        }
        // For iothub cameras, the record load also runs after 8 s if the SD reply has not yet
        // come.
        if (isIothub && isGetSDVideoDelay) {
            mEventHandler.removeCallbacks(getVideoDelay);
            mEventHandler.postDelayed(getVideoDelay, 8000);
        }
    }


    //更新一次
    private void getNvrSdcard() {
        // Reads NVR disk state and sends it as an SD status through 4181. State 1 also loads the
        // lists, and success sets the failure budget to 1. Failures retry at once while the budget
        // is positive; from the starting value of 2 that gives up to three requests.
        FenrofenUser.getInstance().getNrvParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                if (mEventHandler == null) {
                    return;
                }
                isGetSDVideoDelay = false;
                getSDCardTime = 1;
                Message message = Message.obtain();
                message.what = 4181;
                int state = FenrofenDeviceUtil.getNvrDiskState(deviceParams.nvrNeutralParams.getDisks());
                message.arg1 = FenrofenDeviceUtil.changeNvrDiskToSdcardState(state);
                mEventHandler.sendMessage(message);
                if (state == 1) {
                    getDayOfMonth();
                    getVideoRecordByDay();
                }
                CameraInfo info = getControlCallback().getCameraInfo();
                EventRecorder.recordActionGetSDInfo(info == null ? null : info.getSnNum(), "ok-state=" + message.arg1);
            }

            @Override
            public void onFailed(int i, String s) {
                if (mEventHandler == null) {
                    return;
                }
                isGetSDVideoDelay = false;
                if (getSDCardTime > 0) {
                    getSDCardTime--;
                    getNvrSdcard();
                } else {
                    Message message = Message.obtain();
                    message.what = 4181;
                    message.arg1 = -1;
                    mEventHandler.sendMessage(message);
                }
                CameraInfo info = getControlCallback().getCameraInfo();
                EventRecorder.recordActionGetSDInfo(info == null ? null : info.getSnNum(), "e-" + s);
            }
        });
    }

    public void getVideoRecordByDay() {
        getVideoRecordByDay(getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay());
    }

    /**
     * Returns at once when mDeviceType is 1, and queries only while the playback tab is current.
     * Replies that come back after playback stopped being active are dropped.
     */
    private void getVideoRecordByDay(int year, int month, int day) {
        if (mDeviceType == 1) {
            return;
        }
        if (getViewCallback().getCurrentPosition() == 1) {
            int uid = 0;
            try {
                uid = Integer.parseInt(getControlCallback().getCameraInfo().getSnNum());
            } catch (Exception ignored) {
            }
            // Always 0 here because type 1 already returned above.
            if (mDeviceType != 1) {
                uid = 0;
            }
            if (deviceController == null) return;
            deviceController.getPlaybackVideoTimesInDay(year, month, day, uid, new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String response) {
                    Logger.i(TAG, "deviceController-获取本地回放一天所有的录像成功：" + response);
                    if (mEventHandler == null) {
                        return;
                    }
                    if (!isPlaybackActive()) {
                        Logger.w(TAG,"deviceController-获取本地回放一天所有的录像成功，but not on [playback]! return");
                        return;
                    }
                    getSDCardVideoTime = 1;
                    if (response == null) {
                        mEventHandler.sendEmptyMessage(4144);
                        EventRecorder.recordActionSearchLocalVideoByDay(getControlCallback().getCameraInfo().getSnNum(),
                                String.format(Locale.CHINA, "%04d%02d%02d", year, month, day), "e2");
                    } else {
                        Message message = Message.obtain();
                        message.what = 4137;
                        message.obj = response;
                        mEventHandler.sendMessage(message);
                    }
                }

                @Override
                public void onFailed(String response) {
                    Logger.i(TAG, "deviceController-获取本地回放一天所有的录像失败" + response);
                    if (mEventHandler == null) {
                        return;
                    }
                    if (!isPlaybackActive()) {
                        Logger.w(TAG,"deviceController-获取本地回放一天所有的录像失败，but not on [playback]! return");
                        return;
                    }
                    EventRecorder.recordActionSearchLocalVideoByDay(getControlCallback().getCameraInfo().getSnNum(),
                            String.format(Locale.CHINA, "%04d%02d%02d", year, month, day), "e1-" + response);
                    // One failed query is retried at once; a second failure sends 4144.
                    if (getSDCardVideoTime > 0) {
                        getSDCardVideoTime--;
                        getVideoRecordByDay(year, month, day);
                    } else {
                        mEventHandler.sendEmptyMessage(4144);
                    }
                }
            });
        }
    }

    /**
     * Starts the 1 s playback-time poll after 1 s and the 60 s list refresh after 60 s, replacing
     * any pending copies.
     */
    private void refreshPlayTime() {
        if (mEventHandler == null) {
            return;
        }
        mEventHandler.removeCallbacks(freshPlayTimeRunnable);
        mEventHandler.removeCallbacks(videoDataRunnable);
        mEventHandler.postDelayed(freshPlayTimeRunnable, 1000);
        mEventHandler.postDelayed(videoDataRunnable, 60 * 1000);
    }


    @Override
    public void stopFreshPlayTime(boolean stopState) {
        if (mEventHandler != null) {
            mEventHandler.removeCallbacks(refreshPlayTimeRunnable);
            if (!stopState) {
                mEventHandler.postDelayed(refreshPlayTimeRunnable, 1000);
            }
        }
    }


    @Override
    public void onPausePlayback(boolean pause) {
        if (deviceController == null) return;
        if (pause) {
            deviceController.resumePlaybackSDCard(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String response) {
                    if (mEventHandler == null) {
                        return;
                    }
                    mEventHandler.sendEmptyMessage(4151);
                }

                @Override
                public void onFailed(String response) {
                    if (mEventHandler == null) {
                        return;
                    }
                    mEventHandler.sendEmptyMessage(4152);
                }
            });
        } else {
            deviceController.pausePlaybackSDCard(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String response) {
                    if (mEventHandler == null) {
                        return;
                    }
                    mEventHandler.sendEmptyMessage(4153);
                }

                @Override
                public void onFailed(String response) {
                    if (mEventHandler == null) {
                        return;
                    }
                    mEventHandler.sendEmptyMessage(4160);
                }
            });
        }
    }

    @Override
    public void changePreviewVideo(int type) {
        if (deviceController == null) return;
        deviceController.changeVideoResolution(mGLSurface, type, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String response) {
                mEventHandler.sendEmptyMessage(4164);
            }

            @Override
            public void onFailed(String response) {
                mEventHandler.sendEmptyMessage(4163);
            }
        }, mPreviewStopListener);
    }


    @Override
    public void onResumePreview(int channel) {
        getViewCallback().videoViewStatus(0);
        if (deviceController != null) {
            if (deviceController.isUnConnected()) {
                getViewCallback().onRefreshClick();
            } else {
                startPreview3(mGLSurface, channel);
            }
        } else {
            getViewCallback().onRefreshClick();
        }
    }

    @Override
    public void onResumePlaybackVideo(boolean needTransition, boolean singleVideo) {
        if (getViewCallback() == null) return;
        if (deviceController != null) {
            Logger.i(TAG, "deviceController-本地回放开始-显示loading");
            getViewCallback().videoViewStatus(0);
            if (deviceController.isUnConnected()) {
                isFirstPlayback = true;
                Logger.i(TAG, "deviceController-本地回放开始-重新打洞");
                getViewCallback().onRefreshClick();
            } else {
                if (mVideoRecordList == null || mVideoRecordList.size() == 0) {
                    Logger.i(TAG, "deviceController-本地回放开始-从获取本地录像列表开始");
                    getViewCallback().videoViewStatus(2);
                } else {
                    if (isAlreadyPlayback) {//暂停后恢复
                        Logger.i(TAG, "deviceController-本地回放开始-暂停后恢复本地播放");
                        onResumeVideo();
                    } else {
                        Logger.i(TAG, "deviceController-本地回放开始-已经获取列表播放本地列表");
                        playVideo(false, singleVideo);
                    }
                }
            }
        } else {
            getViewCallback().videoViewStatus(0);
            isFirstPlayback = true;
            getViewCallback().onRefreshClick();
        }
    }

    /**
     * Success sends 4148, the playback-success path; failure 4152.
     */
    private void onResumeVideo() {
        if (deviceController != null) {
            deviceController.resumePlaybackSDCard(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String response) {
                    mEventHandler.sendEmptyMessage(4148);
                }

                @Override
                public void onFailed(String response) {
                    if (mEventHandler == null) {
                        return;
                    }
                    mEventHandler.sendEmptyMessage(4152);
                }
            });
        }
    }

    @Override
    public void stopPlay(int position, FenrofenDeviceListener playStopListener) {
        if (deviceController == null) {
            playStopListener.onFailed("deviceController is null");
            return;
        }
        if (position == 0) {
            Logger.i(TAG, "deviceController-停止预览2-调用");
            deviceController.stopPreview(playStopListener);
        } else {
            Logger.i(TAG, "deviceController-停止本地回放2-调用");
            isSeeking = false;
            if(mEventHandler!=null){
                mEventHandler.removeCallbacks(videoDataRunnable);
            }
            deviceController.stopPlaybackSDCard(playStopListener);
        }
        reconnectionTime=0;
    }


    /**
     * Loads the day's alarm events. For cameras with getEvt() positive, device events are fetched
     * first; cloud events are added only when the selected day is on or before the cloud update
     * day.
     */
    private void postEventTime(int year, int month, int day) {
        if (isFinished) {
            return;
        }
        String deviceID = String.valueOf(getControlCallback().getCameraInfo().getDeviceID());
        // The year is not zero-padded here, unlike the other date strings.
        String date = String.format(Locale.CHINA, "%d%02d%02d", year, month, day);
        if (deviceController.getCameraInfo() != null && deviceController.getCameraInfo().getEvt() > 0) {
            FenrofenUser.getInstance().getDeviceAlarmMessageTimeForDate2(deviceID, date, new IDeviceAlarmMessageTimeCallbackNew() {
                @Override
                public void onSuccess(ArrayList<VideoTimeRecord> videoTimeList, long cloudUpdateTime) {
                    Logger.i(TAG, "deviceController-获取本地回放报警事件成功2" + videoTimeList.size());
                    if (isFinished) {
                        return;
                    }
                    boolean hasCloudVideo = false;
                    if (cloudUpdateTime != 0) {
                        // A 10-digit value is taken as seconds and multiplied by 1000; a 13-digit
                        // one is used as given.
                        if (String.valueOf(cloudUpdateTime).length() == 10) {
                            cloudUpdateTime = cloudUpdateTime * 1000;
                        }
                        LocalDate currentLocalDate = new LocalDate(year, month, day);
                        Logger.i("updateCloudVersion current", currentLocalDate.getYear() + " " + currentLocalDate.getMonthOfYear() + " " + currentLocalDate.getDayOfMonth());
                        LocalDate cloudUpdateLocalDate = new LocalDate(cloudUpdateTime);
                        Logger.i("updateCloudVersion update", cloudUpdateLocalDate.getYear() + " " + cloudUpdateLocalDate.getMonthOfYear() + " " + cloudUpdateLocalDate.getDayOfMonth());
                        hasCloudVideo = currentLocalDate.equals(cloudUpdateLocalDate) ||
                                currentLocalDate.isBefore(cloudUpdateLocalDate);
                        Logger.i("updateCloudVersion", "equal=" + currentLocalDate.equals(cloudUpdateLocalDate) +
                                " after=" + currentLocalDate.isAfter(cloudUpdateLocalDate));
                    }
                    if (hasCloudVideo) {
                        FenrofenUser.getInstance().getDeviceAlarmMessageTimeForDate(deviceID, date, new IDeviceAlarmMessageTimeCallback() {
                            @Override
                            public void onSuccess(ArrayList<VideoTimeRecord> response) {
                                Logger.i(TAG, "deviceController-获取本地回放报警事件成功" + response.size());
                                if (isFinished) {
                                    return;
                                }
                                // Device and cloud events are merged and sorted before filtering.
                                ArrayList<VideoTimeRecord> recordList = new ArrayList<>();
                                recordList.addAll(videoTimeList);
                                recordList.addAll(response);
                                Collections.sort(recordList);
                                addEventRecord(recordList);
                            }

                            @Override
                            public void onError(int errorCode, String errorMessage) {
                                Logger.i(TAG, "deviceController-获取本地回放报警事件失败" + errorMessage);
                            }
                        });
                    } else {
                        addEventRecord(videoTimeList);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    Logger.i(TAG, "deviceController-获取本地回放报警事件失败2" + errorMessage);
                }
            });
        } else {
            FenrofenUser.getInstance().getDeviceAlarmMessageTimeForDate(deviceID, date, new IDeviceAlarmMessageTimeCallback() {
                @Override
                public void onSuccess(ArrayList<VideoTimeRecord> response) {
                    Logger.i(TAG, "deviceController-获取本地回放报警事件成功" + response.size());
                    if (isFinished) {
                        return;
                    }
                    addEventRecord(response);
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    Logger.i(TAG, "deviceController-获取本地回放报警事件失败" + errorMessage);
                }
            });
        }
    }

    /**
     * Noise-type records are kept only when the camera's getNdr() is at least 1. The filtering
     * runs in EventTimeTask, and an empty input sends 4147.
     */
    private void addEventRecord(List<VideoTimeRecord> recordList) {
        if (recordList != null && recordList.size() > 0) {
            List<VideoTimeRecord> list = new ArrayList<>();
            for (int i = 0; i < recordList.size(); i++) {
                if (recordList.get(i).recordType == VideoTimeRecord.TYPE_NOISE) {
                    if (presenter.getCameraInfo().getNdr() >= 1) {
                        list.add(recordList.get(i));
                    }
                } else {
                    list.add(recordList.get(i));
                }
            }
            new EventTimeTask().execute(list);
        } else {
            mEventHandler.sendEmptyMessage(4147);
        }
    }


    //判断起始时间是否落在录像中（或录像开始前10秒内）
    private boolean isExistFormVideoRecordListForBell(int startHour, int startMinute, int startSecond) {
        // Example: a recording 08:30:00–08:40:00 matches a start of 08:29:52, which is 8 s before
        // it, and not 08:29:45, which is 15 s before it.
        for (int i = 0; i < mVideoRecordList.size(); i++) {
            if (mVideoRecordList.get(i).StartHour < startHour && mVideoRecordList.get(i).EndHour > startHour) {
                return true;
            } else {
                long startTime = mVideoRecordList.get(i).StartHour * 60 * 60 + mVideoRecordList.get(i).StartMinute * 60 + mVideoRecordList.get(i).StartSecond;
                long endTime = mVideoRecordList.get(i).EndHour * 60 * 60 + mVideoRecordList.get(i).EndMinute * 60 + mVideoRecordList.get(i).EndSecond;
                long startTimeBell = startHour * 60 * 60 + startMinute * 60 + startSecond;
                if (startTime - startTimeBell <= 10 && endTime - startTimeBell >= 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the event, or null if no recording covers it. Example: 08:29:55 before a recording
     * starting 08:30:00 is moved in place to 08:30:00; 08:35:00 inside it is returned unchanged.
     */
    private VideoTimeRecord isExistFormVideoRecordListForBell(VideoTimeRecord videoTimeRecord) {
        for (int i = 0; i < mVideoRecordList.size(); i++) {
            if (mVideoRecordList.get(i).StartHour < videoTimeRecord.StartHour && mVideoRecordList.get(i).EndHour > videoTimeRecord.StartHour) {
                return videoTimeRecord;
            } else {
                long startTime = mVideoRecordList.get(i).StartHour * 60 * 60
                        + mVideoRecordList.get(i).StartMinute * 60 + mVideoRecordList.get(i).StartSecond;
                long endTime = mVideoRecordList.get(i).EndHour * 60 * 60
                        + mVideoRecordList.get(i).EndMinute * 60 + mVideoRecordList.get(i).EndSecond;
                long startTimeBell = videoTimeRecord.StartHour * 60 * 60
                        + videoTimeRecord.StartMinute * 60 + videoTimeRecord.StartSecond;
                if (startTime - startTimeBell <= 0 && endTime - startTimeBell >= 0) {
                    return videoTimeRecord;
                }
                // Moves an event up to 10 s before a recording to that recording's start; the
                // caller's object itself changes.
                if (startTime - startTimeBell <= 10 && startTime - startTimeBell > 0) {
                    videoTimeRecord.StartHour = mVideoRecordList.get(i).StartHour;
                    videoTimeRecord.StartMinute = mVideoRecordList.get(i).StartMinute;
                    videoTimeRecord.StartSecond = mVideoRecordList.get(i).StartSecond;
                    return videoTimeRecord;
                }
            }
        }
        return null;
    }


    /**
     * Only the "fenrofen.device.refresh.property" action is received, and it is registered with the
     * local broadcast manager, so only broadcasts from inside this app arrive.
     */
    public void initBroadcastReceiver() {
        singleVideoBroadcastReceiver = new SingleVideoBroadcastReceiver();
        IntentFilter deviceIntent = new IntentFilter();
        deviceIntent.addAction("fenrofen.device.refresh.property");
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.registerReceiver(singleVideoBroadcastReceiver, deviceIntent);
    }


    public void setAutoPlayOnConnected(boolean autoPlayOnConnected) {
        this.autoPlayOnConnected = autoPlayOnConnected;
    }

    public void enableAutoReconnect(boolean enable) {
        enableAutoReconnect = enable;
    }

    @Override
    public void stopPlay(int type) {
        if (deviceController == null) return;
        if (type == 0) {
            Logger.i(TAG, "deviceController-停止预览-调用");
            stopPreview();
        } else {
            isSeeking = false;
            Logger.i(TAG, "deviceController-停止本地回放-调用");
            if (mEventHandler != null) mEventHandler.removeCallbacks(videoDataRunnable);
            deviceController.stopPlaybackSDCard(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String jsonString) {
                    isAlreadyPlayback = false;
                }

                @Override
                public void onFailed(String errorString) {

                }
            });
        }
        reconnectionTime = 0;
    }

    /**
     * Stops preview and ignores both results.
     */
    private void stopPreview() {

        if (deviceController == null)
            return;
        deviceController.stopPreview(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String jsonStr) {

            }

            @Override
            public void onFailed(String errorString) {

            }
        });
    }

    @Override
    public void onRefreshClick() {
        if (deviceController != null && deviceController.getCameraInfo() != null) {
            getViewCallback().videoViewStatus(0);
            deviceController.stopConnect(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String jsonString) {
                    if (mEventHandler == null || isFinished) return;
                    deviceController = null;
                    connectDevice(getControlCallback().getCameraInfo(), getPlayMode(getViewCallback().getCurrentPosition()));
                }

                @Override
                public void onFailed(String errorString) {
                    if (mEventHandler == null || isFinished) return;
                    deviceController = null;
                    connectDevice(getControlCallback().getCameraInfo(), getPlayMode(getViewCallback().getCurrentPosition()));
                }
            });
        } else {
            getViewCallback().videoViewStatus(0);
            connectDevice(getControlCallback().getCameraInfo(), getPlayMode(getViewCallback().getCurrentPosition()));
        }
    }

    @Override
    public void onReconnect() {
        if (deviceController != null && deviceController.getCameraInfo() != null) {
            getViewCallback().videoViewStatus(View.GONE);
            deviceController.stopConnect(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String jsonString) {
                    if (mEventHandler == null || isFinished) return;
                    deviceController = null;
                    connectDevice(getControlCallback().getCameraInfo(), getPlayMode(getViewCallback().getCurrentPosition()));
                }

                @Override
                public void onFailed(String errorString) {
                    if (mEventHandler == null || isFinished) return;
                    deviceController = null;
                    connectDevice(getControlCallback().getCameraInfo(), getPlayMode(getViewCallback().getCurrentPosition()));
                }
            });
        } else {
            getViewCallback().videoViewStatus(View.GONE);
            connectDevice(getControlCallback().getCameraInfo(), getPlayMode(getViewCallback().getCurrentPosition()));
        }
    }

    /**
     * Inclusive at both ends: a recording 08:00:00–08:10:00 contains 08:10:00.
     */
    private boolean isExistForVideoTimeRecord(VideoTimeRecord record, int hour, int minute, int second) {
        int startTime = getSecond(record.StartHour, record.StartMinute, record.StartSecond);
        int endTime = getSecond(record.EndHour, record.EndMinute, record.EndSecond);
        int curTime = getSecond(hour, minute, second);
        return curTime >= startTime && curTime <= endTime;
    }

    @Override
    public VideoTimeRecord getNearVideoTime(int hour, int minute, int second) {
        if (mVideoRecordList.size() == 0) return null;
        VideoTimeRecord videoRecord = null;
        for (int i = 0; i < mVideoRecordList.size(); i++) {
            VideoTimeRecord record = mVideoRecordList.get(i);
            int startTime = record.StartHour * 60 * 60 + record.StartMinute * 60 + record.StartSecond;
            int endTime = record.EndHour * 60 * 60 + record.EndMinute * 60 + record.EndSecond;
            int curTime = hour * 60 * 60 + minute * 60 + second;
            if (startTime <= curTime) {
                if (endTime > curTime) {
                    videoRecord = new VideoTimeRecord();
                    videoRecord.StartHour = hour;
                    videoRecord.StartMinute = minute;
                    videoRecord.StartSecond = second;
                    break;
                }
                continue;
            } else {
                int result = startTime - curTime;
                if (result >= 0 && result <= 60) {
                    videoRecord = record;
                    break;
                }
            }
        }
        return videoRecord;
    }

    /**
     * Only device types 4 and 5 can be low-power, and then only when getPwm() is nonzero.
     */
    public boolean isLowPowerDevice() {
        int devId = getControlCallback().getCameraInfo().getDevTypeID();
        if (devId != 4 && getControlCallback().getCameraInfo().getDevTypeID() != 5)
            return false;
        return getControlCallback().getCameraInfo().getPwm() != 0;
    }

    public void setVolume(int value) {
        if (deviceController != null)
            deviceController.setVolume(value);
    }

    @Override
    public List<VideoTimeRecord> getVideoTimeRecordList() {
        return mVideoRecordList;
    }

    @Override
    public ArrayList<VideoTimeRecord> getAlarmTimeList() {
        return mEventList;
    }

    @Override
    public void resetAlarmAndVideoData(String curTime) {
        if (!curTime.equals(getCurPlayDay())) {
            if (mEventList != null) mEventList.clear();
            if (mVideoRecordList != null) mVideoRecordList.clear();
            isFirstPlayback = true;
        }
        if (getControlCallback().getHour() != 0 || getControlCallback().getMinute() != 0 || getControlCallback().getSecond() != 0)
            mSeekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                    getControlCallback().getYear(),
                    getControlCallback().getMonth(),
                    getControlCallback().getDay(),
                    getControlCallback().getHour(),
                    getControlCallback().getMinute(),
                    getControlCallback().getSecond());
        isFirstPlayback = true;
    }

    @Override
    public void setSeeking(boolean value) {
        isSeeking = value;
    }

    @Override
    public void resetRulerViewRecord() {
        mEventList.clear();
        mVideoRecordList.clear();
        isFirstPlayback = true;
        getViewCallback().resetRulerViewRecord();
    }

    /**
     * On the preview tab a snapshot is taken first, and the connection closes only after it
     * reports. Elsewhere the screenshot refresh is posted as false and the connection closes at
     * once.
     */
    public void finish(boolean isPreview) {
        if (isPreview && getViewCallback().getCurrentPosition() == 0) {
            snapshot(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String jsonStr){
                    RxBus.getInstance().post(new RxEvent.RefreshScreenshot(presenter.getCameraInfo(),true));
                    stopConnect();
                }

                @Override
                public void onFailed(String errorString){
                    RxBus.getInstance().post(new RxEvent.RefreshScreenshot(presenter.getCameraInfo(),false));
                    stopConnect();
                }
            });
        } else {
            RxBus.getInstance().post(new RxEvent.RefreshScreenshot(presenter.getCameraInfo(),false));
            stopConnect();
        }
    }

    private void stopConnect() {
        if (deviceController == null) {
            return;
        }
        Logger.i(TAG, "deviceController-开始关洞" + deviceController);
        // Release and clearing happen on both success and failure, so the controller is always
        // dropped and the shared FenrofenUser reference is reset to null.
        deviceController.stopConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String jsonStr) {
                Logger.i(TAG, "deviceController-关闭洞成功:" + deviceController);
                if (deviceController != null)
                    deviceController.release();
                deviceController = null;
                FenrofenUser.getInstance().setController(deviceController);
            }

            @Override
            public void onFailed(String errorString) {
                Logger.i(TAG, "deviceController-关闭洞失败:" + deviceController);
                if (deviceController != null)
                    deviceController.release();
                deviceController = null;
                FenrofenUser.getInstance().setController(deviceController);
            }
        });

    }

    /**
     * Returns -1 without a controller, else the controller's result.
     */
    private int realGetVideoInfo(CameraPlayerListener playerListener) {
        int result = -1;
        if (deviceController != null) {


            result = deviceController.getVideoInfo(playerListener);

        }
        return result;
    }

    @Override
    public double getVideoSpeed() {
        return playbackSpeed;
    }

    @Override
    public boolean setVideoSpeed(double speed) {
        if (deviceController == null)
            return false;
        deviceController.setPlaybackSdSpeed(speed);
        playbackSpeed = speed;

        return true;
    }

    /**
     * Example: 8, 5, 3 give "080503"; zero padding makes the strings sort in time order.
     */
    private String formatHMS(int hour, int minute, int second) {
        return String.format("%02d%02d%02d", hour, minute, second);
    }

    @Override
    public void onForward(int value) {

    }

    @Override
    public void onBackward(int value) {
    }

    /**
     * Binary-searches the sorted start and end strings. Example: with 08:00–08:10 and 09:00–09:10,
     * 08:05 to 08:06 returns 29100, 08:50 to 08:55 falls in a gap and returns -1, and 07:50 to
     * 08:05 returns the record start, 28800.
     */
    public int containVideo(int sHour, int sMin, int sSec, int eHour, int eMin, int eSec) {// if exist, return timeposition, else return -1
        if (mVideoRecordList != null && mVideoRecordList.size() != 0) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < mVideoRecordList.size(); i++) {
                VideoTimeRecord item = mVideoRecordList.get(i);
                arrayList.add(formatHMS(item.StartHour, item.StartMinute, item.StartSecond));
                arrayList.add(formatHMS(item.EndHour, item.EndMinute, item.EndSecond));
            }
            String start = formatHMS(sHour, sMin, sSec);
            String end = formatHMS(eHour, eMin, eSec);
            int index1 = Collections.binarySearch(arrayList, start);
            int index2 = Collections.binarySearch(arrayList, end);
            // A miss gives an insertion point, so the index becomes that point minus 0.5. An odd
            // rounded index lies inside a recording, an even one in a gap.
            float indexsart = index1 < 0 ? Math.abs(index1 + 1) - 0.5f : index1 + 0.5f;
            float indexend = index2 < 0 ? Math.abs(index2 + 1) - 0.5f : index2 - 0.5f;
            if (indexend - indexsart == 0) {
                if ((int) (indexsart + 0.5f) % 2 != 1) {
                    return -1;
                }
            } else {
                int index = (int) (indexsart + 0.5f);
                if (index % 2 != 1) {
                    VideoTimeRecord record = mVideoRecordList.get(index / 2);
                    sHour = record.StartHour;
                    sMin = record.StartMinute;
                    sSec = record.StartSecond;
                }
            }
            int time = 60 * 60 * sHour + 60 * sMin + sSec;

            return time;
        } else
            return -1;
    }

    /**
     * Example: device "cam", start "080000" and end "081000" give
     * ".../cam/pp_sd-080000-081000.mp4"; the path is also stored in currentPath.
     */
    public String getDownloadVideoPath(String dev_name, String startTime, String endTime) {
        String dir = DOCUMENT_SCREENSHOTS_VIDEOS_PATH + "/" + dev_name;
        isExist(dir);
        currentPath = dir + "/pp_sd-" + startTime + "-" + endTime + ".mp4";
        return currentPath;
    }

    /**
     * The handler reads obj as the saved file path and shows it as a recording.
     */
    public void showDownloadSuccess(String startTime) {
        Message msg = Message.obtain();
        msg.what = 4199;
        msg.obj = startTime;
        mEventHandler.sendMessage(msg);
    }

    /**
     * If the relay is disabled it is enabled first, and the door command follows whatever that
     * reply is. Without cached params the command is sent directly.
     */
    public void openTheDoor() {
        DeviceParams  params = getControlCallback().getCachedDeviceParams();
        if(params != null && params.getRelayEnable() <= 0){
            FenrofenUser.getInstance().setRelayEnable(1,new ISetDeviceParamsCallback() {
                @Override
                public void onSuccess() {
                    openTheDoorImpl();
                }

                @Override
                public void onFailed(int i, String s) {
                    openTheDoorImpl();
                }
            });
        }else{
            openTheDoorImpl();
        }
    }
    /**
     * Sends relay status 1; success sends 4200 and failure 4201, both shown as toasts.
     */
    public void openTheDoorImpl() {
        FenrofenUser.getInstance().setRelayStatus(1, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                Message msg = Message.obtain();
                msg.what = 4200;
                mEventHandler.sendMessage(msg);
            }

            @Override
            public void onFailed(int i, String s) {
                Message msg = Message.obtain();
                msg.what = 4201;
                mEventHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Example: 1, 2, 3 give 3723 seconds of the day.
     */
    private int getSecond(int hour, int min, int second) {
        return hour * 3600 + min * 60 + second;
    }

    private void uploadIntercomFile() {

    }

    /**
     * Tab 1 uses play mode 1; every other tab uses 0.
     */
    public int getPlayMode(int position) {
        if (position != 1) {
            return 0;
        }
        return 1;
    }

    /**
     * Handles the SD status broadcast, and only when not in the background. Field "114" in items
     * is stored with the control callback and sent as 4181. A payload without "items" throws in
     * onReceive, since only JSONException is caught.
     */
    private class SingleVideoBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (getViewCallback().isBackground()) return;
            String jsonData = intent.getStringExtra("mqttData");
            if ("fenrofen.device.refresh.property".equals(intent.getAction())) {
                try {
                    com.fenrofen.sdk.json.BaseJSONObject json = new com.fenrofen.sdk.json.BaseJSONObject(jsonData);
                    com.fenrofen.sdk.json.BaseJSONObject items = json.optBaseJSONObject("items");
                    if (items.has("114")) {
                        Logger.i(TAG, "--->iot-接收刷新数据：" + jsonData);
                        int status = items.optBaseJSONObject("114")
                                .optInt("value");
                        getControlCallback().setSdcardStatus(status);
                        if (mEventHandler != null) {
                            Message msg = Message.obtain();
                            msg.what = 4181;
                            msg.arg1 = status;
                            mEventHandler.sendMessage(msg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Filters the day's event records against the record list off the main thread, then replaces
     * mEventList on the main thread.
     */
    class EventTimeTask extends AsyncTask<List<VideoTimeRecord>, Void, Boolean> {
        ArrayList<VideoTimeRecord> eventList = new ArrayList<>();

        @SafeVarargs
        @Override
        protected final Boolean doInBackground(List<VideoTimeRecord>... params) {
            try {
                if (isFinished) return true;
                eventList.clear();
                for (List<VideoTimeRecord> list : params) {
                    for (VideoTimeRecord record : list) {
                        if (isLowPowerDevice()) {
                            VideoTimeRecord videoRecord = isExistFormVideoRecordListForBell(record);
                            if (videoRecord != null)
                                eventList.add(videoRecord);
                        } else {
                            if (isExistFormVideoRecordList(record.StartHour, record.StartMinute, record.StartSecond)) {
                                eventList.add(record);
                            }
                        }
                    }
                }
                // With nothing found and nothing shown yet, 4147 clears the alarm marks.
                if(eventList.size() == 0 && mEventList.size()==0)
                    mEventHandler.sendEmptyMessage(4147);
                return true;
            }catch (Exception e){

            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean save) {
            super.onPostExecute(save);
            if (isFinished) return;
            if(mEventList.size() > 0 && eventList.size()==0) return;
            mEventList.clear();
            mEventList.addAll(eventList);
            getControlCallback().clearAlarmTime();
            getControlCallback().addAlarmTime(1, mEventList);
            getViewCallback().refreshAlarmList(1, mEventList);
        }

        @Override
        protected void onCancelled(Boolean aBoolean) {
            super.onCancelled(aBoolean);
        }
    }
}
