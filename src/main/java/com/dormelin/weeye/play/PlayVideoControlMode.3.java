package com.dormelin.weeye.play;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.CalendarDialog;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.UserRequestManager;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FlightParams;
import com.fenrofen.sdk.bean.RefreshInfo;
import com.fenrofen.sdk.bean.SettingInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IGetRefreshInfoCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class PlayVideoControlMode extends PlayVideoMode implements CalendarDialog.CalendarDayInterface {
    private final String TAG=getClass().getSimpleName();


    private FenrofenDeviceController deviceController;
    private Handler mEventHandler;
    private Disposable screenShotDisposable;
    private CameraPlayerListener getVideoInfoListener;
    private PPSGLSurfaceView mGLSurface;
    private boolean autoPlayOnConnected;
    private String mVideoStreamInfo;
    private boolean isPopMechanical;
    private boolean isNeedRemoteWakeUp;
    private int mVoiceTalkTime;
    private String mSeekString;//回放指定时间
    private boolean isFirstPlayback;

    private int refreshInterval;
    private int sirenTime;
    private boolean isFinished;
    private SettingInfo settingInfo;



    public int getmVoiceTalkTime() {
        return mVoiceTalkTime;
    }

    public SettingInfo getSettingInfo() {
        return settingInfo;
    }

    public void setSettingInfo(SettingInfo settingInfo) {
        this.settingInfo = settingInfo;
    }

    // 0: preview, 1: playback, -1: both; anything else is stored as -2
    @Override
    public void setUiActiveFlag(int flag){
        if (flag==0||flag==1||flag==-1){
            uiActiveFlag=flag;
            Logger.i(TAG,"cur uiFlag="+flag);
        }else{
            uiActiveFlag=-2;
        }
    }

    protected boolean isPlaybackActive(){
        return uiActiveFlag==-1||uiActiveFlag==1;
    }
    protected boolean isPreviewActive(){
        return uiActiveFlag==-1||uiActiveFlag==0;
    }

    public void setPopMechanical(boolean popMechanical) {
        isPopMechanical = popMechanical;
    }

    public void setNeedRemoteWakeUp(boolean needRemoteWakeup){
        isNeedRemoteWakeUp=needRemoteWakeup;
    }



    @Override
    public void snapshot(final FenrofenDeviceListener fenrofenDeviceListener) {
        if (getViewCallback()==null||deviceController==null){
            return;
        }
        String path;
        // NVR or base-station channels share the parent serial number, so the channel id is
        // appended to keep one preview snapshot per channel.
        if (FenrofenDeviceUtil.isNvrOrBaseChannel(getControlCallback().getCameraInfo())) {
            path = getPreviewSnapshotPath2(getControlCallback().getCameraInfo().getSnNum()+getControlCallback().getCameraInfo().getNvrChannelId());
        } else {
            path = getPreviewSnapshotPath2(getControlCallback().getCameraInfo().getSnNum());
        }
        // The snapshot is first written under a ".tmp" suffix and renamed only on success, so a
        // half-written or failed capture never replaces the existing preview image at the real
        // path.
        path+=".tmp";
        final String tmpPath=path;
        // Strips the suffix just added, e.g. "abc.jpg.tmp" gives "abc.jpg"; lastIndexOf is used so
        // a ".tmp" earlier in the name is left alone.
        final String realPath=path.substring(0,path.lastIndexOf(".tmp"));
        Logger.i(TAG,"--->snapshot-start-path: "+tmpPath+"___real="+realPath);
        deviceController.snapshot(tmpPath, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String s) {
                File file=new File(tmpPath);
                // The rename result is not checked, so the listener is told of success even if the
                // file stays at the temporary path.
                file.renameTo(new File(realPath));
                fenrofenDeviceListener.onSuccess(s);
            }

            @Override
            public void onFailed(String e) {
                fenrofenDeviceListener.onFailed(e);
            }
        });

    }


    /**
     * 设备连接回调通知
     * @param code
     */
    private void notifyConnectDeviceState(int code){
        getViewCallback().connectDeviceCallback(code);
    }

    /**
     * 视频连接成功
     */
    private void connectSuccess() {
        if (autoPlayOnConnected){
            getViewCallback().videoViewStatus(2);
        }else{
            Logger.i(TAG,"connect success, do not [change ui, play]");
        }
        if (deviceController!=null) {
            // Noise suppression is turned on and the controller registered globally on every
            // successful connect, even when the UI is not switched to playing.
            deviceController.setNoiseSuppression(1);
            FenrofenUser.getInstance().setController(deviceController);
        }
    }



    /**
     * 根据缓存的设备参数初始化控件
     */
    private void initDeviceParams() {
        DeviceParams mDeviceParams = getControlCallback().getCachedDeviceParams();
        if (mDeviceParams == null)  return;
        CameraInfo mCameraInfo = getControlCallback().getCameraInfo();
        int devTypeID = mCameraInfo.getDevTypeID();// 设备类型
        initLiveButton();
        if (FenrofenDeviceUtil.isSupportPowerShow(mCameraInfo, mDeviceParams)) {
            int batteryStatus = mDeviceParams.getChargeStatus(); //  充电状态
            int bettryVol = mDeviceParams.getBatteryPercent(); // 电量百分比
            getViewCallback().setBatteryPercent(true, batteryStatus == 1, bettryVol);
        }
        if (mDeviceParams.getWirelessChimeEnable() == 1) {
            getViewCallback().setCharmView(true, true);
        } else {
            getViewCallback().setCharmView(true, false);
        }
        boolean isFisrtPopMechanical = CustomUiManager.getMechanicalBellEnable(mContext) == 1;
        // The mechanical-chime prompt needs the app setting, the caller's request, a master device
        // with a known ring flag (not -1), bit 0 of that flag set, and the mechanical chime
        // currently off.
        if (isFisrtPopMechanical && isPopMechanical && mCameraInfo != null && mCameraInfo.isMaster() && mCameraInfo.getRng() != -1) {
            if ((mCameraInfo.getRng() & 1) == 1) {
                if (mDeviceParams.getMechanicalChimeEnable() == 0) {
                    showCharmDialog();
                }
            }
        }
        getControlCallback().postUpDataDevice(mDeviceParams.getFirmwareCode());
        initTemAndHum(mDeviceParams, mCameraInfo);
        // Firmware above version 56 reads light and siren abilities from their own capability
        // fields; older type-8 or flt==2 devices get fixed siren times (10 s for flt==2, 30 s
        // otherwise) and a 5 s refresh interval.
        if (mCameraInfo.getVer() > 56) {
            if (mCameraInfo.getLgh() > 0 || mCameraInfo.getLgl() > 0) {
                FlightParams params = mDeviceParams.flightParams;
                getViewCallback().setLightSwitchView(true, params.getLightStatus() == 1);
            }
            if (mCameraInfo.getSir() > 0) {
                Logger.i("light---", "1");
                if (mCameraInfo.getSot() > 0) {
                    Logger.i("light---", "2");
                    sirenTime =  mDeviceParams.getWhistleTime();
                }
                Logger.i("light---3", "" + mDeviceParams.flightParams.getSirenDuration());
                getViewCallback().startShowSirenTimeView(0);
            }
        } else if (devTypeID == 8 || mCameraInfo.getFlt() == 2) {
            Logger.i("light---", "3");
            if (mCameraInfo.getFlt() == 2) {
                sirenTime = 10;
            } else {
                sirenTime = 30;
            }
            FlightParams params = mDeviceParams.flightParams;
            getViewCallback().setLightSwitchView(true, params.getLightStatus() == 1);
            getViewCallback().startShowSirenTimeView(0);
            // refreshInterval stays 0 unless this branch runs, so refreshDeviceInfo would then
            // post its runnable with no delay.
            refreshInterval = 5;
        }
        if (mCameraInfo.getVer() >= 49 && mCameraInfo.getRgb() > 0) {
            getViewCallback().setRgbLightSwitchView(true, mDeviceParams.getRgbLightSwitch() == 1);
        }
        if (13 < mDeviceParams.getSupport_version()) {
            getViewCallback().initVersion();
        }
        if (mCameraInfo.getPcr() > 0) {
            getViewCallback().setTourView(true);
        }
        int wifiStrength = mDeviceParams.getWifiStrength();
        int networkType = mDeviceParams.getNetMode();
        getViewCallback().setNetworkStrengthView(networkType, wifiStrength + "%");
        // The one-off refresh is delayed by one second, separate from the periodic
        // refreshDeviceInfo schedule.
        mEventHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getRefreshInfoOnce();
            }

        }, 1000);
        refreshDeviceInfo();
        getViewCallback().setVoiceIcon();
        if (mCameraInfo.getRel() > 0) {
            if (mDeviceParams.getRelayEnable() > 0) {
                getViewCallback().setRelayOnView(true);
            } else {
                getViewCallback().setRelayOnView(true);
            }
        }
    }
    private void initTemAndHum(DeviceParams deviceParams, CameraInfo cameraInfo) {
        if ( deviceParams == null || cameraInfo==null) {
            return;
        }
        Logger.i("initTemAndHum", "tmpr=" + cameraInfo.getTmpr() + " hmd=" + cameraInfo.getHmd() + " isHaveSensor=" + deviceParams.isHaveSensor());
        // Temperature and humidity are shown, and their refresh loop started, only when the device
        // declares either ability and reports having a sensor.
        if ((cameraInfo.getTmpr() > 0 || cameraInfo.getHmd() > 0)
                && deviceParams.isHaveSensor()) {
                int temperature = deviceParams.getTemperature();
                int humidity = deviceParams.getHumidity();
                getViewCallback().setTemperature(temperature);
                getViewCallback().setHumidity(humidity);
                refreshTempAndHum();
        }
    }
    public void initLiveButton() {
        DeviceParams mDeviceParams = getControlCallback().getCachedDeviceParams();
        if (mDeviceParams == null)  return;
        CameraInfo mCameraInfo = getControlCallback().getCameraInfo();
        getViewCallback().setMotionView(true, mDeviceParams.getMotionDetEnable() == 1);
        getViewCallback().setHumitureView(true, mDeviceParams.getTempHumidityAlarmEnable() == 1);
        getViewCallback().setPirAlarmView(true, mDeviceParams.getPirDetEnable() > 0);
        // sleepMode 0 is shown as the camera being shut down.
        boolean  isShutDown = mDeviceParams.getSleepMode() == 0;
        getViewCallback().setCloseCamera(true, isShutDown);
        getViewCallback().setTamperAlarmView(true, mDeviceParams.getRemoveProtectEnable() > 0);
        boolean isAlarmLightOn = mDeviceParams.getSoundLightEnable() == 1;
        getViewCallback().setSoundLightSwitchView(true, isAlarmLightOn);
        FlightParams params = mDeviceParams.flightParams;
        getViewCallback().setLightSwitchView(true, params.getLightStatus() == 1);
        getViewCallback().setNightColorSwitchView(true, false);
        if (mCameraInfo.getPms() > 0) {
            getViewCallback().setPetCallView(true);
        }
        if (mCameraInfo.getPtf() > 0) {
            getViewCallback().setPetFoodControlView(true);
        }
        if (mCameraInfo.getPfp() > 0) {
            getViewCallback().setValviViaSetView(true);
        }

    }
    private void refreshLightStatus() {
        if (mEventHandler != null) {
            mEventHandler.removeCallbacks(lightStatusRunnable);
            mEventHandler.postDelayed(lightStatusRunnable, 5000);
        }
    }

    private void refreshDeviceInfo() {
        // Periodic refresh runs only for devices whose nst field is 1.
        boolean supportRefreshInfo = getControlCallback().getCameraInfo().getNst() == 1;
        if (!supportRefreshInfo) return;
        if (mEventHandler != null) {
            // Removing before posting keeps at most one pending copy of the runnable, so repeated
            // calls reset the timer instead of stacking refreshes.
            mEventHandler.removeCallbacks(refreshInfoRunnable);
            mEventHandler.postDelayed(refreshInfoRunnable, refreshInterval * 1000);
        }
    }

    private final Runnable refreshInfoRunnable;

    private void getRefreshInfoOnce() {
        UserInfo userInfo = UserRequestManager.getInstance().getUserInfo();
        // Skipped after finish, without a logged-in user token, while in background, or when the
        // view is not on page 0.
        if (isFinished || userInfo == null || userInfo.getUserToken() == null || getControlCallback().isBackground()
                || getViewCallback().getCurrentPosition() != 0) {
            return;
        }
        Logger.i(TAG, "refresh--RefreshInfo--start:");
        FenrofenUser.getInstance().getRefreshInfo(new IGetRefreshInfoCallback() {
            @Override
            public void onSuccess(RefreshInfo refreshInfo) {
                if (mEventHandler == null) return;
                if (refreshInfo != null) {
                    Logger.i(TAG, "refresh--wifiStrength: " + refreshInfo.getWifiStrength() + "; lightStatus: " + refreshInfo.getLightStatus()
                            + "; sirenTimeout: " + refreshInfo.getSirenTimeout()+"; rgbLightStatus: " + refreshInfo.getRgbLightStatus());
                    // A value of -1 means the field was not reported, so no message is sent for
                    // it; the siren timeout is sent only when positive.
                    if (refreshInfo.getWifiStrength() != -1) {
                        Message msg = Message.obtain();
                        msg.what = 4133;
                        msg.obj = refreshInfo.getWifiStrength();
                        mEventHandler.sendMessage(msg);
                    }
                    // 4G strength reuses message 4133, so when both values are present the later
                    // 4G message overwrites the Wi-Fi value shown.
                    if (refreshInfo.getFourGStrength() != -1) {
                        Message msg = Message.obtain();
                        msg.what = 4133;
                        msg.obj = refreshInfo.getFourGStrength();
                        mEventHandler.sendMessage(msg);
                    }
                    if (refreshInfo.getLightStatus() != -1) {
                        Message msg = Message.obtain();
                        msg.what = 4134;
                        msg.obj = refreshInfo.getLightStatus();
                        mEventHandler.sendMessage(msg);
                    }
                    if (refreshInfo.getSirenTimeout() > 0) {
                        Logger.i("light---", "" + refreshInfo.getSirenTimeout());
                        Message msg = Message.obtain();
                        msg.what = 4197;
                        msg.obj = refreshInfo.getSirenTimeout();
                        mEventHandler.sendMessage(msg);
                    }
                    if (refreshInfo.getRgbLightStatus() != -1) {
                        Message msg = Message.obtain();
                        msg.what = 4196;
                        msg.obj = refreshInfo.getRgbLightStatus();
                        mEventHandler.sendMessage(msg);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (mEventHandler == null) return;
                Message message = Message.obtain();
                message.what = 4133;
                // On failure, strength 0 is sent so the indicator drops instead of showing a stale
                // value.
                message.obj = 0;
                mEventHandler.sendMessage(message);
            }
        });
    }

    private void handleVideoInfo() {
        // The listener is built once and reused across calls; each result is stored and handed to
        // the handler as message 4198.
        if (getVideoInfoListener == null) {
            getVideoInfoListener = new CameraPlayerListener() {
                @Override
                public void PPSuccessHandler(String s) {
                    if (isFinished) return;
                    mVideoStreamInfo = s;
                    mEventHandler.sendEmptyMessage(4198);
                }

                @Override
                public void PPFailureError(String s) {
                    if (isFinished) return;
                    mVideoStreamInfo = s;
                    mEventHandler.sendEmptyMessage(4198);
                }
            };
        }
        realGetVideoInfo(getVideoInfoListener);
    }

    @Override
    public void enableGetVideoInfo(boolean enable) {
        // Repeating the current state is ignored, so message 12289 is not queued twice.
        if (enableGetVideoInfo == enable) return;
        super.enableGetVideoInfo(enable);
        if (enable) {
            mEventHandler.sendEmptyMessage(12289);
        } else {
            mEventHandler.removeMessages(12289);
        }
    }

    private Runnable mBitRateRunnable;

    public void stopRequestBitRate() {
        mEventHandler.removeCallbacks(mBitRateRunnable);
    }

    /**
     * 请求视频码率
     */
    private void startRequestBitRate() {
        if (mEventHandler != null) {
            // Cancels any pending bit-rate request first so only one is ever scheduled.
            mEventHandler.removeCallbacks(mBitRateRunnable);
            mEventHandler.postDelayed(mBitRateRunnable, 1000L);
        }
    }

    private Runnable tempAndHumRunnable;

    public void stoprefreshTempAndHum() {
        if (mEventHandler != null) {
            mEventHandler.removeCallbacks(tempAndHumRunnable);
        }
    }

    private void refreshTempAndHum() {
        if (mEventHandler != null) {
            // Reschedules rather than adds, keeping a single pending temperature and humidity
            // refresh.
            mEventHandler.removeCallbacks(tempAndHumRunnable);
            mEventHandler.postDelayed(tempAndHumRunnable, 1000);
        }
    }

    public void setVideoView(PPSGLSurfaceView ppsglSurfaceView) {
        this.mGLSurface = ppsglSurfaceView;
    }



    private Runnable lightStatusRunnable;

    private void shootSuccess(String path,final int action) {
        if (path == null) {
            return;
        }
        // Shows the screenshot thumbnail straight away, then hides it after 5 seconds;
        // releaseDisposable cancels a pending hide.
        this.screenShotDisposable = Observable.just(path)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(s -> Uri.parse("file://" + s))
                .doOnNext(uri -> getViewCallback().showScreenShotImage(uri,action))
                .delay(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uri -> getViewCallback().hiddenScreenShotImage());
    }

    private void releaseDisposable() {
        if (screenShotDisposable != null && !screenShotDisposable.isDisposed()) {
            screenShotDisposable.dispose();
        }
    }



    /**
     * An empty seek time marks the first playback; otherwise playback starts at the given time.
     */
    public void init(String seekTime){
        if(!TextUtils.isEmpty(seekTime)){
            this.mSeekString=seekTime;
            isFirstPlayback=false;
        }else{
            isFirstPlayback=true;
        }
    }

    @Override
    public void onScreenshot(int screenshotAction) {
        if (deviceController == null) return;
        String path = getPicturePath(getControlCallback().getCameraInfo().getDeviceID());
        // Same channel rule as the preview snapshot: the channel id is appended so each NVR or
        // base channel gets its own picture path.
        if (FenrofenDeviceUtil.isNvrOrBaseChannel(getControlCallback().getCameraInfo())) {
            path = getPicturePath(getControlCallback().getCameraInfo().getDeviceID() + getControlCallback().getCameraInfo().getNvrChannelId());
        }
        deviceController.snapshot(path, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String response) {
                if (isFinished) return;
                Message msg = Message.obtain();
                msg.what = 4101;
                msg.obj = response;
                mEventHandler.sendMessage(msg);
            }

            @Override
            public void onFailed(String msgObj) {
                // Empty failure messages are dropped; no 4102 message is sent for them.
                if (isFinished || mEventHandler == null) return;
                if (msgObj != null) {
                    Message message = Message.obtain();
                    message.what = 4102;
                    message.obj = msgObj;
                    mEventHandler.sendMessage(message);
                }
            }
        });
    }


    @Override
    public void enableMute(boolean mute,int uiFlag) {
        if (deviceController != null) {
            deviceController.setMute(mute);
        }
    }

    @Override
    public void startPTZControl(String direction) {
        FenrofenUser.getInstance().startPTZControl(direction);
    }

    @Override
    public void stopPTZControl() {
        FenrofenUser.getInstance().stopPTZControl();
    }

    /**
     * 连接设备
     */
    @Override
    public void connectDevice(CameraInfo mCameraInfo, int playMode) {
        connectDevice(mCameraInfo, playMode, false);
    }

    /**
     * 连接设备
     */
    @Override
    public void connectDevice(final CameraInfo cameraInfo, final int playMode, final boolean isToast) {
        // The controller is created once and reused by later connects, so the voice parameters are
        // also set only on the first connect.
        if (deviceController == null) {
            deviceController = new FenrofenDeviceController(cameraInfo);
            deviceController.enableHardDecode(true);
            UserInfo ui = FenrofenUser.getInstance().getUserInfo();
            if (ui != null) {
                String voiceServer = ui.getAudioServer();
                // Falls back to the controller's default server when the user record has no audio
                // server.
                if (TextUtils.isEmpty(voiceServer)) {
                    voiceServer = FenrofenDeviceController.mserverip;
                }
                // Type and version id must both be present; otherwise the literal "unkown" is sent
                // for both.
                if (!TextUtils.isEmpty(cameraInfo.getTp()) && !TextUtils.isEmpty(cameraInfo.getDeviceVersionID())) {
                    deviceController.setVoiceParams(voiceServer, String.valueOf(ui.getUserID()), cameraInfo.getTp(), cameraInfo.getDeviceVersionID());
                } else {
                    deviceController.setVoiceParams(voiceServer, String.valueOf(ui.getUserID()), "unkown", "unkown");
                }
            }
        }

        // Low-power devices that sleep are woken through the server before the connect begins, but
        // only when no relay license is set; getRelayLicenseID must not be null here.
        if (isLowPowerDevice()&&isNeedRemoteWakeUp&&cameraInfo.getRelayLicenseID().isEmpty()) {
            FenrofenUser.getInstance().remoteWakeUp(cameraInfo.getDeviceID(), new IResultCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int code, String msg) {
                }
            });
        }
        // Message 4096 goes out before the play mode is set and the connection starts, so the UI
        // can react to the start of connecting first.
        mEventHandler.sendEmptyMessage(4096);
        deviceController.setPlayMode(playMode);
        final long start = System.currentTimeMillis();
        FenrofenUser.getInstance().setController(deviceController);
        Logger.i(TAG, "deviceController-开始打洞:" + deviceController);
        // The page position is captured now so that the asynchronous connect can later tell
        // whether the user moved to another page while it was running.
        final int previousPosition = getViewCallback().getCurrentPosition();
        // For iotType 3 devices the parameters are needed before connecting; cached ones are used
        // only when they belong to this same serial number, otherwise they are fetched.
        if (cameraInfo.getIotType() == 3) {
            final DeviceParams deviceParams = getControlCallback().getCachedDeviceParams();
            if (deviceParams != null && AppUtil.isEquals(deviceParams.getSnNum(), cameraInfo.getSnNum())) {
                if (isToast) {
                    connectDeviceHasPwd(deviceParams, cameraInfo, start, previousPosition, true);
                } else {
                    connectDeviceHasPwd(deviceParams, cameraInfo, start, previousPosition);
                }
            } else {
                FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
                    @Override
                    public void onSuccess(DeviceParams deviceParams) {
                        // Drops the result when the page has finished or the handler is gone, so
                        // no connect starts after teardown.
                        if (isFinished || mEventHandler == null) {
                            return;
                        }
                        if (isToast) {
                            connectDeviceHasPwd(deviceParams, cameraInfo, start, previousPosition, true);
                        } else {
                            connectDeviceHasPwd(deviceParams, cameraInfo, start, previousPosition);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (isToast) {
                            connectDeviceConnect(cameraInfo, start, previousPosition, true);
                        } else {
                            connectDeviceConnect(cameraInfo, start, previousPosition);
                        }
                    }
                });
            }
            return;
        }
        if (isToast) {
            connectDeviceConnect(cameraInfo, start, previousPosition, true);
        } else {
            connectDeviceConnect(cameraInfo, start, previousPosition);
        }
    }



    private void connectDeviceHasPwd(DeviceParams deviceParams, CameraInfo cameraInfo, long start, int previousPosition) {
        connectDeviceHasPwd(deviceParams, cameraInfo, start, previousPosition, false);
    }

}
