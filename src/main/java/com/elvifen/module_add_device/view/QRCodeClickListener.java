/*
 * Passes clicks from the QR code screen to the activity's single view-click handler.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import click.ViewClickListener;
public final class QRCodeClickListener extends ViewClickListener {
    public final QRCodeActivity activity;
    public final int index;

    public QRCodeClickListener(QRCodeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onViewClick(View view) {
        // Every index calls the same handler with the clicked view, so the index does not change
        // the outcome, and the handler must tell the views apart.
        switch (index) {
            case 0:
                activity.onViewClicked(view);
                break;
            case 1:
                activity.onViewClicked(view);
                break;

            case 2:
                activity.onViewClicked(view);
                break;
            default:
                activity.onViewClicked(view);
        }


    }


}
