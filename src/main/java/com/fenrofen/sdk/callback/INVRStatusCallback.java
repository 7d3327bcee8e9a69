package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.NVRInfo;
import java.util.ArrayList;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface INVRStatusCallback {
    void onSuccess(ArrayList<NVRInfo> nvrInfos);

    void onError(int errno, String errorMessage);
}
