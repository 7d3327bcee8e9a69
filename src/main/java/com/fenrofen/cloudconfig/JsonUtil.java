/*
 * Gson helpers that parse JSON into an object with GsonUtil's Integer and String adapters
 * registered, returning null for null, empty or failing input. fromJson is the one
 * CloudConfigLoader uses. A fresh Gson instance is built on each call.
 */
package com.fenrofen.cloudconfig;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.google.gson.reflect.TypeToken;

/**
 * GSON 解析工具
 */
public abstract class JsonUtil {

    private static final String TAG = "GsonUtil";
    public static final CloudConfigLoader loader=new CloudConfigLoader();

    /**
     * 将json转换为Object 对象，解析失败返回 null
     */
    public static Object fromJson(Class<?> clazz, String json) {
        // A JSON string literal holding null, quotes included, also counts as no data.
        if (json == null || "".equals(json) || "\"null\"".equals(json)) {
            return null;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Integer.class, new GsonUtil.IntegerDefaultAdapter());
        gsonBuilder.registerTypeAdapter(String.class, new GsonUtil.StringDefaultAdapter());
        Gson gson = gsonBuilder.create();

        try {
            // Parse errors are swallowed without logging, unlike in fromJsonType.
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 按类型将 json 转换为对象，解析失败时记录日志并返回 null
     */
    public static Object fromJsonType(String json, TypeToken<?> typeToken) {

        if (json == null || "".equals(json) || "\"null\"".equals(json)) {
            return null;
        }

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Integer.class, new GsonUtil.IntegerDefaultAdapter());
        gsonBuilder.registerTypeAdapter(String.class, new GsonUtil.StringDefaultAdapter());
        Gson gson = gsonBuilder.create();

        Object object = null;
        try {
            // getType keeps generic parameters, so targets such as a List of a model class parse
            // with their element type.
            object = gson.fromJson(json, typeToken.getType());
        } catch (Exception e) {
            Log.e(TAG, json + " 无法转换为 " + typeToken.getRawType().getName() + " 对象!", e);
        }
        return object;

    }
}
