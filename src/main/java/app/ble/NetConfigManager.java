/*
 * Wraps a BleSessionManager for network setup of a device: scan, connect, timeout and request
 * calls are forwarded to it, and while an error listener is set this object is registered with the
 * manager so its JSON error reports come back through onFailure. handleNetConfigError parses those
 * reports, records the last error code and JSON and the log-upload flag, and tells the error
 * listener, skipping a repeat of the code it last reported. Changing the listener clears that
 * recorded state, and release detaches everything and resets the manager.
 */
package app.ble;

import android.text.TextUtils;

import com.fenrofen.ble.MrNativeBleAd;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import params.CommandParams;

import app.adddevice.BellSoundLoader;


import app.callback5.MultiListener;

import app.core.BleLogger;

import app.callback12.FailureListener;

import app.json.SafeJsonObject;

import app.device.FileLogger;

import org.json.JSONObject;

public class NetConfigManager implements FailureListener {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Last code passed to the listener, used to suppress repeats; it goes back to 0 whenever a
     * different listener is set.
     */
    public int lastErrorCode = 0;
    public String lastErrorJson;
    /**
     * True only when the "1054" object's "enable" field equals 1.
     */
    public boolean upLogEnabled = false;
    public boolean autoConnect = false;
    /** Set with autoConnect by the add-device callers; nothing reads it yet, so it has no effect. */
    public boolean autoGetErrorCode = false;
    public BleErrorListener errorListener;
    public boolean connecting = false;
    public ScanListener callback = null;
    public ConnectionListener deviceHolder;
    /**
     * Created once with the manager; the constructor routes its session events through a
     * MultiListener holding this object.
     */
    public final BleSessionManager connectManager = new BleSessionManager(true);


    public NetConfigManager() {
        super();
        this.connectManager.sessionListener = new MultiListener(this, 21);
    }

    public final void setConnectTimeout(int timeoutMs) {
        // Zero or negative values fall back to 10000, e.g. -5 becomes 10000 while 3000 is kept.
        this.connectManager.timeoutMs = timeoutMs <= 0 ? 10000 : timeoutMs;
    }

    public static boolean canAddDevice(FenrofenBleDevice deviceInfo) {
        if (deviceInfo != null) {
            MrNativeBleAd simpleBleDeviceInfo = deviceInfo.getAd();
            // A device is refused only when its advert exists and reports an owner or no support
            // for adding over Bluetooth; a null device or advert counts as addable.
            if (simpleBleDeviceInfo != null &&
                    (simpleBleDeviceInfo.isHasOwner() || !simpleBleDeviceInfo.isSupportBtAddDevice())) {
                BleLogger.log("ble add, not available! " + deviceInfo);
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onFailure(String errorJson) {
        this.handleNetConfigError(errorJson, false);
    }

    public final void setAutoConnect(boolean enabled) {
        FileLogger.logWarn("o000O000", "enableAutoConnect " + enabled);
        this.autoConnect = enabled;
    }

    /**
     * The session device's BT Wi-Fi mode (callers enable BT auto connect for modes 1 and 2).
     * Returns -1 when there is no session or no device in it.
     */
    public final int getRssi() {
        FenrofenBleDevice fenrofenBleDevice = null;
        BellSoundLoader session = connectManager.session;
        if (session != null) {
            fenrofenBleDevice = (FenrofenBleDevice) session.context;
        }

        return fenrofenBleDevice != null ? fenrofenBleDevice.getBtWifiMode() : -1;
    }

    /**
     * Empty or null input is ignored; bypassDuplicateCheck forces a report even when the code
     * equals lastErrorCode.
     */
    public final void handleNetConfigError(String errorJsonData, boolean bypassDuplicateCheck) {
        if (!TextUtils.isEmpty(errorJsonData)) {
            int errorCode;
            boolean hasMessage;
            boolean hasErrorMessage;
            String errorMessage;
            try {
                FileLogger.logInfo("ble---handleNetConfigError----", errorJsonData);

                JSONObject json = new SafeJsonObject(errorJsonData, 0);

                hasMessage = true;
                hasErrorMessage = false;
                // A missing "1028" key yields -1, which later counts as no error.
                errorCode = json.optInt("1028", -1);
                if (json.has("1054")) {
                    FileLogger.logWarn("o000O000", "handleNetConfigError upLog: " );
                    SafeJsonObject upLogJson = new SafeJsonObject(json.optString("1054"), 0);
                    boolean enabled = upLogJson.optInt("enable", 0) == 1;
                    upLogEnabled = enabled;
                }

                // Because && binds tighter than ||, the JSON is stored for any code other than -1
                // and 200, or whenever "1044" is present.
                if (errorCode != -1 && errorCode != 200 || json.has("1044")) {
                    this.lastErrorJson = errorJsonData;
                }


                if (json.has("1044") || json.has("1028")) {
                    hasErrorMessage = true;
                }

                if (!json.has("1036")) {
                    hasMessage = false;
                }

                errorMessage = null;
                if (hasMessage) {
                    errorMessage = json.optString("1036");
                }
            } catch (Exception e) {
                // A parse failure logs and returns without notifying the listener.
                FileLogger.logWarn("o000O000", "handleNetConfigError json error!. " + e.getMessage());
                return;
            }

            // For example {"1028":404} with lastErrorCode 0 reports (404, "Password error:404")
            // and stores 404, so the same JSON again is skipped unless bypassed; 500 gets "Connect
            // server failed:" and other codes only the number.
            if (hasErrorMessage && errorCode != -1 && errorCode != 200) {
                if (bypassDuplicateCheck || this.lastErrorCode != errorCode) {
                    FileLogger.logInfo("ble---handleNetConfigError----", "jsonData");
                    if (this.errorListener != null) {
                        String prefix = "";
                        if (errorCode == 404) {
                            prefix = "Password error:";
                        } else if (errorCode == 500) {
                            prefix = "Connect server failed:";
                        }

                        String msg = prefix + errorCode;
                        this.errorListener.onError(errorCode, msg);
                    }

                    // Updated even without a listener, so a code seen while none is set is
                    // suppressed later too.
                    this.lastErrorCode = errorCode;
                }
            }

            // The "1036" message is reported separately with the parsed code (possibly -1), so one
            // JSON can call the listener twice.
            if (hasMessage) {
                BleErrorListener listener = this.errorListener;
                if (listener != null) {
                    listener.onError(errorCode, errorMessage);
                }
            }
        }
    }

    public final void sendRequest(BleStringCallback callback) {
        CommandParams params = new CommandParams();
        params.put(1, "v");
        // Sends command 0x201 with parameter 1 set to "v", and the reply goes to the given
        // callback.
        this.connectManager.sendRequest(0x201, params.toJson(), callback);
    }

    public final void setErrorListener(BleErrorListener listener) {
        // Setting the same listener again keeps the recorded error state; only a change clears it.
        if (this.errorListener != listener) {
            lastErrorCode = 0;
            this.lastErrorJson = null;
            this.upLogEnabled = false;
        }

        errorListener = listener;

        // Registering ties failure reports to having a listener: a null listener unregisters this
        // object from the manager.
        if (listener != null) {
            this.connectManager.addListener(this);
        } else {
            this.connectManager.listeners.remove(this);
        }

    }

    public final void connect(FenrofenBleDevice device, ConnectionListener deviceHolder) {
        // A null holder keeps the previously stored one.
        if (deviceHolder != null) {
            this.deviceHolder = deviceHolder;
        }

        this.connectManager.connectDevice(device,null);
    }

    public void release() {
        setAutoConnect(false);
        this.connecting = false;
        setErrorListener(null);
        this.deviceHolder = null;
        BleSessionManager manager = this.connectManager;
        if (manager != null) {
            manager.reset();
        }
    }

    /**
     * The scan stops after this many ms; like the connect time-out, zero or negative means 10000.
     */
    public final void setScanTimeout(int timeoutMs) {
        // Writes the same timeoutMs field as setConnectTimeout, so setting either changes both.
        setConnectTimeout(timeoutMs);
    }

    /**
     * Scans with the session manager; the listener is kept as callback until clearScan.
     */
    public final void startScan(ScanListener listener) {
        this.callback = listener;
        this.connectManager.startScan(listener);
    }

    public final void clearScan() {
        this.callback = null;
        BleSessionManager manager = this.connectManager;
        if (manager != null) {
            // BleConnector.cancelScan only cancels when the scan state isn't idle, so calling this
            // without an active scan is harmless.
            BleConnector.cancelScan();
        }
    }
}
