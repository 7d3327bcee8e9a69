/*
 * Turns a cloud short-video reply into a list of VideoInfo items plus a start and an end timestamp
 * for one recording, and passes them to the listener. The timestamps join the stored year, month
 * and day with the record's start and end times; any result code other than 1001 goes to onFailure
 * with the reply's code and message.
 */
package app.callback11;

import com.fenrofen.sdk.VideoInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;

import java.util.ArrayList;
import java.util.Locale;

import app.devicesetup.adapter.CommonHelper;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import app.json.SafeJsonObject;

import app.callback.device.ListWithStringsCallback;

import org.json.JSONArray;
import org.json.JSONObject;

// getCloudShortVideo网络请求结果
public final class CloudShortVideoCallback implements NetworkClient {

    public final ListWithStringsCallback listener;
    public final int year;
    public final int month;
    public final int day;
    public final VideoTimeRecord record;

    public CloudShortVideoCallback(ListWithStringsCallback listener, int year, int month, int day, VideoTimeRecord record) {
        this.listener = listener;
        this.year = year;
        this.month = month;
        this.day = day;
        this.record = record;
    }


    @Override
    public final void onResponse(ResponseData response) {
        StringBuilder builder = new StringBuilder("--->getCloudShortVideo: ");
        CommonHelper.appendAndLog(response.body, "tag", builder);

        if (response.resultCode == 1001) {
            SafeJsonObject json = response.getJson();
            // Each entry of vedioInfo becomes a VideoInfo from its url and duration; optString and
            // optInt give "" and 0 when a field is missing.
            JSONArray array = json.optSafeJSONObject("result").optSafeJSONArray("vedioInfo");
            ArrayList<VideoInfo> videos = new ArrayList<VideoInfo>();
            int i = 0;
            for (int length = array.length(); i < length; ++i) {
                JSONObject json_item = array.optJSONObject(i);
                String url = json_item.optString("url");
                int duration = json_item.optInt("duration");
                videos.add(new VideoInfo(url, duration));
            }
            // Read from result next to the list and passed through as the listener's last string.
            String jpgSecret = response.getJson().optSafeJSONObject("result").optString("jpgx4Secret");
            // Six zero-padded fields joined by slashes, so hour 9, minute 5, second 0 end in
            // /09/05/00; start and end share the stored year, month and day, so an end time past
            // midnight still carries the stored day.
            String startDate = String.format(Locale.CHINA, "%04d/%02d/%02d/%02d/%02d/%02d", this.year, this.month, this.day, record.StartHour, record.StartMinute, record.StartSecond);
            String endDate = String.format(Locale.CHINA, "%04d/%02d/%02d/%02d/%02d/%02d", this.year, month, this.day, record.EndHour, record.EndMinute, record.EndSecond);

            listener.onListAndStrings(videos, startDate, endDate, jpgSecret);
        } else {
            listener.onFailure(response.resultCode, response.getMessage());
        }
    }
}
