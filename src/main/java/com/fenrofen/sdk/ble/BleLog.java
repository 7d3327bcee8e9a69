package com.fenrofen.sdk.ble;

import com.fenrofen.sdk.utils.Logger;

/**
 * The Bluetooth log of the SDK: every message goes to the SDK's log under the "ble-log" tag,
 * errors at error level.
 */
public final class BleLog {
    private static final String TAG = "ble-log";

    private BleLog() {
    }

    public static void log(String msg) {
        Logger.w(TAG, msg);
    }

    public static void error(String msg) {
        Logger.e(TAG, msg);
    }
}
