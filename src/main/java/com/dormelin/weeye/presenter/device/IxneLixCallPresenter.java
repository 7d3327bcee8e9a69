/*
 * Runs a voice talk session with a bell device through the SDK's shared bell controller and
 * reports its progress to a View. initData must run first: it reads the session from a Bundle,
 * starts a 10-second heartbeat, and then either treats an existing connection as a live talk or
 * connects and starts one. SDK talk callbacks post message codes to a Handler, whose callback
 * updates the view, starts a one-second talk-time tick and a 166 ms volume poll, and fetches
 * battery data. isTalking gates muting, microphone, recording and stopping, and finish disconnects
 * and cancels both timers.
 */
package com.dormelin.weeye.presenter.device;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenDeviceTalkVolumeListener;
import com.fenrofen.sdk.utils.Logger;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

public class IxneLixCallPresenter implements IxneLixCallContract.Presenter {
    /**
     * Message codes for the handler. Timer tasks and SDK talk callbacks post these instead of
     * updating the view themselves, so those view updates run in handleMessage on the handler's
     * thread.
     */
    private static final int MSG_START_VOICE_TALK_SUCCESS = 1000;
    private static final int MSG_START_VOICE_TALK_FAILED = 1001;
    private static final int MSG_STOP_VOICE_TALK_SUCCESS = 1002;
    private static final int MSG_STOP_VOICE_TALK_FAILED = 1003;
    private static final int MSG_UPDATE_TALK_TIME = 1004;
    private static final int MSG_UPDATE_TALK_SOUND = 1005;

    IxneLixCallContract.View view;
    public CameraInfo cameraInfo;
    private FenrofenDeviceController deviceController;
    private Context context;
    private int deviceTypeId;
    /**
     * Heartbeat timer, created lazily by keepAlive and null whenever no heartbeat runs; stopTimer
     * cancels it and resets it to null, so a later keepAlive can start a new one.
     */
    private Timer keepAliveTimer;
    private Bundle bundle;
    /**
     * Defaults to 1; when initData is not resuming from floating_back, only a value of 0 makes it
     * start a talk.
     */
    private int fragmentType = 1;
    /**
     * Elapsed talk seconds, seeded from the bundle's speak_time so a resumed session keeps
     * counting instead of restarting at zero; only the handler's time tick increments it.
     */
    private int speakTime = 0;
    /**
     * Becomes true only after a talk start succeeds, or when a floating-back resume finds the
     * controller connected. Becomes false only after a stop succeeds. While it is false, mute,
     * microphone, recording and stop do nothing on the device.
     */
    private boolean isTalking = false;
    private boolean isFloatingBack = false;
    /**
     * Runs both timerTask and soundTask; stopTimer cancels it and sets it to null.
     */
    private Timer timer = new Timer();
    ScheduledExecutorService service = Executors.newScheduledThreadPool(2);

    public boolean isTalking() {
        return isTalking;
    }

    public int getSpeakTime() {
        return speakTime;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public int getFragmentType() {
        return fragmentType;
    }

    /**
     * The start-success message schedules this once per second; it posts nothing while isTalking
     * is false, so the displayed time freezes as soon as talk stops, even if the timer is still
     * alive.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (isTalking) {
                if (null != handler) handler.sendEmptyMessage(MSG_UPDATE_TALK_TIME);
            }
        }
    };

    /**
     * Scheduled every 166 ms alongside timerTask, giving about six volume refreshes per second
     * while talking.
     */
    private TimerTask soundTask = new TimerTask() {
        @Override
        public void run() {
            if (isTalking) {
                if (null != handler) handler.sendEmptyMessage(MSG_UPDATE_TALK_SOUND);
            }
        }
    };

    @Inject
    public IxneLixCallPresenter(IxneLixCallContract.View view) {
        this.view = view;
    }

    /**
     * With a null bundle, or one without cameraInfo, only context and bundle are stored and the
     * method returns, leaving deviceController null so the guarded controller calls are skipped. A
     * floating-back resume with a connected controller assumes talk is already running: it sets
     * isTalking and posts the success message without calling the SDK. A floating-back resume
     * without a connection, or a fresh entry with fragmentType 0, connects and starts talk. A
     * fresh entry with any other fragmentType starts nothing, not even the heartbeat.
     */
    public void initData(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
        if (bundle != null) {
            isFloatingBack = bundle.getBoolean("floating_back", false);
            fragmentType = bundle.getInt("fragment_type", 1);
            cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
            speakTime = bundle.getInt("speak_time", 0);
        }
        if (null == cameraInfo) {
            return;
        }
        deviceTypeId = cameraInfo.getDevTypeID();
        deviceController = FenrofenUser.getInstance().getBellController();
        if (isFloatingBack) {
            if (null != deviceController && deviceController.isConnected()) {
                keepAlive();
                isTalking = true;
                handler.sendEmptyMessage(MSG_START_VOICE_TALK_SUCCESS);
            } else {
                keepAlive();
                startVoiceTalk();
            }
        } else {
            if (fragmentType == 0) {
                keepAlive();
                startVoiceTalk();
            }
        }
    }

    /**
     * Does nothing while a heartbeat timer exists, so repeated calls never stack timers. The first
     * heartbeat goes out at once (delay 0), then every 10 * 1000 = 10,000 ms on the Timer's own
     * background thread.
     */
    private void keepAlive() {
        if (null == keepAliveTimer) {
            keepAliveTimer = new Timer();
            keepAliveTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    sendBellKeepAlive();
                }
            }, 0, 10 * 1000);
        }
    }

    /**
     * Reads cameraInfo on the timer thread; keepAlive is only reached after initData has confirmed
     * that cameraInfo is non-null.
     */
    private void sendBellKeepAlive() {
        FenrofenUser.getInstance().postSendBellHeartBeat(cameraInfo.getDeviceID());
    }

    /**
     * Fetches the controller again rather than reusing the one from initData, and gives up
     * silently if none exists, so the view is never told of that case.
     */
    private void startVoiceTalk() {
        deviceController = FenrofenUser.getInstance().getBellController();
        if (deviceController == null) return;
        startConnect();
    }

    /**
     * If already connected, talk starts at once; otherwise it starts from the connect success
     * callback. A connect failure is logged and reported to the view as a failed start.
     */
    private void startConnect() {
        if (null != deviceController) {
            if (deviceController.isConnected()) {
                startVoiceTalkImpl();
            } else {
                deviceController.startConnect(new FenrofenDeviceListener() {
                    @Override
                    public void onSuccess(String msg) {
                        Logger.i("tag", "ixneLix--startConnect--success：" + msg);
                        startVoiceTalkImpl();
                    }

                    @Override
                    public void onFailed(String msg) {
                        Logger.i("tag", "ixneLix--startConnect--failed：" + msg);
                        // Once the view reports itself closed, the failure is only logged.
                        if (null != handler && !view.isViewClose()) {
                            handler.sendEmptyMessage(MSG_START_VOICE_TALK_FAILED);
                        }
                    }
                });
            }
        }
    }

    /**
     * Starts talk with the argument 3. On success, isTalking is set only if the view is still
     * open, so a success that arrives after close leaves the presenter idle. Both volume listener
     * callbacks are empty; the displayed volume comes from polling getIntercomVolume instead.
     */
    private void startVoiceTalkImpl() {
        deviceController.startVoiceTalk(3, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String msg) {
                Logger.i("tag", "ixneLix--startVoiceTalk--success：" + msg);
                if (null != handler && !view.isViewClose()) {
                    isTalking = true;
                    handler.sendEmptyMessage(MSG_START_VOICE_TALK_SUCCESS);
                }
            }

            @Override
            public void onFailed(String msg) {
                Logger.i("tag", "ixneLix--startVoiceTalk--failed：" + msg);
                if (null != handler && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_START_VOICE_TALK_FAILED);
                }
            }
        }, new FenrofenDeviceTalkVolumeListener() {
            @Override
            public void onTalkVolume(int i) {
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Falls back to 0 when there is no controller, so the volume poll shows silence rather than
     * failing.
     */
    private int getIntercomVolume() {
        if (null != deviceController) {
            return deviceController.getIntercomVolume();
        }
        return 0;
    }

    /**
     * Built without an explicit Looper, so it binds to the looper of the thread that constructs
     * the presenter, and every view update in handleMessage runs there.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Enables the controls, starts the once-per-second time tick and the 166 ms volume
                // poll at once (delay 0), then asks the device for battery data.
                case MSG_START_VOICE_TALK_SUCCESS:
                    view.activationAllView();
                    view.updateControlView();
                    timer.schedule(timerTask, 0, 1000);
                    timer.schedule(soundTask, 0, 166);
                    getDeviceParams();
                    break;
                case MSG_START_VOICE_TALK_FAILED:
                    view.invalidAllView();
                    break;
                // The timers are cancelled before the view hears of the stop, so no further time
                // or volume updates follow it.
                case MSG_STOP_VOICE_TALK_SUCCESS:
                    stopTimer();
                    view.showStopVoiceTalk(true);
                    break;
                case MSG_STOP_VOICE_TALK_FAILED:
                    view.showStopVoiceTalk(false);
                    break;
                // Shows the current value before incrementing: with speakTime 0, the first tick
                // displays 0 and leaves 1 for the next second.
                case MSG_UPDATE_TALK_TIME:
                    view.updateSpeakTime(CommonUtils.getShowTime(speakTime));
                    speakTime++;
                    break;
                case MSG_UPDATE_TALK_SOUND:
                    view.updateIntercomVolume(getIntercomVolume());
                    break;
            }
            // Returning false lets the Handler's own handleMessage run afterwards, which does
            // nothing for a plain Handler.
            return false;
        }
    });

    @Override
    public void finish() {
        stopConnect();
        stopTimer();
    }

    private void stopConnect() {
        if (deviceController != null) {
            deviceController.stopConnect(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String msg) {
                    Logger.i("tag", "ixneLix--stopConnect--success：" + msg);
                }

                @Override
                public void onFailed(String msg) {
                    Logger.i("tag", "ixneLix--stopConnect--failed：" + msg);
                }
            });
        }
    }

    /**
     * Cancelling a java.util.Timer drops all its scheduled tasks, so the heartbeat, time tick and
     * volume poll all end here; a second call finds both fields null and does nothing.
     */
    private void stopTimer() {
        if (null != keepAliveTimer) {
            keepAliveTimer.cancel();
            keepAliveTimer = null;
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The type value goes to the SDK unchanged; success and failure are only logged, and the view
     * hears of neither.
     */
    @Override
    public void startChangeVoice(int type) {
        if (deviceController != null) {
            deviceController.startChangeVoice(type, new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String msg) {
                    Logger.i("tag", "ixneLix--startChangeVoice--success：" + msg);
                }

                @Override
                public void onFailed(String msg) {
                    Logger.i("tag", "ixneLix--startChangeVoice--failed：" + msg);
                }
            });
        }
    }

    @Override
    public void stopChangeVoice() {
        if (deviceController != null) {
            deviceController.stopChangeVoice(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String msg) {
                    Logger.i("tag", "ixneLix--stopChangeVoice--success：" + msg);
                }

                @Override
                public void onFailed(String msg) {
                    Logger.i("tag", "ixneLix--stopChangeVoice--failed：" + msg);
                }
            });
        }
    }

    /**
     * Does nothing unless a talk is active. On success it clears isTalking and calls finish to
     * disconnect and cancel the timers. It then posts the stop-success message, whose stopTimer
     * call finds both timers already null. On failure isTalking stays true, so a later stop
     * attempt is still allowed.
     */
    @Override
    public void stopVoiceTalk() {
        if (deviceController != null && isTalking) {
            deviceController.stopVoiceTalk(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String msg) {
                    Logger.i("tag", "ixneLix--stopVoiceTalk--success：" + msg);
                    if (null != handler && !view.isViewClose()) {
                        isTalking = false;
                        finish();
                        handler.sendEmptyMessage(MSG_STOP_VOICE_TALK_SUCCESS);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    Logger.i("tag", "ixneLix--stopVoiceTalk--failed：" + msg);
                    if (null != handler && !view.isViewClose()) {
                        handler.sendEmptyMessage(MSG_STOP_VOICE_TALK_FAILED);
                    }
                }
            });
        }
    }

    /**
     * The recording view is shown even when no talk is active; in that case no recording starts.
     * The SDK outcome is only logged.
     */
    @Override
    public void startRecordVoice() {
        view.showRecordView(true);
        if (deviceController != null && isTalking) {
            Logger.i("tag", "ixneLix--startRecordVoice--Path：" + getVoicePath());
            deviceController.startRecordWav(getVoicePath(), new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String msg) {
                    Logger.i("tag", "ixneLix--startRecordVoice--success：" + msg);
                }

                @Override
                public void onFailed(String msg) {
                    Logger.i("tag", "ixneLix--startRecordVoice--failed：" + msg);
                }
            });
        }
    }

    @Override
    public void stopRecordVoice() {
        // The recording view is hidden before the talk check, so it closes even when nothing was
        // recording.
        view.showRecordView(false);
        if (deviceController != null && isTalking) {
            deviceController.stopRecordWav(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String msg) {
                    Logger.i("tag", "ixneLix--stopRecordVoice--success：" + msg);
                }

                @Override
                public void onFailed(String msg) {
                    Logger.i("tag", "ixneLix--stopRecordVoice--failed：" + msg);
                }
            });
        }
    }

    /**
     * localPath is joined without a separator, so it must already end with one. The name is pp_
     * plus a 14-digit yyyyMMddHHmmss timestamp plus .wav, so two recordings begun within the same
     * second get the same file name.
     */
    private String getVoicePath() {
        String localPath = FileUtil.getInstance().getRecordVoicePath();
        CommonUtils.checkFileExist(localPath);
        return localPath + "pp_"
                + CommonUtils.formatDateToString(System.currentTimeMillis(), "yyyyMMddHHmmss")
                + ".wav";
    }

    /**
     * Ignored unless a talk is active; the flag is passed straight to the controller.
     */
    @Override
    public void setMute(boolean on) {
        if (deviceController != null && isTalking) {
            deviceController.setMute(on);
        }
    }

    @Override
    public void setMicrophoneEnable(int on) {
        if (deviceController != null && isTalking) {
            deviceController.setMicrophoneEnable(on);
        }
    }

    /**
     * getDeviceParams takes no device argument, so the shared FenrofenUser is given this camera
     * first. Both callbacks update the view directly rather than through the handler. Battery is
     * shown when power type is not 1, and marked charging when charge status is 1. A null result
     * leaves the view unchanged, and a failure hides the battery with 0 percent.
     */
    private void getDeviceParams() {
        FenrofenUser.getInstance().setCameraInfo(cameraInfo);
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                if (null != deviceParams) {
                    view.showBatteryPercent(deviceParams.getPowerType() != 1,
                            deviceParams.getChargeStatus() == 1, deviceParams.getBatteryPercent());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                view.showBatteryPercent(false, false, 0);
            }
        });
    }
}
