package com.dormelin.weeye.play;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.view.CalendarDialog;
import com.fenrofen.base.view.CalendarView;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SettingInfo;
import com.fenrofen.sdk.callback.IRefreshFlightCallback;
import com.fenrofen.sdk.callback.IRefreshTempAndHumCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoSeekListener;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoStopListener;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.firebase.FirebaseEventRecorder;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.test.TestCaseManager;
import com.dormelin.weeye.view.activity.setting.SdCardActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSDFormatActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;

public class PlayVideoControlMode extends PlayVideoMode implements CalendarDialog.CalendarDayInterface {

    public static int MAX_SDCARD_FAILED_TRY_TIMES = 2;
    private final String TAG = getClass().getSimpleName();
    private FenrofenDeviceController deviceController;//设备控制类
    private boolean isAlreadyPlayback;//是否已经开始回放了
    private boolean isSleep;
    private CalendarDialog mCalendarDialog;
    private String mRecordPath;
    private String mVideoStreamInfo;
    private int mVoiceTalkTime;
    private int videoYear;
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
    //设备回调状态处理
    private final int MSG_CONNECT_START = 0x1000;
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

    private long startPlaySd;//开始播放时间点
    private String startPoint;

    private ScheduledExecutorService talkCountTimer;

    private boolean autoPlayOnConnected = true;

    private String mBitRate;

    private long recordTime;

    //本地视频
    private int cahngeVideoId;
    private int changeDay;

    private boolean isSeeking;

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

        // All handler work runs on the main looper, so the listeners and runnables below can post
        // from SDK threads and still touch views only here.
        mEventHandler = new Handler(Looper.getMainLooper(), msg -> {
            // Once the mode is finished or the control callback is gone, every message is dropped,
            // so late SDK callbacks cannot reach a torn-down view.
            if (isFinished || getControlCallback() == null) return false;
            switch (msg.what) {
                case MSG_RECONNECT_IPC:
                    onRefreshClick();
                    break;
                case MSG_POOR_TRANSMISSION:
                    getViewCallback().poorTransmission();
                    break;
                case MSG_CONNECT_START:
                    Logger.i(TAG, "-----打洞开始");
                    notifyConnectDeviceState(0);
                    break;
                case MSG_CONNECT_SUCCESS:

                    Logger.i(TAG, "-----打洞成功");
                    notifyConnectDeviceState(1);
                    connectSuccess();

                    break;
                // No break here on purpose: a first play success also requests device params, then
                // falls through to share the switch-success handling.
                case MSG_PLAY_SUCCESS:
                    getDeviceParams();
                    // 继续执行切换成功的处理
                case MESSAGE_CHANGE_PLAY_SUCCESS:
                    FenrofenUser.getInstance().setController(deviceController);
                    getViewCallback().videoViewStatus(3);
                    initVoiceStatus(0);
                    // Guards against a second params request after the fall-through from
                    // MSG_PLAY_SUCCESS, which has already asked once.
                    if (!alreadyGetParams) {
                        getDeviceParams();
                    }
                    startRequestBitRate();
                    this.presenter.isPlaySuccess = true;
                    getViewCallback().playSuccess(0);//回调基类，成功（1/0）
                    break;
                case MSG_SET_VOLUME:
                    {
                        int volume = (int) msg.obj;
                        getViewCallback().setTalkVoiceVolume(volume);
                    }
                    break;
                case MSG_SNAPSHOT_SUCCESS:
                    {
                        String snapPictureLocalPath = (String) msg.obj;
                        releaseDisposable();
                        shootSuccess(snapPictureLocalPath, 1);
                    }
                    break;
                case MSG_SNAPSHOT_FAILED:
                    // msg.obj must be a non-null String here; a null obj would throw before either
                    // toast is shown.
                    if (((String) msg.obj).equals("storage permission denied")) {
                        getViewCallback().showPlayToast(mContext.getString(R.string.toast_no_storage_permission));
                    } else {
                        getViewCallback().showPlayToast(mContext.getString(R.string.totsa_snapshot_fail));
                    }
                    break;
                case MSG_RECORD_SAVE_SUCCESS:
                    {
                        getViewCallback().showPlayRecordView(msg.arg1, true, false);
                        try {
                            File file = new File(mRecordPath);
                            //录像过短或为空时删除
                            if (file.exists() && (System.currentTimeMillis() - recordTime < 2000 || file.length() == 0)) {
                                file.delete();
                                CommonUtils.showToast(mContext.getString(R.string.device_record_fail));
                                // Returning here skips showRecordView(false) and shootSuccess, so
                                // a discarded clip is never reported as saved.
                                return false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getViewCallback().showRecordView(false);
                        shootSuccess(mRecordPath, 2);
                    }
                    break;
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
                case MSG_RECORD_FAILED:
                    {
                        getViewCallback().showRecordView(false);
                        File file = new File(mRecordPath);
                        if (file.exists()) {
                            file.delete();
                        }
                        String result = (String) msg.obj;
                        // "-1" in the result marks a missing storage permission; any other value,
                        // including null, shows the generic start-record failure.
                        if (result != null && result.equals("-1")) {
                            getViewCallback().showPlayToast(mContext.getString(R.string.toast_no_storage_permission));
                        } else {
                            getViewCallback().showPlayToast(mContext.getString(R.string.toast_start_record_fail));
                        }
                    }
                    break;
                case MSG_RECORD_VIDEO_START:
                    getViewCallback().showRecordView(true);
                    break;
                //连接设备失败
                case MSG_CONNECT_FAILED:
                    Logger.i(TAG, "-----打洞失败");
                    notifyConnectDeviceState(1);
                    getViewCallback().connectFailed(msg.arg1);
                    break;
                case MSG_CONNECT_FAILED_ERROR_PWD_ONE:
                    {
                        Logger.i(TAG, "-----密码错误1");
                        // msg.arg1 is copied into a final local because the Message is recycled
                        // after dispatch and the listener runs later.
                        final int pwdArg1 = msg.arg1;
                        getViewCallback().setVideoPwdDialog(new FenrofenSetPwdDeviceListener() {
                            @Override
                            public void onSuccess(String pwd) {
                                // After a new password is entered, the connect is retried with a
                                // fresh timestamp and the original arg1.
                                connectDeviceConnect(getControlCallback().getCameraInfo(), System.currentTimeMillis(), pwdArg1);
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                    }
                    break;
                case MSG_CONNECT_FAILED_ERROR_PWD_TWO:
                    {
                        Logger.i(TAG, "-----密码错误2");
                        final int pwdArg1 = msg.arg1;
                        final int pwdArg2 = msg.arg2;
                        getViewCallback().setVideoPwdDialog(new FenrofenSetPwdDeviceListener() {
                            @Override
                            public void onSuccess(String pwd) {
                                // The month-days lookup is retried with the stored videoYear and
                                // the month and day values carried in arg1 and arg2.
                                getDayOfMonthConnect(videoYear, pwdArg1, pwdArg2);
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                    }
                    break;
                case MSG_CONNECT_FAILED_ERROR_PWD_THREE:
                    {
                        Logger.i(TAG, "-----密码错误3");
                        final int pwdArg1 = msg.arg1;
                        final int pwdArg2 = msg.arg2;
                        getViewCallback().setVideoPwdDialog(new FenrofenSetPwdDeviceListener() {
                            @Override
                            public void onSuccess(String pwd) {
                                // The day-list lookup is retried with the original args plus the
                                // changeDay and cahngeVideoId fields set before the failure.
                                getChangeVideoRecordByDayConnect(pwdArg1, pwdArg2, changeDay, cahngeVideoId);
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                    }
                    break;
                case MSG_PLAY_FAILED:
                    this.presenter.isPlaySuccess = false;
                    getViewCallback().playFailed(0);
                    break;
                //正在播放
                case MSG_PLAYING:
                    // Only acts while the preview tab (position 0) is shown; a playing callback
                    // that arrives during playback is ignored.
                    if (getViewCallback() != null && getViewCallback().getCurrentPosition() == 0){
                        getViewCallback().videoViewStatus(3);
                        getViewCallback().setCloseCamera(true, true);
                    }
                    break;
                case MESSAGE_RESUME_PAUSE_SUCCESS:
                    getViewCallback().videoViewStatus(3);
                    getViewCallback().setPauseView(1, true);
                    stopFreshPlayTime(false);
                    break;
                case MESSAGE_PAUSE_SUCCESS:
                    stopFreshPlayTime(true);
                    break;
                case MESSAGE_TALK_TICK:
                    dealTimeTick();
                    break;
                case MESSAGE_STOP_LOADING:
                    getViewCallback().showLoadingView(false);
                    if (msg.arg1 == 1) {
                        getViewCallback().showPlayToast(mContext.getString(R.string.toast_setting_fail));
                    }
                    break;
                case MESSAGE_SIREN_SUCCESS:
                    getViewCallback().showLoadingView(false);
                    getViewCallback().startShowSirenTimeView(sirenTime);
                    break;
                case MSG_PLAYBACK_SUCCESS:
                    getViewCallback().playSuccess(1);//回调基类，成功（1/0）
                    isAlreadyPlayback = true;
                    getViewCallback().setPauseView(1, true);
                    initVoiceStatus(1);
                    refreshPlayTime();
                    getViewCallback().videoViewStatus(3);
                    break;
                case MESSAGE_SEEK_SUCCESS:
                    initVoiceStatus(1);
                    getViewCallback().videoViewStatus(3);
                    break;
                case MESSAGE_SEEK_FAILED:
                    getViewCallback().videoViewStatus(1);
                    break;
                case MSG_PLAYBACK_FAILED:
                    {
                        getViewCallback().videoViewStatus(1);
                        String content = (String) msg.obj;
                        try {
                            BaseJSONObject baseJSONObject = new BaseJSONObject(content);
                            // A missing or unparsable errorcode falls back to -1 and shows the
                            // generic failure toast; -17 alone gets the clip-recording message.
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
                case MESSAGE_CHANGE_PLAY_FAILED:
                    getViewCallback().videoViewStatus(1);
                    break;
                case MSG_EVENT_SCALE:
                    if (getControlCallback() != null) {
                        getControlCallback().freshCurPlayTime(1, getControlCallback().getHour(), getControlCallback().getMinute(), getControlCallback().getSecond());
                    }
                    break;
                case MSG_REFRESH_PLAYBACK_TIME:
                    if (getControlCallback() != null) {
                        getControlCallback().freshCurPlayTime(1, getControlCallback().getHour(), getControlCallback().getMinute(), getControlCallback().getSecond());
                    }
                    break;
                case MSG_NO_ALARM_TODAY:
                    mEventList.clear();
                    getControlCallback().clearAlarmTime();
                    getControlCallback().addAlarmTime(1, mEventList);
                    getViewCallback().refreshAlarmList(1, mEventList);
                    break;
                case MSG_NO_FIND_MIC:
                    getViewCallback().showPlayToast(mContext.getString(R.string.alert_unauthorized_microPhone));
                    break;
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
                case MSG_SLEEP://进入睡眠
                    this.presenter.isPlaySuccess = false;
                    getViewCallback().setSleepView(msg.arg1);
                    getViewCallback().setCloseCamera(true, false);
                    break;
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
                case MSG_NETWORK:
                    {
                        DeviceParams deviceParams = getControlCallback().getCachedDeviceParams();
                        int strength = (int) msg.obj;
                        // A strength of 0 or less, or no cached params yet, leaves the signal
                        // indicator unchanged.
                        if (deviceParams != null && strength > 0) {
                            getViewCallback().setNetworkStrengthView(deviceParams.getNetMode(), strength + "%");
                        }
                    }
                    break;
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
                case MSG_SEARCH_DAY:
                    if (mCalendarDialog != null) {
                        mCalendarDialog.dismiss();
                    }
                    searchVideo((Date) msg.obj);
                    break;
                case MESSAGE_GET_RECORD_LIST_SUCCESS:
                    dealMessageVideoListDate((String) msg.obj, false);
                    postEventTime(getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay());
                    break;
                case MESSAGE_CHANGE_RECORD_LIST_SUCCESS:
                    dealMessageVideoListDate((String) msg.obj, true);
                    postEventTime(mChangeYear, mChangeMonth, mChangeDay);
                    break;
                case MESSAGE_GET_RECORD_LIST_FAILED:
                    // If a record list is already loaded, a failed refresh keeps the current list
                    // and view instead of showing an error.
                    if (!(mVideoRecordList == null || mVideoRecordList.size() <= 0)) {
                        return false;
                    }
                    getViewCallback().videoViewStatus(1);
                    // showSDCardToast makes the no-records and SD error toasts appear at most once
                    // until the flag is set again.
                    if (showSDCardToast) {
                        getViewCallback().showPlayToast(-1, mContext.getString(R.string.toast_no_records));
                        showSDCardToast = false;
                    }
                    break;
                case MESSAGE_GET_STORAGE_SUCCESS:
                    {
                        // SD storage states only matter on the playback tab (position 1); they are
                        // ignored elsewhere.
                        if (getViewCallback().getCurrentPosition() != 1) return false;
                        int storage = msg.arg1;
                        // Storage codes: -2 and -1 show a play failure (-1 also records an event),
                        // 0 shows the no-SD view, 3 and 5 show status toasts, 4 and 6 offer the
                        // format dialog, 1 is usable.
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
                        // Every state other than 1 leaves playback unusable, so the video view
                        // drops to status 1.
                        if (storage != 1) {
                            getViewCallback().videoViewStatus(1);
                            if (storage == 0) {
                                getViewCallback().changeVideoViewStatusForNoSd();
                            }
                        }
                    }
                    break;
                case MSG_OPEN_VOICE_TALK:
                    startVoiceTalk(1);
                    break;
                case MSG_REMOVE_OPEN_VOICE_TALK:
                    // Cancels a delayed voice-talk start that has not fired yet, so a quick
                    // release does not open talk.
                    mEventHandler.removeMessages(MSG_OPEN_VOICE_TALK);
                    break;
                case MSG_TALK_SUCCESS:
                    // Only devices with vtk value 4 get the two-way talk view and the per-second
                    // talk timer.
                    if (getControlCallback().getCameraInfo().getVtk() == 4) {
                        getViewCallback().setVoiceTalkView(true, true);//显示空白占位的voiceData
                        getViewCallback().showDoubleTalkView(true, "00:00:00");
                        setVoiceTalkType(getViewCallback().getSoundTouchType());//语音类型
                        mVoiceTalkTime = 0;
                        // Any previous timer is shut down first so two schedulers never tick the
                        // talk time together.
                        if (talkCountTimer != null) {
                            talkCountTimer.shutdownNow();
                            talkCountTimer = null;
                        }
                        talkCountTimer = Executors.newSingleThreadScheduledExecutor();
                        // The timer thread only posts MESSAGE_TALK_TICK; dealTimeTick then runs on
                        // the main thread, with the first tick at delay 0.
                        talkCountTimer.scheduleAtFixedRate(new Runnable() {
                            @Override
                            public void run() {
                                mEventHandler.sendEmptyMessage(MESSAGE_TALK_TICK);
                            }
                        }, 0, 1, TimeUnit.SECONDS);
                    }
                    break;
                case MSG_TALK_CLOSE:
                    getViewCallback().setVoiceTalkView(true, false);
                    break;
                case MSG_GET_DEVICE_PARAMS_SUCCESS:
                    initDeviceParams();
                    break;
                case MSG_SET_MOTION_FAILED:
                    {
                        // msg.obj carries the value that was requested, so the failure view is set
                        // to its opposite to show the unchanged state.
                        boolean pirAlarmOpen = (boolean) msg.obj;
                        getViewCallback().setMotionView(true, !pirAlarmOpen);
                        getViewCallback().showToast(R.string.toast_setting_fail);
                    }
                    break;
                case MSG_SET_MOTION_SUCCESS:
                    getViewCallback().showToast(R.string.toast_set_success);
                    break;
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
                case MSG_SET_LIGHT_BRIGHTNESS_FAILED:
                    getViewCallback().showLoadingView(false);
                    break;
                case MSG_SET_LIGHT_BRIGHTNESS_SUCCESS:
                    getViewCallback().showLoadingView(false);
                    break;
                case MESSAGE_CLOSE_SIREN_SUCCESS:
                    getViewCallback().showLoadingView(false);
                    getViewCallback().startShowSirenTimeView(0);
                    break;
                // set close camera success
                case MSG_SET_CLOSE_CAMERA_SUCCESS:
                    getViewCallback().showToast(R.string.toast_set_success);
                    initLiveButton();
                    break;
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
                case MSG_VIDEO_STREAM_INFO:
                    getViewCallback().callbackVideoInfo(!isPreviewActive() ? 1 : 0, mVideoStreamInfo);
                    break;
                // 4199, 4200 and 4201 match the MSG_DOWNLOAD_VIDEO_SUCCESS and relay values set at
                // the top of the constructor; both must change together.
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
                // 12289 reschedules itself every 2000 ms while enableGetVideoInfo is true;
                // clearing the flag ends the loop at the next tick.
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
                // Light polling pauses in the background or off the preview tab, and is not
                // rescheduled until something posts it again.
                if (getControlCallback().isBackground() || getViewCallback().getCurrentPosition() != 0)
                    return;
                Logger.i(TAG, "refresh--lightStatus--start: ");
                FenrofenUser.getInstance().getFlightLightStatus(new IRefreshFlightCallback() {
                    @Override
                    public void onSuccess(int lightStatus) {
                        Logger.i(TAG, "refresh-lightStatus: " + lightStatus);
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
                // Reposts every 5000 ms no matter whether the status request succeeds.
                mEventHandler.postDelayed(lightStatusRunnable, 5000);
            }
        };

        refreshInterval = 10;
        //定时刷新数据
        refreshInfoRunnable = new Runnable() {
            @Override
            public void run() {
                getRefreshInfoOnce();
                // refreshInterval is in seconds; the default 10 gives a 10000 ms repeat.
                mEventHandler.postDelayed(refreshInfoRunnable, refreshInterval * 1000);
            }
        };

        mBitRateRunnable = new Runnable() {
            @Override
            public void run() {
                if (mEventHandler == null) return;
                if (isFinished) return;
                if (getControlCallback().isBackground() || getViewCallback().getCurrentPosition() != 0)
                    return;

                if (deviceController != null) {
                    // Without a controller the previous mBitRate text is sent again.
                    mBitRate = deviceController.getBitRate() + "KB/s";
                }
                mEventHandler.sendEmptyMessage(MSG_BITRATE);
                // Repeats every 2000 ms and stops by itself once the app is in the background or
                // the preview tab is left.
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
                        // Temperature and humidity are cut to whole numbers to fit the int message
                        // args, for example 23.8 becomes 23.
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
                // isSeeking stays true until the seek fails or the device reports the seek done.
                isSeeking = true;
                if (deviceController != null) {
                    Logger.i(TAG, "deviceController-SeekVideo-curSeekTime" + curSeekTime);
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
                            // A failed seek while playback still runs is treated as a success, so
                            // the clock restarts and the view stays playable.
                            if (deviceController.isPlaybacking()) {
                                getViewCallback().setDelayedChangeProgressRule();
                                mEventHandler.removeCallbacks(freshPlayTimeRunnable);
                                mEventHandler.postDelayed(freshPlayTimeRunnable, 0);
                                mEventHandler.sendEmptyMessage(MESSAGE_SEEK_SUCCESS);
                            } else {
                                getViewCallback().setDelayedChangeProgressRule();
                                mEventHandler.sendEmptyMessage(MESSAGE_SEEK_FAILED);
                            }
                            // Only one seek runs at a time; queued seek times are sent one by one
                            // after each seek ends.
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

        mSdPositiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                CameraInfo cameraInfo = getControlCallback().getCameraInfo();
                // Only the master account may open SD card management; other users just close the
                // dialog.
                if (!cameraInfo.isMaster()) return;
                String relayLicenseID = cameraInfo.getRelayLicenseID();
                // A non-empty relay license ID sends the user to the SD format screen of the
                // matching chime; with no match nothing opens.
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
                // An empty success response is ignored, so neither success message is sent.
                if (mEventHandler == null || TextUtils.isEmpty(response)) return;
                long millis = System.currentTimeMillis();
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                // Load time in seconds with two decimals, for example 1234 ms becomes "1.23".
                String loadingTime = df.format((millis - startPlaySd) / 1000f);
                EventRecorder.recordReplayDeviceLocalVideo(getControlCallback().getCameraInfo().getDeviceName(), startPoint,
                        loadingTime, "sucess");
                mEventHandler.sendEmptyMessage(MSG_PLAY_SUCCESS);
                isAlreadyPlayback = true;
                isFirstPlayback = false;
                Logger.i(TAG, "startPlaybackSd3成功");
                mEventHandler.sendEmptyMessage(MSG_PLAYBACK_SUCCESS);
                // Reapplies the chosen speed, since a new playback session starts at the device
                // default.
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
                        // Codes 6, 7 and 8 all mean the device went to sleep; arg1 keeps the code
                        // so the view can tell them apart.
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
                            // The refresh runs one second after the sleep notice, giving the
                            // device time to report its new state.
                            mEventHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getRefreshInfoOnce();
                                }
                            }, 1000);
                            break;
                        case 9:
                            isSleep = false;
                            mEventHandler.sendEmptyMessage(MSG_SLEEP_STOP);
                            mEventHandler.removeCallbacks(mBitRateRunnable);
                            // The bitrate loop restarts one second after waking; removing it first
                            // keeps only one loop alive.
                            mEventHandler.postDelayed(mBitRateRunnable, 1000);
                            break;
                        case 10:
                            isSleep = false;
                            mEventHandler.sendEmptyMessage(MSG_PLAYING);
                            break;
                        case 11:
                            mEventHandler.sendEmptyMessage(MSG_POOR_TRANSMISSION);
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
                // Playback events are ignored unless the playback tab (position 1) is shown, as
                // preview events are limited to tab 0.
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
        onItemClickListener = new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(Date date) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Calendar months start at 0, hence the +1; picking the day already shown just
                // closes the dialog.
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
                // The delayed load runs only while isGetSDVideoDelay is set, so clearing the flag
                // cancels a pending fetch.
                if (isGetSDVideoDelay) {
                    getDayOfMonth();
                    getVideoRecordByDay();
                }
            }
        };
        getSDCardVideoTime = 1;

        //每秒刷新回放进度
        freshPlayTimeRunnable = new Runnable() {
            @Override
            public void run() {
                if (deviceController != null && deviceController.isPlaybacking()) {
                    int playbackTime = deviceController.getPlaybackTime();
                    if (setCurrentTime(playbackTime) && mEventHandler != null) {
                        mEventHandler.sendEmptyMessage(MSG_EVENT_SCALE);
                    }
                }
                if (mEventHandler != null) {
                    // Removing before reposting keeps one pending copy, so a restart does not
                    // stack several 1000 ms ticks.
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
                if (mEventHandler != null) {
                    mEventHandler.removeCallbacks(this);
                    // The day list refreshes every 60000 ms while the mode is alive, even off the
                    // playback tab, where it only skips the request.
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
                    // No removeCallbacks here, so each extra start adds another 2000 ms loop.
                    mEventHandler.postDelayed(this, 2000);
                }
            }
        };

        this.presenter = presenter;
        isFinished = false;
        mVideoRecordList = new ArrayList<>();
        this.mDeviceType = mDeviceType;
        // settingInfo is only created when the base class has not set one.
        if (settingInfo == null) {
            settingInfo = new SettingInfo();
        }
    }

}
