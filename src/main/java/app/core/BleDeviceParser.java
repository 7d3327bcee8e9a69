package app.core;

import com.fenrofen.ble.MrNativeBleAd;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import app.device.FileLogger;

public abstract class BleDeviceParser {
    /**
     * Returns -1 for a null device, a missing ad, an ad version other than 1, or any failure while
     * parsing.
     */
    public static int parseDeviceType(FenrofenBleDevice fenrofenBleDevice) {
        if (fenrofenBleDevice == null) {
            return -1;
        }
        MrNativeBleAd ad = fenrofenBleDevice.getAd();
        if (ad == null) {
            return -1;
        }
        if (ad.getVersion() != 1) {
            return -1;
        }
        byte[] reserved = ad.getReserved();
        try {
            // The first three reserved bytes are read as a model code in the default charset; a
            // short array throws and ends up as -1.
            String str = new String(reserved, 0, 3);
            FileLogger.log("TAG", "blue----".concat(str));
            // Multi-byte decoding can produce a string of another length, and such codes are
            // rejected.
            if (str.length() != 3) {
                return -1;
            }
            int type = DistributionTypeResolver.matchModelType(-1, str);
            if (type == -1) {
                // When the code has no known model, a middle character of B or A (case ignored)
                // falls back to type 26; any other character returns -1.
                if (!str.substring(1, 2).equalsIgnoreCase("B")) {
                    if (!str.substring(1, 2).equalsIgnoreCase("A")) {
                        return -1;
                    }
                }
                type = 26;
            }
            // Gives the device-type id mapped from the model type, whereas parseRawType returns
            // the model type unmapped.
            return DistributionTypeResolver.toDeviceTypeId(type);
        } catch (Exception ignored) {
            return -1;
        }
    }

    /**
     * Same parsing as parseDeviceType, but returns the model type without the toDeviceTypeId
     * mapping.
     */
    public static int parseRawType(FenrofenBleDevice fenrofenBleDevice) {
        if (fenrofenBleDevice == null) {
            return -1;
        }
        MrNativeBleAd ad = fenrofenBleDevice.getAd();
        if (ad == null) {
            return -1;
        }
        if (ad.getVersion() != 1) {
            return -1;
        }
        byte[] reserved = ad.getReserved();
        try {
            String str = new String(reserved, 0, 3);
            FileLogger.log("TAG", "blue----".concat(str));
            if (str.length() != 3) {
                return -1;
            }
            int type = DistributionTypeResolver.matchModelType(-1, str);
            if (type == -1) {
                if (!str.substring(1, 2).equalsIgnoreCase("B")) {
                    if (!str.substring(1, 2).equalsIgnoreCase("A")) {
                        return -1;
                    }
                }
                type = 26;
            }
            return type;
        } catch (Exception ignored) {
            return -1;
        }
    }

    public static boolean hasExtendedFlag(FenrofenBleDevice fenrofenBleDevice) {
        if (fenrofenBleDevice == null) {
            return false;
        }
        MrNativeBleAd ad = fenrofenBleDevice.getAd();
        if (ad == null) {
            return false;
        }
        if (ad.getVersion() != 1) {
            return false;
        }
        byte[] reserved = ad.getReserved();
        try {
            // highest bit of the fourth reserved byte
            return ((reserved[3] >> 7) & 1) == 1;
        } catch (Exception ignored) {
            return false;
        }
    }
}
