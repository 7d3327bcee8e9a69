package com.dormelin.weeye.play;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.base.view.CalendarDialog;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoStopListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;

public class PlayVideoControl extends PlayVideo implements CalendarDialog.CalendarDayInterface {


    private final String TAG = this.getClass().getSimpleName();
    private LocalBroadcastManager localBroadcastManager;
    private CameraInfo cameraInfo;
    private FenrofenDeviceController deviceController;
    private PPSGLSurfaceView mGLSurface;
    private int videoYear, videoMonth, videoVideoId;//video player
    private ScheduledExecutorService talkCountTimer;//语音通话计时
    private int mVoiceTalkTime;
    private Dialog mCharmDlg;
    private String mSeekString;
    private Handler mEventHandler;
    private SingleVideoBroadcastReceiver singleVideoBroadcastReceiver;
    private DialogInterface.OnClickListener charmClickListener, cancelClickListener;
    private FenrofenDeviceListener mPlayListener;
    private FenrofenDeviceVideoStopListener mPlaybackStopListener;
    private boolean isFinished = false;
    private List<VideoTimeRecord> mVideoRecordList;
    private int mDeviceType;


    //---------------------------------
    // 8、设置机械门铃-5C设备
    //---------------------------------
    private void showCharmDialog() {
        // The dialog is built once with its listeners and then only shown again on later calls.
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
        FenrofenUser.getInstance().setMechanicalChimeEnable(value, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                // Every callback checks isFinished and mEventHandler before posting, so results
                // that arrive after onDestroy are dropped.
                Message message = Message.obtain();
                message.what = 4176;
                // What 4176 stands for in general is defined by the handler; arg1 = 1 marks the
                // failure case, and success leaves it at 0.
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

    private void dealTimeTick() {
        mVoiceTalkTime++;
        // mVoiceTalkTime counts elapsed seconds; for example 3725 gives 1 h, 2 min, 5 s, shown as
        // "01:02:05". Hours past 99 print with more digits.
        int hour = mVoiceTalkTime / 3600;
        int minute = mVoiceTalkTime % 3600 / 60;
        int second = mVoiceTalkTime - hour * 3600 - minute * 60;
        String hourString = hour < 10 ? "0" + hour : String.valueOf(hour);
        String minuteString = minute < 10 ? "0" + minute : String.valueOf(minute);
        String secondString = second < 10 ? "0" + second : String.valueOf(second);
        // getViewCallback() is used without a null check here, unlike the setters above that guard
        // it.
        getViewCallback().freshDoubleTalkView(hourString + ":" + minuteString + ":" + secondString);
    }

    private void dealMessageVideoListDate(String response, boolean isChanged) {
        List<VideoTimeRecord> videoTimeRecordList = getVideoRecords(response);
        addVideoTimeRecord(videoTimeRecordList, isChanged);
        Logger.i(TAG, "deviceController-处理录像数据-添加到列表");
        // While in the background the list is still refreshed, but no playback or toast is
        // triggered.
        if (getViewCallback().isBackground()) return;
        // Checked after addVideoTimeRecord has replaced the list, so this reflects the newly
        // parsed response; an empty or unparsable response shows the no-records toast and plays
        // nothing.
        if (mVideoRecordList == null || mVideoRecordList.size() <= 0) {
            Logger.i(TAG, "deviceController-处理录像数据-录像列表为空");
            getViewCallback().videoViewStatus(1);
            getViewCallback().showPlayToast(mContext.getString(R.string.toast_no_records));
            return;
        }
        if (isChanged) {
            Logger.i(TAG, "deviceController-处理录像数据-切换日历，重新播放");
            // After a calendar change, playback restarts after a 500 ms delay; the isFinished
            // check inside the runnable keeps it from starting after onDestroy.
            new Handler().postDelayed(() -> {
                if (isFinished) return;
                playVideo(isChanged, false);
            }, 500);
            return;
        }
        // Without a calendar change, a playback that is already running is left alone rather than
        // restarted.
        if (deviceController.isPlaybacking()) {
            Logger.i(TAG, "deviceController-处理录像数据-正在播放，不再播放");
            return;
        }
        Logger.i(TAG, "deviceController-处理录像数据-没有播放，开始播放");
        playVideo(isChanged, false);
    }

    private void addVideoTimeRecord(List<VideoTimeRecord> videoTimeList, boolean isChanged) {
        // The list is cleared in place rather than reassigned, so mVideoRecordList must already be
        // non-null before the first call.
        mVideoRecordList.clear();
        getViewCallback().clearVideoTime();
        if (videoTimeList != null && videoTimeList.size() > 0) {
            mVideoRecordList.addAll(videoTimeList);
            getViewCallback().setVideoTime(mVideoRecordList);
            getViewCallback().setVideoTime(mVideoRecordList);
        }
    }

    /**
     * 本地回放播放
     * **/
    private void playVideo(boolean isChanged, boolean isFirst) {
        if (isFinished) return;
        // Every exception in this block, including index errors from an empty record list, is
        // dropped silently, so a failed start leaves the view in the loading state set by
        // videoViewStatus(0).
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
                if (isChanged) {//改变时间回放
                    videoTimeRecord = getNearVideoTime(mChangeHour, mChangeMinute, mChangeSecond);
                    if (videoTimeRecord == null) {
                        Logger.i(TAG, "deviceController-本地回放播放-true-both-指定点为空");
                        // No recording is near the chosen time, so the seek string falls back to
                        // the chosen time itself, as yyyyMMddHHmmss; for example 2023, 4, 7,
                        // 9:05:03 gives "20230407090503".
                        seekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                mChangeYear, mChangeMonth, mChangeDay, mChangeHour, mChangeMinute, mChangeSecond);
                    } else {
                        Logger.i(TAG, "deviceController-本地回放播放-true-both-指定点不为空");
                        // The date comes from the calendar change but the time is the start of the
                        // nearest recording, so playback opens at a point that has video.
                        seekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                                mChangeYear, mChangeMonth, mChangeDay,
                                videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);
                    }
                } else {
                    videoTimeRecord = getNearVideoTime(getViewCallback().getHour(), getViewCallback().getMinute(), getViewCallback().getSecond());
                    if (videoTimeRecord == null) {
                        if (isFirst) {
                            Logger.i(TAG, "deviceController-本地回放播放-false-true-指定点为空");
                            // On first play with nothing near the current position, start at the
                            // first recording of the day; this needs mVideoRecordList to be
                            // non-empty.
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
                if (videoTimeRecord != null) {
                    deviceController.startPlaybackSDCard(mGLSurface, videoId, seekString, mPlayListener, mPlaybackStopListener);
                    Logger.i(TAG, "deviceController-本地回放播放-开始播放-时间：" + seekString);
                } else {
                    // Reached only when no nearby recording was found and isChanged or isFirst did
                    // not pick one; an empty mVideoRecordList throws here, and the empty catch
                    // below swallows it so nothing plays.
                    videoTimeRecord = mVideoRecordList.get(0);
                    seekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                            getViewCallback().getYear(), getViewCallback().getMonth(), getViewCallback().getDay(),
                            videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);
                    deviceController.startPlaybackSDCard(mGLSurface, videoId, seekString, mPlayListener, mPlaybackStopListener);
                    Logger.i(TAG, "deviceController-本地回放播放-开始播放-时间：" + seekString);
                }
            } else {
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
                    // Each entry is expected as "HHMMSS-HHMMSS"; entries without exactly one dash
                    // are skipped, and a part shorter than six characters throws
                    // StringIndexOutOfBoundsException, which the JSONException catch does not
                    // stop, so one bad entry aborts the whole parse.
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
            if (deviceController != null) {
                deviceController.setMute(getViewCallback().isEnableSound());
            }
        }
        getViewCallback().setVoiceView(getViewCallback().getCurrentPosition(), getViewCallback().isEnableSound());
    }

    public void onDestroy() {
        // This is set first so that callbacks already on their way see it and return. onDestroy
        // assumes mEventHandler and localBroadcastManager were set; if either is null, the call
        // throws.
        isFinished = true;
        mEventHandler.removeCallbacksAndMessages(null);
        if (talkCountTimer != null) {
            // shutdownNow interrupts a running talk-timer tick; the field is set to null so a
            // later start creates a new executor.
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

    private void getDayOfMonth(int year, int month) {
        int videoId = 0;
        try {
            videoId = Integer.parseInt(getViewCallback().getCameraInfo().getSnNum());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only devices with mDeviceType 1 use the serial number as the video id; every other type
        // searches with 0. A serial number that is not numeric leaves the id at 0.
        videoVideoId = (mDeviceType == 1) ? videoId : 0;
        videoYear = year;
        videoMonth = month;
        // When no controller exists, nothing happens and no result is reported.
        if (null != this.deviceController) {
            if (this.deviceController.isConnected()) {
                searchPlaybackListOnMonth(year, month, videoVideoId);
            } else {
                // Devices with IoT type 3 read whether a video password is set, from cached params
                // or a params request, before connecting; other types connect directly.
                if (getViewCallback().getCameraInfo().getIotType() == 3) {
                    DeviceParams cachedDeviceParams = getViewCallback().getCachedDeviceParams();
                    // The cached params are used only when their serial number matches the current
                    // camera, so params from another device are never applied.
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
                                // If the params request fails, the code still tries to connect
                                // without knowing the password state.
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

    private void dealDayOfMonth(DeviceParams deviceParams, int year, int month) {
        // The password flag is stored per serial number. When a password is required and none is
        // stored locally, the password dialog is shown instead of connecting.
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
        deviceController.startConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String s) {
                // The connect callbacks check only mEventHandler, not isFinished, so a result that
                // arrives late can still start a search.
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
                    // Code -18 clears the stored video password so the next attempt asks for it
                    // again; 4353 triggers that prompt, and other codes go to 4098 with the code
                    // carried in arg1.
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
}
