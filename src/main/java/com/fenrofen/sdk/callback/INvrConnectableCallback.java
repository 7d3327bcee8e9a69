package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.NvrConnectableInfo;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface INvrConnectableCallback {
    void onSuccess(NvrConnectableInfo nvrConnectableInfo);

    void onError(int errorCode, String errorMsg);
}
