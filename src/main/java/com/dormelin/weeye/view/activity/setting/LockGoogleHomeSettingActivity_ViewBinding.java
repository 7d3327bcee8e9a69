/*
 * Binds the Google Home screen's views after the base binding: the PIN row and two text views are
 * found by id in the source view and cast to RelativeLayout and TextView, and a missing id or
 * wrong type throws an exception naming the field.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class LockGoogleHomeSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    public LockGoogleHomeSettingActivity_ViewBinding(LockGoogleHomeSettingActivity target, View source) {
        super(target, source);

        target.rl_google_secure_password = Utils.findRequiredViewAsType(source, R.id.rl_google_secure_password, "field 'rl_google_secure_password'", RelativeLayout.class);
        // This text view is the one onActivityResult overwrites when a PIN comes back.
        target.tv_google_secure_password = Utils.castView(Utils.findRequiredView(source, R.id.tv_google_secure_password, "field 'tv_google_secure_password'"), R.id.tv_google_secure_password, "field 'tv_google_secure_password'", TextView.class);
        target.tv_password_config = Utils.castView(Utils.findRequiredView(source, R.id.tv_password_config, "field 'tv_password_config'"), R.id.tv_password_config, "field 'tv_password_config'", TextView.class);
    }
}
