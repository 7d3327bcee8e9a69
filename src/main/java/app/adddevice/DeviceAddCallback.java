package app.adddevice;

import android.text.TextUtils;

import com.fenrofen.sdk.bean.CameraInfo;

import app.callback.device.CodeMessageCallback;

/**
 * The answer of DeviceManager.addDevice for a device the smart Wi-Fi search found
 * (SmartWiFiPresenter.addSearchedDevice). Added (a serial came back): the device takes its serial
 * and id and the search task waits for it in the device list; not added or failed: the next
 * queued device is sent.
 */
public final class DeviceAddCallback implements CodeMessageCallback {

    public final SmartWiFiPresenter presenter;
    public final CameraInfo cameraInfo;
    public final boolean isAdd;

    public DeviceAddCallback(SmartWiFiPresenter presenter, CameraInfo cameraInfo, boolean isAdd) {
        this.presenter = presenter;
        this.cameraInfo = cameraInfo;
        this.isAdd = isAdd;
    }

    @Override
    public void onResult(int code, String snNum, String deviceId) {
        this.presenter.sendingIcon = false;
        if (this.presenter.baseActivity.isFinishing()) {
            return;
        }
        if (!TextUtils.isEmpty(snNum)) {
            this.cameraInfo.setSnNum(snNum);
            this.cameraInfo.setAddStatus(1);
            this.cameraInfo.setDeviceID(deviceId);
            this.presenter.startConnectTask(this.cameraInfo, this.isAdd);
            return;
        }
        sendNext();
    }

    @Override
    public void onFailure(int code, String message) {
        this.presenter.sendingIcon = false;
        this.cameraInfo.setAddStatus(6);
        if (!this.presenter.baseActivity.isFinishing()) {
            this.presenter.baseActivity.showToastMessage(message);
        }
        sendNext();
    }

    private void sendNext() {
        CameraInfo next = (CameraInfo) this.presenter.pendingCameras.poll();
        if (next != null) {
            SmartWiFiPresenter.addSearchedDevice(this.presenter, next);
        }
    }
}
