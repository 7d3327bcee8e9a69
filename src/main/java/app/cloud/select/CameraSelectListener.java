/*
 * Callback receiving the CameraInfo of the camera the user picked.
 */
package app.cloud.select;

import com.fenrofen.sdk.bean.CameraInfo;

public interface CameraSelectListener {

    /**
     * 当前设备
     */
    void onCameraInfo(CameraInfo cameraInfo);

}
