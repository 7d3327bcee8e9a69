package app.adddevice;

import android.text.TextUtils;

import com.fenrofen.sdk.bean.CameraInfo;

import app.callback.device.CodeMessageCallback;

/**
 * The answer of DeviceManager.addDevice for a device the smart Wi-Fi search found
 * (SmartWiFiPresenter.addSearchedDevice). Added (a serial came back): the device takes its serial
 * and id; with no search task yet the device list is fetched, where the new serial starts the task
 * that leads on, and a task already running is told to lead on with this device; not added or
 * failed: the next queued device is sent.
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
            SearchDeviceTask task = this.presenter.connectTask;
            if (task == null) {
                this.presenter.startBleAutoConnect();
            } else {
                task.deviceFound = true;
                task.cameraInfo = this.cameraInfo;
            }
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
