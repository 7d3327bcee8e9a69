/*
 * Holds app-wide state in one lazily created instance: in-memory caches of families, devices and
 * the device map, the current and operating family, the session token, and three shared
 * preferences files opened from the SDK's context. The preferences getters reopen the files
 * whenever a handle is still null, so a call made before the SDK has a context returns null and a
 * later call can succeed. The readers and writers of the guide-voice flag and the device-list
 * order treat a null handle as their default. The operating room is not stored here but read from
 * and written to AppSession's currentRoom.
 */
package com.fenrofen.base.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.fenrofen.sdk.bean.VersionInfo;

import app.AppSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide state: the cached families and devices of the signed-in user, the family and room
 * being edited, the device token of the add-device flow, and the shared preferences files.
 */
public class Preference {
    /**
     * File names passed to getSharedPreferences; KEY_PLAY and KEY_DEVICE_LIST_ORDER are keys
     * inside the SP_COMMON file.
     */
    private static final String SP_COMMON = "sp_common";
    private static final String SP_LOGIN = "sp_login";
    private static final String SP_MQTT = "sp_mqtt";
    private static final String KEY_PLAY = "guide_sound_play";
    private static final String KEY_DEVICE_LIST_ORDER = "device_list_order";

    /**
     * Volatile so that the double-checked getPreference never hands another thread the reference
     * before the constructor's writes are visible.
     */
    private static volatile Preference preference;

    private static FenrofenDevice fenrofenDevice;

    /**
     * Null until freshSharedPreferences finds a non-null SDK context; each getter below retries
     * the opening while its handle is still null.
     */
    private SharedPreferences commonPreferences;
    private SharedPreferences loginSharedPreferences;
    private SharedPreferences mqttPreferences;

    private String token;
    private VersionInfo versionInfo;
    private FenrofenFamily currentFamily;
    private FenrofenFamily operatingFamily;
    /**
     * These start empty, and the setters swap a null argument for a new empty collection, so
     * callers can iterate without a null check; the getters return these very objects, so a
     * caller's changes show up in the shared cache.
     */
    private List<FenrofenFamily> cacheFamilyList = new ArrayList<>();
    private List<CameraInfo> cacheDeviceList = new ArrayList<>();
    private Map<String, CameraInfo> cacheDeviceMap = new HashMap<>();
    private List<CameraInfo> noRoomDeviceList = new ArrayList<>();

    /** Auto-add of found devices in the add-device flow, switched by setIsAutoAdd(). */
    public boolean isAutoAdd;
    /** The play and settings buttons of the first home item, for the home guide. */
    public View playView;
    public View setView;

    private Preference() {
        // Opens the files at creation; if the SDK has no context yet, the handles stay null and
        // the getters open them later.
        freshSharedPreferences();
    }

    public static Preference getPreference() {
        // The first check without locking keeps the common path cheap; the second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (preference == null) {
            synchronized (Preference.class) {
                if (preference == null) {
                    preference = new Preference();
                }
            }
        }
        return preference;
    }

    public static void setFenrofenDevice(FenrofenDevice device) {
        fenrofenDevice = device;
    }

    /**
     * Opens the preferences files again, so that values written elsewhere are read.
     */
    public void freshSharedPreferences() {
        Context context = FenrofenSmartSdk.getContext();
        // Without a context the old handles are left as they were, which may still be null.
        if (context == null) {
            return;
        }
        commonPreferences = context.getSharedPreferences(SP_COMMON, Context.MODE_PRIVATE);
        loginSharedPreferences = context.getSharedPreferences(SP_LOGIN, Context.MODE_PRIVATE);
        mqttPreferences = context.getSharedPreferences(SP_MQTT, Context.MODE_PRIVATE);
    }

    public SharedPreferences getCommonPreferences() {
        if (commonPreferences == null) {
            freshSharedPreferences();
        }
        return commonPreferences;
    }

    public SharedPreferences getLoginSharedPreferences() {
        if (loginSharedPreferences == null) {
            freshSharedPreferences();
        }
        return loginSharedPreferences;
    }

    public SharedPreferences getMqttPreferences() {
        if (mqttPreferences == null) {
            freshSharedPreferences();
        }
        return mqttPreferences;
    }

    /** Whether the guide voice of the add-device screens plays; on until switched off. */
    public boolean isPlay() {
        SharedPreferences sp = getCommonPreferences();
        // A null file (no context yet) counts as the default true, so the guide voice plays.
        return sp == null || sp.getBoolean(KEY_PLAY, true);
    }

    public void setPlay(boolean play) {
        SharedPreferences sp = getCommonPreferences();
        if (sp != null) {
            sp.edit().putBoolean(KEY_PLAY, play).apply();
        }
    }

    public void setIsAutoAdd() {
        // Flips rather than sets, so two calls restore the old value.
        isAutoAdd = !isAutoAdd;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    public String getDeviceListOrder() {
        SharedPreferences sp = getCommonPreferences();
        // Empty string both when the file cannot be opened and when no order was ever saved.
        return sp == null ? "" : sp.getString(KEY_DEVICE_LIST_ORDER, "");
    }

    public void saveDeviceListOrder(String order) {
        SharedPreferences sp = getCommonPreferences();
        if (sp != null) {
            sp.edit().putString(KEY_DEVICE_LIST_ORDER, order).apply();
        }
    }

    public FenrofenFamily getCurrentFamily() {
        return currentFamily;
    }

    public void setCurrentFamily(FenrofenFamily currentFamily) {
        this.currentFamily = currentFamily;
    }

    public FenrofenFamily getOperatingFamily() {
        return operatingFamily;
    }

    public void setOperatingFamily(FenrofenFamily operatingFamily) {
        this.operatingFamily = operatingFamily;
    }

    /** The room being edited: the session's current room (AppSession.currentRoom), which a room's tap keeps. */
    public FenrofenRoom getOperatingRoom() {
        // Delegates to the session, so this and AppSession.currentRoom are always the same value;
        // setOperatingRoom writes it there.
        return AppSession.getInstance().currentRoom;
    }

    public void setOperatingRoom(FenrofenRoom operatingRoom) {
        AppSession.getInstance().currentRoom = operatingRoom;
    }

    public List<FenrofenFamily> getCacheFamilyList() {
        return cacheFamilyList;
    }

    public void setCacheFamilyList(List<FenrofenFamily> cacheFamilyList) {
        this.cacheFamilyList = cacheFamilyList != null ? cacheFamilyList : new ArrayList<>();
    }

    public List<CameraInfo> getCacheDeviceList() {
        return cacheDeviceList;
    }

    public void setCacheDeviceList(List<CameraInfo> cacheDeviceList) {
        this.cacheDeviceList = cacheDeviceList != null ? cacheDeviceList : new ArrayList<>();
    }

    public Map<String, CameraInfo> getCacheDeviceMap() {
        return cacheDeviceMap;
    }

    public void setCacheDeviceMap(Map<String, CameraInfo> cacheDeviceMap) {
        this.cacheDeviceMap = cacheDeviceMap != null ? cacheDeviceMap : new HashMap<>();
    }

    public List<CameraInfo> getNoRoomDeviceList() {
        return noRoomDeviceList;
    }

    public void setNoRoomDeviceList(List<CameraInfo> noRoomDeviceList) {
        this.noRoomDeviceList = noRoomDeviceList != null ? noRoomDeviceList : new ArrayList<>();
    }
}
