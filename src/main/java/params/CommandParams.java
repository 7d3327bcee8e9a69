package params;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * The parameters of a device command as a JSON object: put takes the value first and then its
 * key, and the whole is sent as JSON text (toJson / toJsonString). Reads follow fastjson's
 * JSONObject (getInt and getLong throw on a missing key, getLongValue gives 0).
 */
public class CommandParams {
    private final JSONObject json;

    public CommandParams() {
        this(new JSONObject(true));
    }

    CommandParams(JSONObject json) {
        this.json = json;
    }

    public CommandParams put(Object value, String key) {
        json.put(key, value);
        return this;
    }

    public CommandParams putAll(Map<String, ?> map) {
        json.putAll(map);
        return this;
    }

    public Object get(String key) {
        return json.get(key);
    }

    public String getString(String key) {
        return json.getString(key);
    }

    public int getInt(String key) {
        return json.getInteger(key);
    }

    public long getLong(String key) {
        return json.getLong(key);
    }

    public long getLongValue(String key) {
        return json.getLongValue(key);
    }

    /** The reply's "files" array (as the 200106 thumbnail list gives it), or null when absent. */
    public ParamsArray getDataArray() {
        com.alibaba.fastjson.JSONArray files = json.getJSONArray("files");
        return files == null ? null : new ParamsArray(files);
    }

    public String toJson() {
        return JSON.toJSONString(json);
    }

    public String toJsonString() {
        return JSON.toJSONString(json);
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
