package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.ShareDeviceInfo;
import java.util.ArrayList;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IQueryDeviceListForFriendCallback {
    void onSuccess(ArrayList<ShareDeviceInfo> shareDeviceInfos);

    void onError(int errorCode, String errorMsg);
}
