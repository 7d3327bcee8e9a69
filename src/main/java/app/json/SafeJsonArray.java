package app.json;

import app.device.FileLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JsonArrayWrapper that most of the app passes around: the same non-throwing reads and
 * writes, with its objects handed out as SafeJsonObject.
 */
public class SafeJsonArray extends JsonArrayWrapper {
    public SafeJsonArray() {
    }

    public SafeJsonArray(String source) throws JSONException {
        super(source);
    }

    // The second argument is ignored.
    public SafeJsonArray(String source, int ignored) throws JSONException {
        super(source);
    }

    /**
     * A detached, re-parsed copy of the object at index, or an empty one when the read fails.
     */
    @Override
    public SafeJsonObject getJSONObject(int index) {
        try {
            JSONObject child = super.getJSONObject(index);
            return new SafeJsonObject(child.toString(), 0);
        } catch (JSONException e) {
            FileLogger.logError(SafeJsonArray.class.getName(), e.getMessage());
            return new SafeJsonObject();
        }
    }
}
