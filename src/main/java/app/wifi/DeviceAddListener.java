/*
 * Receives the camera details built when adding a device fails on binding or on the country check.
 */
package app.wifi;

import com.fenrofen.sdk.bean.CameraInfo;

public interface DeviceAddListener {
    void onBindFailed(CameraInfo cameraInfo);

    void onCountryMismatch(CameraInfo cameraInfo);
}
