package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.IotPropertyInfo;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IPropertyCallback {
    void onSuccess(IotPropertyInfo propertyInfo);

    void onError(int errorCode, String errorMsg);
}
