package com.dormelin.weeye.play;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.view.CalendarDialog;
import com.fenrofen.base.view.CalendarView;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.UserRequestManager;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SettingInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.callback.IRefreshFlightCallback;
import com.fenrofen.sdk.callback.IRefreshTempAndHumCallback;
import com.fenrofen.sdk.callback.IRefreshWifiCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoSeekListener;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoStopListener;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.SdCardActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSDFormatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class PlayVideoControl extends PlayVideo implements CalendarDialog.CalendarDayInterface {

    private final String TAG = getClass().getSimpleName();
    private int reconnectionTime = 1;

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
    private final int MSG_NETWORK = 4133;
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

    private boolean isFirstPlayback = true;

    private HashMap<String, ArrayList<Integer>> mVideoDays = new HashMap<>();

    private ArrayList<VideoTimeRecord> mEventList = new ArrayList<>();

    private ScheduledExecutorService talkCountTimer;

    private long recordTime;

    private String mRecordPath;

    private String mBitRate;

    private long startPlaySd;
    private String startPoint;

    private CameraInfo cameraInfo;

    private FenrofenDeviceController deviceController;

    private boolean isSleep;      //是否处于休眠状态

    private Queue<String> mSeekQueue = new LinkedBlockingQueue<>();

    private boolean isFirstConnect = true;

    private int mVoiceTalkTime;

    private boolean isSeeking;  //是否正在seek

    private boolean isFirstGetSdcardStatus = true;    //第一次获取SD卡状态时延迟重试

    private boolean isPopMechanical = true;        //是否提示弹出机械开关

    private boolean isAlreadyPlayback;   //是否已经播放过了

    private boolean isNeedRemoteWakeUp = true;     //是否需要远程唤醒

    private final int MSG_CONNECT_FAILED_ERROR_PWD_ONE = 4352;
    private final int MSG_CONNECT_FAILED_ERROR_PWD_TWO = 4353;
    private final int MSG_CONNECT_FAILED_ERROR_PWD_THREE = 4354;

    private boolean showSDCardToast = true;

    private int sirenTime = 30;   //鸣笛时间

    public PlayVideoControl(PlayOwner owner, Context context, int deviceType) {
        super(owner, context);
        // Tapping confirm on the SD card dialog opens a formatting screen, but only for the master
        // device. If the camera has a relay license ID, the formatting screen belongs to the chime
        // with that serial number. Otherwise it belongs to the camera itself.
        mSdPositiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                CameraInfo cameraInfo = getViewCallback().getCameraInfo();
                // Non-master devices just close the dialog and open nothing.
                if (!cameraInfo.isMaster()) {
                    return;
                }
                String relayLicenseID = cameraInfo.getRelayLicenseID();
                // One ChimeSDFormatActivity is started for every chime whose serial number equals
                // the relay license ID. If no chime matches, nothing opens.
                if (!relayLicenseID.isEmpty()) {
                    for (CameraInfo chime : FenrofenUser.getInstance().getFenrofenDevice().getChimes()) {
                        if (chime.getSnNum().equals(relayLicenseID)) {
                            // The matching chime becomes the current camera info before its
                            // activity starts.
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

        // The cancel and confirm buttons of the doorbell dialog differ only in the value passed to
        // sendCharmData: 0x01 for cancel, 0x02 for confirm. The loading view stays up until a
        // handler message hides it.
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

        // This listener receives the result of SD card playback. Elapsed time is measured from
        // startPlaySd and recorded with two decimals. For example, 1234 ms becomes "1.23".
        mPlayListener = new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i(TAG, "deviceController-\u672c\u5730\u56de\u653e\u6210\u529f:" + s);
                if (mEventHandler == null) {
                    return;
                }
                // An empty success payload is treated as no result. Nothing is recorded and no
                // message is sent.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                long startPlaySdEnd = System.currentTimeMillis();
                String eventTime = new java.text.DecimalFormat("0.00").format((startPlaySdEnd - startPlaySd) / (float) 1000);
                EventRecorder.recordReplayDeviceLocalVideo(getViewCallback().getCameraInfo().getDeviceName(), startPoint, eventTime, "success");
                // MSG_PLAY_SUCCESS is sent before MSG_PLAYBACK_SUCCESS. Both run on the handler,
                // in that order.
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
                // On failure the raw failure string is recorded as the result, and it is also
                // passed to the handler as msg.obj. There it is parsed as JSON for an error code.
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

        // This listener ignores close events unless the view is on position 0.
        // mPlaybackStopListener below does the same for position 1, so only one of the two ever
        // reacts.
        mPreviewStopListener = new FenrofenDeviceVideoStopListener() {
            @Override
            public void onVideoClosed(int i) {
                Logger.i(TAG, "deviceController-\u9884\u89c8\u5f02\u5e38\u76d1\u542c:" + i);
                if (getViewCallback().getCurrentPosition() != 0) {
                    Logger.i(TAG, "deviceController-\u9884\u89c8\u5f02\u5e38\u76d1\u542c--\u5f53\u524d\u4e0d\u662f\u9884\u89c8\u4e0d\u5904\u7406:" + i);
                    return;
                }
                if (mEventHandler != null) {
                    // Code 3 is a disconnect. Codes 6, 7 and 8 put the view into sleep mode, and
                    // the code is passed on in arg1. Code 9 leaves sleep and restarts bitrate
                    // polling after 1 s. Code 10 marks the stream as playing. All other codes are
                    // ignored.
                    switch (i) {
                        case 3:
                            //断开连接
                            mEventHandler.sendEmptyMessage(MSG_PLAY_STOP);
                            // Bitrate polling is stopped and the display is reset to "0KB/s", so
                            // the last rate does not stay on screen after the stream stops.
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
                            // The runnable is removed before it is posted again, so at most one
                            // copy of the bitrate poll is queued.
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

        // This matches the preview listener, but it reacts only while the view is on position 1.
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

        // If the date picked in the calendar is already the shown day, the dialog only closes.
        // Calendar.MONTH counts from 0, hence the +1 to compare it with getMonth().
        onItemClickListener = new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(Date c) {
                Calendar mSelectDay = Calendar.getInstance();
                mSelectDay.setTime(c);
                if (mSelectDay.get(Calendar.YEAR) == getViewCallback().getYear() &&
                        mSelectDay.get(Calendar.MONTH) + 1 == getViewCallback().getMonth() &&
                        mSelectDay.get(Calendar.DAY_OF_MONTH) == getViewCallback().getDay()) {
                    mCalendarDialog.dismiss();
                    return;
                }
                // Any other date is searched through the handler. The playback, record and alarm
                // views are reset right away, without waiting for the search.
                Message msg = Message.obtain();
                msg.what = MSG_SEARCH_DAY;
                msg.obj = c;
                if (mEventHandler != null) {
                    mEventHandler.sendMessage(msg);
                }

                getViewCallback().showPlayRecordView(1, true, false);
                getViewCallback().showRecordView(false);
                getViewCallback().showAlarmList(1, false);
            }
        };

        isGetSDVideoDelay = false;

        // This runnable fetches the month's days with recordings and that day's records, but only
        // while isGetSDVideoDelay is set. If the flag is cleared, a queued run does nothing.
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

        // While playback is running, this refreshes the current time every 1 s and asks for the
        // event scale to be redrawn. The runnable is removed before it is posted again, so
        // restarting it never leaves two copies running.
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

                if (deviceController != null && getViewCallback().getCurrentPosition() == 1) {
                    deviceController.getPlaybackVideoTimesInDay(getViewCallback().getYear(), getViewCallback().getMonth(), getViewCallback().getDay(), 0, new FenrofenDeviceListener() {
                        @Override
                        public void onSuccess(String s) {
                            if (mEventHandler == null) {
                                return;
                            }
                            Logger.i(TAG, "deviceController-\u83b7\u53d6\u672c\u5730\u56de\u653e\u4e00\u5929\u6240\u6709\u7684\u5f55\u50cf\u6210\u529f--\u5faa\u73af\u83b7\u53d6\uff1a" + s);
                            // A null result counts as a failed fetch. Any other string is passed
                            // on to be parsed as the record list.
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

        // This refreshes the playback time every 2000 ms. It does not remove earlier copies before
        // posting, so each start adds another chain of runs.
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

        // isFinished stops every polling runnable and makes the handler ignore all messages.
        isFinished = false;
        mVideoRecordList = new ArrayList<>();
        mDeviceType = deviceType;
        if (settingInfo == null) {
            settingInfo = new SettingInfo();
        }
    }

    /**
     * All device callbacks are passed through this handler, so the view is only touched here.
     * Messages are dropped after finish or once the view callback is gone. It always returns
     * false, so Handler.handleMessage still runs after this callback.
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
                    getViewCallback().connectFailed(msg.arg1);
                    ((SingleVideoPlay) getViewCallback()).isPlaySuccess = false;
                    break;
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
                case MSG_RECONNECT_IPC:
                    onRefreshClick();
                    break;
                case MSG_PLAY_SUCCESS:
                    getViewCallback().videoViewStatus(3);
                    // On preview success, voice status and device parameters are loaded before
                    // isPlaySuccess is set and playSuccess(0) is called.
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
                    releaseDisposable();

                    shootSuccess(capturePath, 1);
                    break;
                case MSG_SNAPSHOT_FAILED:
                    // The literal "storage permission denied" picks the permission toast. Any
                    // other failure string shows the generic snapshot toast. A null msg.obj would
                    // throw here.
                    if (((String) msg.obj).equals("storage permission denied")) {
                        getViewCallback().showPlayToast(mContext.getString(R.string.toast_no_storage_permission));
                    } else {
                        getViewCallback().showPlayToast(mContext.getString(R.string.totsa_snapshot_fail));
                    }
                    break;
                case MSG_RECORD_SAVE_SUCCESS:
                    int pos = msg.arg1;
                    getViewCallback().showPlayRecordView(pos, true, false);
                    //重新检查录像时长
                    try {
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
                    String obj = (String) msg.obj;
                    // A failure string of "-1" means no storage permission. Null or any other
                    // value shows the generic start-record toast.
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
                    // The call timer runs only when vtk is 4. Any old timer is shut down first, so
                    // only one ticker runs. It fires immediately and then every second, counting
                    // from mVoiceTalkTime = 0.
                    if (getViewCallback().getCameraInfo().getVtk() == 4) {
                        getViewCallback().showDoubleTalkView(true, "00:00:00");
                        mVoiceTalkTime = 0;
                        if (talkCountTimer != null) {
                            talkCountTimer.shutdownNow();
                            talkCountTimer = null;
                        }
                        talkCountTimer = Executors.newSingleThreadScheduledExecutor();
                        talkCountTimer.scheduleAtFixedRate(new Runnable() {
                            @Override
                            public void run() {
                                // The tick runs on the executor thread and only sends a message.
                                // The time display is updated on the handler thread.
                                mEventHandler.sendEmptyMessage(MESSAGE_TALK_TICK);
                            }
                        }, 0, 1, TimeUnit.SECONDS);
                    }
                    break;
                case MSG_NO_FIND_MIC:
                    getViewCallback().showPlayToast(mContext.getString(R.string.alert_unauthorized_microPhone));
                    break;
                case MSG_SET_VOLUME:
                    int value = (int) msg.obj;
                    getViewCallback().setTalkVoiceVolume(value);
                    break;
                case MSG_SLEEP:
                    ((SingleVideoPlay) getViewCallback()).isPlaySuccess = false;
                    getViewCallback().setSleepView(msg.arg1);
                    break;
                case MSG_PLAY_STOP:
                    // The view is set to status 1 only if playback had succeeded, so repeated stop
                    // events change it once.
                    if (((SingleVideoPlay) getViewCallback()).isPlaySuccess) {
                        ((SingleVideoPlay) getViewCallback()).isPlaySuccess = false;
                        getViewCallback().videoViewStatus(1);
                    }
                    break;
                case MSG_PLAYING:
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
                    // A strength of 0 or less is ignored and the last shown value stays. The WiFi
                    // failure callback sends 0 for this reason. The view also needs cached device
                    // parameters for the net mode.
                    if (null == params || strength <= 0) {
                        return false;
                    }
                    getViewCallback().setNetworkStrengthView(params.getNetMode(), strength + "%");
                    break;
                case MSG_FLIGHT_LIGHT_STATUS:
                    int flightLightStatus = (int) msg.obj;
                    // A status of 1 means the light is on. Any other value shows it as off.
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
                    // The failure string is read as JSON with "errorcode", which defaults to -1.
                    // Code -17 gets its own toast. All other codes, including -14, show
                    // toast_fail. If parsing throws, no toast is shown and the error is only
                    // logged.
                    try {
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
                    // A failed re-fetch is ignored while records are already listed, so the
                    // periodic refresh cannot clear a working view.
                    if (mVideoRecordList != null && mVideoRecordList.size() > 0) {
                        return false;
                    }
                    getViewCallback().videoViewStatus(1);

                    // showSDCardToast is shared with the no-SD-card toast below. Whichever fires
                    // first uses it up, and neither is shown again.
                    if (showSDCardToast) {
                        getViewCallback().showPlayToast(1, mContext.getString(R.string.toast_no_records));
                        showSDCardToast = false;
                    }

                    break;
                case MESSAGE_GET_RECORD_LIST_SUCCESS:
                    String data = (String) msg.obj;
                    dealMessageVideoListDate(data, false);
                    postEventTime(getViewCallback().getYear(), getViewCallback().getMonth(), getViewCallback().getDay());

                    break;
                case MSG_SEARCH_DAY:
                    if (mCalendarDialog != null) {
                        mCalendarDialog.dismiss();
                    }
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
                    if (getViewCallback() != null) {
                        getViewCallback().freshCurPlayTime(1, getViewCallback().getHour(), getViewCallback().getMinute(), getViewCallback().getSecond());
                    }
                    break;
                case MESSAGE_RESUME_PAUSE_SUCCESS:
                    getViewCallback().videoViewStatus(3);
                    getViewCallback().setPauseView(1, true);
                    stopFreshPlayTime(false);
                    break;
                case MESSAGE_ON_RESUME_FAILED:
                    getViewCallback().videoViewStatus(1);
                    break;
                case MESSAGE_PAUSE_SUCCESS:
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
                // This uses the date saved for a date change (mChangeYear/Month/Day) instead of
                // the view's current date.
                case MESSAGE_CHANGE_RECORD_LIST_SUCCESS:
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
                    // arg1 of 1 means on. Any other value means off.
                    boolean lightSwitch = msg.arg1 == 1 ? true : false;
                    getViewCallback().setLightSwitchView(true, lightSwitch);
                    break;
                case MESSAGE_TEM_HUM_REFRESH:
                    // Temperature and humidity arrive as whole numbers. They were truncated when
                    // the message was built, so 23.7 arrives as 23.
                    getViewCallback().setTemperature(msg.arg1);
                    getViewCallback().setHumidity(msg.arg2);
                    break;
                case MESSAGE_STOP_LOADING:
                    getViewCallback().showLoadingView(false);
                    int type = msg.arg1;
                    // Only type 1 also shows the setting-failed toast. Any other type just hides
                    // the loading view.
                    if (type == 1) {
                        getViewCallback().showPlayToast(mContext.getString(R.string.toast_setting_fail));
                    }
                    break;
                case MESSAGE_SIREN_SUCCESS:
                    getViewCallback().showLoadingView(false);
                    // A successful siren start shows the countdown from sirenTime, which is 30 by
                    // default. Closing the siren shows 0.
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
                    // Storage status is handled only on position 1. Status -2 and -1 mean the read
                    // failed. 0 means no card, shown once. 3 means formatting. 4 or 6 opens the SD
                    // dialog. 5 is retried once after 3 s.
                    if (getViewCallback().getCurrentPosition() != 1) {
                        return false;
                    }
                    int statusType = msg.arg1;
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
                        // On the first status 5 the handler waits 3 s and asks again, without
                        // showing anything. On a second status 5 the identify toast is shown.
                        if (isFirstGetSdcardStatus) {
                            isFirstGetSdcardStatus = false;          //第一次，延迟3秒后调
                            mEventHandler.postDelayed(() -> getSdcardVideo(), 3000);
                            return false;
                        }
                        getViewCallback().showPlayToast(mContext.getString(R.string.toast_setting_identify));
                    } else if (statusType == 4 || statusType == 6) {
                        showSDDialog();
                    }

                    // Every status other than 1 also sets the view to status 1. This includes the
                    // deferred first status 5, which returns before reaching this line.
                    if (statusType != 1) {
                        getViewCallback().videoViewStatus(1);
                    }
                    break;
                case MSG_OPEN_VOICE_TALK:
                    startVoiceTalk(1);
                    break;
                case MSG_REMOVE_OPEN_VOICE_TALK:
                    // Removing the pending MSG_OPEN_VOICE_TALK cancels a delayed talk start that
                    // has not run yet.
                    mEventHandler.removeMessages(MSG_OPEN_VOICE_TALK);
                    break;
                case MSG_SET_PIR_FAILED:
                    // The failure message carries the state that was requested. The switch is set
                    // back to the opposite value so it matches the device.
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

    private CalendarDialog mCalendarDialog;

    /**
     * The light status is polled every 5000 ms, but only while the app is in the foreground and on
     * position 0. Once either condition fails, the poll stops rescheduling and must be posted
     * again to resume.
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
                // The next poll is posted without waiting for the callback, so a slow reply can
                // overlap the next request.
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
            // WiFi polling stops for good if there is no logged-in user token. It also pauses,
            // like the other polls, when backgrounded or not on position 0. The interval is 10000
            // ms.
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
                        // On failure a strength of 0 is sent, which the handler ignores, so the
                        // last good value stays on screen.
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
     * 设置比特率大小
     */
    private Runnable mBitRateRunnable = new Runnable() {
        @Override
        public void run() {
            // Bitrate is read every 2000 ms, only in the foreground and on position 0. It is shown
            // in "KB/s".
            if (mEventHandler == null) {
                return;
            }
            if (isFinished) {
                return;
            }

            if (!getViewCallback().isBackground() && getViewCallback().getCurrentPosition() == 0) {
                mBitRate = deviceController.getBitRate() + "KB/s";
                Logger.i(TAG, "refresh-bitrate: " + mBitRate);
                mEventHandler.sendEmptyMessage(MSG_BITRATE);
                mEventHandler.postDelayed(this, 2000);
            }
        }
    };

    /**
     * Temperature and humidity are polled every 10000 ms under the same foreground and position 0
     * conditions. Failures are ignored.
     */
    private Runnable tempAndHumRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinished) {
                return;
            }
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
     * curSeekTime holds the target of the seek that runs next. It is read when seekRunnable
     * executes, not when the seek is posted.
     */
    private String curSeekTime = "";
    private Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {
            // isSeeking stays true until a seek callback or a failure clears it. A successful
            // result alone leaves it set.
            isSeeking = true;
            if (deviceController != null) {
                Logger.i(TAG, "deviceController-SeekVideo-curSeekTime" + curSeekTime);
                deviceController.seekPlaybackSDCard(curSeekTime, new FenrofenDeviceListener() {
                    @Override
                    public void onSuccess(String s) {
                        // A successful reply does nothing here. Completion is handled in
                        // onVideoSeek below.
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
                        // After a failed seek, the next step depends on whether playback is still
                        // running. If it is, the play-time refresh is restarted and success is
                        // reported. If not, the view is marked failed.
                        isSeeking = false;
                        if (deviceController.isPlaybacking()) {
                            getViewCallback().setDelayedChangeProgressRule();
                            mEventHandler.removeCallbacks(freshPlayTimeRunnable);
                            mEventHandler.postDelayed(freshPlayTimeRunnable, 0);
                            mEventHandler.sendEmptyMessage(MSG_SEEK_SUCCESS_COMPAT);
                        } else {
                            getViewCallback().setDelayedChangeProgressRule();
                            mEventHandler.sendEmptyMessage(MESSAGE_SEEK_FAILED);
                        }

                        // After each seek finishes or fails, the next queued target is sent. This
                        // way seeks run one at a time, in order.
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

    private int getSDCardTime = 1;

}
