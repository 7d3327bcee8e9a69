/*
 * Turns one cloud short-video response for a day into record lists on a background thread, then
 * hands them to a sink on the main thread. The caller sets response, sink and deviceSn before
 * execute. doInBackground reads the "result" object, gzip-decompresses its "minutes" string into
 * video records and alarm events, and attaches per-event lists parsed from the decompressed
 * "alarms" string. onPostExecute passes all the collected fields to sink.onDetail.
 */
package app.callback11;

import android.os.AsyncTask;

import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.bean.VideoTimeRecordsWithEvents;

import java.io.IOException;
import java.util.ArrayList;

import app.core.GzipUtils;

import app.json.SafeJsonObject;

import app.device.VideoPlaylistUtils;
import app.device.FileLogger;

import org.json.JSONObject;

public final class CloudShortVideoTask extends AsyncTask {
    public SafeJsonObject response;
    public MultiCallbackAdapter sink;
    public long historyEventEnabled;
    public String todayStorageType;
    public ArrayList alarmEvents;
    public long cloudEndTime;
    public ArrayList videoTimeRecords;
    public String deviceSn;

    public CloudShortVideoTask() {
    }

    @Override
    public final Object doInBackground(Object[] os) {
        FileLogger.logWarn("tag", "--->getCloudShortVideoTimeRecordInDay: GetShortVideoCloudDataTask 开始处理数据");
        JSONObject resultObject = this.response.optSafeJSONObject("result");
        this.historyEventEnabled = resultObject.optLong("historyEventEnable", 0);
        this.cloudEndTime = resultObject.optLong("cloudEndTime", 0);
        // Missing keys fall back to 0 for both numbers and to "0" for the storage type.
        this.todayStorageType = resultObject.optString("todayStorageType", "0");
        String array = resultObject.optString("minutes");
        String alarms = resultObject.optString("alarms");
        // An empty minutes string yields two empty lists rather than leaving them unset.
        if (array.isEmpty()) {
            this.videoTimeRecords = new ArrayList();
            this.alarmEvents = new ArrayList();
        } else {
            try {
                String resultStr = GzipUtils.decompress(array);
                FileLogger.logWarn("tag", "--->getCloudShortVideoTimeRecordInDay: GetShortVideoCloudDataTask resultStr=" + resultStr);
                VideoTimeRecordsWithEvents videoTimeRecordsWithEvents = VideoPlaylistUtils.parseRecordsFromDigits(resultStr);
                this.videoTimeRecords = videoTimeRecordsWithEvents.videoTimeRecordList;
                this.alarmEvents = videoTimeRecordsWithEvents.alarmEventList;
                FileLogger.logWarn("tag", "--->getCloudShortVideoTimeRecordInDay: GetShortVideoCloudDataTask eventList size=" + this.alarmEvents.size());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (!alarms.isEmpty()) {
            try {
                String alarmsStr = GzipUtils.decompress(alarms);
                FileLogger.logWarn("tag", "--->getCloudShortVideoTimeRecordInDay: GetShortVideoCloudDataTask alarmsStr=" + alarmsStr);
                ArrayList parsedLists = VideoPlaylistUtils.parseSecondFieldLists(alarmsStr);
                int i;
                // Alarm lists are matched to events by position, so they are attached only when
                // the counts agree exactly; on a mismatch the events keep their old lists.
                // Example: 4 events and 4 parsed lists give event i the list at index i.
                if (parsedLists.size() == this.alarmEvents.size()) {
                    for (i = 0; i < this.alarmEvents.size(); ++i) {
                        ((VideoTimeRecord) this.alarmEvents.get(i)).eventList = (java.util.List) parsedLists.get(i);
                    }
                }
                FileLogger.logWarn("tag", "--->getCloudShortVideoTimeRecordInDay: GetShortVideoCloudDataTask newEventList size=" + parsedLists.size());
                // The same decompressed alarm string is parsed again for its third field, under
                // the same size check, to fill aiList.
                parsedLists = VideoPlaylistUtils.parseThirdFieldLists(alarmsStr);
                if (parsedLists.size() == this.alarmEvents.size()) {
                    for (i = 0; i < this.alarmEvents.size(); ++i) {
                        ((VideoTimeRecord) this.alarmEvents.get(i)).aiList = (java.util.List) parsedLists.get(i);
                    }
                }
                FileLogger.logWarn("tag", "--->getCloudShortVideoTimeRecordInDay: GetShortVideoCloudDataTask aiList size=" + parsedLists.size());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        FileLogger.logWarn("tag", "--->getCloudShortVideoTimeRecordInDay: GetShortVideoCloudDataTask 数据处理完成");
        return 0;
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Runs on the main thread after doInBackground has set every field, so the sink reads them
        // complete.
        this.sink.onDetail(this.historyEventEnabled, this.cloudEndTime, this.todayStorageType, this.deviceSn, this.videoTimeRecords, this.alarmEvents);
    }
}
