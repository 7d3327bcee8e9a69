/*
 * Subclass of the library's JSON array whose overridden accessors and mutators catch JSONException
 * instead of throwing. Each override except getBoolean logs the message through FileLogger under
 * this class's name, and every one returns a fallback. The fallbacks are zero or false for
 * primitives, null for get, getString, the put methods, toJSONObject and toString, an empty
 * wrapper for nested arrays and objects, and the separator itself for join. getJSONObject
 * re-parses the child into a JsonObjectWrapper, so objects read through this array get the same
 * fallbacks.
 */
package app.json;

import app.device.FileLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonArrayWrapper extends JSONArray {
    public JsonArrayWrapper() {
    }

    public JsonArrayWrapper(String source) throws JSONException {
        super(source);
    }

    /**
     * The int argument is not used, so this parses source exactly like the one-argument
     * constructor; both wrappers use this overload when building a wrapper from a child's text.
     */
    public JsonArrayWrapper(String source, int ignored) throws JSONException {
        super(source);
    }

    @Override
    public JsonObjectWrapper getJSONObject(int index) {
        try {
            JSONObject child = super.getJSONObject(index);
            return new JsonObjectWrapper(child.toString(), 0);
        } catch (JSONException e) {
            FileLogger.logError(JsonArrayWrapper.class.getName(), e.getMessage());
            return new JsonObjectWrapper();
        }
    }

    @Override
    public final Object get(int index) {
        try {
            return super.get(index);
        } catch (JSONException e) {
            FileLogger.logError(JsonArrayWrapper.class.getName(), e.getMessage());
            // On a failed read this returns null.
            return null;
        }
    }

    @Override
    public final boolean getBoolean(int index) {
        try {
            return super.getBoolean(index);
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public final double getDouble(int index) {
        try {
            return super.getDouble(index);
        } catch (JSONException e) {
            FileLogger.logError(JsonArrayWrapper.class.getName(), e.getMessage());
            // The fallback here is 0.0.
            return 0.0;
        }
    }

    @Override
    public final int getInt(int index) {
        try {
            return super.getInt(index);
        } catch (JSONException e) {
            FileLogger.logError(JsonArrayWrapper.class.getName(), e.getMessage());
            // The fallback is 0, so a missing or non-numeric element reads as 0. This matches
            // JsonObjectWrapper, which returns 0.
            return 0;
        }
    }

    @Override
    public final JSONArray getJSONArray(int index) {
        try {
            return super.getJSONArray(index);
        } catch (JSONException e) {
            FileLogger.logError(JsonArrayWrapper.class.getName(), e.getMessage());
            return new JsonArrayWrapper();
        }
    }

    @Override
    public final long getLong(int index) {
        try {
            return super.getLong(index);
        } catch (JSONException e) {
            FileLogger.logError(JsonArrayWrapper.class.getName(), e.getMessage());
            // The fallback is 0, in the same way as getInt.
            return 0L;
        }
    }

    @Override
    public final String getString(int index) {
        try {
            return super.getString(index);
        } catch (JSONException e) {
            FileLogger.logError(JsonArrayWrapper.class.getName(), e.getMessage());
            return null;
        }
    }

    @Override
    public final String join(String separator) {
        try {
            return super.join(separator);
        } catch (JSONException e) {
            FileLogger.logError(JsonArrayWrapper.class.getName(), e.getMessage());
            return separator;
        }
    }

    @Override
    public final JSONArray put(double value) {
        try {
            return super.put(value);
        } catch (JSONException e) {
            FileLogger.logError(JsonArrayWrapper.class.getName(), e.getMessage());
            return null;
        }
    }

    @Override
    public final JSONArray put(int index, boolean value) {
        try {
            return super.put(index, value);
        } catch (JSONException e) {
            FileLogger.logError(JsonArrayWrapper.class.getName(), e.getMessage());
            return null;
        }
    }

    @Override
    public final JSONArray put(int index, double value) {
        try {
            return super.put(index, value);
        } catch (JSONException e) {
            FileLogger.logError(JsonArrayWrapper.class.getName(), e.getMessage());
            return null;
        }
    }

    @Override
    public final JSONArray put(int index, int value) {
        try {
            return super.put(index, value);
        } catch (JSONException e) {
            FileLogger.logError(JsonArrayWrapper.class.getName(), e.getMessage());
            return null;
        }
    }

    @Override
    public final JSONArray put(int index, long value) {
        try {
            return super.put(index, value);
        } catch (JSONException e) {
            FileLogger.logError(JsonArrayWrapper.class.getName(), e.getMessage());
            return null;
        }
    }

    @Override
    public final JSONArray put(int index, Object value) {
        try {
            return super.put(index, value);
        } catch (JSONException e) {
            FileLogger.logError(JsonArrayWrapper.class.getName(), e.getMessage());
            return null;
        }
    }

    @Override
    public final JSONObject toJSONObject(JSONArray names) {
        try {
            return super.toJSONObject(names);
        } catch (JSONException e) {
            FileLogger.logError(JsonArrayWrapper.class.getName(), e.getMessage());
            return null;
        }
    }

    @Override
    public final String toString(int indentFactor) {
        try {
            return super.toString(indentFactor);
        } catch (JSONException e) {
            FileLogger.logError(JsonArrayWrapper.class.getName(), e.getMessage());
            return null;
        }
    }
}
