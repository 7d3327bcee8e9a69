package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.ShareMessage;
import java.util.ArrayList;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IShareMessageCallback {
    void onSuccess(ArrayList<ShareMessage> list);

    void onError(int errorCode, String msg);
}
