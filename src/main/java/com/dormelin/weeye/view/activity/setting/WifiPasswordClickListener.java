/*
 * Handles confirmation of the Wi-Fi password dialog on WifiSelectActivity2. It closes both the
 * clicked dialog and the activity's wifiDialog, stores the typed password on the WifiBean, shows a
 * loading dialog and asks the presenter to configure the device's Wi-Fi with that bean.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.WifiBean;

public final class WifiPasswordClickListener implements DialogInterface.OnClickListener {
    public final WifiSelectActivity2 activity;
    /**
     * Passed unchanged to prepareConfigWifi.
     */
    public final boolean connectAfterSave;
    public final EditText passwordField;
    public final WifiBean wifiBean;

    public WifiPasswordClickListener(
            EditText editText,
            WifiBean wifiBean,
            WifiSelectActivity2 wifiSelectActivity2,
            boolean z) {
        this.activity = wifiSelectActivity2;
        this.wifiBean = wifiBean;
        this.passwordField = editText;
        this.connectAfterSave = z;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (dialogInterface != null) {
            int i2 = WifiSelectActivity2.DEFAULT_STATUS;
            dialogInterface.dismiss();
        }
        WifiSelectActivity2 wifiSelectActivity2 = this.activity;
        Dialog dialog = wifiSelectActivity2.wifiDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        EditText editText = this.passwordField;
        String valueOf = String.valueOf(editText != null ? editText.getText() : null);
        WifiBean wifiBean = this.wifiBean;
        // Sets the password on the bean given at construction, and the presenter then receives
        // that same bean.
        wifiBean.setPwd(valueOf);
        // The loading dialog is shown before the configuration request starts.
        wifiSelectActivity2.showLoadingDialog(wifiSelectActivity2.getString(R.string.com_connecting_device), true);
        wifiSelectActivity2.getPresenter().prepareConfigWifi(wifiBean, this.connectAfterSave);
    }
}
