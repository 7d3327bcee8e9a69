package com.elvifen.module_add_device.view;

import com.fenrofen.base.base.activity.BaseActivity;

import common.DeviceHelper;

/**
 * Second copy of RouterWiFiActivity, outside the build: the deviceHelper field, which nothing sets
 * or reads.
 */
public class RouterWiFiActivity extends BaseActivity {
    public DeviceHelper deviceHelper;
}
