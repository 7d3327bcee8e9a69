package app.callback11;

import com.fenrofen.sdk.bean.TimeLapseRecordingInfo;

import java.util.List;

import app.reflect.TypeTokenBase;

/**
 * Type token for GsonUtil.fromJsonWithType, used to parse a JSON list of time-lapse recordings.
 */
class TimeLapseRecordingListType extends TypeTokenBase<List<TimeLapseRecordingInfo>> {
    public TimeLapseRecordingListType() {}
}
