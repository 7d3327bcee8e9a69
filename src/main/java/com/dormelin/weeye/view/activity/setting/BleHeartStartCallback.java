/*
 * Logs the result of a BLE heartbeat start request under the "ttttt---" tag, and each entry
 * includes the mode given at construction.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.FileLogger;


import app.ble.BleStringCallback;

public final class BleHeartStartCallback implements BleStringCallback {
    public final int mode;

    public BleHeartStartCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onFail(int errorCode, String errorMessage) {
        int i2 = this.mode;
        // Failure and success both go through FileLogger.logError. The failure text is built by a
        // helper that returns a StringBuilder, and the error message is appended to it last.
        StringBuilder buildLogMessage = androidx.camera.camera2.internal.o00O0O_2.OooO0oo(i2, "startBleHeart onFail open = ", errorCode, " code = ", " error = ");
        buildLogMessage.append(errorMessage);
        FileLogger.logError("ttttt---", buildLogMessage.toString());
    }

    @Override
    public final void onSuccess(String successMessage) {
        FileLogger.logError("ttttt---", "startBleHeart onSuccess open = " + this.mode + " success = " + successMessage);
    }
}
