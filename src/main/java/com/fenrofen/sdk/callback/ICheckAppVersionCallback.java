package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.VersionInfo;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface ICheckAppVersionCallback {
    void onSuccess(VersionInfo versionInfo);

    void onError(int errorId, String errMsg);
}
