package wifi;

import android.content.Context;

import app.device.PreferenceStore;

/**
 * The Wi-Fi passwords that the user entered while adding devices, kept per network name (key
 * "wi_" + SSID) in the app's private store.
 */
public final class WifiPasswordStore {
    public final Context context;

    public WifiPasswordStore(Context context) {
        this.context = context;
    }

    /** The saved password of ssid, or "" when none was saved. */
    public String getPassword(String ssid) {
        PreferenceStore.initStorage(context);
        return PreferenceStore.storage.getString("wi_" + ssid, "");
    }

    public void savePassword(String ssid, String password) {
        PreferenceStore.initStorage(context);
        PreferenceStore.storage.encode("wi_" + ssid, password);
    }
}
