/*
 * Subclass of the library's JSON object that follows the same pattern as JsonArrayWrapper:
 * overridden getters and mutators log the failure through FileLogger and return a fallback instead
 * of throwing. Numeric and boolean reads fall back to zero or false. get, getString, accumulate,
 * the put methods and toString fall back to null, nested getters to an empty wrapper, and
 * toJSONArray to the names array it was given. The two optSafe methods give null-free access to
 * children and return wrapped copies, so the same fallbacks apply to the child.
 */
package app.json;

import app.device.FileLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectWrapper extends JSONObject {
    public JsonObjectWrapper() {
    }

    public JsonObjectWrapper(String source) throws JSONException {
        super(source);
    }

    /**
     * The int is ignored; the optSafe methods and JsonArrayWrapper.getJSONObject use this overload
     * to build a wrapper from a child's text.
     */
    public JsonObjectWrapper(String source, int ignored) throws JSONException {
        super(source);
    }

    /**
     * optJSONArray yields null when the key is absent or holds a non-array, and both cases end in
     * an empty JsonArrayWrapper. A present array is copied by printing and re-parsing it, so
     * changes to the returned wrapper do not reach this object. Any exception during that copy is
     * swallowed without a log.
     */
    public JsonArrayWrapper optSafeJSONArray(String name) {
        JSONArray child = super.optJSONArray(name);
        if (child != null) {
            try {
                return new JsonArrayWrapper(child.toString(), 0);
            } catch (Exception e) {
            }
        }
        return new JsonArrayWrapper();
    }

    /**
     * Works like optSafeJSONArray, except that a JSONException while re-parsing the child is
     * logged before the empty fallback is returned; other exceptions are still dropped silently.
     */
    public JsonObjectWrapper optSafeJSONObject(String name) {
        JSONObject child = super.optJSONObject(name);
        if (child != null) {
            try {
                return new JsonObjectWrapper(child.toString(), 0);
            } catch (JSONException e) {
                FileLogger.logError(JsonObjectWrapper.class.getName(), e.getMessage());
            } catch (Exception e) {
            }
        }
        return new JsonObjectWrapper();
    }

    @Override
    public final JSONObject accumulate(String name, Object value) {
        try {
            return super.accumulate(name, value);
        } catch (Exception e) {
            FileLogger.logError(JsonObjectWrapper.class.getName(), e.getMessage());
            return null;
        }
    }

    @Override
    public final Object get(String name) {
        try {
            return super.get(name);
        } catch (Exception e) {
            FileLogger.logError(JsonObjectWrapper.class.getName(), e.getMessage());
            return null;
        }
    }

    @Override
    public final boolean getBoolean(String name) {
        try {
            return super.getBoolean(name);
        } catch (JSONException e) {
            FileLogger.logError(JsonObjectWrapper.class.getName(), e.getMessage());
            return false;
        }
    }

    @Override
    public final double getDouble(String name) {
        try {
            return super.getDouble(name);
        } catch (JSONException e) {
            FileLogger.logError(JsonObjectWrapper.class.getName(), e.getMessage());
            return 0.0d;
        }
    }

    @Override
    public final int getInt(String name) {
        try {
            return super.getInt(name);
        } catch (JSONException e) {
            FileLogger.logError(JsonObjectWrapper.class.getName(), e.getMessage());
            return 0;
        }
    }

    @Override
    public final JSONArray getJSONArray(String name) {
        try {
            return super.getJSONArray(name);
        } catch (JSONException e) {
            FileLogger.logError(JsonObjectWrapper.class.getName(), e.getMessage());
            return new JsonArrayWrapper();
        }
    }

    @Override
    public final JSONObject getJSONObject(String name) {
        try {
            return super.getJSONObject(name);
        } catch (JSONException e) {
            FileLogger.logError(JsonObjectWrapper.class.getName(), e.getMessage());
            return new JsonObjectWrapper();
        }
    }

    @Override
    public final long getLong(String name) {
        try {
            return super.getLong(name);
        } catch (JSONException e) {
            FileLogger.logError(JsonObjectWrapper.class.getName(), e.getMessage());
            return 0;
        }
    }

    @Override
    public final String getString(String name) {
        try {
            return super.getString(name);
        } catch (JSONException e) {
            FileLogger.logError(JsonObjectWrapper.class.getName(), e.getMessage());
            return null;
        }
    }

    @Override
    public final JSONObject put(String name, boolean value) {
        try {
            return super.put(name, value);
        } catch (JSONException e) {
            FileLogger.logError(JsonObjectWrapper.class.getName(), e.getMessage());
            return null;
        }
    }

    @Override
    public final JSONObject put(String name, double value) {
        try {
            return super.put(name, value);
        } catch (JSONException e) {
            FileLogger.logError(JsonObjectWrapper.class.getName(), e.getMessage());
            return null;
        }
    }

    @Override
    public final JSONObject put(String name, int value) {
        try {
            return super.put(name, value);
        } catch (JSONException e) {
            FileLogger.logError(JsonObjectWrapper.class.getName(), e.getMessage());
            return null;
        }
    }

    @Override
    public final JSONObject put(String name, long value) {
        try {
            return super.put(name, value);
        } catch (JSONException e) {
            FileLogger.logError(JsonObjectWrapper.class.getName(), e.getMessage());
            return null;
        }
    }

    @Override
    public final JSONObject put(String name, Object value) {
        try {
            return super.put(name, value);
        } catch (JSONException e) {
            FileLogger.logError(JsonObjectWrapper.class.getName(), e.getMessage());
            return null;
        }
    }

    @Override
    public final JSONObject putOpt(String name, Object value) {
        try {
            return super.putOpt(name, value);
        } catch (JSONException e) {
            FileLogger.logError(JsonObjectWrapper.class.getName(), e.getMessage());
            return null;
        }
    }

    @Override
    public final JSONArray toJSONArray(JSONArray names) {
        try {
            return super.toJSONArray(names);
        } catch (JSONException e) {
            FileLogger.logError(JsonObjectWrapper.class.getName(), e.getMessage());
            return names;
        }
    }

    @Override
    public final String toString(int indentFactor) {
        try {
            return super.toString(indentFactor);
        } catch (JSONException e) {
            FileLogger.logError(JsonObjectWrapper.class.getName(), e.getMessage());
            return null;
        }
    }
}
