/*
 * Wraps one CameraInfo reference, fixed by the constructor and never reassigned.
 */
package app;

import com.fenrofen.sdk.bean.CameraInfo;

public final class CameraHolder {
    public final CameraInfo camera;

    public CameraHolder(CameraInfo cameraInfo) {
        this.camera = cameraInfo;
    }
}
