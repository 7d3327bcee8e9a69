/*
 * Keeps one app-wide session object that holds the chosen default, current family and current
 * room, cached family, room, device and item collections, and handles to four SharedPreferences
 * files from the application. getInstance builds it on first call from
 * FenrofenApplication.instance, so that field must already be set. The constructor reads "isPlay"
 * once into playEnabled. setPlayEnabled later changes the field and passes the new value on with
 * comPrefs, and reloadAutoLoginPrefs swaps in a fresh auto-login handle.
 */
package app;

import android.content.SharedPreferences;

import androidx.core.provider.OooO0o_2;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenRoom;

import java.util.ArrayList;
import java.util.HashMap;

public final class AppSession {
    /**
     * Public and non-final, so any code can replace or null the shared session; getInstance builds
     * a new one only when it is null.
     */
    public static AppSession instance;

    public String sessionKey;
    public FenrofenFamily defaultFamily;
    public FenrofenFamily currentFamily;
    public FenrofenRoom currentRoom;
    public ArrayList<FenrofenFamily> familyList = new ArrayList<>();
    public final ArrayList roomList = new ArrayList();
    public final HashMap deviceMap = new HashMap();
    public final ArrayList deviceList = new ArrayList();
    public final ArrayList itemList = new ArrayList();
    /** All devices of the current family's rooms; the room manager clears and refills it on each load. */
    public final ArrayList<com.fenrofen.sdk.bean.CameraInfo> allRoomDevices = new ArrayList<>();
    public SharedPreferences autoLoginPrefs;
    public final SharedPreferences mqttPrefs;
    public SharedPreferences comPrefs;
    /** The user's saved device Wi-Fi ("pps_device_wifi"), cleared with the user's data at log-out. */
    public SharedPreferences sessionPrefs;
    public boolean playEnabled;

    public AppSession(FenrofenApplication application) {
        new ArrayList();
        // Mode 0 is Context.MODE_PRIVATE; the "pps_autoLgion" name must stay identical to the one
        // in reloadAutoLoginPrefs, or the two would open different files.
        SharedPreferences autoLoginSharedPreferences = application.getSharedPreferences("pps_autoLgion", 0);
        this.autoLoginPrefs = autoLoginSharedPreferences;
        this.sessionPrefs = application.getSharedPreferences("pps_device_wifi", 0);
        this.mqttPrefs = application.getSharedPreferences("mqtt_server", 0);
        SharedPreferences comSharedPreferences = application.getSharedPreferences("com_preference", 0);
        this.comPrefs = comSharedPreferences;
        // playEnabled starts true when "isPlay" has never been written to com_preference.
        this.playEnabled = comSharedPreferences.getBoolean("isPlay", true);
        new HashMap();
    }

    public static AppSession getInstance() {
        // Created on the first call; FenrofenApplication.instance must be non-null by then, since
        // the constructor calls getSharedPreferences on it.
        if (instance == null) {
            instance = new AppSession(FenrofenApplication.instance);
        }
        return instance;
    }

    /** The devices cached from the last device list. */
    public final ArrayList<com.fenrofen.sdk.bean.CameraInfo> getCacheDeviceList() {
        // Returns the field itself, not a copy, so callers that add or remove entries change the
        // session's cached list.
        return deviceList;
    }

    public final void reloadAutoLoginPrefs() {
        // Replaces only the auto-login handle, taken from the global application instance rather
        // than a passed-in application.
        this.autoLoginPrefs = FenrofenApplication.instance.getSharedPreferences("pps_autoLgion", 0);
    }

    public final void setPlayEnabled(boolean enabled) {
        this.playEnabled = enabled;
        // Runs after the field is set, passing comPrefs, the same "isPlay" key the constructor
        // reads, and the new value.
        OooO0o_2.OooOo(this.comPrefs, "isPlay", enabled);
    }
}
