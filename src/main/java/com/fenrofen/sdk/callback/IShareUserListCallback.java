package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.ShareUserInfo;
import java.util.ArrayList;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IShareUserListCallback {
    void onSuccess(ArrayList<ShareUserInfo> deviceShareInfoList);

    void onError(int errorCode, String msg);
}
