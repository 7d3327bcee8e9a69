package app.params;

import java.util.HashMap;

import app.json.SafeJsonObject;

/**
 * The common request fields (see RequestParamsHelper).
 */
public abstract class RequestParamHelper extends RequestParamsHelper {

    /** Puts value under key in params and returns a new, empty JSON object for the properties. */
    public static SafeJsonObject putAndNewJson(HashMap params, String key, String value) {
        params.put(key, value);
        return new SafeJsonObject();
    }
}
