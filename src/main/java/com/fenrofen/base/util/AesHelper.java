/*
 * Encrypts and decrypts with AES in CBC mode without cipher padding, using the password's UTF-8
 * bytes directly as the key and a fixed IV. The String methods wrap the byte methods. Encrypt
 * zero-fills the plaintext up to a whole block, encrypts it, then Base64-encodes without line
 * breaks, and decrypt reverses both steps. At the String level, failures come back as null rather
 * than as exceptions.
 */
package com.fenrofen.base.util;

import android.text.TextUtils;
import android.util.Base64;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesHelper {
    private static final String AES = "AES";
    private static final String CBC_PKCS5_PADDING = "AES/CBC/NoPadding";
    public static final String CODE_TYPE = "UTF-8";
    public static final String VIPARA = "0000000000000000";
    private static final String SHA1PRNG = "SHA1PRNG";

    public AesHelper() {
    }

    /**
     * Null or empty content is returned as is. Any exception, such as a key whose UTF-8 length is
     * not 16, 24 or 32 bytes, yields null.
     */
    public static String encrypt(String keyStr, String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        } else {
            try {
                byte[] encryptedBytes = encrypt(keyStr, content.getBytes("UTF-8"));
                byte[] base64Bytes = Base64.encode(encryptedBytes, Base64.NO_WRAP);
                return new String(base64Bytes, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static byte[] encrypt(String password, byte[] plainText) throws Exception {
        IvParameterSpec zeroIv = new IvParameterSpec("0000000000000000".getBytes("UTF-8"));
        byte[] raw = password.getBytes("UTF-8");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(1, skeySpec, zeroIv);
        int blockSize = cipher.getBlockSize();
        // NoPadding needs input in whole blocks, so the length rounds up to the next multiple and
        // Arrays.copyOf fills the gap with zero bytes. For example, 20 bytes with block size 16
        // gives (20+15)/16*16 = 32, while exactly 32 stays 32.
        byte[] input = Arrays.copyOf(plainText, (plainText.length + blockSize - 1) / blockSize * blockSize);
        byte[] encryptedTextBytes = cipher.doFinal(input);
        return encryptedTextBytes;
    }

    public static String decrypt(String keyStr, String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        } else {
            try {
                byte[] buff = content.getBytes("UTF-8");
                byte[] base64Bytes = Base64.decode(buff, Base64.NO_WRAP);
                base64Bytes = decrypt(keyStr, base64Bytes);
                // Uses the platform default charset, and any zero bytes added by encrypt remain in
                // the text. A null from the byte decrypt makes this line throw, and the catch
                // turns that into null.
                return new String(base64Bytes);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Returns null on any failure, including data whose length is not a multiple of the block
     * size, which this mode cannot process.
     */
    public static byte[] decrypt(String passWord, byte[] data) {
        try {
            IvParameterSpec zeroIv = new IvParameterSpec("0000000000000000".getBytes("UTF-8"));
            byte[] raw = passWord.getBytes("UTF-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(2, skeySpec, zeroIv);
            byte[] decryptedBytes = cipher.doFinal(data);
            return decryptedBytes;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Decrypts only length bytes starting at offset, so data inside a larger buffer needs no copy
     * first.
     */
    public static byte[] decrypt(String passWord, byte[] data, int offset, int length) {
        try {
            IvParameterSpec zeroIv = new IvParameterSpec("0000000000000000".getBytes("UTF-8"));
            byte[] raw = passWord.getBytes("UTF-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(2, skeySpec, zeroIv);
            byte[] decryptedBytes = cipher.doFinal(data, offset, length);
            return decryptedBytes;
        } catch (Exception e) {
            return null;
        }
    }
}
