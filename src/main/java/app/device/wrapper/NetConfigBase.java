package app.device.wrapper;

import android.text.TextUtils;

import app.ble.BleSessionManager;
import app.ble.ConnectionListener;
import app.ble.ScanListener;

import app.callback12.FailureListener;

import app.device.FileLogger;

import app.json.SafeJsonObject;

import org.json.JSONObject;

/**
 * Holds network-configuration state and records the error code reported through the failure
 * callback. Set as its session's listener (TaggedHolder's shared lock config), it hands the
 * session's connection events to netStatus, as NetConfigManager's session listener does for its
 * deviceHolder.
 */
public abstract class NetConfigBase implements FailureListener, ConnectionListener {
    public ScanListener pendingCall;
    public BleSessionManager configStore;
    public int errorCode;
    public ConnectionListener netStatus;

    @Override
    public final void onFailure(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        int code = 0;
        try {
            JSONObject jsonObject = new SafeJsonObject(data, 0);
            // Uploads without "1028" carry no config result and are ignored.
            if (!jsonObject.has("1028")) {
                return;
            }
            code = jsonObject.optInt("1028");
            if (jsonObject.has("1044")) {
                jsonObject.optString("1044");
            }
        } catch (Exception error) {
            FileLogger.logWarn("OooO0o", "handleNetConfigError json error!. " + error.getMessage());
            return;
        }

        // Only a non-success code that differs from the last one is stored
        if (code != 200) {
            if (errorCode != code) {
                errorCode = code;
            }
        }
    }

    /**
     * Drops the pending scan listener; local session state is cleared only when a config store is
     * set.
     */
    public final void resetNetConfig() {
        pendingCall = null;
        if (configStore != null) {
            configStore.reset();
        }
    }

    @Override
    public void connect() {
        if (netStatus != null) {
            netStatus.connect();
        }
    }

    @Override
    public void disconnect() {
        if (netStatus != null) {
            netStatus.disconnect();
        }
    }

    @Override
    public void onError(String str) {
        if (netStatus != null) {
            netStatus.onError(str);
        }
    }
}
