/*
 * Screen for entering the device's power-on password twice, with the input field and the
 * confirmation field kept in public fields. A click on the next button goes to ClickDispatcher
 * code 2, which is given this activity and so can read both inputs.
 */
package com.fenrofen.device.hunting.view;

import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.InputEditext;

import app.hunting.listener.ClickDispatcher;

public class HuntPowerOnPwdSetActivity extends BaseActivity {
    public InputEditext passwordInput;
    public InputEditext passwordConfirmInput;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hunt_power_on_pwd_set);
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        // Views are bound only after setContentView in onCreate, since findViewById needs the
        // inflated layout.
        setTitle2(getString(R.string.device_setting_poweron_password_setting));
        passwordInput = findViewById(R.id.et_password);
        passwordConfirmInput = findViewById(R.id.et_password_);
        findViewById(R.id.tv_next).setOnClickListener(new ClickDispatcher(this, 2));
    }
}
