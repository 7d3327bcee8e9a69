/*
 * Reacts to two switches on the ONVIF settings screen, chosen by kind. For kind 0, turning the
 * switch on enables ONVIF with the stored password, with two exceptions. If a second password is
 * set and its status is 0, a dialog points to the settings instead. If the stored password is
 * "admin", a dialog asks for a new one and the switch is flipped back off. Turning the switch off
 * hides the keyboard and disables ONVIF, and any other kind shows or masks the password field.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;

import android.app.Dialog;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback11.DeviceManager;
import app.callback11.ReleaseTask;
import app.dispatch6.DeviceSettingActions;

public final class OnvifSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 is the ONVIF enable switch; any other value is the show-password toggle.
     */
    private final int kind;
    private final OnvifSettingActivity activity;

    public OnvifSwitchListener(OnvifSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton switchButton, boolean isOpen) {
        switch (this.kind) {
            case 0:
                int desiredFlag = OnvifSettingActivity.DEFAULT_FLAG;
                // Changes that arrive while the switch is disabled are ignored entirely.
                if (switchButton.isEnabled()) {
                    if (isOpen) {
                        // The result of getClass() is unused; the call throws if presenter is
                        // null.
                        this.activity.presenter.getClass();
                        DeviceParams params = DeviceManager.getInstance().deviceParams;
                        if (params != null) {
                            if (this.activity.hasSecondPwd) {
                                // With a second password in use, status 0 opens a message dialog
                                // whose confirm and cancel buttons use OnvifSettingDialogListener
                                // kinds 0 and 1, and ONVIF stays off.
                                if (params.getOnvifPwdStatus() == 0) {
                                    CommonUtils2.createMessageDialog(this.activity, this.activity.getString(R.string.privacy_policy_kind_tips), this.activity.getString(R.string.com_onvif_enable_tip), this.activity.getString(R.string.device_go_setting), new OnvifSettingDialogListener(this.activity, 0), this.activity.getString(R.string.com_cancel), new OnvifSettingDialogListener(this.activity, 1), true);
                                } else {
                                    DeviceSettingActions presenter = this.activity.presenter;
                                    presenter.getClass();
                                    DeviceParams params1 = DeviceManager.getInstance().deviceParams;
                                    if (params1 != null) {
                                        String password = params1.getOnvifPwd();
                                        // 1 enables ONVIF (the off branch below sends 0), and the
                                        // reply goes to a ReleaseTask of kind 24 on the presenter.
                                        DeviceManager.getInstance().setOnvif(1, password, new ReleaseTask(presenter, 24));
                                    }
                                }
                            } else if (params.getOnvifPwd().equals("admin")) {
                                // Default password still set: ask for a new one before enabling
                                this.activity.isEnabledFlag = true;
                                // The dialog is built only if device params are still present, but
                                // the switch is reset below either way.
                                this.activity.presenter.getClass();
                                DeviceParams params1 = DeviceManager.getInstance().deviceParams;
                                if (params1 != null) {
                                    this.activity.passwordDialog = new Dialog(this.activity);
                                    View dialogView = this.activity.getLayoutInflater().inflate(R.layout.dialog_onvif_pwd, null);
                                    TextView btnCancel = (TextView) dialogView.findViewById(R.id.negativeButton);
                                    TextView btnConfirm = (TextView) dialogView.findViewById(R.id.positiveButton);
                                    EditText etPassword = (EditText) dialogView.findViewById(R.id.et_password);
                                    etPassword.setInputType(129);
                                    // Pressing the keyboard action and tapping confirm both act on
                                    // this field; cancel uses OnvifSettingClickListener kind 2.
                                    etPassword.setOnEditorActionListener(new OnvifEditorActionListener(this.activity, etPassword));
                                    btnCancel.setOnClickListener(new OnvifSettingClickListener(this.activity, 2));
                                    btnConfirm.setOnClickListener(new SettingClickListener2(2, this.activity, etPassword));
                                    // Runs 200 ms later, after show() below has been called, with
                                    // the params read just above.
                                    etPassword.postDelayed(new OnvifPwdFocusRunnable(this.activity, etPassword, params1), 200L);
                                    this.activity.passwordDialog.setCancelable(true);
                                    Window dialogWindow = this.activity.passwordDialog.getWindow();
                                    WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                                    // -2 is WRAP_CONTENT, so the dialog takes the size of its
                                    // content in both directions.
                                    layoutParams.width = -2;
                                    layoutParams.height = -2;
                                    dialogWindow.setAttributes(layoutParams);
                                    this.activity.passwordDialog.setContentView(dialogView);
                                    this.activity.passwordDialog.show();
                                }
                                // This unchecked change re-enters onCheckedChanged with isOpen
                                // false. Because isEnabledFlag was set true above, that call only
                                // clears the flag and sends no setOnvif(0).
                                this.activity.switchOnvif.setChecked(false);
                            } else {
                                // A non-default password is already set, so ONVIF is enabled with
                                // it directly and no reset is pending.
                                this.activity.isEnabledFlag = false;
                                DeviceSettingActions presenter = this.activity.presenter;
                                presenter.getClass();
                                DeviceParams params1 = DeviceManager.getInstance().deviceParams;
                                if (params1 != null) {
                                    String password1 = params1.getOnvifPwd();
                                    DeviceManager.getInstance().setOnvif(1, password1, new ReleaseTask(presenter, 24));
                                }
                            }
                        }
                    } else if (this.activity.isEnabledFlag) {
                        // Consumes the single unchecked event caused by the reset after the
                        // password dialog, so nothing is sent to the device.
                        this.activity.isEnabledFlag = false;
                    } else {
                        // A real switch-off by the user: hide the keyboard for the password field,
                        // then send setOnvif with 0 and the stored password.
                        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService("input_method");
                        imm.hideSoftInputFromWindow(this.activity.edtPwd.getWindowToken(), 0);
                        DeviceSettingActions presenter = this.activity.presenter;
                        presenter.getClass();
                        DeviceParams params = DeviceManager.getInstance().deviceParams;
                        if (params != null) {
                            String password1 = params.getOnvifPwd();
                            DeviceManager.getInstance().setOnvif(0, password1, new ReleaseTask(presenter, 24));
                        }
                    }
                }
                break;
            // Any kind other than 0 toggles whether the password field shows its text.
            default:
                if (!isOpen) {
                    // 129 masks the password and 145 shows it as plain text; in both cases the
                    // cursor moves to the end.
                    this.activity.edtPwd.setInputType(129);
                    Editable text = this.activity.edtPwd.getText();
                    Selection.setSelection(text, text.length());
                } else {
                    this.activity.edtPwd.setInputType(145);
                    Editable text = this.activity.edtPwd.getText();
                    Selection.setSelection(text, text.length());
                }
                break;
        }
    }
}
