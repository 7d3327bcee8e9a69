/*
 * Shows the Google Home PIN setting for key "5009". onCreate shows the loading state and asks
 * IotCloudManager for the current device's "5009" config, passing a SettingRequestCallback with
 * index 0 to receive the reply. runAfterLoad wires the PIN row and the config text to
 * LockGoogleHomeClickListener with indexes 0 and 1. onActivityResult takes a PIN returned by a
 * screen started with request code 88 and shows it.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.MessageDialog;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.UserRequestManager;

import java.util.Collections;

/**
 * 5009_谷歌密钥
 */
public class LockGoogleHomeSettingActivity extends BaseActivity {
    @BindView(R.id.rl_google_secure_password) RelativeLayout rl_google_secure_password;
    @BindView(R.id.tv_google_secure_password) TextView tv_google_secure_password;
    @BindView(R.id.tv_password_config) TextView tv_password_config;
    public MessageDialog passwordHelper;
    /**
     * Last PIN shown on screen; starts empty and is replaced from the result extras.
     */
    public String pinCode="";
    public static final int DEFAULT_VALUE = 0;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_google_home_setting);

        if (savedInstanceState == null) {
            getIntent().getExtras();
        }

        setLoadingVisible(true);
        // query param 5009 of the current device
        DeviceManager deviceManager = DeviceManager.getInstance();
        SettingRequestCallback callback = new SettingRequestCallback(this, 0);
        UserRequestManager.getInstance();
        // The serial number of the camera held by DeviceManager selects whose config is read, and
        // only the "5009" key is requested.
        String snNum = deviceManager.cameraInfo.getSnNum();
        IotCloudManager.getInstance().getDormancyConfigOfCurrent(snNum, Collections.singletonList("5009"), null, callback);

        runAfterLoad();
    }

    @Override public void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_googlehome_set));
        rl_google_secure_password.setOnClickListener(new LockGoogleHomeClickListener(this, 0));
        tv_password_config.setOnClickListener(new LockGoogleHomeClickListener(this, 1));
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, or a cancelled result, leave the shown PIN
        // unchanged.
        if (requestCode == 88 && resultCode == RESULT_OK) {
            // Both the intent and its extras are checked because either may be absent when the
            // other screen returns; Bundle.getString gives null if the "PIN" key is missing.
            if (data != null && data.getExtras() != null) {
                pinCode = data.getExtras().getString("PIN");
                tv_google_secure_password.setText(pinCode);
            }
        }
    }
}
