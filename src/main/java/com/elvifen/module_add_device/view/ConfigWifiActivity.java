package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.adddevice.ConfigWifiPresenter;

/**
 * The step before the Wi-Fi details: the user resets the device as described, confirms it with
 * the check box, and "next" opens the router Wi-Fi page with the flow's bundle.
 */
public class ConfigWifiActivity extends BaseActivity {
    public ConfigWifiPresenter presenter;
    public TextView tv_des_title;
    public TextView tv_des;
    public TextView tv_next;
    public CheckBox cb_confirm;

    public final void onViewClicked(View view) {
        if (view.getId() == R.id.tv_next) {
            startActivityDelayed(RouterWiFiActivity.class, presenter.args, 60);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_device);
        presenter = new ConfigWifiPresenter(this);
        presenter.init(this, getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
        setTitle2(getString(R.string.add_camera));
        tv_des_title = (TextView) findViewById(R.id.tv_des_title);
        tv_des = (TextView) findViewById(R.id.tv_des);
        tv_next = (TextView) findViewById(R.id.tv_next);
        cb_confirm = (CheckBox) findViewById(R.id.cb_confirm);
        tv_des_title.setText(getString(R.string.add_reset_click_title1));
        tv_des.setText(getString(R.string.add_reset_click_des1));
        // Next stays disabled until the reset is confirmed.
        tv_next.setEnabled(false);
        cb_confirm.setOnCheckedChangeListener(new CheckedNextToggleListener(this, 0));
        tv_next.setOnClickListener(new ConfigWifiClickListener(this, 0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes success back up the chain so the whole add-device flow can close.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
