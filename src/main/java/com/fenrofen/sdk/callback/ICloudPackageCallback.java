package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.CloudPackageInfo;
import java.util.ArrayList;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface ICloudPackageCallback {
    void onSuccess(ArrayList<CloudPackageInfo> packageList);

    void onError(int errorCode, String errorMsg);
}
