package app.callback13;

import com.fenrofen.sdk.bean.CameraInfo;

/**
 * Listener of a device search: each camera found, the search status, and the end of the search.
 */
public interface CameraCallback {
    void onStatusChanged(int status);

    void onCameraInfo(CameraInfo cameraInfo);

    void onComplete();
}
