package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.WifiBean;
import java.util.List;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IDeviceWifiConnectStateCallback {
    void onSuccess(List<WifiBean> wifiStateList);

    void onError(int errorCode, String errorMsg);
}
