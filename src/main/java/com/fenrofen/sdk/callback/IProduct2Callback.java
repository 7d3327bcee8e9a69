package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.ProductKinds;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IProduct2Callback {
    void onSuccess(ProductKinds productKinds);

    void onError(int errorCode, String errorMsg);
}
