/*
 * Receives the outcome of a DeviceController hole-punch attempt: onName gets the failure payload
 * as a JSON string, and onSuccess gets the reached address. Both record elapsed time through
 * DeviceController.takeElapsedTime and EventReporter. Then, only while the controller's handler
 * and connection are non-null, both report the duration since startTimeMillis to
 * EventReporter.reportP2pFactory. Failure codes are mapped to handler messages or reconnect
 * requests, and success posts message 4097. Both callbacks cast target back to DeviceController,
 * so it must hold one.
 */
package app.playback;

import android.os.Handler;
import android.os.Message;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import java.text.DecimalFormat;

import app.devicesetup.adapter.CommonHelper;

import app.core.CameraTypeResolver;

import app.cache2.EventReporter;

import app.util.ToastLogUploader;


import app.json.SafeJsonObject;

import app.callback13.StringCallback;

import app.zaldavo.DeviceInfoHolder;

import app.device.PreferenceStore;
import app.device.FileLogger;

import org.json.JSONException;

/**
 * Shared callback for two owners. The DeviceController constructor serves the hole-punch results
 * (onName, onSuccess). The PlaybackController2 constructor, which no file calls, served the
 * device-params results (onDeviceParams, onError2): they are in this class's second copy under
 * src/main/java-extra.
 */
public final class PunchHoleCallback implements StringCallback {
    /**
     * Stored as Object and cast to DeviceController in each callback; the constructor only ever
     * stores a DeviceController.
     */
    public final Object target;
    /**
     * Start of the attempt in milliseconds, the basis of the reported duration.
     */
    public final long startTimeMillis;
    /**
     * Camera used for the P2P report's type and serial and for the password preference key; device
     * IDs come from controller.cameraHolder instead.
     */
    public final CameraInfo cameraInfo;
    /**
     * Gates only the wrong-password toast; the stored password is cleared either way.
     */
    public final boolean notifyUser;
    /**
     * Sent as arg1 of message 4352.
     */
    public final int channel;

    public PunchHoleCallback(DeviceController controller, long startTime, CameraInfo cameraInfo, boolean notifyUser, int channel) {
        this.target = controller;
        this.startTimeMillis = startTime;
        this.cameraInfo = cameraInfo;
        this.notifyUser = notifyUser;
        this.channel = channel;
    }

    @Override
    public void onName(String camera) {
        DeviceController controller = (DeviceController) target;
        Object pairPresenter = controller.cameraHolder;
        CameraInfo cameraInfo = controller.cameraHolder.cameraInfo;
        String deviceId = cameraInfo.getDeviceID();

        // Failure reports status 0 together with the raw payload, while success reports status 1
        // with an empty string.
        long elapsedTime = DeviceController.takeElapsedTime(controller, 1);
        EventReporter.reportDeviceStatusB(elapsedTime, deviceId, camera, 0);

        String tag = controller.tag;
        CommonHelper.sendConcat("deviceController-打洞失败:", camera, tag);

        if (controller.handler != null) {
            if (controller.connection != null) {
                long currentTime = System.currentTimeMillis();
                // Elapsed seconds as a float with two decimals; 1500 ms gives (1500) / 1000.0 =
                // 1.5, formatted "1.50".
                String timeDiff = new DecimalFormat("0.00").format((currentTime - startTimeMillis) / 1000.0F);
                CameraInfo cam = this.cameraInfo;
                int cacheType = CameraTypeResolver.resolve(cam);
                int connectionType = controller.connection.getP2pMode();
                String snNum = cam.getSnNum();

                EventReporter.reportP2pFactory(cacheType, snNum, connectionType, timeDiff, camera);

                if (controller.presenter != null) {
                    try {
                        // A missing code reads as 0 and falls through to requestReconnect with 0;
                        // malformed JSON is only logged and no message is sent.
                        SafeJsonObject json = new SafeJsonObject(camera, 0);
                        int code = json.optInt("code", 0);
                        // -18 is the wrong-password case: the saved video password for this serial
                        // is blanked, and message 4352 carrying the channel goes to the handler.
                        if (code == -18) {
                            if (notifyUser) {
                                String msg = controller.previewActivity.getString(R.string.device_setting_video_encryption_wrong_pwd);
                                ToastLogUploader.getInstance().sendToastMessage(1, msg);
                            }
                            PreferenceStore.putString(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + cam.getSnNum(), "");
                            Message msgObj = Message.obtain();
                            msgObj.what = 4352;
                            msgObj.arg1 = channel;
                            controller.handler.sendMessage(msgObj);
                            return;
                        }

                        String hostKey1 = ((DeviceInfoHolder) pairPresenter).cameraInfo.getHostKey1();
                        // -2 with a second host key: if it equals the current key a reconnect is
                        // requested; otherwise the current key is replaced by it and message 153
                        // is sent.
                        if (hostKey1 != null && code == -2) {
                            String hostKey = ((DeviceInfoHolder) pairPresenter).cameraInfo.getHostKey();
                            if (hostKey.equals(hostKey1)) {
                                DeviceController.requestReconnect(controller, code);
                            } else {
                                ((DeviceInfoHolder) pairPresenter).cameraInfo.setHostKey(hostKey1);
                                controller.handler.sendEmptyMessage(153);
                            }
                            return;
                        }
                        // Every other code, including -2 without a second host key, goes to
                        // requestReconnect with that code.
                        DeviceController.requestReconnect(controller, code);
                    } catch (JSONException e) {
                        FileLogger.logError(tag, e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * The address is only logged; the P2P report uses the fixed result "1001".
     */
    @Override
    public void onSuccess(String ip) {
        DeviceController controller = (DeviceController) target;
        CameraInfo cameraInfo = controller.cameraHolder.cameraInfo;
        String deviceId = cameraInfo.getDeviceID();

        long elapsedTime = DeviceController.takeElapsedTime(controller, 1);
        EventReporter.reportDeviceStatusB(elapsedTime, deviceId, "", 1);

        CommonHelper.sendConcat("deviceController-打洞成功:", ip, controller.tag);

        if (controller.handler != null) {
            if (controller.connection != null) {
                long currentTime = System.currentTimeMillis();
                String timeDiff = new DecimalFormat("0.00").format((currentTime - startTimeMillis) / 1000.0F);
                CameraInfo cam = this.cameraInfo;
                int cacheType = CameraTypeResolver.resolve(cam);
                int connectionType = controller.connection.getP2pMode();
                String snNum = cam.getSnNum();

                EventReporter.reportP2pFactory(cacheType, snNum, connectionType, timeDiff, "1001");

                Handler handler = controller.handler;
                // The handler is re-read and checked along with presenter; 4097 is sent only when
                // both are non-null.
                if (handler != null && controller.presenter != null) {
                    handler.sendEmptyMessage(4097);
                }
                // A successful punch sets retryCount to 1, even when message 4097 is not sent
                // because presenter (the preview activity) is null.
                controller.retryCount = 1;
            }
        }
    }
}
