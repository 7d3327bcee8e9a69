/*
 * Handles two clicks on the lock smart-home settings screen, chosen by type. Type 0 opens a
 * confirmation dialog about the security password and stores it in the activity's passwordHelper.
 * Any other type opens a help web page whose path includes the device language.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.AppConfig2;
import app.util.CommonUtils2;

import android.content.Context;
import android.view.View;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.AiClickListener;
import com.dormelin.weeye.view.CommonWebViewActivity;

import app.device.SdkUtils;

public final class LockGoogleHomeClickListener implements View.OnClickListener {
    /**
     * 0 opens the password dialog and any other value opens the help page.
     */
    public final int type;
    public final LockGoogleHomeSettingActivity activity;

    public LockGoogleHomeClickListener(LockGoogleHomeSettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                int i2 = LockGoogleHomeSettingActivity.DEFAULT_VALUE;
                LockGoogleHomeSettingActivity activity = this.activity;
                // The OK button goes to SettingDialogClickListener(activity, 17) and cancel goes
                // to DismissDialogClickListener(6). The dialog is kept in passwordHelper so the
                // activity can reach it later.
                activity.passwordHelper = CommonUtils2.createCustomDialog(activity, activity.getString(R.string.alert_tips), activity.getString(R.string.device_setting_security_passwod_tips), activity.getString(R.string.com_ok), null, new SettingDialogClickListener(activity, 17), activity.getString(R.string.com_cancel), new DismissDialogClickListener(6), new AiClickListener(4));
                return;
            }
            default: {
                int i3 = LockGoogleHomeSettingActivity.DEFAULT_VALUE;
                Context context = this.activity;
                context.getClass();
                // The URL is AppConfig2.userId + "/img/8/" + language code +
                // "/Google_lock_en.html". For example, a language code of "de" gives userId +
                // "/img/8/de/Google_lock_en.html". The page title comes from a string resource.
                CommonWebViewActivity.startWebViewWithType(1, context, AppConfig2.userId + "/img/8/" + SdkUtils.getLanguageCode(context) + "/Google_lock_en.html", context.getString(R.string.device_setting_googlehome_set));
                return;
            }
        }
    }
}
