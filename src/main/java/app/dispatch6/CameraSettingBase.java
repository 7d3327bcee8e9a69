/*
 * Holds the camera, context and device-type state that setting presenters share. initArgs fills it
 * from a launch Bundle and falls back to DeviceManager's current camera. getCameraInfo later
 * prefers the manager's live object when it has the same serial.
 */
package app.dispatch6;

import android.content.Context;

import com.fenrofen.sdk.bean.CameraInfo;

import app.callback11.DeviceManager;

import app.device.CameraInfoUtils;

public abstract class CameraSettingBase {
    public Context context;
    public CameraInfo cameraInfo;
    public boolean isSupported;
    public int deviceType;
    /**
     * Evaluated per instance, so a subclass gets its own simple name, for example
     * SleepTimePlanPresenter.
     */
    public final String tag = getClass().getSimpleName();

    /**
     * Returns the manager's camera when the serials match, otherwise the stored one; the result
     * can be null if neither is set.
     */
    public CameraInfo getCameraInfo() {
        if (cameraInfo != null) {
            CameraInfo current = DeviceManager.getInstance().cameraInfo;
            if (current != null && current.getSnNum().equals(cameraInfo.getSnNum())) {
                return current;
            }
            return cameraInfo;
        }
        CameraInfo current = DeviceManager.getInstance().cameraInfo;
        return current != null ? current : cameraInfo;
    }

    public void initArgs(Context context, android.os.Bundle bundle) {
        this.context = context;
        if (bundle != null) {
            cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
            bundle.getBoolean("fromPreview", false);
        }
        if (cameraInfo == null) {
            cameraInfo = DeviceManager.getInstance().cameraInfo;
        }
        if (cameraInfo != null) {
            deviceType = cameraInfo.getDevTypeID();
            isSupported = CameraInfoUtils.isPowerManaged(cameraInfo);
        }
    }
}
