/*
 * Carries the generic type List<DeviceWifiListBean> for Gson, so parsed JSON becomes a list of
 * beans.
 */
package com.elvifen.module_add_device.view;

import com.fenrofen.sdk.bean.DeviceWifiListBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class WifiListTypeToken extends TypeToken<List<DeviceWifiListBean>> {
    public WifiListTypeToken() {
    }
}
