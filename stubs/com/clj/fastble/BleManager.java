// Stand-in for FastBle's BleManager: one entry to Bluetooth LE over the Android framework -- scan,
// connect (with time-out and retries), MTU, notifications and writes on characteristics given by
// service and characteristic UUID strings.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.GattException;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.exception.TimeoutException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.scan.BleScanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps one Connection per MAC address in a map guarded by its own lock. Each Connection is the
 * GATT callback for its device, runs the connect time-out and retries on the main-thread handler,
 * and posts every result there. Write, notify and MTU calls find their Connection by MAC. FastBle
 * caps connected devices at seven by default and gives each operation a time-out; nothing here
 * limits how many connections are kept or times out a write, a notify set-up or an MTU request.
 */
public class BleManager {
    private static final String TAG = "FastBle";
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int DEFAULT_WRITE_DATA_SPLIT_COUNT = 20;
    private static final BleManager INSTANCE = new BleManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new HashMap<>();
    private Application context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private boolean log;
    private int reConnectCount;
    private long reConnectInterval = 5000;
    private long connectOverTime = 10000;
    private int splitWriteNum = DEFAULT_WRITE_DATA_SPLIT_COUNT;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        if (context == null && app != null) {
            context = app;
        }
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public BleManager enableLog(boolean enable) {
        this.log = enable;
        return this;
    }

    public BleManager setReConnectCount(int count) {
        return setReConnectCount(count, 5000);
    }

    public BleManager setReConnectCount(int count, long interval) {
        this.reConnectCount = Math.min(count, 10);
        this.reConnectInterval = Math.max(0, interval);
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        this.connectOverTime = time <= 0 ? 100 : time;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        this.scanRule = config;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }

    @SuppressWarnings("deprecation")
    public void enableBluetooth() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        if (adapter != null) {
            try {
                adapter.enable();
            } catch (SecurityException e) {
                log("enableBluetooth: " + e);
            }
        }
    }

    @SuppressWarnings("deprecation")
    public void disableBluetooth() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        if (adapter != null && adapter.isEnabled()) {
            try {
                adapter.disable();
            } catch (SecurityException e) {
                log("disableBluetooth: " + e);
            }
        }
    }

    public BleScanState getScanSate() {
        return BleScanner.getInstance().getScanState();
    }

    public void scan(BleScanCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleScanCallback can not be Null!");
        }
        if (!isBlueEnable()) {
            callback.onScanStarted(false);
            return;
        }
        BleScanner.getInstance().scan(scanRule, callback);
    }

    /** Scans for the first device that passes the rule and connects to it. */
    public void scanAndConnect(BleScanAndConnectCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleScanAndConnectCallback can not be Null!");
        }
        if (!isBlueEnable()) {
            callback.onScanStarted(false);
            return;
        }
        BleScanner.getInstance().scan(scanRule, new BleScanCallback() {
            private BleDevice first;

            @Override
            public void onScanStarted(boolean success) {
                callback.onScanStarted(success);
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                callback.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                callback.onScanning(bleDevice);
                if (first == null) {
                    first = bleDevice;
                    BleScanner.getInstance().stopLeScan();
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                callback.onScanFinished(first);
                if (first != null) {
                    connect(first, callback);
                }
            }
        });
    }

    public void cancelScan() {
        BleScanner.getInstance().stopLeScan();
    }

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        BluetoothAdapter adapter = getBluetoothAdapter();
        // An invalid address gives onConnectFail here, whereas FastBle hands it straight to
        // getRemoteDevice, which throws IllegalArgumentException.
        if (adapter == null || mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            if (callback != null) {
                callback.onConnectFail(null, new OtherException("Not a valid Bluetooth address: " + mac));
            }
            return null;
        }
        return connect(new BleDevice(adapter.getRemoteDevice(mac), 0, null), callback);
    }

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleGattCallback can not be Null!");
        }
        if (!isBlueEnable() || context == null) {
            callback.onConnectFail(bleDevice, new OtherException("Bluetooth not enable!"));
            return null;
        }
        if (bleDevice == null || bleDevice.getDevice() == null) {
            callback.onConnectFail(bleDevice, new OtherException("Not Found Device Exception Occurred!"));
            return null;
        }
        Connection old;
        synchronized (connections) {
            old = connections.remove(bleDevice.getMac());
        }
        if (old != null) {
            old.close();
        }
        Connection connection = new Connection(bleDevice, callback);
        synchronized (connections) {
            connections.put(bleDevice.getMac(), connection);
        }
        return connection.connect();
    }

    public boolean isConnected(BleDevice bleDevice) {
        return bleDevice != null && isConnected(bleDevice.getMac());
    }

    public boolean isConnected(String mac) {
        Connection connection = find(mac);
        return connection != null && connection.connected;
    }

    public void disconnect(BleDevice bleDevice) {
        Connection connection;
        synchronized (connections) {
            connection = bleDevice == null ? null : connections.remove(bleDevice.getMac());
        }
        if (connection != null) {
            connection.disconnect();
        }
    }

    public void destroy() {
        cancelScan();
        List<Connection> all;
        synchronized (connections) {
            all = new ArrayList<>(connections.values());
            connections.clear();
        }
        for (Connection c : all) {
            c.close();
        }
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleMtuChangedCallback can not be Null!");
        }
        if (mtu > 512 || mtu < 23) {
            callback.onSetMTUFailure(new OtherException("requiredMtu should be between 23 and 512"));
            return;
        }
        Connection connection = find(bleDevice == null ? null : bleDevice.getMac());
        if (connection == null || connection.gatt == null) {
            callback.onSetMTUFailure(new OtherException("This device not connect!"));
            return;
        }
        connection.mtuCallback = callback;
        boolean started;
        try {
            started = connection.gatt.requestMtu(mtu);
        } catch (SecurityException e) {
            started = false;
        }
        if (!started) {
            connection.mtuCallback = null;
            callback.onSetMTUFailure(new OtherException("gatt requestMtu fail"));
        }
    }

    public void notify(BleDevice bleDevice, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        notify(bleDevice, serviceUuid, notifyUuid, false, callback);
    }

    public void notify(BleDevice bleDevice, String serviceUuid, String notifyUuid,
                       boolean useCharacteristicDescriptor, BleNotifyCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleNotifyCallback can not be Null!");
        }
        // A device with no connection, or one not yet connected, gets the "not support notify"
        // failure in this stub, where FastBle reports "This device not connect!" for a device it
        // has no connection for.
        Connection connection = find(bleDevice == null ? null : bleDevice.getMac());
        BluetoothGattCharacteristic characteristic = connection == null ? null
                : connection.characteristic(serviceUuid, notifyUuid);
        if (characteristic == null) {
            callback.onNotifyFailure(new OtherException("this characteristic not support notify!"));
            return;
        }
        connection.notifyCallbacks.put(characteristic.getUuid(), callback);
        boolean ok;
        try {
            ok = connection.gatt.setCharacteristicNotification(characteristic, true);
            // The useCharacteristicDescriptor flag is ignored: this stub always uses the client
            // configuration descriptor. With the flag set, FastBle looks up the descriptor under
            // the characteristic's own UUID.
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
            // A characteristic without that descriptor counts as a notify success here, while
            // FastBle fails it with "descriptor equals null".
            if (ok && descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                connection.pendingNotify = characteristic.getUuid();
                ok = connection.gatt.writeDescriptor(descriptor);
                if (ok) {
                    return;
                }
            }
        } catch (SecurityException e) {
            ok = false;
        }
        connection.pendingNotify = null;
        if (ok) {
            callback.onNotifySuccess();
        } else {
            connection.notifyCallbacks.remove(characteristic.getUuid());
            callback.onNotifyFailure(new OtherException("gatt setCharacteristicNotification fail"));
        }
    }

    public boolean stopNotify(BleDevice bleDevice, String serviceUuid, String notifyUuid) {
        Connection connection = find(bleDevice == null ? null : bleDevice.getMac());
        BluetoothGattCharacteristic characteristic = connection == null ? null
                : connection.characteristic(serviceUuid, notifyUuid);
        if (characteristic == null) {
            return false;
        }
        connection.notifyCallbacks.remove(characteristic.getUuid());
        try {
            boolean ok = connection.gatt.setCharacteristicNotification(characteristic, false);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
            if (ok && descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                ok = connection.gatt.writeDescriptor(descriptor);
            }
            return ok;
        } catch (SecurityException e) {
            return false;
        }
    }

    /** Writes data; with split it goes in packets of the split size, each after the last is written. */
    public void write(BleDevice bleDevice, String serviceUuid, String writeUuid, byte[] data, boolean split,
                      BleWriteCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleWriteCallback can not be Null!");
        }
        if (data == null) {
            callback.onWriteFailure(new OtherException("data is Null!"));
            return;
        }
        // As with notify, a device that is not connected gets the "not support" failure rather
        // than FastBle's "This device not connect!".
        Connection connection = find(bleDevice == null ? null : bleDevice.getMac());
        BluetoothGattCharacteristic characteristic = connection == null ? null
                : connection.characteristic(serviceUuid, writeUuid);
        if (characteristic == null) {
            callback.onWriteFailure(new OtherException("this characteristic not support write!"));
            return;
        }
        List<byte[]> packets = new ArrayList<>();
        if (split && data.length > splitWriteNum) {
            for (int i = 0; i < data.length; i += splitWriteNum) {
                int len = Math.min(splitWriteNum, data.length - i);
                byte[] packet = new byte[len];
                System.arraycopy(data, i, packet, 0, len);
                packets.add(packet);
            }
        } else {
            packets.add(data);
        }
        connection.startWrite(characteristic, packets, callback);
    }

    private Connection find(String mac) {
        if (mac == null) {
            return null;
        }
        synchronized (connections) {
            return connections.get(mac);
        }
    }

    private void log(String msg) {
        if (log) {
            Log.i(TAG, msg);
        }
    }

    /** One device's GATT connection and the operations waiting on it. */
    private final class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback gattCallback;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        BluetoothGatt gatt;
        boolean connected;
        boolean activeDisconnect;
        boolean closed;
        int retries;
        UUID pendingNotify;
        BleMtuChangedCallback mtuCallback;
        BluetoothGattCharacteristic writeCharacteristic;
        List<byte[]> writePackets;
        int writeIndex;
        BleWriteCallback writeCallback;
        private final Runnable timeout = this::onTimeout;
        private final Runnable reconnect = this::connect;

        Connection(BleDevice device, BleGattCallback gattCallback) {
            this.device = device;
            this.gattCallback = gattCallback;
        }

        BluetoothGatt connect() {
            if (closed) {
                return null;
            }
            gattCallback.onStartConnect();
            try {
                gatt = device.getDevice().connectGatt(context, scanRule.isAutoConnect(), this,
                        BluetoothDevice.TRANSPORT_LE);
            } catch (SecurityException e) {
                gatt = null;
            }
            if (gatt == null) {
                fail(new OtherException("GATT connect exception occurred!"));
                return null;
            }
            mainHandler.postDelayed(timeout, connectOverTime);
            return gatt;
        }

        private void onTimeout() {
            if (connected) {
                return;
            }
            closeGatt();
            if (retries < reConnectCount) {
                retries++;
                mainHandler.postDelayed(reconnect, reConnectInterval);
            } else {
                fail(new TimeoutException());
            }
        }

        private void fail(com.clj.fastble.exception.BleException e) {
            synchronized (connections) {
                if (connections.get(device.getMac()) == this) {
                    connections.remove(device.getMac());
                }
            }
            mainHandler.post(() -> gattCallback.onConnectFail(device, e));
        }

        BluetoothGattCharacteristic characteristic(String serviceUuid, String characteristicUuid) {
            if (gatt == null || !connected || serviceUuid == null || characteristicUuid == null) {
                return null;
            }
            try {
                BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
                return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        void startWrite(BluetoothGattCharacteristic characteristic, List<byte[]> packets, BleWriteCallback callback) {
            writeCharacteristic = characteristic;
            writePackets = packets;
            writeIndex = 0;
            writeCallback = callback;
            writeNext();
        }

        private void writeNext() {
            byte[] packet = writePackets.get(writeIndex);
            boolean ok;
            try {
                writeCharacteristic.setValue(packet);
                ok = gatt.writeCharacteristic(writeCharacteristic);
            } catch (SecurityException e) {
                ok = false;
            }
            if (!ok) {
                BleWriteCallback cb = writeCallback;
                writeCallback = null;
                mainHandler.post(() -> cb.onWriteFailure(new OtherException("gatt writeCharacteristic fail")));
            }
        }

        void disconnect() {
            activeDisconnect = true;
            closed = true;
            mainHandler.removeCallbacks(timeout);
            mainHandler.removeCallbacks(reconnect);
            failPending();
            try {
                if (gatt != null) {
                    gatt.disconnect();
                }
            } catch (SecurityException ignored) {
                // no permission left: closing below still frees the connection
            }
            closeGatt();
            if (connected) {
                connected = false;
                // Reported at once with a fixed status of 0, right after close. FastBle waits for
                // the framework's disconnected callback and passes the status it gives.
                mainHandler.post(() -> gattCallback.onDisConnected(true, device, gatt, 0));
            }
        }

        void close() {
            closed = true;
            mainHandler.removeCallbacks(timeout);
            mainHandler.removeCallbacks(reconnect);
            connected = false;
            closeGatt();
        }

        /** Fails the write, MTU request and notify set-up still waiting on a link that has ended. */
        private void failPending() {
            OtherException e = new OtherException("device disconnected");
            BleWriteCallback w = writeCallback;
            writeCallback = null;
            if (w != null) {
                mainHandler.post(() -> w.onWriteFailure(e));
            }
            BleMtuChangedCallback m = mtuCallback;
            mtuCallback = null;
            if (m != null) {
                mainHandler.post(() -> m.onSetMTUFailure(e));
            }
            UUID n = pendingNotify;
            pendingNotify = null;
            BleNotifyCallback nc = n == null ? null : notifyCallbacks.remove(n);
            if (nc != null) {
                mainHandler.post(() -> nc.onNotifyFailure(e));
            }
        }

        private void closeGatt() {
            try {
                if (gatt != null) {
                    gatt.close();
                }
            } catch (SecurityException ignored) {
                // nothing more can be done with it
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            gatt = g;
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                try {
                    if (!g.discoverServices()) {
                        mainHandler.removeCallbacks(timeout);
                        closeGatt();
                        fail(new OtherException("GATT discover services exception occurred!"));
                    }
                } catch (SecurityException e) {
                    fail(new OtherException("GATT discover services exception occurred!"));
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                mainHandler.removeCallbacks(timeout);
                failPending();
                closeGatt();
                if (connected) {
                    connected = false;
                    synchronized (connections) {
                        if (connections.get(device.getMac()) == this) {
                            connections.remove(device.getMac());
                        }
                    }
                    boolean active = activeDisconnect;
                    mainHandler.post(() -> gattCallback.onDisConnected(active, device, g, status));
                } else if (!activeDisconnect) {
                    if (retries < reConnectCount) {
                        retries++;
                        mainHandler.postDelayed(reconnect, reConnectInterval);
                    } else {
                        fail(new GattException(status));
                    }
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            mainHandler.removeCallbacks(timeout);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                connected = true;
                log("connected " + device.getMac());
                mainHandler.post(() -> gattCallback.onConnectSuccess(device, g, status));
            } else {
                closeGatt();
                fail(new GattException(status));
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            UUID uuid = descriptor.getCharacteristic().getUuid();
            if (!uuid.equals(pendingNotify)) {
                return;
            }
            pendingNotify = null;
            BleNotifyCallback cb = notifyCallbacks.get(uuid);
            if (cb == null) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mainHandler.post(cb::onNotifySuccess);
            } else {
                notifyCallbacks.remove(uuid);
                mainHandler.post(() -> cb.onNotifyFailure(new GattException(status)));
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            BleNotifyCallback cb = notifyCallbacks.get(characteristic.getUuid());
            byte[] value = characteristic.getValue();
            if (cb != null) {
                mainHandler.post(() -> cb.onCharacteristicChanged(value));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            BleWriteCallback cb = writeCallback;
            if (cb == null || characteristic != writeCharacteristic) {
                return;
            }
            if (status != BluetoothGatt.GATT_SUCCESS) {
                writeCallback = null;
                mainHandler.post(() -> cb.onWriteFailure(new GattException(status)));
                return;
            }
            int current = writeIndex + 1;
            int total = writePackets.size();
            byte[] written = writePackets.get(writeIndex);
            mainHandler.post(() -> cb.onWriteSuccess(current, total, written));
            if (current < total) {
                writeIndex = current;
                writeNext();
            } else {
                writeCallback = null;
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            BleMtuChangedCallback cb = mtuCallback;
            mtuCallback = null;
            if (cb == null) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mainHandler.post(() -> cb.onMtuChanged(mtu));
            } else {
                mainHandler.post(() -> cb.onSetMTUFailure(new GattException(status)));
            }
        }
    }
}
