/*
 * Wraps one boolean entry in the preferences returned by NetworkManager.getPreferences, reading it
 * lazily on the first getValue and caching it in memory. setValue writes through with apply and
 * updates the cache. If nothing was loaded yet, the next getValue reads back the stored value,
 * which apply has already placed in memory.
 */
package analytics.upload;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class BooleanPref {
    public final NetworkManager prefs;

    public final String key;
    public final boolean defaultValue;
    public boolean value;
    public boolean valueLoaded;

    public BooleanPref(
            NetworkManager networkManager, String key, boolean defaultValue) {
        prefs = networkManager;
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean getValue() {
        if (!valueLoaded) {
            valueLoaded = true;
            boolean defaultValue = this.defaultValue;
            value = prefs.getPreferences().getBoolean(key, defaultValue);
        }
        return value;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor editor = prefs.getPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
        this.value = value;
    }
}
