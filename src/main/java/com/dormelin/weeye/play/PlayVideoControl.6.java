package com.dormelin.weeye.play;

import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.base.view.CalendarDialog;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.callback.IDeviceAlarmMessageTimeCallback;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IPlaybackDaysCallback;
import com.fenrofen.sdk.callback.ISDCardInfoCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoStopListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;

public class PlayVideoControl extends PlayVideo implements CalendarDialog.CalendarDayInterface {

    private final String TAG = getClass().getSimpleName();
    private FenrofenDeviceController deviceController; //SDK 设备实例
    private int mDeviceType; //设备类型
    private PPSGLSurfaceView mGLSurface;
    private boolean isGetSDVideoDelay; //是否开启SD卡录像定时器
    private int getSDCardTime; //获取SD卡录像重试次数
    private int getSDCardVideoTime;//获取SD卡录像重试次数
    private Handler mEventHandler;
    private boolean isFinished; //ActivityDestroy

    //切换日期时的录像查询参数
    private int threeVideoId, threeYear, threeMonth, threeDay;
    private boolean isFirstPlayback;
    private LocalBroadcastManager localBroadcastManager;
    private SingleVideoBroadcastReceiver singleVideoBroadcastReceiver;
    private List<VideoTimeRecord> mVideoRecordList;
    private CalendarDialog mCalendarDialog;
    private boolean isAlreadyPlayback;
    private boolean showSDCardToast;
    private boolean isSeeking;
    private CameraInfo cameraInfo;

    private Runnable videoDataRunnable,
            getVideoDelay,
            refreshPlayTimeRunnable,
            freshPlayTimeRunnable;

    //按月查询录像日历集合:key->201903,集合形式
    private HashMap<String, ArrayList<Integer>> mVideoDays;
    //报警事件录像列表
    private ArrayList<VideoTimeRecord> mEventList;
    private FenrofenDeviceVideoStopListener mPreviewStopListener;

    //按月查询有录像的天数
    private void searchPlaybackListOnMonth(int year, int month, int videoId) {
        if (deviceController != null) {
            deviceController.getPlaybackVideoDaysInMonth(year, month, videoId,
                    new IPlaybackDaysCallback() {

                        @Override
                        public void onSuccess(ArrayList<Integer> daysList) {
                            Logger.i(TAG, "deviceController-获取本地回放一个月所有天数成功：" + daysList.size());
                            // A null handler means the screen has been torn down, so late SDK
                            // callbacks are ignored instead of posting messages.
                            if (mEventHandler == null) {
                                return;
                            }

                            // Builds the month key in the yyyyMM form used by mVideoDays, for
                            // example 2019 and 3 give "201903". A later result for the same month
                            // replaces the earlier list.
                            String key = String.format(Locale.CHINA, "%04d%02d",
                                    year, month);
                            mVideoDays.put(key,
                                    daysList);
                            if (null != mCalendarDialog) {
                                mCalendarDialog.refreshVideoDay();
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
                                    // Every lookup failure in this class is reported as what 4098,
                                    // with the SDK error code carried in arg1.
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
        // This flag is set even when the method returns early on a null date or controller.
        isFirstPlayback = true;
        if (date == null)
            return;
        if (deviceController == null)
            return;

        mEventHandler.removeCallbacks(refreshPlayTimeRunnable);
        isSeeking = false;
        getViewCallback().videoViewStatus(0);
        // The day switch goes ahead whether stopping SD card playback succeeds or fails.
        // isAlreadyPlayback is cleared only when the stop succeeds.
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
        // This uses the default time zone, unlike setCurrentTime, which reads progress in GMT.
        // Calendar months are zero-based, so one is added.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        mChangeDay = day;
        mChangeMonth = month;
        mChangeYear = year;
        // The old day's event and recording lists and the view's time bars are emptied before the
        // new query, so nothing from the previous date remains shown while it loads.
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
        int videoId = 0;
        try {
            // If the serial number is not numeric, the id stays 0. Only device type 1 passes the
            // parsed id on to the query.
            videoId = Integer.parseInt(getViewCallback().getCameraInfo().getSnNum());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(mDeviceType == 1){
            threeVideoId = videoId;
        }else{
            threeVideoId = 0;//不需要videoId
        }

        // The requested date is saved so the query can be repeated once a connection or password
        // prompt finishes.
        threeYear = year;
        threeMonth = month;
        threeDay = day;
        if (deviceController != null) {
            if (deviceController.isConnected()) {
                getChangeVideoRecordByDayImpl(year, month, day, threeVideoId);
            } else {
                // When disconnected, IoT type 3 devices first check the recording encryption
                // setting before connecting. If cached params exist for the same serial number,
                // nothing is requested here, and a failed params request is ignored.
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

                            }
                        });
                    }
                }else {
                    getChangeVideoRecordByDayConnect(year, month, day);
                }
            }
        }
    }

    /**
     * Records in MMKV whether recording encryption is set for this serial number. When it is set
     * and no password is stored, the password dialog is shown instead of connecting.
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
                        // Code -18 is handled as a wrong recording password: the stored password
                        // is cleared and message 4354 is sent with the year and month in arg1 and
                        // arg2, so a new password can be requested for that date.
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
                            // A null result is posted as 4144. Otherwise the JSON goes out as
                            // 4145, which marks a calendar-switch result and is separate from the
                            // 4137 used by the normal day load.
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
        // Converts device seconds to milliseconds and reads them in GMT, so the hour, minute and
        // second shown are the device's wall-clock values with no local offset applied. For
        // example, 86399 seconds gives 23:59:59 on 1970-01-01.
        Date date = new Date(seconds * 1000);
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        newCalendar.setTime(date);
        // Any timestamp before the year 2000 is dropped without updating the view, so a zero or
        // unset progress value from the device never moves the clock.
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
            getVideoRecordByDay(getViewCallback().getYear(), getViewCallback().getMonth(), getViewCallback().getDay());
        }
        // Builds the key as yyyyMMdd, for example 2019, 3, 7 becomes "20190307".
        setCurPlayDay(String.format(Locale.CHINA, "%04d%02d%02d", year, month, day));
    }

    //获取SD卡录像
    public void getSdcardVideo() {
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
                // A successful response sets aside one retry for any later failure.
                getSDCardTime = 1;
                Message message = Message.obtain();
                message.what = 4181;
                // A null card info is reported as status -1. The month calendar and the day's
                // recordings are loaded only when the status is 1.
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
                // A failure retries while retries remain, and still posts status -1 each time, so
                // the view can receive a failure before the retry has answered.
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
     * Device type 1 is skipped, and the query runs only when the view's current position is 1.
     * Because of that early return, the id always ends up as 0 here.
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
                            // A success resets the retry budget to one, so each failure run gets a
                            // single retry before 4144 is posted.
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
     * Restarts both timers so only one of each is pending: the play-time refresh runs in 1 second
     * and the recording data reload in 60 seconds.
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
        singleVideoBroadcastReceiver = new SingleVideoBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("fenrofen.device.refresh.property");
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.registerReceiver(singleVideoBroadcastReceiver, filter);
    }

    private void postEventTime(final int year, final int month, final int day) {
        if (isFinished) {
            return;
        }

        String did = String.valueOf(getViewCallback().getCameraInfo().getDeviceID());
        // The year is formatted without padding, so 2019, 3, 7 gives "20190307". Event results
        // that arrive after the screen is destroyed are dropped.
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
     * An empty or null event list is posted as 4147. A non-empty list is handed to a background
     * task.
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
        // With isPush false, the play-time refresh is rescheduled 1 second later. With isPush
        // true, it is only cancelled.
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
        // When isPause is true, playback is resumed, and when it is false, playback is paused. The
        // success messages are 4151 for resume and 4153 for pause, and the failure messages are
        // 4152 and 4160.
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
        // The result is posted as 4164 on success and 4163 on failure. mPreviewStopListener is
        // passed in for the preview stop.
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
}
