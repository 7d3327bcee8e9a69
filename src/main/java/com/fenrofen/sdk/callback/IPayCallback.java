package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.OrderInfo;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IPayCallback {
    void onSuccess(OrderInfo orderInfo);

    void onError(int errorCode, String desc);
}
