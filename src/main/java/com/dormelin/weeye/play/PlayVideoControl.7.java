package com.dormelin.weeye.play;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CloudPwdHelper;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.base.view.CalendarDialog;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.fenrofen.sdk.utils.SdkCacheUtil;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

public class PlayVideoControl extends PlayVideo implements CalendarDialog.CalendarDayInterface{
    private final String TAG = getClass().getSimpleName();
    private boolean isAlreadyPlayback;
    private boolean isSeeking;
    private List<VideoTimeRecord> mVideoRecordList;
    private ArrayList<VideoTimeRecord> mEventList;
    private boolean isFirstPlayback;

    private CameraInfo cameraInfo;
    private boolean isFinished;
    private FenrofenDeviceController deviceController;
    private PPSGLSurfaceView mGLSurface;
    private String mSeekString;
    private int threeDay;
    private int threeMonth;
    private int threeYear;
    private int videoMonth;
    private int videoVideoId;
    private int videoYear;
    private int reconnectionTime;
    private Handler mEventHandler;
    private Runnable videoDataRunnable;

    @Override
    public void onResumePreview(int type) {
        // A device status of 2 shows view status 101 and stops before any preview is tried. NVR or
        // base channels use the same code 101 for channel status 2, and 100 for a status of zero
        // or below.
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
        // Loading is shown first. Then, if there is no controller or it is not connected, a full
        // reconnect is done instead of restarting the stream.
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
        if (deviceController != null) {
            Logger.i(TAG, "deviceController-本地回放开始-显示loading");
            getViewCallback().videoViewStatus(0);
            if (deviceController.isUnConnected()) {
                // Marks the next playback as a first start, so that after the reconnect started
                // below, playback begins again from the record list.
                isFirstPlayback = true;
                Logger.i(TAG, "deviceController-本地回放开始-重新打洞");
                getViewCallback().onRefreshClick();
            } else {
                if (mVideoRecordList != null && mVideoRecordList.size() != 0) {
                    // Once playback has started, a paused stream is resumed rather than restarted,
                    // which keeps the current position.
                    if (isAlreadyPlayback) {
                        Logger.i(TAG, "deviceController-本地回放开始-暂停后恢复本地播放");
                        onResumeVideo();
                    } else {
                        Logger.i(TAG, "deviceController-本地回放开始-已经获取列表播放本地列表");
                        playVideo(false, isVideoMult);
                    }
                } else {
                    Logger.i(TAG, "deviceController-本地回放开始-从获取本地录像列表开始");
                    // With no record list yet, status 2 has the view ask for the list before
                    // playback can begin.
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

    private void onResumeVideo() {
        if (deviceController != null) {
            deviceController.resumePlaybackSDCard(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String successInfo) {
                    // This callback does not check for a null handler, unlike onFailed, so a
                    // success that arrives after teardown would throw.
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
    @Override
    public void stopPlay(int type, FenrofenDeviceListener listener) {
        if (deviceController == null) return;
        if (type == 0) {
            Logger.i(TAG, "deviceController-停止预览2-调用" );
            deviceController.stopPreview(listener);
        } else {
            Logger.i(TAG, "deviceController-停止本地回放2-调用" );
            isSeeking = false;
            // Pending data polling is removed before the SD card stop, so no queued callback can
            // run against a stopped stream.
            if (mEventHandler != null) mEventHandler.removeCallbacks(videoDataRunnable);
            deviceController.stopPlaybackSDCard(listener);
        }
        // The reconnection counter is reset on every stop, in both preview and playback mode.
        reconnectionTime = 0;
    }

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
                    // Only a confirmed stop clears isAlreadyPlayback. If the stop fails, the next
                    // resume takes the resume path rather than a fresh play.
                    isAlreadyPlayback = false;
                }

                @Override
                public void onFailed(String errorInfo) {

                }
            });
        }
        reconnectionTime = 0;
    }

    @Override
    public void onRefreshClick() {
        if (deviceController != null && deviceController.getCameraInfo() != null) {
            getViewCallback().videoViewStatus(0);
            deviceController.stopConnect(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String successInfo) {
                    // The controller is dropped and a new connection is made whether or not the
                    // stop succeeded. Once teardown has started, a finished screen or a missing
                    // handler stops the reconnect.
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

    public int getPlayMode(int type) {
        // Any position other than 1 maps to mode 0, so unknown positions fall back to mode 0.
        return type == 1 ? 1 : 0;
    }

    private int getSecond(int hour, int minute, int second) {
        // Seconds since midnight, for example 01:02:03 gives 3723. Only the time of day is
        // compared, so records from different days are not told apart.
        return hour * 3600 + minute * 60 + second;
    }

    private boolean isExistForVideoTimeRecord(VideoTimeRecord videoTimeRecord, int hour, int minute, int second) {
        int start = getSecond(videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond);
        int end = getSecond(videoTimeRecord.EndHour, videoTimeRecord.EndMinute, videoTimeRecord.EndSecond);
        int current = getSecond(hour, minute, second);
        // Both ends are inclusive, so a time equal to the record's end second still counts as
        // inside it.
        return current >= start && current <= end;
    }

    @Override
    public VideoTimeRecord getNearVideoTime(int hour, int minute, int second) {
        // Assumes the record list has been loaded; a null list throws here, while an empty list
        // returns null.
        if (mVideoRecordList.size() == 0) return null;
        for (VideoTimeRecord record : mVideoRecordList) {
            int startSecond = record.StartHour * 3600 + record.StartMinute * 60 + record.StartSecond;
            int end = hour * 3600 + minute * 60 + second;
            // If the requested time falls inside a record, this returns a new record that starts
            // at the requested time instead of the stored one, so playback begins exactly where
            // the user asked.
            if (startSecond <= end) {
                if ((record.EndHour * 3600 + record.EndMinute * 60 + record.EndSecond) > end) {
                    VideoTimeRecord videoTimeRecord = new VideoTimeRecord();
                    videoTimeRecord.StartHour = hour;
                    videoTimeRecord.StartMinute = minute;
                    videoTimeRecord.StartSecond = second;
                    return videoTimeRecord;
                }
            } else {
                // If the requested time lies before a record that starts at most 60 seconds later,
                // that record is returned. For example, a request at 10:00:00 matches a record
                // starting at 10:00:45, because the gap is 45 seconds.
                int value = startSecond - end;
                if (value >= 0 && value <= 60) return record;
            }
        }
        // A null result means no record covers the time and none starts within the next minute.
        return null;
    }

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
                for (List<VideoTimeRecord> recordList : params) {
                    for (VideoTimeRecord videoTimeRecord : recordList) {
                        // The low-power check is made again for each record, and it reads the
                        // camera info from the view callback on the worker thread.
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
                // Message 4147 is sent only when this pass found no events and none were shown
                // before. It is posted from the background thread through the handler.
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
            // An empty result never replaces a list that already has events, so a failed or empty
            // pass leaves the current marks on the ruler.
            if (mEventList.size() > 0 && eventList.size() == 0) {
                return;
            }
            // The shared list is only replaced here on the main thread, after the background pass
            // has finished, so the view never sees it partly filled.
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
        // Record and event lists are cleared only when the day changes. Searching the same day
        // keeps them.
        if (!searchTime.equals(getCurPlayDay())) {
            if (mEventList != null) mEventList.clear();
            if (mVideoRecordList != null) mVideoRecordList.clear();
            isFirstPlayback = true;
        }
        // A seek string is built only when a time other than midnight was chosen. Its form is
        // yyyyMMddHHmmss, so 2023-05-07 08:09:10 becomes "20230507080910". When midnight is
        // chosen, any earlier mSeekString is left as it was.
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
        // Assumes both lists are already set, since neither is checked for null here.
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
        Dialog dialog = new Dialog(mContext);
        LayoutInflater flater = ((Activity) mContext).getLayoutInflater();
        final View view2 = flater.inflate(R.layout.dialog_video_pwd, null);
        TextView tvNegative = view2.findViewById(R.id.negativeButton);
        TextView tvPositive = view2.findViewById(R.id.positiveButton);
        EditText etPassword = view2.findViewById(R.id.et_password);
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The editor action does the same as the positive button. Type 1 reconnects the device,
        // type 2 fetches the days of the month that have records, and any other type reloads the
        // records for the saved day.
        etPassword.setOnEditorActionListener((textView, i, keyEvent) -> {
            String trim = etPassword.getText().toString().trim();
            if (!AppUtil.isNull2(trim)){
                // The password key is added to the delete list before the value is stored, then
                // the password is also saved through CloudPwdHelper.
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
            // Cancelling sends message 4128 with arg1 set to 10, so the handler can treat the
            // missing password as a failed play.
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
        // The keyboard request is delayed by 200 ms so the dialog's window exists before focus is
        // asked for.
        etPassword.postDelayed(() -> {
            etPassword.setFocusable(true);
            etPassword.setFocusableInTouchMode(true);
            etPassword.requestFocus();
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etPassword, InputMethodManager.SHOW_FORCED);
        }, 200);

        // The dialog cannot be dismissed with back, so a choice has to be made through one of the
        // two buttons.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.setContentView(view2);
        dialog.show();
    }

    @Override
    public void onReconnect() {
        if (deviceController != null && deviceController.getCameraInfo() != null) {
            // Same as onRefreshClick, except that view status 8 is shown instead of 0 while the
            // reconnect runs.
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


    private class SingleVideoBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Updates are ignored while the app is in the background, so the SD card status can be
            // stale until the next update arrives.
            if (getViewCallback().isBackground()) {
                return;
            }
            String mqttDataStr = intent.getStringExtra("mqttData");
            if ("fenrofen.device.refresh.property".equals(intent.getAction())) {
                try {
                    BaseJSONObject mqttData = new BaseJSONObject(mqttDataStr);
                    BaseJSONObject items = mqttData.optBaseJSONObject("items");
                    // Property 114 holds the SD card status. It is passed to the view and also
                    // sent to the handler as message 4181 with the status in arg1.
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
