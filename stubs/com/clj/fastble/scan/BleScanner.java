// Stand-in for FastBle's BleScanner: runs one Bluetooth LE scan at a time through the adapter's
// BluetoothLeScanner and reports the devices that pass the rule.
package com.clj.fastble.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;

import java.util.List;

public class BleScanner {
    private static final BleScanner INSTANCE = new BleScanner();

    private final BleScanPresenter mBleScanPresenter = new BleScanPresenter();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanCallback callback;
    private ScanCallback platformCallback;
    private BluetoothLeScanner leScanner;

    public static BleScanner getInstance() {
        return INSTANCE;
    }

    public BleScanState getScanState() {
        return scanState;
    }

    public synchronized void scan(BleScanRuleConfig rule, BleScanCallback callback) {
        if (scanState != BleScanState.STATE_IDLE) {
            if (callback != null) {
                callback.onScanStarted(false);
            }
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        leScanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (leScanner == null) {
            if (callback != null) {
                callback.onScanStarted(false);
            }
            return;
        }
        this.callback = callback;
        mBleScanPresenter.prepare(rule, new BleScanPresenter.Listener() {
            @Override
            public void onFound(BleDevice device) {
                BleScanCallback cb = BleScanner.this.callback;
                if (cb != null) {
                    // FastBle calls onLeScan on a worker thread for each filtered result. Here it
                    // runs on the main thread, right before onScanning, and only once per new
                    // device.
                    cb.onLeScan(device);
                    cb.onScanning(device);
                }
            }

            @Override
            public void onTimeOut() {
                stopLeScan();
            }
        });
        platformCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                byte[] record = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
                mBleScanPresenter.onLeScan(new BleDevice(result.getDevice(), result.getRssi(), record));
            }

            @Override
            public void onScanFailed(int errorCode) {
                stopLeScan();
            }
        };
        // the start is told before the devices that the scan finds, as FastBle does
        scanState = BleScanState.STATE_SCANNING;
        boolean[] started = {true};
        if (callback != null) {
            mainHandler.post(() -> callback.onScanStarted(started[0]));
        }
        try {
            leScanner.startScan(platformCallback);
        } catch (SecurityException e) {
            started[0] = false;
            scanState = BleScanState.STATE_IDLE;
            mBleScanPresenter.finish();
            platformCallback = null;
        }
    }

    public synchronized void stopLeScan() {
        if (scanState == BleScanState.STATE_IDLE) {
            return;
        }
        scanState = BleScanState.STATE_IDLE;
        try {
            if (leScanner != null && platformCallback != null) {
                leScanner.stopScan(platformCallback);
            }
        } catch (SecurityException | IllegalStateException ignored) {
            // the adapter went off: the scan is over anyway
        }
        platformCallback = null;
        List<BleDevice> found = mBleScanPresenter.finish();
        BleScanCallback cb = callback;
        callback = null;
        if (cb != null) {
            mainHandler.post(() -> cb.onScanFinished(found));
        }
    }
}
