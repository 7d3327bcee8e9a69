package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.FaceInfo;
import java.util.ArrayList;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IGetFaceListCallback {
    void onSuccess(ArrayList<FaceInfo> faceList);

    void onError(int errorCode, String errorMsg);
}
