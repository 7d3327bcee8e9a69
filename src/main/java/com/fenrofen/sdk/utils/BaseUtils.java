package com.fenrofen.sdk.utils;

import app.device.Base64Codec;

/**
 * The SDK's Base64 helpers, done by the app's Base64Codec.
 */
public final class BaseUtils {
    private BaseUtils() {
    }

    public static String encode(byte[] data) {
        return Base64Codec.encode(data);
    }

    /** The bytes of the Base64 text, or null when it is not Base64. */
    public static byte[] decode(String str) {
        return Base64Codec.decode(str);
    }

    /** The Base64 form of the text. */
    public static String getEncodedString(String str) {
        return Base64Codec.encodeString(str);
    }

    /** The text that the Base64 string holds, or the string itself when it is not Base64. */
    public static String getDecodeString(String str) {
        return Base64Codec.decodeOrSelf(str);
    }
}
