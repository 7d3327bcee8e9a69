package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.FenrofenFamily;
import java.util.List;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IFamilyListCallback {
    void onSuccess(List<FenrofenFamily> list);

    void onError(int errorCode, String message);
}
