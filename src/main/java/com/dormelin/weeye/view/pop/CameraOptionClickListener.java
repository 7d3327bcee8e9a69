/*
 * Handles taps on the three HomeDeviceListPopup option rows: kind 0, 1 and any other value forward
 * option 0, 1 or 2 with the stored CameraInfo to ActionCallback.showCardPanel. HomeDeviceListPopup
 * creates one per row, with kind 0 on ll_add_card, 1 on ll_share and 2 on ll_delete.
 */
package com.dormelin.weeye.view.pop;

import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.fragment.ActionCallback;

import app.util.CommonUtils3;

/**
 * Click listeners for the HomeDeviceListPopup options: pass the option index and camera
 * to the ActionCallback, then dismiss the popup.
 */
public final class CameraOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeDeviceListPopup popup;
    public final ActionCallback callback;
    public final CameraInfo cameraInfo;

    public CameraOptionClickListener(HomeDeviceListPopup popup, ActionCallback callback, CameraInfo info, int i) {
        this.kind = i;
        this.popup = popup;
        this.callback = callback;
        this.cameraInfo = info;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // A rapid repeat tap returns before both the callback and dismiss, so the popup
                // stays open and the panel is not requested twice.
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                CameraInfo camera = this.cameraInfo;
                this.callback.showCardPanel(0, camera);
                // Dismissing after the callback means the window dim set by HomeDeviceListPopup is
                // restored only once showCardPanel returns.
                this.popup.dismiss();
                return;
            }
            case 1: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                CameraInfo camera = this.cameraInfo;
                this.callback.showCardPanel(1, camera);
                this.popup.dismiss();
                return;
            }
            default: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                CameraInfo camera = this.cameraInfo;
                this.callback.showCardPanel(2, camera);
                this.popup.dismiss();
                return;
            }
        }
    }
}
