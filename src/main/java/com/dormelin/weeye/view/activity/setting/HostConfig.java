/*
 * Turns the result of a device setting request into work for a ValviViaSettingActivity, with the
 * mode fixed at construction choosing how. Mode 0 only raises the activity's pendingUpdate flag on
 * success and ignores errors. Mode 1 sends message 1001 on success or 1002 on error to the
 * activity's handler. Any other mode sends 1003 or 1004 instead.
 */
package com.dormelin.weeye.view.activity.setting;

public final class HostConfig implements app.callback.device.ResultCallback {
    public final int mode;
    public final ValviViaSettingActivity activity;

    public HostConfig(ValviViaSettingActivity valviViaSettingActivity, int i) {
        mode = i;
        this.activity = valviViaSettingActivity;
    }

    private final void onError(int i, String str) {
    }

    @Override
    public final void onSuccess() {
        switch (mode) {
            case 0:
                activity.pendingUpdate = true;
                return;
            case 1:
                ValviViaSettingActivity valviViaSettingActivity = activity;
                // Messages go out only while the handler exists and the activity is not finishing
                // or destroyed, so a result that arrives after the screen closes is dropped.
                if (valviViaSettingActivity.messageHandler != null && !valviViaSettingActivity.isFinishingOrDestroyed()) {
                    valviViaSettingActivity.messageHandler.sendEmptyMessage(1001);
                    return;
                }
                return;
            default:
                ValviViaSettingActivity valviViaSettingActivity2 = activity;
                if (valviViaSettingActivity2.messageHandler != null && !valviViaSettingActivity2.isFinishingOrDestroyed()) {
                    valviViaSettingActivity2.messageHandler.sendEmptyMessage(1003);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError2(int i, String str) {
        switch (mode) {
            case 0:
                // In mode 0 an error leaves pendingUpdate unchanged.
                return;
            case 1:
                ValviViaSettingActivity valviViaSettingActivity = activity;
                if (valviViaSettingActivity.messageHandler != null && !valviViaSettingActivity.isFinishingOrDestroyed()) {
                    valviViaSettingActivity.messageHandler.sendEmptyMessage(1002);
                    return;
                }
                return;
            default:
                ValviViaSettingActivity valviViaSettingActivity2 = activity;
                if (valviViaSettingActivity2.messageHandler != null && !valviViaSettingActivity2.isFinishingOrDestroyed()) {
                    valviViaSettingActivity2.messageHandler.sendEmptyMessage(1004);
                    return;
                }
                return;
        }
    }
}
