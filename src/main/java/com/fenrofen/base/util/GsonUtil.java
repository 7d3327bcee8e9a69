/*
 * Wraps Gson so that callers get fallback values instead of exceptions. Every toJson overload
 * forwards to the six-argument version, which builds a new Gson for each call from its flags. If
 * serializing throws, it returns "[]" for collection-like or array objects and "{}" for anything
 * else. The fromJson methods return null for empty input or any parse exception; only
 * fromJsonKotlin logs the failure.
 */
package com.fenrofen.base.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * 基于 Google Gson 工具类
 */
public class GsonUtil {

    /**
     * 空 JSON 字符串
     */
    public static final String EMPTY_JSON       = "{}";
    /**
     * 空 JSON 数组(集合)字符串
     */
    public static final String EMPTY_JSON_ARRAY = "[]";

    /**
     * 默认的 JSON 日期/时间字段的格式化模式
     */
    public static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";



    public static String toJson(Object obj, Type type, boolean serializeNulls, Double version, String datePattern,
                                boolean excludesFieldsWithoutExpose) {
        if (obj == null) {
            return EMPTY_JSON;
        }
        GsonBuilder builder = new GsonBuilder();
        if (serializeNulls) {
            builder.serializeNulls();
        }
        if (version != null) {
            builder.setVersion(version);
        }
        // 日期格式参数未被应用
        isEmpty(datePattern);
        if (excludesFieldsWithoutExpose) {
            builder.excludeFieldsWithoutExposeAnnotation();  // 只有 @Expose 被 GSON 解析
        }
        Gson gson = builder.create();
        String json;
        try {
            // Passing a Type keeps generic arguments that erasure would lose, such as the element
            // type of a List<Foo> taken from a TypeToken.
            if (type != null) {
                json = gson.toJson(obj, type);
            } else {
                json = gson.toJson(obj);
            }
        } catch (Exception e) {
            // obj is known to be non-null here because null returned earlier.
            Log.e("GsonUtil", "目标对象 " + obj.getClass().getName() + " 转换 JSON 字符串时，发生异常！") ;

            // 空集合转为 [], 空对象转为 {}
            if (obj instanceof Collection || obj instanceof Iterator || obj instanceof Enumeration
                    || obj.getClass().isArray()) {
                json = EMPTY_JSON_ARRAY;
            } else {
                json = EMPTY_JSON;
            }
        }
        return json;
    }


    public static String toJson(Object obj) {
        String ret = toJson(obj, null, false, null, DEFAULT_DATE_PATTERN, false);
        // Maps the "{}" result to null. So a null obj, a failed non-collection, and an object
        // whose fields are all null (nulls are not serialized here) all return null.
        return EMPTY_JSON.equals(ret) ? null : ret;
    }


    public static String toJson(Object obj, String datePattern) {
        // This overload, and the version, Type and Type-plus-version overloads, pass
        // excludesFieldsWithoutExpose as true. Only fields marked @Expose are written by them.
        return toJson(obj, null, false, null, datePattern, true);
    }


    public static String toJson(Object obj, Double version) {
        return toJson(obj, null, false, version, null, true);
    }


    public static String toJson(Object obj, boolean excludesFieldsWithoutExpose) {
        return toJson(obj, null, false, null, null, excludesFieldsWithoutExpose);
    }


    public static String toJson(Object obj, Double version, boolean excludesFieldsWithoutExpose) {
        return toJson(obj, null, false, version, null, excludesFieldsWithoutExpose);
    }

    public static String toJson(Object obj, Type type) {
        return toJson(obj, type, false, null, null, true);
    }


    public static String toJson(Object obj, Type type, Double version) {
        return toJson(obj, type, false, version, null, true);
    }

    public static String toJson(Object obj, Type type, boolean excludesFieldsWithoutExpose) {
        return toJson(obj, type, false, null, null, excludesFieldsWithoutExpose);
    }

    public static String toJson(Object obj, Type type, Double version, boolean excludesFieldsWithoutExpose) {
        return toJson(obj, type, false, version, null, excludesFieldsWithoutExpose);
    }


    /**
     * Use a TypeToken for generic targets. Any Gson exception is swallowed, and null is returned.
     */
    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        if (isEmpty(json)) {
            return null;
        }

        Gson gson = new GsonBuilder().create();
        T obj;
        try {
            Type type = typeToken.getType() ;
            obj = gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
        return obj;
    }

    /**
     * Same as fromJson with a TypeToken, except that a failure is logged with the input text and
     * the raw target type's name.
     */
    public static <T> T fromJsonKotlin(String json, TypeToken<T> typeToken) {
        if (isEmpty(json)) {
            return null;
        }
        Gson gson = new GsonBuilder().create();
        T obj;
        try {
            Type type = typeToken.getType();
            obj = gson.fromJson(json, type);
        } catch (Exception e) {
            Log.e("GsonUtil", json + " 无法转换为 " + typeToken.getRawType().getName() + " 对象!", e);
            return null;
        }
        return obj;
    }


    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (isEmpty(json)) {
            return null;
        }

        Gson gson = new GsonBuilder().create();
        T obj;
        try {
            obj = gson.fromJson(json, classOfT);
        } catch (Exception e) {
            return null;
        }
        return obj;
    }


    /**
     * Treats as empty only null, "", and the quoted six-character text "null" (quotes included).
     * Unquoted null and whitespace are not matched.
     */
    public static boolean isEmpty(String str) {
        return str == null || "".equals(str) || "\"null\"".equals(str);
    }

    public static final  String EMPTY = "";
}
