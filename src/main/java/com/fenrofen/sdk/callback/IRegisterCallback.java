package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.UserInfo;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IRegisterCallback {
    void onSuccess(UserInfo userInfo);

    void onError(int errorCode, String errorMsg);
}
