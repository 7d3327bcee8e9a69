package com.elvifen.module_add_device.view;

import android.widget.PopupWindow;

/**
 * Restores the sketch image when the power-on popup closes.
 */
public final class PowerOnPopupDismissListener implements PopupWindow.OnDismissListener {
    public final PowerOnActivity activity;

    public PowerOnPopupDismissListener(PowerOnActivity powerOnActivity) {
        this.activity = powerOnActivity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        PowerOnActivity powerOnActivity = this.activity;
        // Only device type 2 (the camera) reloads the image; other types keep whatever is shown.
        if (powerOnActivity.presenter.deviceTypeId != 2) {
            return;
        }
        powerOnActivity.loadSketchImage(powerOnActivity.getIpcImageRes(false));
    }
}
