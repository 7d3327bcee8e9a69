package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.SystemMessage;
import java.util.ArrayList;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface ISystemMessageCallback {
    void onSuccess(ArrayList<SystemMessage> messages);

    void onError(int errorCode, String errorMsg);
}
