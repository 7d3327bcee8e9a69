/*
 * Captures the generic type List<TimeLapseRecordingInfo> as a Gson TypeToken, so that a JSON array
 * can be parsed into that list.
 */
package app.callback11;

import com.fenrofen.sdk.bean.TimeLapseRecordingInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class TimeLapseRecordingListType extends TypeToken<List<TimeLapseRecordingInfo>> {
    public TimeLapseRecordingListType() {}
}
