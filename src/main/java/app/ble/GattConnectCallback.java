/*
 * Reacts to BLE connection events for one session manager. A failure is reported to the session
 * listener and the session is reset. A success records the device and, only while the state value
 * is 1, starts the token step. A disconnect is relayed to the listener. The token comes from the
 * session state when one is already held; otherwise it comes from a signed server request whose
 * response goes to the same DeviceTokenCallback.
 */
package app.ble;

import app.text2.MiscUtils;

import android.bluetooth.BluetoothGatt;

import sign.RequestSigner;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import com.fenrofen.sdk.http.RequestParams;

import app.adddevice.BellSoundLoader;

import app.core.BleLogger;

import app.callback11.ApiResponseHandler2;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;

import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest;

public final class GattConnectCallback extends BleGattCallback {
    public final BleSessionManager session;

    public GattConnectCallback(BleSessionManager sessionManager) {
        this.session = sessionManager;
    }

    @Override // com.clj.fastble.callback.BleGattCallback
    public final void onConnectFail(BleDevice bleDevice, BleException bleException) {
        String description = bleException.getDescription();
        BleSessionManager manager = this.session;
        ConnectionListener connectionListener = manager.sessionListener;
        if (connectionListener != null) {
            connectionListener.onError(description);
        }
        // Reset runs on every failure, after the listener is told, even when no listener is
        // registered.
        manager.reset();
    }

    @Override // com.clj.fastble.callback.BleGattCallback
    public final void onConnectSuccess(BleDevice bleDevice, BluetoothGatt bluetoothGatt, int i) {
        BleSessionManager manager = this.session;
        BellSoundLoader state = manager.session;
        // The device is stored even when the token step below is skipped.
        state.activity = bleDevice;
        // Proceeds only when the state is 1 and a device is attached. Setting the state to 2
        // straight away means a second success for the same state falls through to the log instead
        // of starting another token step.
        if (state.soundId == 1 && (FenrofenBleDevice) state.context != null) {
            state.soundId = 2;
            DeviceTokenCallback tokenCallback = new DeviceTokenCallback(manager, 7);
            // A non-null value here is a token already held, which skips the server round trip.
            String token = (String) state.soundPool;
            if (token == null) {
                // No cached token yet: request one from the server for this device
                DeviceManager.getInstance();
                String sn = ((FenrofenBleDevice) state.context).getSn();
                UserRequestManager userRequestManager = UserRequestManager.getInstance();
                RequestParams params = new RequestParams(5);
                params.put("sn", sn);
                StringBuilder builder = new StringBuilder();
                // The URL is built from AppConfig2.userId and the token path, and the signer
                // receives the same path string.
                String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/bluetooth/token/get", builder);
                HttpRequest request = new HttpRequest(url);
                request.setParams(RequestSigner.sign("/v1/app/bluetooth/token/get", request, params));
                request.tag = manager;
                // The response passes through ApiResponseHandler2 to tokenCallback, the same
                // object that handles a held token directly below.
                request.execute(new StringResponseHandler(new ApiResponseHandler2(11, userRequestManager, tokenCallback)));
                return;
            }
            tokenCallback.handleToken(token, false);
            return;
        }
        BleLogger.log("not on [DEVICE CONNECTED] or [DEVICE NULL]");
    }

    @Override // com.clj.fastble.callback.BleGattCallback
    public final void onDisConnected(boolean z, BleDevice bleDevice, BluetoothGatt bluetoothGatt, int i) {
        // This only notifies; unlike a connect failure, the session is not reset here.
        ConnectionListener connectionListener = this.session.sessionListener;
        if (connectionListener != null) {
            connectionListener.disconnect();
        }
    }

    @Override // com.clj.fastble.callback.BleGattCallback
    public final void onStartConnect() {
        BleLogger.log("onStartConnect");
    }
}
