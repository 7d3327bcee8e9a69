package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.VideoTimeRecord;
import java.util.ArrayList;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IDeviceAlarmMessageTimeCallbackNew {
    void onSuccess(ArrayList<VideoTimeRecord> videoTimeList, long cloudUpdateTime);

    void onError(int errorCode, String errorMessage);
}
