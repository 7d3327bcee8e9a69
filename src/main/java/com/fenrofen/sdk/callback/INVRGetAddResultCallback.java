package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.NvrAddInfo;
import java.util.List;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface INVRGetAddResultCallback {
    void onSuccess(List<NvrAddInfo> addInfos);

    void onError(int errno, String errorMessage);
}
