/*
 * Turns text replies into Handler messages for DeviceUpgradePresenter. Mode 0 is the status query:
 * on success it stores the status and sends 4004, and on an error or bad JSON it sends 4005. Any
 * other mode sends 4006 on success and 4007 on error; updateAutoUpgradeConfig uses mode 1. No
 * message is sent when the handler is null or the activity is finishing or destroyed.
 */
package app.dispatch6;

import android.os.Handler;

import app.callback.device.TextCallback;

import app.json.SafeJsonObject;

import org.json.JSONException;

public final class UpgradeCallback implements TextCallback {
    public final DeviceUpgradePresenter presenter;
    public final int mode;

    public UpgradeCallback(DeviceUpgradePresenter upgrade, int i) {
        this.mode = i;
        this.presenter = upgrade;
    }

    @Override
    public final void onError(int i, String str) {
        // The error code and text are dropped; only the message number tells the handler that the
        // request failed.
        switch (this.mode) {
            case 0:
                DeviceUpgradePresenter upgrade = this.presenter;
                if (upgrade.handler != null && !upgrade.activity.isFinishingOrDestroyed()) {
                    upgrade.handler.sendEmptyMessage(4005);
                    return;
                }
                return;
            default:
                DeviceUpgradePresenter upgrade2 = this.presenter;
                Handler handler = upgrade2.handler;
                if (handler != null && !upgrade2.activity.isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(4007);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSuccess(String str) {
        // Outside mode 0 the reply body is ignored, and success alone sends 4006.
        switch (this.mode) {
            case 0:
                DeviceUpgradePresenter upgrade = this.presenter;
                if (upgrade.handler != null && !upgrade.activity.isFinishingOrDestroyed()) {
                    try {
                        // The reply's "status" is stored before 4004 is sent, so the handler can
                        // read it. A missing or bad field is reported as an error.
                        upgrade.upgradeStatus = new SafeJsonObject(str, 0).getInt("status");
                        upgrade.handler.sendEmptyMessage(4004);
                        return;
                    } catch (JSONException e) {
                        upgrade.handler.sendEmptyMessage(4005);
                    }
                }
                return;
            default:
                DeviceUpgradePresenter upgrade1 = this.presenter;
                Handler handler = upgrade1.handler;
                if (handler != null && !upgrade1.activity.isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(4006);
                    return;
                }
                return;
        }
    }
}
