package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.OrderInfo;
import java.util.ArrayList;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IOrderInfoCallback {
    void onSuccess(ArrayList<OrderInfo> orderInfos);

    void onError(int errorCode, String errorMsg);
}
