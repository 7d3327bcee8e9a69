package listener;

import com.dormelin.ppsplayer.FenrofenIotDeviceStatusListener;
import com.elvifen.module_add_device.view.SmartWiFiActivity;

import java.util.Map;

import app.device.SdkUtils;

/**
 * The IoT status answer for a scanned device's license id (ActivityMessageHandler, message 4097 of
 * SmartWiFiActivity: the scanned device was not initialised yet, so its license id is subscribed
 * and this listener waits for it). Kind 11 is that wait: once the status map reports the license
 * id online (1, FenrofenIotManager.parseStatus), the page goes on as it does for a scanned device
 * that is initialised at once: the device is marked ready, message 4099 is posted and the device
 * token is requested for the scanned serial.
 */
public final class LicenseResultCallback implements FenrofenIotDeviceStatusListener {
    public final int kind;
    public final SmartWiFiActivity activity;
    public final String licenseId;

    public LicenseResultCallback(int kind, SmartWiFiActivity activity, String licenseId) {
        this.kind = kind;
        this.activity = activity;
        this.licenseId = licenseId;
    }

    @Override
    public void onFenrofenIotDeviceStatusListener(Map<String, Integer> map) {
        if (map == null) {
            return;
        }
        // The SDK keys its answer by uuid, the normalized serial; the raw license id is tried too.
        Integer status = map.get(SdkUtils.normalizeSerial(licenseId));
        if (status == null) {
            status = map.get(licenseId);
        }
        if (status == null || status != 1) {
            return;
        }
        // The IoT answer arrives on the SDK's thread; the page is touched on its own.
        activity.runOnUiThread(() -> {
            if (activity.isFinishingOrDestroyed() || activity.isDeviceReady || activity.mHandler == null) {
                return;
            }
            activity.isDeviceReady = true;
            activity.mHandler.sendEmptyMessage(4099);
            activity.requestDeviceToken(activity.addDeviceController.scanCodeStatus.getSn());
        });
    }
}
