package com.fenrofen.base.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Wi-Fi passwords the user typed while adding devices, kept per network name so the next
 * add-device flow can fill them in.
 */
public class UtilsSharedPreference {
    private static final String SP_NAME = "wifi_info";
    private final SharedPreferences preferences;

    public UtilsSharedPreference(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** Keeps password as the one of the network ssid. */
    public void savaWifiInfo(String ssid, String password) {
        preferences.edit().putString(ssid, password).apply();
    }

    /** The password kept for the network ssid, or "" when none is. */
    public String getWifipwd(String ssid) {
        return preferences.getString(ssid, "");
    }
}
