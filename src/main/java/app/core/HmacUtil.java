package app.core;

import com.dormelin.utils.Mrmr;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class HmacUtil {
    /**
     * Returns the MAC of str keyed by str2; both are encoded as UTF-8, and the algorithm name
     * comes from Mrmr.s(2).
     */
    public static byte[] computeHmac(String str, String str2) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
        String algorithm = Mrmr.s(2);
        SecretKeySpec secretKeySpec = new SecretKeySpec(str2.getBytes("UTF-8"), algorithm);
        // The same algorithm string names both the key spec and the Mac instance, so the key and
        // engine always agree.
        Mac mac = Mac.getInstance(algorithm);
        mac.init(secretKeySpec);
        return mac.doFinal(str.getBytes("UTF-8"));
    }
}
