package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.VideoTimeRecord;
import java.util.ArrayList;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface ICloudShortVideoTimeRecordCallback {
    void onSuccess(long updateEnable, long fastForwardTime, String todayStorageType, String yearMonthDay, ArrayList<VideoTimeRecord> list, ArrayList<VideoTimeRecord> eventList);

    void onError(int errCode, String errorMsg);
}
