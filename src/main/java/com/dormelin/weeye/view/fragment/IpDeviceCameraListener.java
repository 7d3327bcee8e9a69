/*
 * Forwards each CameraInfo received through the camera callback to IpDevicesFragment by posting a
 * ViewActionRunnable with action 1 on the fragment's main handler. Status changes and completion
 * are ignored.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.CameraInfo;

import app.callback13.CameraCallback;

public final class IpDeviceCameraListener implements CameraCallback {
    public final IpDevicesFragment fragment;

    public IpDeviceCameraListener(IpDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.callback13.CameraCallback
    public final void onCameraInfo(CameraInfo info) {
        IpDevicesFragment ipDevicesFragment = this.fragment;
        ipDevicesFragment.getMainHandler().post(new ViewActionRunnable(1, info, ipDevicesFragment));
    }

    @Override // app.callback13.CameraCallback
    public final void onStatusChanged(int i) {
    }

    @Override // app.callback13.CameraCallback
    public final void onComplete() {
    }
}
