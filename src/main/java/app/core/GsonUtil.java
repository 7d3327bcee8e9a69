package app.core;

import app.text2.MiscUtils;

import android.util.Log;

import com.google.gson.OooOOOO_2;
import com.google.gson.OooOOO_2;
import com.google.gson.internal.Excluder;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

import app.reflect.TypeToken;

public abstract class GsonUtil {
    public static Object fromJson(Class cla, String info) {
        if (isEmptyJson(info)) {
            return null;
        }
        OooOOOO_2 gsonBuilder = new OooOOOO_2();
        OooOOO_2 gson = gsonBuilder.OooO00o();
        try {
            return gson.OooO0O0(cla, info);
        } catch (Exception e) {
            Log.e("GsonUtil", MiscUtils.builderOf(info, " \u65e0\u6cd5\u8f6c\u6362\u4e3a ").append(cla.getName()).append(" \u5bf9\u8c61!").toString(), e);
            return null;
        }
    }

    public static Object fromJsonWithType(String info, TypeToken t) {
        if (isEmptyJson(info)) {
            return null;
        }
        OooOOOO_2 gsonBuilder = new OooOOOO_2();
        OooOOO_2 gson = gsonBuilder.OooO00o();
        try {
            return gson.OooO0OO(info, t.type);
        } catch (Exception e) {
            Log.e("GsonUtil", MiscUtils.builderOf(info, " \u65e0\u6cd5\u8f6c\u6362\u4e3a ").append(t.rawType.getName()).append(" \u5bf9\u8c61!").toString(), e);
            return null;
        }
    }

    public static boolean isEmptyJson(String json) {
        return json == null || "".equals(json) || "\"null\"".equals(json);
    }

    public static String toJson(Object Obj) {
        String json = toJsonWithFormat(false, "yyyy-MM-dd HH:mm:ss", Obj);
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
        OooOOOO_2 gsonBuilder = new OooOOOO_2();
        // The result is unused; the date pattern is not applied to the builder.
        isEmptyJson(datePattern);
        if (customExcluder) {
            Excluder clone = gsonBuilder.OooO00o.clone();
            clone.OoooOOO = true;
            gsonBuilder.OooO00o = clone;
        }
        OooOOO_2 gson = gsonBuilder.OooO00o();
        try {
            return gson.OooO0oo(Obj);
        } catch (Exception e) {
            Log.e("GsonUtil", "\u76ee\u6807\u5bf9\u8c61 " + Obj.getClass().getName() + " \u8f6c\u6362 JSON \u5b57\u7b26\u4e32\u65f6\uff0c\u53d1\u751f\u5f02\u5e38\uff01");
            if (!(Obj instanceof Collection) && !(Obj instanceof Iterator) && !(Obj instanceof Enumeration) && !Obj.getClass().isArray()) {
                str = str2;
                return str;
            }
            str = "[]";
            return str;
        }
    }
}
