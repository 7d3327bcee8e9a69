package com.fenrofen.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the app's common settings file (the saved language and other plain settings).
 */
public class SpUtil {
    private static final String SP_NAME = "sp_common";
    private static SpUtil instance;

    private final SharedPreferences preferences;

    private SpUtil(Context context) {
        preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SpUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SpUtil(context);
        }
        return instance;
    }

    /** The saved text of key, or "" when none is saved. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
