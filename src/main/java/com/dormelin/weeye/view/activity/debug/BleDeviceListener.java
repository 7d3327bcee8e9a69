/*
 * Receives BLE scan callbacks and routes them by kind to one of two screens held in target. For
 * kind 0, each connected device is appended to a test screen's device list and text adapter. For
 * any other kind, the device is added to a hunt search screen's found list, the chooser is shown
 * and the list is rebound, and a serial match can be posted to that screen's handler. Only the
 * hunt screen stops scanning when a batch of devices arrives.
 */
package com.dormelin.weeye.view.activity.debug;

import com.elvifen.module_add_device.view.hunt.HuntBleSearchActivity;
import com.fenrofen.module_map_google.fragemnt.ActionRunnable;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import app.core.GsonUtil;

import app.ble.BleConnector;
import app.ble.ScanListener;

import app.device.FileLogger;

public final class BleDeviceListener implements ScanListener {
    // 0: scan for TestBleActivity, otherwise: scan for HuntBleSearchActivity
    public final int kind;
    /**
     * Cast to the screen type that kind selects, so a mismatched pair fails with
     * ClassCastException on the first callback.
     */
    public final Object target;

    private void setVisibleFlag(boolean flag) {}

    private void setEnabledFlag(boolean flag) {}

    private void handleSelection(HashSet hashSet) {}

    public BleDeviceListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onDeviceConnected(FenrofenBleDevice device) {
        switch (this.kind) {
            case 0:
                TestBleActivity testBleActivity = (TestBleActivity) this.target;
                testBleActivity.devices.add(device);
                // The label joins name, serial and MAC with underscores; a device named Cam with
                // serial 01 and MAC AA gives Cam___01__AA.
                testBleActivity.adapter.add(device.getName() + "___" + device.getSn() + "__" + device.getMac());
                FileLogger.logWarn("hhmble", GsonUtil.toJson(device));
                return;
            default:
                FileLogger.logWarn("hhmble", GsonUtil.toJson(device));
                HuntBleSearchActivity huntBleSearchActivity = (HuntBleSearchActivity) this.target;
                ArrayList foundDevices = huntBleSearchActivity.foundDevices;
                foundDevices.add(device);
                // 8 and 0 are View.GONE and View.VISIBLE, so the chooser appears with the first
                // device found and then stays shown.
                if (huntBleSearchActivity.chooseLayout.getVisibility() == 8) {
                    huntBleSearchActivity.chooseLayout.setVisibility(0);
                }
                huntBleSearchActivity.devAdapter.setNewData(foundDevices);
                if (huntBleSearchActivity.fromScan) {
                    // Post the first found device whose serial matches the one being searched for
                    Iterator iterator = foundDevices.iterator();
                    while (iterator.hasNext()) {
                        FenrofenBleDevice found = (FenrofenBleDevice) iterator.next();
                        if (found.getSn().equals(huntBleSearchActivity.deviceSn)) {
                            // The match goes to the screen's handler rather than being acted on
                            // inside the scan callback, and returning here stops at the first
                            // match.
                            huntBleSearchActivity.handler.post(new ActionRunnable(12, this, found));
                            return;
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void onDevicesFound(HashSet hashSet) {
        switch (this.kind) {
            case 0:
                return;
            default:
                HuntBleSearchActivity huntBleSearchActivity = (HuntBleSearchActivity) this.target;
                // getClass() throws NullPointerException when the scanner field is null, before
                // the static cancel runs.
                huntBleSearchActivity.bleScanner.getClass();
                BleConnector.cancelScan();
                return;
        }
    }

    @Override
    public void onScanStarted(boolean z) {
        switch (this.kind) {
            default:
                return;
        }
    }
}
