/*
 * Runs a camera's settings screen. initData reads the camera from the bundle and registers it,
 * with a new device controller, on the FenrofenUser singleton. It then connects, waking low-power
 * devices first, and fetches the device params. Each settings action calls a FenrofenUser method.
 * Its callback drops the result if the view is closed, otherwise it sends a message id to the
 * handler built in the constructor, which maps each success or failure id to one view method.
 * initData must run before any action, since the actions use cameraInfo and the controller
 * registered on FenrofenUser rather than passing a device themselves.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.LockControlInfo;
import com.fenrofen.sdk.bean.iot.NewIoTDeviceInfo;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IPushStatusCallback;
import com.fenrofen.sdk.callback.IRefreshWifiCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.cloudconfig.GsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.service.PreviewService;

import app.callback.device.LockControlCallback;
import app.callback11.DeviceManager;

import javax.inject.Inject;

public class CameraSettingPresenter extends SettingPresenter implements CameraSettingContract.Presenter {

    /**
     * Message ids come in success/failure pairs, and every value here is distinct; the handler's
     * switch dispatches on them, so a new id must not reuse one of these numbers.
     */
    private final int MSG_GET_DEVICE_PARAMS_SUCCESS = 1001;
    private final int MSG_GET_DEVICE_PARAMS_FAILED = 1002;

    private final int MSG_SWITCH_ALARM_PUSH_SUCCESS = 2001;
    private final int MSG_SWITCH_ALARM_PUSH_FAILED = 2002;

    private final int MSG_SWITCH_LED_SUCCESS = 5001;
    private final int MSG_SWITCH_LED_FAILED = 5002;

    private final int MSG_SWITCH_H265_ENABLE_SUCCESS = 1101;
    private final int MSG_SWITCH_H265_ENABLE_FAILED = 1102;

    private final int MSG_SWITCH_REMOVE_PROTECT_ALERT_SUCCESS = 3003;
    private final int MSG_SWITCH_REMOVE_PROTECT_ALERT_FAILED = 3004;

    /**
     * Reveal-the-settings messages sent by reConnect when it stops trying; the FAIL variant shows
     * a failure toast before revealing.
     */
    private final int MSG_SHOW_SCROLLVIEW = 3005;
    private final int MSG_SHOW_SCROLLVIEW_FAIL = 3006;

    private final int MSG_SET_NICKNAME_SUCCESS = 2011;
    private final int MSG_SET_NICKNAME_FAILED = 2012;

    private final int MSG_DELETE_DEVICE_SUCCESS = 2013;
    private final int MSG_DELETE_DEVICE_FAILED = 2014;

    private final int MSG_SWITCH_HUMAN_TRACK_ENABLE_SUCCESS = 2007;
    private final int MSG_SWITCH_HUMAN_TRACK_ENABLE_FAILED = 2008;

    private final int MSG_SWITCH_HUMAN_FRAME_ENABLE_SUCCESS = 2009;
    private final int MSG_SWITCH_HUMAN_FRAME_ENABLE_FAILED = 2010;

    private final int MSG_SWITCH_ALL_ALARM_ENABLE_SUCCESS = 2015;
    private final int MSG_SWITCH_ALL_ALARM_ENABLE_FAILED = 2016;

    private final int MSG_SET_PTZ_CALIBRATION_SUCCESS = 2017;
    private final int MSG_SET_PTZ_CALIBRATION_FAILED = 2018;

    /**
     * Bundle key read in initData; when it is true, finish stops the device connection that this
     * presenter opened.
     */
    public static final String FLAG_CHIME_SUB_DEVICE = "FLAG_CHIME_SUB_DEVICE";

    /**
     * Kept public and read by the handler's callback, which checks isViewClose before touching it.
     */
    public CameraSettingContract.View view;

    private String sleepMode;

    /** Read by the settings screens to hide the sleep row; nothing sets it yet, so it stays false. */
    public boolean hideSleep;

    /** The lock's control info (devices of type 20), as the lock's screen hands it; the device's answer renews it. */
    public LockControlInfo lockControlInfo;

    /** Whether the lock's live view is switched off (written by the live-view switch's result). */
    public boolean videoDisabled;

    /**
     * Built in the constructor with no Looper argument, so it is bound to the constructing
     * thread's Looper and every result is delivered to the view on that thread.
     */
    public Handler handler;
    /**
     * Replaced by reConnect on each retry; finish stops whichever controller is current at that
     * time.
     */
    private FenrofenDeviceController controller;
    private boolean isChimeSubDevice;
    /**
     * Set to true once a delete succeeds, so callers can tell through isClosePreview that the
     * preview should close.
     */
    private boolean isClosePreview = false;

    @Inject
    public CameraSettingPresenter(CameraSettingContract.View view) {
        this.view = view;
        // Messages are dropped while the view reports closed; returning false lets the Handler's
        // own handleMessage run afterwards as well.
        handler = new Handler(msg -> {
            if (view.isViewClose()) return false;
            switch (msg.what) {
                case MSG_DELETE_DEVICE_SUCCESS:
                    CameraInfo currentFloatCamera = FenrofenApplication.getInstance().currentFloatCamera;
                    // The floating preview is stopped only when it shows the deleted camera (same
                    // serial number) and PreviewService is running.
                    if (currentFloatCamera != null && currentFloatCamera.getSnNum().equals(cameraInfo.getSnNum())) {
                        if (AppUtil.isServiceRunning(context.getApplicationContext(), PreviewService.class.getName())) {
                            PreviewService.stopFloating(context);
                        }
                    }
                    isClosePreview = true;
                    view.showDeleteDevice(true);
                    break;
                case MSG_DELETE_DEVICE_FAILED:
                    view.showDeleteDevice(false);
                    break;
                case MSG_SWITCH_H265_ENABLE_SUCCESS:
                    view.showSwitchH265Enable(true);

                    break;
                case MSG_SWITCH_H265_ENABLE_FAILED:
                    view.showSwitchH265Enable(false);

                    break;
                case MSG_GET_DEVICE_PARAMS_SUCCESS:
                    // Success and failure both reveal the scroll view, so the settings never stay
                    // hidden after the params request returns.
                    view.ShowGetDeviceParams(true);
                    Logger.d("show---", "1");
                    view.showScrollView();

                    break;
                case MSG_GET_DEVICE_PARAMS_FAILED:
                    view.ShowGetDeviceParams(false);
                    Logger.d("show---", "2");
                    view.showScrollView();

                    break;
                case MSG_SET_NICKNAME_SUCCESS:
                    view.showSetNickname(true);

                    break;
                case MSG_SET_NICKNAME_FAILED:
                    view.showSetNickname(false);

                    break;
                case MSG_SWITCH_ALARM_PUSH_SUCCESS:
                    view.switchAlarmPush(true);

                    break;
                case MSG_SWITCH_ALARM_PUSH_FAILED:
                    view.switchAlarmPush(false);

                    break;
                case MSG_SWITCH_ALL_ALARM_ENABLE_SUCCESS:
                    view.showSwitchAllAlarm(true);

                    break;
                case MSG_SWITCH_ALL_ALARM_ENABLE_FAILED:
                    view.showSwitchAllAlarm(false);

                    break;
                case MSG_SWITCH_HUMAN_TRACK_ENABLE_SUCCESS:
                    view.showSwitchHumanTrack(true);

                    break;
                case MSG_SWITCH_HUMAN_TRACK_ENABLE_FAILED:
                    view.showSwitchHumanTrack(false);

                    break;
                case MSG_SWITCH_HUMAN_FRAME_ENABLE_SUCCESS:
                    view.showSwitchHumanFrame(true);

                    break;
                case MSG_SWITCH_HUMAN_FRAME_ENABLE_FAILED:
                    view.showSwitchHumanFrame(false);

                    break;
                case MSG_SWITCH_LED_SUCCESS:
                    view.showSwitchLed(true);

                    break;
                case MSG_SWITCH_LED_FAILED:
                    view.showSwitchLed(false);

                    break;

                case MSG_SWITCH_REMOVE_PROTECT_ALERT_SUCCESS:
                    view.showSwitchResetDevice(true);

                    break;
                case MSG_SWITCH_REMOVE_PROTECT_ALERT_FAILED:
                    view.showSwitchResetDevice(false);
                    break;
                case MSG_SHOW_SCROLLVIEW:
                    view.showScrollView();
                    Logger.d("show---", "3");
                    break;
                case MSG_SHOW_SCROLLVIEW_FAIL:
                    view.showToast(context.getString(R.string.com_device_msg_fail));
                    Logger.d("show---", "4");

                    view.showScrollView();
                    break;
                case MSG_SET_PTZ_CALIBRATION_SUCCESS:
                    view.showSetPtzCalibration(true);
                    break;
                case MSG_SET_PTZ_CALIBRATION_FAILED:
                    view.showSetPtzCalibration(false);
                    break;
            }
            return false;
        });
    }

    @Override
    public void initData(Context context, Bundle intent) {
        // The bundle must carry "cameraInfo": every later step and every action reads it.
        // super.initData is called only at the end, after controller and lock info are in place.
        super.cameraInfo = (CameraInfo) intent.getSerializable("cameraInfo");
        lockControlInfo = (LockControlInfo) intent.getSerializable("LOCK_CONTROL_INFO");
        isChimeSubDevice = intent.getBoolean(FLAG_CHIME_SUB_DEVICE, false);
        FenrofenUser.getInstance().setCameraInfo(cameraInfo);
        // IoT-hub devices skip the direct connection and fetch params at once.
        boolean isIothub = FenrofenUser.getInstance().isIothub(cameraInfo);
        controller = new FenrofenDeviceController(cameraInfo);
        if (!isIothub) {
            Logger.i(TAG, "deviceController-start:");

            // A low-power device without a relay license ID gets a remote wake-up first; its
            // result is ignored and the connect below does not wait for it.
            if (isLowPowerDevice() && cameraInfo.getRelayLicenseID().isEmpty()) {
                FenrofenUser.getInstance().remoteWakeUp(cameraInfo.getDeviceID(), new IResultCallback() {
                    @Override
                    public void onError(int code, String error) {

                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            }
            // On success the retry count resets and params are fetched; on failure the count goes
            // up and reConnect takes over.
            controller.startConnect(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String s) {
                    Logger.i(TAG, "deviceController-start:1");
                    unconnectNum = 0;
                    getDeviceParams();
                }

                @Override
                public void onFailed(String s) {
                    unconnectNum++;
                    reConnect();
                    Logger.i(TAG, "deviceController-断开连接:" + s);
                }
            });
        } else {
            getDeviceParams();
        }
        // Registered right after the connect starts, so later FenrofenUser calls that name no
        // device use this controller.
        FenrofenUser.getInstance().setController(controller);
        // Opened from the home list, the device manager's setters go through this controller.
        if (intent.getBoolean("isFromIndex", false)) {
            DeviceManager.getInstance().setDeviceController(controller);
        }
        super.initData(context, intent);
        // Devices of type 20 also subscribe to the lock's control info, after the base setup has
        // run.
        if (cameraInfo.getDevTypeID() == 20) {
            getLockControlInfo();
        }
    }

    /**
     * Asks the lock for its control info, keeps it in lockControlInfo and hands it to the older
     * settings screen, which shows the lock's rows from it.
     */
    private void getLockControlInfo() {
        DeviceManager.getInstance().subscribeStatus(new LockControlCallback() {
            @Override
            public void onLockControl(LockControlInfo info) {
                // Null info or a closed view is ignored; the field is updated before the UI call
                // is posted to the handler's thread.
                if (info == null || handler == null || view.isViewClose()) return;
                lockControlInfo = info;
                if (view instanceof presenter.CameraSettingView) {
                    handler.post(() -> ((presenter.CameraSettingView) view).onLockControlInfo(info));
                }
            }

            @Override
            public void onFailure(int code, String message) {
                Logger.d(TAG, "getLockControlInfo failed: " + code + " " + message);
            }
        });
    }

    /** Asks the device for its Wi-Fi signal again; the screen shows the new strength. */
    public void refreshSignal() {
        FenrofenUser.getInstance().getWifiStrength(new IRefreshWifiCallback() {
            @Override
            public void onSuccess(int strength) {
                if (handler == null || view.isViewClose()) return;
                // Posted so that the strength reaches the view on the handler's thread.
                handler.post(() -> view.onWifiStrengthChanged(strength));
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                Logger.d(TAG, "refreshSignal failed: " + errorCode + " " + msg);
            }
        });
    }

    /**
     * Counts failed connect attempts. Trace: the first connect in initData fails, so the count
     * becomes 1 and reConnect tries once more; if that fails too, the count is already above 0 and
     * the settings are shown with no further try. A success resets it to 0.
     */
    private int unconnectNum = 0;

    /**
     * Swaps in a fresh controller for each retry and registers it with FenrofenUser and the device
     * manager so later SDK calls and setters use it. If the view already has its params (getParamsStatus() == 1), it just reveals
     * the settings and skips the reconnect.
     */
    private void reConnect() {
        if (view.getParamsStatus() == 1) {
            handler.sendEmptyMessage(MSG_SHOW_SCROLLVIEW);
            Logger.d("show---", "5");
            return;
        }
        // A fresh controller is built rather than reusing the one that failed.
        controller = new FenrofenDeviceController(cameraInfo);
        controller.startConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String s) {
                Logger.i(TAG, "deviceController-start:2");

                unconnectNum = 0;

                getDeviceParams();
            }

            @Override
            public void onFailed(String s) {
                if (unconnectNum > 0) {
                    // give up after one retry and just show the settings
                    handler.sendEmptyMessage(MSG_SHOW_SCROLLVIEW);
                    Logger.d("show---", "6");
                } else {
                    unconnectNum++;
                    reConnect();
                }
                Logger.i(TAG, "deviceController-断开连接:2" + "---" + s);
            }
        });
        // Unlike initData, this always sets the device manager's controller, whatever the
        // isFromIndex flag was.
        FenrofenUser.getInstance().setController(controller);
        DeviceManager.getInstance().setDeviceController(controller);
    }

    /**
     * True after a successful delete, or when set from outside through setClosePreview.
     */
    public boolean isClosePreview() {
        return isClosePreview;
    }

    public void setClosePreview(boolean closePreview) {
        isClosePreview = closePreview;
    }

    @Override
    public void getDeviceParams() {
        // The request names no device. It relies on the camera and controller set on FenrofenUser in
        // initData or reConnect.
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(final DeviceParams params) {
                // The params are logged before the closed-view check, so they are logged even when
                // the result is dropped.
                Logger.d("deviceParams----", GsonUtil.toJson(params));
                if (handler == null || view.isViewClose()) return;
                // The settings screens read the device's params from the device manager.
                DeviceManager.getInstance().deviceParams = params;
                handler.sendEmptyMessage(MSG_GET_DEVICE_PARAMS_SUCCESS);
            }

            @Override
            public void onFailed(int code, final String s) {

                if (handler == null || view.isViewClose()) return;
                handler.sendEmptyMessage(MSG_GET_DEVICE_PARAMS_FAILED);
            }
        });
    }

    @Override
    public void switchAlarmPush(int enable) {
        // enable is passed straight to the SDK; on success it is the status the SDK returns, not
        // enable, that gets stored on cameraInfo.
        FenrofenUser.getInstance().closeDeviceAlarmPush(cameraInfo.getDeviceID(),
                enable, new IPushStatusCallback() {
                    @Override
                    public void onSuccess(int status) {
                        // The local cameraInfo and the copy held by FenrofenUser are updated only
                        // while the view is open. A success after close leaves them holding the
                        // old push status.
                        if (handler == null || view.isViewClose()) return;
                        cameraInfo.setClosePush(status);
                        FenrofenUser.getInstance().setCameraInfo(cameraInfo);
                        handler.sendEmptyMessage(MSG_SWITCH_ALARM_PUSH_SUCCESS);
                    }

                    @Override
                    public void onError(int error, String errorStr) {
                        if (handler == null || view.isViewClose()) return;
                        handler.sendEmptyMessage(MSG_SWITCH_ALARM_PUSH_FAILED);
                    }
                });
    }

    @Override
    public void setNickname(String newNickname) {
        // The new name is written to cameraInfo and FenrofenUser only on success and only while
        // the view is open.
        FenrofenUser.getInstance().renameDevice(cameraInfo.getDeviceID(),
                cameraInfo.getDevTypeID(), newNickname, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        if (handler == null || view.isViewClose()) return;
                        cameraInfo.setDeviceName(newNickname);
                        FenrofenUser.getInstance().setCameraInfo(cameraInfo);
                        handler.sendEmptyMessage(MSG_SET_NICKNAME_SUCCESS);
                    }

                    @Override
                    public void onError(int error, String errorStr) {
                        if (handler == null || view.isViewClose()) return;
                        handler.sendEmptyMessage(MSG_SET_NICKNAME_FAILED);
                    }
                });
    }

    @Override
    public void deleteDevice() {
        // An NVR or base-channel entry is removed from its NVR instead of deleted as a device;
        // this path leaves the preferences and MMKV entries cleared below in place.
        if (FenrofenDeviceUtil.isNvrOrBaseChannel(cameraInfo)) {
            FenrofenUser.getInstance().removeIpcFromNvr(new ISetDeviceParamsCallback() {
                @Override
                public void onSuccess() {
                    if (handler == null || view.isViewClose()) return;
                    handler.sendEmptyMessage(MSG_DELETE_DEVICE_SUCCESS);
                }

                @Override
                public void onFailed(int i, String s) {
                    if (handler == null || view.isViewClose()) return;
                    handler.sendEmptyMessage(MSG_DELETE_DEVICE_FAILED);
                }
            });
            return;
        }
        FenrofenUser.getInstance().deleteDevice(cameraInfo.getDeviceID(),
                cameraInfo.getDevTypeID(), new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        if (handler == null || view.isViewClose()) return;
                        // After the success message, the local data tied to the device is cleared:
                        // the "<channel serial>extend" key in videoType_Preference and the
                        // serial-number key in SOUNDINFOS (both private mode 0), plus the cloud
                        // alert tip key built from the device ID.
                        handler.sendEmptyMessage(MSG_DELETE_DEVICE_SUCCESS);
                        SharedPreferences.Editor editor = context.getSharedPreferences("videoType_Preference", 0).edit();
                        editor.remove(CommonUtils.getChannelSn(cameraInfo) + "extend").apply();
                        editor = context.getSharedPreferences("SOUNDINFOS", 0).edit();
                        editor.remove(cameraInfo.getSnNum()).apply();
                        //删除云报警视频提示
                        MMKVUtil.deleteData(MMKVUtil.CLOUD_ALERT_VIDEO_TIPS + cameraInfo.getDeviceID());
                    }

                    @Override
                    public void onError(int error, String errorStr) {
                        if (handler == null || view.isViewClose()) return;
                        handler.sendEmptyMessage(MSG_DELETE_DEVICE_FAILED);
                    }
                });
    }

    @Override
    public void resetDevice() {
        // The reboot result drives showSwitchResetDevice through the REMOVE_PROTECT_ALERT message
        // pair.
        FenrofenUser.getInstance().setDevicesReboot(new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (view.isViewClose() || handler == null) return;
                handler.sendEmptyMessage(MSG_SWITCH_REMOVE_PROTECT_ALERT_SUCCESS);
            }

            @Override
            public void onFailed(int i, String s) {
                if (view.isViewClose() || handler == null) return;
                handler.sendEmptyMessage(MSG_SWITCH_REMOVE_PROTECT_ALERT_FAILED);
            }
        });
    }

    @Override
    public void switchLed(int enable) {
        // Like the setters below, this names no device: it acts on the camera and controller
        // registered on FenrofenUser.
        FenrofenUser.getInstance().setLED(enable, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler == null || view.isViewClose()) return;
                handler.sendEmptyMessage(MSG_SWITCH_LED_SUCCESS);
            }

            @Override
            public void onFailed(int i, String s) {
                if (handler == null || view.isViewClose()) return;
                handler.sendEmptyMessage(MSG_SWITCH_LED_FAILED);
            }
        });
    }

    @Override
    public void switchHumanTrack(int enable) {
        // The result only toggles the human-track row through its message pair; no local state is
        // changed.
        FenrofenUser.getInstance().setHumanTrack(enable, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler == null || view.isViewClose()) return;
                handler.sendEmptyMessage(MSG_SWITCH_HUMAN_TRACK_ENABLE_SUCCESS);
            }

            @Override
            public void onFailed(int i, String s) {
                if (handler == null || view.isViewClose()) return;
                handler.sendEmptyMessage(MSG_SWITCH_HUMAN_TRACK_ENABLE_FAILED);
            }
        });
    }

    @Override
    public void switchHumanFrame(int enable) {
        // The result only toggles the human-frame row through its message pair; no local state is
        // changed.
        FenrofenUser.getInstance().setHumanFrame(enable, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler == null || view.isViewClose()) return;
                handler.sendEmptyMessage(MSG_SWITCH_HUMAN_FRAME_ENABLE_SUCCESS);
            }

            @Override
            public void onFailed(int i, String s) {
                if (handler == null || view.isViewClose()) return;
                handler.sendEmptyMessage(MSG_SWITCH_HUMAN_FRAME_ENABLE_FAILED);
            }
        });
    }

    @Override
    public void switchAllAlarm(int enable) {
        // One switch for all alarm types; the view gets the result through the ALL_ALARM message
        // pair.
        FenrofenUser.getInstance().setAllAlarms(enable, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler == null || view.isViewClose()) return;
                handler.sendEmptyMessage(MSG_SWITCH_ALL_ALARM_ENABLE_SUCCESS);
            }

            @Override
            public void onFailed(int i, String s) {
                if (handler == null || view.isViewClose()) return;
                handler.sendEmptyMessage(MSG_SWITCH_ALL_ALARM_ENABLE_FAILED);
            }
        });
    }

    @Override
    public void switchH265Enable(int enable) {
        // After a successful switch to H.265 (enable 1), ONVIF is turned off if the cached params
        // show it on. Example: enable=1 with onvifEnable=1 leads to setOnvif(0, pwd); enable=0, or
        // onvifEnable=0, does nothing more. Without cached params, it stops after the success
        // message.
        FenrofenUser.getInstance().setVideoEncoding(enable, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler == null || view.isViewClose()) return;
                handler.sendEmptyMessage(MSG_SWITCH_H265_ENABLE_SUCCESS);
                DeviceParams params = getCacheDeviceParams();
                if (params == null) return;
                if (enable == 1 && params.getOnvifEnable() == 1) {
                    closeOnvif();
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (handler == null || view.isViewClose()) return;
                handler.sendEmptyMessage(MSG_SWITCH_H265_ENABLE_FAILED);
            }
        });
    }

    /**
     * Sends ONVIF off and keeps the cached password; both results are ignored and the cached
     * params are not updated here.
     */
    private void closeOnvif() {
        DeviceParams params = getCacheDeviceParams();
        if (params == null) return;
        FenrofenUser.getInstance().setOnvif(0,
                params.getOnvifPwd(), new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(int i, String s) {

            }
        });
    }


    /**
     * Maps 0 to "off", 1 to "on", 2 to "time" and 3 to "geographic"; any other code, for example
     * 7, gives "".
     */
    private String intToString(int code) {
        switch (code) {
            case 0:
                return "off";
            case 1:
                return "on";
            case 2:
                return "time";
            case 3:
                return "geographic";
        }
        return "";
    }

    @Override
    public void finish() {
        // Only chime sub-devices stop their connection here; for other devices the controller is
        // left as registered on FenrofenUser and the device manager.
        if (isChimeSubDevice && controller != null) {
            controller.stopConnect(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onFailed(String s) {

                }
            });
        }
    }

    public void unbindDevice() {
        // Only NewIoTDeviceInfo devices of type 12 or 13 are unbound; for any other device the
        // call does nothing. These callbacks update the view directly instead of posting to the
        // handler.
        if (cameraInfo instanceof NewIoTDeviceInfo && (cameraInfo.getDevTypeID() == 12
                || cameraInfo.getDevTypeID() == 13)) {
            FenrofenUser.getInstance().jingleUnbind(cameraInfo.getDeviceID(), new IStringResultCallback() {
                @Override
                public void onSuccess(String s) {
                    if (cameraInfo instanceof NewIoTDeviceInfo) {
                        ((NewIoTDeviceInfo) cameraInfo).setBindDeviceID(null);
                    }
                    // The local variable shadows the field, hence the qualified field access; the
                    // cached map entry is cleared separately from the screen's own object.
                    CameraInfo cameraInfo = (CameraInfo) Preference.getPreference().getCacheDeviceMap()
                            .get(CameraSettingPresenter.this.cameraInfo.getDeviceID());
                    if (cameraInfo instanceof NewIoTDeviceInfo) {
                        ((NewIoTDeviceInfo) cameraInfo).setBindDeviceID(null);
                        // The device list refresh is posted only when the cached entry is a
                        // NewIoTDeviceInfo.
                        RxBus.getInstance().post(new RxEvent.RefreshDevices(false));
                    }
                    view.hideUnbindBtn();
                    view.showToast(R.string.toast_unbind_success);
                }

                @Override
                public void onError(int i, String s) {
                    view.showToast(s);
                }
            });
        }
    }

    public void setPtzCalibration() {
        // Calibration is requested by serial number; the result string is ignored and only the
        // success or failure reaches the view.
        FenrofenUser.getInstance().setPtzCalibration(cameraInfo.getSnNum(), new IStringResultCallback() {
            @Override
            public void onSuccess(String s) {
                if (handler == null || view.isViewClose()) return;
                handler.sendEmptyMessage(MSG_SET_PTZ_CALIBRATION_SUCCESS);
            }

            @Override
            public void onError(int i, String s) {
                if (handler == null || view.isViewClose()) return;
                handler.sendEmptyMessage(MSG_SET_PTZ_CALIBRATION_FAILED);
            }
        });
    }
}
