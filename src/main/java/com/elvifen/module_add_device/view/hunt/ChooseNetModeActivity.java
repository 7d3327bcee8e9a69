package com.elvifen.module_add_device.view.hunt;

import android.os.Bundle;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

public class ChooseNetModeActivity extends BaseActivity {

    public Bundle mBundle;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_net_mode);
        // A restored instance reads the launch extras again, so a "mode" put before recreation
        // is set anew by the next choice.
        mBundle = getIntent().getExtras();
        initView();
    }

    @Override
    public final void initView() {
        setTitle2(getString(R.string.add_configuration));
    }

    public void onClickQR(View view) {
        // The same bundle is mutated and forwarded, so every other extra reaches the next screen
        // and "mode" holds the last choice.
        mBundle.putString("mode", "qr");
        startActivityWithBundle(NetModeVideoActivity.class, mBundle);
    }

    public void onClickBt(View view) {
        mBundle.putString("mode", "bt");
        startActivityWithBundle(NetModeVideoActivity.class, mBundle);
    }
}
