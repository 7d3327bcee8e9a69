// Stand-in for FastBle's BleScanPresenter: gathers the devices that one scan finds (each once,
// filtered by the scan rule) and ends the scan when its time runs out.
package com.clj.fastble.scan;

import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

public class BleScanPresenter {
    private List<BleDevice> mBleDeviceList = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BleScanRuleConfig rule;
    private Listener listener;

    /** What the scanner is told by the presenter. */
    interface Listener {
        void onFound(BleDevice device);

        void onTimeOut();
    }

    void prepare(BleScanRuleConfig rule, Listener listener) {
        this.rule = rule;
        this.listener = listener;
        mBleDeviceList.clear();
        mainHandler.removeCallbacksAndMessages(null);
        if (rule.getScanTimeOut() > 0) {
            mainHandler.postDelayed(() -> {
                if (this.listener != null) {
                    this.listener.onTimeOut();
                }
            }, rule.getScanTimeOut());
        }
    }

    void onLeScan(BleDevice device) {
        if (rule != null && !rule.accepts(device.getName())) {
            return;
        }
        for (BleDevice known : mBleDeviceList) {
            if (known.getMac() != null && known.getMac().equals(device.getMac())) {
                known.setRssi(device.getRssi());
                known.setScanRecord(device.getScanRecord());
                return;
            }
        }
        // A device is passed on only the first time its MAC is seen. In FastBle, onLeScan also
        // fires for every repeat sighting; only onScanning is held to new devices.
        mBleDeviceList.add(device);
        if (listener != null) {
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onFound(device);
                }
            });
        }
    }

    List<BleDevice> finish() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
        return new ArrayList<>(mBleDeviceList);
    }
}
