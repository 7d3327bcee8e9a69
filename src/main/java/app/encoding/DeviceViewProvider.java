package app.encoding;

import com.elvifen.module_add_device.view.CameraSettingItemHost;

public interface DeviceViewProvider {
    /**
     * Returns a CameraSettingItemHost, which is the interface's only member.
     */
    CameraSettingItemHost getView();
}
