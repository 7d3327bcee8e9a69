/*
 * Hashes a string's UTF-8 bytes with MD5 and renders the 16-byte digest either as hex or through
 * BaseUtils.encode; both public methods share the private digest step.
 */
package com.fenrofen.sdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digests of strings (UTF-8): as 32 lower-case hex digits, or Base64 (Content-MD5). */
public class Md5 {
    private static final Md5 INSTANCE = new Md5();

    public static Md5 getInstance() {
        return INSTANCE;
    }

    private static byte[] digest(String text) {
        try {
            // A fresh MessageDigest per call keeps no digest state between callers.
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public String md5_32(String text) {
        StringBuilder sb = new StringBuilder(32);
        for (byte b : digest(text)) {
            // Masking with 0xff keeps each byte in 0 to 255, so byte -1 prints as ff; 16 bytes
            // give 32 digits.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public String encrypt(String text) {
        return BaseUtils.encode(digest(text));
    }
}
