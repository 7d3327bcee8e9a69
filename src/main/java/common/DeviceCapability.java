package common;

import com.fenrofen.sdk.bean.CameraInfo;

import app.device.CameraInfoUtils;

/**
 * Device rules of the settings screens that CameraInfoUtils does not hold.
 */
public final class DeviceCapability {

    private DeviceCapability() {
    }

    /**
     * Whether the preview-style choice (new or previous layout) is hidden for the device: its
     * preview page is fixed by the routing rules of PreviewInterceptor, namely hunting cameras
     * (hnt 2, always the hunting page), types 12 and 13 (the old page only) and the devices that
     * only the single-view page serves (call or multi-lens features, pet control).
     */
    public static boolean hidesUiSwitch(CameraInfo info) {
        if (info == null) {
            return true;
        }
        return info.getHnt() == 2
                || info.getDevTypeID() == 12 || info.getDevTypeID() == 13
                || CameraInfoUtils.hasCallOrMscFeature(info)
                || CameraInfoUtils.hasPetControl(info);
    }
}
