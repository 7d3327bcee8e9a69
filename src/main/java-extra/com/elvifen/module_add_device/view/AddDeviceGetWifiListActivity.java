package com.elvifen.module_add_device.view;

import com.fenrofen.base.base.activity.BaseActivity;

/**
 * Second copy of AddDeviceGetWifiListActivity, outside the build: the getWifiListTask and
 * getWifiListListener fields, which nothing reads (the classes they name exist nowhere).
 */
public class AddDeviceGetWifiListActivity extends BaseActivity {
    public final GetWifiListTask getWifiListTask = new GetWifiListTask(this, 0);
    public final GetWifiListListener getWifiListListener = new GetWifiListListener(0);
}
