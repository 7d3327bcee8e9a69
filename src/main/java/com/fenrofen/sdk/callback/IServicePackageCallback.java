package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.ServicePackageInfo;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IServicePackageCallback {
    void onSuccess(ServicePackageInfo servicePackageInfo);

    void onError(int errCode, String errMsg);
}
