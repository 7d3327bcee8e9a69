package com.dormelin.weeye.play;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.base.view.CalendarDialog;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenIotController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FlightParams;
import com.fenrofen.sdk.bean.SettingInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoStopListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.fenrofen.sdk.utils.SdkUtils;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.test.TestCaseManager;
import com.dormelin.weeye.utils.DeviceFactoryGet;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

/**
 * Drives one device's live and playback session through a FenrofenDeviceController, reporting state
 * to the view callback and posting the results of asynchronous SDK calls to mEventHandler as
 * numbered messages.
 */
public class PlayVideoControl extends PlayVideo implements CalendarDialog.CalendarDayInterface {

    private final String TAG = getClass().getSimpleName();
    private int reconnectionTime;
    private FenrofenDeviceController deviceController;

    private boolean isFinished;
    private boolean isAlreadyPlayback;
    private PPSGLSurfaceView mGLSurface;
    private Disposable screenShotDisposable;
    private SettingInfo settingInfo;

    public SettingInfo getSettingInfo() {
        return settingInfo;
    }

    public void setSettingInfo(SettingInfo settingInfo) {
        this.settingInfo = settingInfo;
    }

    private boolean isPopMechanical;
    private boolean isNeedRemoteWakeUp;

    private Runnable mBitRateRunnable;

    public void setPopMechanical(boolean popMechanical) {
        isPopMechanical = popMechanical;
    }

    public void setNeedRemoteWakeUp(boolean needRemoteWakeUp) {
        isNeedRemoteWakeUp = needRemoteWakeUp;
    }

    @Override
    public void snapshot(FenrofenDeviceListener listener){
        if(this.getViewCallback() != null && deviceController != null && this.getViewCallback() != null){
            String path = getPreviewSnapshotPath(this.getViewCallback().getCameraInfo().getSnNum());
            Logger.i(TAG, "--->snapshot-start");
            deviceController.snapshot(path, listener);
        }
    }

    private void connectSuccess() {
        getViewCallback().videoViewStatus(2);
        if (deviceController != null) {
            deviceController.setNoiseSuppression(1);
        }
    }

    private void initDeviceParams() {
        DeviceParams deviceParams = getViewCallback().getCachedDeviceParams();
        if (deviceParams == null) {
            return;
        }
        CameraInfo cameraInfo = getViewCallback().getCameraInfo();
        int devTypeId = cameraInfo.getDevTypeID();

        getViewCallback().setMotionView(true,deviceParams.getMotionDetEnable() == 1) ;
        getViewCallback().setPirAlarmView(true,deviceParams.getPirDetEnable() > 0);

        if (FenrofenDeviceUtil.isSupportPowerShow(cameraInfo,deviceParams)) {
            int charging = deviceParams.getChargeStatus();
            int percent = deviceParams.getBatteryPercent();
            getViewCallback().setBatteryPercent(true,charging == 1, percent);
            // The low-power toast appears only when not charging and below 20 percent, so 19 shows
            // it and 20 does not.
            if (charging == 0 && percent < 20) {
                String tips = mContext.getString(R.string.toast_low_power_charge);
                getViewCallback().showPlayToast(tips);
            }
        }
        //镇铃
        getViewCallback().setCharmView(true,(deviceParams.getWirelessChimeEnable() == 1));
        boolean isBellSwitch = CustomUiManager.getMechanicalBellEnable(mContext) == 1;
        // The mechanical-chime prompt needs the app switch, the caller's flag and a master camera
        // with a known ring value (-1 means unknown). Bit 0 of that value marks mechanical chime
        // support, e.g. rng 3 gives 1.
        if (isBellSwitch && isPopMechanical && cameraInfo != null && cameraInfo.isMaster() && cameraInfo.getRng() != -1) {
            int mechanicalRng = cameraInfo.getRng() & 1;
            if (mechanicalRng == 1 && deviceParams.getMechanicalChimeEnable() == 0) {
                showCharmDialog();
            }
        }
        int networkStrength = deviceParams.getWifiStrength();
        int netMode = deviceParams.getNetMode();
        getViewCallback().setNetworkStrengthView(netMode,networkStrength + "%");
        refreshWifiStrength();
        getViewCallback().postUpDataDevice(deviceParams.getFirmwareCode());

        if (devTypeId == 3) {
            if (deviceParams.isHaveSensor()) {
                int temperature = deviceParams.getTemperature();
                int humidity = deviceParams.getHumidity();
                getViewCallback().setTemperature(temperature);
                getViewCallback().setHumidity(humidity);
                refreshTempAndHum();
            }
        }
        // Types with light and siren: type 8 defaults to a 30-second siren, and flt 2 uses 10
        // seconds, which takes precedence.
        if (devTypeId == 8 || cameraInfo.getFlt() == 2) {
            if (cameraInfo.getFlt() == 2) {
                sirenTime = 10;
            } else {
                sirenTime = 30;
            }
            FlightParams flightParams = deviceParams.flightParams;
            getViewCallback().setLightSwitchView(true,flightParams.getLightStatus() == 1);
            getViewCallback().startShowSirenTimeView(flightParams.getSirenDuration());
            refreshLightStatus();
        }
    }

    private int sirenTime;

    private Runnable lightStatusRunnable;
    private Handler mEventHandler;

    /**
     * Removing before posting keeps at most one pending poll per runnable, so repeated calls
     * restart the delay instead of stacking.
     */
    private void refreshLightStatus() {
        if (mEventHandler != null) {
            mEventHandler.removeCallbacks(lightStatusRunnable);
            mEventHandler.postDelayed(lightStatusRunnable, 5000);
        }
    }
    private Runnable wifiStrengthRunnable;

    private void refreshWifiStrength(){
        // WiFi strength is polled only when the camera's nst is 1.
        if(getViewCallback().getCameraInfo().getNst() != 1){
            return;
        }
        if (mEventHandler != null) {
            mEventHandler.removeCallbacks(wifiStrengthRunnable);
            mEventHandler.postDelayed(wifiStrengthRunnable, 10000);
        }
    }
    /**
     * Unlike the other stop methods, this one does not check mEventHandler for null.
     */
    public void stopRequestBitRate(){
        mEventHandler.removeCallbacks(mBitRateRunnable);
    }
    private void startRequestBitRate(){
        if (mEventHandler != null) {
            mEventHandler.removeCallbacks(mBitRateRunnable);
            mEventHandler.postDelayed(mBitRateRunnable, 1000);
        }
    }

    public void stoprefreshTempAndHum(){
        if(mEventHandler != null){
            mEventHandler.removeCallbacks(tempAndHumRunnable);
        }

    }
    private void refreshTempAndHum() {
        if (mEventHandler != null) {
            mEventHandler.removeCallbacks(tempAndHumRunnable);
            mEventHandler.postDelayed(tempAndHumRunnable, 10000);
        }
    }

    private Runnable tempAndHumRunnable;

    public void setVideoView(PPSGLSurfaceView p) {
        mGLSurface = p;
    }

    public PPSGLSurfaceView getVideoView() {
        return mGLSurface;
    }

    private void shootSuccess(String sfn, int mode) {
        if (sfn == null) {
            return;
        }
        // Shows the screenshot at once, then hides it five seconds later. The disposable is kept
        // so releaseDisposable can cancel a pending hide.
        screenShotDisposable = Observable.just(sfn).subscribeOn(AndroidSchedulers.mainThread())
                .map(s -> Uri.parse("file://" + s))
                .doOnNext(uri -> {
                    getViewCallback().showScreenShotImage(uri, mode);
                })
                .delay(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> getViewCallback().hiddenScreenShotImage());

    }

    private void releaseDisposable() {
        if (screenShotDisposable != null && !screenShotDisposable.isDisposed()) {
            screenShotDisposable.dispose();
        }
    }

    private String mSeekString;//回放时的startTime
    private boolean isFirstPlayback;

    public void init(String seekString) {
        // A seek string starts playback at that time. An empty or null one marks this as the first
        // playback.
        if (!TextUtils.isEmpty(seekString)) {
            mSeekString = seekString;
            isFirstPlayback = false;
        } else {
            isFirstPlayback = true;
        }
    }

    @Override
    public void onScreenshot(int mode) {
        if (deviceController == null) {
            return;
        }
        String path = getPicturePath(getViewCallback().getCameraInfo().getDeviceID());
        // NVR or base channels add the channel ID to the file key, so each channel gets its own
        // file.
        if (FenrofenDeviceUtil.isNvrOrBaseChannel(getViewCallback().getCameraInfo())) {
            path = getPicturePath(getViewCallback().getCameraInfo().getDeviceID() + getViewCallback().getCameraInfo().getNvrChannelId());
        }
        deviceController.snapshot(path, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                // Callbacks that arrive after the session has finished are dropped, so messages
                // are not posted to a closed screen.
                if (isFinished) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = 4101;
                msg.obj = result;
                mEventHandler.sendMessage(msg);
            }

            @Override
            public void onFailed(String error) {
                if (isFinished) {
                    return;
                }
                if (mEventHandler == null) {
                    return;
                }
                if (error == null) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = 4102;
                msg.obj = error;
                mEventHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public void enableMute(boolean isMute, int playMode) {
        if (deviceController != null) {
            deviceController.setMute(isMute);
        }
    }

    @Override
    public void startPTZControl(String direction) {
        FenrofenUser.getInstance().startPTZControl(deviceController, direction);
    }

    @Override
    public void stopPTZControl() {
        FenrofenUser.getInstance().stopPTZControl(deviceController);
    }

    private CameraInfo cameraInfo;

    @Override
    public void connectDevice(CameraInfo cameraInfo, int videoType) {
        this.cameraInfo = cameraInfo;
        // The controller is created once and reused on reconnects. Voice parameters are set only
        // at creation, and only when a user is logged in.
        if (deviceController == null) {
            deviceController = new FenrofenDeviceController(cameraInfo);
            System.out.println("deviceController init");
            deviceController.enableHardDecode(true);
            UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
            if (userInfo != null) {
                String audioServer = userInfo.getAudioServer();
                if (TextUtils.isEmpty(audioServer)) {
                    audioServer = FenrofenDeviceController.mserverip;
                }
                if (!TextUtils.isEmpty(cameraInfo.getTp()) && !TextUtils.isEmpty(cameraInfo.getDeviceVersionID())) {
                    deviceController.setVoiceParams(audioServer, String.valueOf(userInfo.getUserID()), cameraInfo.getTp(), cameraInfo.getDeviceVersionID());
                } else {
                    // If either the type or the version ID is missing, both are sent as
                    // placeholders, so the two never mix real and placeholder values.
                    deviceController.setVoiceParams(audioServer, String.valueOf(userInfo.getUserID()), "unkown", "unkown");
                }
            }
        }
        // A remote wake-up is sent only for low-power devices with no relay license. Its result is
        // ignored and the connect goes ahead at once without waiting.
        if (isLowPowerDevice() && isNeedRemoteWakeUp && cameraInfo.getRelayLicenseID().isEmpty()){
            FenrofenUser.getInstance().remoteWakeUp(cameraInfo.getDeviceID(), new IResultCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int i, String s) {

                }
            });
        }
        deviceController.setPlayMode(videoType);
        long time = System.currentTimeMillis();
        Logger.i(TAG, "deviceController-开始打洞:" + deviceController);
        // Only devices with IoT type 3 check the video password before connecting. Cached params
        // are used only if they belong to the same serial number. Otherwise they are fetched, and
        // a failed fetch still connects without the check.
        if (cameraInfo.getIotType() == 3) {
            DeviceParams deviceParams = getViewCallback().getCachedDeviceParams();
            if (deviceParams != null && AppUtil.isEquals(deviceParams.getSnNum(), cameraInfo.getSnNum())) {
                dealConnectDevice(deviceParams, cameraInfo, time);
            } else {
                FenrofenUser.getInstance().getDeviceParams(deviceController, new IGetDeviceParamsCallback() {
                    @Override
                    public void onSuccess(DeviceParams params) {
                        if (isFinished) {
                            return;
                        }
                        if (mEventHandler == null) {
                            return;
                        }
                        dealConnectDevice(params, cameraInfo, time);
                    }

                    @Override
                    public void onFailed(int errCode, String error) {
                        connectDeviceConnect(cameraInfo, time);
                    }
                });
            }
        } else {
            connectDeviceConnect(cameraInfo, time);
        }
    }

    private void dealConnectDevice(DeviceParams deviceParams, CameraInfo cameraInfo, long time) {
        // When the device requires a video password and none is stored locally, message 4128
        // prompts for it instead of connecting. The "is set" flag is always written, so other
        // screens can read it.
        if (deviceParams.getIsVideoSetPwd() == 1) {
            MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + cameraInfo.getSnNum(), 1);
            if (AppUtil.isNull2(MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum()))) {
                Message msg = Message.obtain();
                msg.what = 4128;
                msg.arg1 = 10;
                mEventHandler.sendMessage(msg);
            } else {
                connectDeviceConnect(cameraInfo, time);
            }
        } else {
            MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + cameraInfo.getSnNum(), 0);
            connectDeviceConnect(cameraInfo, time);
        }
    }

    private boolean isFirstConnect;

    private void connectDeviceConnect(CameraInfo cameraInfo, long time) {
        recordConnect(cameraInfo);
        deviceController.startConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                Logger.i(TAG, "deviceController-打洞成功:" + result);
                long time2 = System.currentTimeMillis();
                DecimalFormat dcmFmt = new DecimalFormat("0.00");
                // Elapsed seconds to two decimals, e.g. 2345 ms gives "2.35". The float cast keeps
                // the fraction.
                String pretime = dcmFmt.format((float) (time2 - time) / 1000);
                EventRecorder.recordActionConnectDevice(cameraInfo.getSnNum(), DeviceFactoryGet.getDeviceFactory(cameraInfo), deviceController.getP2pMode(), pretime, "1001");
                if (mEventHandler != null) {
                    mEventHandler.sendEmptyMessage(4097);
                }
                // Connecting succeeded, so the retry budget is restored to one attempt.
                reconnectionTime = 1;
                setReconnecting(false);
                TestCaseManager.getInstance().addLog(cameraInfo.getDeviceID(), "打洞", "成功", System.currentTimeMillis());
            }

            @Override
            public void onFailed(String error) {
                Logger.i(TAG, "deviceController-断开连接:" + error);
                if (mEventHandler == null) {
                    return;
                }
                long time2 = System.currentTimeMillis();
                DecimalFormat dcmFmt = new DecimalFormat("0.00");
                String pretime = dcmFmt.format((float) (time2 - time) / 1000);
                EventRecorder.recordActionConnectDevice(cameraInfo.getSnNum(), DeviceFactoryGet.getDeviceFactory(cameraInfo), deviceController.getP2pMode(), pretime, error);
                TestCaseManager.getInstance().addLog(cameraInfo.getDeviceID(), "打洞", "失败", System.currentTimeMillis());
                isAlreadyPlayback = false;
                try {
                    BaseJSONObject baseJSONObject = new BaseJSONObject(error);
                    // A missing code defaults to 0, which falls through to reConnection2. A body
                    // that is not JSON is only logged, and no failure message is sent.
                    int errorCode = baseJSONObject.optInt("code", 0);
                    // Code -18 means the stored video password was rejected. It is cleared so
                    // dealConnectDevice treats it as unset, and message 4128 asks for a new one.
                    // This path never retries.
                    if (errorCode == -18) {
                        ToastUtils.getInstance().showToast(mContext.getString(R.string.device_setting_video_encryption_wrong_pwd), Toast.LENGTH_LONG);
                        MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum(), "");
                        Message msg = Message.obtain();
                        msg.what = 4128;
                        msg.arg1 = 10;
                        mEventHandler.sendMessage(msg);
                        return;
                    }
                    String hhost = getViewCallback().getCameraInfo().getHostKey1();
                    // A -2 failure with a second host key present gets one chance on that key. If
                    // the active key already equals it, the normal retry rules apply instead.
                    boolean err5 = hhost != null && (errorCode == -2);
                    if (err5) {
                        if (getViewCallback().getCameraInfo().getHostKey().equals(hhost)) {
                            reConnection2(cameraInfo, errorCode);
                        } else {
                            // Switching the host key before message 153 means the reconnect uses
                            // the alternate key. On the next -2 the keys match, so the retry
                            // cannot loop between them.
                            getViewCallback().getCameraInfo().setHostKey(hhost);
                            mEventHandler.sendEmptyMessage(153);
                        }
                    } else {
                        reConnection2(cameraInfo, errorCode);
                    }
                } catch (JSONException e) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        });
    }

    private void recordConnect(CameraInfo cameraInfo) {
        String devicestatus = "x";
        if (cameraInfo.getIotType() == 3) {
            devicestatus = String.valueOf(FenrofenIotController.getInstance().queryDeviceStatus().get(SdkUtils.formatSn(cameraInfo.getSnNum())));
        }
        EventRecorder.recordActionBeforeConnectDevice(cameraInfo.getSnNum(), devicestatus);
    }

    /**
     * Decides between reporting the failure (message 4098, errorCode in arg1) and retrying
     * (message 153). It retries only when the app is in the foreground, the current position is
     * not 2, the factory is 9 and reconnectionTime is above zero. Each retry uses up one of those
     * attempts.
     */
    private void reConnection2(CameraInfo cameraInfo, int errorCode) {
        if (getViewCallback().isBackground() || getViewCallback().getCurrentPosition() == 2 ||
                (cameraInfo.getFactory() != 9 || reconnectionTime <= 0)) {
            setReconnecting(false);
            Message msg = Message.obtain();
            msg.what = 4098;
            msg.arg1 = errorCode;
            mEventHandler.sendMessage(msg);
            return;
        }
        // On a first connect, codes -15 and -2 fail at once instead of spending a retry.
        if (isFirstConnect && (errorCode == -15 ||
                errorCode == -2)) {
            setReconnecting(false);
            Message msg = Message.obtain();
            msg.what = 4098;
            msg.arg1 = errorCode;
            mEventHandler.sendMessage(msg);
            return;
        }
        Logger.i(TAG, "deviceController-重连中");
        // Starting from 1 (reset on connect or preview success), this allows exactly one retry.
        // The next failure finds 0 and stops.
        reconnectionTime--;
        setReconnecting(true);
        mEventHandler.sendEmptyMessage(153);
    }

    @Override
    public void startPreview3(PPSGLSurfaceView view, int videoType) {
        long time = System.currentTimeMillis();
        if (deviceController == null) {
            return;
        }
        deviceController.startPreview(view, videoType, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                Logger.i(TAG, "deviceController-预览成功:" + result);
                if (mEventHandler == null) {
                    return;
                }
                // An empty success result is ignored. No 4099 is sent and the retry budget is not
                // reset.
                if (result.length() == 0) {
                    return;
                }
                reconnectionTime = 1;
                long time2 = System.currentTimeMillis();
                DecimalFormat dcmFmt = new DecimalFormat("0.00");
                String pretime = dcmFmt.format((float) (time2 - time) / 1000);
                EventRecorder.recordActionPreviewDevice(getViewCallback().getCameraInfo().getSnNum(), videoType, pretime, "1001");
                TestCaseManager.getInstance().addLog(cameraInfo.getDeviceID(), "预览", "成功", System.currentTimeMillis());
                mEventHandler.sendEmptyMessage(4099);
                PreferenceUtils.getInstance().addPreviewCount();
                FenrofenUser.getInstance().setPreviewUserAccount(deviceController.getCameraInfo(), new ISetDeviceParamsCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailed(int errCode, String error) {

                    }
                });
            }

            @Override
            public void onFailed(String error) {
                Logger.i(TAG, "deviceController-预览失败:" + error);
                if (mEventHandler == null) {
                    return;
                }
                long time2 = System.currentTimeMillis();
                DecimalFormat dcmFmt = new DecimalFormat("0.00");
                String pretime = dcmFmt.format((float) (time2 - time) / 1000);
                EventRecorder.recordActionPreviewDevice(getViewCallback().getCameraInfo().getSnNum(), videoType, pretime, error);
                TestCaseManager.getInstance().addLog(cameraInfo.getDeviceID(), "预览", "失败", System.currentTimeMillis());
                try {
                    BaseJSONObject baseJSONObject = new BaseJSONObject(error);
                    if (baseJSONObject.has("code")) {
                        int err = baseJSONObject.optInt("code");
                        // Code -10 still counts as preview started (4099) and schedules 4130 one
                        // second later. Every other failure, including unparsable JSON, sends
                        // 4100.
                        if (err == -10) {
                            mEventHandler.sendEmptyMessage(4099);
                            mEventHandler.sendEmptyMessageDelayed(4130, 1000);
                            return;
                        }
                    }
                    mEventHandler.sendEmptyMessage(4100);
                } catch (JSONException e) {
                    mEventHandler.sendEmptyMessage(4100);
                }
            }
        }, mPreviewStopListener);

    }

    private FenrofenDeviceVideoStopListener mPreviewStopListener;

}
