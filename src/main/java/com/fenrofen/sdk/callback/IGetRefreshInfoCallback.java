package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.RefreshInfo;

/**
 * The result of an SDK request: onSuccess with the result, or onFailed with the error code and message.
 */
public interface IGetRefreshInfoCallback {
    void onSuccess(RefreshInfo refreshInfo);

    void onFailed(int code, String msg);
}
