package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.FenrofenDevice;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IDevListCallback {
    void onSuccess(FenrofenDevice fenrofenDevice);

    void onError(int code, String error);
}
