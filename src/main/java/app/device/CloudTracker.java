package app.device;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import app.util.CommonUtils2;

/**
 * PreferenceStore under the name its callers use; init opens the separate store and instance is
 * that store once opened.
 */
public abstract class CloudTracker extends PreferenceStore {
    public static MMKV instance;

    public static void init(Context context) {
        initStorage(context);
        instance = storage;
    }

    /**
     * Whether the AI summary is shown for the device, kept per user under the key that the cloud
     * playback screen reads ("ai_summary_show"; shown when never saved).
     */
    public static void saveState(String deviceId, boolean show) {
        putBoolean(CommonUtils2.prefixWithUserId(deviceId + "ai_summary_show"), show);
    }
}
