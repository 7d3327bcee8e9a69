package com.dormelin.weeye.play;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.view.CalendarDialog;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoStopListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.NightLightSettingActivity;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ScheduledExecutorService;
import org.json.JSONException;

/**
 * Description: 播放
 */

public class PlayVideoControlMode extends PlayVideoMode implements CalendarDialog.CalendarDayInterface {
    private final String TAG = getClass().getSimpleName();

    private FenrofenDeviceController deviceController;
    private String mSeekString;
    private List<VideoTimeRecord> mVideoRecordList;
    private int mVoiceTalkTime;
    private LocalBroadcastManager localBroadcastManager;
    private SingleVideoBroadcastReceiver singleVideoBroadcastReceiver;


    /**
     * 蜂鸣器设置
     */
    private void sendCharmData(final int status) {
        // Both outcomes post message 4176. arg1 is 0 on success and 1 on failure.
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
        // A success sends nothing. Only a failure posts 4176 with arg1 set to 1.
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
     * Shows loading first. A success posts 4194, and a failure posts the shared 4176 failure
     * message.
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
        // 1 turns the siren on, and a success posts 4177. setCloseSiren sends 0, and its success
        // posts 4179.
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
     * isChecked is ignored. The method always opens the night-light settings screen.
     */
    public void setRgbLightSwitch(boolean isChecked) {
        Intent intent = new Intent();
        intent.setClass(mContext, NightLightSettingActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Called once per tick to advance the talk timer and show it as zero-padded "HH:mm:ss". For
     * example, 3725 seconds gives hour 1, minute 2, second 5, shown as "01:02:05". Hours above 99
     * are shown with more digits.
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

    private boolean isFinished;
    private String startPoint;
    private long startPlaySd;
    //播放有关
    private void dealMessageVideoListDate(String obj, boolean isChangeCalenday) {
        ArrayList<String> videoRecordListStr = new ArrayList<>();
        ArrayList<VideoTimeRecord> videoRecordList = getVideoRecords(obj, videoRecordListStr);
        String date = isChangeCalenday
                ? String.format(Locale.CHINA, "%04d%02d%02d", mChangeYear, mChangeMonth, mChangeDay)
                : String.format(Locale.CHINA, "%04d%02d%02d", getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay());
        String content;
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

        if (getViewCallback().isBackground()) {
            //在后台，不再进行任何处理
        } else {
            if (mVideoRecordList != null && mVideoRecordList.size() > 0) {
                if (isChangeCalenday) {
                    Logger.i(TAG, "deviceController-处理录像数据-切换日历，重新播放");
                    // On a calendar change, playback starts after 500 ms through a new Handler.
                    // The delayed task checks isFinished again, because the screen may have been
                    // destroyed during the wait.
                    new Handler().postDelayed(() -> {
                        if (isFinished) {
                            return;
                        }
                        playVideo(isChangeCalenday, false);
                    }, 500);
                } else {
                    // Without a calendar change, a new playback starts only if none is already
                    // running, so a refreshed list does not restart the stream.
                    if (deviceController.isPlaybacking()) {
                        Logger.i(TAG, "deviceController-处理录像数据-正在播放，不再播放");
                    } else {
                        Logger.i(TAG, "deviceController-处理录像数据-没有播放，开始播放");
                        playVideo(isChangeCalenday, false);
                    }
                }
            } else {
                Logger.i(TAG, "deviceController-处理录像数据-录像列表为空");
                getViewCallback().videoViewStatus(1);
                getViewCallback().showPlayToast(-1, mContext.getString(R.string.toast_no_records));
            }
        }
    }

    /**
     * Always clears both the local list and the control callback's times first. An empty or null
     * list therefore leaves the timeline empty rather than stale.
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
     * requested time itself. Any exception is swallowed.
     */
    private void playVideo(boolean isChangeCalenday, boolean isSearchRecord) {
        if (isFinished) {
            return;
        }
        try {
            if (NetUtil.isConnected(mContext)) {
                // This is always false here, because the method has already returned when
                // isFinished was true.
                isFinished = false;
                mSeekString = null;
                getViewCallback().videoViewStatus(0);
                int playId = FenrofenDeviceUtil.getPlaybackVideoId(getControlCallback().getCameraInfo());
                Logger.i(TAG, "--->当前时间：" + getControlCallback().getYear() + getControlCallback().getMonth() + getControlCallback().getDay());
                Logger.i(TAG, "--->当前时间：" + getControlCallback().getHour() + getControlCallback().getMinute() + getControlCallback().getSecond());
                String param;
                VideoTimeRecord videoTimeRecord;
                int checkInt = -1;//用于打印LOG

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
                            // empty mVideoRecordList throws, and the catch swallows it, so no
                            // playback starts.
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

                // The log tag is checkInt, 0 to 4, followed by the start point that is actually
                // used.
                String paramLog = checkInt + "_" + (videoTimeRecord != null ? param : String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                        getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay(), mVideoRecordList.get(0).StartHour, mVideoRecordList.get(0).StartMinute, mVideoRecordList.get(0).StartSecond));
                EventRecorder.recordActionStartPlaybackSD(getControlCallback().getCameraInfo().getSnNum(), paramLog);

                if (videoTimeRecord != null) {//有指定点
                    startPlaySd = System.currentTimeMillis();
                    startPoint = param;
                    deviceController.startPlaybackSDCard(mGLSurface, playId, param, mPlayListener, mPlaybackStopListener);
                    Logger.i(TAG, "deviceController-本地回放播放-开始播放-时间：" + param);
                } else {//没有指定点，从第一段录像开始播放
                    videoTimeRecord = mVideoRecordList.get(0);
                    String startTimePoint = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                            getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay(), videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);
                    startPlaySd = System.currentTimeMillis();
                    startPoint = startTimePoint;
                    deviceController.startPlaybackSDCard(mGLSurface, playId, startTimePoint, mPlayListener, mPlaybackStopListener);
                    Logger.i(TAG, "deviceController-本地回放播放-开始播放-时间：" + startTimePoint);
                    // Only the first-segment path moves the current time. Message 4150 is sent
                    // only when setCurrentTime reports success.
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
        }
    }

    /**
     * Turns a "yyyyMMddHHmmss" stamp into seconds since 1970, read as GMT with no zone shift.
     * "20240102030405" gives the seconds for 2024-01-02 03:04:05 GMT. An empty or null stamp
     * returns 0. A stamp shorter than 14 characters throws from substring, and a non-digit throws
     * from parseInt.
     */
    private long get1970sec(String stamp) {
        if (TextUtils.isEmpty(stamp)) {
            return 0;
        }
        // The Calendar starts at the current time. Milliseconds are never set, so they stay as
        // they are, and the division by 1000 below drops them.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        cal.set(Calendar.YEAR, Integer.parseInt(stamp.substring(0, 4)));
        // Calendar months start at 0, so "01" in the stamp becomes 0 (January).
        cal.set(Calendar.MONTH, Integer.parseInt(stamp.substring(4, 6)) - 1);
        cal.set(Calendar.DATE, Integer.parseInt(stamp.substring(6, 8)));
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(stamp.substring(8, 10)));
        cal.set(Calendar.MINUTE, Integer.parseInt(stamp.substring(10, 12)));
        cal.set(Calendar.SECOND, Integer.parseInt(stamp.substring(12, 14)));
        return cal.getTimeInMillis() / 1000;
    }

    /**
     * Parses a JSON array of "HHmmss-HHmmss" spans into records sorted by start. "083000-091500"
     * becomes start 08:30:00 and end 09:15:00. Items that do not split into exactly two parts are
     * skipped. Each kept raw string is appended to videoRecordListStr in input order, not sorted
     * order. A JSON error is logged and the records parsed so far are still returned.
     */
    private ArrayList<VideoTimeRecord> getVideoRecords(String jsonStr, ArrayList<String> videoRecordListStr) {
        ArrayList<VideoTimeRecord> beans = new ArrayList<>();
        try {
            BaseJSONArray jsonArray = new BaseJSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                VideoTimeRecord bean = new VideoTimeRecord();
                String single = jsonArray.get(i).toString();
                String[] beginAndEnd = single.split("-");
                if (beginAndEnd.length == 2) {
                    // A part shorter than six characters throws StringIndexOutOfBoundsException
                    // here. That is not a JSONException, so it escapes this method.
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

        // Sorting relies on VideoTimeRecord's own ordering. The caller then treats index 0 as the
        // earliest segment.
        Collections.sort(beans);
        return beans;
    }

    @Override
    public boolean isExistFormVideoRecordList(int hour, int minute, int second) {
        // The first test can never hold when a span's start hour is not after its end hour. The
        // per-record check below is the one that actually decides the match.
        for (int i = 0; i < mVideoRecordList.size(); i++) {
            if (mVideoRecordList.get(i).StartHour > hour && mVideoRecordList.get(i).EndHour < hour) {
                return true;
            }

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
        // Mute is applied to the controller except for type 2. The voice view is refreshed in
        // every case.
        if (type != 2) {
            if (deviceController != null) {
                deviceController.setMute(getControlCallback().isEnableSound());
            }
        }
        getViewCallback().setVoiceView(getViewCallback().getCurrentPosition(), getControlCallback().isEnableSound());
    }

    private PPSGLSurfaceView mGLSurface;
    private ScheduledExecutorService talkCountTimer;

    private FenrofenDeviceListener mPlayListener;

    private FenrofenDeviceVideoStopListener mPlaybackStopListener;

    private Handler mEventHandler;


    /**
     * The order of these steps matters. isFinished is set before mEventHandler is nulled, so SDK
     * callbacks that arrive late check it and drop their results. Every callback sends only when
     * isFinished is false and mEventHandler is non-null.
     */
    public void onDestroy() {
        FenrofenUser.getInstance().clearRefreshableInfoCallback();
        isFinished = true;
        // This throws if mEventHandler is already null, so onDestroy must run only once.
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

    @Override
    public void searchVideoByMonth(int year, int month) {
        getDayOfMonth(year, month);
    }


    /**
     * The date is handed to the handler as message 4136. The view switches to the record layout
     * even when the handler is already gone.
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

    public void getDayOfMonth() {
        getDayOfMonth(getControlCallback().getYear(), getControlCallback().getMonth());
    }

}
