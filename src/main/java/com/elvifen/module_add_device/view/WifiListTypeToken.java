package com.elvifen.module_add_device.view;

import com.fenrofen.sdk.bean.DeviceWifiListBean;

import java.util.List;

import typeinfo.TypeHolder;

/**
 * Anonymous-style subclass that keeps the generic list type for Gson parsing.
 */
class WifiListTypeToken extends TypeHolder<List<DeviceWifiListBean>> {
    public WifiListTypeToken() {
    }
}
