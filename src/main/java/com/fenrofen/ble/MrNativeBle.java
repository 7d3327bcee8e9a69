/*
 * Java bindings to the native mrble library, which the static initializer loads before any native
 * method can run. They cover log setup, session create and destroy, advertisement parsing, and
 * building or parsing app packets into MrNativeBlePacket. Session-taking calls take an int, the
 * same type createSession returns.
 */
package com.fenrofen.ble;

import com.dormelin.soloader.MrSoLoader;

public class MrNativeBle {

    static {
        MrSoLoader.load("mrble");
    }

    public static native int setLogFileDir(String dir);

    public static native int setLogEnc(boolean enabled);

    public static native int setLogLevel(int level);

    public static native int createSession(String key);

    public static native int destroySession(int session);

    public static native int parseAd(MrNativeBleAd ad, byte[] data, int length);

    public static native String getOfflineDeviceToken(String value);

    public static int createAppDataWithSeq(int session, int command, int seq, String data, MrNativeBlePacket packet) {
        // Same as createAppDataWithSeq1 with no extra bytes: a null buffer, offset 0 and length 0.
        return createAppDataWithSeq1(session, command, seq, data, (byte[]) null, 0, 0, packet);
    }

    public static native int parseAppPacket(int session, MrNativeBlePacket packet, byte[] data, int length);

    public static native int createAppData(int session, int command, String data, MrNativeBlePacket packet);

    public static native int createAppDataWithSeq1(int session, int command, int seq, String data, byte[] extra, int extraOffset, int extraLength, MrNativeBlePacket packet);
}
