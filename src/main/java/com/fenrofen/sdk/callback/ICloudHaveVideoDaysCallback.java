package com.fenrofen.sdk.callback;

import java.util.ArrayList;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface ICloudHaveVideoDaysCallback {
    void onSuccess(String yearAndMonth, ArrayList<Integer> list);

    void onError(int errCode, String errMsg);
}
