package app.playback;

import android.os.Handler;
import android.os.Message;

import com.fenrofen.sdk.bean.CameraInfo;

import org.json.JSONException;

import app.cache2.EventReporter;
import app.callback13.StringCallback;
import app.device.CloudTracker;
import app.device.FileLogger;
import app.devicesetup.adapter.CommonHelper;
import app.json.SafeJsonObject;
import app.zaldavo.PlaybackManager;

/**
 * The answer to DeviceController2.connectDevice, as HolePunchCallback is PlaybackPresenter's: the
 * punch result is reported with the connect time; success posts 4097 and gives back the one
 * automatic reconnect, failure posts 4098 and then either asks for the video password again (-18),
 * takes over a changed host key and resumes (153 on -2), or hands the code to handleReconnect. The
 * caller's listener, when it gave one and asked for it, gets the same answer.
 */
public final class ConnectCallback2 implements StringCallback {
    public final DeviceController2 controller;
    public final StringCallback listener;
    public final long startTime;
    public final CameraInfo cameraInfo;
    public final boolean listenerEnabled;
    public final int channel;

    public ConnectCallback2(DeviceController2 controller, StringCallback listener, long startTime, CameraInfo cameraInfo, boolean listenerEnabled, int channel) {
        this.controller = controller;
        this.listener = listener;
        this.startTime = startTime;
        this.cameraInfo = cameraInfo;
        this.listenerEnabled = listenerEnabled;
        this.channel = channel;
    }

    @Override
    public void onSuccess(String str) {
        String deviceId = ((PlaybackManager) this.controller.view).cameraInfo.getDeviceID();
        EventReporter.reportDeviceStatusB(DeviceController2.takeElapsedTime(this.controller, 1), deviceId, "", 1);
        CommonHelper.sendConcat("deviceController-打洞成功:", str, this.controller.tag);
        Handler handler = this.controller.handler;
        if (handler != null) {
            handler.sendEmptyMessage(4097);
        }
        // A successful connect restores the one automatic reconnect that handleReconnect spends.
        this.controller.reconnectRetries = 1;
        if (this.listenerEnabled && this.listener != null) {
            this.listener.onSuccess(str);
        }
    }

    @Override
    public void onName(String str) {
        String deviceId = ((PlaybackManager) this.controller.view).cameraInfo.getDeviceID();
        EventReporter.reportDeviceStatusB(DeviceController2.takeElapsedTime(this.controller, 1), deviceId, str, 0);
        String tag = this.controller.tag;
        CommonHelper.sendConcat("deviceController-打洞失败:", str, tag);
        if (this.listenerEnabled && this.listener != null) {
            this.listener.onName(str);
        }
        Handler handler = this.controller.handler;
        if (handler == null) {
            return;
        }
        handler.sendEmptyMessage(4098);
        try {
            int code = new SafeJsonObject(str, 0).optInt("code", 0);
            if (code == -18) {
                // A wrong video password: the stored one is cleared and 4352 asks for a new one.
                CloudTracker.putString(CloudTracker.DEVICE_VIDEO_PASSWORD_PREFIX + this.cameraInfo.getSnNum(), "");
                Message message = Message.obtain();
                message.what = 4352;
                message.arg1 = this.channel;
                handler.sendMessage(message);
                return;
            }
            String hostKey1 = this.cameraInfo.getHostKey1();
            // On -2 a second host key that differs from the current one is taken over and 153
            // resumes the playback with it; otherwise the code goes to the reconnect decision.
            if (hostKey1 != null && code == -2 && !hostKey1.equals(this.cameraInfo.getHostKey())) {
                this.cameraInfo.setHostKey(hostKey1);
                handler.sendEmptyMessage(153);
                return;
            }
            DeviceController2.handleReconnect(this.controller, code);
        } catch (JSONException e) {
            FileLogger.logError(tag, e.getMessage());
        }
    }
}
