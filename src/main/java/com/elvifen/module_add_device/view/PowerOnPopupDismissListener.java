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
        // Only display mode 2 reloads the image; other modes keep whatever is shown.
        if (powerOnActivity.presenter.deviceTypeId != 2) {
            return;
        }
        powerOnActivity.loadSketchImage(powerOnActivity.getIpcImageRes(false));
    }
}
