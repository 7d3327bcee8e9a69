package com.dormelin.weeye.view.activity.message;

/**
 * The delayed end of a notify-setting sync (NotifySwitchListener passes type 2): it closes the
 * loading dialog and unlocks the switch that NotifySwitchListener locked while the sync was pending.
 */
public final class DeviceSyncManager implements Runnable {
    public final MessageNotifySettingActivity activity;
    public final int type;

    public DeviceSyncManager(MessageNotifySettingActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        activity.dismissLoading();
        activity.switchButton.setEnabled(true);
    }
}
