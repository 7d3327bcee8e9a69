/*
 * Wraps the default MMKV instance as app-wide static key-value storage: key-name constants, typed
 * setters, getters with fixed fallback values, a comma-separated record of keys to clear at
 * logout, and list storage. Lists are kept as a count under key+"size" plus one entry per index
 * under key+index, so a list writer and its reader must use the same prefix. Because mmkv is
 * assigned when the class loads, MMKV must already be initialized before this class is first used.
 */
package com.fenrofen.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MMKVUtil {


    /**
     * Public and not final; every helper below reads and writes through this one reference, so
     * reassigning it redirects all of them.
     */
    public static MMKV mmkv = MMKV.defaultMMKV();

    //是否打开了日志采集
    public static final String OPEN_LOG_COLLECT = "OPEN_LOG_COLLECT";
    public static final String IS_PULL_HIOSTROY_INTERFACE = "IS_PULL_HIOSTROY_INTERFACE";

    //添加设备时配网入库不成功的记录
    public static final String ADD_DEVICE_TO_SERVER_ALL_DATA = "ADD_DEVICE_TO_SERVER_ALL_DATA";
    public static final String ADD_DEVICE_TO_SERVER_ALL_DATA_TIME = "ADD_DEVICE_TO_SERVER_ALL_DATA_TIME";
    public static final String ADD_DEVICE_TO_SERVER_FAIL_CAUSE = "ADD_DEVICE_TO_SERVER_FAIL_CAUSE";
    public static final String ADD_DEVICE_TO_SERVER_CURRENT_DEVICE = "ADD_DEVICE_TO_SERVER_CURRENT_DEVICE";

    public static void setDeviceAssignmentRoomId(String deviceAssignmentRoomId) {
        mmkv.encode(DEVICE_ASSIGNMENT_ROOM_ID,deviceAssignmentRoomId);
    }
    /**
     * Returns null when no value was ever stored for the key.
     */
    public static String getDeviceAssignmentRoomId() {
        return mmkv.decodeString(DEVICE_ASSIGNMENT_ROOM_ID);
    }

    public static void setDeviceAssignmentFamilyId(String deviceAssignmentFamilyId) {
        mmkv.encode(DEVICE_ASSIGNMENT_FAMILY_ID,deviceAssignmentFamilyId);
    }
    public static String getDeviceAssignmentFamilyId() {
        return mmkv.decodeString(DEVICE_ASSIGNMENT_FAMILY_ID);
    }




    //  放在这里，没事别乱调用
    public static void setData(String key, boolean value) {
        // Each overload picks the MMKV encoding from the static type of value, so a key must be
        // read back with the matching typed getter.
        mmkv.encode(key, value);
    }


    public static void setData(String key, String value) {
        mmkv.encode(key, value);
    }


    public static void setData(String key, int value) {
        mmkv.encode(key, value);
    }

    public static void setData(String key, long value) {
        mmkv.encode(key, value);
    }

    public static void setData(String key, float value) {
        mmkv.encode(key, value);
    }

    public static void setData(String key, double value) {
        mmkv.encode(key, value);
    }


    public static void setData(String key, Set<String> value) {
        mmkv.encode(key, value);
    }

    public static void setData(String key, byte[] value) {
        mmkv.encode(key, value);
    }

    public static void setData(String key, Parcelable value) {
        mmkv.encode(key, value);
    }

    public static void deleteData(String key) {
        mmkv.removeValueForKey(key);
    }

    public static void deleteData(String []keys) {
        mmkv.removeValuesForKeys(keys);
    }

    public static String getData(String key) {
        return mmkv.decodeString(key);
    }

    /**
     * Missing keys read as false, so "never set" and "set to false" look the same.
     */
    public static boolean getDataBool(String key) {
        return mmkv.decodeBool(key, false);
    }

    /**
     * Missing keys read as -1, which cannot be told apart from a stored -1.
     */
    public static int getIntData(String key) {
        return mmkv.decodeInt(key, -1);
    }

    /**
     * Missing keys read as 0.
     */
    public static long getLongData(String key) {
        return mmkv.decodeLong(key, 0);
    }

    public static String getDataDefault(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    public static String DEVICE_VIDEO_PASSWORD = "device_video_password_";
    public static String DEVICE_VIDEO_PASSWORD_IS_SET = "device_video_password_is_set";
    public static final String CACHE_FIRMWARE_VERSION = "CACHE_FIRMWARE_VERSION";
    //是否第一次进入设备列表界面
    public static String DEVICE_LIST_FIRST = "device_list_first";
    //是否第一次进入预览界面
    public static String MMKV_FIRST_ENTER_VIDEO = "mmkv_first_enter_video";
    //存储tips浮窗和小红点
    public static String CLOUD_INTO = "cloud_into";
    public static String CLOUD_SERVER_HINT = "cloud_server_hint";
    public static String CLOUD_AI_HINT = "cloud_ai_hint";
    public static String CLOUD_ALERT_VIDEO_TIPS = "cloud_alert_video_tips";
    public static String MMKV_PUSH_ALARM_FREQUENTLY = "mmkv_push_alarm_frequently";
    public static String MMKV_MQTT_ALARM_FREQUENTLY = "mmkv_mqtt_alarm_frequently";
    //输入房间码关键字
    public static String DEVICE_ASSIGNMENT_ROOM_ID = "device_assignment_room_id";
    public static String DEVICE_ASSIGNMENT_FAMILY_ID = "device_assignment_family_id";
    //刷新进入页面
    public static String ENTER_CODE_REFRESH = "enter_code_refresh";
    //是否提示新的云消息
    public static final String TIP_NEW_CLOUD_MESSAGE = "TIP_NEW_CLOUD_MESSAGE";
    //待出库的sp
    public static String MMKV_HUNTING = "mmkv_hunting";
    public static String MMKV_TOKEN_HUNTING = "token_hunting";
    public static String TIME_ZONE_STRING = "time_zone_string";
    public static String TIME_ZONE_VERSION = "time_zone_version";

    //hunt 设备温度单位
    public static final String DEVICE_TEMPERATURE_UNIT = "DEVICE_TEMPERATURE_UNIT";
    //hunt 是否展示升级弹框
    public static final String CACHE_HUNT_UPDATE_DIALOG_IS_SHOW = "CACHE_HUNT_UPDATE_DIALOG_IS_SHOW";
    //hunt 缓存更新提示信息
    public static final String CACHE_HUNT_UPDATE_DES = "CACHE_HUNT_UPDATE_DES";

    //售后缓存
    public static final String AFTER_SALE_DATA = "AFTER_SALE_DATA";

    //推出账号时应该清空的数据
    public static String MMKV_LOGIN_OUT_CLEAR = "mmkv_login_out_clear";
    public static String MMKV_IS_PAUSE = "mmkv_is_pause";


    public static void addDeleteList(String key) {
        // With nothing stored yet, the new key becomes the whole list; otherwise it is appended
        // after a comma.
        String sLogOut = MMKVUtil.getData(MMKV_LOGIN_OUT_CLEAR);
        String sNewLogOut = key;
        if (!TextUtils.isEmpty(sLogOut)) {
            // Whole comma-separated entries are compared, so only a key already listed is not
            // added again: with "a,bc" stored, adding "c" gives "a,bc,c".
            if (("," + sLogOut + ",").indexOf("," + key + ",") >= 0) {
                sNewLogOut = sLogOut;
            } else {
                sNewLogOut = sLogOut + "," + key;
            }
        }
        MMKVUtil.setData(MMKV_LOGIN_OUT_CLEAR,sNewLogOut);
    }

    // 列表按 key+"size" 存数量，每个元素以 JSON 存在 key+下标 下
    public static  <T> Boolean setArray(Context context, List<T> cacheArray, String cacheConst){
        MMKV spf = mmkv;
        // The count is written as 0 before it is read back, so this loop runs zero times; element
        // entries from an earlier list stay stored, but getArray never reads past the stored
        // count.
        if (cacheArray == null || cacheArray.size() == 0){
            spf.putInt(cacheConst+"size",0);
            int size = spf.getInt(cacheConst + "size", 0);
            for(int i=0; i< size; i++){
                String url = spf.getString(cacheConst + i ,null);
                if (url != null)
                    spf.remove(cacheConst + i );
            }
            return spf.commit();
        }
        // The count is written first and indexes 0 to n-1 are overwritten. With a previous list of
        // 5 and a new list of 3, the count becomes 3, and the entries at indexes 3 and 4 remain
        // but are no longer read.
        spf.putInt(cacheConst+"size",cacheArray.size());
        for (int i = 0;i < cacheArray.size();i++){
            spf.remove(cacheConst + i);
            // Each element is stored as its Gson JSON text, so a String element "abc" is saved
            // with its quotes as "\"abc\"".
            spf.putString(cacheConst + i,new Gson().toJson(cacheArray.get(i)));
        }
        return spf.commit();
    }

    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> getArray(Context context, String cacheConst, T cacheObject){
        ArrayList<T> recentCacheList = new ArrayList<T>();
        int recentSize =mmkv.getInt(cacheConst + "size", 0);
        for(int i=0; i< recentSize; i++){
            String url =mmkv.getString(cacheConst + i ,null);
            if (url != null){
                try {
                    recentCacheList.add((T) new Gson().fromJson(mmkv.getString(cacheConst + i ,null), cacheObject.getClass()));
                }catch (Exception e){e.printStackTrace();}
            }
        }
        return recentCacheList;
    }

    /**
     * Same count-plus-index layout as setArray, but each string is written as-is rather than as
     * JSON, so the two writers are not interchangeable for the same prefix.
     */
    public static Boolean setArrayString(Context context,List<String> cacheArray,String cacheConst){
        MMKV spf = mmkv;
        if (cacheArray == null || cacheArray.size() == 0){
            spf.putInt(cacheConst+"size",0);
            int size = spf.getInt(cacheConst + "size", 0);
            for(int i=0; i< size; i++){
                String url = spf.getString(cacheConst + i ,null);
                if (url != null)
                    spf.remove(cacheConst + i );
            }
            return spf.commit();
        }
        spf.putInt(cacheConst+"size",cacheArray.size());
        for (int i = 0;i < cacheArray.size();i++){
            spf.remove(cacheConst + i);
            spf.putString(cacheConst + i,cacheArray.get(i));
        }
        return spf.commit();
    }
    /**
     * Reads what setArrayString wrote; strings saved by setArray come back still JSON-quoted.
     * Absent indexes are skipped, so the result can be shorter than the stored count.
     */
    public static ArrayList<String> getArray(Context context,String cacheConst){
        ArrayList<String> recentCacheList = new ArrayList<String>();
        MMKV spf = mmkv;
        int recentSize = spf.getInt(cacheConst + "size", 0);
        for(int i=0; i< recentSize; i++){
            String url = spf.getString(cacheConst + i ,null);
            if (url != null){
                try {
                    recentCacheList.add(spf.getString(cacheConst + i ,null));
                }catch (Exception e){e.printStackTrace();}
            }
        }
        return recentCacheList;
    }

    //    测试MMKV从系统自身sp中取值，迁移存储的数据
    public static void testImportSharedPreferences(Context context) {
        // Uses a separate MMKV instance with ID "myData", not the shared mmkv field, so nothing
        // here reaches the helpers above.
        MMKV kv = MMKV.mmkvWithID("myData");

        // Every entry in the private SharedPreferences file "myData" is copied into MMKV, and the
        // SharedPreferences file is then emptied with a synchronous commit.
        SharedPreferences preferences = context.getSharedPreferences("myData", Context.MODE_PRIVATE);
        //这里会迁移preferences中的所有数据到MMKV
        kv.importFromSharedPreferences(preferences);
        //[optional] clear all data in SharedPreferences
        preferences.edit().clear().commit();

        // MMKV's Editor stores each put as soon as it is called, so these sample values persist
        // without an apply or commit.
        SharedPreferences.Editor editor = kv.edit();
        editor.putBoolean("bool", true);
        editor.putInt("int", Integer.MIN_VALUE);
        editor.putLong("long", Long.MAX_VALUE);
        editor.putFloat("float", -3.14f);
        editor.putString("string", "hello, imported");

        // A six-entry set of single-character strings stored under "string-set" to exercise set
        // import.
        HashSet<String> set = new HashSet<String>();
        set.add("W");
        set.add("e");
        set.add("C");
        set.add("h");
        set.add("a");
        set.add("t");
        editor.putStringSet("string-set", set);

    }


}
