/*
 * Keeps a random 16-byte key for an encrypted MMKV store, wrapped with an AES-256-GCM key held in
 * the Android Keystore under the alias MMKV_Hardware_Master_Key. getOrCreateMmkvKey unwraps the
 * ciphertext and IV saved in the "secure_mmkv_meta" preferences, or on first use generates, wraps
 * and saves a new key, caching its Base64 text in cachedKey. Both Keystore helpers rethrow any
 * failure unchecked through sneakyThrow, and getOrCreateMmkvKey turns errors into
 * SecureKeyException.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public abstract class SecureKeyManager {
    public static volatile String cachedKey;

    public static byte[] decryptWithMasterKey(byte[] data, byte[] iv) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            SecretKey secretKey = (SecretKey) keyStore.getKey("MMKV_Hardware_Master_Key", null);
            // A missing alias lands here too, so saved metadata whose Keystore key is gone makes
            // getOrCreateMmkvKey throw instead of regenerating.
            if (secretKey == null) {
                throw new IllegalStateException("Secure MMKV master key is unavailable");
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 2 is Cipher.DECRYPT_MODE; doFinal checks the 128-bit GCM tag, so altered data
            // or a wrong IV throws instead of returning bytes.
            cipher.init(2, secretKey, new GCMParameterSpec(128, iv));
            return cipher.doFinal(data);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static SecretKey getOrCreateMasterKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (keyStore.containsAlias("MMKV_Hardware_Master_Key")) {
                SecretKey secretKey = (SecretKey) keyStore.getKey("MMKV_Hardware_Master_Key", null);
                if (secretKey != null) {
                    return secretKey;
                }
                throw new IllegalStateException("Secure MMKV master key is unavailable");
            }
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            // Purpose 3 combines encrypt (1) and decrypt (2).
            keyGenerator.init(new KeyGenParameterSpec.Builder("MMKV_Hardware_Master_Key", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build());
            return keyGenerator.generateKey();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * synchronized keeps two first-time callers from each generating and saving a different key.
     */
    public static synchronized String getOrCreateMmkvKey(Context context) {
        String encryptedKey;
        String encryptedIv;
        if (cachedKey != null) {
            return cachedKey;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences("secure_mmkv_meta", Context.MODE_PRIVATE);
        encryptedKey = sharedPreferences.getString("encrypted_mmkv_key", null);
        encryptedIv = sharedPreferences.getString("mmkv_key_iv", null);

        if (encryptedKey != null && encryptedIv != null) {
            try {
                byte[] encryptedBytes = Base64.decode(encryptedKey, Base64.DEFAULT);
                byte[] ivBytes = Base64.decode(encryptedIv, Base64.DEFAULT);

                byte[] decryptedKey = decryptWithMasterKey(encryptedBytes, ivBytes);
                cachedKey = Base64.encodeToString(decryptedKey, Base64.NO_WRAP);
                return cachedKey;
            } catch (Exception e) {
                throw new SecureKeyException("Failed to decrypt Secure MMKV Key", e);
            }
        }

        // Only one of the two entries present is treated as an error rather than overwritten with
        // a fresh key.
        if (encryptedKey != null || encryptedIv != null) {
            throw new SecureKeyException("Secure MMKV Key metadata is incomplete", null);
        }

        byte[] plainKeyBytes = new byte[16];
        new SecureRandom().nextBytes(plainKeyBytes);

        try {
            SecretKey secretKey = getOrCreateMasterKey();
            javax.crypto.Cipher encryptCipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the Keystore provider picks one; it is read back with getIV and
            // saved beside the ciphertext.
            encryptCipher.init(1, secretKey);

            byte[] iv = encryptCipher.getIV();
            byte[] encryptedKeyBytes = encryptCipher.doFinal(plainKeyBytes);

            // commit writes synchronously and reports success; an unsaved key is never returned,
            // since data encrypted with it could not be opened once the cache is gone.
            boolean committed = sharedPreferences.edit()
                    .putString("encrypted_mmkv_key", Base64.encodeToString(encryptedKeyBytes, Base64.DEFAULT))
                    .putString("mmkv_key_iv", Base64.encodeToString(iv, Base64.DEFAULT))
                    .commit();

            if (!committed) {
                throw new SecureKeyException("Failed to persist Secure MMKV Key metadata", null);
            }

            // NO_WRAP gives one line: 16 bytes become 24 Base64 characters ending in "==".
            cachedKey = Base64.encodeToString(plainKeyBytes, Base64.NO_WRAP);
            return cachedKey;
        } catch (SecureKeyException e) {
            throw e;
        } catch (Exception e) {
            throw new SecureKeyException("Failed to generate Secure MMKV Key", e);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable is thrown unchanged; callers write
        // throw sneakyThrow(t) so the compiler sees the path end.
        throw (T) thrown;
    }
}
