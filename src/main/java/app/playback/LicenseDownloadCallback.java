/*
 * Handles file uploads, session release and NVR disk checks for a PlaybackController2 session,
 * with mode picking the branch. In mode 0 a failure goes to the handler as 4102, and a success is
 * taken as a local file path whose upload starts with a request for an OSS upload token. In other
 * modes, onName and onSuccess post a CameraFlagPair with false or true and then release the
 * session. Errors outside mode 1 retry the device config request while retryCount allows, and
 * onDeviceParams reads the disk state from the returned parameters.
 */
package app.playback;

import android.os.Message;

import com.fenrofen.sdk.bean.DeviceParams;

import java.io.File;

import app.device.name.DateSeekTask;

import app.EventBus;
import app.CameraFlagPair;

import app.cache2.EventReporter;

import app.util.StorageManager;
import app.util.OssUploadCallback;

import app.callback11.UserRequestManager;
import app.callback11.IotCloudManager;
import app.callback11.DeviceManager;

import app.callback.device.ResultCallback;
import app.callback.device.DeviceParamsCallback;

import app.callback13.StringCallback;

import app.device.CameraInfoUtils;

import okhttp3.OkHttpClient;

public final class LicenseDownloadCallback implements StringCallback, ResultCallback, DeviceParamsCallback {

    public final int mode;
    public final PlaybackController2 session;

    public LicenseDownloadCallback(PlaybackController2 session, int mode) {
        this.mode = mode;
        this.session = session;
    }

    @Override
    public void onName(String result) {
        switch (mode) {
            case 0:
                if (!session.destroyed && session.handler != null && result != null) {
                    Message message = Message.obtain();
                    message.what = 4102;
                    message.obj = result;
                    session.handler.sendMessage(message);
                }
                break;
            default:
                // The flag posted is false on failure here and true in onSuccess, and release runs
                // in both cases.
                EventBus.getInstance().post(new CameraFlagPair(session.controlMode.getCameraInfo(), false));
                session.release();
                break;
        }
    }

    @Override
    public void onError2(int code, String result) {
        switch (mode) {
            case 1:
                Message message = Message.obtain();
                message.arg1 = 1;
                message.what = 4176;
                if (!session.destroyed && session.handler != null) {
                    session.handler.sendMessage(message);
                }
                break;
            default:
                if (session.handler != null) {
                    session.connecting = false;
                    // retryCount is checked before it is decremented. With 1 left, the error drops
                    // it to 0 and asks again; the next error finds 0 and sends 4181 with arg1 -1.
                    if (session.retryCount > 0) {
                        session.retryCount = --session.retryCount;
                        // ask again for the device config of the current device
                        DeviceManager deviceManager = DeviceManager.getInstance();
                        // The retry callback is in mode 2, so if its request fails again it runs
                        // this same default branch.
                        LicenseDownloadCallback retryCallback = new LicenseDownloadCallback(session, 2);
                        IotCloudManager iotManager = IotCloudManager.getInstance();
                        // The config is fetched for the DeviceManager's current camera, not for
                        // the camera held by session.controlMode.
                        String snNum = deviceManager.cameraInfo.getSnNum();
                        iotManager.getDeviceAllConfig(
                                deviceManager.cameraInfo,
                                snNum,
                                false, 0, retryCallback, null, 0);
                    } else {
                        message = Message.obtain();
                        message.what = 4181;
                        message.arg1 = -1;
                        session.handler.sendMessage(message);
                    }
                    // The error is reported in both the retry and the give-up cases.
                    EventReporter.reportSn(session.controlMode.getCameraInfo() == null ?
                            null : session.controlMode.getCameraInfo().getSnNum(), "e-" + result);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result) {
        switch (mode) {
            case 0:
                if (!session.destroyed) {
                    // Mode 0 treats the result as a path. The file and the license ID go into an
                    // OssUploadCallback, which is passed to the token request for the device ID,
                    // and the DateSeekTask wraps this callback and the same path.
                    File temp = new File(result);
                    String deviceId = session.controlMode.getCameraInfo().getDeviceID();
                    String licenseId = session.controlMode.getCameraInfo().getLicenseId();
                    DateSeekTask task = new DateSeekTask(26, this, result, false);
                    OkHttpClient cache = StorageManager.lock;
                    DeviceManager.getInstance().getOssUploadToken(deviceId, new OssUploadCallback(session.context, temp, licenseId, task));
                }
                break;
            default:
                EventBus.getInstance().post(new CameraFlagPair(session.controlMode.getCameraInfo(), true));
                session.release();
                break;
        }
    }

    @Override
    public void onSuccess() {
        // ignore
    }

    @Override
    public void onDeviceParams(DeviceParams result) {
        // Without a handler nothing runs, including the state changes and the disk-state message.
        if (session.handler == null) {
            return;
        }
        session.connecting = false;
        // A params result sets retryCount to 1, re-arming one retry for a later error.
        session.retryCount = 1;
        final Message message = Message.obtain();
        message.what = 4181;
        // The disk state read from the NVR disks goes out in arg1 of 4181, and only state 1
        // triggers loading the month and day records for controlMode's date.
        message.arg1 = CameraInfoUtils.getNvrDiskState(result.nvrNeutralParams.getDisks());
        session.handler.sendMessage(message);
        if (message.arg1 == 1) {
            session.loadMonthRecords(session.controlMode.year, session.controlMode.month);
            session.loadDayRecords(session.controlMode.year, session.controlMode.month, session.controlMode.day);
        }
        EventReporter.reportSn(session.controlMode.getCameraInfo() == null ?
                null : session.controlMode.getCameraInfo().getSnNum(), "ok-state=" + message.arg1);
    }

}
