package app.util;

import android.content.SharedPreferences;

import app.core.AppContext;

/**
 * The app's common preferences ("sp_common", the file that SettingsStore opens), opened on first
 * use with the application context.
 */
public final class PreferenceUtil {

    public static SharedPreferences preferences;

    private PreferenceUtil() {
    }

    public static void ensureInit() {
        if (preferences == null) {
            SettingsStore.init(AppContext.application);
            preferences = SettingsStore.preferences;
        }
    }
}
