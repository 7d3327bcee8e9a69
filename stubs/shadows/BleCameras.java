/*
 * Stand-in for a camera that the app adds over Bluetooth LE: while in set-up mode it advertises
 * through Robolectric's Bluetooth (the phone's scans find it) as "STRN_BLE_" and its serial, with
 * manufacturer data in the layout that ShadowMrNativeBle's parseAd reads: its serial, its
 * Bluetooth/Wi-Fi mode and its model code (the first three reserved bytes).
 *
 * It is also the GATT peer that the phone connects to (Robolectric's BluetoothGatt shadows): the
 * set-up service 0x5656 with its notify (0x5657) and write (0x5658) characteristics. It reads the
 * chunks that the app writes (4-byte header: type, chunk number, length, frame 0 single / 1 more /
 * 3 last; bit 7 adds a length byte), opens each app packet with its own Bluetooth key (the one it
 * registered with the cloud, which hands it to the app: ShadowMrNativeBle's layout), and answers
 * with the request's sequence number in the same framing: the login key (256) and the login (258)
 * authorise the session; the hotspot command (268) turns on the camera's hotspot and answers its
 * name and password; the Wi-Fi scan (260) is answered with the networks in reach (261); the
 * Wi-Fi command (262: s name, p password, t add-device token) is taken
 * only on an authorised session, and the camera then joins the router through LanCameras, as a
 * camera that read the QR code does, binding itself to the token's account.
 */
package shadows;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.fenrofen.ble.MrNativeBlePacket;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public final class BleCameras {

    static final UUID SERVICE = UUID.fromString("00005656-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("00005657-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("00005658-0000-1000-8000-00805f9b34fb");
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private BleCameras() {
    }

    /**
     * The camera starts advertising in set-up mode with its model code (e.g. "LWC") and its
     * Bluetooth/Wi-Fi mode (1: it takes the Wi-Fi name and password without scanning for networks),
     * and answers the phone's connections. Returns its Bluetooth address.
     */
    public static String advertise(LanCameras.Camera camera, String model, int btWifiMode) throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        int hash = camera.sn.hashCode();
        String mac = String.format("C0:FE:%02X:%02X:%02X:%02X", (hash >> 24) & 0xff, (hash >> 16) & 0xff, (hash >> 8) & 0xff, hash & 0xff);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        String name = "STRN_BLE_" + camera.sn;
        shadow(device).getClass().getMethod("setName", String.class).invoke(shadow(device), name);

        // its Bluetooth key, known to the cloud as the maker registers it
        String key = UUID.randomUUID().toString().replace("-", "");
        if (!camera.cloud("/v1/device/bluetooth/key?snNum=" + camera.sn + "&key=" + key)) {
            throw new IllegalStateException("the cloud did not take the camera's key");
        }
        Class<?> interceptor = Class.forName("org.robolectric.shadows.ShadowBluetoothDevice$BluetoothGattConnectionInterceptor");
        Object onConnect = Proxy.newProxyInstance(interceptor.getClassLoader(), new Class<?>[] {interceptor}, (proxy, method, args) -> {
            if (method.getName().equals("onNewGattConnection")) {
                new Peer(camera, key, mac, (BluetoothGatt) args[0]);
                return null;
            }
            return method.getName().equals("hashCode") ? System.identityHashCode(proxy) : method.getName().equals("equals") ? proxy == args[0] : "peer " + mac;
        });
        shadow(device).getClass().getMethod("setGattConnectionInterceptor", interceptor).invoke(shadow(device), onConnect);

        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        byte[] sn = camera.sn.getBytes(StandardCharsets.US_ASCII);
        ad.write(new byte[] {1, (byte) btWifiMode, 2, (byte) sn.length});
        ad.write(sn);
        ad.write(model.getBytes(StandardCharsets.US_ASCII));
        ad.write(0);
        byte[] manufacturer = ad.toByteArray();
        byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        record.write(new byte[] {2, 0x01, 0x06});
        record.write(nameBytes.length + 1);
        record.write(0x09);
        record.write(nameBytes);
        record.write(manufacturer.length + 1);
        record.write(0xFF);
        record.write(manufacturer);
        ScanRecord scanRecord = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, (Object) record.toByteArray());
        Object scanner = shadow(adapter.getBluetoothLeScanner());
        scanner.getClass().getMethod("addScanResult", ScanResult.class).invoke(scanner, new ScanResult(device, scanRecord, -50, System.nanoTime()));
        return mac;
    }

    /** One connection of the phone to the camera: the camera's side of the link. */
    private static final class Peer extends BluetoothGattCallback {
        final LanCameras.Camera camera;
        final String key;
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;
        final BluetoothGattCharacteristic notify;
        final BluetoothGattCharacteristic write;
        final Handler handler = new Handler(Looper.getMainLooper());
        final ByteArrayOutputStream message = new ByteArrayOutputStream();
        boolean loginKeyGiven;
        boolean authorised;

        Peer(LanCameras.Camera camera, String key, String mac, BluetoothGatt gatt) throws Exception {
            this.camera = camera;
            this.key = key;
            this.gatt = gatt;
            Object link = shadow(gatt);
            app = (BluetoothGattCallback) link.getClass().getMethod("getGattCallback").invoke(link);
            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
            write = new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
            service.addCharacteristic(notify);
            service.addCharacteristic(write);
            link.getClass().getMethod("addDiscoverableService", BluetoothGattService.class).invoke(link, service);
            link.getClass().getMethod("allowCharacteristicNotification", BluetoothGattCharacteristic.class).invoke(link, notify);
            link.getClass().getMethod("setGattCallback", BluetoothGattCallback.class).invoke(link, this);
            // the camera takes the connection
            handler.post(() -> {
                try {
                    link.getClass().getMethod("notifyConnection", String.class).invoke(link, mac);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (characteristic.getUuid().equals(WRITE)) {
                receive(characteristic.getValue());
            }
            app.onCharacteristicWrite(g, characteristic, status);
        }

        /** A chunk that the phone wrote: a whole message is opened and answered. */
        private void receive(byte[] chunk) {
            if (chunk == null || chunk.length < 4) {
                return;
            }
            int headerSize = ((chunk[3] >> 7) & 1) == 1 ? 5 : 4;
            int length = (chunk[2] & 0xff) | (headerSize == 5 ? (chunk[4] & 0xff) << 8 : 0);
            if (chunk.length - headerSize != length) {
                message.reset();
                return;
            }
            int frame = chunk[3] & 0x3f;
            if (frame == 0) {
                message.reset();
            }
            message.write(chunk, headerSize, length);
            if (frame == 0 || frame == 3) {
                byte[] whole = message.toByteArray();
                message.reset();
                MrNativeBlePacket packet = new MrNativeBlePacket();
                if (ShadowMrNativeBle.open(key, whole, packet)) {
                    handler.post(() -> answer(packet));
                }
            }
        }

        /** The camera's answer to one app packet. */
        private void answer(MrNativeBlePacket packet) {
            String text = packet.data == null ? "" : new String(packet.data, StandardCharsets.UTF_8);
            int rsp;
            switch (packet.cmd) {
                case 256:
                    loginKeyGiven = true;
                    rsp = 200;
                    break;
                case 258:
                    authorised = loginKeyGiven;
                    rsp = authorised ? 200 : 401;
                    break;
                case 262:
                    rsp = authorised ? 200 : 401;
                    break;
                case 268:
                    // a camera that is reached on its own hotspot turns it on and names it
                    if (authorised) {
                        notifyApp(packet.cmd, packet.seq, "{\"rsp\":200,\"s\":\"" + camera.hotspot + "\",\"p\":\"" + camera.hotspotPassword + "\"}");
                        return;
                    }
                    rsp = 401;
                    break;
                case 260:
                    // the Wi-Fi networks that the camera sees, sent as they are found (261)
                    if (authorised) {
                        notifyApp(261, packet.seq, LanCameras.visibleNetworks().toString());
                    }
                    return;
                default:
                    rsp = 404;
                    break;
            }
            notifyApp(packet.cmd, packet.seq, "{\"rsp\":" + rsp + "}");
            if (packet.cmd == 262 && authorised) {
                try {
                    JSONObject wifi = new JSONObject(text);
                    camera.join(wifi.optString("s"), wifi.optString("p"), wifi.optString("t"), true);
                } catch (JSONException e) {
                    // not a Wi-Fi command that the camera can read: it stays in set-up mode
                }
            }
        }

        /** An app packet to the phone, in chunks of the link's framing, each notified in turn. */
        private void notifyApp(int cmd, int seq, String reply) {
            byte[] sealed = ShadowMrNativeBle.seal(key, cmd, seq, reply.getBytes(StandardCharsets.UTF_8));
            int room = 16;
            for (int offset = 0, index = 0; offset < sealed.length; offset += room, index++) {
                int length = Math.min(room, sealed.length - offset);
                boolean last = offset + length == sealed.length;
                int frame = index == 0 && last ? 0 : last ? 3 : 1;
                byte[] chunk = new byte[4 + length];
                chunk[1] = (byte) index;
                chunk[2] = (byte) length;
                chunk[3] = (byte) frame;
                System.arraycopy(sealed, offset, chunk, 4, length);
                notify.setValue(Arrays.copyOf(chunk, chunk.length));
                app.onCharacteristicChanged(gatt, notify);
            }
        }
    }

    /** Robolectric's shadow of a framework object (the stand-ins build without the test classpath). */
    private static Object shadow(Object instance) throws Exception {
        return Class.forName("org.robolectric.shadow.api.Shadow").getMethod("extract", Object.class).invoke(null, instance);
    }
}
