package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.VisitorMessage;
import java.util.ArrayList;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IVisitorMessageCallback {
    void onSuccess(ArrayList<VisitorMessage> messageList);

    void onError(int errorCode, String errorMsg);
}
