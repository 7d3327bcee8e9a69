/*
 * Carries an event name, an optional sink, a JSON string and a small map of string extras. copy
 * duplicates the record, and toJson stamps the current time onto the JSON.
 */
package app.cache2;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.billing.DateFormatHolder;

public final class EventRecord {

    public static final DateFormatHolder dateFormat = new DateFormatHolder(7);

    public final String name;
    public final Cacheable sink;

    public String json;
    public HashMap extras;

    public EventRecord(String eventName, Cacheable sink) {
        this.name = eventName;
        this.sink = sink;
    }

    public static EventRecord create(String eventName) {
        return new EventRecord(eventName, null);
    }

    /**
     * The extras map is copied into a new HashMap so later puts on either record do not affect the
     * other; json is not carried over.
     */
    public final EventRecord copy() {
        EventRecord eventRecord = new EventRecord(name, sink);
        HashMap extrasMap = extras;
        if (extrasMap != null) {
            eventRecord.extras = new HashMap<>(extrasMap);
        }
        return eventRecord;
    }

    /**
     * Parses the json field, not the argument; the argument is returned only when that parse or
     * the put throws JSONException.
     */
    public final String toJson(String jsonData) {
        try {
            JSONObject jSONObject = new JSONObject(json);
            jSONObject.put("time", ((SimpleDateFormat) dateFormat.get()).format(new Date()));
            return jSONObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return jsonData;
        }
    }

    public final void putObject(Object obj, String key) {
        putExtra(key, obj.toString());
    }

    public final void putExtra(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            if (extras == null) {
                extras = new HashMap();
            }
            // The check runs before the put, so up to six distinct keys fit: at size 5 a sixth is
            // added, at size 6 new keys are dropped, though an existing key can still be replaced.
            if (extras.size() <= 5) {
                extras.put(key, value);
            }
        }
    }
}
