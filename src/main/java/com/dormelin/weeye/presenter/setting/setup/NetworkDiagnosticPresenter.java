/*
 * Runs the network diagnostic screen on top of the single-video play presenter. initData reads the
 * camera from the bundle and branches on its type. Types 15 and 12 get no video: the screen shows
 * Wi-Fi strength from one device-parameter request and then polls refresh info every 6 seconds.
 * Other types build a PlayVideoControlMode and route preview calls to it. onDestroy tears down
 * both the play mode and the poll, and finish closes the device connection for video devices,
 * while capture, recording, PTZ, intercom and playback calls are accepted and ignored.
 */
package com.dormelin.weeye.presenter.setting.setup;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.RefreshInfo;
import com.fenrofen.sdk.bean.RoiInfo;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IGetRefreshInfoCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.play.PlayVideoControlMode;
import com.dormelin.weeye.play.PlayVideoMode;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class NetworkDiagnosticPresenter extends SingleVideoPlayPresenter implements NetworkDiagnosticContract.Presenter {
    private final String TAG = getClass().getSimpleName();
    NetworkDiagnosticContract.View view;
    private Context context;
    private CameraInfo cameraInfo;
    private SharedPreferences soundPreferences; // 静音参数
    private boolean isEnableSound;
    private Bundle bundle = null;
    private Disposable getWifiDisposable;
    /**
     * Created only by initVideo, so it stays null for no-video devices and the null checks below
     * skip them.
     */
    private PlayVideoControlMode playVideoMode;
    @Override
    public Bundle getBundle() {
        return bundle;
    }

    /**
     * True for the device types that only show signal strength; set once in initData.
     */
    private boolean noVideo = false;

    public boolean isNoVideo() {
        return noVideo;
    }

    public NetworkDiagnosticPresenter(NetworkDiagnosticContract.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
        cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");

        if (cameraInfo == null) {
            view.finishActivity();
            return;
        }
        // 无需视频显示的设备类型，只轮询wifi信号强度
        if (cameraInfo.getDevTypeID() == 15
                || cameraInfo.getDevTypeID() == 12
        ) {
            noVideo = true;
        }
        if (!noVideo) {
            initVideo();
        } else {
            FenrofenUser.getInstance().setCameraInfo(cameraInfo);
            // One immediate read, so the strength appears before the first poll tick; a failed
            // read calls nothing on the view.
            FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
                @Override
                public void onSuccess(DeviceParams deviceParams) {
                    int wifiStrength = deviceParams.getWifiStrength();
                    int netMode = deviceParams.getNetMode();
                    // Shows the strength as text; for example, 73 becomes "73%".
                    view.setNetworkStrengthView(netMode, wifiStrength + "%");
                }

                @Override
                public void onFailed(int errCode, String errMsg) {

                }
            });
            // The first poll comes after 1 second, then one every 6 seconds. RxJava emits interval
            // ticks on its computation scheduler, so getWifiLevel starts off the main thread. The
            // subscription runs until onDestroy disposes it.
            getWifiDisposable = Observable.interval(1, 6, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            getWifiLevel();
                        }
                    });
        }
    }

    private void getWifiLevel() {
        // The SDK request works on the camera set on the shared user instance, so the camera is
        // set again before each request.
        FenrofenUser.getInstance().setCameraInfo(cameraInfo);
        FenrofenUser.getInstance().getRefreshInfo(new IGetRefreshInfoCallback() {
            @Override
            public void onSuccess(RefreshInfo refreshInfo) {
                int wifiStrength = refreshInfo.getWifiStrength();
                // The refresh reply supplies only the strength; the network mode comes from the
                // cached device parameters.
                int netMode = getCachedDeviceParams().getNetMode();
                view.setNetworkStrengthView(netMode, wifiStrength + "%");
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    public void initVideo() {
        // Sound on/off is stored per camera serial number and defaults to off when nothing is
        // stored for that camera.
        soundPreferences = context.getSharedPreferences("SOUNDINFOS", Context.MODE_PRIVATE);
        isEnableSound = soundPreferences.getBoolean(cameraInfo.getSnNum(), false);
        playVideoMode = new PlayVideoControlMode(this, view, context, 2);
        playVideoMode.initBroadcastReceiver();
        playVideoMode.setPopMechanical(false);
    }

    @Override
    public boolean isEnableSound() {
        return isEnableSound;
    }


    @Override
    public void setEnableSound(boolean enableSound) {
        isEnableSound = enableSound;
        // Without initVideo there are no preferences, so for no-video devices the setting lives
        // only in memory.
        if (soundPreferences != null) {
            soundPreferences.edit().putBoolean(cameraInfo.getSnNum(), enableSound).apply();
        }
    }

    @Override
    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public PlayVideoMode getPlayVideoMode() {
        return playVideoMode;
    }

    @Override
    public void startPreview3(PPSGLSurfaceView view, int streamID) {
        if (playVideoMode != null) {
            playVideoMode.startPreview3(view, streamID);
        }
    }

    @Override
    public void setVideoView(PPSGLSurfaceView playView) {
        // There is no null check here, so callers must only use this after initVideo, that is, for
        // video devices.
        playVideoMode.setVideoView(playView);
    }

    @Override
    public void onResumePreview() {
        if (playVideoMode != null) {
            if (cameraInfo != null) {
                // A default stream ID that is not numeric leaves streamID at 0, and the preview
                // still resumes.
                String tempStreamID = CommonUtils.getDefaultStreamId(cameraInfo);
                int streamID = 0;
                try {
                    streamID = Integer.parseInt(tempStreamID);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                playVideoMode.onResumePreview(streamID);
            }
        }
    }

    @Override
    public void stopPlay(int streamID) {
        // While the hosting BaseActivity is finishing, no stop is passed to the play mode.
        if (getContext() instanceof BaseActivity && ((BaseActivity) context).isFinishing()) {
            return;
        }
        if (playVideoMode != null) {
            playVideoMode.stopPlay(streamID);
        }
    }

    @Override
    public void finish() {

        // Only video devices open a connection, so only they ask the controller to close it.
        if (playVideoMode != null) {
            FenrofenDeviceController controller = FenrofenUser.getInstance().getController();
            stopConnect(controller);
        }
    }

    private void stopConnect(FenrofenDeviceController controller) {
        // A null controller means there is nothing to close; the outcome is only logged.
        if (controller != null) {
            Logger.i(TAG, "deviceController-开始关洞" + controller);
            controller.stopConnect(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String msg) {
                    Logger.i(TAG, "deviceController-关闭洞成功:" + controller);
                }

                @Override
                public void onFailed(String msg) {
                    Logger.i(TAG, "deviceController-关闭洞失败:" + controller);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        if (playVideoMode != null) {
            playVideoMode.onDestroy();
        }
        // Stops the Wi-Fi poll, so no further refresh requests go out after the screen is gone.
        if (getWifiDisposable != null) {
            getWifiDisposable.dispose();
        }

    }

    /**
     * This screen only previews, so this and the other empty overrides below do nothing.
     */
    @Override
    public void startScreenshot(int streamID) {

    }

    @Override
    public void startRecordVideo(int streamID) {

    }

    @Override
    public void stopRecordVideo(int streamID) {

    }

    @Override
    public void clearVideoTime() {

    }

    @Override
    public void clearAlarmTime() {

    }

    @Override
    public void startPTZControl(String operate) {

    }

    @Override
    public void stopPTZControl() {

    }

    @Override
    public void startTwoWayIntercom() {

    }

    @Override
    public void stopTwoWayIntercom() {

    }

    @Override
    public void startOneWayIntercom() {

    }

    @Override
    public void stopOneWayIntercom() {

    }

    @Override
    public boolean isLowPowerDevice() {
        // Always reports the device as not low-power.
        return false;
    }

    @Override
    public void freshCurPlayTime(int day, int current, int index, int count) {

    }

    @Override
    public void setFlightSwitch(boolean isOn) {

    }

    @Override
    public void setRoi(RoiInfo roiInfo) {

    }

    @Override
    public void setMotionAlarm(boolean isOpen) {

    }

    @Override
    public void postUpDataDevice(String userId) {

    }

    @Override
    public void stopPlayAndConnect(int streamID, FenrofenDeviceListener fenrofenDeviceListener) {
    }

    @Override
    public void onResumePlaybackVideo(int posInt, boolean needRest) {
    }

    @Override
    public void getPlaybackVideoData() {

    }
}
