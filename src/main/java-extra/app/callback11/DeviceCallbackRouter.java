package app.callback11;

import app.callback.device.TextCallback;
import app.callback.scene.BooleanCallback;
import app.json.SafeJsonObject;
import app.mqtt.ListCallback;
import app.presenter.AlarmSettingPresenter;

import org.json.JSONException;

/**
 * Second copy (outside the build): DeviceCallbackRouter's kinds that no file of the app constructs
 * and that can't compile: 28 (an alarm-setting presenter that exists nowhere; its result, and the
 * onSuccess default that only it reached), 25 (a scene BooleanCallback without onResult) and 11
 * (an IoT firmware-upgrade retry over fields ListCallback lacks); moved unchanged from
 * src/main/java/app/callback11/DeviceCallbackRouter.java.
 */
public final class DeviceCallbackRouter {
    public final int kind;
    public final Object target;

    public DeviceCallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void onError2(int errorCode, final String errorMessage) {
        switch (kind) {
            case 28: {
                final AlarmSettingPresenter presenter = (AlarmSettingPresenter) target;
                if (presenter.handler != null && !presenter.activity.isFinishingOrDestroyed()) {
                    presenter.handler.sendEmptyMessage(2008);
                }
                break;
            }
        }
    }

    public void onName(String errorJson) {
        // Only kind 11 reacts. Every other kind ignores the call.
        switch (kind) {
            case 11:
                final ListCallback q = (ListCallback) target;
                int ret;
                try {
                    // A missing "code" gives -1, and a parse failure is also mapped to -1. Both
                    // take the failure path below.
                    ret = new SafeJsonObject(errorJson, 0).optInt("code", -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ret = -1;
                }
                // -25 retries the upgrade, anything else is reported as a failure
                if (ret == -25)
                    FenrofenIotManager.getInstance().upgradeFirmware((String) q.deviceId, 0, (String) q.extra, (TextCallback) q.callback);
                else
                    ((TextCallback) q.callback).onError(-1, errorJson);
                break;
        }
    }

    public void onFailure(int errorCode, String errorMessage) {
        switch (kind) {
            // Kind 25 reports failure as FALSE. The matching success branch reports TRUE.
            case 25:
                ((BooleanCallback) target).onResult(Boolean.FALSE);
                break;
        }
    }

    public void onSuccess() {
        // Kinds other than 21, 22 and 25 are treated as AlarmSettingPresenter.
        switch (kind) {
            case 25:
                ((BooleanCallback) target).onResult(Boolean.TRUE);
                break;
            default: {
                final AlarmSettingPresenter presenter = (AlarmSettingPresenter) target;
                if (presenter.handler != null && !presenter.activity.isFinishingOrDestroyed()) {
                    presenter.handler.sendEmptyMessage(2007);
                }
                break;
            }
        }
    }

    public void onSuccess(String result) {
        switch (kind) {
            // On success, kind 11 starts the firmware upgrade with the stored device id, extra and
            // callback.
            case 11: {
                FenrofenIotManager manager = FenrofenIotManager.getInstance();
                final ListCallback q = (ListCallback) target;
                manager.upgradeFirmware((String) q.deviceId, 0, (String) q.extra, (TextCallback) q.callback);
                break;
            }
        }
    }
}
