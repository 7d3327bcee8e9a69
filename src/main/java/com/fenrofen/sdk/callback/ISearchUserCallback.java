package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.ShareUserInfo;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface ISearchUserCallback {
    void onSuccess(ShareUserInfo shareUserInfo);

    void onError(int errorCode, String error);
}
