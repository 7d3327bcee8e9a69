package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * A Runnable whose meaning depends on type, and the target must be of the class that case casts
 * to, or run throws ClassCastException.
 */
public final class DeferredAction implements Runnable {
    public final int type;
    public final Object target;

    public DeferredAction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                AddDeviceSetRoomActivity.showRoomGuide((AddDeviceSetRoomActivity) this.target);
                return;
            case 1:
                // The target here is a ChimeClickListener whose second value is a
                // ConnectDeviceActivity; the dialog's tips view may be null, so it is checked before
                // being shown.
                View view = (View) ((ConnectDeviceActivity) ((ChimeClickListener) this.target).second).dialog.volumeView;
                if (view != null) {
                    view.setVisibility(0);
                }
                return;
            default:
                // Make the QR code image square, using its current width.
                QRCodeActivity qrCodeActivity = (QRCodeActivity) this.target;
                // The width is read when this runs, so it must be posted after layout; before
                // layout getWidth returns 0 and the image collapses.
                int width = qrCodeActivity.qrCodeImage.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) qrCodeActivity.qrCodeImage.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = width;
                qrCodeActivity.qrCodeImage.setLayoutParams(layoutParams);
                return;
        }
    }
}
