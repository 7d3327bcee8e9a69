package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.NvrAddInfo;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface INVRAddCallback {
    void onSuccess(NvrAddInfo nvrAddInfo);

    void onError(int errorCode, String errorMsg);
}
