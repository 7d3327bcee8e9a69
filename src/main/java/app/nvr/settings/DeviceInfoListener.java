/*
 * Receives device-parameter and setting results and publishes them to a NvrController's LiveData
 * using setValue. Parameter results go to watchPositionLive, which gets null on error. Setting
 * results go to settingResultLive as true or false. A successful setting also clears the firmware
 * cache for the current camera's serial number.
 */
package app.nvr.settings;

import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback.device.CompleteCallback;
import app.callback.device.DeviceParamsCallback;
import app.callback11.DeviceManager;
import app.util.CommonUtils2;

public final class DeviceInfoListener implements CompleteCallback, DeviceParamsCallback {
    public final NvrController viewModel;

    public DeviceInfoListener(NvrController viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError2(int i, String str) {
        // The error code and message are dropped, so observers only see null.
        viewModel.watchPositionLive.setValue(null);
    }

    @Override
    public void onFailure(int i, String str) {
        viewModel.settingResultLive.setValue(false);
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        // Stored in a static field, so the value is shared by every NvrController.
        NvrController.deviceParams = deviceParams;
        viewModel.watchPositionLive.setValue(deviceParams);
    }

    @Override
    public void onSuccess() {
        viewModel.settingResultLive.setValue(true);
        BaseDeviceInfo baseDeviceInfo = DeviceManager.getInstance().cameraInfo;
        // When there is no camera info, null is passed as the serial number.
        CommonUtils2.removeFirmwareCache(baseDeviceInfo != null ? baseDeviceInfo.getSnNum() : null);
    }
}
