package app.core;

import app.text2.MiscUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.camera.camera2.internal.o00O0O_2;

import app.callback11.SettingsHelper;
import app.device.FileLogger;
import app.device.SecureKeyException;
import app.device.SecureKeyManager;
import app.devicesetup.adapter.CommonHelper;

import com.tencent.mmkv.MMKV;

public abstract class MmkvMigration {
    /**
     * Opens the MMKV store, moving it once from the legacy key str2 to the keystore key; a
     * persisted flag records that the move is done.
     */
    public static MMKV openMigratedMmkv(Context context, int i, String str, String str2, String str3) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mmkv_migration_prefs", 0);
        boolean z = sharedPreferences.getBoolean(migrationFlagKey(str, str3), false);
        String orCreateMmkvKey;
        try {
            orCreateMmkvKey = SecureKeyManager.getOrCreateMmkvKey(context);
        } catch (SecureKeyException e) {
            // After migration the legacy key no longer opens the data, so a missing secure key
            // must fail rather than fall back.
            if (z) {
                throw e;
            }
            FileLogger.logError("MMKVRepository", "Secure key unavailable before migration, use legacy key: ".concat(str));
            // Before migration the data is still under the legacy key, so opening with it keeps it
            // readable.
            return openMmkv(i, str, str2, str3);
        }
        if (z) {
            FileLogger.logWarn("MMKVRepository", "isMigrated ".concat(str));
            return openMmkv(i, str, orCreateMmkvKey, str3);
        }
        boolean isEmpty = TextUtils.isEmpty(str3);
        boolean isFileValid = isEmpty ? MMKV.isFileValid(str, null) : MMKV.isFileValid(str, str3);
        CommonHelper.appendBoolAndSend(o00O0O_2.OooO("MMKV storage valid: ", str, ", path=", str3, ", valid="), isFileValid, "MMKVRepository");
        // No valid existing file means nothing to re-encrypt; the store starts under the secure
        // key and is marked migrated.
        if (!isFileValid) {
            MMKV openMmkv2 = openMmkv(i, str, orCreateMmkvKey, str3);
            markMigrated(sharedPreferences, str, str3);
            return openMmkv2;
        }
        MMKV openMmkv3 = openMmkv(i, str, str2, str3);
        // If reKey fails the data stays under the legacy key, so the flag is left unset and
        // migration is retried on the next open.
        if (!openMmkv3.reKey(orCreateMmkvKey)) {
            FileLogger.logError("MMKVRepository", "Failed to reKey MMKV, continue with legacy key: " + str + ", path=" + str3);
            return openMmkv3;
        }
        // The flag is written only after a successful reKey, so a crash before this point leaves
        // the store to be retried.
        markMigrated(sharedPreferences, str, str3);
        openMmkv3.sync();
        openMmkv3.close();
        SettingsHelper.appendThreeAndLog(new StringBuilder("Migrated MMKV to secure key: "), str, ", path=", str3, "MMKVRepository");
        // Reopened with the new key after closing, so the caller gets a handle under the secure
        // key.
        return openMmkv(i, str, orCreateMmkvKey, str3);
    }

    /**
     * Flag key per store and path, e.g. "info_migrated_to_keystore_a" or
     * "info_migrated_to_keystore_a_path_/x".
     */
    public static String migrationFlagKey(String str, String str2) {
        String concat3 = "info_migrated_to_keystore_".concat(str);
        return TextUtils.isEmpty(str2) ? concat3 : MiscUtils.concat3(concat3, "_path_", str2);
    }

    public static MMKV openMmkv(int i, String str, String str2, String str3) {
        return TextUtils.isEmpty(str3) ? MMKV.mmkvWithID(str, i, str2) : MMKV.mmkvWithID(str, i, str2, str3);
    }

    public static void markMigrated(SharedPreferences sharedPreferences, String str, String str2) {
        // commit is synchronous; a failed write is only logged, so the next open may attempt
        // migration again.
        if (sharedPreferences.edit().putBoolean(migrationFlagKey(str, str2), true).commit()) {
            return;
        }
        FileLogger.logError("MMKVRepository", "Failed to persist migration state: ".concat(str));
    }
}
