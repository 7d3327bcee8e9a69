/*
 * Subclasses Gson's TypeToken to capture List<DeviceWifiListBean> at runtime, so parsing keeps the
 * element type.
 */
package com.elvifen.module_add_device.view;

import com.fenrofen.sdk.bean.DeviceWifiListBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class WifiListTypeToken2 extends TypeToken<List<DeviceWifiListBean>> {
    public WifiListTypeToken2() {}
}
