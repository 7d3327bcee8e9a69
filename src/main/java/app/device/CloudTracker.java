package app.device;

import android.content.Context;

import com.tencent.mmkv.MMKV;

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
}
