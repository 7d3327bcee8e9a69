package sdk;

import android.os.AsyncTask;

import com.fenrofen.sdk.bean.TimeInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.utils.CloudPlaybackUtil;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Decodes one day of cloud recording minutes (the reply of "/v1/app/cloud/video/min") on a
 * background thread, as the SDK's cloud-day query does; the day and its records then go to the
 * callback on the main thread.
 */
public final class ParseTask extends AsyncTask<Void, Void, Integer> {
    public final JSONObject json;
    public final TaskCallback callback;
    public String yearMonthDay;
    public ArrayList<VideoTimeRecord> records;

    public ParseTask(JSONObject json, TaskCallback callback) {
        this.json = json;
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        TimeInfo firstTime = CloudPlaybackUtil.getFirstTime(json);
        TimeInfo day = CloudPlaybackUtil.getCurrentDay(json);
        yearMonthDay = json.optString("day");
        JSONObject minutes = json.optJSONObject("vedioMins");
        String encoded = minutes != null ? minutes.optString("v", "") : "";
        // An empty or missing "v" gives an empty list; otherwise it is base64-decoded and expanded
        // into records from the first kept time and the day of the same reply.
        if (encoded.isEmpty()) {
            records = new ArrayList<>();
        } else {
            records = CloudPlaybackUtil.getVideoMin(CloudPlaybackUtil.getFromBASE64(encoded), firstTime, day);
        }
        return 0;
    }

    @Override
    protected void onPostExecute(Integer result) {
        callback.onParsed(yearMonthDay, records);
    }
}
