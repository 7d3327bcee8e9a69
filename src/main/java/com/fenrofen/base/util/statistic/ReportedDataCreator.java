/*
 * Picks the CommonReportedData class for an event by an int type. Type 0 gives the plain class and
 * type 1 the JSON form. Any other type is looked up in a static registry filled by registerType
 * and built by reflection, and null comes back when the type was never registered or its class
 * could not be built.
 */
package com.fenrofen.base.util.statistic;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.lang.reflect.Constructor;

/**
 * <pre>
 *     desc   : 上报数据创建器
 * </pre>
 */
public class ReportedDataCreator {
    /**
     * 普通类型的
     */
    public static final int TYPE_COMMON = 0;

    /**
     * 上报的数据是json格式
     */
    public static final int TYPE_JSON = 1;

    /**
     * Registry of custom types keyed by type number; an entry is never replaced or removed once
     * added.
     */
    private static final SparseArray<Class<? extends CommonReportedData>> CREATE_CLASS = new SparseArray<>();

    public static CommonReportedData create(@NonNull String propertyId) {
        return create(TYPE_COMMON, propertyId);
    }

    public static CommonReportedData createJsonData(@NonNull String propertyId) {
        return create(TYPE_JSON, propertyId);
    }

    public static CommonReportedData create(int type, @NonNull String propertyId) {
        if (type == TYPE_COMMON) {
            return new CommonReportedData(propertyId);
        }
        if (type == TYPE_JSON) {
            return new JsonReportedData(propertyId);
        }
        // Types 0 and 1 return before this point, so a class registered under either number is
        // never used.
        return createFromRegisteredClass(type, propertyId);
    }

    /**
     * 根据注册的类型进行新建
     */
    private static CommonReportedData createFromRegisteredClass(int type, String propertyId) {
        Class<? extends CommonReportedData> cls = CREATE_CLASS.get(type);
        if (cls == null) {
            return null;
        }
        try {
            // The class needs a constructor taking exactly one String; if it is missing or
            // construction throws, the exception is printed and null is returned.
            Constructor<? extends CommonReportedData> constructor = cls.getDeclaredConstructor(String.class);
            return constructor.newInstance(propertyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 注册自定义类型
     *
     * @param type    类型
     * @param cls     该类型对应的数据（必须含有构造方法：constructor(@NonNull String propertyId)）
     * @return true为注册成功，false为type已经注册（无法进行覆盖操作）
     */
    public static boolean registerType(int type, @NonNull Class<? extends CommonReportedData> cls) {
        Class<?> oldCls = CREATE_CLASS.get(type);
        // The first registration wins: a second call for the same type returns false and keeps the
        // old class.
        if (oldCls == null) {
            CREATE_CLASS.append(type, cls);
            return true;
        }
        return false;
    }
}
