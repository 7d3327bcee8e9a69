package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.VideoInfo;
import java.util.ArrayList;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface ICloudGetShortVideoCallback {
    void onSuccess(ArrayList<VideoInfo> list, String startTime, String endTime);

    void onError(int errCode, String errorMsg);
}
