/*
 * Holds the connection state for one device screen. initArgs reads the camera, lock-control info
 * and chime flag from the bundle and publishes the camera to DeviceManager. If DeviceManager
 * already has the same device, it starts listening at once; otherwise it waits for a new SDK
 * session to be ready. The callback classes in this package post their results as empty messages
 * to the single handler, which SettingMessageHandler processes. connect, reconnect and
 * updateClosePush start further requests, whose outcomes come back through
 * DeviceControllerListener, DeviceStatusCallback and ClosePushCallback.
 */
package app.dispatch6;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.LockControlInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;

import app.callback11.CallbackDispatcher6;
import app.callback11.CallbackRouter2;
import app.callback11.DeviceManager;
import app.callback11.FenrofenIotManager;
import app.callback11.UserRequestManager;
import app.util5.BatteryTask;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.SdkUtils;
import app.hunting.listener.SettingMessageHandler;
import app.settings.FlagProvider;

public final class DeviceController extends CameraSettingBase {
    public final BaseActivity activity;
    public boolean chimeSubDevice;
    public com.fenrofen.sdk.FenrofenDeviceController session;
    public LockControlInfo lockControlInfo;
    public boolean refreshPending = false;
    /**
     * Counts reconnect attempts. DeviceControllerListener.onName allows one retry through connect,
     * and onSuccess(String) resets the count to 0.
     */
    public int retryCount = 0;
    public final Handler handler = new Handler(new SettingMessageHandler(this, 11));

    public DeviceController(DeviceControlView deviceControlView) {
        // The view must also be a BaseActivity, or this cast throws ClassCastException. connect
        // and UnbindCallback later cast the activity back to DeviceControlView.
        this.activity = (BaseActivity) deviceControlView;
    }

    public static void connect(DeviceController deviceController) {
        // In connect mode 1 no session is opened; it posts 3005, the same code onName posts once
        // its retry is used up.
        if (((DeviceControlView) deviceController.activity).getConnectMode() == 1) {
            deviceController.handler.sendEmptyMessage(3005);
            FileLogger.logInfo("show---", "5");
        } else {
            // Each call replaces the session and registers it with DeviceManager, and
            // DeviceControllerListener handles the outcome.
            deviceController.session = new com.fenrofen.sdk.FenrofenDeviceController(deviceController.cameraInfo);
            deviceController.session.runWhenReady(new DeviceControllerListener(deviceController));
            DeviceManager.getInstance().setDeviceController(deviceController.session);
        }
    }

    @Override
    public final void initArgs(Context context, Bundle bundle) {
        this.cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
        if (this.cameraInfo != null) {
            FileLogger.logWarn(this.tag, "cloudStatus-" + this.cameraInfo.getCloudStatus() + "; name: " + this.cameraInfo.getDeviceName() + "; " + this.cameraInfo.getDeviceID());
        }
        this.lockControlInfo = (LockControlInfo) bundle.getSerializable("LOCK_CONTROL_INFO");
        this.chimeSubDevice = bundle.getBoolean("FLAG_CHIME_SUB_DEVICE", false);
        // The camera is published before the same-device check, so that check runs with
        // DeviceManager already holding it.
        DeviceManager.getInstance().cameraInfo = this.cameraInfo;
        boolean connected = DeviceManager.getInstance().isSameDevice(this.cameraInfo);
        this.session = new com.fenrofen.sdk.FenrofenDeviceController(this.cameraInfo);
        // A session object is created in both branches, but only a device DeviceManager does not
        // already hold waits for it to become ready.
        if (!connected) {
            FileLogger.logWarn(this.tag, "deviceController-start:");
            // A power-managed device (isSupported) with an empty relay license ID is woken
            // remotely first; the wake-up's result is ignored.
            if (this.isSupported && this.cameraInfo.getRelayLicenseID().isEmpty()) {
                DeviceManager.getInstance().remoteWakeUp(this.cameraInfo.getDeviceID(), new BatteryTask(20));
            }
            this.session.runWhenReady(new CallbackDispatcher6(this, 15));
        } else {
            // The device is already connected, so state queries start immediately.
            startDeviceListening();
        }
        // The session becomes DeviceManager's controller only when the screen was opened from the
        // index.
        if (bundle.getBoolean("isFromIndex", false)) {
            DeviceManager.getInstance().setDeviceController(this.session);
        }
        super.initArgs(context, bundle);
    }

    public final void reconnect() {
        // NVR and base-channel devices are removed from the NVR, and their result arrives as 2013
        // or 2014 through DeviceStatusCallback index 1. Other devices are deleted, and
        // DeviceControllerListener posts the same two codes.
        if (FenrofenDeviceUtil.isNvrOrBaseChannel(this.cameraInfo)) {
            DeviceManager.getInstance().removeIpcFromNvr(new DeviceStatusCallback(this, 1));
        } else {
            DeviceManager.getInstance().deleteDevice(this.cameraInfo, 0, new DeviceControllerListener(this));
        }
    }

    public final void startDeviceListening() {
        // With index 1, DeviceParamsCallback posts 1001 when params arrive and 1002 on error.
        DeviceManager.getInstance().queryDeviceState(new DeviceParamsCallback(this, 1));
        // The feature keys of a camera with feeding, fprm, uvd or mmn features (the keys that
        // DeviceManager.subscribeFeatureSwitches loads into the device's params).
        if (this.cameraInfo.getFood() > 0 || this.cameraInfo.getFprm() > 0 || this.cameraInfo.getUvd() > 0 || this.cameraInfo.getMmn() > 0) {
            DeviceManager.getInstance().subscribeFeatureSwitches(new FlagProvider(29));
        }
    }

    public final void updateClosePush(int i) {
        // The value i is passed through. ClosePushCallback in controller mode stores the returned
        // value in cameraInfo and posts 2001.
        DeviceManager.getInstance().closeAlarmPush(this.cameraInfo.getDeviceID(), i, null, new ClosePushCallback(this));
    }
}
