/*
 * Runs one camera's session through a FenrofenDeviceController: live preview, SD-card playback,
 * local recording, snapshots, two-way talk and device toggles. Most asynchronous SDK results are
 * turned into numbered Messages for mEventHandler, which then updates the view callback.
 * Connecting goes from connectDevice through an optional recording-password check to
 * connectDeviceConnect, and failures pass through reConnection2, which holds a small retry budget.
 * Playback fetches a day's recording periods into mVideoRecordList, picks a start point with
 * getNearVideoTime, then seeks through a debounced one-slot queue. Self-rescheduling runnables
 * poll bitrate, Wi-Fi, light, temperature and playback time; isFinished and onDestroy's handler
 * purge end them.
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
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.SettingInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoStopListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ScheduledExecutorService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.UserRequestManager;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IRefreshFlightCallback;
import com.fenrofen.sdk.callback.IRefreshTempAndHumCallback;
import com.fenrofen.sdk.callback.IRefreshWifiCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoSeekListener;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.SdCardActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSDFormatActivity;
import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;
import android.net.Uri;
import android.widget.Toast;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.sdk.FenrofenIotController;
import com.fenrofen.sdk.bean.FlightParams;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import app.device.SdkUtils;
import com.dormelin.weeye.test.TestCaseManager;
import com.dormelin.weeye.utils.DeviceFactoryGet;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.text.DecimalFormat;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.fenrofen.sdk.listener.FenrofenDeviceRecordMp4Listener;
import com.fenrofen.sdk.listener.FenrofenDeviceTalkVolumeListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.sdk.json.BaseJSONArray;
import android.content.IntentFilter;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.fenrofen.sdk.callback.IDeviceAlarmMessageTimeCallback;
import com.fenrofen.sdk.callback.IPlaybackDaysCallback;
import com.fenrofen.sdk.callback.ISDCardInfoCallback;
import java.util.TimeZone;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.os.AsyncTask;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import com.fenrofen.base.util.CloudPwdHelper;
import com.fenrofen.sdk.utils.SdkCacheUtil;

/**
 * Drives one device's live and playback session through a FenrofenDeviceController, reporting state
 * to the view callback and posting the results of asynchronous SDK calls to mEventHandler as
 * numbered messages.
 */
public class PlayVideoControl extends PlayVideo implements
        CalendarDataSource {
    // 拍照时长
    private static final int SHOOTING_DURATION = 5;
    private final String TAG = getClass().getSimpleName();

    /**
     * Message codes handled by mEventHandler. Many senders below post the raw numbers instead of
     * these names, for example 4097, 4098, 4128 and 4181, and 153 for MSG_RECONNECT_IPC (0x99). A
     * value changed here must also be changed at those literal call sites, or the message reaches
     * no case, or the wrong one.
     */
    private final int MSG_CONNECT_SUCCESS = 4097;               //连接设备成功
    private final int MSG_CONNECT_FAILED = 4098;                //连接设备失败
    private final int MSG_RECONNECT_IPC = 0x99;                 //重连IPC
    private final int MSG_PLAY_SUCCESS = 4099;                  //播放成功
    private final int MSG_PLAY_FAILED = 4100;                   //播放失败
    private final int MSG_SNAPSHOT_SUCCESS = 4101;              //截图成功
    private final int MSG_SNAPSHOT_FAILED = 4102;               //截图失败

    private final int MSG_RECORD_SAVE_SUCCESS = 4103;            //录制并保存成功
    private final int MSG_RECORD_SAVE_FAILED = 4104;             //录制并保存失败
    private final int MSG_RECORD_FAILED = 4105;                  //录制失败
    private final int MSG_RECORD_VIDEO_START = 4112;             //开始录制

    private final int MSG_TALK_CLOSE = 4113;                     //关闭语音对讲
    private final int MSG_TALK_SUCCESS = 4114;                   //开通语音对讲成功
    private final int MSG_TALK_FAILED = 4115;                    //开通语音对讲失败
    private final int MSG_NO_FIND_MIC = 4120;                    //没有找到麦克风
    private final int MSG_SET_VOLUME = 4121;                     //设置语音对讲音量

    private final int MSG_SLEEP = 4128;                          //睡眠模式
    private final int MSG_PLAY_STOP = 4129;                      //设备播放停止
    private final int MSG_PLAYING = 4130;                       //设备播放中
    private final int MSG_SLEEP_STOP = 4131;                      //设备唤醒进行编码

    private final int MSG_BITRATE = 4132;                        //获取码流
    /**
     * obj carries the Wi-Fi strength percentage as an Integer. The handler drops zero or less, and
     * zero is exactly what a failed Wi-Fi poll sends.
     */
    private final int MSG_NETWORK = 4133;
    /**
     * obj carries the polled light status as an Integer; only 1 is shown as on.
     */
    private final int MSG_FLIGHT_LIGHT_STATUS = 4134;
    private final int MSG_GET_DAYS_MONTH_FAILED = 4135;            //获取一个月内有录像的日期失败
    private final int MSG_SEARCH_DAY = 4136;                       //搜索某天的视频
    private final int MESSAGE_GET_RECORD_LIST_SUCCESS = 4137;      //收取设备回调的视频列表
    private final int MESSAGE_GET_RECORD_LIST_FAILED = 4144;       //获取设备一天内所有的录像成功--获取失败

    private final int MESSAGE_CHANGE_RECORD_LIST_SUCCESS = 4145;       //切换日期成功--成功获取
    private final int MSG_REFRESH_PLAYBACK_TIME = 4146;                //获取设备回放时间

    private final int MSG_NO_ALARM_TODAY = 4147;                       //当天没有报警视频

    private final int MSG_PLAYBACK_SUCCESS = 4148;                     //回放成功
    private final int MSG_PLAYBACK_FAILED = 4149;                      //回放失败
    private final int MSG_EVENT_SCALE = 4150;                          //事件轴刻度滑动

    private final int MESSAGE_RESUME_PAUSE_SUCCESS = 4151;             //回放继续播放成功
    private final int MESSAGE_ON_RESUME_FAILED = 4152;                 //回放继续播放失败
    private final int MESSAGE_PAUSE_SUCCESS = 4153;                    //回放暂停播放成功
    private final int MESSAGE_PAUSE_FAILED = 4160;                    //回放暂停播放失败
    private final int MESSAGE_SEEK_SUCCESS = 4161;                    //回放seek成功
    private final int MESSAGE_SEEK_FAILED = 4162;                    //回放seek失败
    private final int MESSAGE_CHANGE_PLAY_FAILED = 4163;               //QVGA-HD播放失败
    private final int MESSAGE_CHANGE_PLAY_SUCCESS = 4164;             //QVGA-HD播放成功
    private final int MESSAGE_TALK_TICK = 4165;             //双向语音对讲时间记录
    private final int MESSAGE_TEM_HUM_REFRESH = 4168;             //刷新温湿度

    private final int MESSAGE_FLIGHT_SWITCH = 4169;             //刷新补光开关
    private final int MESSAGE_STOP_LOADING = 4176;             //关闭加载框
    private final int MESSAGE_SIREN_SUCCESS = 4177;             //播放鸣笛
    private final int MESSAGE_SIREN_TIME = 4178;              //鸣笛时间
    private final int MESSAGE_CLOSE_SIREN_SUCCESS = 4179;     //关闭鸣笛

    private final int MESSAGE_CHARM_MESSAGE = 4180;     //打开关闭门铃
    private final int MESSAGE_GET_STORAGE_SUCCESS = 4181;     //获取存储信息

    private final int MSG_OPEN_VOICE_TALK = 4182;     //打开语音对讲--延迟打开
    private final int MSG_REMOVE_OPEN_VOICE_TALK = 4183;     //取消延迟打开语音对讲

    private final int MSG_GET_DEVICE_PARAMS_SUCCESS = 4208;     //获取设备参数成功
    private final int MSG_GET_DEVICE_PARAMS_FAILED = 4209;     //获取设备参数失败

    private final int MSG_SET_PIR_FAILED = 4192;     //设置人体检测失败
    private final int MSG_SET_MOTION_FAILED = 4193;     //设置移动响应失败
    private final int MSG_SET_MOTION_SUCCESS = 4224;     //设置移动响应成功

    private final int MSG_SET_LIGHT_BRIGHTNESS_SUCCESS = 4194;     //设置灯光亮度成功
    private final int MSG_SET_LIGHT_BRIGHTNESS_FAILED = 4195;     //设置灯光亮度失败

    /**
     * Reset to true by date changes, reconnect paths and data resets. Set to false when
     * mPlayListener reports a started playback, or when init receives a non-empty seek string.
     */
    private boolean isFirstPlayback = true;
    private String mRecordPath;
    private int mDeviceType;
    private FenrofenDeviceController deviceController;
    private SingleVideoBroadcastReceiver singleVideoBroadcastReceiver;

    /**
     * Stays true until the first successful connectDeviceConnect. While it is true, reConnection2
     * reports -15 and -2 failures instead of retrying them.
     */
    private boolean isFirstConnect = true;
    /**
     * Set first thing in onDestroy. The handler and most SDK callbacks check it, so results that
     * arrive after teardown change nothing.
     */
    private boolean isFinished = false;
    private String startPoint;
    private CameraInfo cameraInfo;
    private CustomDialog mSdCardDlg;
    private SettingInfo settingInfo;
    private Dialog mCharmDlg;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Follows the stream listeners: codes 6 to 8 set it and codes 9 and 10 clear it.
     */
    private boolean isSleep;

    /**
     * Read in connectDevice together with isLowPowerDevice and an empty relay ID before a remote
     * wake-up is requested.
     */
    private boolean isNeedRemoteWakeUp = true;     //是否需要远程唤醒

    private boolean isFirstGetSdcardStatus = true;    //第一次获取SD卡状态时延迟重试

    /**
     * Recording periods of the day on screen, parsed from "HHmmss-HHmmss" strings. Its monitor is
     * the lock shared by addVideoTimeRecord and EventTimeTask, and the field is assigned only in
     * the constructor, so every holder locks the same object.
     */
    private List<VideoTimeRecord> mVideoRecordList;

    /**
     * Alarm events of the day on screen that fall inside a recorded period. EventTimeTask rebuilds
     * it, and a date change or ruler reset clears it.
     */
    private ArrayList<VideoTimeRecord> mEventList = new ArrayList<>();

    /**
     * Days that have recordings, stored per month under "%04d%02d" (four-digit year, then
     * two-digit month). searchPlaybackListOnMonth fills it and the calendar dialog reads it
     * through getMonthData.
     */
    private HashMap<String, ArrayList<Integer>> mVideoDays = new HashMap<>();
    private CalendarDialog mCalendarDialog;

    /**
     * Built without an explicit Looper, so messages run on the looper of the thread that
     * constructs this object. SDK callbacks on other threads post here instead of touching the
     * view. Every message is dropped once isFinished is set or the view callback is gone.
     */
    private Handler mEventHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            if (isFinished || getViewCallback() == null) {
                return false;
            }
            switch (msg.what) {
                case MSG_CONNECT_SUCCESS:
                    Logger.i(TAG, "-----\u6253\u6d1e\u6210\u529f");
                    connectSuccess();
                    break;
                case MSG_CONNECT_FAILED:
                    Logger.i(TAG, "-----\u6253\u6d1e\u5931\u8d25");
                    // The cast on the next line requires the view callback to be a
                    // SingleVideoPlay. isPlaySuccess is the flag that MSG_PLAY_STOP checks before
                    // it resets the view.
                    getViewCallback().connectFailed(msg.arg1);
                    ((SingleVideoPlay) getViewCallback()).isPlaySuccess = false;
                    break;
                // All three password cases reopen the password dialog. The type picks which
                // request is replayed after entry: 1 reconnects, 2 repeats the month-days query,
                // and 3 repeats the single-day query.
                case MSG_CONNECT_FAILED_ERROR_PWD_ONE:
                    Logger.i(TAG, "-----\u5bc6\u7801\u9519\u8bef1");
                    setVideoPwdDialog(1);
                    break;
                case MSG_CONNECT_FAILED_ERROR_PWD_TWO:
                    Logger.i(TAG, "-----\u5bc6\u7801\u9519\u8bef2");
                    setVideoPwdDialog(2);
                    break;
                case MSG_CONNECT_FAILED_ERROR_PWD_THREE:
                    Logger.i(TAG, "-----\u5bc6\u7801\u9519\u8bef3");
                    setVideoPwdDialog(3);
                    break;
                // The reconnect paths also send this as the literal 153. onRefreshClick stops the
                // current connection and builds a new controller.
                case MSG_RECONNECT_IPC:
                    onRefreshClick();
                    break;
                // Shows view status 3, applies the sound state and requests device params. The
                // success flag is set before playSuccess(0), so the view sees playback as live
                // when that hook runs.
                case MSG_PLAY_SUCCESS:
                    getViewCallback().videoViewStatus(3);
                    initVoiceStatus(0);
                    getDeviceParams();
                    ((SingleVideoPlay) getViewCallback()).isPlaySuccess = true;
                    getViewCallback().playSuccess(0);

                    break;
                case MSG_PLAY_FAILED:
                    ((SingleVideoPlay) getViewCallback()).isPlaySuccess = false;
                    getViewCallback().playFailed(0);
                    break;
                case MSG_SNAPSHOT_SUCCESS:
                    String capturePath = (String) msg.obj;
                    // If the previous thumbnail is still on screen, its pending five-second hide
                    // is cancelled before the new thumbnail is shown.
                    releaseDisposable();

                    shootSuccess(capturePath, 1);
                    break;
                case MSG_SNAPSHOT_FAILED:
                    if (((String) msg.obj).equals("storage permission denied")) {
                        getViewCallback().showPlayToast(mContext.getString(R.string.toast_no_storage_permission));
                    } else {
                        getViewCallback().showPlayToast(mContext.getString(R.string.totsa_snapshot_fail));
                    }
                    break;
                case MSG_RECORD_SAVE_SUCCESS:
                    // arg1 is the view type from stopRecordVideo. A save reported by the interrupt
                    // listener sets no arg1, so it arrives as 0.
                    int pos = msg.arg1;
                    getViewCallback().showPlayRecordView(pos, true, false);
                    //重新检查录像时长
                    try {
                        // The clip is discarded if the save arrives less than 2000 ms after
                        // startRecordVideo stamped recordTime, or if the file is empty. For
                        // example, a start at t and a save at t+1500 deletes the file, shows a
                        // toast and returns before the record view is hidden or the thumbnail
                        // shown.
                        File file = new File(mRecordPath);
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
                    break;
                case MSG_RECORD_SAVE_FAILED:
                    pos = msg.arg1;
                    getViewCallback().showPlayRecordView(pos, true, false);
                    // mRecordPath is set by startRecordVideo. The partial file is removed so a
                    // failed save leaves nothing behind.
                    File file = new File(mRecordPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    getViewCallback().showPlayToast(mContext.getString(R.string.device_record_fail));
                    getViewCallback().showRecordView(false);
                    break;
                case MSG_RECORD_FAILED:
                    getViewCallback().showRecordView(false);
                    file = new File(mRecordPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    // The failure string "-1" from startRecordMP4 gets the storage-permission
                    // toast; any other value, including null, gets the generic start-failed toast.
                    String obj = (String) msg.obj;
                    if (obj != null && obj.equals("-1")) {
                        getViewCallback().showPlayToast(mContext.getString(R.string.toast_no_storage_permission));
                    } else {
                        getViewCallback().showPlayToast(mContext.getString(R.string.toast_start_record_fail));

                    }
                    break;
                case MSG_RECORD_VIDEO_START:
                    getViewCallback().showRecordView(true);
                    break;
                case MSG_TALK_CLOSE:
                    getViewCallback().setVoiceTalkView(true, false);
                    break;
                case MSG_TALK_SUCCESS:
                    // The talk timer runs only for devices whose vtk is 4. An earlier timer is
                    // shut down first, so a second success does not start a parallel timer on the
                    // same counter.
                    if (getViewCallback().getCameraInfo().getVtk() == 4) {
                        getViewCallback().showDoubleTalkView(true, "00:00:00");
                        mVoiceTalkTime = 0;
                        if (talkCountTimer != null) {
                            talkCountTimer.shutdownNow();
                            talkCountTimer = null;
                        }
                        talkCountTimer = Executors.newSingleThreadScheduledExecutor();
                        // Fires at once and then every second on its own thread. Each tick only
                        // posts MESSAGE_TALK_TICK, so dealTimeTick updates the view on the handler
                        // thread.
                        talkCountTimer.scheduleAtFixedRate(new Runnable() {
                            @Override
                            public void run() {
                                mEventHandler.sendEmptyMessage(MESSAGE_TALK_TICK);
                            }
                        }, 0, 1, TimeUnit.SECONDS);
                    }
                    break;
                case MSG_NO_FIND_MIC:
                    getViewCallback().showPlayToast(mContext.getString(R.string.alert_unauthorized_microPhone));
                    break;
                case MSG_SET_VOLUME:
                    // obj holds the Integer volume sent by the talk-volume listener of
                    // startVoiceTalk, which forwards it only for talk type 1.
                    int value = (int) msg.obj;
                    getViewCallback().setTalkVoiceVolume(value);
                    break;
                case MSG_SLEEP:
                    ((SingleVideoPlay) getViewCallback()).isPlaySuccess = false;
                    // arg1 is the stop code from the stream listeners (6, 7 or 8). It is 10 when a
                    // recording password is missing, rejected, or its dialog was cancelled.
                    getViewCallback().setSleepView(msg.arg1);
                    break;
                case MSG_PLAY_STOP:
                    // Acts only after a successful play. The flag is cleared, so repeated
                    // disconnect reports reset the view once.
                    if (((SingleVideoPlay) getViewCallback()).isPlaySuccess) {
                        ((SingleVideoPlay) getViewCallback()).isPlaySuccess = false;
                        getViewCallback().videoViewStatus(1);
                    }
                    break;
                case MSG_PLAYING:
                    // Restores status 3 only on the preview tab (position 0). MSG_PLAYING comes
                    // from stop code 10, and also one second after a -10 preview result.
                    if (getViewCallback() != null && getViewCallback().getCurrentPosition() == 0) {
                        getViewCallback().videoViewStatus(3);
                    }
                    break;
                case MSG_SLEEP_STOP:
                    getViewCallback().stopSleepView();
                    break;
                case MSG_BITRATE:
                    getViewCallback().setBitRateView(mBitRate);
                    break;
                case MSG_NETWORK:
                    DeviceParams params = getViewCallback().getCachedDeviceParams();
                    int strength = (int) msg.obj;
                    // Without cached params the net mode is unknown, so nothing is drawn. A
                    // non-positive strength, which is what a failed poll sends, leaves the shown
                    // value as it was.
                    if (null == params || strength <= 0) {
                        return false;
                    }
                    getViewCallback().setNetworkStrengthView(params.getNetMode(), strength + "%");
                    break;
                case MSG_FLIGHT_LIGHT_STATUS:
                    int flightLightStatus = (int) msg.obj;
                    getViewCallback().setLightSwitchView(true, flightLightStatus == 1);
                    break;
                case MSG_GET_DAYS_MONTH_FAILED:
                    getViewCallback().showPlayToast(1, mContext.getString(R.string.toast_no_records));
                    break;
                case MSG_PLAYBACK_SUCCESS:
                    getViewCallback().playSuccess(1);
                    isAlreadyPlayback = true;
                    getViewCallback().setPauseView(1, true);
                    initVoiceStatus(1);
                    refreshPlayTime();
                    getViewCallback().videoViewStatus(3);
                    break;
                case MSG_PLAYBACK_FAILED:
                    getViewCallback().videoViewStatus(1);
                    String errorMsg = (String) msg.obj;
                    try {
                        // Playback errors arrive as JSON. A missing "errorcode" key reads as -1
                        // and falls to the generic toast, and -17 gets its own message. A string
                        // that fails to parse leaves the stopped state with no toast.
                        int errorCode = new BaseJSONObject(errorMsg).optInt("errorcode", -1);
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
                    break;
                case MESSAGE_GET_RECORD_LIST_FAILED:
                    // A failed refresh is ignored while the day still has periods, so one bad poll
                    // does not blank a working timeline.
                    if (mVideoRecordList != null && mVideoRecordList.size() > 0) {
                        return false;
                    }
                    getViewCallback().videoViewStatus(1);

                    // showSDCardToast is shared with the no-SD-card toast. Whichever fires first
                    // clears it, until getSdcardVideo sets it back to true.
                    if (showSDCardToast) {
                        getViewCallback().showPlayToast(1, mContext.getString(R.string.toast_no_records));
                        showSDCardToast = false;
                    }

                    break;
                case MESSAGE_GET_RECORD_LIST_SUCCESS:
                    // Regular day-list path: parse the list and maybe start playback, then load
                    // alarm events for the view's current date.
                    String data = (String) msg.obj;
                    dealMessageVideoListDate(data, false);
                    postEventTime(getViewCallback().getYear(), getViewCallback().getMonth(), getViewCallback().getDay());

                    break;
                case MSG_SEARCH_DAY:
                    if (mCalendarDialog != null) {
                        mCalendarDialog.dismiss();
                    }
                    // obj is the Date picked in the calendar. searchVideo stops the current
                    // playback before that day is loaded.
                    Date mDate = (Date) msg.obj;
                    searchVideo(mDate);
                    break;
                case MSG_NO_ALARM_TODAY:
                    mEventList.clear();
                    getViewCallback().clearAlarmTime();
                    getViewCallback().addAlarmTime(1, mEventList);
                    getViewCallback().refreshAlarmList(1, mEventList);
                    break;
                case MSG_EVENT_SCALE:       //seek时，回调的时间轴和进度条刻度
                    // setCurrentTime has just written hour, minute and second to the view, so this
                    // redraws the ruler from those fields.
                    if (getViewCallback() != null) {
                        getViewCallback().freshCurPlayTime(1, getViewCallback().getHour(), getViewCallback().getMinute(), getViewCallback().getSecond());
                    }
                    break;
                case MESSAGE_RESUME_PAUSE_SUCCESS:
                    // Resume confirmed: calling stopFreshPlayTime with isPush false restarts the
                    // two-second play-time poller after one second.
                    getViewCallback().videoViewStatus(3);
                    getViewCallback().setPauseView(1, true);
                    stopFreshPlayTime(false);
                    break;
                case MESSAGE_ON_RESUME_FAILED:
                    getViewCallback().videoViewStatus(1);
                    break;
                case MESSAGE_PAUSE_SUCCESS:
                    // Pause confirmed: isPush true only removes the two-second poller, which
                    // freezes the ruler.
                    stopFreshPlayTime(true);
                    break;
                case MESSAGE_SEEK_SUCCESS:
                    initVoiceStatus(1);
                    getViewCallback().videoViewStatus(3);
                    break;
                case MESSAGE_SEEK_FAILED:
                    getViewCallback().videoViewStatus(1);
                    break;
                case MESSAGE_CHANGE_PLAY_FAILED:
                    getViewCallback().videoViewStatus(1);
                    break;
                case MESSAGE_CHANGE_PLAY_SUCCESS:
                    getViewCallback().videoViewStatus(3);
                    break;
                case MESSAGE_CHANGE_RECORD_LIST_SUCCESS:
                    // Date-change path: dealMessageVideoListDate restarts playback after 500 ms.
                    // Events load for the mChange* date that getChangeVideoDay set.
                    dealMessageVideoListDate((String) msg.obj, true);
                    postEventTime(mChangeYear, mChangeMonth, mChangeDay);
                    break;
                case MSG_REFRESH_PLAYBACK_TIME:

                    if (getViewCallback() != null) {
                        getViewCallback().freshCurPlayTime(1, getViewCallback().getHour(), getViewCallback().getMinute(), getViewCallback().getSecond());
                    }
                    break;
                case MESSAGE_TALK_TICK:
                    dealTimeTick();
                    break;

                case MESSAGE_FLIGHT_SWITCH:
                    // arg1 1 shows the light as on; any other value shows it as off.
                    boolean lightSwitch = msg.arg1 == 1 ? true : false;
                    getViewCallback().setLightSwitchView(true, lightSwitch);
                    break;
                case MESSAGE_TEM_HUM_REFRESH:
                    getViewCallback().setTemperature(msg.arg1);
                    getViewCallback().setHumidity(msg.arg2);
                    break;
                case MESSAGE_STOP_LOADING:
                    getViewCallback().showLoadingView(false);
                    // Only the failure paths of the setting calls set arg1 to 1, so a success just
                    // hides the loading view.
                    int type = msg.arg1;
                    if (type == 1) {
                        getViewCallback().showPlayToast(mContext.getString(R.string.toast_setting_fail));
                    }
                    break;
                case MESSAGE_SIREN_SUCCESS:
                    getViewCallback().showLoadingView(false);
                    // sirenTime starts at 30. initDeviceParams sets it to 10 for flt 2 devices and
                    // to 30 for type 8 devices.
                    getViewCallback().startShowSirenTimeView(sirenTime);
                    break;
                case MESSAGE_SIREN_TIME:
                    getViewCallback().startShowSirenTimeView(msg.arg1);
                    break;
                case MESSAGE_CLOSE_SIREN_SUCCESS:
                    getViewCallback().showLoadingView(false);
                    getViewCallback().startShowSirenTimeView(0);
                    break;
                case MESSAGE_GET_STORAGE_SUCCESS:
                    // Storage status matters only on the playback tab (position 1); on any other
                    // tab the message is dropped.
                    if (getViewCallback().getCurrentPosition() != 1) {
                        return false;
                    }
                    int statusType = msg.arg1;
                    // -2 and -1 both show the read-failure toast. getSdcardVideo posts -1 when the
                    // info is null or the request failed.
                    if (statusType == -2) {
                        getViewCallback().showPlayToast(mContext.getString(R.string.toast_get_sdcard_fail));
                    } else if (statusType == -1) {
                        getViewCallback().showPlayToast(mContext.getString(R.string.toast_get_sdcard_fail));
                    } else if (statusType == 0) {
                        if (showSDCardToast) {
                            getViewCallback().showPlayToast(mContext.getString(R.string.camera_setting_no_sdcard));
                            showSDCardToast = false;
                        }
                    } else if (statusType == 3) {
                        getViewCallback().showPlayToast(mContext.getString(R.string.toast_setting_format));
                    } else if (statusType == 5) {
                        // Status 5 gets one retry. The first time, it schedules getSdcardVideo
                        // again after 3000 ms and returns before the stopped state is shown. A
                        // later status 5 shows the toast.
                        if (isFirstGetSdcardStatus) {
                            isFirstGetSdcardStatus = false;          //第一次，延迟3秒后调
                            mEventHandler.postDelayed(() -> getSdcardVideo(), 3000);
                            return false;
                        }
                        getViewCallback().showPlayToast(mContext.getString(R.string.toast_setting_identify));
                    } else if (statusType == 4 || statusType == 6) {
                        // Statuses 4 and 6 open the SD-card dialog. Non-master devices get a toast
                        // instead.
                        showSDDialog();
                    }

                    // Every status other than 1 that reaches this line leaves the view in the
                    // stopped state (1).
                    if (statusType != 1) {
                        getViewCallback().videoViewStatus(1);
                    }
                    break;
                case MSG_OPEN_VOICE_TALK:
                    // startVoiceTalkDelay posts this with a 1000 ms delay while the controller
                    // still reports voice stopping. MSG_REMOVE_OPEN_VOICE_TALK and
                    // stopVoiceTalk(2) remove the pending post.
                    startVoiceTalk(1);
                    break;
                case MSG_REMOVE_OPEN_VOICE_TALK:
                    mEventHandler.removeMessages(MSG_OPEN_VOICE_TALK);
                    break;
                case MSG_SET_PIR_FAILED:
                    // obj is the value that was requested. The toggle is set back to its opposite
                    // because the change failed.
                    boolean pirState = (boolean) msg.obj;
                    getViewCallback().setPirAlarmView(true, !pirState);
                    break;

                case MSG_SET_MOTION_SUCCESS:
                    getViewCallback().showToast(R.string.toast_set_success);
                    break;
                case MSG_SET_MOTION_FAILED:
                    boolean motionState = (boolean) msg.obj;
                    getViewCallback().setMotionView(true, !motionState);
                    getViewCallback().showToast(R.string.toast_setting_fail);
                    break;
                case MSG_SET_LIGHT_BRIGHTNESS_SUCCESS:
                    getViewCallback().showLoadingView(false);
                    break;
                case MSG_SET_LIGHT_BRIGHTNESS_FAILED:
                    getViewCallback().showLoadingView(false);
                    break;
            }
            return false;
        }
    });
    /**
     * Last single-day query (three*) and month query (video*), with the id derived from the SN.
     * setVideoPwdDialog replays them once a password is entered.
     */
    private int threeYear, threeMonth, threeDay, threeVideoId, videoYear, videoMonth,
            videoVideoId;

    /**
     * When false, initDeviceParams skips the mechanical-chime prompt.
     */
    private boolean isPopMechanical = true;        //是否提示弹出机械开关
    /**
     * 开启录像开始计时
     */
    private long recordTime;

    /**
     * Polls the light status every 5000 ms. The next run is posted only while the view is in the
     * foreground on the preview tab, so leaving either ends the chain until refreshLightStatus
     * posts it again. A failed poll changes nothing.
     */
    private Runnable lightStatusRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinished) {
                return;
            }

            if (!getViewCallback().isBackground() && getViewCallback().getCurrentPosition() == 0) {
                Logger.i(TAG, "refresh--lightStatus--start: ");
                FenrofenUser.getInstance().getFlightLightStatus(new IRefreshFlightCallback() {
                    @Override
                    public void onSuccess(int status) {
                        Logger.i(TAG, "refresh-lightStatus: " + status);
                        if (mEventHandler != null) {
                            Message message = Message.obtain();
                            message.what = MSG_FLIGHT_LIGHT_STATUS;
                            message.obj = status;
                            mEventHandler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {

                    }
                });
                mEventHandler.postDelayed(lightStatusRunnable, 5000);
            }
        }
    };

    /**
     * 定时刷新WiFi信号强度
     */
    private Runnable wifiStrengthRunnable = new Runnable() {
        @Override
        public void run() {
            // The chain also stops without rescheduling when no user token is present. Otherwise
            // it polls every 10000 ms on the foreground preview tab, and a failed poll posts 0,
            // which the handler ignores.
            UserInfo userInfo = UserRequestManager.getInstance().getUserInfo();
            if (isFinished || userInfo == null || userInfo.getUserToken() == null) {
                return;
            }

            if (!getViewCallback().isBackground() && getViewCallback().getCurrentPosition() == 0) {

                Logger.i(TAG, "refresh--wifiStrength--start:");

                FenrofenUser.getInstance().getWifiStrength(new IRefreshWifiCallback() {
                    @Override
                    public void onSuccess(int strength) {
                        Logger.i(TAG, "refresh--wifiStrength: " + strength);
                        if (mEventHandler != null) {
                            Message message = Message.obtain();
                            message.what = MSG_NETWORK;
                            message.obj = strength;
                            mEventHandler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        if (mEventHandler != null) {
                            Message message = Message.obtain();
                            message.what = MSG_NETWORK;
                            message.obj = 0;
                            mEventHandler.sendMessage(message);
                        }
                    }
                });
                mEventHandler.postDelayed(wifiStrengthRunnable, 10000);
            }
        }
    };

    /**
     * Holds at most one pending seek time. postSeekData clears it before adding while a seek is in
     * flight, so only the newest drag position is replayed when the current seek ends.
     */
    private Queue<String> mSeekQueue = new LinkedBlockingQueue<>();
    /**
     * Seconds of the current two-way talk. It is zeroed on talk success and on stopVoiceTalk(2),
     * and incremented on each tick.
     */
    private int mVoiceTalkTime;
    private ScheduledExecutorService talkCountTimer;

    /**
     * 设置比特率大小
     */
    private Runnable mBitRateRunnable = new Runnable() {
        @Override
        public void run() {
            if (mEventHandler == null) {
                return;
            }
            if (isFinished) {
                return;
            }

            // Reads the controller's bitrate and repeats every 2000 ms, but only on the foreground
            // preview tab. The stream listeners cancel it and show "0KB/s" on disconnect or sleep,
            // and restart it one second after wake code 9.
            if (!getViewCallback().isBackground() && getViewCallback().getCurrentPosition() == 0) {
                mBitRate = deviceController.getBitRate() + "KB/s";
                Logger.i(TAG, "refresh-bitrate: " + mBitRate);
                mEventHandler.sendEmptyMessage(MSG_BITRATE);
                mEventHandler.postDelayed(this, 2000);
            }
        }
    };
    private String mSeekString;

    private Runnable tempAndHumRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinished) {
                return;
            }
            // Temperature and humidity arrive as floats and are truncated to ints in arg1 and
            // arg2, so 23.8 degrees shows as 23. Polling repeats every 10000 ms on the foreground
            // preview tab, and failures are ignored.
            if (!getViewCallback().isBackground() && getViewCallback().getCurrentPosition() == 0) {
                Logger.i(TAG, "refresh--tempAndHum--start");
                FenrofenUser.getInstance().getTemperatureHumidity(new IRefreshTempAndHumCallback() {
                    @Override
                    public void onSuccess(float temp, float hum) {
                        if (mEventHandler == null) {
                            return;
                        }
                        Logger.i(TAG, "refresh--tempAndHum--temp: " + temp + "; hum: " + hum);
                        Message message = Message.obtain();
                        message.what = MESSAGE_TEM_HUM_REFRESH;
                        message.arg1 = (int) temp;
                        message.arg2 = (int) hum;
                        mEventHandler.sendMessage(message);
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {

                    }
                });
                mEventHandler.postDelayed(tempAndHumRunnable, 10000);
            }
        }
    };
    /**
     * The pending show-then-hide chain for the last snapshot or recording thumbnail, kept so a
     * newer one or onDestroy can cancel it.
     */
    private Disposable screenShotDisposable;
    /**
     * True once an SD playback session is running. postSeekData starts a new playback when it is
     * false and seeks the running one when it is true.
     */
    private boolean isAlreadyPlayback;
    /**
     * Automatic reconnect budget. It starts at 1, reConnection2 spends it, a connect or preview
     * success refills it to 1, and stopPlay sets it to 0.
     */
    private int reconnectionTime = 1;

    private final int MSG_CONNECT_FAILED_ERROR_PWD_ONE = 4352;
    private final int MSG_CONNECT_FAILED_ERROR_PWD_TWO = 4353;
    private final int MSG_CONNECT_FAILED_ERROR_PWD_THREE = 4354;

    /**
     * Lets the no-records and no-SD-card toasts appear once per getSdcardVideo call.
     */
    private boolean showSDCardToast = true;
    private PPSGLSurfaceView mGLSurface;

    private int sirenTime = 30;   //鸣笛时间
    /**
     * True from the moment seekRunnable calls the SDK until a seek result arrives. While it is
     * true, new seek times wait in mSeekQueue.
     */
    private boolean isSeeking;
    /**
     * Runs the debounced seek to curSeekTime. A failed seek is shown as a success if the
     * controller is still playing. Either way, the one-second time refresh restarts at once and
     * the queued newest time, if any, is sent next.
     */
    private Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {
            isSeeking = true;
            if (deviceController != null) {
                Logger.i(TAG, "deviceController-SeekVideo-curSeekTime" + curSeekTime);
                deviceController.seekPlaybackSDCard(curSeekTime, new FenrofenDeviceListener() {
                    @Override
                    public void onSuccess(String s) {
                        Logger.i(TAG, "deviceController-SeekVideo\u6210\u529f:" + s);
                        if (mEventHandler == null) {
                            return;
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        Logger.i(TAG, "deviceController-SeekVideo\u5931\u8d25:" + s);
                        if (mEventHandler == null) {
                            return;
                        }
                        isSeeking = false;
                        // The stream kept going after the failure, so the view treats it like a
                        // completed seek.
                        if (deviceController.isPlaybacking()) {
                            getViewCallback().setDelayedChangeProgressRule();
                            mEventHandler.removeCallbacks(freshPlayTimeRunnable);
                            mEventHandler.postDelayed(freshPlayTimeRunnable, 0);
                            mEventHandler.sendEmptyMessage(MESSAGE_SEEK_SUCCESS);
                        } else {
                            getViewCallback().setDelayedChangeProgressRule();
                            mEventHandler.sendEmptyMessage(MESSAGE_SEEK_FAILED);
                        }

                        // Drains the one-slot queue, so a drag made during this seek is applied
                        // now.
                        String seek = mSeekQueue.poll();
                        if (seek != null) {
                            postSeekData(seek);
                        }
                    }
                }, new FenrofenDeviceVideoSeekListener() {
                    @Override
                    public void onVideoSeek() {
                        Logger.i(TAG, "deviceController-SeekVideo\u56de\u8c03:");
                        isSeeking = false;
                        getViewCallback().setDelayedChangeProgressRule();
                        mEventHandler.removeCallbacks(freshPlayTimeRunnable);
                        mEventHandler.postDelayed(freshPlayTimeRunnable, 0);
                        mEventHandler.sendEmptyMessage(MESSAGE_SEEK_SUCCESS);

                        String seek = mSeekQueue.poll();
                        if (seek != null) {
                            postSeekData(seek);
                        }
                    }
                });
            }
        }
    };

    private String curSeekTime = "";
    private DialogInterface.OnClickListener mSdPositiveListener;
    private DialogInterface.OnClickListener mSdCancelListener;
    private DialogInterface.OnClickListener cancelClickListener;
    private DialogInterface.OnClickListener charmClickListener;

    private FenrofenDeviceListener mPlayListener;

    private FenrofenDeviceVideoStopListener mPreviewStopListener;
    private FenrofenDeviceVideoStopListener mPlaybackStopListener;
    private OnDateSelectListener onItemClickListener;

    /**
     * One retry for a failed getSdcardVideo request, refilled to 1 on success.
     */
    private int getSDCardTime = 1;
    /**
     * True while an SD-card info request is unanswered. getVideoDelay fetches the lists only if it
     * is still true after five seconds.
     */
    private boolean isGetSDVideoDelay;
    private Runnable getVideoDelay;
    /**
     * One retry for the day-list fetch in getVideoRecordByDay, refilled to 1 on success.
     */
    private int getSDCardVideoTime;
    private Runnable freshPlayTimeRunnable;
    private Runnable videoDataRunnable;
    private Runnable refreshPlayTimeRunnable;
    /**
     * Start time of the current SD playback request. mPlayListener uses it for the elapsed-seconds
     * value sent to EventRecorder.
     */
    private long startPlaySd;

    /**
     * Text shown as the bitrate: the controller's value followed by "KB/s", or "0KB/s" after a
     * stop or sleep.
     */
    private String mBitRate;

    /**
     * Builds every listener and self-rescheduling runnable once, so the same instances can later
     * be removed from or reposted to mEventHandler. The device controller is created in
     * connectDevice, not here.
     */
    public PlayVideoControl(PlayOwner owner, Context context, int deviceType) {
        super(owner, context);
        mSdPositiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                CameraInfo cameraInfo = getViewCallback().getCameraInfo();
                // Only the master device may format storage; for any other device the dialog just
                // closes.
                if (!cameraInfo.isMaster()) {
                    return;
                }
                String relayLicenseID = cameraInfo.getRelayLicenseID();
                // With a relay ID, the card belongs to a chime: each chime whose SN equals that ID
                // becomes the current camera, and its format screen opens. Without a relay ID, the
                // camera's own SD-card screen opens.
                if (!relayLicenseID.isEmpty()) {
                    for (CameraInfo chime : FenrofenUser.getInstance().getFenrofenDevice().getChimes()) {
                        if (chime.getSnNum().equals(relayLicenseID)) {
                            FenrofenUser.getInstance().setCameraInfo(chime);
                            Intent sdCard = new Intent(mContext, ChimeSDFormatActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("fromPreview", true);
                            bundle.putSerializable("chimeInfo", chime);
                            sdCard.putExtras(bundle);
                            mContext.startActivity(sdCard);
                        }
                    }
                } else {
                    Intent sdCard = new Intent(mContext, SdCardActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", getViewCallback().getCameraInfo());
                    bundle.putBoolean("fromPreview", true);
                    sdCard.putExtras(bundle);
                    mContext.startActivity(sdCard);
                }
            }
        };

        mSdCancelListener = (dialog, which) -> {
            dialog.dismiss();
        };

        // The two chime dialog buttons differ only in the value sent: 0x01 for the negative button
        // and 0x02 for the positive one. The loading view stays up until MESSAGE_STOP_LOADING
        // arrives.
        cancelClickListener = (dialog, which) -> {
            getViewCallback().showLoadingView(true);
            sendCharmData(0x01);
            dialog.dismiss();
        };

        charmClickListener = (dialog, which) -> {
            getViewCallback().showLoadingView(true);
            sendCharmData(0x02);
            dialog.dismiss();
        };

        // Shared by every SD playback start. An empty success string is ignored. The time from
        // request to result is logged in seconds with two decimals, so 1234 ms gives "1.23". A
        // success posts both the live-play and the playback success messages.
        mPlayListener = new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i(TAG, "deviceController-\u672c\u5730\u56de\u653e\u6210\u529f:" + s);
                if (mEventHandler == null) {
                    return;
                }
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                long startPlaySdEnd = System.currentTimeMillis();
                String eventTime = new java.text.DecimalFormat("0.00").format((startPlaySdEnd - startPlaySd) / (float) 1000);
                EventRecorder.recordReplayDeviceLocalVideo(getViewCallback().getCameraInfo().getDeviceName(), startPoint, eventTime, "success");
                mEventHandler.sendEmptyMessage(MSG_PLAY_SUCCESS);
                isAlreadyPlayback = true;

                isFirstPlayback = false;
                Logger.i(TAG, "startPlaybackSd3\u6210\u529f");
                mEventHandler.sendEmptyMessage(MSG_PLAYBACK_SUCCESS);
            }

            @Override
            public void onFailed(String s) {
                Logger.i(TAG, "deviceController-\u672c\u5730\u56de\u653e\u5931\u8d25:" + s);
                long startPlaySdEnd = System.currentTimeMillis();
                String eventTime = new java.text.DecimalFormat("0.00").format((startPlaySdEnd - startPlaySd) / (float) 1000);
                EventRecorder.recordReplayDeviceLocalVideo(getViewCallback().getCameraInfo().getDeviceName(), startPoint, eventTime, s);
                isAlreadyPlayback = false;
                if (mEventHandler != null) {
                    Message msg = Message.obtain();
                    msg.what = MSG_PLAYBACK_FAILED;
                    msg.obj = s;
                    mEventHandler.sendMessage(msg);
                }
            }
        };

        // The preview and playback stop listeners are the same except for the tab they accept (0
        // here, 1 below). Code 3 stops the stream and zeroes the bitrate; 6 to 8 put the view to
        // sleep; 9 wakes it and restarts the bitrate poll after a second; 10 restores status 3.
        mPreviewStopListener = new FenrofenDeviceVideoStopListener() {
            @Override
            public void onVideoClosed(int i) {
                Logger.i(TAG, "deviceController-\u9884\u89c8\u5f02\u5e38\u76d1\u542c:" + i);
                if (getViewCallback().getCurrentPosition() != 0) {
                    Logger.i(TAG, "deviceController-\u9884\u89c8\u5f02\u5e38\u76d1\u542c--\u5f53\u524d\u4e0d\u662f\u9884\u89c8\u4e0d\u5904\u7406:" + i);
                    return;
                }
                if (mEventHandler != null) {
                    switch (i) {
                        case 3:
                            //断开连接
                            mEventHandler.sendEmptyMessage(MSG_PLAY_STOP);
                            mEventHandler.removeCallbacks(mBitRateRunnable);
                            mBitRate = "0KB/s";
                            mEventHandler.sendEmptyMessage(MSG_BITRATE);
                            break;
                        case 6:
                        case 7:
                        case 8:
                            //进入休眠模式
                            ((SingleVideoPlay) getViewCallback()).isPlaySuccess = false;
                            Message msg = Message.obtain();
                            isSleep = true;
                            msg.what = MSG_SLEEP;
                            msg.arg1 = i;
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
                    }
                }
            }
        };

        mPlaybackStopListener = new FenrofenDeviceVideoStopListener() {
            @Override
            public void onVideoClosed(int i) {
                Logger.i(TAG, "deviceController-\u672c\u5730\u56de\u653e\u5f02\u5e38\u76d1\u542c:" + i);
                if (getViewCallback().getCurrentPosition() != 1) {
                    Logger.i(TAG, "deviceController-\u672c\u5730\u56de\u653e\u5f02\u5e38\u76d1\u542c--\u5f53\u524d\u4e0d\u662f\u56de\u653e\u4e0d\u5904\u7406:" + i);
                    return;
                }
                if (mEventHandler != null) {
                    switch (i) {
                        case 3:
                            //断开连接
                            mEventHandler.sendEmptyMessage(MSG_PLAY_STOP);
                            mEventHandler.removeCallbacks(mBitRateRunnable);
                            mBitRate = "0KB/s";
                            mEventHandler.sendEmptyMessage(MSG_BITRATE);
                            break;
                        case 6:
                        case 7:
                        case 8:
                            //进入休眠模式
                            ((SingleVideoPlay) getViewCallback()).isPlaySuccess = false;
                            Message msg = Message.obtain();
                            isSleep = true;
                            msg.what = MSG_SLEEP;
                            msg.arg1 = i;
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
                    }
                }
            }
        };

        // Picking the day already on screen only closes the dialog. Calendar.MONTH is zero-based,
        // hence the +1 before comparing with the view's month.
        onItemClickListener = new OnDateSelectListener() {
            @Override
            public void onDateSelected(Date c) {
                Calendar mSelectDay = Calendar.getInstance();
                mSelectDay.setTime(c);
                if (mSelectDay.get(Calendar.YEAR) == getViewCallback().getYear() &&
                        mSelectDay.get(Calendar.MONTH) + 1 == getViewCallback().getMonth() &&
                        mSelectDay.get(Calendar.DAY_OF_MONTH) == getViewCallback().getDay()) {
                    mCalendarDialog.dismiss();
                    return;
                }
                Message msg = Message.obtain();
                msg.what = MSG_SEARCH_DAY;
                msg.obj = c;
                if (mEventHandler != null) {
                    mEventHandler.sendMessage(msg);
                }

                // The recording and alarm overlays are reset at once, while the day switch itself
                // runs later on the handler.
                getViewCallback().showPlayRecordView(1, true, false);
                getViewCallback().showRecordView(false);
                getViewCallback().showAlarmList(1, false);
            }
        };

        isGetSDVideoDelay = false;

        // Fallback for IoT hub devices: if the SD info request is still unanswered after five
        // seconds, the month and day lists are fetched anyway.
        getVideoDelay = new Runnable() {
            @Override
            public void run() {
                if (isGetSDVideoDelay) {
                    getDayOfMonth();
                    getVideoRecordByDay();
                }
            }
        };

        getSDCardVideoTime = 1;

        // Pushes the device's playback time to the view every second. It reposts itself even when
        // nothing is playing, so it runs until refreshPlayTime, a seek handler or onDestroy
        // removes it.
        freshPlayTimeRunnable = new Runnable() {
            @Override
            public void run() {
                if (deviceController != null && deviceController.isPlaybacking()) {
                    int currentPlaybackTime = deviceController.getPlaybackTime();
                    setCurrentTime(currentPlaybackTime);
                    if (mEventHandler != null) {
                        mEventHandler.sendEmptyMessage(MSG_EVENT_SCALE);
                    }
                }
                if (mEventHandler != null) {
                    mEventHandler.removeCallbacks(freshPlayTimeRunnable);
                    mEventHandler.postDelayed(freshPlayTimeRunnable, 1000);
                }
            }
        };

        // 每分钟重新获取当天的回放录像列表
        videoDataRunnable = new Runnable() {
            @Override
            public void run() {
                if (isFinished) {
                    return;
                }

                // Runs only on the playback tab. A null list posts the list-failed message, which
                // is skipped while periods are on screen. SDK failures are ignored, and the next
                // run is posted in every case.
                if (deviceController != null && getViewCallback().getCurrentPosition() == 1) {
                    deviceController.getPlaybackVideoTimesInDay(getViewCallback().getYear(), getViewCallback().getMonth(), getViewCallback().getDay(), 0, new FenrofenDeviceListener() {
                        @Override
                        public void onSuccess(String s) {
                            if (mEventHandler == null) {
                                return;
                            }
                            Logger.i(TAG, "deviceController-\u83b7\u53d6\u672c\u5730\u56de\u653e\u4e00\u5929\u6240\u6709\u7684\u5f55\u50cf\u6210\u529f--\u5faa\u73af\u83b7\u53d6\uff1a" + s);
                            if (s == null) {
                                mEventHandler.sendEmptyMessage(MESSAGE_GET_RECORD_LIST_FAILED);
                            } else {
                                Message msg = Message.obtain();
                                msg.what = MESSAGE_GET_RECORD_LIST_SUCCESS;
                                msg.obj = s;
                                mEventHandler.sendMessage(msg);
                            }
                        }

                        @Override
                        public void onFailed(String s) {
                        }
                    });
                }

                if (mEventHandler != null) {
                    mEventHandler.removeCallbacks(this);
                    mEventHandler.postDelayed(this, 60000);
                }
            }
        };

        // A second playback-time poller, running every 2000 ms. stopFreshPlayTime controls it and
        // searchVideo stops it; its message redraws from the fields that setCurrentTime wrote.
        refreshPlayTimeRunnable = new Runnable() {
            @Override
            public void run() {
                if (deviceController != null && deviceController.isPlaybacking()) {
                    int currentPlaybackTime = deviceController.getPlaybackTime();
                    setCurrentTime(currentPlaybackTime);
                    if (mEventHandler != null) {
                        mEventHandler.sendEmptyMessage(MSG_REFRESH_PLAYBACK_TIME);
                    }
                }
                if (mEventHandler != null) {
                    mEventHandler.postDelayed(this, 2000);
                }
            }
        };

        isFinished = false;
        mVideoRecordList = new ArrayList<>();
        mDeviceType = deviceType;
        // settingInfo is still null here, so a default SettingInfo is in place until
        // setSettingInfo replaces it.
        if (settingInfo == null) {
            settingInfo = new SettingInfo();
        }
    }

    public SettingInfo getSettingInfo() {
        return settingInfo;
    }

    public void setSettingInfo(SettingInfo settingInfo) {
        this.settingInfo = settingInfo;
    }

    public void setPopMechanical(boolean popMechanical) {
        isPopMechanical = popMechanical;
    }

    public void setNeedRemoteWakeUp(boolean needRemoteWakeUp) {
        isNeedRemoteWakeUp = needRemoteWakeUp;
    }

    @Override
    public void snapshot(FenrofenDeviceListener listener){
        // Uses the preview snapshot path keyed by SN and hands the caller's listener straight to
        // the SDK, so these results bypass mEventHandler.
        if(this.getViewCallback() != null && deviceController != null && this.getViewCallback() != null){
            String path = getPreviewSnapshotPath(this.getViewCallback().getCameraInfo().getSnNum());
            Logger.i(TAG, "--->snapshot-start");
            deviceController.snapshot(path, listener);
        }
    }

    private void connectSuccess() {
        // Shows view status 2 and turns on noise suppression for the new connection.
        getViewCallback().videoViewStatus(2);
        if (deviceController != null) {
            deviceController.setNoiseSuppression(1);
        }
    }

    /**
     * Applies the cached device params to the view and starts the matching pollers: Wi-Fi when nst
     * is 1, temperature and humidity for type 3 devices with a sensor, and light status for type 8
     * or flt 2 devices. Without cached params it does nothing.
     */
    private void initDeviceParams() {
        DeviceParams deviceParams = getViewCallback().getCachedDeviceParams();
        if (deviceParams == null) {
            return;
        }
        CameraInfo cameraInfo = getViewCallback().getCameraInfo();
        int devTypeId = cameraInfo.getDevTypeID();

        getViewCallback().setMotionView(true,deviceParams.getMotionDetEnable() == 1) ;
        getViewCallback().setPirAlarmView(true,deviceParams.getPirDetEnable() > 0);

        if (FenrofenDeviceUtil.isSupportPowerShow(cameraInfo,deviceParams)) {
            int charging = deviceParams.getChargeStatus();
            int percent = deviceParams.getBatteryPercent();
            getViewCallback().setBatteryPercent(true,charging == 1, percent);
            // Low-battery warning when not charging and below 20 percent. For example, 15 percent
            // with charge status 0 shows the toast, while 15 percent with status 1 does not.
            if (charging == 0 && percent < 20) {
                String tips = mContext.getString(R.string.toast_low_power_charge);
                getViewCallback().showPlayToast(tips);
            }
        }
        //镇铃
        getViewCallback().setCharmView(true,(deviceParams.getWirelessChimeEnable() == 1));
        boolean isBellSwitch = CustomUiManager.getMechanicalBellEnable(mContext) == 1;
        // The chime prompt needs the app-wide bell switch, isPopMechanical, a master device with
        // rng other than -1, the low bit of rng set, and the mechanical chime off. rng 3 gives 3 &
        // 1 = 1, so it can prompt; rng 2 gives 0 and never does.
        if (isBellSwitch && isPopMechanical && cameraInfo != null && cameraInfo.isMaster() && cameraInfo.getRng() != -1) {
            int mechanicalRng = cameraInfo.getRng() & 1;
            if (mechanicalRng == 1 && deviceParams.getMechanicalChimeEnable() == 0) {
                showCharmDialog();
            }
        }
        int networkStrength = deviceParams.getWifiStrength();
        int netMode = deviceParams.getNetMode();
        getViewCallback().setNetworkStrengthView(netMode,networkStrength + "%");
        refreshWifiStrength();
        getViewCallback().postUpDataDevice(deviceParams.getFirmwareCode());

        if (devTypeId == 3) {
            if (deviceParams.isHaveSensor()) {
                int temperature = (int) deviceParams.getTemperature();
                int humidity = deviceParams.getHumidity();
                getViewCallback().setTemperature(temperature);
                getViewCallback().setHumidity(humidity);
                refreshTempAndHum();
            }
        }
        if (devTypeId == 8 || cameraInfo.getFlt() == 2) {
            // sirenTime is what the view counts down after a successful siren. flt 2 devices get
            // 10 s; other type 8 devices get 30 s.
            if (cameraInfo.getFlt() == 2) {
                sirenTime = 10;
            } else {
                sirenTime = 30;
            }
            FlightParams flightParams = deviceParams.flightParams;
            getViewCallback().setLightSwitchView(true,flightParams.getLightStatus() == 1);
            getViewCallback().startShowSirenTimeView(flightParams.getSirenDuration());
            refreshLightStatus();
        }
    }

    /**
     * Each refresh helper removes its runnable before posting it, so repeated calls do not start
     * two parallel polling chains.
     */
    private void refreshLightStatus() {
        if (mEventHandler != null) {
            mEventHandler.removeCallbacks(lightStatusRunnable);
            mEventHandler.postDelayed(lightStatusRunnable, 5000);
        }
    }

    private void refreshWifiStrength(){
        // Only devices whose nst is 1 poll the Wi-Fi strength.
        if(getViewCallback().getCameraInfo().getNst() != 1){
            return;
        }
        if (mEventHandler != null) {
            mEventHandler.removeCallbacks(wifiStrengthRunnable);
            mEventHandler.postDelayed(wifiStrengthRunnable, 10000);
        }
    }
    public void stopRequestBitRate(){
        mEventHandler.removeCallbacks(mBitRateRunnable);
    }
    private void startRequestBitRate(){
        if (mEventHandler != null) {
            mEventHandler.removeCallbacks(mBitRateRunnable);
            mEventHandler.postDelayed(mBitRateRunnable, 1000);
        }
    }

    public void stoprefreshTempAndHum(){
        if(mEventHandler != null){
            mEventHandler.removeCallbacks(tempAndHumRunnable);
        }

    }
    private void refreshTempAndHum() {
        if (mEventHandler != null) {
            mEventHandler.removeCallbacks(tempAndHumRunnable);
            mEventHandler.postDelayed(tempAndHumRunnable, 10000);
        }
    }

    public void setVideoView(PPSGLSurfaceView p) {
        mGLSurface = p;
    }

    public PPSGLSurfaceView getVideoView() {
        return mGLSurface;
    }

    /**
     * Shows the thumbnail for a saved file at once (mode 1 for a snapshot, 2 for a recording),
     * waits five seconds, then hides it. A null path does nothing.
     */
    private void shootSuccess(String sfn, int mode) {
        if (sfn == null) {
            return;
        }
        // delay moves the chain to its own scheduler, so observeOn brings the hide back to the
        // main thread.
        screenShotDisposable = Observable.just(sfn).subscribeOn(AndroidSchedulers.mainThread())
                .map(s -> Uri.parse("file://" + s))
                .doOnNext(uri -> {
                    getViewCallback().showScreenShotImage(uri, mode);
                })
                .delay(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> getViewCallback().hiddenScreenShotImage());

    }

    private void releaseDisposable() {
        if (screenShotDisposable != null && !screenShotDisposable.isDisposed()) {
            screenShotDisposable.dispose();
        }
    }

    /**
     * A non-empty seek string marks playback as resuming from that time rather than as a first
     * playback.
     */
    public void init(String seekString) {
        if (!TextUtils.isEmpty(seekString)) {
            mSeekString = seekString;
            isFirstPlayback = false;
        } else {
            isFirstPlayback = true;
        }
    }

    @Override
    public void onScreenshot(int mode) {
        if (deviceController == null) {
            return;
        }
        // NVR and base-station channels append the channel id to the device id, so each channel
        // gets its own picture path.
        String path = getPicturePath(getViewCallback().getCameraInfo().getDeviceID());
        if (FenrofenDeviceUtil.isNvrOrBaseChannel(getViewCallback().getCameraInfo())) {
            path = getPicturePath(getViewCallback().getCameraInfo().getDeviceID() + getViewCallback().getCameraInfo().getNvrChannelId());
        }
        deviceController.snapshot(path, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                if (isFinished) {
                    return;
                }
                Message msg = Message.obtain();
                // 4101 and 4102 are MSG_SNAPSHOT_SUCCESS and MSG_SNAPSHOT_FAILED. A null error
                // string posts nothing.
                msg.what = 4101;
                msg.obj = result;
                mEventHandler.sendMessage(msg);
            }

            @Override
            public void onFailed(String error) {
                if (isFinished) {
                    return;
                }
                if (mEventHandler == null) {
                    return;
                }
                if (error == null) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = 4102;
                msg.obj = error;
                mEventHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public void enableMute(boolean isMute, int playMode) {
        if (deviceController != null) {
            deviceController.setMute(isMute);
        }
    }

    @Override
    public void startPTZControl(String direction) {
        FenrofenUser.getInstance().startPTZControl(deviceController, direction);
    }

    @Override
    public void stopPTZControl() {
        FenrofenUser.getInstance().stopPTZControl(deviceController);
    }

    /**
     * Creates the controller only when none exists, so onRefreshClick and onReconnect null it
     * first to force a new one. The play mode is set on every call. IoT type 3 devices check the
     * recording-password state through device params before connecting; other devices connect
     * directly.
     */
    @Override
    public void connectDevice(CameraInfo cameraInfo, int videoType) {
        this.cameraInfo = cameraInfo;
        if (deviceController == null) {
            deviceController = new FenrofenDeviceController(cameraInfo);
            System.out.println("deviceController init");
            deviceController.enableHardDecode(true);
            UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
            if (userInfo != null) {
                String audioServer = userInfo.getAudioServer();
                // If the user info has no audio server, the player's default server is used. If tp
                // or the version ID is missing, both are sent as "unkown".
                if (TextUtils.isEmpty(audioServer)) {
                    audioServer = com.dormelin.ppsplayer.CameraPlayer.mserverip;
                }
                if (!TextUtils.isEmpty(cameraInfo.getTp()) && !TextUtils.isEmpty(cameraInfo.getDeviceVersionID())) {
                    deviceController.setVoiceParams(audioServer, String.valueOf(userInfo.getUserID()), cameraInfo.getTp(), cameraInfo.getDeviceVersionID());
                } else {
                    deviceController.setVoiceParams(audioServer, String.valueOf(userInfo.getUserID()), "unkown", "unkown");
                }
            }
        }
        // Low-power devices without a relay ID get a remote wake-up request first. The connect
        // does not wait for its result.
        if (isLowPowerDevice() && isNeedRemoteWakeUp && cameraInfo.getRelayLicenseID().isEmpty()){
            FenrofenUser.getInstance().remoteWakeUp(cameraInfo.getDeviceID(), new IResultCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int i, String s) {

                }
            });
        }
        deviceController.setPlayMode(videoType);
        long time = System.currentTimeMillis();
        Logger.i(TAG, "deviceController-开始打洞:" + deviceController);
        if (cameraInfo.getIotType() == 3) {
            DeviceParams deviceParams = getViewCallback().getCachedDeviceParams();
            // Cached params are reused only when they belong to this SN. If the params request
            // fails, the device is connected without the password check.
            if (deviceParams != null && AppUtil.isEquals(deviceParams.getSnNum(), cameraInfo.getSnNum())) {
                dealConnectDevice(deviceParams, cameraInfo, time);
            } else {
                FenrofenUser.getInstance().getDeviceParams(deviceController, new IGetDeviceParamsCallback() {
                    @Override
                    public void onSuccess(DeviceParams params) {
                        if (isFinished) {
                            return;
                        }
                        if (mEventHandler == null) {
                            return;
                        }
                        dealConnectDevice(params, cameraInfo, time);
                    }

                    @Override
                    public void onFailed(int errCode, String error) {
                        connectDeviceConnect(cameraInfo, time);
                    }
                });
            }
        } else {
            connectDeviceConnect(cameraInfo, time);
        }
    }

    /**
     * Records whether a recording password is set for this SN. If one is set but none is stored,
     * it posts MSG_SLEEP (4128) with arg1 10 instead of connecting.
     */
    private void dealConnectDevice(DeviceParams deviceParams, CameraInfo cameraInfo, long time) {
        if (deviceParams.getIsVideoSetPwd() == 1) {
            MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + cameraInfo.getSnNum(), 1);
            if (AppUtil.isNull2(MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum()))) {
                Message msg = Message.obtain();
                msg.what = 4128;
                msg.arg1 = 10;
                mEventHandler.sendMessage(msg);
            } else {
                connectDeviceConnect(cameraInfo, time);
            }
        } else {
            MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + cameraInfo.getSnNum(), 0);
            connectDeviceConnect(cameraInfo, time);
        }
    }

    private void connectDeviceConnect(CameraInfo cameraInfo, long time) {
        // Logs the pre-connect event before the SDK call. time is when connectDevice started, so
        // the logged seconds also cover any params lookup.
        recordConnect(cameraInfo);
        deviceController.startConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                Logger.i(TAG, "deviceController-打洞成功:" + result);
                long time2 = System.currentTimeMillis();
                DecimalFormat dcmFmt = new DecimalFormat("0.00");
                String pretime = dcmFmt.format((float) (time2 - time) / 1000);
                EventRecorder.recordActionConnectDevice(cameraInfo.getSnNum(), DeviceFactoryGet.getDeviceFactory(cameraInfo), deviceController.getP2pMode(), pretime, "1001");
                if (mEventHandler != null) {
                    mEventHandler.sendEmptyMessage(4097);
                }
                // A successful connection refills the retry budget and ends the first-connect
                // state that blocks retries.
                reconnectionTime = 1;
                isFirstConnect = false;
                setReconnecting(false);
                TestCaseManager.getInstance().addLog(cameraInfo.getDeviceID(), "打洞", "成功", System.currentTimeMillis());
            }

            @Override
            public void onFailed(String error) {
                Logger.i(TAG, "deviceController-断开连接:" + error);
                if (mEventHandler == null) {
                    return;
                }
                long time2 = System.currentTimeMillis();
                DecimalFormat dcmFmt = new DecimalFormat("0.00");
                String pretime = dcmFmt.format((float) (time2 - time) / 1000);
                EventRecorder.recordActionConnectDevice(cameraInfo.getSnNum(), DeviceFactoryGet.getDeviceFactory(cameraInfo), deviceController.getP2pMode(), pretime, error);
                TestCaseManager.getInstance().addLog(cameraInfo.getDeviceID(), "打洞", "失败", System.currentTimeMillis());
                isAlreadyPlayback = false;
                try {
                    BaseJSONObject baseJSONObject = new BaseJSONObject(error);
                    int errorCode = baseJSONObject.optInt("code", 0);
                    // -18 clears the stored recording password, shows the wrong-password toast and
                    // posts MSG_SLEEP with arg1 10, without any retry.
                    if (errorCode == -18) {
                        ToastUtils.getInstance().showToast(mContext.getString(R.string.device_setting_video_encryption_wrong_pwd), Toast.LENGTH_LONG);
                        MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum(), "");
                        Message msg = Message.obtain();
                        msg.what = 4128;
                        msg.arg1 = 10;
                        mEventHandler.sendMessage(msg);
                        return;
                    }
                    // For -2 with a hostKey1 present: if it already equals hostKey, the normal
                    // retry rules decide. Otherwise hostKey becomes hostKey1 and 153
                    // (MSG_RECONNECT_IPC) is posted without spending the retry budget.
                    String hhost = getViewCallback().getCameraInfo().getHostKey1();
                    boolean err5 = hhost != null && (errorCode == -2);
                    if (err5) {
                        if (getViewCallback().getCameraInfo().getHostKey().equals(hhost)) {
                            reConnection2(cameraInfo, errorCode);
                        } else {
                            getViewCallback().getCameraInfo().setHostKey(hhost);
                            mEventHandler.sendEmptyMessage(153);
                        }
                    } else {
                        reConnection2(cameraInfo, errorCode);
                    }
                } catch (JSONException e) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        });
    }

    private void recordConnect(CameraInfo cameraInfo) {
        String devicestatus = "x";
        if (cameraInfo.getIotType() == 3) {
            devicestatus = String.valueOf(FenrofenIotController.getInstance().queryDeviceStatus().get(SdkUtils.formatSn(cameraInfo.getSnNum())));
        }
        EventRecorder.recordActionBeforeConnectDevice(cameraInfo.getSnNum(), devicestatus);
    }

    private void reConnection2(CameraInfo cameraInfo, int errorCode) {
        // Reports MSG_CONNECT_FAILED when in the background, on tab 2, for a factory other than 9,
        // or when the budget is spent; a first connection failing with -15 or -2 is also reported.
        // Otherwise one unit is spent and MSG_RECONNECT_IPC is posted. With a budget of 1, a
        // factory-9 camera that connected before and fails with -5 retries once, and its next
        // failure is reported.
        if (getViewCallback().isBackground() || getViewCallback().getCurrentPosition() == 2 ||
                (cameraInfo.getFactory() != 9 || reconnectionTime <= 0)) {
            setReconnecting(false);
            Message msg = Message.obtain();
            msg.what = 4098;
            msg.arg1 = errorCode;
            mEventHandler.sendMessage(msg);
            return;
        }
        if (isFirstConnect && (errorCode == -15 ||
                errorCode == -2)) {
            setReconnecting(false);
            Message msg = Message.obtain();
            msg.what = 4098;
            msg.arg1 = errorCode;
            mEventHandler.sendMessage(msg);
            return;
        }
        Logger.i(TAG, "deviceController-重连中");
        reconnectionTime--;
        setReconnecting(true);
        mEventHandler.sendEmptyMessage(153);
    }

    @Override
    public void startPreview3(PPSGLSurfaceView view, int videoType) {
        long time = System.currentTimeMillis();
        if (deviceController == null) {
            return;
        }
        deviceController.startPreview(view, videoType, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                Logger.i(TAG, "deviceController-预览成功:" + result);
                if (mEventHandler == null) {
                    return;
                }
                // An empty success result is ignored and leaves the view loading.
                if (result.length() == 0) {
                    return;
                }
                // A preview success also refills the reconnect budget.
                reconnectionTime = 1;
                long time2 = System.currentTimeMillis();
                DecimalFormat dcmFmt = new DecimalFormat("0.00");
                String pretime = dcmFmt.format((float) (time2 - time) / 1000);
                EventRecorder.recordActionPreviewDevice(getViewCallback().getCameraInfo().getSnNum(), videoType, pretime, "1001");
                TestCaseManager.getInstance().addLog(cameraInfo.getDeviceID(), "预览", "成功", System.currentTimeMillis());
                mEventHandler.sendEmptyMessage(4099);
                PreferenceUtils.getInstance().addPreviewCount();
                FenrofenUser.getInstance().setPreviewUserAccount(deviceController.getCameraInfo(), new ISetDeviceParamsCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailed(int errCode, String error) {

                    }
                });
            }

            @Override
            public void onFailed(String error) {
                Logger.i(TAG, "deviceController-预览失败:" + error);
                if (mEventHandler == null) {
                    return;
                }
                long time2 = System.currentTimeMillis();
                DecimalFormat dcmFmt = new DecimalFormat("0.00");
                String pretime = dcmFmt.format((float) (time2 - time) / 1000);
                EventRecorder.recordActionPreviewDevice(getViewCallback().getCameraInfo().getSnNum(), videoType, pretime, error);
                TestCaseManager.getInstance().addLog(cameraInfo.getDeviceID(), "预览", "失败", System.currentTimeMillis());
                try {
                    BaseJSONObject baseJSONObject = new BaseJSONObject(error);
                    if (baseJSONObject.has("code")) {
                        int err = baseJSONObject.optInt("code");
                        // -10 counts as success: MSG_PLAY_SUCCESS now and MSG_PLAYING a second
                        // later. Any other code, or an error string that fails to parse, posts
                        // MSG_PLAY_FAILED.
                        if (err == -10) {
                            mEventHandler.sendEmptyMessage(4099);
                            mEventHandler.sendEmptyMessageDelayed(4130, 1000);
                            return;
                        }
                    }
                    mEventHandler.sendEmptyMessage(4100);
                } catch (JSONException e) {
                    mEventHandler.sendEmptyMessage(4100);
                }
            }
        }, mPreviewStopListener);

    }

    /**
     * Requests the day lists for the shown month and both neighbours if they are not cached, then
     * opens a fresh calendar dialog. Lists that arrive later refresh it through its handler.
     */
    @Override
    public void showCalendar() {
        //判断当前月及其相邻月是否已查询列表
        ArrayList curDays = getDaysOfMonth(getViewCallback().getYear(), getViewCallback().getMonth());

        // January's previous month is December of the year before; December's next month is
        // January of the year after.
        if (getViewCallback().getMonth() == 1) {
            //12月
            ArrayList preDays = getDaysOfMonth(getViewCallback().getYear() - 1, 12);
            if (preDays == null || preDays.size() == 0) {
                searchVideoByMonth(getViewCallback().getYear() - 1, 12);
            }
        } else {
            ArrayList preDays = getDaysOfMonth(getViewCallback().getYear(), getViewCallback().getMonth() - 1);
            if (preDays == null || preDays.size() == 0) {
                searchVideoByMonth(getViewCallback().getYear(), getViewCallback().getMonth() - 1);
            }
        }

        if (getViewCallback().getMonth() == 12) {
            //12月
            ArrayList nextDays = getDaysOfMonth(getViewCallback().getYear() + 1, 1);
            if (nextDays == null || nextDays.size() == 0) {
                searchVideoByMonth(getViewCallback().getYear() + 1, 1);
            }
        } else {
            ArrayList nextDays = getDaysOfMonth(getViewCallback().getYear(), getViewCallback().getMonth() + 1);
            if (nextDays == null || nextDays.size() == 0) {
                searchVideoByMonth(getViewCallback().getYear(), getViewCallback().getMonth() + 1);
            }
        }

        if (curDays == null || curDays.size() == 0) {
            searchVideoByMonth(getViewCallback().getYear(), getViewCallback().getMonth());
        }
        try {
            if (mCalendarDialog != null) {
                mCalendarDialog.dismiss();
            }
            mCalendarDialog = new CalendarDialog(mContext, this, onItemClickListener);
            mCalendarDialog.darkMode = getViewCallback().getCameraInfo().getDevTypeID() == 3;
            // Landscape uses a square of 465/540 of the shorter side: 2340×1080 gives 1080 × 465 /
            // 540 = 930 px each way. Portrait uses 465/540 of the width and 464/960 of the height:
            // 1080×2340 gives 930 by 1131 px.
            if (mContext.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
                int height = dm.heightPixels;
                int width = dm.widthPixels;
                // 横屏时取较短的一边
                if(width < height){
                    height = dm.widthPixels;
                }
                mCalendarDialog.getWindow().setLayout(height * 465 / 540, height * 465 / 540);
            } else {
                DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
                int width = dm.widthPixels;
                int height = dm.heightPixels;
                mCalendarDialog.getWindow().setLayout(width * 465 / 540, height * 464 / 960);
            }
            mCalendarDialog.setCanceledOnTouchOutside(true);
            mCalendarDialog.setDate(getViewCallback().getYear(), getViewCallback().getMonth(), getViewCallback().getDay());
            mCalendarDialog.show();
        } catch (Exception e) {
            // Setup errors are only printed, and the calendar does not appear.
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
     * Returns null for a month never fetched and an empty list for a month fetched with no
     * recordings. Month 3 reads the key made of the four-digit year followed by "03".
     */
    public ArrayList<Integer> getDaysOfMonth(int year, int month) {
        return mVideoDays.get(String.format(Locale.CHINA, "%04d%02d", year, month));
    }
    /**
     * 获取设备参数
     */
    public void getDeviceParams() {
        // Only the outcome is posted, as 4208 or 4209; the returned params are not stored by this
        // class.
        FenrofenUser.getInstance().getDeviceParams(deviceController, new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                if(isFinished || mEventHandler == null){
                    return;
                }
                mEventHandler.sendEmptyMessage(4208);
            }

            @Override
            public void onFailed(int code, String error) {
                if(isFinished || mEventHandler == null){
                    return;
                }
                mEventHandler.sendEmptyMessage(4209);
            }
        });
    }

    /**
     * 录像
     */
    @Override
    public void startRecordVideo(int type) {
        if (getViewCallback() == null) return;

        // recordTime is stamped before the SDK call, so the 2000 ms minimum counts from the
        // request, not from the stream start.
        recordTime = System.currentTimeMillis();
        //设置存储路径
        mRecordPath = getVideoPath(getViewCallback().getCameraInfo().getDeviceID());
        if (deviceController != null) {
            deviceController.startRecordMP4(mRecordPath, new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String token) {
                    if(isFinished || mEventHandler == null){
                        return;
                    }
                    mEventHandler.sendEmptyMessage(4112);
                }

                @Override
                public void onFailed(String e) {
                    if(isFinished || mEventHandler == null){
                        return;
                    }
                    Message msg = Message.obtain();
                    msg.what = 4105;
                    msg.obj = e;
                    mEventHandler.sendMessage(msg);

                }
            }, new FenrofenDeviceRecordMp4Listener() {
                @Override
                public void RecordMp4Interrupt(int code) {
                    if(isFinished || mEventHandler == null){
                        return;
                    }
                    // An interrupt with a non-zero code is treated as a saved clip, and zero as a
                    // failed save. These messages carry no arg1, so the record view is reset at
                    // position 0.
                    if (code != 0) {
                        mEventHandler.sendEmptyMessage(4103);
                    } else {
                        mEventHandler.sendEmptyMessage(4104);
                    }

                }
            });
        }

    }

    /**
     * 停止录像
     */
    @Override
    public void stopRecordVideo() {
        if (deviceController != null) {
            deviceController.stopRecordMP4(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String path) {
                    // arg1 carries the view's type, so the handler resets the matching record
                    // button.
                    Message msg = Message.obtain();
                    msg.what = 4103;
                    msg.arg1 = getViewCallback().getType();
                    mEventHandler.sendMessage(msg);
                }

                @Override
                public void onFailed(String error) {
                    Message msg = Message.obtain();
                    msg.what = 4104;
                    msg.arg1 = getViewCallback().getType();
                    mEventHandler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * 拖动progress时的seek操作方法
     *
     * @param isNext false表示跳转的是播放进度，true表示跳转的是下一个视频
     * @param hour   指定的小时
     * @param minute 指定的分钟
     * @param second 指定的秒数
     */
    @Override
    public void seekVideo(boolean isNext, int hour, int minute, int second) {
        String time;
        if (isNext) {
            // The next-video time string is built from the mChange* fields in the same 14-digit
            // layout that postSeekData and dateToStamp expect.
            time = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                    mChangeYear, mChangeMonth, mChangeDay, mChangeHour, mChangeMinute, mChangeSecond);
        } else {
            // A progress drag first writes the target time into the view, then builds the 14-digit
            // string from the view's full date and time.
            getViewCallback().setHour(hour);
            getViewCallback().setMinute(minute);
            getViewCallback().setSecond(second);

            time = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                    getViewCallback().getYear(), getViewCallback().getMonth(),
                    getViewCallback().getDay(), getViewCallback().getHour(),
                    getViewCallback().getMinute(), getViewCallback().getSecond());
        }
        // An active playback recording is stopped before seeking, and the record controls are
        // reset.
        if (getViewCallback().isRecording(1)) {
            stopRecordVideo();
        }
        getViewCallback().showPlayRecordView(1, true, false);
        getViewCallback().showRecordView(false);

        postSeekData(time);
    }

    /**
     * Before playback starts, the seek time becomes the start point of a new SD playback. After
     * that, seeks are debounced: a call within 1000 ms replaces the pending one, and during a
     * running seek only the newest time is queued. A 14-character time also sets the controller's
     * current play time in epoch seconds.
     */
    private void postSeekData(String time) {
        if(mEventHandler == null){
            return;
        }
        if(!isAlreadyPlayback){
            int id = FenrofenDeviceUtil.getPlaybackVideoId(getViewCallback().getCameraInfo());
            startPlaySd = System.currentTimeMillis();
            startPoint = time;
            deviceController.startPlaybackSDCard(mGLSurface,id, time, mPlayListener, mPlaybackStopListener);
            Logger.i(TAG,"deviceController-本地回放播放-seek播放-时间：" + time);
            getViewCallback().setDelayedChangeProgressRule();
        }else {
            if (!isSeeking) {
                mEventHandler.removeCallbacks(seekRunnable);
                curSeekTime = time;
                mEventHandler.postDelayed(seekRunnable, 1000);
            } else {
                mSeekQueue.clear();
                mSeekQueue.add(time);
            }
        }
        // The length check guards dateToStamp, which parses exactly yyyyMMddHHmmss.
        if (time.length() == 14){
            int stamp = dateToStamp(time);
            if (deviceController != null){
                deviceController.setCurrentPlayTime(stamp);
            }
        }

    }
    /**
     * Parses in the default time zone and truncates to whole epoch seconds stored in an int.
     */
    public int dateToStamp(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long ts = date.getTime();
        return (int) (ts / 1000);
    }
    /**
     * 设置移动侦测报警
     *
     * @param isOpen true：打开，false：关闭
     */
    public void setMotionAlarm(final boolean isOpen) {
        // The sensitivity is copied from the cached params, so only the enable flag changes.
        // Without cached params nothing is sent.
        DeviceParams deviceParams = getViewCallback().getCachedDeviceParams();
        if (deviceParams == null) {
            return;
        }
        FenrofenUser.getInstance().setMotionDetection(
                isOpen ? 1 : 0,
                deviceParams.getMotionDetSensitivity(),
                new ISetDeviceParamsCallback() {

                    @Override
                    public void onSuccess() {
                        if(mEventHandler == null){
                            return;
                        }
                        mEventHandler.sendEmptyMessage(4224);

                    }

                    @Override
                    public void onFailed(int code, String error) {
                        if(mEventHandler == null){
                            return;
                        }
                        Message msg = Message.obtain();
                        msg.what = 4193;
                        // On failure the requested value travels in obj, so the handler can flip
                        // the toggle back and toast.
                        msg.obj = isOpen;
                        mEventHandler.sendMessage(msg);
                    }
                });
    }

    public void sendPirData(final boolean isCheck) {
        // Same pattern for PIR detection: success is silent, and only a failure reports the
        // requested value so the view reverts.
        DeviceParams deviceParams = getViewCallback().getCachedDeviceParams();
        if (deviceParams == null) {
            return;
        }
        FenrofenUser.getInstance().setPirDetection(
                isCheck ? 1 : 0,
                deviceParams.getPirDetSensitivity(),
                new ISetDeviceParamsCallback() {


                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        if (mEventHandler == null) {
                            return;
                        }
                        Message msg = Message.obtain();
                        msg.what = 4192;
                        msg.obj = isCheck;
                        mEventHandler.sendMessage(msg);
                    }
                });
    }
    public void startVoiceTalkDelay(){
        if(deviceController == null){
            return;
        }
        // If the previous talk is still stopping, the start waits 1000 ms as MSG_OPEN_VOICE_TALK;
        // otherwise talk type 1 starts now.
        if(deviceController.isStopVoicing()){
            if(mEventHandler != null){
                mEventHandler.sendEmptyMessageDelayed(4182,1000);
            }
        }else {
            startVoiceTalk(1);
        }
    }
    /**
     * 开始语音对讲
     */
    public void startVoiceTalk( final int talkType) {
        // Success and failure post 4114 and 4115. Microphone volume (4121) and missing-microphone
        // (4120) reports are forwarded only for talk type 1.
        if (deviceController != null) {
            deviceController.startVoiceTalk(talkType, new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String token) {
                    if(mEventHandler == null || isFinished){
                        return;
                    }
                    mEventHandler.sendEmptyMessage(4114);
                }

                @Override
                public void onFailed(String e) {
                    if(mEventHandler == null || isFinished){
                        return;
                    }
                    mEventHandler.sendEmptyMessage(4115);
                }
            }, new FenrofenDeviceTalkVolumeListener() {
                @Override
                public void onTalkVolume(int volume) {
                    System.out.println("xxxTalkVolume:" + volume);
                    if(talkType == 1){
                        if(isFinished){
                            return;
                        }
                        if(mEventHandler != null){
                            Message message = Message.obtain();
                            message.what = 4121;
                            message.obj = volume;
                            mEventHandler.sendMessage(message);
                        }
                    }
                }

                @Override
                public void onFailed(String error) {
                    if(talkType == 1){
                        if(isFinished){
                            return;
                        }
                        if(mEventHandler != null){
                            mEventHandler.sendEmptyMessage(4120);
                        }
                    }
                }

            });
        }
    }

    /**
     * 停止语音对讲
     */
    public void stopVoiceTalk(final int talkType) {
        // Type 2 also cancels a delayed talk start, stops the timer and hides the two-way talk
        // view before the SDK call. The close message is posted only when the SDK reports success.
        if(talkType == 2){
            mEventHandler.removeMessages(4182);
            if(talkCountTimer != null){
                talkCountTimer.shutdownNow();
                talkCountTimer = null;
            }
            mVoiceTalkTime = 0;
            getViewCallback().showDoubleTalkView(false,"");
        }
        if (deviceController != null) {
            deviceController.stopVoiceTalk(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String token) {
                    mEventHandler.sendEmptyMessage(4113);
                    if(talkType == 2){
                        uploadIntercomFile();
                    }
                }

                @Override
                public void onFailed(String e) {
                }
            });
        }
    }

    /**
     * Reads temporary credentials, endpoint and bucket from the "result" object of json, and
     * uploads local files in an asynchronous loop. filesPath needs at least four entries; entry i
     * goes to object name i, built as "intercom/" + user id + "/" + device id + "/" + current
     * milliseconds + file name. A parse error leaves the settings as empty strings.
     */
    private void configOssDataAndUpload(String json, List<String> filesPath) {
        String ak = "";
        String sk = "";
        String endpoint = "";
        String bucket = "";
        String token = "";

        try {
            BaseJSONObject jsonObject = new BaseJSONObject(json);
            jsonObject = jsonObject.optBaseJSONObject("result");
            ak = jsonObject.optString("ak");
            sk = jsonObject.optString("sk");
            token = jsonObject.optString("token");
            endpoint = jsonObject.optString("endpoint");
            bucket = jsonObject.optString("bucket");
        } catch (JSONException e) {
            System.err.println(e.getMessage());
        }

        OSSStsTokenCredentialProvider credentialProvider;
        credentialProvider = new OSSStsTokenCredentialProvider(ak, sk, token);

        ClientConfiguration conf = new ClientConfiguration();
        // 连接超时15秒
        conf.setConnectionTimeout(15 * 1000);
        // socket超时15秒
        conf.setSocketTimeout(15 * 1000);
        // 最大并发请求数5个
        conf.setMaxConcurrentRequest(5);
        // 失败后最大重试次数2次
        conf.setMaxErrorRetry(2);

        OSSClient oss = new OSSClient(mContext,endpoint, credentialProvider, conf);
        //获取用户信息
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        CameraInfo cameraInfo = getViewCallback().getCameraInfo();
        String[] filePath = filesPath.get(0).split("/");
        String[] videoFilePath = filesPath.get(1).split("/");
        String[] userFilePath = filesPath.get(2).split("/");
        String[] deviceFilePath = filesPath.get(3).split("/");
        String saveFilePath = "intercom/";
        String ossDeviceFilePath = saveFilePath + userInfo.getUserID() + "/" + cameraInfo.getDeviceID() + "/" + System.currentTimeMillis() + filePath[filePath.length - 1];
        String ossVideoFilePath = saveFilePath + userInfo.getUserID() + "/" + cameraInfo.getDeviceID() + "/" + System.currentTimeMillis() + videoFilePath[videoFilePath.length - 1];
        String ossUserFilePath = saveFilePath + userInfo.getUserID() + "/" + cameraInfo.getDeviceID() + "/" + System.currentTimeMillis() + userFilePath[userFilePath.length - 1];
        String ossDeviceBackFilePath = saveFilePath + userInfo.getUserID() + "/" + cameraInfo.getDeviceID() + "/" + System.currentTimeMillis() + deviceFilePath[deviceFilePath.length - 1];

        List<String> filePaths = new ArrayList<>();
        filePaths.add(ossDeviceFilePath);
        filePaths.add(ossVideoFilePath);
        filePaths.add(ossUserFilePath);
        filePaths.add(ossDeviceBackFilePath);
        // Each upload runs asynchronously, and its outcome is only logged.
        for (int i = 0; i < filesPath.size(); i++) {
            PutObjectRequest put = new PutObjectRequest(bucket, filePaths.get(i), filesPath.get(i));

            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                }
            });

            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Logger.i(TAG, "ossUploadIntercomFiles-上传成功:RequestId:" + result.getRequestId());
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常
                    if (clientException != null) {
                        // 本地异常，如网络异常等
                        Logger.i(TAG, "ossUploadIntercomFiles-上传失败：本地异常，如网络异常等，" + clientException.getMessage());
                        clientException.printStackTrace();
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
     * Non-master devices only get a toast. The dialog is built once and reused, so the listeners
     * captured at creation stay in effect.
     */
    private void showSDDialog() {
        if (!getViewCallback().getCameraInfo().isMaster()) {
            getViewCallback().showPlayToast(mContext.getString(R.string.toast_get_sd_fail));
            return;
        }

        if (mSdCardDlg == null) {
            mSdCardDlg = CommonUtils.showDlg(mContext, mContext.getString(R.string.toast_get_sd_fail),
                    mContext.getString(R.string.alert_unsupported_sd_card),
                    mContext.getString(R.string.com_ok), mSdPositiveListener,
                    mContext.getString(R.string.com_cancel), mSdCancelListener, false);
        } else {
            mSdCardDlg.show();
        }
    }


    //---------------------------------
    // 8、设置机械门铃-5C设备
    //---------------------------------
    private void showCharmDialog() {
        // Built once and reused. Each button shows the loading view and sends its value through
        // sendCharmData.
        if (mCharmDlg == null) {
            mCharmDlg = CommonUtils.showAlarmDialog(mContext,
                    mContext.getString(R.string.alert_tips),
                    mContext.getString(R.string.alert_bell5c_machinery_bell),
                    mContext.getString(R.string.com_use), charmClickListener,
                    mContext.getString(R.string.com_no_use), cancelClickListener,
                    false);
        } else {
            mCharmDlg.show();
        }
    }

    private void sendCharmData(int value) {
        // Both outcomes post MESSAGE_STOP_LOADING (4176). Only a failure sets arg1 to 1, which
        // adds the setting-failed toast.
        FenrofenUser.getInstance().setMechanicalChimeEnable(value, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                Message message = Message.obtain();
                message.what = 4176;
                if (isFinished || mEventHandler == null) {
                    return;
                }
                mEventHandler.sendMessage(message);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Message message = Message.obtain();
                message.what = 4176;
                message.arg1 = 1;
                if (isFinished || mEventHandler == null) {
                    return;
                }
                mEventHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void setFlightSwitch(boolean isOpen) {
        // Success is not reported. A failure posts 4176 with arg1 1, which hides loading and shows
        // a toast.
        FenrofenUser.getInstance().setFlightLightStatus(isOpen ? 1 : 0, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Message message = Message.obtain();
                message.arg1 = 1;
                message.what = 4176;
                if (isFinished || mEventHandler == null) {
                    return;
                }
                mEventHandler.sendMessage(message);
            }
        });
    }

    /**
     * Shows loading before the request. A success posts 4194 and a failure posts 4176 with arg1 1;
     * both hide it.
     */
    public void setLightBrightness(int progress) {
        if (getViewCallback() != null) {
            getViewCallback().showLoadingView(true);
        }
        FenrofenUser.getInstance().setFlightBrightness(progress, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "--->setLightBrightness success:");
                if (isFinished || mEventHandler == null) {
                    return;
                }
                mEventHandler.sendEmptyMessage(4194);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Logger.i(TAG, "--->setLightBrightness failed:" + errorMsg);
                Message message = Message.obtain();
                message.arg1 = 1;
                message.what = 4176;
                if (isFinished || mEventHandler == null) {
                    return;
                }
                mEventHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void setSiren() {
        if (getViewCallback() != null) {
            getViewCallback().showLoadingView(true);
        }
        // Enable flag 1 starts the siren. A success hides loading and starts the countdown from
        // sirenTime; a failure hides loading and shows a toast.
        FenrofenUser.getInstance().setFlightSirenEnable(1, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (isFinished || mEventHandler == null) {
                    return;
                }
                mEventHandler.sendEmptyMessage(4177);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Message message = Message.obtain();
                message.arg1 = 1;
                message.what = 4176;
                if (isFinished || mEventHandler == null) {
                    return;
                }
                mEventHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void setCloseSiren() {
        if (getViewCallback() != null) {
            getViewCallback().showLoadingView(true);
        }
        // Flag 0 stops the siren, and a success resets the countdown view to 0.
        FenrofenUser.getInstance().setFlightSirenEnable(0, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (isFinished || mEventHandler == null) {
                    return;
                }
                mEventHandler.sendEmptyMessage(4179);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Message message = Message.obtain();
                message.arg1 = 1;
                message.what = 4176;
                if (isFinished || mEventHandler == null) {
                    return;
                }
                mEventHandler.sendMessage(message);
            }
        });
    }

    /**
     * The counter is incremented before formatting, so the first tick reads 00:00:01. For 3725 s:
     * 3725 / 3600 = 1 hour, 3725 % 3600 / 60 = 2 minutes, 3725 − 3600 − 120 = 5 seconds, giving
     * "01:02:05". More than 99 hours prints extra digits.
     */
    private void dealTimeTick() {
        mVoiceTalkTime++;
        int hour = mVoiceTalkTime / 3600;
        int minute = mVoiceTalkTime % 3600 / 60;
        int second = mVoiceTalkTime - hour * 3600 - minute * 60;
        String hourString = hour < 10 ? "0" + hour : String.valueOf(hour);
        String minuteString = minute < 10 ? "0" + minute : String.valueOf(minute);
        String secondString = second < 10 ? "0" + second : String.valueOf(second);
        getViewCallback().freshDoubleTalkView(hourString + ":" + minuteString + ":" + secondString);
    }

    /**
     * Replaces the day's periods, then decides on playback. In the background it does nothing; an
     * empty list shows a no-records toast; a date change restarts after 500 ms; a routine refresh
     * starts playback only if nothing is playing.
     */
    private void dealMessageVideoListDate(String response, boolean isChanged) {
        List<VideoTimeRecord> videoTimeRecordList = getVideoRecords(response);
        addVideoTimeRecord(videoTimeRecordList, isChanged);
        Logger.i(TAG, "deviceController-处理录像数据-添加到列表");
        if (getViewCallback().isBackground()) return;
        if (mVideoRecordList == null || mVideoRecordList.size() <= 0) {
            Logger.i(TAG, "deviceController-处理录像数据-录像列表为空");
            getViewCallback().videoViewStatus(1);
            getViewCallback().showPlayToast(mContext.getString(R.string.toast_no_records));
            return;
        }
        if (isChanged) {
            Logger.i(TAG, "deviceController-处理录像数据-切换日历，重新播放");
            // The 500 ms delay is posted on a new Handler for the current thread, and isFinished
            // is checked again when it fires.
            new Handler().postDelayed(() -> {
                if (isFinished) return;
                playVideo(isChanged, false);
            }, 500);
            return;
        }
        if (deviceController.isPlaybacking()) {
            Logger.i(TAG, "deviceController-处理录像数据-正在播放，不再播放");
            return;
        }
        Logger.i(TAG, "deviceController-处理录像数据-没有播放，开始播放");
        playVideo(isChanged, false);
    }

    /**
     * Clears and refills under the list's own lock, the same lock EventTimeTask holds, so the
     * event filter does not run in the middle of a refill. A null or empty input leaves both the
     * list and the view's timeline empty.
     */
    private void addVideoTimeRecord(List<VideoTimeRecord> videoTimeList, boolean isChanged) {
        synchronized (mVideoRecordList) {
            mVideoRecordList.clear();
            getViewCallback().clearVideoTime();
            if (videoTimeList != null && videoTimeList.size() > 0) {
                mVideoRecordList.addAll(videoTimeList);
                getViewCallback().setVideoTime(mVideoRecordList);
                getViewCallback().setVideoTime(mVideoRecordList);
            }
        }
    }

    /**
     * 本地回放播放
     * **/
    private void playVideo(boolean isChanged, boolean isFirst) {
        // Builds a 14-digit start time and starts SD playback on mGLSurface. With isChanged the
        // mChange* date and time are used; otherwise the view's date and time. Without a network
        // no SDK call is made.
        if (isFinished) return;
        try {
            if (NetUtil.isConnected(mContext)) {
                isFinished = false;
                mSeekString = null;
                getViewCallback().videoViewStatus(0);
                int videoId = FenrofenDeviceUtil.getPlaybackVideoId(getViewCallback().getCameraInfo());
                Logger.i(TAG, "--->当前时间：" + getViewCallback().getYear() + getViewCallback().getMonth() + getViewCallback().getDay());
                Logger.i(TAG, "--->当前时间：" + getViewCallback().getHour() + getViewCallback().getMinute() + getViewCallback().getSecond());
                String seekString = null;
                VideoTimeRecord videoTimeRecord;
                // Date change: start at the requested time if a period covers it, or at a period
                // that begins within the next 60 s.
                if (isChanged) {//改变时间回放
                    videoTimeRecord = getNearVideoTime(mChangeHour, mChangeMinute, mChangeSecond);
                    if (videoTimeRecord == null) {
                        Logger.i(TAG, "deviceController-本地回放播放-true-both-指定点为空");
                        seekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                mChangeYear, mChangeMonth, mChangeDay, mChangeHour, mChangeMinute, mChangeSecond);
                    } else {
                        Logger.i(TAG, "deviceController-本地回放播放-true-both-指定点不为空");
                        seekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                mChangeYear, mChangeMonth, mChangeDay,
                                videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);
                    }
                } else {
                    videoTimeRecord = getNearVideoTime(getViewCallback().getHour(), getViewCallback().getMinute(), getViewCallback().getSecond());
                    if (videoTimeRecord == null) {
                        // With isFirst and no nearby period, the first period is used. Without
                        // isFirst the requested time is formatted, but the null record still sends
                        // the start to the first period below.
                        if (isFirst) {
                            Logger.i(TAG, "deviceController-本地回放播放-false-true-指定点为空");
                            videoTimeRecord = mVideoRecordList.get(0);
                            seekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                    getViewCallback().getYear(), getViewCallback().getMonth(), getViewCallback().getDay(),
                                    videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);
                        } else {
                            Logger.i(TAG, "deviceController-本地回放播放-false-false-指定点为空");
                            seekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                    getViewCallback().getYear(), getViewCallback().getMonth(), getViewCallback().getDay(),
                                    getViewCallback().getHour(), getViewCallback().getMinute(), getViewCallback().getSecond());
                        }
                    } else {
                        Logger.i(TAG, "deviceController-本地回放播放-both-both-指定点不为空");
                        seekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                getViewCallback().getYear(), getViewCallback().getMonth(), getViewCallback().getDay(),
                                videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);
                    }
                }
                // A null record here means starting at the first period of mVideoRecordList. Both
                // callers check that the list is not empty.
                if (videoTimeRecord != null) {
                    deviceController.startPlaybackSDCard(mGLSurface, videoId, seekString, mPlayListener, mPlaybackStopListener);
                    Logger.i(TAG, "deviceController-本地回放播放-开始播放-时间：" + seekString);
                } else {
                    videoTimeRecord = mVideoRecordList.get(0);
                    seekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                            getViewCallback().getYear(), getViewCallback().getMonth(), getViewCallback().getDay(),
                            videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);
                    deviceController.startPlaybackSDCard(mGLSurface, videoId, seekString, mPlayListener, mPlaybackStopListener);
                    Logger.i(TAG, "deviceController-本地回放播放-开始播放-时间：" + seekString);
                }
            } else {
                // Without a network, the view shows stopped with a network-error toast.
                getViewCallback().videoViewStatus(1);
                getViewCallback().showPlayToast(mContext.getString(R.string.toast_network_error));
            }
        } catch (Exception e) {

        }
    }

    /**
     * 解析时间段
     **/
    private ArrayList<VideoTimeRecord> getVideoRecords(String response) {
        // Each array element should read "HHmmss-HHmmss"; for example "083000-084500" becomes
        // 8:30:00 to 8:45:00. Elements that do not split into exactly two parts are skipped, and a
        // JSON error returns whatever was parsed before it.
        ArrayList<VideoTimeRecord> list = new ArrayList<VideoTimeRecord>();
        VideoTimeRecord record;
        try {
            BaseJSONArray array = new BaseJSONArray(response);
            String strs[];
            for (int i = 0; i < array.length(); i++) {
                record = new VideoTimeRecord();
                String object = array.get(i).toString();
                strs = object.split("-");
                if (strs.length == 2) {
                    record.StartHour = Integer.parseInt(strs[0].substring(0, 2));
                    record.StartMinute = Integer.parseInt(strs[0].substring(2, 4));
                    record.StartSecond = Integer.parseInt(strs[0].substring(4, 6));

                    record.EndHour = Integer.parseInt(strs[1].substring(0, 2));
                    record.EndMinute = Integer.parseInt(strs[1].substring(2, 4));
                    record.EndSecond = Integer.parseInt(strs[1].substring(4, 6));

                    list.add(record);
                }
            }
        } catch (JSONException e) {
            Logger.e(getClass().getName(), e.getMessage());
        }
        return list;
    }

    @Override
    //当前点是否存在于录像列表中 false-不存在/true-存在
    public boolean isExistFormVideoRecordList(int hour, int minute, int second) {
        // Also checks each period with isExistForVideoTimeRecord, whose ends are inclusive.
        // EventTimeTask uses this method for devices that are not low-power.
        for (int i = 0; i < mVideoRecordList.size(); i++) {
            //起点小时大于当前小时且终点小时小于当前小时
            if (mVideoRecordList.get(i).StartHour > hour && mVideoRecordList.get(i).EndHour < hour) {
                return true;
            }
            //判断当前时间是否存在于表中
            if (isExistForVideoTimeRecord(mVideoRecordList.get(i), hour, minute, second)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 初始化 声音
     * **/
    private void initVoiceStatus(int talkState) {
        //初始化声音状态
        if (talkState != 2) {
            // Talk state 2 leaves the controller's mute untouched. Other states apply the view's
            // sound setting before the voice icon for the current tab is refreshed.
            if (deviceController != null) {
                deviceController.setMute(getViewCallback().isEnableSound());
            }
        }
        getViewCallback().setVoiceView(getViewCallback().getCurrentPosition(), getViewCallback().isEnableSound());
    }

    /**
     * isFinished is set first, so callbacks already in flight drop their results. Removing all
     * callbacks and messages ends every polling chain on the handler. initBroadcastReceiver must
     * run before this, because it is the only place localBroadcastManager is assigned.
     */
    public void onDestroy() {
        isFinished = true;
        mEventHandler.removeCallbacksAndMessages(null);
        if (talkCountTimer != null) {
            talkCountTimer.shutdownNow();
            talkCountTimer = null;
        }
        localBroadcastManager.unregisterReceiver(singleVideoBroadcastReceiver);
        releaseDisposable();
    }

    @Override
    public void searchVideoByMonth(int year, int month) {
        getDayOfMonth(year, month);
    }

    public void getDayOfMonth() {
        getDayOfMonth(getViewCallback().getYear(), getViewCallback().getMonth());
    }

    /**
     * When connected, the month query runs now. Otherwise IoT type 3 devices check the recording
     * password first, and other devices connect and then query. The SN-derived id is used only for
     * device type 1, and it falls back to 0 when the SN is not numeric.
     */
    private void getDayOfMonth(int year, int month) {
        int videoId = 0;
        try {
            videoId = Integer.parseInt(getViewCallback().getCameraInfo().getSnNum());
        } catch (Exception e) {
            e.printStackTrace();
        }
        videoVideoId = (mDeviceType == 1) ? videoId : 0;
        videoYear = year;
        videoMonth = month;
        if (null != this.deviceController) {
            if (this.deviceController.isConnected()) {
                searchPlaybackListOnMonth(year, month, videoVideoId);
            } else {
                if (getViewCallback().getCameraInfo().getIotType() == 3) {
                    DeviceParams cachedDeviceParams = getViewCallback().getCachedDeviceParams();
                    if (cachedDeviceParams != null && AppUtil.isEquals(cachedDeviceParams.getSnNum(), cameraInfo.getSnNum())) {
                        dealDayOfMonth(cachedDeviceParams, year, month);
                    } else {
                        FenrofenUser.getInstance().getDeviceParams(deviceController, new IGetDeviceParamsCallback() {
                            @Override
                            public void onSuccess(DeviceParams deviceParams) {
                                if (isFinished || mEventHandler == null) return;
                                dealDayOfMonth(deviceParams, year, month);
                            }

                            @Override
                            public void onFailed(int errorCode, String errorMsg) {
                                getDayOfMonthConnect(year, month, videoVideoId);
                            }
                        });
                    }
                } else {
                    getDayOfMonthConnect(year, month, videoVideoId);
                }
            }
        }
    }

    /**
     * If a password is required but none is stored, the password dialog opens in month mode (2),
     * which replays videoYear, videoMonth and videoVideoId.
     */
    private void dealDayOfMonth(DeviceParams deviceParams, int year, int month) {
        if (deviceParams.getIsVideoSetPwd() == 1) {
            MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + getViewCallback().getCameraInfo().getSnNum(), 1);
            if (!AppUtil.isNull2(MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + getViewCallback().getCameraInfo().getSnNum()))) {
                getDayOfMonthConnect(year, month, videoVideoId);
            } else {
                setVideoPwdDialog(2);
            }
        } else {
            MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + getViewCallback().getCameraInfo().getSnNum(), 0);
            getDayOfMonthConnect(year, month, videoVideoId);
        }
    }

    //连接
    private void getDayOfMonthConnect(int year, int month, int videoId) {
        // -18 clears the stored password and posts 4353, which reopens the password dialog for the
        // month query. Other codes post MSG_CONNECT_FAILED with the code. A null result string is
        // ignored either way.
        deviceController.startConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String s) {
                if (mEventHandler == null || s == null) return;
                searchPlaybackListOnMonth(year, month, videoId);
            }

            @Override
            public void onFailed(String s) {
                if (mEventHandler == null || s == null) return;
                try {
                    BaseJSONObject jsonObject = new BaseJSONObject(s);
                    int code = jsonObject.optInt("code");
                    Message message = Message.obtain();
                    if (code == -18) {
                        ToastUtils.getInstance().showToast(mContext.getString(R.string.device_setting_video_encryption_wrong_pwd), 1);
                        MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + getViewCallback().getCameraInfo().getSnNum(), "");
                        message.what = 4353;
                    } else {
                        message.what = 4098;
                        message.arg1 = code;
                    }
                    mEventHandler.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //按月查询有录像的天数
    private void searchPlaybackListOnMonth(int year, int month, int videoId) {
        // Stores the day list under the month key and, if the calendar is open, sends 101 to its
        // handler so it redraws. A failure is reported as a connection failure carrying the code.
        if (deviceController != null) {
            deviceController.getPlaybackVideoDaysInMonth(year, month, videoId,
                    new IPlaybackDaysCallback() {

                        @Override
                        public void onSuccess(ArrayList<Integer> daysList) {
                            Logger.i(TAG, "deviceController-获取本地回放一个月所有天数成功：" + daysList.size());
                            if (mEventHandler == null) {
                                return;
                            }

                            String key = String.format(Locale.CHINA, "%04d%02d",
                                    year, month);
                            mVideoDays.put(key,
                                    daysList);
                            if (null != mCalendarDialog) {
                                mCalendarDialog.handler.sendEmptyMessage(101);
                            }
                        }

                        @Override
                        public void onFailed(String json) {
                            Logger.i(TAG, "deviceController-获取本地回放一个月所有天数失败:" + json);
                            if (mEventHandler == null) {
                                return;
                            }
                            if (json != null) {
                                try {
                                    BaseJSONObject bjo = new BaseJSONObject(json);
                                    int code = bjo.optInt("code");
                                    Message message = Message.obtain();
                                    message.what = 4098;
                                    message.arg1 = code;
                                    mEventHandler.sendMessage(message);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    //停止回放并切换到指定日期
    private void searchVideo(final Date date) {
        // The playback is marked as a first playback before the null checks. The method stops the
        // two-second poller, clears the seeking flag and shows loading, then stops SD playback.
        // The new day loads after both outcomes, but only a success clears isAlreadyPlayback.
        isFirstPlayback = true;
        if (date == null)
            return;
        if (deviceController == null)
            return;

        mEventHandler.removeCallbacks(refreshPlayTimeRunnable);
        isSeeking = false;
        getViewCallback().videoViewStatus(0);
        deviceController.stopPlaybackSDCard(new FenrofenDeviceListener() {

            @Override
            public void onSuccess(String json) {
                isAlreadyPlayback = false;
                getChangeVideoDay(date);
            }

            @Override
            public void onFailed(String json) {
                getChangeVideoDay(date);
            }
        });
    }

    //获取一天录像day
    private void getChangeVideoDay(Date date) {
        // Calendar.MONTH is zero-based, hence +1. The mChange* fields set here are read later by
        // the list handler, playVideo and seekVideo for the same switch.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        mChangeDay = day;
        mChangeMonth = month;
        mChangeYear = year;
        mEventList.clear();
        mVideoRecordList.clear();
        getViewCallback().setDay(day);
        getViewCallback().setMonth(month);
        getViewCallback().setYear(year);
        getViewCallback().clearVideoTime();
        getViewCallback().clearAlarmTime();
        getViewCallback().refreshAlarmList(1, new ArrayList<>());
        getChangeVideoRecordByDay(mChangeYear, mChangeMonth, mChangeDay);
    }

    //切换到SD卡录像：查询一天的SD卡录像
    private void getChangeVideoRecordByDay(final int year, final int month, final int day) {
        // The one-day version of getDayOfMonth. It saves the query in the three* fields so the
        // password dialog (type 3) can replay it.
        int videoId = 0;
        try {
            videoId = Integer.parseInt(getViewCallback().getCameraInfo().getSnNum());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(mDeviceType == 1){
            threeVideoId = videoId;
        }else{
            threeVideoId = 0;//不需要videoId
        }

        threeYear = year;
        threeMonth = month;
        threeDay = day;
        if (deviceController != null) {
            if (deviceController.isConnected()) {
                getChangeVideoRecordByDayImpl(year, month, day, threeVideoId);
            } else {
                // When disconnected, IoT type 3 devices first check the recording encryption
                // setting before connecting. Cached params for the same serial number are used
                // as they are; a failed params request connects without the check.
                if(getViewCallback().getCameraInfo().getIotType()==3){
                    DeviceParams deviceParams = getViewCallback().getCachedDeviceParams();
                    if (deviceParams==null || !AppUtil.isEquals(deviceParams.getSnNum(), cameraInfo.getSnNum())) {
                        FenrofenUser.getInstance().getDeviceParams(deviceController, new IGetDeviceParamsCallback() {
                            @Override
                            public void onSuccess(DeviceParams params) {
                                if (!isFinished && mEventHandler != null) {
                                    dealChangeVideoRecordByDay(params, year, month, day);
                                }
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                                getChangeVideoRecordByDayConnect(year, month, day);
                            }
                        });
                    } else {
                        dealChangeVideoRecordByDay(deviceParams, year, month, day);
                    }
                }else {
                    getChangeVideoRecordByDayConnect(year, month, day);
                }
            }
        }
    }

    /**
     * If a password is required and stored, connect and query; if required but not stored, ask for
     * it. Either way the flag is cached for this SN.
     */
    private void dealChangeVideoRecordByDay(DeviceParams params, final int year, final int month, final int day){
        if (params.getIsVideoSetPwd() == 1) {
            //IoT版设备：已设置录像加密
            MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + getViewCallback().getCameraInfo().getSnNum(),  1);
            if (!AppUtil.isNull2(MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + getViewCallback().getCameraInfo().getSnNum()))) {
                getChangeVideoRecordByDayConnect(year, month, day);
            } else {
                setVideoPwdDialog(3);
            }
        } else {
            //IoT版设备：未设置录像加密
            MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + getViewCallback().getCameraInfo().getSnNum(), 0);
            getChangeVideoRecordByDayConnect(year, month, day);
        }
    }

    private void getChangeVideoRecordByDayConnect(final int year, final int month, final int day){
        deviceController.startConnect(new FenrofenDeviceListener() {//连接设备后查询录像
            @Override
            public void onSuccess(String json) {
                if (mEventHandler == null) {
                    return;
                }
                if (json != null) {
                    getChangeVideoRecordByDayImpl(year, month, day, threeVideoId);
                }
            }

            @Override
            public void onFailed(String errorJson) {
                if (mEventHandler == null) {
                    return;
                }
                if (errorJson != null) {
                    try {
                        BaseJSONObject object = new BaseJSONObject(errorJson);
                        int code = object.optInt("code");
                        // -18 clears the stored password and posts 4354, the password dialog for
                        // the day query. arg1 and arg2 carry year and month, while the dialog
                        // replays the three* fields.
                        if(code==-18){
                            ToastUtils.getInstance().showToast(mContext.getString(R.string.device_setting_video_encryption_wrong_pwd),Toast.LENGTH_LONG);
                            MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + getViewCallback().getCameraInfo().getSnNum(), "");
                            Message msg = Message.obtain();
                            msg.what = 4354;
                            msg.arg1 = year;
                            msg.arg2 = month;
                            mEventHandler.sendMessage(msg);
                        }else{
                            Message msg = Message.obtain();
                            msg.what = 4098;
                            msg.arg1 = code;
                            mEventHandler.sendMessage(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * A success posts 4145 with the raw list, which the handler treats as a date change. A null
     * result posts 4144.
     */
    private void getChangeVideoRecordByDayImpl(final int year, final int month, final int day, final int videoId){
        if (deviceController != null) {
            deviceController.getPlaybackVideoTimesInDay(year, month, day, videoId,
                    new FenrofenDeviceListener() {

                        @Override
                        public void onSuccess(String json) {
                            if (mEventHandler == null) {
                                return;
                            }
                            Logger.i(TAG, "deviceController-获取本地回放一天所有的录像成功--切换日历：" + json);
                            if (json == null) {
                                mEventHandler.sendEmptyMessage(4144);
                            } else {
                                Message msg = Message.obtain();
                                msg.what = 4145;
                                msg.obj = json;
                                mEventHandler.sendMessage(msg);
                            }
                        }

                        @Override
                        public void onFailed(String json) {
                            if (mEventHandler == null) {
                                return;
                            }
                            if (json != null) {
                                try {
                                    BaseJSONObject bjo = new BaseJSONObject(json);
                                    int code = bjo.optInt("code");
                                    Message message = Message.obtain();
                                    message.what = 4098;
                                    message.arg1 = code;
                                    mEventHandler.sendMessage(message);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    //设备播放录像进度
    private void setCurrentTime(long seconds) {
        // The seconds are read through a GMT calendar, and anything before the year 2000, such as
        // 0, is ignored. If playback crosses midnight, the view's date is updated and that day's
        // periods are loaded. The play-day string is refreshed on every call.
        Date date = new Date(seconds * 1000);
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        newCalendar.setTime(date);
        if (newCalendar.get(Calendar.YEAR) < 2000) {
            return;
        }
        int year = newCalendar.get(Calendar.YEAR);
        int month = newCalendar.get(Calendar.MONTH) + 1;
        int day = newCalendar.get(Calendar.DATE);
        getViewCallback().setHour(newCalendar.get(Calendar.HOUR_OF_DAY));//刷新时分秒
        getViewCallback().setMinute(newCalendar.get(Calendar.MINUTE));
        getViewCallback().setSecond(newCalendar.get(Calendar.SECOND));
        //判断是否切换了天，如果切换了天的话，需要重新加载一天的录像数据
        if (year != getViewCallback().getYear() || getViewCallback().getMonth() != month || getViewCallback().getDay() != day) {
            getViewCallback().setYear(year);
            getViewCallback().setMonth(month);
            getViewCallback().setDay(day);
            getVideoRecordByDay(year, month, day);
        }
        setCurPlayDay(String.format(Locale.CHINA, "%04d%02d%02d", year, month, day));
    }

    //获取SD卡录像
    public void getSdcardVideo() {
        // Sets the toast flag again, asks for SD-card info and posts the status as 4181, or -1 for
        // null or failure. Status 1 also loads the month and day lists. One failed request is
        // retried, and IoT hub devices get a five-second fallback through getVideoDelay.
        isGetSDVideoDelay = true;
        showSDCardToast = true;
        boolean isIothub = FenrofenUser.getInstance().isIothub(getViewCallback().getCameraInfo());
        FenrofenUser.getInstance().getSDCardInfo(new ISDCardInfoCallback() {
            @Override
            public void onSuccess(SDCardInfo sdCardInfo) {
                if (mEventHandler == null) {
                    return;
                }
                isGetSDVideoDelay = false;
                getSDCardTime = 1;
                Message message = Message.obtain();
                message.what = 4181;
                message.arg1 = sdCardInfo == null ? -1 : sdCardInfo.getSdStatus();
                mEventHandler.sendMessage(message);
                if (sdCardInfo != null && sdCardInfo.getSdStatus() == 1) {
                    getDayOfMonth();
                    getVideoRecordByDay();
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (mEventHandler == null) {
                    return;
                }
                isGetSDVideoDelay = false;
                // getSDCardTime allows one retry; the failure status is still posted for this
                // attempt.
                if (getSDCardTime > 0) {
                    getSDCardTime--;
                    getSdcardVideo();
                }
                Message message = Message.obtain();
                message.what = 4181;
                message.arg1 = -1;
                mEventHandler.sendMessage(message);
            }
        });
        // If the callback has already cleared the flag, no fallback is scheduled.
        if (isIothub && isGetSDVideoDelay) {
            mEventHandler.removeCallbacks(getVideoDelay);
            mEventHandler.postDelayed(getVideoDelay, 5000);
        }
    }

    //获取一天的所有录像状态
    public void getVideoRecordByDay() {
        getVideoRecordByDay(getViewCallback().getYear(), getViewCallback().getMonth(), getViewCallback().getDay());
    }

    /**
     * Skipped for device type 1 and off the playback tab. A failure is retried once; a second
     * failure, or a null result, posts 4144. A success posts 4137 for the regular list path.
     */
    private void getVideoRecordByDay(int year, int month, int day) {
        if (mDeviceType == 1) {
            return;
        }
        int currentPosition = getViewCallback().getCurrentPosition();
        if (currentPosition != 1) {
            return;
        }
        int videoId = 0;
        try {
            videoId = Integer.parseInt(getViewCallback().getCameraInfo().getSnNum());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mDeviceType != 1) {
            videoId = 0;//不需要videoId
        }
        if (deviceController != null) {
            deviceController.getPlaybackVideoTimesInDay(year, month, day, videoId,
                    new FenrofenDeviceListener() {

                        @Override
                        public void onSuccess(String json) {
                            Logger.i(TAG, "deviceController-获取本地回放一天所有的录像成功：" + json);
                            if (mEventHandler == null) {
                                return;
                            }
                            getSDCardVideoTime = 1;
                            if (json == null) {
                                mEventHandler.sendEmptyMessage(4144);
                            } else {
                                Message msg = Message.obtain();
                                msg.what = 4137;
                                msg.obj = json;
                                mEventHandler.sendMessage(msg);
                            }
                        }

                        @Override
                        public void onFailed(String json) {
                            Logger.i(TAG, "deviceController-获取本地回放一天所有的录像失败"+json);
                            if (mEventHandler == null) {
                                return;
                            }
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
     * Restarts both playback pollers from scratch: the one-second time refresh after 1 s and the
     * day-list refresh after 60 s.
     */
    private void refreshPlayTime() {
        if (mEventHandler == null) {
            return;
        }
        mEventHandler.removeCallbacks(freshPlayTimeRunnable);
        mEventHandler.removeCallbacks(videoDataRunnable);
        mEventHandler.postDelayed(freshPlayTimeRunnable, 1000);
        mEventHandler.postDelayed(videoDataRunnable, 1000 * 60);
    }

    //初始化监听
    public void initBroadcastReceiver() {
        // Registers for property-refresh broadcasts through LocalBroadcastManager. onDestroy
        // unregisters the same receiver.
        singleVideoBroadcastReceiver = new SingleVideoBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("fenrofen.device.refresh.property");
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.registerReceiver(singleVideoBroadcastReceiver, filter);
    }

    /**
     * The date is sent as "%d%02d%02d", so month 3 and day 7 add "0307" after the year. Results go
     * to addEventRecord, and errors are only logged.
     */
    private void postEventTime(final int year, final int month, final int day) {
        if (isFinished) {
            return;
        }

        String did = String.valueOf(getViewCallback().getCameraInfo().getDeviceID());
        String curDate = String.format(Locale.CHINA, "%d%02d%02d", year, month, day);
        FenrofenUser.getInstance().getDeviceAlarmMessageTimeForDate(did, curDate, new IDeviceAlarmMessageTimeCallback() {

            @Override
            public void onSuccess(ArrayList<VideoTimeRecord> list) {
                Logger.i(TAG, "deviceController-获取本地回放报警事件成功" + list.size());
                if (isFinished) {
                    return;
                }
                addEventRecord(list);
            }

            @Override
            public void onError(int i, String s) {
                Logger.i(TAG, "deviceController-获取本地回放报警事件失败" + s);
            }
        });
    }

    /**
     * A non-empty list is filtered in the background. An empty or null list posts 4147, which
     * clears the alarm markers.
     */
    private void addEventRecord(List<VideoTimeRecord> list) {
        if (list != null && list.size() > 0) {
            new EventTimeTask().execute(list);
        } else {
            mEventHandler.sendEmptyMessage(4147);
        }
    }

    //判断指定时间是否在录像时间段内
    private boolean isExistFormVideoRecordListForBell(int hour, int minute, int second) {
        // Low-power variant. A time counts if its hour lies strictly between a period's start and
        // end hours, or if it falls from 10 s before the start through the end. For a period
        // starting at 8:00:00 (28800 s), an event at 7:59:55 (28795 s) gives 28800 − 28795 = 5 ≤
        // 10, so it is kept.
        boolean isExist = false;
        for (int i = 0; i < mVideoRecordList.size(); i++) {
            if (mVideoRecordList.get(i).StartHour < hour && mVideoRecordList.get(i).EndHour > hour) {
                return true;
            } else {
                int start = mVideoRecordList.get(i).StartHour * 3600 + mVideoRecordList.get(i).StartMinute * 60 + mVideoRecordList.get(i).StartSecond;
                int end = mVideoRecordList.get(i).EndHour * 3600 + mVideoRecordList.get(i).EndMinute * 60 + mVideoRecordList.get(i).EndSecond;
                int cu = hour * 3600 + minute * 60 + second;
                if (start - cu <= 10 && end - cu >= 0) {
                    return true;
                }
            }
        }
        return isExist;
    }

    //停止刷新设备播放时间
    @Override
    public void stopFreshPlayTime(boolean isPush) {
        // isPush true stops the two-second poller; false restarts it after 1000 ms.
        if (mEventHandler != null) {
            mEventHandler.removeCallbacks(refreshPlayTimeRunnable);
            if (!isPush) {
                mEventHandler.postDelayed(refreshPlayTimeRunnable, 1000);
            }
        }
    }

    @Override
    public void onPausePlayback(boolean isPause) {
        if (deviceController == null) {
            return;
        }
        // true calls resume and false calls pause, the reverse of what the parameter name
        // suggests.
        if (isPause) {
            deviceController.resumePlaybackSDCard(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String s) {
                    mEventHandler.sendEmptyMessage(4151);
                }

                @Override
                public void onFailed(String s) {
                    if (mEventHandler == null) {
                        return;
                    }
                    mEventHandler.sendEmptyMessage(4152);
                }
            });
        } else {
            deviceController.pausePlaybackSDCard(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String s) {
                    mEventHandler.sendEmptyMessage(4153);
                }

                @Override
                public void onFailed(String s) {
                    if (mEventHandler == null) {
                        return;
                    }
                    mEventHandler.sendEmptyMessage(4160);
                }
            });
        }
    }

    @Override
    public void changePreviewVideo(int resolution) {
        if (deviceController == null) {
            return;
        }
        // Restarts the stream on the same surface at a new resolution. The preview stop listener
        // is passed again so stream events keep their handling.
        deviceController.changeVideoResolution(mGLSurface, resolution, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String s) {
                mEventHandler.sendEmptyMessage(4164);
            }

            @Override
            public void onFailed(String s) {
                mEventHandler.sendEmptyMessage(4163);
            }
        }, mPreviewStopListener);
    }

    @Override
    public void onResumePreview(int type) {
        // A cached device status of 2 shows status 101 without connecting. NVR or base channels
        // with a channel status of 0 or less show 100, and status 2 shows 101. Otherwise the view
        // shows loading and the preview restarts, or a full reconnect runs when there is no
        // connected controller.
        if (getViewCallback().getCameraInfo() != null
                && SdkCacheUtil.getInstance().getDeviceStatus(getViewCallback().getCameraInfo().getSnNum()).intValue() == 2){
            getViewCallback().videoViewStatus(101);
            return;
        }
        if (FenrofenDeviceUtil.isNvrOrBase(getViewCallback().getCameraInfo())){
            if (getViewCallback().getCameraInfo().getNvrChannelStatus() <= 0){
                getViewCallback().videoViewStatus(100);
                return;
            }else if (getViewCallback().getCameraInfo().getNvrChannelStatus() == 2){
                getViewCallback().videoViewStatus(101);
                return;
            }
        }
        getViewCallback().videoViewStatus(0);
        if (deviceController != null) {
            if (deviceController.isUnConnected()) {
                getViewCallback().onRefreshClick();
            } else {
                startPreview3(mGLSurface, type);
            }
        } else {
            getViewCallback().onRefreshClick();
        }
    }

    @Override
    public void onResumePlaybackVideo(boolean isLocal, boolean isVideoMult) {
        if (getViewCallback() == null) return;
        // Disconnected: reconnect and treat the next playback as a first one. Connected with
        // periods: resume a paused session, or start playVideo with isVideoMult as isFirst.
        // Connected without periods: show status 2 and wait for the list.
        if (deviceController != null) {
            Logger.i(TAG, "deviceController-本地回放开始-显示loading");
            getViewCallback().videoViewStatus(0);
            if (deviceController.isUnConnected()) {
                isFirstPlayback = true;
                Logger.i(TAG, "deviceController-本地回放开始-重新打洞");
                getViewCallback().onRefreshClick();
            } else {
                if (mVideoRecordList != null && mVideoRecordList.size() != 0) {
                    if (isAlreadyPlayback) {
                        Logger.i(TAG, "deviceController-本地回放开始-暂停后恢复本地播放");
                        onResumeVideo();
                    } else {
                        Logger.i(TAG, "deviceController-本地回放开始-已经获取列表播放本地列表");
                        playVideo(false, isVideoMult);
                    }
                } else {
                    Logger.i(TAG, "deviceController-本地回放开始-从获取本地录像列表开始");
                    getViewCallback().videoViewStatus(2);
                }
            }
        } else {
            getViewCallback().videoViewStatus(0);
            isFirstPlayback = true;
            getViewCallback().onRefreshClick();
        }
    }

    private void uploadIntercomFile() {
    }

    /**
     * A resume success reuses 4148 (MSG_PLAYBACK_SUCCESS), which also restarts the play-time
     * pollers.
     */
    private void onResumeVideo() {
        if (deviceController != null) {
            deviceController.resumePlaybackSDCard(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String successInfo) {
                    mEventHandler.sendEmptyMessage(4148);
                }

                @Override
                public void onFailed(String errorInfo) {
                    if (mEventHandler ==null)return;
                    mEventHandler.sendEmptyMessage(4152);
                }
            });
        }
    }
    /**
     * Type 0 stops the preview; any other type stops SD playback and the minute list poll. Both
     * zero the reconnect budget, so a failure after stopping is reported instead of retried.
     */
    @Override
    public void stopPlay(int type, FenrofenDeviceListener listener) {
        if (deviceController == null) return;
        if (type == 0) {
            Logger.i(TAG, "deviceController-停止预览2-调用" );
            deviceController.stopPreview(listener);
        } else {
            Logger.i(TAG, "deviceController-停止本地回放2-调用" );
            isSeeking = false;
            if (mEventHandler != null) mEventHandler.removeCallbacks(videoDataRunnable);
            deviceController.stopPlaybackSDCard(listener);
        }
        reconnectionTime = 0;
    }

    /**
     * Same as the listener overload, except that only a successful playback stop clears
     * isAlreadyPlayback.
     */
    @Override
    public void stopPlay(int type) {
        if (deviceController == null) return;
        if (type == 0) {
            Logger.i(TAG, "deviceController-停止预览-调用" );
            deviceController.stopPreview(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String successInfo) {

                }

                @Override
                public void onFailed(String errorInfo) {

                }
            });
        } else {
            isSeeking = false;
            Logger.i(TAG, "deviceController-停止本地回放-调用" );
            if (mEventHandler != null) mEventHandler.removeCallbacks(videoDataRunnable);
            deviceController.stopPlaybackSDCard(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String successInfo) {
                    isAlreadyPlayback = false;
                }

                @Override
                public void onFailed(String errorInfo) {

                }
            });
        }
        reconnectionTime = 0;
    }

    /**
     * Stops the current connection and nulls the controller after either outcome, so connectDevice
     * builds a new one. The play mode follows the current tab.
     */
    @Override
    public void onRefreshClick() {
        if (deviceController != null && deviceController.getCameraInfo() != null) {
            getViewCallback().videoViewStatus(0);
            deviceController.stopConnect(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String successInfo) {
                    if (mEventHandler != null && !isFinished) {
                        deviceController = null;
                        connectDevice(getViewCallback().getCameraInfo(), getPlayMode(getViewCallback().getCurrentPosition()));
                    }
                }

                @Override
                public void onFailed(String errorInfo) {
                    if (mEventHandler != null && !isFinished) {
                        deviceController = null;
                        connectDevice(getViewCallback().getCameraInfo(), getPlayMode(getViewCallback().getCurrentPosition()));
                    }
                }
            });
        } else {
            connectDevice(getViewCallback().getCameraInfo(), getPlayMode(getViewCallback().getCurrentPosition()));
        }
    }

    /**
     * Tab 1 maps to mode 1 and every other tab to 0; for example, tab 2 gives 0.
     */
    public int getPlayMode(int type) {
        return type == 1 ? 1 : 0;
    }

    private int getSecond(int hour, int minute, int second) {
        return hour * 3600 + minute * 60 + second;
    }

    /**
     * Compares seconds since midnight with inclusive ends. For 8:00:00–8:10:00, 8:10:00 (29400 s)
     * is inside and 8:10:01 is not.
     */
    private boolean isExistForVideoTimeRecord(VideoTimeRecord videoTimeRecord, int hour, int minute, int second) {
        int start = getSecond(videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);
        int end = getSecond(videoTimeRecord.EndHour, videoTimeRecord.EndMinute, videoTimeRecord.EndSecond);
        int current = getSecond(hour, minute, second);
        return current >= start && current <= end;
    }

    /**
     * Walks the periods in list order. Inside a period (start ≤ t < end) it returns a new record
     * starting at t; before a period that begins within 60 s it returns that period. For
     * 8:00:00–8:10:00, 8:05:00 gives 8:05:00; 7:59:30 is 30 s early and gives the period; 7:58:00
     * is 120 s early and gives null unless a later period matches.
     */
    @Override
    public VideoTimeRecord getNearVideoTime(int hour, int minute, int second) {
        if (mVideoRecordList.size() == 0) return null;
        for (VideoTimeRecord record : mVideoRecordList) {
            int startSecond = record.StartHour * 3600 + record.StartMinute * 60 + record.StartSecond;
            int end = hour * 3600 + minute * 60 + second;
            if (startSecond <= end) {
                if ((record.EndHour * 3600 + record.EndMinute * 60 + record.EndSecond) > end) {
                    VideoTimeRecord videoTimeRecord = new VideoTimeRecord();
                    videoTimeRecord.StartHour = hour;
                    videoTimeRecord.StartMinute = minute;
                    videoTimeRecord.StartSecond = second;
                    return videoTimeRecord;
                }
            } else {
                int value = startSecond - end;
                if (value >= 0 && value <= 60) return record;
            }
        }
        return null;
    }

    /**
     * Device types 4 and 5 with a non-zero pwm count as low-power. This chooses the remote wake-up
     * and the event-filter variant.
     */
    public boolean isLowPowerDevice() {
        if (getViewCallback().getCameraInfo().getDevTypeID() == 4 || getViewCallback().getCameraInfo().getDevTypeID() == 5) {
            return getViewCallback().getCameraInfo().getPwm()!= 0;
        }
        return false;
    }

    public void setVolume(int micVolume){
        if (deviceController != null) {
            deviceController.setVolume(micVolume);
        }
    }

    /**
     * Filters the day's alarm events down to those inside recorded periods off the main thread,
     * then swaps them into mEventList on the main thread. If both the new result and the current
     * list are empty, it posts 4147 instead.
     */
    class EventTimeTask extends AsyncTask<List<VideoTimeRecord>, Void, Boolean> {
        ArrayList<VideoTimeRecord> eventList;

        EventTimeTask() {
            eventList = new ArrayList<>();
        }

        @SafeVarargs
        @Override
        protected final Boolean doInBackground(List<VideoTimeRecord>... params) {
            try {
                if (isFinished) return true;
                eventList.clear();
                // The filter reads mVideoRecordList under its lock, so addVideoTimeRecord cannot
                // refill it during the loop.
                synchronized (mVideoRecordList) {
                    for (List<VideoTimeRecord> recordList : params) {
                        for (VideoTimeRecord videoTimeRecord : recordList) {
                            if (isLowPowerDevice()) {
                                if(isExistFormVideoRecordListForBell(videoTimeRecord.StartHour,videoTimeRecord.StartMinute,videoTimeRecord.StartSecond)){
                                    eventList.add(videoTimeRecord);
                                }
                            }else {
                                if(isExistFormVideoRecordList(videoTimeRecord.StartHour,videoTimeRecord.StartMinute,videoTimeRecord.StartSecond)){
                                    eventList.add(videoTimeRecord);
                                }
                            }
                        }
                    }
                }
                if(eventList.size() == 0 && mEventList.size() == 0){
                    mEventHandler.sendEmptyMessage(4147);
                }
                return true;
            } catch (Exception ex) {
                return true;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (isFinished) return;
            // The previous markers are kept when the new filter found none.
            if (mEventList.size() > 0 && eventList.size() == 0) {
                return;
            }
            mEventList.clear();
            mEventList.addAll(eventList);
            getViewCallback().clearAlarmTime();
            getViewCallback().addAlarmTime(1, mEventList);
            getViewCallback().refreshAlarmList(1, mEventList);
        }

        @Override
        protected void onCancelled(Boolean result) {
            super.onCancelled(result);
        }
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
    public void resetAlarmAndVideoData(String searchTime) {
        // Cached periods and events are dropped only when searchTime differs from the current play
        // day. A time other than 00:00:00 becomes the pending mSeekString. isFirstPlayback ends up
        // true either way.
        if (!searchTime.equals(getCurPlayDay())) {
            if (mEventList != null) mEventList.clear();
            if (mVideoRecordList != null) mVideoRecordList.clear();
            isFirstPlayback = true;
        }
        if (getViewCallback().getHour() != 0 || getViewCallback().getMinute() != 0 || getViewCallback().getSecond() != 0) {
            mSeekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d"
                    , getViewCallback().getYear()
                    , getViewCallback().getMonth()
                    , getViewCallback().getDay()
                    , getViewCallback().getHour()
                    , getViewCallback().getMinute()
                    , getViewCallback().getSecond());
        }
        isFirstPlayback = true;
    }

    @Override
    public void setSeeking(boolean seeking) {
        isSeeking = seeking;
    }

    @Override
    public void resetRulerViewRecord() {
        // Clears both lists and the ruler, so the next list load counts as a first playback.
        mEventList.clear();
        mVideoRecordList.clear();
        isFirstPlayback = true;
        getViewCallback().resetRulerViewRecord();
    }

    public FenrofenDeviceController getDeviceController() {
        return deviceController;
    }
    /**
     * 视频密码输入框弹出
     */
    public void setVideoPwdDialog(int type) {
        // mContext must be an Activity. A non-blank password, entered by the keyboard action or
        // the positive button, is stored through MMKVUtil and CloudPwdHelper for this SN. Then the
        // request picked by type is replayed: 1 connects, 2 repeats the month query with video*,
        // and 3 repeats the day query with three*. Cancel posts MSG_SLEEP with arg1 10, and a
        // blank entry only shows a toast.
        Dialog dialog = new Dialog(mContext);
        LayoutInflater flater = ((Activity) mContext).getLayoutInflater();
        final View view2 = flater.inflate(R.layout.dialog_video_pwd, null);
        TextView tvNegative = view2.findViewById(R.id.negativeButton);
        TextView tvPositive = view2.findViewById(R.id.positiveButton);
        EditText etPassword = view2.findViewById(R.id.et_password);
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPassword.setOnEditorActionListener((textView, i, keyEvent) -> {
            String trim = etPassword.getText().toString().trim();
            if (!AppUtil.isNull2(trim)){
                MMKVUtil.addDeleteList(MMKVUtil.DEVICE_VIDEO_PASSWORD+cameraInfo.getSnNum());
                MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD+cameraInfo.getSnNum(),trim);
                CloudPwdHelper.savePwd(cameraInfo.getSnNum(),trim);
                if (type == 1) {
                    connectDeviceConnect(cameraInfo, System.currentTimeMillis());
                } else if (type == 2) {
                    getDayOfMonthConnect(videoYear,videoMonth,videoVideoId);
                } else {
                    getChangeVideoRecordByDayConnect(threeYear,threeMonth,threeDay);
                }
                CommonUtils.hideKeyBoard((Activity)mContext,view2);
                dialog.dismiss();
            }else {
                ToastUtils.getInstance().showToast(mContext.getString(R.string.toast_null_password));
            }
            return false;
        });
        tvNegative.setOnClickListener(view -> {
            Message message = Message.obtain();
            message.what = 4128;
            message.arg1 = 10;
            mEventHandler.sendMessage(message);
            CommonUtils.hideKeyBoard((Activity)mContext,etPassword);
            dialog.dismiss();
        });
        tvPositive.setOnClickListener(view -> {
            String trim = etPassword.getText().toString().trim();
            if (!AppUtil.isNull2(trim)){
                MMKVUtil.addDeleteList(MMKVUtil.DEVICE_VIDEO_PASSWORD+cameraInfo.getSnNum());
                MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD+cameraInfo.getSnNum(),trim);
                CloudPwdHelper.savePwd(cameraInfo.getSnNum(),trim);
                if (type == 1) {
                    connectDeviceConnect(cameraInfo, System.currentTimeMillis());
                } else if (type == 2) {
                    getDayOfMonthConnect(videoYear, videoMonth, videoVideoId);
                } else {
                    getChangeVideoRecordByDayConnect(threeYear, threeMonth, threeDay);
                }
                CommonUtils.hideKeyBoard((Activity)mContext,view2);
                dialog.dismiss();
            }else {
                ToastUtils.getInstance().showToast(mContext.getString(R.string.toast_null_password));
            }
        });
        // Focus and the soft keyboard are requested 200 ms later, once the dialog is showing.
        etPassword.postDelayed(() -> {
            etPassword.setFocusable(true);
            etPassword.setFocusableInTouchMode(true);
            etPassword.requestFocus();
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etPassword, InputMethodManager.SHOW_FORCED);
        }, 200);

        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.setContentView(view2);
        dialog.show();
    }

    /**
     * Same teardown and rebuild as onRefreshClick, except that the view shows status 8 instead of
     * 0.
     */
    @Override
    public void onReconnect() {
        if (deviceController != null && deviceController.getCameraInfo() != null) {
            getViewCallback().videoViewStatus(8);
            deviceController.stopConnect(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String successInfo) {
                    if (mEventHandler != null && !isFinished) {
                        deviceController = null;
                        connectDevice(getViewCallback().getCameraInfo(), getPlayMode(getViewCallback().getCurrentPosition()));
                    }
                }

                @Override
                public void onFailed(String errorInfo) {
                    if (mEventHandler != null && !isFinished) {
                        deviceController = null;
                        connectDevice(getViewCallback().getCameraInfo(), getPlayMode(getViewCallback().getCurrentPosition()));
                    }
                }
            });
        } else {
            getViewCallback().videoViewStatus(8);
            connectDevice(getViewCallback().getCameraInfo(), getPlayMode(getViewCallback().getCurrentPosition()));
        }
    }


    /**
     * In the foreground, a property refresh whose items contain "114" updates the view's SD status
     * and posts it as 4181, where the storage-status rules apply.
     */
    private class SingleVideoBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getViewCallback().isBackground()) {
                return;
            }
            String mqttDataStr = intent.getStringExtra("mqttData");
            if ("fenrofen.device.refresh.property".equals(intent.getAction())) {
                try {
                    BaseJSONObject mqttData = new BaseJSONObject(mqttDataStr);
                    BaseJSONObject items = mqttData.optBaseJSONObject("items");
                    if (items.has("114")) {
                        Logger.i(TAG, "--->iot-接收刷新数据：" + mqttDataStr);
                        int sdcardStatus = items.optBaseJSONObject("114").optInt("value");
                        getViewCallback().setSdcardStatus(sdcardStatus);
                        if (mEventHandler != null) {
                            Message msg = Message.obtain();
                            msg.what = 4181;
                            msg.arg1 = sdcardStatus;
                            mEventHandler.sendMessage(msg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
