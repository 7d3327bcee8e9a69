/*
 * Converts objects to JSON text and back with Gson, building a new Gson for each call, so no state
 * is shared between calls. Every toJson overload forwards to the six-argument toJson, which
 * configures the builder from its flags and never throws: on failure it returns "{}", or "[]" for
 * collection-like input. Both fromJson methods register IntegerDefaultAdapter and
 * StringDefaultAdapter so that nulls and malformed numbers in the input are tolerated. They return
 * null for blank input or any parse failure. isEmpty is the shared blank-input test used on both
 * the serializing and parsing paths.
 */
package com.fenrofen.cloudconfig;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * 封装Gson工具类
 *
 */
public class GsonUtil {

    /**
     * Only the one-argument toJson passes this, as the date-format argument, which is checked but
     * never applied to the builder.
     */
    public static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String EMPTY = "";
    public static final String EMPTY_JSON = "{}";
    public static final String EMPTY_JSON_ARRAY = "[]";


    /**
     * 输出json时，并非所有字段都需要输出（或者说有一些内部使用的字段不需要输出），所以我们要将它去除，
     * 当然用@Expose注解不失为一种比较优雅的方法
     *
     * @isSerializeNulls 是否序列号null值字段，true表示序列化，false表示不序列化
     * @excludesFieldsWithoutExpose 是否基于Expose注解过滤字段，true表示需要
     * @setVersion 版本控制
     * @setDateFormat 设置日期格式[站位，未启用]
     */
    public static String toJson(Object object, Type targetType, boolean isSerializeNulls, Double setVersion, String setDateFormat, boolean excludesFieldsWithoutExpose) {
        // "{}" is the result for a null object and stays the result when serialization fails for a
        // non-collection object.
        String result = EMPTY_JSON;
        if (object == null) {
            return result;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (isSerializeNulls) {
            gsonBuilder.serializeNulls();
        }
        // Gson's versioning skips fields whose @Since is above this value or whose @Until is at or
        // below it; null leaves versioning off.
        if (setVersion != null) {
            gsonBuilder.setVersion(setVersion);
        }
        // 日期格式只做检查，不应用到gsonBuilder
        isEmpty(setDateFormat);
        if (excludesFieldsWithoutExpose) {
            gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        }
        Gson gson = gsonBuilder.create();
        try {
            if (targetType != null) {
                result = gson.toJson(object, targetType);
            } else {
                result = gson.toJson(object);
            }
        } catch (Exception e) {
            // Collections, iterators, enumerations and arrays fall back to "[]"; any other failed
            // object keeps "{}".
            if (object instanceof Collection || object instanceof Iterator || object instanceof Enumeration || object.getClass().isArray()) {
                result = EMPTY_JSON_ARRAY;
            }
            //此处异常，直接输出{}或[]，上层无法感知异常，慎用！
        }
        return result;
    }


    /**
     * 序列化：直接转为json字符串，失败返回null，上层判断使用
     */
    public static String toJson(Object object) {
        String rslt = toJson(object, null, false, null, DEFAULT_DATE_PATTERN, false);
        // Any object that serializes to exactly "{}" maps to null too, not only failures. With
        // nulls not serialized, an object whose fields are all null comes back as null.
        if (EMPTY_JSON.equals(rslt)) {
            return null;
        }
        return rslt;
    }

    /**
     * 序列化：直接转为json字符串，需要时间格式化
     */
    public static String toJson(Object object, String setDateFormat) {
        // Unlike the one-argument form, this overload turns on @Expose filtering, so fields
        // without @Expose are dropped.
        return toJson(object, null, false, null, setDateFormat, true);
    }

    /**
     * 序列化：直接转为json字符串，获取版本信息
     */
    public static String toJson(Object object, Double setVersion) {
        return toJson(object, null, false, setVersion, null, true);
    }

    /**
     * 序列化：直接转为json字符串，屏蔽默认gson输出表达式，仅输出指定字段
     */
    public static String toJson(Object object, boolean excludesFieldsWithoutExpose) {
        return toJson(object, null, false, null, null, excludesFieldsWithoutExpose);
    }

    /**
     * 序列化：直接转为json字符串，获取版本信息
     */
    public static String toJson(Object object, Double setVersion, boolean excludesFieldsWithoutExpose) {
        return toJson(object, null, false, setVersion, null, excludesFieldsWithoutExpose);
    }



    /**
     * 序列化：直接转为json字符串
     */
    public static String toJson(Object object, Type targetType) {
        // Every overload taking targetType defaults to @Expose filtering unless given a boolean
        // that says otherwise.
        return toJson(object, targetType, false, null, null, true);
    }

    /**
     * 序列化：直接转为json字符串，获取版本信息
     */
    public static String toJson(Object object, Type targetType, Double setVersion) {
        return toJson(object, targetType, false, setVersion, null, true);
    }

    /**
     * 序列化：直接转为json字符串，屏蔽默认gson输出表达式，仅输出指定字段
     */
    public static String toJson(Object object, Type targetType, boolean excludesFieldsWithoutExpose) {
        return toJson(object, targetType, false, null, null, excludesFieldsWithoutExpose);
    }

    /**
     * 序列化：直接转为json字符串，获取版本信息
     */
    public static String toJson(Object object, Type targetType, Double setVersion, boolean excludesFieldsWithoutExpose) {
        return toJson(object, targetType, false, setVersion, null, excludesFieldsWithoutExpose);
    }



    /**
     * 反序列化，json字符串直接定制化处理，返回自定义对象，type接受
     *
     * @param jsonStr json字符串
     * @param type    参数类型对象
     * @param <T>     返回自定义类型
     * @return 自定义对象
     */
    public static <T> T fromJson(String jsonStr, TypeToken<T> type) {
        if (isEmpty(jsonStr)) {
            return null;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Both adapters are registered on every parse, so String and Integer values in any nested
        // type go through their lenient rules.
        gsonBuilder.registerTypeAdapter(Integer.class, new IntegerDefaultAdapter());
        gsonBuilder.registerTypeAdapter(String.class, new StringDefaultAdapter());
        Gson gson = gsonBuilder.create();
        try {
            return gson.fromJson(jsonStr, type.getType());
        } catch (Exception e) {
            // The whole input string is written to the log along with the target type's raw class
            // name.
            Log.e("GsonUtil", jsonStr + " 无法转换为 " + type.getRawType().getName() + " 对象!", e);
        }
        return null;
    }
    /**
     * 反序列化，json字符串直接定制化处理，返回自定义对象，class接受
     *
     * @param jsonStr json字符串
     * @param type    参数类型对象
     * @param <T>     返回自定义类型
     * @return 自定义对象，失败返回null
     */
    public static <T> T fromJson(String jsonStr, Class<T> type) {
        if (isEmpty(jsonStr)) {
            return null;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Integer.class, new IntegerDefaultAdapter());
        gsonBuilder.registerTypeAdapter(String.class, new StringDefaultAdapter());
        Gson gson = gsonBuilder.create();
        try {
            // The exception is swallowed without logging, unlike the TypeToken overload, so the
            // caller sees only the null.
            return gson.fromJson(jsonStr, type);
        } catch (Exception e) {
            // 转换失败时返回null
        }
        return null;
    }

    /**
     * 非定制化处理，按照固定格式返回！
     */
    public static class IntegerDefaultAdapter extends TypeAdapter<Integer> {

        @Override
        public void write(JsonWriter writer, Integer value) throws IOException {
            // The value is written as a JSON string, e.g. 5 becomes "5", and a null Integer
            // becomes the text "null" rather than a JSON null.
            writer.value(String.valueOf(value));
        }

        @Override
        public Integer read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            try {
                // nextString accepts both a JSON number and a quoted string, so 12 and "12" both
                // read as 12. A decimal such as 1.5 fails Integer.valueOf and reads as -1.
                return Integer.valueOf(reader.nextString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // A non-numeric value such as "abc" reads as -1 instead of failing the whole parse; a
            // JSON null is consumed above and reads as null.
            return -1;
        }
    }

    public static class StringDefaultAdapter extends TypeAdapter<String> {

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            writer.value(value);
        }

        @Override
        public String read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                // A JSON null reads as an empty string. A key absent from the input never reaches
                // this adapter, so that field keeps whatever default it has.
                return "";
            }
            return jsonReader.nextString();
        }
    }

    /**
     * 判断字符串是否为可用
     */
    public static boolean isEmpty(String src) {
        // The third test matches the six-character text with its quotes included; an unquoted null
        // in the input is not treated as empty here.
        return src == null || EMPTY.equals(src) || "\"null\"".equals(src);
    }
}
