package com.dormelin.weeye.play;

import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.view.CalendarDialog;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.callback.IDeviceAlarmMessageTimeCallback;
import com.fenrofen.sdk.callback.IDeviceAlarmMessageTimeCallbackNew;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoStopListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;

public class PlayVideoControlMode extends PlayVideoMode implements CalendarDialog.CalendarDayInterface {

    private final String TAG = getClass().getSimpleName();

    private int mDeviceType;
    private List<VideoTimeRecord> mVideoRecordList;
    private boolean isSeeking;
    private int getSDCardTime;    // 获取SD卡信息失败后的剩余重试次数
    private boolean isGetSDVideoDelay;
    private int getSDCardVideoTime;
    private boolean isAlreadyPlayback;

    private Handler mEventHandler; //处理事件的Handler
    private boolean isFirstPlayback;
    private boolean isFinished;
    private SingleVideoPlayPresenter presenter;
    private boolean autoPlayOnConnected; //连接成功后自动播放预览
    private boolean enableAutoReconnect;
    private int reconnectionTime;
    private FenrofenDeviceController deviceController;
    private PPSGLSurfaceView mGLSurface;
    private FenrofenDeviceVideoStopListener mPreviewStopListener;

    private Runnable videoDataRunnable;

    private Runnable freshPlayTimeRunnable;

    private Runnable refreshPlayTimeRunnable;


    //更新一次
    private void getNvrSdcard() {
        FenrofenUser.getInstance().getNrvParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                if (mEventHandler == null) {
                    return;
                }
                isGetSDVideoDelay = false;
                // This resets the retry budget to one, so a later failure gets one more attempt.
                getSDCardTime = 1;
                Message message = Message.obtain();
                message.what = 4181;
                // Only the mapped state goes into arg1. The raw state is kept here to decide
                // whether to load recordings.
                int state = FenrofenDeviceUtil.getNvrDiskState(deviceParams.nvrNeutralParams.getDisks());
                message.arg1 = FenrofenDeviceUtil.changeNvrDiskToSdcardState(state);
                mEventHandler.sendMessage(message);
                // The month and day recording data are requested only when the disk state is 1.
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
                // Each failure uses up one retry and asks again. Once the count reaches zero, arg1
                // = -1 is sent as the final result. Success sets the count back to 1.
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

    private void getVideoRecordByDay(int year, int month, int day) {
        // Device type 1 never requests a day's playback list here.
        if (mDeviceType == 1) {
            return;
        }
        // The list is requested only when the current position is 1. Position 0 is taken by the
        // preview branch in stopPlay.
        if (getViewCallback().getCurrentPosition() == 1) {
            int uid = 0;
            try {
                uid = Integer.parseInt(getControlCallback().getCameraInfo().getSnNum());
            } catch (Exception ignored) {
            }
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
                    // A reply that arrives after the view has left playback is dropped, so a late
                    // list never replaces the current view.
                    if (!isPlaybackActive()) {
                        Logger.w(TAG,"deviceController-获取本地回放一天所有的录像成功，but not on [playback]! return");
                        return;
                    }
                    // A successful reply restores one retry for the next failed request.
                    getSDCardVideoTime = 1;
                    // A null response counts as "no recordings" (4144), not as a failure, so it is
                    // not retried.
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
                    // The request is retried with the same date while retries remain. After that,
                    // 4144 is sent.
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

    private void refreshPlayTime() {
        if (mEventHandler == null) {
            return;
        }
        // Pending runnables are removed before posting again, so repeated calls leave at most one
        // pending copy of each. The play time refreshes after 1 s and the video-data runnable runs
        // after 60 s.
        mEventHandler.removeCallbacks(freshPlayTimeRunnable);
        mEventHandler.removeCallbacks(videoDataRunnable);
        mEventHandler.postDelayed(freshPlayTimeRunnable, 1000);
        mEventHandler.postDelayed(videoDataRunnable, 60 * 1000);
    }


    @Override
    public void stopFreshPlayTime(boolean stopState) {
        if (mEventHandler != null) {
            // The refresh runnable is always removed first. It is posted again only when stopState
            // is false, so a true value only stops it.
            mEventHandler.removeCallbacks(refreshPlayTimeRunnable);
            if (!stopState) {
                mEventHandler.postDelayed(refreshPlayTimeRunnable, 1000);
            }
        }
    }


    @Override
    public void onPausePlayback(boolean pause) {
        if (deviceController == null) return;
        // When pause is true, playback is resumed; when it is false, playback is paused. Each
        // branch reports its result through its own message code.
        if (pause) {
            deviceController.resumePlaybackSDCard(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String response) {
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
            // A lost connection is refreshed instead of restarting the preview on a stale session.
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
            // A lost connection means reconnecting through onRefreshClick first. isFirstPlayback
            // is set before that so the reconnect path can tell it is playback that should start.
            if (deviceController.isUnConnected()) {
                isFirstPlayback = true;
                Logger.i(TAG, "deviceController-本地回放开始-重新打洞");
                getViewCallback().onRefreshClick();
            } else {
                // With no list loaded yet, status 2 is shown instead of playing, and the list has
                // to be fetched first.
                if (mVideoRecordList == null || mVideoRecordList.size() == 0) {
                    Logger.i(TAG, "deviceController-本地回放开始-从获取本地录像列表开始");
                    getViewCallback().videoViewStatus(2);
                } else {
                    // If playback has already started, the device stream is resumed rather than
                    // restarted from the list.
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
            // With no controller, the same reconnect path is taken as for a lost connection.
            getViewCallback().videoViewStatus(0);
            isFirstPlayback = true;
            getViewCallback().onRefreshClick();
        }
    }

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
        // The caller's listener is always told the outcome, even when no controller exists.
        if (deviceController == null) {
            playStopListener.onFailed("deviceController is null");
            return;
        }
        if (position == 0) {
            Logger.i(TAG, "deviceController-停止预览2-调用");
            deviceController.stopPreview(playStopListener);
        } else {
            Logger.i(TAG, "deviceController-停止本地回放2-调用");
            // Seeking state and the pending video-data runnable are cleared before stopping, so no
            // timer fires for a stopped playback.
            isSeeking = false;
            if(mEventHandler!=null){
                mEventHandler.removeCallbacks(videoDataRunnable);
            }
            deviceController.stopPlaybackSDCard(playStopListener);
        }
        // The reconnection count is reset after any stop, including a stop of the preview.
        reconnectionTime=0;
    }


    private void postEventTime(int year, int month, int day) {
        if (isFinished) {
            return;
        }
        String deviceID = String.valueOf(getControlCallback().getCameraInfo().getDeviceID());
        // The month and day are zero-padded to two digits and the year is not padded. The same
        // yyyymmdd-style string is sent to both alarm queries.
        String date = String.format(Locale.CHINA, "%d%02d%02d", year, month, day);
        // Devices with Evt above 0 use the newer query, which also returns a cloud update time.
        // Other devices use the plain alarm query alone.
        if (deviceController.getCameraInfo() != null && deviceController.getCameraInfo().getEvt() > 0) {
            FenrofenUser.getInstance().getDeviceAlarmMessageTimeForDate2(deviceID, date, new IDeviceAlarmMessageTimeCallbackNew() {
                @Override
                public void onSuccess(ArrayList<VideoTimeRecord> videoTimeList, long cloudUpdateTime) {
                    Logger.i(TAG, "deviceController-获取本地回放报警事件成功2" + videoTimeList.size());
                    // Every async result checks isFinished first, so replies that arrive after the
                    // screen has finished never touch the handler or the timeline.
                    if (isFinished) {
                        return;
                    }
                    boolean hasCloudVideo = false;
                    if (cloudUpdateTime != 0) {
                        // A 10-digit value is taken as seconds and scaled to milliseconds, so
                        // 1234567890 becomes 1234567890000; any other length is used as
                        // milliseconds.
                        if (String.valueOf(cloudUpdateTime).length() == 10) {
                            cloudUpdateTime = cloudUpdateTime * 1000;
                        }
                        LocalDate currentLocalDate = new LocalDate(year, month, day);
                        Logger.i("updateCloudVersion current", currentLocalDate.getYear() + " " + currentLocalDate.getMonthOfYear() + " " + currentLocalDate.getDayOfMonth());
                        LocalDate cloudUpdateLocalDate = new LocalDate(cloudUpdateTime);
                        Logger.i("updateCloudVersion update", cloudUpdateLocalDate.getYear() + " " + cloudUpdateLocalDate.getMonthOfYear() + " " + cloudUpdateLocalDate.getDayOfMonth());
                        // Cloud records are also fetched when the selected day is the same as, or
                        // earlier than, the day of cloudUpdateTime. A zero cloudUpdateTime leaves
                        // this false.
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
                                // The device and cloud lists are merged and sorted together, so
                                // the events from both sources appear in one ordered list.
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

    private void addEventRecord(List<VideoTimeRecord> recordList) {
        // A null or empty result sends message 4147 instead of starting the task. If filtering
        // removes every entry, the task still runs, with an empty list.
        if (recordList != null && recordList.size() > 0) {
            List<VideoTimeRecord> list = new ArrayList<>();
            for (int i = 0; i < recordList.size(); i++) {
                // Noise events are kept only when the camera reports Ndr of at least 1. All other
                // record types are always kept.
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
        // mVideoRecordList must be non-null here. An empty list yields false.
        for (int i = 0; i < mVideoRecordList.size(); i++) {
            if (mVideoRecordList.get(i).StartHour < startHour && mVideoRecordList.get(i).EndHour > startHour) {
                return true;
            } else {
                // Times are turned into seconds since midnight so one subtraction can compare
                // hours, minutes and seconds together.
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
     * This returns the same object it was given, and it may change that object. When a record
     * begins 1 to 10 s after the event, the event's start is moved back to the record's start, so
     * playback never seeks into a gap. It returns null when no record matches.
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
                // The event falls inside a record (both ends inclusive), so its time is kept as it
                // is.
                if (startTime - startTimeBell <= 0 && endTime - startTimeBell >= 0) {
                    return videoTimeRecord;
                }
                // The strict > 0 keeps this separate from the inside-the-record case above, so the
                // start is moved only when the record begins after the event.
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

    private LocalBroadcastManager localBroadcastManager;
    private SingleVideoBroadcastReceiver singleVideoBroadcastReceiver;


    public void setAutoPlayOnConnected(boolean autoPlayOnConnected) {
        this.autoPlayOnConnected = autoPlayOnConnected;
    }

    public void enableAutoReconnect(boolean enable) {
        enableAutoReconnect = enable;
    }


}
