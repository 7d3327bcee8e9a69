/*
 * Triple-DES text encryption. Each method builds a DESedeKeySpec from key bytes, gets a SecretKey
 * from SecretKeyFactory for algorithm Mrmr.s(9), and runs a Cipher whose transformation comes from
 * Mrmr.s. encryptWithKey and decryptWithKey share the key setup and Mrmr.s(10) and work in
 * opposite modes, with Base64Coder text outside. The encrypt methods rethrow failures unchecked
 * through sneakyRethrow.
 */
package app.core;

import com.dormelin.utils.Mrmr;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import app.device.Base64Coder;
import app.device.Base64Codec;

public abstract class TripleDesCipher {
    public static String decryptWithKey(String key, String encrpt) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // DESedeKeySpec needs at least 24 key bytes, taken here in the platform default charset: a
        // 16-character ASCII key throws InvalidKeyException, and a 30-character key uses only its
        // first 24 bytes.
        byte[] b = key.getBytes();
        DESedeKeySpec dks = new DESedeKeySpec(b);
        SecretKey secretKey = SecretKeyFactory.getInstance(Mrmr.s(9)).generateSecret(dks);
        Cipher cipher = Cipher.getInstance(Mrmr.s(10));
        // Mode 2 is Cipher.DECRYPT_MODE; the encrypt methods pass 1, ENCRYPT_MODE.
        cipher.init(2, secretKey);
        byte[] decryptData = cipher.doFinal(Base64Coder.decode(encrpt));
        String decryptString = new String(decryptData);
        return decryptString;
    }

    public static String encryptWithFixedIv(String value) {
        try {
            byte[] b = Base64Codec.decodeOrSelf("MTIzNDU2NzgxMjM0NTY3ODEyMzQ1Njc4").getBytes();
            DESedeKeySpec dks = new DESedeKeySpec(b);
            SecretKey secretKey = SecretKeyFactory.getInstance(Mrmr.s(9)).generateSecret(dks);
            // Unlike the other methods, this transformation is initialized with the IV built
            // below.
            Cipher cipher = Cipher.getInstance(Mrmr.s(15));
            byte[] iv = Base64Codec.decodeOrSelf("MDEyMzQ1Njc=").getBytes();
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(1, secretKey, ivSpec);
            byte[] encryData = cipher.doFinal(value.getBytes("utf-8"));
            return Base64Coder.encode(encryData);
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    public static String encryptWithKey(String key, String value) {
        try {
            byte[] b = key.getBytes();
            DESedeKeySpec dks = new DESedeKeySpec(b);
            SecretKey secretKey = SecretKeyFactory.getInstance(Mrmr.s(9)).generateSecret(dks);
            Cipher cipher = Cipher.getInstance(Mrmr.s(10));
            cipher.init(1, secretKey);
            byte[] encryData = cipher.doFinal(value.getBytes("utf-8"));
            return Base64Coder.encode(encryData);
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates unchanged;
        // callers write throw sneakyRethrow(th) so the compiler sees that the branch ends.
        throw (T) thrown;
    }
}
