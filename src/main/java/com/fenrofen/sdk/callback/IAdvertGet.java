package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.Announcement;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IAdvertGet {
    void onSuccess(Announcement announcement);

    void onError(int errorCode, String errorMsg);
}
