/*
 * Converts device-parameter results into messages for a DeviceController's handler, with type
 * picking their meaning. Type 0 treats the result as a readiness signal: it posts 4208 on success
 * or 4209 on error, and stays silent while the owner is preparing. Any other type treats the
 * result as an NVR disk check. It posts 4181 with a disk state computed from the reported disks,
 * or -1 on error, and reports the camera serial through EventReporter.
 */
package app.playback;

import android.os.Message;

import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import app.cache2.EventReporter;

import app.callback.device.DeviceParamsCallback;

import app.zaldavo.DeviceInfoHolder;

import app.device.CameraInfoUtils;

public final class DeviceStateCallback implements DeviceParamsCallback {


    public final int type;
    public final DeviceController owner;

    public DeviceStateCallback(DeviceController owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override public final void onError2(int errorType, String errorMsg) {
        switch (type) {
            case 0: {
                if (!owner.preparing && owner.handler != null) {
                    owner.handler.sendEmptyMessage(4209);
                }
                break;
            }
            default: {
                if (owner.handler != null) {
                    Message msg = Message.obtain();
                    msg.what = 4181;
                    msg.arg1 = -1;
                    owner.handler.sendMessage(msg);
                    // owner.view must be a DeviceInfoHolder or the cast throws ClassCastException;
                    // a null camera info reports a null serial.
                    BaseDeviceInfo cameraInfo = ((DeviceInfoHolder) owner.view).cameraInfo;
                    EventReporter.reportSn(cameraInfo == null ? null : cameraInfo.getSnNum(), "e-" + errorMsg);
                }
                break;
            }
        }
    }

    @Override public final void onDeviceParams(DeviceParams params) {
        switch (type) {
            case 0: {
                if (!owner.preparing && owner.handler != null) {
                    owner.handler.sendEmptyMessage(4208);
                }
                break;
            }
            default: {
                if (owner.handler != null) {
                    Message msg = Message.obtain();
                    msg.what = 4181;
                    // For this type nvrNeutralParams must be non-null; CameraInfoUtils reduces its
                    // disk list to a single state value.
                    msg.arg1 = CameraInfoUtils.getNvrDiskState(params.nvrNeutralParams.getDisks());
                    owner.handler.sendMessage(msg);
                    BaseDeviceInfo cameraInfo = ((DeviceInfoHolder) owner.view).cameraInfo;
                    // The report reuses arg1, so the logged state always matches the posted one.
                    EventReporter.reportSn(cameraInfo == null ? null : cameraInfo.getSnNum(), "ok-state=" + msg.arg1);
                }
                break;
            }
        }
    }
}
