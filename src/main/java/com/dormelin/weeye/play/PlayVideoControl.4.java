package com.dormelin.weeye.play;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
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
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.view.CalendarDialog;
import com.fenrofen.base.view.CalendarView;
import com.fenrofen.base.view.widget.CustomDialog;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenDeviceRecordMp4Listener;
import com.fenrofen.sdk.listener.FenrofenDeviceTalkVolumeListener;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoStopListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;

public class PlayVideoControl extends PlayVideo implements CalendarDialog.CalendarDayInterface {
    private final String TAG = getClass().getSimpleName();

    private FenrofenDeviceController deviceController;
    private CalendarDialog mCalendarDialog;
    private HashMap<String, ArrayList<Integer>> mVideoDays;
    private Runnable seekRunnable;
    private DialogInterface.OnClickListener mSdPositiveListener;
    private DialogInterface.OnClickListener mSdCancelListener;
    private FenrofenDeviceListener mPlayListener;
    private FenrofenDeviceVideoStopListener mPlaybackStopListener;
    private CalendarView.OnItemClickListener onItemClickListener;

    private String startPoint;
    private int mVoiceTalkTime;
    private String curSeekTime;
    private String mRecordPath;
    private ScheduledExecutorService talkCountTimer;

    private boolean isSeeking;

    private long startPlaySd;
    private long recordTime;

    private Handler mEventHandler;

    //视频相关
    private Queue<String> mSeekQueue;

    private boolean isAlreadyPlayback;


    private PPSGLSurfaceView mGLSurface;
    @Override
    public void showCalendar() {
        //判断当前月及其相邻月是否已查询列表
        ArrayList curDays = getDaysOfMonth(getViewCallback().getYear(), getViewCallback().getMonth());

        // January's previous month is December of the year before.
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

        // December's next month is January of the year after.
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

        // A null or empty day list is treated as "not yet searched", so a month that really has no
        // videos is queried again each time.
        if (curDays == null || curDays.size() == 0) {
            searchVideoByMonth(getViewCallback().getYear(), getViewCallback().getMonth());
        }
        try {
            // Any old dialog is dismissed before a new one is built, so two calendars are never
            // shown at once.
            if (mCalendarDialog != null) {
                mCalendarDialog.dismiss();
            }
            // The last argument is true only for device type ID 3.
            mCalendarDialog = new CalendarDialog(mContext, this, onItemClickListener, getViewCallback().getCameraInfo().getDevTypeID() == 3);
            // In landscape the dialog is a square sized from the shorter screen side, for example
            // 1080 × 465 / 540 = 930 px. In portrait the width scales by 465/540 and the height by
            // 464/960.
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
            mCalendarDialog.initCustomDialog(getViewCallback().getYear(), getViewCallback().getMonth(), getViewCallback().getDay());
            mCalendarDialog.show();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }

    }

    @Override
    public ArrayList<Integer> getDaysOfMonth(int year, int month) {
        // Keys are the year zero-padded to four digits and the month to two, for example 2023 and
        // 5 give "202305". This matches the key format that searchVideoByMonth results must be
        // stored under. A month with no entry returns null.
        return mVideoDays.get(String.format(Locale.CHINA, "%04d%02d", year, month));
    }


    private boolean isFinished;
    /**
     * 获取设备参数
     */
    public void getDeviceParams() {
        FenrofenUser.getInstance().getDeviceParams(deviceController, new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                // Callbacks that arrive after the screen has finished, or after the handler is
                // gone, are dropped so no message is posted to a torn-down view.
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

        // The recording start time is kept to measure the clip length later.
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
                    // An interrupt with a non-zero code is reported as message 4103, the same
                    // message a successful stop sends. Code 0 is reported as 4104, the same
                    // message a failed stop sends.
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
                    // Unlike the other callbacks, these do not check isFinished or a null handler
                    // before posting.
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
            // layout that postSeekData and dateToStamp expect. mChangeHour is passed in both the
            // hour and minute places.
            time = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                    mChangeYear, mChangeMonth, mChangeDay, mChangeHour, mChangeHour, mChangeSecond);
        } else {
            getViewCallback().setHour(hour);
            getViewCallback().setMinute(minute);
            getViewCallback().setSecond(second);

            time = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                    getViewCallback().getYear(), getViewCallback().getMonth(),
                    getViewCallback().getDay(), getViewCallback().getHour(),
                    getViewCallback().getMinute(), getViewCallback().getSecond());
        }
        // A recording in progress is stopped before the position jumps.
        if (getViewCallback().isRecording(1)) {
            stopRecordVideo();
        }
        getViewCallback().showPlayRecordView(1, true, false);
        getViewCallback().showRecordView(false);

        postSeekData(time);
    }

    private void postSeekData(String time) {
        if(mEventHandler == null){
            return;
        }
        // The first seek starts SD card playback at the chosen time. Later seeks reuse the running
        // session through seekRunnable.
        if(!isAlreadyPlayback){
            int id = FenrofenDeviceUtil.getPlaybackVideoId(getViewCallback().getCameraInfo());
            startPlaySd = System.currentTimeMillis();
            startPoint = time;
            deviceController.startPlaybackSDCard(mGLSurface,id, time, mPlayListener, mPlaybackStopListener);
            Logger.i(TAG,"deviceController-本地回放播放-seek播放-时间：" + time);
            getViewCallback().setDelayedChangeProgressRule();
        }else {
            // While a seek is in flight, only the newest requested time is kept in the queue. When
            // idle, the seek is debounced by 1000 ms, so rapid dragging sends only the last
            // position.
            if (!isSeeking) {
                mEventHandler.removeCallbacks(seekRunnable);
                curSeekTime = time;
                mEventHandler.postDelayed(seekRunnable, 1000);
            } else {
                mSeekQueue.clear();
                mSeekQueue.add(time);
            }
        }
        // Only a full 14-digit yyyyMMddHHmmss string is turned into a play time; any other length
        // skips setCurrentPlayTime, so a change to the time format must keep this check in step.
        if (time.length() == 14){
            int stamp = dateToStamp(time);
            if (deviceController != null){
                deviceController.setCurrentPlayTime(stamp);
            }
        }

    }
    public int dateToStamp(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing fails, date stays null and this line throws, so callers must pass a string
        // that matches yyyyMMddHHmmss.
        long ts = date.getTime();
        // Seconds since the epoch, cast to int. For example, 1700000000000 ms becomes 1700000000,
        // which fits in an int.
        return (int) (ts / 1000);
    }
    /**
     * 设置移动侦测报警
     *
     * @param isOpen true：打开，false：关闭
     */
    public void setMotionAlarm(final boolean isOpen) {
        // Without cached device parameters there is no current sensitivity to send back, so the
        // call is skipped.
        DeviceParams deviceParams = getViewCallback().getCachedDeviceParams();
        if (deviceParams == null) {
            return;
        }
        // Only the on/off state changes; the cached motion sensitivity is passed back unchanged.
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
                        // On failure the requested state is sent to the handler so the view can
                        // reflect it.
                        msg.obj = isOpen;
                        mEventHandler.sendMessage(msg);
                    }
                });
    }

    public void sendPirData(final boolean isCheck) {
        DeviceParams deviceParams = getViewCallback().getCachedDeviceParams();
        if (deviceParams == null) {
            return;
        }
        // Only the PIR switch changes; the cached PIR sensitivity is reused. Success posts
        // nothing, and failure sends back the requested state.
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
        // While the previous talk session is still stopping, a retry message is posted after 1 s
        // instead of starting talk at once.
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
                    // Volume updates and volume errors are forwarded only for talk type 1.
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
        // Type 2 also cancels any pending delayed talk start, stops the talk timer and hides the
        // two-way talk view. mEventHandler is used here without a null check.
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
                    // For type 2, intercom files are uploaded only after the device confirms the
                    // talk has stopped.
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
     * The credentials, endpoint and bucket come from the "result" object of the JSON. If a field
     * is absent, optString leaves it empty.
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
        // filesPath must hold at least four entries; index i of filesPath pairs with index i of
        // filePaths, so their order must stay the same.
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
        // Each upload runs asynchronously and on its own. Results are only logged, so a failed
        // file is not retried here beyond the client's two retries.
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


    private CustomDialog mSdCardDlg;
    private void showSDDialog() {
        // Only the master account gets the SD card dialog; other accounts see a toast instead.
        if (!getViewCallback().getCameraInfo().isMaster()) {
            getViewCallback().showPlayToast(mContext.getString(R.string.toast_get_sd_fail));
            return;
        }

        // The dialog is built once and shown again on later calls, so its listeners are the ones
        // set the first time.
        if (mSdCardDlg == null) {
            mSdCardDlg = CommonUtils.showDlg(mContext, mContext.getString(R.string.toast_get_sd_fail),
                    mContext.getString(R.string.alert_unsupported_sd_card),
                    mContext.getString(R.string.com_ok), mSdPositiveListener,
                    mContext.getString(R.string.com_cancel), mSdCancelListener, false);
        } else {
            mSdCardDlg.show();
        }
    }
}
