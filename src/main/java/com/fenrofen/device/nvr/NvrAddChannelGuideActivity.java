package com.fenrofen.device.nvr;

import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

/**
 * Sub-device guide of an NVR: the settings item SETTING_ADD_CHANNEL_GUIDE of
 * CameraSettingNewActivity opens it. It sets the title only; no caller states the guide's
 * content, and the screen reads none of the extras the settings list puts.
 */
public class NvrAddChannelGuideActivity extends BaseActivity {

    @Override
    public void runAfterLoad() {
        setTitle2(getString(R.string.com_sub_device_guide));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nvr_add_channel_guide);
        // The title is set after setContentView, so the toolbar's views are bound by then.
        runAfterLoad();
    }
}
