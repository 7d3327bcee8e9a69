package util;

import java.util.List;

import app.core.GsonUtil;
import app.device.PreferenceStore;
import app.util.CommonUtils2;

/**
 * The home screen's cached device lists: each list is kept as JSON under a key of the signed-in
 * user, so the last lists are at hand before the next reply.
 */
public final class CacheUtils {

    private CacheUtils() {
    }

    /** The key of the signed-in user for suffix ("" when nobody is signed in). */
    public static String buildKey(String suffix) {
        return CommonUtils2.getUserKey(suffix);
    }

    /** One device group of the home list: "0" the devices in rooms (or all shown), "1" unassigned, "2" shared. */
    public static void saveDeviceGroup(String group, List devices) {
        PreferenceStore.putString(buildKey("home_device_group_" + group), GsonUtil.toJson(devices));
    }

    /** The rooms of one family, with their devices. */
    public static void saveRooms(String familyId, List rooms) {
        PreferenceStore.putString(buildKey("home_family_rooms_" + familyId), GsonUtil.toJson(rooms));
    }
}
