package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.ShareFriendInfo;
import java.util.ArrayList;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IQueryFriendListForDeviceCallback {
    void onSuccess(ArrayList<ShareFriendInfo> shareFriendInfos);

    void onError(int errorCode, String errorMsg);
}
