package com.dormelin.weeye.play;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.view.CalendarDialog;
import com.fenrofen.base.view.widget.CustomDialog;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenDeviceTalkVolumeListener;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoStopListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.ScheduledExecutorService;
import org.json.JSONException;

public class PlayVideoControlMode extends PlayVideoMode implements CalendarDialog.CalendarDayInterface {
    private final String TAG = getClass().getSimpleName();
    private FenrofenDeviceController deviceController;
    private PPSGLSurfaceView mGLSurface;
    private Dialog mCharmDlg;
    private CustomDialog mSdCardDlg;
    private long startPlaySd;
    private String startPoint;
    private Handler mEventHandler;
    private boolean isAlreadyPlayback;
    private String curSeekTime;
    private boolean isSeeking;
    private Queue<String> mSeekQueue;
    private DialogInterface.OnClickListener mSdPositiveListener;
    private DialogInterface.OnClickListener mSdCancelListener;
    private DialogInterface.OnClickListener cancelClickListener;
    private DialogInterface.OnClickListener charmClickListener;
    private FenrofenDeviceListener mPlayListener;
    private FenrofenDeviceVideoStopListener mPlaybackStopListener;
    private boolean isFinished;

    private Runnable seekRunnable;
    /**
     * Before playback has begun this starts SD-card playback at the given time; once playing,
     * seeks are debounced by one second, and while a seek is in flight only the newest request is
     * queued.
     */
    private void postSeekData(String time) {
        if (mEventHandler == null) {
            return;
        }
        // The first seek starts playback instead of seeking, and only when the controller is not
        // already playing back, so repeated early seeks do not open a second stream.
        if (!isAlreadyPlayback) {
            if (!deviceController.isPlaybacking()) {
                int videoId = FenrofenDeviceUtil.getPlaybackVideoId(getControlCallback().getCameraInfo());
                // Start time and start point are recorded here so later code can measure how long
                // playback took to begin and from where.
                startPlaySd = System.currentTimeMillis();
                startPoint = time;
                deviceController.startPlaybackSDCard(mGLSurface, videoId, time, mPlayListener, mPlaybackStopListener);
                Logger.i(TAG, "deviceController-本地回放播放-seek播放-时间："+time);
            }
            getViewCallback().setDelayedChangeProgressRule();
        } else {
            // Restarting the delayed runnable on every call means a burst of drags produces one
            // seek, one second after the last one.
            if (!isSeeking) {
                mEventHandler.removeCallbacks(seekRunnable);
                curSeekTime = time;
                mEventHandler.postDelayed(seekRunnable, 1000);
            } else {
                // Clearing first keeps the queue at most one entry, so only the latest target is
                // replayed after the current seek ends.
                mSeekQueue.clear();
                mSeekQueue.add(time);
            }
        }
        // Only full 14-character timestamps update the play time, since dateToStamp needs the
        // complete yyyyMMddHHmmss form.
        if (time.length() == 14) {
            int seekTime = dateToStamp(time);
            // deviceController is checked here but dereferenced above without a check, so the
            // earlier branches already require it non-null.
            if (deviceController != null) {
                deviceController.setCurrentPlayTime(seekTime);
            }
        }
    }

    /**
     * Parses a yyyyMMddHHmmss string to Unix seconds in the device default time zone, e.g.
     * "20240101120000" becomes the seconds at noon local time; the cast to int holds seconds until
     * early 2038.
     */
    public int dateToStamp(String s) {
        SimpleDateFormat simpleDateFormat;
        simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The parse failure is only printed, so a string that does not match yyyyMMddHHmmss leaves
        // date null and this line throws; callers must pass a valid timestamp.
        int ts = (int) (date.getTime() / 1000);
        return ts;
    }

    /** 请求设置移动侦测 */
    public void setMotionAlarm(final boolean check) {
        DeviceParams param = getControlCallback().getCachedDeviceParams();
        if (param == null) {
            return;
        }

        // The current sensitivity is resent unchanged so that only the on/off state of motion
        // detection changes.
        FenrofenUser.getInstance().setMotionDetection(check ? 1 : 0, param.getMotionDetSensitivity(), new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (mEventHandler == null) {
                    return;
                }
                mEventHandler.sendEmptyMessage(4224);

            }

            @Override
            public void onFailed(int i, String s) {
                if (mEventHandler == null) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = 4193;
                // The requested state travels with the failure message so the handler can restore
                // the switch to its previous position.
                msg.obj = check;
                mEventHandler.sendMessage(msg);
            }
        });
    }

    /** 请求设置休眠模式 */
    public void setCloseCamera(final boolean check) {
        final CameraInfo cameraInfo = getControlCallback().getCameraInfo();
        // The sleep flag is inverted: check true sends 0 and marks the cached camera as sleep
        // "off", so check means the camera stays on.
        FenrofenUser.getInstance().setSleepMode(check ? 0 : 1, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (mEventHandler == null) {
                    return;
                }
                mEventHandler.sendEmptyMessage(8192);
                /** 刷新本地缓存数据 **/
                CameraInfo cameraInfo1 = (CameraInfo) Preference.getPreference().getCacheDeviceMap().get(cameraInfo.getDeviceID());
                if (cameraInfo1 != null) {
                    cameraInfo1.setSleep(check ? "off" : "on");
                    RxBus.getInstance().post(new RxEvent.RefreshDevices(false));
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (mEventHandler == null) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = 8193;
                msg.obj = check;
                mEventHandler.sendMessage(msg);
            }
        });
    }

    public void sendPirData(final boolean check){
        DeviceParams param = getControlCallback().getCachedDeviceParams();
        if (param == null) {
            return;
        }
        // Success needs no message; only a failure is reported, with the requested state, so the
        // switch can be reverted.
        FenrofenUser.getInstance().setPirDetectionEnable(check ? 1 : 0, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(int i, String s) {
                if (mEventHandler == null) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = 4192;
                msg.obj = check;
                mEventHandler.sendMessage(msg);
            }
        });

    }

    public void sendTamperAlarmData(final boolean check){
        DeviceParams deviceParams = getControlCallback().getCachedDeviceParams();
        if (deviceParams == null) {
            return;
        }
        // As with PIR, only a failure is reported to the handler, carrying the requested state for
        // reverting the control.
        FenrofenUser.getInstance().setRemoveProtectAlert(check ? 1 : 0, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(int i, String s) {
                if (mEventHandler == null) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = 4225;
                msg.obj = check;
                mEventHandler.sendMessage(msg);

            }
        });
    }

    /** 请求开启对讲 */
    public void startVoiceTalkDelay() {
        if (deviceController == null) {
            return;
        }
        // If a previous talk session is still stopping, the start is retried one second later via
        // message 4182 instead of overlapping it.
        if(deviceController.isStopVoicing()){
            if(mEventHandler != null){
                mEventHandler.sendEmptyMessageDelayed(4182, 1000);
            }
        }else{
            startVoiceTalk(1);
        }
    }

    /** 请求开启对讲 */
    public void startVoiceTalk(final int talkType) {
        if (deviceController != null)
            deviceController.startVoiceTalk(talkType, new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String s) {
                    // Callbacks can arrive after the screen finishes, so isFinished suppresses
                    // messages to a handler that is no longer wanted.
                    if (mEventHandler == null || isFinished) {
                        return;
                    }
                    mEventHandler.sendEmptyMessage(4114);

                }

                @Override
                public void onFailed(String s) {
                    if (mEventHandler == null || isFinished) {
                        return;
                    }
                    mEventHandler.sendEmptyMessage(4115);

                }
            }, new FenrofenDeviceTalkVolumeListener() {
                @Override
                public void onTalkVolume(int volume) {
                    // Volume updates and their failures are forwarded only for talk type 1; other
                    // types ignore them.
                    if (talkType == 1) {
                        if (isFinished) {
                            return;
                        }
                        if (mEventHandler != null) {
                            Message msg = Message.obtain();
                            msg.what = 4121;
                            msg.obj = volume;
                            mEventHandler.sendMessage(msg);
                        }
                    }
                }

                @Override
                public void onFailed(String s) {
                    if (talkType == 1) {
                        if (isFinished) {
                            return;
                        }
                        if (mEventHandler != null) {
                            mEventHandler.sendEmptyMessage(4120);
                        }
                    }
                }
            });
    }

    /** 设置音频通道 */
    public void setVoiceTalkType(int voiceAudioChannel) {
        if (deviceController != null)
            deviceController.setVoiceTalk(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onFailed(String s) {

                }
            }, voiceAudioChannel);
    }

    /**
     * Type 1 mutes playback for two seconds; type 2 is the double-tap talk mode, which also
     * cancels its retry, timer and overlay before stopping.
     */
    public void stopVoiceTalk(final int talkType) {

        if (talkType == 1) {
            // Muting briefly keeps the tail of the outgoing voice from being heard back through
            // the speaker.
            mute2s();
        }

        /** 双击对讲 **/
        if (talkType == 2) {
            // mEventHandler is used without a null check here, so this method must not run after
            // the handler is cleared.
            mEventHandler.removeMessages(4182);
            if (talkCountTimer != null) {
                // shutdownNow stops the running talk counter; clearing the field lets a later
                // session create a new one.
                talkCountTimer.shutdownNow();
                talkCountTimer = null;
            }
            mVoiceTalkTime = 0;
            getViewCallback().showDoubleTalkView(false, "");
        }

        if (deviceController != null) {
            deviceController.stopVoiceTalk(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String s) {
                    mEventHandler.sendEmptyMessage(4113);

                    /** 双击对讲 **/
                    if (talkType == 2) {
                        // Intercom recordings are uploaded only after the device confirms the talk
                        // has stopped, so the files are complete.
                        uploadIntercomFile();

                    }

                }

                @Override
                public void onFailed(String s) {
                }
            });
        }
    }

    /**
     * Sound is restored after two seconds only if the user has not enabled sound meanwhile;
     * otherwise the user's own setting wins.
     */
    private void mute2s() {
        enableMute(true, 0);
        mEventHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!getControlCallback().isEnableSound()) {
                    enableMute(false, 0);
                }
            }
        }, 2000);
    }

    public void setTwoWayIntercomParameter(int time){
        getViewCallback().setTwoWayIntercomParameter(time);
    }


    /**
     * Reads temporary credentials, endpoint and bucket from the "result" object of the JSON reply
     * and uploads each file to OSS; a parse error leaves empty strings and the upload goes on with
     * them.
     */
    private void configOssDataAndUpload(String result, List<String> files) {

        String endpoint = "";
        String accessKey = "";
        String accessKeySecret = "";
        String bucket = "";
        String securityToken = "";
        try {
            BaseJSONObject jsonObjectRes = new BaseJSONObject(result);
            BaseJSONObject jsonObject = jsonObjectRes.optBaseJSONObject("result");
            accessKey = jsonObject.optString("ak");
            accessKeySecret = jsonObject.optString("sk");
            securityToken = jsonObject.optString("token");
            endpoint = jsonObject.optString("endpoint");
            bucket = jsonObject.optString("bucket");
        } catch (JSONException e) {
            System.err.println(e.getMessage());
        }
        // STS鉴权器初始化方式
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKey, accessKeySecret, securityToken);

        ClientConfiguration conf = new ClientConfiguration();
        // 设置连接超时，15秒
        conf.setConnectionTimeout(15 * 1000);
        // 设置socket超时，15秒
        conf.setSocketTimeout(15 * 1000);
        // 设置最大并发请求数，5个
        conf.setMaxConcurrentRequest(5);
        // 设置失败请求重试次数，2次
        conf.setMaxErrorRetry(2);

        OSSClient client = new OSSClient(mContext, endpoint, credentialProvider, conf);
        final UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        final CameraInfo cameraInfo = getControlCallback().getCameraInfo();
        // Exactly four files are expected: fewer throws here, and more throws at keys.get in the
        // loop below.
        String[] temp = files.get(0).split("/");
        String[] temp1 = files.get(1).split("/");
        String[] temp2 = files.get(2).split("/");
        String[] temp3 = files.get(3).split("/");


        // Each object key is intercom/userId/deviceId/ followed by the current milliseconds joined
        // directly to the file name, e.g. intercom/7/abc/1700000000000rec.aac.
        String uploadKey = "intercom/" + userInfo.getUserID() + "/" + cameraInfo.getDeviceID() + "/" + System.currentTimeMillis() + temp[temp.length - 1];
        String uploadKey1 = "intercom/" + userInfo.getUserID() + "/" + cameraInfo.getDeviceID() + "/" + System.currentTimeMillis() + temp1[temp1.length - 1];
        String uploadKey2 = "intercom/" + userInfo.getUserID() + "/" + cameraInfo.getDeviceID() + "/" + System.currentTimeMillis() + temp2[temp2.length - 1];
        String uploadKey3 = "intercom/" + userInfo.getUserID() + "/" + cameraInfo.getDeviceID() + "/" + System.currentTimeMillis() + temp3[temp3.length - 1];
        List<String> keys = new ArrayList<>();
        keys.add(uploadKey);
        keys.add(uploadKey1);
        keys.add(uploadKey2);
        keys.add(uploadKey3);
        // Uploads start asynchronously in parallel and results are only logged, so a failed file
        // is not retried or reported to the user.
        for (int i = 0; i < files.size(); i++) {
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(bucket, keys.get(i), files.get(i));


            // 异步设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest putObjectRequest, long l, long l1) {
                }
            });

            client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Logger.i(TAG, "ossUploadIntercomFiles-上传成功:" + "RequestId:" + result.getRequestId());
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        Logger.i(TAG, "ossUploadIntercomFiles-上传失败：本地异常，如网络异常等，" + clientExcepion.getMessage());
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Logger.i(TAG, "oss upload intercom-上传失败：服务异常，" + serviceException.getErrorCode());
                    }
                }
            });
        }

    }

    /**
     * Same flow as the OSS path but through S3 with session credentials, using the region and
     * endpoint named in the reply.
     */
    private void configS3DataAndUpload(String result, List<String> files) {
        String endpoint = "";
        String accessKey = "";
        String accessKeySecret = "";
        String bucket = "";
        String securityToken = "";
        String regionName = "";
        try {
            BaseJSONObject jsonObjectRes = new BaseJSONObject(result);
            BaseJSONObject jsonObject = jsonObjectRes.optBaseJSONObject("result");
            endpoint = jsonObject.optString("endpoint");
            regionName = jsonObject.optString("region");
            accessKeySecret = jsonObject.optString("sk");
            bucket = jsonObject.optString("bucket");
            accessKey = jsonObject.optString("ak");
            securityToken = jsonObject.optString("token");

        } catch (JSONException e) {
            System.err.println(e.getMessage());
        }

        // STS鉴权器初始化方式
        BasicSessionCredentials awsSessionCredentials = new BasicSessionCredentials(accessKey, accessKeySecret, securityToken);

        com.amazonaws.ClientConfiguration conf = new com.amazonaws.ClientConfiguration();
        // 设置连接超时，15秒
        conf.setConnectionTimeout(15 * 1000);
        // 设置socket超时，15秒
        conf.setSocketTimeout(15 * 1000);
        // 设置最大连接数，5个
        conf.setMaxConnections(5);
        // 设置失败请求重试次数，2次
        conf.setMaxErrorRetry(2);

        // The endpoint set afterwards overrides the one implied by the region for every request.
        AmazonS3 amazonS3 = new AmazonS3Client(awsSessionCredentials, Region.getRegion(regionName), conf);
        amazonS3.setEndpoint(endpoint);

        // The application context is passed so the transfer utility does not hold on to the
        // screen's context.
        final TransferUtility transferUtility = TransferUtility.builder()
                .context(mContext.getApplicationContext())
                .s3Client(amazonS3).build();
        // 构造上传请求
        final UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();

        final CameraInfo cameraInfo = getControlCallback().getCameraInfo();
        // Exactly four files are expected here as well; other counts throw while building keys or
        // in the loop.
        String[] temp = files.get(0).split("/");
        String[] temp1 = files.get(1).split("/");
        String[] temp2 = files.get(2).split("/");
        String[] temp3 = files.get(3).split("/");


        String uploadKey = "intercom/" + userInfo.getUserID() + "/" + cameraInfo.getDeviceID() + "/" + System.currentTimeMillis() + temp[temp.length - 1];
        String uploadKey1 = "intercom/" + userInfo.getUserID() + "/" + cameraInfo.getDeviceID() + "/" + System.currentTimeMillis() + temp1[temp1.length - 1];
        String uploadKey2 = "intercom/" + userInfo.getUserID() + "/" + cameraInfo.getDeviceID() + "/" + System.currentTimeMillis() + temp2[temp2.length - 1];
        String uploadKey3 = "intercom/" + userInfo.getUserID() + "/" + cameraInfo.getDeviceID() + "/" + System.currentTimeMillis() + temp3[temp3.length - 1];
        List<String> keys = new ArrayList<>();
        keys.add(uploadKey);
        keys.add(uploadKey1);
        keys.add(uploadKey2);
        keys.add(uploadKey3);

        for (int i = 0; i < files.size(); i++) {
            // TransferUtility runs each upload in the background; the listener only logs state,
            // progress and errors.
            TransferObserver observer = transferUtility.upload(bucket, keys.get(i), new File(files.get(i)));
            observer.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    switch (state) {
                        case COMPLETED:
                            Logger.i("tag", "S3UploadIntercomFiles-上传成功:" + "Id:" + id);
                            break;
                        case FAILED:
                            Logger.i("tag", "S3UploadIntercomFiles-上传失败");
                            break;
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    Logger.i("tag", "S3UploadIntercomFiles-上传进度 bytesCurrent:" + bytesCurrent + " bytesTotal:" + bytesTotal);
                }

                @Override
                public void onError(int id, Exception ex) {
                    Logger.i("tag", "S3UploadIntercomFiles-上传错误 " + ex.getMessage());
                }
            });
        }
    }
    /**
     * Only the master account gets the SD card dialog; others see a toast. The dialog is built
     * once and reshown later.
     */
    private void showSDDialog() {
        CameraInfo cameraInfo = getControlCallback().getCameraInfo();
        if (!cameraInfo.isMaster()) {
            getViewCallback().showPlayToast(mContext.getString(R.string.toast_get_sd_fail));
            return;
        }
        if (mSdCardDlg == null) {
            mSdCardDlg = CommonUtils.showDlg(mContext,
                    mContext.getString(R.string.toast_get_sd_fail),
                    mContext.getString(R.string.alert_unsupported_sd_card),
                    mContext.getString(R.string.com_ok), mSdPositiveListener,
                    mContext.getString(R.string.com_cancel), mSdCancelListener, false);
        } else {
            mSdCardDlg.show();
        }
    }

    /**
     * The bell dialog is created once with its listeners and simply shown again on later calls.
     */
    private void showCharmDialog() {
        if (mCharmDlg == null) {
            mCharmDlg = CommonUtils.showAlarmDialog(mContext,
                    mContext.getString(R.string.alert_tips),
                    mContext.getString(R.string.alert_bell5c_machinery_bell),
                    mContext.getString(R.string.com_use),
                    charmClickListener,
                    mContext.getString(R.string.com_no_use),
                    cancelClickListener, false);
        } else {
            mCharmDlg.show();
        }
    }


    private ScheduledExecutorService talkCountTimer;
    private int mVoiceTalkTime;
}
