package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The phone's stored choice of clock format for device times: 1 is 24-hour, 0 is 12-hour. It is
 * kept in the app's preferences; init must run before it is read or written.
 */
public final class TimeFormatStore {

    private static final TimeFormatStore INSTANCE = new TimeFormatStore();
    private static final String KEY = "time_format";
    private static SharedPreferences preferences;

    private TimeFormatStore() {
    }

    public static TimeFormatStore getInstance() {
        return INSTANCE;
    }

    /** Opens the preferences once; later calls keep the first. */
    public static void init(Context context) {
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences(KEY, Context.MODE_PRIVATE);
        }
    }

    /** The stored format, 0 (12-hour) until one is stored or before init. */
    public static int getTimeFormat() {
        return preferences == null ? 0 : preferences.getInt(KEY, 0);
    }

    public static void setTimeFormat(int format) {
        if (preferences != null) {
            preferences.edit().putInt(KEY, format).apply();
        }
    }
}
