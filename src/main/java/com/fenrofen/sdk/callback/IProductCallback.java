package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.ProductData;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IProductCallback {
    void onSuccess(ProductData productData);

    void onError(int errorCode, String errorMsg);
}
