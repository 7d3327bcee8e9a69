/*
 * Key names and static typed helpers over MMKV's default instance (defaultStore), plus a second
 * store, storage, that initStorage opens through MmkvMigration. Reads fall back to fixed defaults:
 * -1 for ints, false for booleans, 0 for longs. String lists are kept as a count under
 * prefix+"size" and one entry per index under prefix+0, prefix+1 and so on, and daily checks keep
 * a millisecond time under prefix+"t". defaultStore is fetched when the class loads, so MMKV has
 * to be set up before any member here is used.
 */
package app.device;

import app.text2.MiscUtils;

import android.content.Context;
import android.text.TextUtils;

import com.dormelin.utils.Mrmr;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import app.core.MmkvMigration;

public abstract class PreferenceStore {
    public static final String CLOUD_AI_HINT_KEY;
    public static final String CLOUD_ALERT_VIDEO_TIPS_KEY;
    public static final String CLOUD_INTO_KEY;
    public static final String CLOUD_SERVER_HINT_KEY;
    public static final String DEVICE_EXTRA_KEY;
    public static final String DEVICE_LIST_FIRST_KEY;
    public static final String DEVICE_LIST_KEY;
    public static final String DEVICE_VIDEO_PASSWORD_PREFIX;
    public static final String DEVICE_VIDEO_PASSWORD_SET_KEY;
    /** Prefix of the cloud discount period that MQTT message 230 stores, followed by the user id. */
    public static final String DISCOUNT_PERIOD_KEY;
    /** Prefix of the discount period that MQTT message 231 stores, followed by the user id. */
    public static final String ALT_DISCOUNT_PERIOD_KEY;
    /** Prefix of the flag that the baby camera's LED tip was shown once, followed by the serial. */
    public static final String KEY_BABY_LED_TIP;
    public static final String ENTER_CODE_REFRESH_KEY;
    public static final String FAMILY_ID_KEY;
    public static final String FIRST_ENTER_VIDEO_KEY;
    public static final String HUNTING_KEY;
    public static final String LOGIN_OUT_CLEAR_KEY;
    public static final String MQTT_ALARM_FREQUENTLY_KEY;
    public static final String PUSH_ALARM_FREQUENTLY_KEY;
    public static final String ROOM_ID_KEY;
    public static final String TIME_ZONE_STRING_KEY;
    public static final String TIME_ZONE_VERSION_KEY;
    public static final String TOKEN_HUNTING_KEY;
    /**
     * Stays null until initStorage opens it, so reach it through initStorage or removeKeyAfterInit
     * rather than reading the field directly.
     */
    public static MMKV storage;

    static {
        ROOM_ID_KEY = "device_assignment_room_id";
        FAMILY_ID_KEY = "device_assignment_family_id";
        DEVICE_LIST_FIRST_KEY = "device_list_first";
        DEVICE_LIST_KEY = "device_list";
        DEVICE_EXTRA_KEY = "device_extra";
        DEVICE_VIDEO_PASSWORD_PREFIX = "device_video_password_";
        DEVICE_VIDEO_PASSWORD_SET_KEY = "device_video_password_is_set";
        TIME_ZONE_VERSION_KEY = "time_zone_version";
        TIME_ZONE_STRING_KEY = "time_zone_string";
        FIRST_ENTER_VIDEO_KEY = "mmkv_first_enter_video";
        PUSH_ALARM_FREQUENTLY_KEY = "mmkv_push_alarm_frequently";
        MQTT_ALARM_FREQUENTLY_KEY = "mmkv_mqtt_alarm_frequently";
        ENTER_CODE_REFRESH_KEY = "enter_code_refresh";
        HUNTING_KEY = "mmkv_hunting";
        TOKEN_HUNTING_KEY = "token_hunting";
        LOGIN_OUT_CLEAR_KEY = "mmkv_login_out_clear";
        CLOUD_INTO_KEY = "cloud_into";
        CLOUD_SERVER_HINT_KEY = "cloud_server_hint";
        CLOUD_AI_HINT_KEY = "cloud_ai_hint";
        CLOUD_ALERT_VIDEO_TIPS_KEY = "cloud_alert_video_tips";
        DISCOUNT_PERIOD_KEY = "cloud_discount_period_";
        ALT_DISCOUNT_PERIOD_KEY = "cloud_alt_discount_period_";
        KEY_BABY_LED_TIP = "baby_led_tip_";
    }
    public static final MMKV defaultStore = MMKV.defaultMMKV();

    /**
     * Example: items ["a","b"] under prefix "p" store psize=2, p0="a", p1="b". A shorter non-empty
     * list rewrites only its own indexes and the new count, leaving older higher-index entries in
     * place; a non-String element fails the cast with ClassCastException.
     */
    public static void saveStringList(String keyPrefix, ArrayList items) {
        MMKV mmkv = defaultStore;
        if (items.size() == 0) {
            // read the previous size before resetting it so the old entries can be removed
            int oldSize = mmkv.getInt(keyPrefix + "size", 0);
            mmkv.putInt(keyPrefix + "size", 0);
            for (int i = 0; i < oldSize; i++) {
                if (mmkv.getString(keyPrefix + i, null) != null) {
                    mmkv.removeValueForKey(keyPrefix + i);
                }
            }
        } else {
            mmkv.putInt(MiscUtils.concat(keyPrefix, "size"), items.size());
            for (int i2 = 0; i2 < items.size(); i2++) {
                mmkv.removeValueForKey(keyPrefix + i2);
                mmkv.putString(keyPrefix + i2, (String) items.get(i2));
            }
        }
        mmkv.commit();
    }

    /**
     * Adds entry to the comma list under LOGIN_OUT_CLEAR_KEY unless it is already a whole entry of
     * that list.
     */
    public static void appendToCommaList(String entry) {
        MMKV mmkv = defaultStore;
        String key = LOGIN_OUT_CLEAR_KEY;
        // Wrapping both sides in commas matches whole entries only: with "a,bc" stored, "b" is
        // appended to give "a,bc,b", while "bc" leaves the value unchanged. With nothing stored,
        // entry is written alone.
        String oldString = mmkv.decodeString(key);
        if (!TextUtils.isEmpty(oldString)) {
            if (("," + oldString + ",").indexOf("," + entry + ",") < 0) {
                entry = MiscUtils.concat3(oldString, ",", entry);
            } else {
                entry = oldString;
            }
        }
        putString(key, entry);
    }

    public static void initStorage(Context context) {
        // Opens the store only once; later calls, even with another context, reuse the first
        // instance.
        if (storage == null) {
            int flags = 2;
            String iv = Mrmr.s(0xb);
            storage = MmkvMigration.openMigratedMmkv(context, flags, "aaddbb", iv, "");
        }
    }

    /**
     * Removes from defaultStore only; keys kept in storage need removeKeyAfterInit.
     */
    public static void removeKey(String baseKey) {
        MMKV mmkv = defaultStore;
        mmkv.removeValueForKey(baseKey);
    }

    /**
     * Acts on storage, not defaultStore, so a key must be removed from the store that wrote it.
     */
    public static void removeKeyAfterInit(Context context, String key) {
        initStorage(context);
        MMKV mmkv = storage;
        mmkv.removeValueForKey(key);
    }

    /**
     * An absent key reads as -1, which a stored 0 can be told apart from.
     */
    public static int getInt(String key) {
        return defaultStore.decodeInt(key, -1);
    }

    public static boolean getBoolean(String key) {
        return defaultStore.decodeBool(key, false);
    }

    public static long getLong(String key) {
        return defaultStore.decodeLong(key, 0L);
    }

    /**
     * True when no time was ever saved (it reads 0) or more than 86,400,000 ms (24 hours) have
     * passed; exactly 24 hours later it is still false. Pairs with saveTimestamp under the same
     * prefix.
     */
    public static boolean isDayExpired(String keyPrefix) {
        String timeKey = MiscUtils.concat(keyPrefix, "t");
        long previousTime = defaultStore.decodeLong(timeKey, 0L);
        return System.currentTimeMillis() - previousTime > 86400 * 1000;
    }

    public static void saveTimestamp(long timestamp, String keyPrefix) {
        String timeKey = MiscUtils.concat(keyPrefix, "t");
        defaultStore.encode(timeKey, timestamp);
    }

    public static void saveCurrentTimestamp(String keyPrefix) {
        saveTimestamp(System.currentTimeMillis(), keyPrefix);
    }

    /**
     * Takes the value before the key, unlike putString and putBoolean; putLong uses the same
     * order.
     */
    public static void putInt(int value, String key) {
        defaultStore.encode(key, value);
    }

    public static void putString(String key, String value) {
        defaultStore.encode(key, value);
    }

    public static void putLong(long value, String key) {
        defaultStore.encode(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        defaultStore.encode(key, value);
    }

    /**
     * Reads of the default store under the names callers use: the value kept under a key (a
     * device's video password under DEVICE_VIDEO_PASSWORD_PREFIX + sn, a flag, a time).
     */
    public static final class PasswordKeyHasher {
        private PasswordKeyHasher() {
        }

        /**
         * Returns the stored string as read from defaultStore; no transformation is applied.
         */
        public static String hash(String key) {
            return defaultStore.decodeString(key);
        }

        /**
         * Same read as readFlag: the stored boolean, or defaultValue when absent.
         */
        public static boolean hash(String key, boolean defaultValue) {
            return defaultStore.decodeBool(key, defaultValue);
        }

        public static boolean readFlag(String key, boolean defaultValue) {
            return defaultStore.decodeBool(key, defaultValue);
        }

        public static String getString(String key) {
            return defaultStore.decodeString(key);
        }

        public static String getValue(String key) {
            return defaultStore.decodeString(key);
        }

        /**
         * Default comes first and key second, the same order as putLong.
         */
        public static long readLong(long defaultValue, String key) {
            return defaultStore.decodeLong(key, defaultValue);
        }
    }
}
