package com.dormelin.weeye.play;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.view.CalendarDialog;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.json.JSONException;

public class PlayVideoControlMode extends PlayVideoMode implements CalendarDialog.CalendarDayInterface {
    private final String TAG = getClass().getSimpleName();
    private SingleVideoPlayPresenter presenter;
    private FenrofenDeviceController deviceController;

    private boolean isFirstPlayback;
    private List<VideoTimeRecord> mVideoRecordList;
    private ArrayList<VideoTimeRecord> mEventList;
    private int reconnectionTime;
    private boolean isFinished;
    private Handler mEventHandler;
    private Runnable videoDataRunnable;
    private boolean isAlreadyPlayback;
    private double playbackSpeed;
    private boolean isSeeking;
    private String mSeekString;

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
                    // Cleared only on success. After a failed stop, isAlreadyPlayback stays true.
                    isAlreadyPlayback = false;
                }

                @Override
                public void onFailed(String errorString) {

                }
            });
        }
        reconnectionTime = 0;
    }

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
                    // The page may have closed while stopConnect was pending, so it must not
                    // reconnect then. The controller is dropped before connectDevice so that a new
                    // one is created.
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
            // Unlike onRefreshClick, which passes 0, this passes View.GONE to the status view
            // before reconnecting.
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
                // The end is exclusive here. isExistForVideoTimeRecord treats the end as
                // inclusive.
                if (endTime > curTime) {
                    // Only the start fields are set, so the end fields stay at their defaults.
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
     * Only device types 4 and 5 with a nonzero pwm count as low power.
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
        // Set again even when the day did not change, so the next playback is treated as the
        // first.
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
     * The preview page (position 0) takes a snapshot before disconnecting, and the screenshot
     * event reports whether it succeeded. In every branch the event is posted before stopConnect.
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
     * Tests whether the span [start, end] falls on recorded video and returns the start as seconds
     * of day, or -1. Each record adds its start then end as "HHmmss" strings, so the list must be
     * sorted and the records must not overlap for binarySearch to work. Zero-padding makes string
     * order match time order.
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
            // A miss maps to (insertion point - 0.5) and an exact hit to (index + 0.5), so odd
            // rounded positions fall inside a record. For example, a miss with insertion point 1
            // gives 0.5, which rounds to 1, meaning inside record 0.
            float indexsart = index1 < 0 ? Math.abs(index1 + 1) - 0.5f : index1 + 0.5f;
            // An exact hit on the end value maps to index - 0.5, not + 0.5, so an end equal to a
            // boundary counts as the slot before it.
            float indexend = index2 < 0 ? Math.abs(index2 + 1) - 0.5f : index2 - 0.5f;
            // Start and end in the same slot: the span lies wholly inside one record when that
            // slot is odd, or wholly in a gap when it is even, and a gap returns -1.
            if (indexend - indexsart == 0) {
                if ((int) (indexsart + 0.5f) % 2 != 1) {
                    return -1;
                }
            } else {
                // The span crosses a boundary. If the start sits in a gap (even slot), the
                // returned time moves forward to the start of the next record, index / 2.
                int index = (int) (indexsart + 0.5f);
                if (index % 2 != 1) {
                    VideoTimeRecord record = mVideoRecordList.get(index / 2);
                    sHour = record.StartHour;
                    sMin = record.StartMinute;
                    sSec = record.StartSecond;
                }
            }
            // For example, 01:02:03 gives 3723.
            int time = 60 * 60 * sHour + 60 * sMin + sSec;

            return time;
        } else
            return -1;
    }

    public String getDownloadVideoPath(String dev_name, String startTime, String endTime) {
        String dir = DOCUMENT_SCREENSHOTS_VIDEOS_PATH + "/" + dev_name;
        isExist(dir);
        currentPath = dir + "/pp_sd-" + startTime + "-" + endTime + ".mp4";
        return currentPath;
    }

    /**
     * mEventHandler must already exist, because there is no null check here, unlike the receiver.
     */
    public void showDownloadSuccess(String startTime) {
        Message msg = Message.obtain();
        msg.what = 4199;
        msg.obj = startTime;
        mEventHandler.sendMessage(msg);
    }

    public void openTheDoor() {
        DeviceParams  params = getControlCallback().getCachedDeviceParams();
        // When the relay is not enabled, it is enabled first. The door command is still sent if
        // enabling fails.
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

    private int getSecond(int hour, int min, int second) {
        return hour * 3600 + min * 60 + second;
    }

    private void uploadIntercomFile() {

    }

    /**
     * Position 1 maps to playback mode 1, and every other position maps to preview mode 0.
     */
    public int getPlayMode(int position) {
        if (position != 1) {
            return 0;
        }
        return 1;
    }

    private class SingleVideoBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Property updates are ignored while the view is in the background. Key "114" carries
            // the SD-card status, which is cached and then forwarded as message 4181.
            if (getViewCallback().isBackground()) return;
            String jsonData = intent.getStringExtra("mqttData");
            if ("fenrofen.device.refresh.property".equals(intent.getAction())) {
                try {
                    com.fenrofen.sdk.json.BaseJSONObject json = new com.fenrofen.sdk.json.BaseJSONObject(jsonData);
                    com.fenrofen.sdk.json.BaseJSONObject items = json.optBaseJSONObject("items");
                    // optBaseJSONObject may return null when "items" is missing, and only
                    // JSONException is caught here.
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
                // Message 4147 is sent only when there are no events either newly or previously.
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
            // An empty result never wipes an existing non-empty event list, so a stale result
            // cannot blank the alarm marks.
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
