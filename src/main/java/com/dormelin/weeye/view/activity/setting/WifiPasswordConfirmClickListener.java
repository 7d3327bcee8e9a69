/*
 * Handles the confirm click after a Wi-Fi password is typed, for one of two setup screens chosen
 * by the constructor used. For WifiSelectActivity2, an empty, unconfirmed password gets a tip
 * dialog. Otherwise a second dialog shows the network name and password, and its OK button leads
 * to WifiPasswordClickListener. For WifiSelectActivity, it closes the open dialog, stores the
 * typed password on the WifiBean, updates the screen and starts Wi-Fi configuration through the
 * presenter.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.WifiBean;

import app.text2.MiscUtils;

public final class WifiPasswordConfirmClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: 1 for WifiSelectActivity2 and 0 for WifiSelectActivity, so the
     * cast in onClick matches the activity stored.
     */
    public final int mode;
    /**
     * Not read here; passed on unchanged to WifiPasswordClickListener or prepareConfigWifi.
     */
    public final boolean saveFlag;
    public final BaseActivity activity;
    public final EditText passwordInput;
    public final WifiBean wifiBean;

    public WifiPasswordConfirmClickListener(EditText editText, WifiBean wifiBean, WifiSelectActivity2 wifiSelectActivity2, boolean saveFlag) {
        this.mode = 1;
        this.passwordInput = editText;
        this.activity = wifiSelectActivity2;
        this.wifiBean = wifiBean;
        this.saveFlag = saveFlag;
    }

    public WifiPasswordConfirmClickListener(WifiSelectActivity wifiSelectActivity, WifiBean wifiBean, EditText editText, boolean saveFlag) {
        this.mode = 0;
        this.activity = wifiSelectActivity;
        this.wifiBean = wifiBean;
        this.passwordInput = editText;
        this.saveFlag = saveFlag;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 1:
                WifiSelectActivity2 this_onShowConfirmDescDialog = (WifiSelectActivity2) this.activity;
                EditText passwordInput = this.passwordInput;
                WifiBean wifiBean = this.wifiBean;
                boolean saveFlag = this.saveFlag;
                int defaultValue = WifiSelectActivity2.DEFAULT_VALUE;
                // Not trimmed, so a password of only spaces counts as non-empty for the check
                // below.
                String pwd = String.valueOf(passwordInput == null ? null : passwordInput.getText());
                // An empty password is rejected, and nothing is saved, until the user has
                // confirmed this tip once (exitConfirmed; an open network has none).
                if (!this_onShowConfirmDescDialog.exitConfirmed && TextUtils.isEmpty(pwd)) {
                    // The tip has a single button, handled by DialogButtonClickListener built with
                    // 1, and no cancel button.
                    CommonUtils2.showConfirmDialog(this_onShowConfirmDescDialog, this_onShowConfirmDescDialog.getString(R.string.alert_tips), this_onShowConfirmDescDialog.getString(R.string.com_camera_enter_wifi), this_onShowConfirmDescDialog.getString(R.string.alert_know), new DialogButtonClickListener(this_onShowConfirmDescDialog, 1), null, null);
                    return;
                } else {
                    String title = this_onShowConfirmDescDialog.getString(R.string.add_reconfirm_wifi_pwd_title);
                    String wifiLabel = this_onShowConfirmDescDialog.getString(R.string.add_reconfirm_wifi);
                    String ssid = wifiBean.getSsid();
                    // The confirmation text is assembled from the title, the Wi-Fi label with the
                    // SSID, and the password label with the typed password, so the user can check
                    // both before continuing.
                    String message = MiscUtils.appendTwo(this_onShowConfirmDescDialog.getString(R.string.add_reconfirm_pwd), pwd, androidx.core.provider.OooO0o_2.OooOOo0(title, "\n", wifiLabel, ssid, "\n"));
                    // OK passes the same field, bean, activity and saveFlag on to
                    // WifiPasswordClickListener; Cancel uses DismissDialogClickListener built with
                    // 26.
                    CommonUtils2.showConfirmDialog(this_onShowConfirmDescDialog, this_onShowConfirmDescDialog.getString(R.string.alert_tips), message, this_onShowConfirmDescDialog.getString(R.string.com_ok), new WifiPasswordClickListener(passwordInput, wifiBean, this_onShowConfirmDescDialog, saveFlag), this_onShowConfirmDescDialog.getString(R.string.com_cancel), new DismissDialogClickListener(26), false);
                    return;
                }
            default:
                WifiSelectActivity wifiSelectActivity = (WifiSelectActivity) this.activity;
                WifiBean wifiBean2 = this.wifiBean;
                EditText editText = this.passwordInput;
                boolean saveFlag2 = this.saveFlag;
                Dialog dialog = wifiSelectActivity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The field is read at click time, and the password is set on the bean before
                // updateWifiInfo runs. The same bean then goes to prepareConfigWifi together with
                // saveFlag.
                wifiBean2.setPwd(String.valueOf(editText == null ? null : editText.getText()));
                wifiSelectActivity.updateWifiInfo();
                wifiSelectActivity.getWifiPresenter().prepareConfigWifi(wifiBean2, saveFlag2);
                return;
        }
    }
}
