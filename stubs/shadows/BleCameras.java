/*
 * Stand-in for a camera that the app adds over Bluetooth LE: while in set-up mode it advertises
 * through Robolectric's Bluetooth (the phone's scans find it) as "STRN_BLE_" and its serial, with
 * manufacturer data in the layout that ShadowMrNativeBle's parseAd reads: its serial, its
 * Bluetooth/Wi-Fi mode and its model code (the first three reserved bytes).
 */
package shadows;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public final class BleCameras {

    private BleCameras() {
    }

    /**
     * The camera starts advertising in set-up mode with its model code (e.g. "LWC") and its
     * Bluetooth/Wi-Fi mode (1: it takes the Wi-Fi name and password without scanning for networks).
     * Returns its Bluetooth address.
     */
    public static String advertise(LanCameras.Camera camera, String model, int btWifiMode) throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        int hash = camera.sn.hashCode();
        String mac = String.format("C0:FE:%02X:%02X:%02X:%02X", (hash >> 24) & 0xff, (hash >> 16) & 0xff, (hash >> 8) & 0xff, hash & 0xff);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        String name = "STRN_BLE_" + camera.sn;
        shadow(device).getClass().getMethod("setName", String.class).invoke(shadow(device), name);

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

    /** Robolectric's shadow of a framework object (the stand-ins build without the test classpath). */
    private static Object shadow(Object instance) throws Exception {
        return Class.forName("org.robolectric.shadow.api.Shadow").getMethod("extract", Object.class).invoke(null, instance);
    }
}
