/*
 * A single TextWatcher shared by several add-device screens, where the action value picks which
 * screen the activity is cast to and what happens after each edit. Action 0 enables or clears the
 * password input on the Wi-Fi list screen. Action 1 validates a serial number and toggles its
 * clear and OK buttons. Action 2 saves the typed password for the selected SSID. Any other value
 * sends the router Wi-Fi name and password to the presenter and refreshes the password hint. Only
 * afterTextChanged does any work, and the activity passed in must be the type its action expects,
 * or the cast fails.
 */
package com.elvifen.module_add_device.view;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import java.util.regex.Pattern;

public final class SetupTextWatcher implements TextWatcher
{
    /**
     * Chooses the branch in afterTextChanged and must agree with the concrete type of activity.
     */
    public final int action;
    public final BaseActivity activity;

    public SetupTextWatcher(BaseActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    private final void emptyChangeHandler5(int a, int b, int length, CharSequence charSequence)
    {
    }

    private final void emptyChangeHandler2(int a, int b, int count, CharSequence s)
    {
    }

    private final void emptyChangeHandler6(int a, int b, int count, CharSequence s)
    {
    }

    private final void emptyChangeHandler7(int a, int b, int count, CharSequence s)
    {
    }

    private final void emptyChangeHandler8(int a, int b, int count, CharSequence s)
    {
    }

    private final void emptyChangeHandler3(int a, int b, int count, CharSequence s)
    {
    }

    private final void emptyChangeHandler4(int a, int b, int count, CharSequence s)
    {
    }

    private final void emptyChangeHandler1(int a, int b, int count, CharSequence s)
    {
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        switch(action)
        {
            case 0:
                {
                    AddDeviceGetWifiListActivity wifiListActivity = (AddDeviceGetWifiListActivity) activity;
                    // The password input is only usable once an SSID has been entered
                    boolean hasSsid = editable.toString().length() > 0;
                    wifiListActivity.pwdLayout.setEnabled(hasSsid);
                    wifiListActivity.pwdEditText.setEnabled(hasSsid);
                    if (!hasSsid)
                    {
                        // Emptying the password when the SSID is cleared leaves no stale password
                        // behind a disabled field.
                        wifiListActivity.pwdEditText.setText("");
                        wifiListActivity.pwdEditText.clearFocus();
                    }
                    return;
                }
            case 1:
                {
                    InputSnActivity inputSnActivity = (InputSnActivity) activity;
                    // The clear button is GONE (8) for empty text and VISIBLE (0) otherwise.
                    if (TextUtils.isEmpty(editable))
                    {
                        inputSnActivity.clearButton.setVisibility(8);
                    }
                    else
                    {
                        inputSnActivity.clearButton.setVisibility(0);
                    }
                    // A serial number consists of 9 or 10 digits
                    if (Pattern.compile("^\\d{9,10}$").matcher(editable.toString()).matches())
                    {
                        // For example, 123456789 enables OK with the main-color background, while
                        // 12345678 or 12345678a keeps it disabled and gray.
                        inputSnActivity.okButton.setEnabled(true);
                        inputSnActivity.okButton.setBackgroundResource(R.drawable.bg_btn_main_color_radius20);
                    }
                    else
                    {
                        inputSnActivity.okButton.setEnabled(false);
                        inputSnActivity.okButton.setBackgroundResource(R.drawable.bg_btn_gray_radius20);
                    }
                    return;
                }
            case 2:
                // The typed password is stored under the popup's SSID only when non-empty; clearing the
                // field does not overwrite it.
                if (editable.toString().length() > 0)
                {
                    NewApWifiListActivity apWifiListActivity = (NewApWifiListActivity) activity;
                    // The password is read back through getPassword rather than taken from the
                    // edited text.
                    apWifiListActivity.pwdStore.savePassword(apWifiListActivity.selectedSsid, apWifiListActivity.getPassword());
                }
                return;
            default:
                {
                    RouterWiFiActivity routerWiFiActivity = (RouterWiFiActivity) activity;
                    if (editable.toString().length() > 0)
                    {
                        // Any non-empty edit sends the current name and password to the presenter.
                        // An empty edit skips that call but still updates the hint below.
                        routerWiFiActivity.presenter.onWifiCommand(routerWiFiActivity.getWifiName(), routerWiFiActivity.getWifiPassword());
                    }
                    // The plain hint is shown only when the password is empty and the field is
                    // unfocused. Otherwise an orange tip in parentheses is appended through
                    // Html.fromHtml.
                    if (TextUtils.isEmpty(routerWiFiActivity.pwd_et.getText()) && !routerWiFiActivity.pwd_et.hasFocus())
                    {
                        routerWiFiActivity.layout_pwd.setHint(routerWiFiActivity.getString(R.string.device_setting_wifi_password));
                    }
                    else
                    {
                        routerWiFiActivity.layout_pwd.setHint(Html.fromHtml(routerWiFiActivity.getString(R.string.device_setting_wifi_password)
                                + "<font color=#EF830E>(" + routerWiFiActivity.getString(R.string.com_add_pwd_tip) + ")</font>"));
                    }
                    return;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int a, int b, int c)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int a, int b, int c)
    {
    }
}
