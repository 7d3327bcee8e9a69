/*
 * Renders an event as JSON with keys eventid, time and data, where time is the current local time
 * as yyyyMMddHHmmss. The first toString builds the whole object and caches its text. Every later
 * call only re-parses that cache and replaces time, so extras added after the first call never
 * appear. Both paths get the time through a per-thread formatter.
 */
package com.fenrofen.base.util.statistic;

import android.util.Log;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 上报的数据是Json格式，符合例子上的格式
 *     例子：
 *     {
 *         "eventid":"1111111",
 *         "time":"20180129163849",
 *         "data": {
 *             "other5":"test5"
 *         }
 *     }
 * </pre>
 */
public class JsonReportedData extends CommonReportedData {
    private static final String TAG = "JsonReportedData";

    /**
     * 缓存对象。用来避免多次转换
     */
    private String cacheJson;

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance, with the default
     * locale read when that thread first uses it.
     */
    private static final ThreadLocal<SimpleDateFormat> FORMATTER = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        }
    };

    JsonReportedData(@NonNull String propertyId) {
        super(propertyId);
    }

    @Override
    public String toString() {
        String result;
        // The unlocked read skips the lock once the cache exists, and the second check inside the
        // lock stops two threads from both building it.
        if (cacheJson == null) {
            synchronized (this) {
                if (cacheJson == null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // 事件id
                        jsonObject.put("eventid", propertyId);
                        // 当前时间yyyyMMddHHmmss
                        jsonObject.put("time", getCurrentTime());
                        // With no extras the data key is left out altogether.
                        if (extra != null && extra.size() > 0) {
                            JSONObject data = new JSONObject();
                            for (Map.Entry<String, String> entry : extra.entrySet()) {
                                Object obj = entry.getValue();
                                // 尝试转换成jsonObject
                                try {
                                    obj = new JSONObject(entry.getValue());
                                } catch (Exception ignore) {
                                }
                                data.put(entry.getKey(), obj);
                            }
                            jsonObject.put("data", data);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // If a JSONException interrupts filling, whatever was added before it is still
                    // cached and returned.
                    cacheJson = jsonObject.toString();
                    result = cacheJson;
                } else {
                    result = updateSomeProperties(cacheJson);
                }
            }
        } else {
            result = updateSomeProperties(cacheJson);
        }
        Log.e(TAG, "toJson: " + result);
        return result;
    }

    /**
     * 更新某些需要实时修改的属性字段
     */
    private String updateSomeProperties(String json) {
        try {
            // Parses the cached text rather than the argument; if parsing fails, the argument is
            // returned unchanged.
            JSONObject jsonObject = new JSONObject(cacheJson);
            // 实时设置时间
            jsonObject.put("time", getCurrentTime());
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 获取当前时间yyyyMMddHHmmss
     */
    private String getCurrentTime() {
        return FORMATTER.get().format(new Date());
    }
}
