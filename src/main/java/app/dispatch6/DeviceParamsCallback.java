/*
 * Turns device-params request results into handler messages. index picks the code onError2 posts:
 * 3004 for index 0, and 1002 for any other (startDeviceListening uses 1). onDeviceParams logs the
 * params as JSON and posts 1001; onSuccess posts 3003. Every post is skipped once the activity is
 * finishing or destroyed.
 */
package app.dispatch6;

import android.os.Handler;

import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback.device.ResultCallback;
import app.core.GsonUtil;
import app.device.FileLogger;
import app.util.CommonUtils2;

public final class DeviceParamsCallback implements ResultCallback, app.callback.device.DeviceParamsCallback {
    public final DeviceController controller;
    public final int index;

    public DeviceParamsCallback(DeviceController deviceController, int i) {
        this.index = i;
        this.controller = deviceController;
    }

    @Override
    public final void onError2(int i, String str) {
        switch (this.index) {
            case 0:
                DeviceController deviceController = this.controller;
                if (deviceController.activity.isFinishingOrDestroyed()) {
                    return;
                }
                Handler handler = deviceController.handler;
                if (handler != null) {
                    handler.sendEmptyMessage(3004);
                    return;
                }
                return;
            default:
                DeviceController deviceController2 = this.controller;
                Handler handler2 = deviceController2.handler;
                if (handler2 == null || deviceController2.activity.isFinishingOrDestroyed()) {
                    return;
                }
                handler2.sendEmptyMessage(1002);
                return;
        }
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        // Logging happens before the screen check, so params are logged even after the screen has
        // closed.
        FileLogger.logInfo("deviceParams----", GsonUtil.toJson(deviceParams));
        DeviceController deviceController = this.controller;
        Handler handler = deviceController.handler;
        if (handler != null && !deviceController.activity.isFinishingOrDestroyed()) {
            BaseDeviceInfo baseDeviceInfo = deviceController.cameraInfo;
            // The low-power warning needs all of these: a non-null camera with lem above 0,
            // non-null params whose plug low-power mode is 1, and a pet value of 2. In every other
            // case only 1001 is posted.
            if (baseDeviceInfo != null && baseDeviceInfo.getLem() > 0 && deviceParams != null && deviceParams.getPlugLowPowerMode() == 1 && deviceController.cameraInfo.getPet() == 2) {
                CommonUtils2.showPetFoodLowPower(deviceController.context);
            }
            handler.sendEmptyMessage(1001);
        }
    }

    @Override
    public void onSuccess() {
        DeviceController deviceController = this.controller;
        if (deviceController.activity.isFinishingOrDestroyed()) {
            return;
        }
        Handler handler = deviceController.handler;
        if (handler != null) {
            handler.sendEmptyMessage(3003);
        }
    }
}
