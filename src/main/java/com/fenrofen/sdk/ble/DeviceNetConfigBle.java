/*
 * Wraps one FenrofenBleCommon created in the constructor. Its internal state callback forwards
 * every event to the single app callback and then runs local handling: reconnect on failure or
 * disconnect, and fetching dp "1028" on connect. Scan results pass through check, which drops
 * devices that already have an owner or cannot be added over Bluetooth. While an error listener is
 * set, this object listens to dp uploads and reports each new non-200 "1028" code. stopConnect
 * turns all of these off together.
 */
package com.fenrofen.sdk.ble;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenrofen.sdk.ble.callback.FenrofenBleDpUploadListener;
import com.fenrofen.sdk.utils.Logger;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * BLE network-config front end over FenrofenBleCommon; forwards connection state to one registered
 * callback, can reconnect on its own, and reports Wi-Fi config errors carried in dp "1028".
 */
public class DeviceNetConfigBle implements FenrofenBleDpUploadListener {

    public FenrofenBleCommon getFenrofenBleCommon() {
        return fenrofenBleCommon;
    }

    private FenrofenBleCommon fenrofenBleCommon;
    /**
     * One slot only: registering a callback replaces the previous one, and it may be null between
     * sessions.
     */
    private FenrofenBleCallback fenrofenBleCallback;

    public DeviceNetConfigBle() {
        fenrofenBleCommon = new FenrofenBleCommon(true);
        // Each handler forwards to the app callback first, then runs the internal reaction, so the
        // app sees the event before any reconnect starts.
        fenrofenBleCommon.registerBlueStateCallback(new FenrofenBleCallback() {
            @Override
            public void tokenCallback(String bleToken) {
                if (fenrofenBleCallback != null)
                    fenrofenBleCallback.tokenCallback(bleToken);
            }

            @Override
            public void connect() {
                if (fenrofenBleCallback != null)
                    fenrofenBleCallback.connect();

                onDeviceConnect();
            }

            @Override
            public void disconnect() {
                if (fenrofenBleCallback != null)
                    fenrofenBleCallback.disconnect();

                onDeviceDisconnect();
            }

            @Override
            public void failed(String msg) {
                if (fenrofenBleCallback != null)
                    fenrofenBleCallback.failed(msg);

                onDeviceConnectFailed();
            }

        });
    }

    public static void init(Application application) {
        FenrofenBleCommon.init(application);
    }

    public static void clearAllCache() {
        FenrofenBleCommon.clearAllCache();
    }

    public static boolean bleEnable() {
        return FenrofenBleCommon.bleEnable();
    }

    public static void enable(boolean enable) {
        FenrofenBleCommon.enable(enable);
    }

    public int getScanDeviceTimeoutMs() {
        return fenrofenBleCommon.getScanDeviceTimeoutMs();
    }

    public void setScanDeviceTimeoutMs(int timeoutMs) {
        fenrofenBleCommon.setScanDeviceTimeoutMs(timeoutMs);
    }

    public void scanDevice(DeviceScanCallback callback) {
        // finish always forwards, because filter(Set) returns true, but rejected devices are first
        // removed from the set in place. scanning drops a rejected device entirely.
        DeviceScanCallback realCallback = new DeviceScanCallback() {
            @Override
            public void finish(Set<FenrofenBleDevice> devices) {
                if (DeviceNetConfigBle.this.filter(devices)) {
                    callback.finish(devices);
                }
            }

            @Override
            public void scanning(FenrofenBleDevice device) {
                if (DeviceNetConfigBle.this.filter(device)) {
                    callback.scanning(device);
                }
            }

            @Override
            public void onScanStarted(boolean bSuccess) {
                callback.onScanStarted(bSuccess);
            }

        };
        fenrofenBleCommon.scanDevice(realCallback);
    }

    public void registerStateCallback(FenrofenBleCallback callback) {
        fenrofenBleCallback = callback;
    }

    public void unregisterStateCallback(FenrofenBleCallback callback) {
        // Identity check, so unregistering an older callback does not clear a newer one.
        if (fenrofenBleCallback == callback) {
            fenrofenBleCallback = null;
        }
    }

    public void startConnectByDevice(FenrofenBleDevice device, FenrofenBleCallback callback) {
        // A null callback keeps whichever callback is already registered.
        if (callback != null) {
            registerStateCallback(callback);
        }
        fenrofenBleCommon.startConnectByDevice(device);
    }

    public void stopScan() {
        if (fenrofenBleCommon != null) {
            fenrofenBleCommon.stopScan();
        }
    }

    public void stopConnect() {
        // Auto-reconnect and the last-error fetch are switched off before the connection is
        // stopped. If stopping leads to a disconnect callback, no reconnect or dp request follows,
        // and the app callback has already been cleared.
        enableAutoConnect(false);
        enableGetLastSetWifiResultOnConnect(false);
        setNetConfigErrorListener(null);
        fenrofenBleCallback = null;
        if (fenrofenBleCommon != null) {
            fenrofenBleCommon.stopConnect();
        }
    }

    public void reconnect() {
        fenrofenBleCommon.reconnect();
    }

    public void startDeviceWifiScan(FenrofenBleOpCallback dataCallback, DeviceWifiCallback callback) {
        fenrofenBleCommon.startDeviceWifiScan(dataCallback, callback);
    }

    public void stopDeviceWifiScan() {
        fenrofenBleCommon.stopDeviceWifiScan(null);
    }

    public void setWifiInfo(String ssid, String password, String token, FenrofenBleOpCallback callback) {
        fenrofenBleCommon.setWifiInfo(ssid, password, token, callback);
    }

    public int getDeviceBtWifiMode() {
        FenrofenBleDevice fenrofenDeviceInfo = fenrofenBleCommon.getDeviceInfo();
        if (fenrofenDeviceInfo != null) {
            return fenrofenDeviceInfo.getBtWifiMode();
        }
        // -1 means no device info is available yet.
        return -1;
    }

    public FenrofenBleDevice getDevice() {
        return fenrofenBleCommon.getDeviceInfo();
    }

    private DeviceNetConfigErrorListener configErrorListener;

    public void setNetConfigErrorListener(DeviceNetConfigErrorListener listener) {
        // A different listener clears the remembered code, so it hears the current error even if
        // an earlier listener was already told. Passing the same listener again keeps the memory.
        if (configErrorListener != listener) {
            resetCallbackConfigError();
        }
        configErrorListener = listener;

        // Only listen to dp uploads while someone wants the errors.
        if (configErrorListener == null) {
            fenrofenBleCommon.removeDataListener(this);
        } else {
            fenrofenBleCommon.addDataListener(this);
        }
    }

    /**
     * Last non-200 code reported. 0 means none; a later 200 does not overwrite it.
     */
    private int lastConfigErrorCode = 0;

    private void resetCallbackConfigError() {
        lastConfigErrorCode = 0;
    }

    private boolean needCallbackConfigError(int errorCode) {
        return lastConfigErrorCode != errorCode;
    }

    private void saveConfigError(int errorCode) {
        lastConfigErrorCode = errorCode;
    }

    /**
     * Example: 404 gives "Password error:404", 500 gives "Connect server failed:500", and any
     * other code such as 7 gives just "7".
     */
    private String toErrorMsg(int errorCode) {
        String msg;
        if (404 == errorCode) {
            msg = "Password error:";
        } else if (500 == errorCode) {
            msg = "Connect server failed:";
        } else {
            msg = "";
        }
        return msg + errorCode;
    }

    /**
     * alwaysCallback bypasses the repeat check. Trace with uploads only: 404 is reported, a second
     * 404 is not, 500 is reported. A 404, then 200, then 404 reports only once, because 200 never
     * replaces the stored code.
     */
    private void handleNetConfigError(boolean alwaysCallback, String dpJson) {
        if (TextUtils.isEmpty(dpJson)) {
            return;
        }

        int errorCode = 0;
        try {
            JSONObject json = JSON.parseObject(dpJson);
            // Uploads without "1028" carry no config result and are ignored.
            if (!json.containsKey("1028")) {
                return;
            }
            errorCode = json.getIntValue("1028");
        } catch (Exception e) {
            Logger.i(TAG, "handleNetConfigError json error!. " + e.getMessage());
            return;
        }
        if (errorCode != 200) {
            if (alwaysCallback || needCallbackConfigError(errorCode)) {
                if (configErrorListener != null) {
                    configErrorListener.onError(errorCode, toErrorMsg(errorCode));
                }
                // Saved even when no listener is set, so a listener set later with the same
                // instance will not hear this code again.
                saveConfigError(errorCode);
            }
        }
    }

    @Override
    public void onDpDataUpload(String dpJson) {
        handleNetConfigError(false, dpJson);
    }

    private boolean autoConnect = false;
    private boolean autoGetLastErrorOnConnect = false;
    private static final String TAG = "DeviceNetConfigBle";

    public void enableAutoConnect(boolean auto) {
        Logger.i(TAG, "enableAutoConnect " + auto);
        autoConnect = auto;
    }

    public void enableGetLastSetWifiResultOnConnect(boolean enable) {
        autoGetLastErrorOnConnect = enable;
    }

    public void getLastConfigErrorCode(DeviceNetConfigErrorListener listener) {
        // Reports the stored code directly. With none recorded this is code 0 and message "0".
        listener.onError(lastConfigErrorCode, toErrorMsg(lastConfigErrorCode));
    }

    private void onDeviceConnectFailed() {
        // A reconnect happens only when auto-connect is on and Bluetooth is enabled; otherwise the
        // failure is just logged.
        if (autoConnect) {
            if (bleEnable()) {
                Logger.i(TAG, "device connect failed. will reconnect!");
                fenrofenBleCommon.reconnect();
            } else {
                Logger.i(TAG, "connect failed. ble not enable. do not reconnect...");
            }
        }
    }

    private void onDeviceDisconnect() {
        if (autoConnect) {
            if (bleEnable()) {
                Logger.i(TAG, "device disconnect. will reconnect!");
                fenrofenBleCommon.reconnect();
            } else {
                Logger.i(TAG, "disconnect. ble not enable. do not reconnect...");
            }
        }
    }

    private void onDeviceConnect() {
        // Asks the device for dp "1028" and forces the callback, so the listener hears the last
        // Wi-Fi result after every connect even if it was reported before. A failed request is
        // silently ignored.
        if (autoGetLastErrorOnConnect) {
            Logger.i(TAG, "device connect. auto get last error!");
            fenrofenBleCommon
                    .getDp(Arrays.asList("1028"), new FenrofenBleRequestCallback() {
                        @Override
                        public void onSuccess(String dpJson) {
                            handleNetConfigError(true, dpJson);
                        }

                        @Override
                        public void onFail(int code, String msg) {
                        }
                    });
        }
    }

    private boolean filter(Set<FenrofenBleDevice> deviceSet) {
        if (deviceSet == null || deviceSet.isEmpty()) {
            return true;
        }
        // Rejected devices are collected first and removed after the loop, because removing from a
        // set while iterating it throws ConcurrentModificationException.
        Set<FenrofenBleDevice> removeSet = null;
        for (FenrofenBleDevice device : deviceSet) {
            if (!check(device)) {
                if (removeSet == null) {
                    removeSet = new HashSet<>();
                }
                removeSet.add(device);
            }
        }
        if (removeSet != null) {
            deviceSet.removeAll(removeSet);
        }
        return true;
    }

    private boolean filter(FenrofenBleDevice device) {
        return check(device);
    }

    private boolean check(FenrofenBleDevice device) {
        // A device passes when it or its ad data is null, or when its ad shows no owner and
        // support for Bluetooth add.
        boolean pass =
                device == null
                        || device.getAd() == null
                        || (!device.getAd().isHasOwner()
                        && device.getAd().isSupportBtAddDevice());
        if (!pass) {
            BleLog.log("ble add, not available! " + device);
        }
        return pass;
    }

}
