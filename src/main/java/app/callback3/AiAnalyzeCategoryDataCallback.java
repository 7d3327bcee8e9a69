package app.callback3;

import com.fenrofen.device.hunting.view.HuntPirSetActivity;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback.device.DeviceParamsCallback;
import app.device.FileLogger;

/**
 * The device params answer of a hunting camera's settings page. Kind 13 is HuntPirSetActivity's
 * query on resume: the page keeps the params and its handler (ChimeMessageHandler 22) marks the
 * stored double PIR value on message 100, as the other hunting pages refresh from the answer of
 * their resume query.
 */
public final class AiAnalyzeCategoryDataCallback implements DeviceParamsCallback {
    public final HuntPirSetActivity activity;
    public final int kind;

    public AiAnalyzeCategoryDataCallback(HuntPirSetActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        HuntPirSetActivity activity = this.activity;
        // A closed page (its handler released in onDestroy) or an empty answer changes nothing.
        if (deviceParams == null || activity.handler13 == null || activity.isFinishingOrDestroyed()) {
            return;
        }
        activity.deviceParams = deviceParams;
        activity.handler13.sendEmptyMessage(100);
    }

    @Override
    public void onError2(int code, String message) {
        FileLogger.logWarn("HuntPirSetActivity", "getDeviceParams failed: " + code + ", " + message);
    }
}
