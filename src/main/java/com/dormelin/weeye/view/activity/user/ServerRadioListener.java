/*
 * Saves choices from SetServerActivity's radio groups into the activity's prefs, with type picking
 * the group: 0 for the server environment, 1 for the custom UI type and any other value for the
 * cloud UI style. Each branch acts only while its RadioGroup is enabled and ends with a success
 * toast.
 */
package com.dormelin.weeye.view.activity.user;

import android.widget.RadioGroup;

import com.velrizo.smarteye.R;

import api.config.ApiConfig;
import app.callback11.AppManager;
import app.callback11.UserRequestManager;
import sdkcore.ServerConfig;

/**
 * Radio check listener for SetServerActivity
 */
public final class ServerRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final SetServerActivity activity;
    public final int type;

    public ServerRadioListener(SetServerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        SetServerActivity s = activity;
        String baseUrl;
        switch (type) {
            case 0:
                // Server environment selection
                if (group.isEnabled()) {
                    // Buttons btn_1, btn_2 and btn_3 map to ApiConfig's production, pre and
                    // develop base URLs, and each gets the same save-and-apply steps.
                    if (checkedId == R.id.btn_1) {
                        baseUrl = ApiConfig.productionBaseUrl;
                        // The URL is saved to prefs and also set on both ServerConfig URLs,
                        // so it applies at once and on later launches.
                        s.prefs.edit().putString("base_url", baseUrl).apply();
                        AppManager.getInstance();
                        ServerConfig.setBaseUrl(baseUrl);
                        ServerConfig.setApiUrl(baseUrl);
                    } else if (checkedId == R.id.btn_2) {
                        baseUrl = ApiConfig.preBaseUrl;
                        s.prefs.edit().putString("base_url", baseUrl).apply();
                        AppManager.getInstance();
                        ServerConfig.setBaseUrl(baseUrl);
                        ServerConfig.setApiUrl(baseUrl);
                    } else if (checkedId == R.id.btn_3) {
                        baseUrl = ApiConfig.developBaseUrl;
                        s.prefs.edit().putString("base_url", baseUrl).apply();
                        AppManager.getInstance();
                        ServerConfig.setBaseUrl(baseUrl);
                        ServerConfig.setApiUrl(baseUrl);
                    }
                    // The custom URL field is cleared and the toast shown even when checkedId
                    // matches none of the three buttons, in which case prefs and ServerConfig stay
                    // as they were.
                    s.customUrlEdit.setText("");
                    s.showToast(R.string.toast_set_success);
                }
                break;

            case 1:
                // Custom UI type selection
                if (group.isEnabled()) {
                    if (checkedId == R.id.btn_ui_1) {
                        // The stored "custom_ui_type" is the button's position, 1 to 4; an
                        // unmatched id writes nothing but still shows the toast.
                        s.prefs.edit().putInt("custom_ui_type", 1).apply();
                    } else if (checkedId == R.id.btn_ui_2) {
                        s.prefs.edit().putInt("custom_ui_type", 2).apply();
                    } else if (checkedId == R.id.btn_ui_3) {
                        s.prefs.edit().putInt("custom_ui_type", 3).apply();
                    } else if (checkedId == R.id.btn_ui_4) {
                        s.prefs.edit().putInt("custom_ui_type", 4).apply();
                    }
                    s.showToast(R.string.toast_set_success);
                }
                break;

            default:
                // Cloud UI style selection
                if (group.isEnabled()) {
                    if (checkedId == R.id.btn_cloud_ui_1) {
                        // "cloud_ui_type" takes 1 or 2 in the same way.
                        s.prefs.edit().putInt("cloud_ui_type", 1).apply();
                    } else if (checkedId == R.id.btn_cloud_ui_2) {
                        s.prefs.edit().putInt("cloud_ui_type", 2).apply();
                    }
                    s.showToast(R.string.toast_set_success);
                }
                break;
        }
    }
}
