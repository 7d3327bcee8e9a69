package com.dormelin.utils;

import com.dormelin.soloader.MrSoLoader;

import chunk.DataChunk;

/**
 * The player library's media helpers: checks a device password against a media file's check
 * string, decrypts pictures in place, and reads the images and first frame of the device's
 * recordings. The checks return 0 when the password fits.
 */
public class FenrofenMediaUtil {
    static {
        MrSoLoader.load("mrplayer");
    }

    /** mode 0 checks a picture, 1 a video; 0 when key opens the media of that check string. */
    public static native int commonCheckMediaPwd(int mode, String checkStr, int version, String key);

    public static native int checkVideoPwd(String checkStr, String key);

    /** Decrypts the picture bytes in place with the key; 0 on success. */
    public static native int decodePic(String checkStr, String key, byte[] data);

    /** Decrypts a picture with the first of keys that fits; null when none does. */
    public static native DataChunk[] commonDecodePic1(String checkStr, int version, int mode, String[] keys, byte[] data);

    /** The images that an alarm recording carries, or null. */
    public static native DataChunk[] parseMrAvAlarmImages(byte[] data);

    /** The first frame of a recording as a picture, or null. */
    public static native byte[] getVideoFirstFrame(byte[] data, int length);

    /** The default media key of a device of the given kind. */
    public static native String getMediaDefaultKey(int kind, String seed, String[] ids);

    /** Writes a pet video cut to the given length; negative on failure. */
    public static native int regenPetVideoByScoreAndDuration(String inPath, String outPath, int seconds);
}
