package advert;

import java.util.Arrays;

/**
 * The manufacturer-specific data (AD type 0xFF) of a BLE advertisement, as BleSessionManager
 * found it in the scan record (kind 16); null when the structure was empty. The native parser reads
 * the device's serial number and Wi-Fi mode from it.
 */
public final class ManufacturerData {
    public final Object manufacturerInfo;
    public final int kind;

    public ManufacturerData(byte[] manufacturerInfo, int kind) {
        this.manufacturerInfo = manufacturerInfo;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "ManufacturerData{" + Arrays.toString((byte[]) this.manufacturerInfo) + "}";
    }
}
