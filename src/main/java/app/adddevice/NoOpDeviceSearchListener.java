/*
 * Implements CameraCallback with empty bodies, so it can be passed where a callback is required,
 * and every status, camera-info and completion event is ignored.
 */
package app.adddevice;

import com.fenrofen.sdk.bean.CameraInfo;

import app.callback13.CameraCallback;

public final class NoOpDeviceSearchListener implements CameraCallback {

    @Override // app.callback13.CameraCallback
    public final void onStatusChanged(int i) {
    }

    @Override // app.callback13.CameraCallback
    public final void onCameraInfo(CameraInfo cameraInfo) {
    }

    @Override // app.callback13.CameraCallback
    public final void onComplete() {
    }
}
