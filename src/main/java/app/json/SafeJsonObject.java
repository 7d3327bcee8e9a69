package app.json;

import app.device.FileLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JsonObjectWrapper that most of the app passes around: the same non-throwing reads and
 * writes, with the safe child lookups typed as SafeJsonObject and SafeJsonArray.
 */
public class SafeJsonObject extends JsonObjectWrapper {
    public SafeJsonObject() {
    }

    public SafeJsonObject(String source) throws JSONException {
        super(source);
    }

    // The second argument is ignored.
    public SafeJsonObject(String source, int ignored) throws JSONException {
        super(source);
    }

    /**
     * Always returns a non-null array: a re-parsed copy of the child, or an empty one when it is
     * absent, not an array or fails to re-parse.
     */
    @Override
    public SafeJsonArray optSafeJSONArray(String name) {
        org.json.JSONArray child = super.optJSONArray(name);
        if (child != null) {
            try {
                return new SafeJsonArray(child.toString(), 0);
            } catch (Exception e) {
            }
        }
        return new SafeJsonArray();
    }

    /**
     * Always returns a non-null object: a re-parsed copy of the child, or an empty one when it is
     * absent or not an object.
     */
    @Override
    public SafeJsonObject optSafeJSONObject(String name) {
        JSONObject child = super.optJSONObject(name);
        if (child != null) {
            try {
                return new SafeJsonObject(child.toString(), 0);
            } catch (JSONException e) {
                FileLogger.logError(SafeJsonObject.class.getName(), e.getMessage());
            } catch (Exception e) {
            }
        }
        return new SafeJsonObject();
    }

    // The child object by name, as optSafeJSONObject gives it.
    public SafeJsonObject getObject(String name) {
        return optSafeJSONObject(name);
    }

    // The child array by name, as optSafeJSONArray gives it.
    public SafeJsonArray getArray(String name) {
        return optSafeJSONArray(name);
    }
}
