/*
 * Merges the keys of every object in a JSON array into one map from key to string value.
 */
package com.fenrofen.base.util;

import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;

import java.util.HashMap;
import java.util.Iterator;

public class JsonUtils {

    /**
     * A null array gives an empty map, while an exception during the walk gives null. When keys
     * repeat, the later object wins: [{"a":"1"},{"a":"2"}] yields a=2.
     */
    public static HashMap<String, String> getPhoneCode(BaseJSONArray array) {
        HashMap<String, String> phoneCodeMap = new HashMap<String, String>();
        if (array == null) return phoneCodeMap;
        try {
            for (int i = 0; i < array.length(); ++i) {
                BaseJSONObject o = array.getJSONObject(i);
                Iterator<String> it = o.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    phoneCodeMap.put(key, o.optString(key));
                }
            }
        } catch (Exception e) {
            return null;
        }
        return phoneCodeMap;
    }

}
