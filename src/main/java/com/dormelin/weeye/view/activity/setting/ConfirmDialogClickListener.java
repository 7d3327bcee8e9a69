package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

/**
 * The OK button of the Wi-Fi frequency tip: kinds 8, 9 and 10 belong to the first, second and
 * third frequency row, and confirming sends frequency 0, 1 or 2 to the device.
 */
public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final WifiInfoClickListener listener;
    public final int kind;

    public ConfirmDialogClickListener(WifiInfoClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        listener.activity.setWifiFrequency(kind - 8);
    }
}
