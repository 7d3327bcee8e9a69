/*
 * Reports each accepted device to the ScanListener as soon as it is seen, and at the end of the
 * scan converts the whole result list again and reports it as one set.
 */
package app.ble;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.core.BleLogger;

/**
 * Turns FastBle scan events into FenrofenBleDevice events and drops any device that toFenrofenDevice
 * rejects. Every event is ignored after reset has marked the manager destroyed.
 */
public final class DeviceScanCallback extends BleScanCallback {
    public final BleSessionManager manager;
    public final ScanListener listener;

    public DeviceScanCallback(BleSessionManager manager, ScanListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onScanFinished(List<BleDevice> results) {
        if (manager.destroyed) {
            return;
        }

        // A HashSet reports devices that compare equal only once.
        HashSet<FenrofenBleDevice> devices = new HashSet();
        // A null result list still produces an onDevicesFound call, with an empty set.
        if (results != null) {
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                BleDevice fastbleDevice = (BleDevice) iterator.next();
                FenrofenBleDevice bleDevice = BleSessionManager.toFenrofenDevice(manager, fastbleDevice);
                if (bleDevice != null) {
                    devices.add(bleDevice);
                }
            }
        }
        listener.onDevicesFound(devices);
    }

    @Override
    public final void onScanStarted(boolean success) {
        // Logged even when the event is then ignored.
        BleLogger.log("onScanStarted");
        if (manager.destroyed) {
            return;
        }
        listener.onScanStarted(success);
    }

    @Override
    public final void onScanning(BleDevice device) {
        if (!manager.destroyed) {
            FenrofenBleDevice fenrofenDevice = BleSessionManager.toFenrofenDevice(manager, device);
            if (fenrofenDevice != null) {
                listener.onDeviceConnected(fenrofenDevice);
                listener.onDeviceDiscovered(fenrofenDevice);
            }
        }
    }
}
