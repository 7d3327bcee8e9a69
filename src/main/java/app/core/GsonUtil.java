/*
 * Converts between JSON text and objects with Gson. The two parse methods return null for input
 * that isEmptyJson rejects, and also, after logging, for any parse exception. toJson serializes
 * through toJsonWithFormat. Each call builds its own Gson, so calls share no state.
 */
package app.core;

import app.text2.MiscUtils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

public abstract class GsonUtil {
    public static Object fromJson(Class cla, String info) {
        if (isEmptyJson(info)) {
            return null;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        try {
            // Any Exception, malformed JSON included, is logged with info and the class name and
            // then becomes null, so a null result can mean bad input or empty input.
            return gson.fromJson(info, cla);
        } catch (Exception e) {
            Log.e("GsonUtil", MiscUtils.newBuilderPair(info, " \u65e0\u6cd5\u8f6c\u6362\u4e3a ").append(cla.getName()).append(" \u5bf9\u8c61!").toString(), e);
            return null;
        }
    }

    public static Object fromJsonWithType(String info, TypeToken t) {
        if (isEmptyJson(info)) {
            return null;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        try {
            // A TypeToken keeps generic arguments such as List<String>, but the error log names
            // only the raw type, java.util.List.
            return gson.fromJson(info, t.getType());
        } catch (Exception e) {
            Log.e("GsonUtil", MiscUtils.newBuilderPair(info, " \u65e0\u6cd5\u8f6c\u6362\u4e3a ").append(t.getRawType().getName()).append(" \u5bf9\u8c61!").toString(), e);
            return null;
        }
    }

    /**
     * Only null, the empty string and the quoted literal "null" (six characters with the quotes)
     * count as empty; the bare word null does not.
     */
    public static boolean isEmptyJson(String json) {
        return json == null || "".equals(json) || "\"null\"".equals(json);
    }

    public static String toJson(Object Obj) {
        String json = toJsonWithFormat(false, "yyyy-MM-dd HH:mm:ss", Obj);
        // An empty-object result becomes null. It comes from a null argument, an object with no
        // non-null fields, or a failed non-collection. "[]" for an empty list passes through
        // unchanged.
        if ("{}".equals(json)) {
            return null;
        }
        return json;
    }

    public static String toJsonWithFormat(boolean customExcluder, String datePattern, Object Obj) {
        String str;
        String str2 = "{}";
        if (Obj == null) {
            return "{}";
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The result is unused; the date pattern is not applied to the builder.
        isEmptyJson(datePattern);
        if (customExcluder) {
            // With the flag set, Gson writes only the fields marked @Expose; toJson always passes
            // false.
            gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        }
        Gson gson = gsonBuilder.create();
        try {
            return gson.toJson(Obj);
        } catch (Exception e) {
            Log.e("GsonUtil", "\u76ee\u6807\u5bf9\u8c61 " + Obj.getClass().getName() + " \u8f6c\u6362 JSON \u5b57\u7b26\u4e32\u65f6\uff0c\u53d1\u751f\u5f02\u5e38\uff01");
            // The fallback keeps the JSON kind: collections, iterators, enumerations and arrays
            // get "[]", and anything else gets "{}".
            if (!(Obj instanceof Collection) && !(Obj instanceof Iterator) && !(Obj instanceof Enumeration) && !Obj.getClass().isArray()) {
                str = str2;
                return str;
            }
            str = "[]";
            return str;
        }
    }
}
