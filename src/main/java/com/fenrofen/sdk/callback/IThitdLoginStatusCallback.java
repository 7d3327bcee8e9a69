package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.ThirdLoginStatus;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IThitdLoginStatusCallback {
    void onSuccess(ThirdLoginStatus thirdLoginStatus);

    void onError(int errorCode, String errorMsg);
}
