/*
 * Does for one long preference what BooleanPref does for a boolean. The first getValue reads the
 * key from NetworkManager.getPreferences, falls back to defaultValue when the key is absent, and
 * caches the result. setValue writes through with apply and updates the cached value. The manager
 * must be non-null and the key non-empty.
 */
package analytics.upload;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

public final class SessionTimer {
    public final NetworkManager prefs;

    public final String key;
    public final long defaultValue;
    public boolean valueLoaded;
    public long value;

    public SessionTimer(
            NetworkManager networkManager, String key, long defaultValue) {
        Objects.requireNonNull(networkManager);
        prefs = networkManager;
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getValue() {
        if (!valueLoaded) {
            valueLoaded = true;
            long defaultValue = this.defaultValue;
            value = prefs.getPreferences().getLong(key, defaultValue);
        }
        return value;
    }

    public final void setValue(long value) {
        SharedPreferences.Editor editor = prefs.getPreferences().edit();
        editor.putLong(key, value);
        editor.apply();
        this.value = value;
    }
}
