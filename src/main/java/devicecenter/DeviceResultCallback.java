package devicecenter;

import android.os.Handler;

import app.callback.device.ResultCallback;
import app.dispatch6.DeviceSettingPage;
import com.dormelin.weeye.view.activity.setting.DetectionAlarmActivity;

/**
 * Kind 10: the answer of DetectionAlarmActivity's query of the pet feeder's feature values
 * (DeviceManager.subscribeFeatureSwitches, which keeps the no-eating switch and wait time, 353-355,
 * in the cached params). On the presenter's handler, while the screen is alive, the no-eating row
 * is shown on success (the screen checks mmn itself) and hidden on failure; a success also
 * redraws the switches from the params.
 */
public final class DeviceResultCallback implements ResultCallback {
    public final DeviceSettingPage presenter;
    public final int kind;

    public DeviceResultCallback(DeviceSettingPage presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void onSuccess() {
        post(true);
    }

    @Override
    public final void onError2(int code, String message) {
        post(false);
    }

    private void post(boolean success) {
        Handler handler = this.presenter.handler;
        DetectionAlarmActivity activity = (DetectionAlarmActivity) this.presenter.activity;
        if (handler == null || activity == null || activity.isFinishingOrDestroyed()) {
            return;
        }
        handler.post(() -> {
            activity.updatePetEatAlarmVisibility(success);
            if (success) {
                activity.refreshDetectionSwitches();
            }
        });
    }
}
