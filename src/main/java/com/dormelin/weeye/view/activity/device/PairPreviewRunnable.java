/*
 * Runs one of two deferred actions on the preview activity, chosen by caseId: case 0 records the
 * device's serial under SN_DEVICE_TIME_SUN and shows the solar-panel-disconnected tip, while any
 * other case clamps maxZoomScale and sends it to the device controller.
 */
package com.dormelin.weeye.view.activity.device;

import com.velrizo.smarteye.R;

import app.util.DialogUtils;
import app.callback11.DeviceManager;
import app.text2.MiscUtils;
import app.device.PreferenceStore;

public final class PairPreviewRunnable implements Runnable {
    public final int caseId;
    public final PairVideoPreviewActivity activity;

    public PairPreviewRunnable(PairVideoPreviewActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                PairVideoPreviewActivity p = this.activity;
                p.isSunDevice = true;
                // The serial is appended to the value already stored under SN_DEVICE_TIME_SUN,
                // built with a comma by MiscUtils.newBuilderPair, so the key keeps growing with
                // each device.
                PreferenceStore.putString("SN_DEVICE_TIME_SUN", MiscUtils.newBuilderPair(PreferenceStore.PasswordKeyHasher.getString("SN_DEVICE_TIME_SUN"), ",").append(p.previewController.cameraInfo.getSnNum()).toString());
                DialogUtils.showTipDialog(p, p.getString(R.string.device_solar_panels_disconnected), "", new MultiActionCallback(5), null);
                return;
            default:
                PairVideoPreviewActivity p2 = this.activity;
                p2.maxZoomScale = p2.maxZoomScale * 0.0f;
                // The value is clamped to the range 1 to 8 before being sent; e.g. 9.5 would
                // become 8 and 0.5 would become 1.
                p2.maxZoomScale = p2.maxZoomScale > 8.0f ? 8.0f : p2.maxZoomScale < 1.0f ? 1.0f : p2.maxZoomScale;
                // Without a device controller, the clamped value stays only in the activity field.
                if (DeviceManager.getInstance().deviceController != null) {
                    DeviceManager.getInstance().deviceController.zoomVideo(p2.maxZoomScale);
                    return;
                }
                return;
        }
    }
}
