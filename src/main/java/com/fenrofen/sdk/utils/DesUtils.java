package com.fenrofen.sdk.utils;

import app.core.TripleDesCipher;

/** Encodes a password for the account requests: the app's 3DES encryption, Base64. */
public class DesUtils {
    public static String encode(String text) {
        return TripleDesCipher.encryptWithFixedIv(text);
    }
}
