/*
 * Updates the router password field's hint when its focus changes. The plain password label shows
 * only when the field loses focus while empty. In every other case, the label is followed by an
 * orange tip in parentheses, built with Html.fromHtml.
 */
package com.elvifen.module_add_device.view;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.velrizo.smarteye.R;

public final class RouterPwdFocusListener
        implements View.OnFocusChangeListener {

    public final RouterWiFiActivity activity;

    public RouterPwdFocusListener(RouterWiFiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        RouterWiFiActivity activity = this.activity;
        if (!hasFocus && TextUtils.isEmpty(activity.pwd_et.getText())) {
            activity.layout_pwd.setHint(activity.getString(R.string.device_setting_wifi_password));
        } else {
            activity.layout_pwd.setHint(Html.fromHtml(
                    activity.getString(R.string.device_setting_wifi_password) +
                    "<font color=#EF830E>(" + activity.getString(R.string.com_add_pwd_tip) + ")</font>"));
        }
    }
}
