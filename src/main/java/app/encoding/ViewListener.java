package app.encoding;

import com.elvifen.module_add_device.view.CameraSettingItemHost;

/**
 * Callback that receives a camera setting item view.
 */
public interface ViewListener {
    void dispatch(CameraSettingItemHost view);
}
