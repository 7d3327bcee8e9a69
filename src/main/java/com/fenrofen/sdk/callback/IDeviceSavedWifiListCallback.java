package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.WifiBean;

import java.util.List;

/**
 * The Wi-Fi the device uses now and the networks it has saved, or the error code and message.
 */
public interface IDeviceSavedWifiListCallback {
    void onSuccess(WifiBean currentWiFi, List<WifiBean> savedWiFiList);

    void onError(int errorCode, String errorMsg);
}
