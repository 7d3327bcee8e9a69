package com.dormelin.utils;

import com.dormelin.soloader.MrSoLoader;

/**
 * The player library's QR helper: the bytes that a device's QR code carries for the given
 * text (the device reads them back when it scans the code).
 */
public class FenrofenQRUtil {
    static {
        MrSoLoader.load("mrplayer");
    }

    public static native byte[] encryptQR(String qrCodeInfo);
}
