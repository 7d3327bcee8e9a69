/*
 * Forwards SD-card query results and stream zoom changes from the player to a DeviceController's
 * handler. SD results become message 4181, with status and error number in arg1 and arg2, or arg1
 * set to -1 on error. Each SD outcome also reports the camera serial through EventReporter,
 * prefixed with ok- or e-. Zoom ratio changes are logged and posted as message 2019, with the
 * ratio in obj.
 */
package app.playback;

import android.os.Message;

import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.dormelin.ppsplayer.CameraPlayerStreamZoomRatioChangeListener;

import app.cache2.EventReporter;

import app.callback.device.SdCardCallback;

import app.zaldavo.DeviceInfoHolder;

import app.device.FileLogger;

public final class PlayerEventHandler implements CameraPlayerStreamZoomRatioChangeListener, SdCardCallback {
    public final DeviceController owner;

    public PlayerEventHandler(DeviceController owner) {
        this.owner = owner;
    }

    @Override
    public void onError2(int errorType, String error) {
        if (owner.handler == null) return;
        // owner.view must be a DeviceInfoHolder or the cast throws ClassCastException.
        BaseDeviceInfo cameraInfo = ((DeviceInfoHolder) owner.view).cameraInfo;
        EventReporter.reportSn(cameraInfo == null ? null : cameraInfo.getSnNum(), "e-" + error);
        Message msg = Message.obtain();
        msg.what = 4181;
        msg.arg1 = -1;
        owner.handler.sendMessage(msg);
    }

    @Override
    public void onSdCard(SDCardInfo sdCardInfo) {
        // Unlike onError2, a successful result is dropped while the owner is still preparing.
        if (owner.handler == null || owner.preparing) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = 4181;
        msg.arg1 = sdCardInfo.getSdStatus();
        msg.arg2 = sdCardInfo.getErrorNum();
        owner.handler.sendMessage(msg);
        BaseDeviceInfo cameraInfo = ((DeviceInfoHolder) owner.view).cameraInfo;
        EventReporter.reportSn(cameraInfo == null ? null : cameraInfo.getSnNum(), "ok-state=" + sdCardInfo.getSdStatus());
    }

    @Override
    public void onZoomRatioChanged(double v) {
        FileLogger.logError(owner.tag, "setStreamZoomRatioChangeListener ratio: " + v);
        if (owner.handler != null) {
            Message message = Message.obtain();
            message.what = 2019;
            // The double autoboxes to a Double, so the receiving handler must read obj as a
            // Double.
            message.obj = v;
            owner.handler.sendMessage(message);
        }
    }
}
