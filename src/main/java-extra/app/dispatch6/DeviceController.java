package app.dispatch6;

import android.os.Handler;

import com.fenrofen.sdk.bean.CameraInfo;

import app.callback11.DeviceManager;
import app.callback11.FenrofenIotManager;
import app.device.SdkUtils;
import app.callback11.CallbackRouter2;
import app.callback11.UserRequestManager;
import app.device.FileLogger;
import com.fenrofen.sdk.bean.UserInfo;

/**
 * Second copy (outside the build): DeviceController's checkDeviceStatus (the IoT status check that
 * pings the device through a DeviceManager request that exists nowhere) and refreshUserInfo (the
 * refresh-info query answered by CallbackRouter2 kind 16), which no file calls; moved unchanged from
 * src/main/java/app/dispatch6/DeviceController.java.
 */
public final class DeviceController extends CameraSettingBase {
    public com.fenrofen.base.base.activity.BaseActivity activity;
    public Handler handler;

    public final void checkDeviceStatus() {
        // Statuses are keyed by normalized serial; an unknown serial does nothing.
        Integer num = (Integer) FenrofenIotManager.getInstance().queryDeviceStatuses().get(SdkUtils.normalizeSerial(this.cameraInfo.getSnNum()));
        if (num != null) {
            CameraInfo cameraInfo = this.cameraInfo;
            int intValue = num.intValue();
            cameraInfo.setStatus(intValue);
            if (this.activity.isFinishingOrDestroyed()) {
                return;
            }
            Handler handler = this.handler;
            if (handler != null) {
                // Statuses 1 and 3 trigger a ping, and any other status posts 3004 directly.
                if (intValue == 1 || intValue == 3) {
                    DeviceManager.getInstance().pingDevice(new DeviceParamsCallback(this, 0));
                } else {
                    handler.sendEmptyMessage(3004);
                }
            }
        }
    }

    public final void refreshUserInfo() {
        UserInfo userInfo = UserRequestManager.getInstance().getUserInfo();
        // A missing user or token skips the refresh silently.
        if (this.activity.isFinishingOrDestroyed() || userInfo == null || userInfo.getUserToken() == null) {
            return;
        }
        FileLogger.logWarn(this.tag, "refresh--RefreshInfo--start:");
        DeviceManager.getInstance().queryDeviceAbilities(new CallbackRouter2(this, 16));
    }
}
