package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.FenrofenFriend;
import java.util.List;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IGetFriendCallback {
    void onSuccess(List<FenrofenFriend> friends);

    void onError(int errorCode, String errorMsg);
}
