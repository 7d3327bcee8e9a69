package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.velrizo.smarteye.R;

import app.util.SettingsStore;

/**
 * The linkage of a paired camera (device setting screens, request code 88): one switch, kept in
 * the preferences under "camera_linkage" (SettingToggleListener kind 0), which the multi-lens
 * preview layouts read.
 */
public class CameraLinkageActivity extends BaseActivity {
    public SwitchButton switchButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_linkage);
        setTitle2(getString(R.string.com_pair_camera_linkage));
        switchButton = findViewById(R.id.switch_linkage);
        SettingsStore.getCacheInstance();
        SettingsStore.init(this);
        setSwitchStateSilently(switchButton, SettingsStore.preferences.getBoolean("camera_linkage", false));
        switchButton.setOnCheckedChangeListener(new SettingToggleListener(this, 0));
    }
}
