/*
 * Binds a Wi-Fi account field and a password field and hands the next button to a ClickDispatcher
 * built with this activity. onCreate sets the layout before runAfterLoad looks up the views.
 */
package com.fenrofen.device.hunting.view;

import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.ClearAutoCompleteEditText;
import com.fenrofen.base.view.InputEditext;

import app.hunting.listener.ClickDispatcher;

public class HuntSetWifiPwdActivity extends BaseActivity {

    /**
     * Public, so code holding this activity can read the entered account and password.
     */
    public ClearAutoCompleteEditText et_account;
    public InputEditext et_password;

    @Override
    public final void runAfterLoad() {
        this.setTitle2(this.getString(R.string.device_setting_wifi));
        this.et_account = (ClearAutoCompleteEditText) findViewById(R.id.et_account);
        this.et_password = (InputEditext) findViewById(R.id.et_password);
        this.findViewById(R.id.tv_next).setOnClickListener(new ClickDispatcher(this, 5));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_set_wifi_pwd);
        this.runAfterLoad();
    }
}
