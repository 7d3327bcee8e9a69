package com.fenrofen.sdk.json;

import org.json.JSONException;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK's JSON array: writes never throw, and its object readers hand back BaseJSONObject
 * copies.
 */
public class BaseJSONArray extends JSONArray {
    private static final String TAG = "BaseJSONArray";

    public BaseJSONArray() {
    }

    public BaseJSONArray(String json) throws JSONException {
        super(json);
    }

    /**
     * The object at index, re-parsed; an empty object when it is absent or not an object.
     */
    public BaseJSONObject optBaseJSONObject(int index) {
        JSONObject child = optJSONObject(index);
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
     * Like JSONArray.getJSONObject, as a BaseJSONObject copy.
     */
    @Override
    public BaseJSONObject getJSONObject(int index) throws JSONException {
        return new BaseJSONObject(super.getJSONObject(index).toString());
    }

    @Override
    public BaseJSONArray put(int index, Object value) {
        try {
            super.put(index, value);
        } catch (JSONException e) {
            android.util.Log.e(TAG, String.valueOf(e.getMessage()));
        }
        return this;
    }

    @Override
    public BaseJSONArray put(double value) {
        try {
            super.put(value);
        } catch (JSONException e) {
            android.util.Log.e(TAG, String.valueOf(e.getMessage()));
        }
        return this;
    }
}
