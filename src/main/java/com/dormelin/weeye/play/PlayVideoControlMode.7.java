package com.dormelin.weeye.play;
import android.os.Handler;
import android.os.Message;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.view.CalendarDialog;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IPlaybackDaysCallback;
import com.fenrofen.sdk.callback.ISDCardInfoCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.test.TestCaseManager;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import org.json.JSONException;

public class PlayVideoControlMode extends PlayVideoMode implements CalendarDialog.CalendarDayInterface {
    private final String TAG = getClass().getSimpleName();
    private List<VideoTimeRecord> mVideoRecordList; // 储存当天所有的录像片段
    private HashMap<String, ArrayList<Integer>> mVideoDays; // 保存所有返回的天数
    private ArrayList<VideoTimeRecord> mEventList;
    private Runnable refreshPlayTimeRunnable;
    private Runnable getVideoDelay;
    private Handler mEventHandler;
    private SingleVideoPlayPresenter presenter;
    private FenrofenDeviceController deviceController;
    private boolean isAlreadyPlayback;//标记位,用于判断是否已经播放过
    private boolean isFinished;
    private CalendarDialog mCalendarDialog;
    private int videoYear;
    private int changeDay;
    private int cahngeVideoId;
    private int getSDCardTime;
    private boolean isGetSDVideoDelay;
    public static int MAX_SDCARD_FAILED_TRY_TIMES = 2;
    private boolean isFirstPlayback;
    private boolean isSeeking;
    private int mDeviceType;

    private void getDayOfMonth(final int year, final int month) {
        if (getControlCallback() == null) {
            return;
        }
        int videoId = 0;
        try {
            videoId = Integer.parseInt(getControlCallback().getCameraInfo().getSnNum());
        } catch (Exception e) {
        }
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

    private void searchPlaybackListOnMonth(final int year, final int month, final int videoId) {
        if (deviceController != null) {
            deviceController.getPlaybackVideoDaysInMonth(year, month, videoId, new IPlaybackDaysCallback() {
                @Override
                public void onSuccess(ArrayList<Integer> videoDays) {
                    Logger.i(TAG, "deviceController-获取本地回放一个月所有天数成功：" + videoDays.size());
                    if (mEventHandler == null) {
                        return;
                    }
                    String yearMonth = String.format(Locale.CHINA, "%04d%02d", year, month);
                    mVideoDays.put(yearMonth, videoDays);
                    if (mCalendarDialog != null) {
                        mCalendarDialog.refreshVideoDay();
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

    private void getChangeVideoRecordByDayConnect(final int year, final int month, final int day, final int videoId) {
        this.changeDay = day;
        this.cahngeVideoId = videoYear;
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

    private boolean showSDCardToast;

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
        if (isIothub && isGetSDVideoDelay) {
            mEventHandler.removeCallbacks(getVideoDelay);
            mEventHandler.postDelayed(getVideoDelay, 8000);
        }
    }
}
