/*
 * Keeps string values in one private preferences file. A missing key reads as null, and each write
 * uses commit, which blocks until saved and returns whether it succeeded.
 */
package com.fenrofen.sdk.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's own preferences file, where the signed-in user is kept between starts. */
public class UserPreferences {
    private static final String NAME = "fenrofen_sdk_user";

    private final SharedPreferences preferences;

    public UserPreferences(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public boolean putString(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    /**
     * All keys go in one editor and are saved by a single commit.
     */
    public boolean remove(String... keys) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        return editor.commit();
    }
}
