/*
 * Stand-in for OkGo's HttpParams as the SDK uses it: named text parameters of one request, kept
 * in the order they were put.
 */
package com.fenrofen.sdk.http.model;

import java.util.LinkedHashMap;

public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    @Override
    public String toString() {
        return urlParamsMap.toString();
    }
}
