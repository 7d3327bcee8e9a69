/*
 * Collects one statistics event: an event id plus at most five string-valued extra properties,
 * added through chained with and withAll calls that each return the same object. copy gives an
 * independent map and clear empties it. toJson hands a snapshot of the properties to
 * JsonReportedData for the eventid/time/data form.
 */
package com.fenrofen.base.util.statistic;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 通用的上报数据
 * </pre>
 */
public class CommonReportedData {
    private static final String TAG = "CommonReportedData";
    /**
     * 上报事件id
     */
    protected final String propertyId;
    /**
     * 除了事件id外的其他属性的key-value形式的字典
     */
    protected HashMap<String, String> extra;

    /**
     * 最多设置 5 个额外的属性
     */
    public static final int MAX_SIZE_EXTRA_INFO = 5;

    CommonReportedData(@NonNull String propertyId) {
        this.propertyId = propertyId;
    }

    public static CommonReportedData create(String propertyId) {
        return new CommonReportedData(propertyId);
    }

    /**
     * 清空
     */
    public final CommonReportedData clear() {
        if (extra != null) {
            extra.clear();
        }
        return this;
    }

    /**
     * 深拷贝
     */
    public final CommonReportedData copy() {
        CommonReportedData clone = new CommonReportedData(propertyId);
        if (extra != null) {
            clone.extra = new HashMap<>(extra);
        }
        return clone;
    }

    /**
     * 添加额外的属性
     *
     * @param key   键
     * @param value 值
     */
    public final CommonReportedData with(@NonNull String key, @Nullable Object value) {
        // Non-string values are stored by their toString, so an Integer 42 becomes "42"; null
        // stays null.
        return with(key, value != null ? value.toString() : null);
    }

    /**
     * 添加额外的属性
     *
     * @param key   键
     * @param value 值
     */
    public final CommonReportedData with(@NonNull String key, @Nullable String value) {
        // A null or empty key is ignored without any log.
        if (TextUtils.isEmpty(key)) {
            return this;
        }
        if (extra == null) {
            extra = new HashMap<>();
        }
        // The cap is checked before put, so with five entries present even a new value for an
        // existing key is dropped with only a warning; after keys a to e, with("a", "x") leaves a
        // unchanged.
        if (extra.size() >= MAX_SIZE_EXTRA_INFO) {
            Log.w(TAG, "with: MAX_SIZE_EXTRA_INFO = " + MAX_SIZE_EXTRA_INFO);
            return this;
        }
        extra.put(key, value);
        Log.i(TAG, "with: key=" + key + " value=" + value);
        return this;
    }

    /**
     * 添加额外的属性
     */
    public final CommonReportedData withAll(@Nullable Map<String, ?> map) {
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                // Entries pass through with one by one, so the map's iteration order decides which
                // entries survive the five-entry cap.
                with(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    /**
     * The record in the JSON form of {@link JsonReportedData}: eventid, time and data.
     */
    public String toJson() {
        // A fresh JsonReportedData with a copied map is built on each call, so every result
        // carries the current time and later with calls here never change it.
        JsonReportedData json = new JsonReportedData(propertyId);
        if (extra != null) {
            json.extra = new HashMap<>(extra);
        }
        return json.toString();
    }

    @Override
    public String toString() {
        return "ReportedData{" +
                "propertyId='" + propertyId + '\'' +
                ", extra=" + extra +
                '}';
    }
}
