/*
 * Serves the lock settings screen in two roles. As a page-selection listener it sends command
 * "5000", with a payload built from the position and 0 under the keys "mode" and "type". As the
 * lock-control callback it first hides the loading indicator. It then shows the error text, or
 * puts the reported lock status on the progress bar and the status label.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.view.widget.OnPageSelectedListener;
import com.fenrofen.sdk.bean.LockControlInfo;

import app.callback11.DeviceManager;
import app.callback.device.LockControlCallback;
import app.encoding.StringFormatter;
import app.json.SafeJsonObject;

public final class LockLockedListener implements LockControlCallback, OnPageSelectedListener {
    private final LockLockedActivity activity;

    public LockLockedListener(LockLockedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        int desiredZero = LockLockedActivity.DEFAULT_VALUE;
        SafeJsonObject jsonObject = com.google.android.gms.common.internal.OooOo00.OooOOO0("5000", StringFormatter.mapOfTwo(position, "mode", 0, "type"));
        // The reply goes to SettingResultCallback2, built with the activity, the position and 2,
        // not to this listener.
        DeviceManager.getInstance().sendCommand("5000", new SettingResultCallback2(this.activity, position, 2), jsonObject);
    }

    @Override
    public final void onFailure(int errorCode, String errorMessage) {
        this.activity.dismissLoading();
        this.activity.showToastMessage(errorMessage);
    }

    @Override
    public final void onLockControl(LockControlInfo info) {
        this.activity.dismissLoading();
        // A null info only ends loading and leaves the screen as it was.
        if (info == null) {
            return;
        }
        this.activity.lockSwitchProgressBar.setLockStatus(info.getLock().getStatus());
        this.activity.tv_lock_switch_status.setText(this.activity.getHoldHintText(info.getLock().getStatus().intValue()));
    }
}
