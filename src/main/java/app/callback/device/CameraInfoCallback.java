/*
 * Delivers a CameraInfo and a separate argument-free onFinished signal; declares no error method.
 */
package app.callback.device;

import com.fenrofen.sdk.bean.CameraInfo;

public interface CameraInfoCallback {
    void onCameraInfo(CameraInfo cameraInfo);

    void onFinished();
}
