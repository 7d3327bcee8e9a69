package com.fenrofen.sdk.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's JSON object: a JSONObject whose writes never throw (a bad value is logged and
 * dropped) and whose child readers hand back BaseJSONObject / BaseJSONArray copies, never null.
 */
public class BaseJSONObject extends JSONObject {
    private static final String TAG = "BaseJSONObject";

    public BaseJSONObject() {
    }

    public BaseJSONObject(String json) throws JSONException {
        super(json);
    }

    /**
     * The child object under name, re-parsed; an empty object when it is absent or not an object.
     */
    public BaseJSONObject optBaseJSONObject(String name) {
        JSONObject child = optJSONObject(name);
        if (child != null) {
            try {
                return new BaseJSONObject(child.toString());
            } catch (JSONException e) {
                android.util.Log.e(TAG, String.valueOf(e.getMessage()));
            }
        }
        return new BaseJSONObject();
    }

    /**
     * The child array under name, re-parsed; an empty array when it is absent or not an array.
     */
    public BaseJSONArray optBaseJSONArray(String name) {
        JSONArray child = optJSONArray(name);
        if (child != null) {
            try {
                return new BaseJSONArray(child.toString());
            } catch (JSONException e) {
                android.util.Log.e(TAG, String.valueOf(e.getMessage()));
            }
        }
        return new BaseJSONArray();
    }

    /**
     * Like getJSONObject: throws when name is absent or not an object.
     */
    public BaseJSONObject getBaseJSONObject(String name) throws JSONException {
        return new BaseJSONObject(getJSONObject(name).toString());
    }

    @Override
    public BaseJSONObject put(String name, boolean value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            android.util.Log.e(TAG, String.valueOf(e.getMessage()));
        }
        return this;
    }

    @Override
    public BaseJSONObject put(String name, double value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            android.util.Log.e(TAG, String.valueOf(e.getMessage()));
        }
        return this;
    }

    @Override
    public BaseJSONObject put(String name, int value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            android.util.Log.e(TAG, String.valueOf(e.getMessage()));
        }
        return this;
    }

    @Override
    public BaseJSONObject put(String name, long value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            android.util.Log.e(TAG, String.valueOf(e.getMessage()));
        }
        return this;
    }

    @Override
    public BaseJSONObject put(String name, Object value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            android.util.Log.e(TAG, String.valueOf(e.getMessage()));
        }
        return this;
    }

    @Override
    public BaseJSONObject putOpt(String name, Object value) {
        try {
            super.putOpt(name, value);
        } catch (JSONException e) {
            android.util.Log.e(TAG, String.valueOf(e.getMessage()));
        }
        return this;
    }
}
