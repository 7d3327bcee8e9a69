// Stand-in for FastBle's BleScanAndConnectCallback: a connection callback that is also told how the
// scan for the device went.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

public abstract class BleScanAndConnectCallback extends BleGattCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanFinished(BleDevice scanResult);

    public void onScanning(BleDevice bleDevice) {
    }

    public void onLeScan(BleDevice bleDevice) {
    }
}
