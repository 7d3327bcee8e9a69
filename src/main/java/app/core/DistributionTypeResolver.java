package app.core;

import android.os.Bundle;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.Devices;

import java.util.ArrayList;

import app.device.FileLogger;
import app.device.SdkUtils;

/**
 * Maps a model id's three-letter status prefix to a local series id and writes the matching setup
 * extras into a Bundle.
 */
public abstract class DistributionTypeResolver {

    /**
     * Always writes the type extras first; the 5G flag is added only when the model id passes the
     * URL check and its prefix is exactly three characters.
     */
    public static void putBandSupport(int deviceType, String modelId, Bundle bundle) {
        putDeviceTypeExtras(deviceType, bundle);
        if (!SdkUtils.isHttpUrl(modelId)) {
            return;
        }
        String statusStr = ScanCodeUtil.getStatusPrefix(modelId);
        if (!TextUtils.isEmpty(statusStr) && statusStr.length() == 3) {
            // Only the middle character of the prefix decides 5G support here, e.g. "LDC" gives
            // "D".
            String score = statusStr.substring(1, 2);
            if (score.equalsIgnoreCase("D") || score.equalsIgnoreCase("A") || score.equalsIgnoreCase("F")) {
                bundle.putString("DEVICE_SUPPORT_2_5HZ", "5G");
            }
        }

    }

    /**
     * Returns 10 for ids that fail the URL check, and 1 when the prefix is missing or not three
     * characters long.
     */
    public static int resolveDeviceType(String modelId) {
        int localSeriesId = 1;
        if (SdkUtils.isHttpUrl(modelId)) {
            FileLogger.logWarn("type---", "new".concat(modelId));
            String statusStr = ScanCodeUtil.getStatusPrefix(modelId);
            if (!TextUtils.isEmpty(statusStr) && statusStr.length() == 3) {
                // A three-character prefix with no match in the table below also comes back as 1.
                return matchModelType(localSeriesId, statusStr);
            }
            return localSeriesId;
        } else {
            FileLogger.logWarn("type---", "old");
            localSeriesId = 10;
        }
        return localSeriesId;

    }

    /**
     * True only when the middle prefix letter is L, F or C and the status list holds 1, 2 or 6.
     */
    public static boolean hasCapability(String deviceId) {
        if (!SdkUtils.isHttpUrl(deviceId)) {
            return false;
        }
        String statusStr = ScanCodeUtil.getStatusPrefix(deviceId);
        if (!TextUtils.isEmpty(statusStr) && statusStr.length() == 3) {
            String letter = statusStr.substring(1, 2);
            if (letter.equalsIgnoreCase("L") || letter.equalsIgnoreCase("F") || letter.equalsIgnoreCase("C")) {
                ArrayList<Integer> tempObj = ScanCodeUtil.getStatusList(deviceId);
                for (int i = 0; i < tempObj.size(); i++) {
                    // Each element is unboxed for the comparison, so a null element in the list
                    // would throw.
                    if (tempObj.get(i) == 1 || tempObj.get(i) == 2 || tempObj.get(i) == 6) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A null bundle is replaced with a new one, so callers must use the returned bundle.
     */
    public static Bundle putDeviceFlags(Devices device, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (device.isPowerPlug()) {
            bundle.putInt("DEV_TYPE_PLUG_TYPE", 1);
        } else {
            bundle.putInt("DEV_TYPE_PLUG_TYPE", 0);
        }
        if (device.getSupport5G()) {
            bundle.putString("DEVICE_SUPPORT_2_5HZ", "5G");
        } else {
            bundle.putString("DEVICE_SUPPORT_2_5HZ", "2.4G");
        }
        if (device.isIgnoreSIM()) {
            bundle.putBoolean("IGNORE_SIM", true);
        } else {
            bundle.putBoolean("IGNORE_SIM", false);
        }
        if (device.isSupportBluetooth()) {
            bundle.putBoolean("SUPPORT_BT", true);
        } else {
            bundle.putBoolean("SUPPORT_BT", false);
        }
        if (!device.getSupportAp()) {
            bundle.putBoolean("DEVICE_NOT_SUPPORT_AP", true);
        } else {
            bundle.putBoolean("DEVICE_NOT_SUPPORT_AP", false);
        }
        if (device.isSupportQrCode()) {
            bundle.putBoolean("DEVICE_SUPPORT_QR", true);
        } else {
            bundle.putBoolean("DEVICE_SUPPORT_QR", false);
        }
        // Light colour and frequency are written only when positive; otherwise any earlier value
        // in the bundle stays.
        if (device.getResetStatusLightColor() > 0) {
            bundle.putInt("DEVICE_STATUS_LIGHT_COLOR", device.getResetStatusLightColor());
        }
        if (device.getResetStatusLightFrequency() > 0) {
            bundle.putInt("DEVICE_STATUS_LIGHT_FREQUENCY", device.getResetStatusLightFrequency());
        }
        return bundle;
    }

    /**
     * The order of the checks matters: the outer branches take priority over the table, so "BWC"
     * gives 3 before any table entry is tried.
     */
    public static int matchModelType(int localSeriesId, String statusStr) {
        // Any B..C prefix gives 3 except "BSC" and "BEC", which fall through to their own entries.
        if (!statusStr.equalsIgnoreCase("BWC") && !statusStr.equalsIgnoreCase("BBC")
                && (!statusStr.endsWith("C") || !statusStr.startsWith("B")
                || statusStr.equalsIgnoreCase("BSC") || statusStr.equalsIgnoreCase("BEC"))) {
            // Any prefix ending in "B" gives 2.
            if (!statusStr.endsWith("B")
                    && !statusStr.equalsIgnoreCase("LWB")
                    && !statusStr.equalsIgnoreCase("BWB")) {
                if (!statusStr.equalsIgnoreCase("LWA")
                        && !statusStr.equalsIgnoreCase("BWA")
                        && !statusStr.equalsIgnoreCase("BBG")) {
                    if (statusStr.equalsIgnoreCase("LWC")) {
                        localSeriesId = 1;
                    } else if (statusStr.equalsIgnoreCase("LBC")) {
                        localSeriesId = 23;
                    } else if (statusStr.equalsIgnoreCase("LAC")
                            || statusStr.equalsIgnoreCase("LAH")
                            || statusStr.equalsIgnoreCase("LAD")){
                        localSeriesId = 26;
                    } else if (statusStr.equalsIgnoreCase("LDC")) {
                        localSeriesId = 20;
                    } else if (statusStr.equalsIgnoreCase("LLC")
                            || statusStr.equalsIgnoreCase("PLC")
                            || statusStr.equalsIgnoreCase("LFC")
                            || statusStr.equalsIgnoreCase("PFC")) {
                        localSeriesId = 19;
                    } else if (statusStr.equalsIgnoreCase("LWD")) {
                        localSeriesId = 22;
                    } else if (statusStr.equalsIgnoreCase("LDD")
                            || statusStr.equalsIgnoreCase("LBD")
                            || statusStr.equalsIgnoreCase("LAD")
                            || statusStr.equalsIgnoreCase("LCD")
                            || statusStr.equalsIgnoreCase("LFD")) {
                        localSeriesId = 24;
                    } else if (statusStr.endsWith("M")
                            || statusStr.equalsIgnoreCase("LWM")
                            || statusStr.equalsIgnoreCase("LDM")
                            || statusStr.equalsIgnoreCase("LAM")
                            || statusStr.equalsIgnoreCase("LBM")) {
                        localSeriesId = 14;
                    } else if (statusStr.equalsIgnoreCase("LWF")) {
                        localSeriesId = 4;
                    } else if (statusStr.equalsIgnoreCase("LDF")) {
                        localSeriesId = 32;
                    } else if (statusStr.equalsIgnoreCase("BSC")) {
                        localSeriesId = 10;
                    } else if (statusStr.equalsIgnoreCase("LSC")) {
                        localSeriesId = 101;
                    } else if (statusStr.equalsIgnoreCase("BEC")) {
                        localSeriesId = 29;
                    } else if (statusStr.equalsIgnoreCase("LEC")) {
                        localSeriesId = 30;
                    } else if (statusStr.equalsIgnoreCase("LLA")) {
                        localSeriesId = 21;
                    } else if (statusStr.equalsIgnoreCase("LLR")) {
                        localSeriesId = 11;
                    } else if (statusStr.equalsIgnoreCase("BBE")) {
                        localSeriesId = 18;
                    } else if (statusStr.equalsIgnoreCase("LDP")
                            || statusStr.equalsIgnoreCase("BBP")) {
                        localSeriesId = 17;
                    } else if (statusStr.equalsIgnoreCase("LCC")
                            || statusStr.equalsIgnoreCase("BCC")
                            || statusStr.equalsIgnoreCase("PCC")) {
                        localSeriesId = 27;
                    } else if (statusStr.equalsIgnoreCase("BEI")) {
                        localSeriesId = 31;
                    } else if (statusStr.equalsIgnoreCase("LAJ")) {
                        localSeriesId = 37;
                    } else if (statusStr.equalsIgnoreCase("BBL")) {
                        localSeriesId = 39;
                    } else if (statusStr.equalsIgnoreCase("LBK")) {
                        // An unmatched prefix keeps the incoming localSeriesId.
                        localSeriesId = 40;
                    }
                } else {
                    localSeriesId = 12;
                }
            } else {
                localSeriesId = 2;
            }
        } else {
            localSeriesId = 3;
        }
        return localSeriesId;
    }

    /**
     * Unknown types fall back to 2; several series ids share one type id, e.g. 20, 23, 26 and 27
     * all give 2.
     */
    public static int toDeviceTypeId(int deviceType) {
        int deviceTypeId;
        switch (deviceType) {
            case 1:
                deviceTypeId = 2;
                break;
            case 2:
                deviceTypeId = 4;
                break;
            case 3:
                deviceTypeId = 5;
                break;
            case 4:
                deviceTypeId = 8;
                break;
            case 8:
                deviceTypeId = 9;
                break;
            case 9:
                deviceTypeId = 2;
                break;
            case 10:
            case 29:
            case 30:
            case 101:
                deviceTypeId = 7;
                break;
            case 11:
                deviceTypeId = 11;
                break;
            case 12:
                deviceTypeId = 12;
                break;
            case 13:
                deviceTypeId = 13;
                break;
            case 14:
            case 25:
                deviceTypeId = 101;
                break;
            case 15:
                deviceTypeId = 15;
                break;
            case 16:
                deviceTypeId = 14;
                break;
            case 17:
            case 28:
            case 35:
                deviceTypeId = 103;
                break;
            case 18:
                deviceTypeId = 16;
                break;
            case 19:
                deviceTypeId = 104;
                break;
            case 20:
            case 23:
            case 26:
            case 27:
                deviceTypeId = 2;
                break;
            case 21:
                deviceTypeId = 17;
                break;
            case 22:
            case 24:
                deviceTypeId = 105;
                break;
            case 31:
                deviceTypeId = 19;
                break;
            case 32:
                deviceTypeId = 8;
                break;
            case 33:
                deviceTypeId = 5;
                break;
            case 34:
                deviceTypeId = 4;
                break;
            default:
                switch (deviceType) {
                    case 37:
                        deviceTypeId = 21;
                        break;
                    case 38:
                        deviceTypeId = 107;
                        break;
                    case 39:
                        deviceTypeId = 20;
                        break;
                    case 40:
                        deviceTypeId = 22;
                        break;
                    default:
                        deviceTypeId = 2;
                        break;
                }
        }
        return deviceTypeId;
    }

    /**
     * Returns 5 for 11 and 17, 6 for 12, 13, 14 and 16, and 1 for everything else.
     */
    public static int getDeviceCategory(int deviceType) {
        if (deviceType != 2 && deviceType != 101 && deviceType != 4 && deviceType != 5
                && deviceType != 7 && deviceType != 8) {
            switch (deviceType) {
                case 11:
                case 17:
                    return 5;
                case 12:
                case 13:
                case 14:
                case 16:
                    return 6;
            }
        } else {
            return 1;
        }
        return 1;
    }

    /**
     * Falls back to the smart-camera label for types not listed.
     */
    public static String getDeviceTypeName(BaseActivity activity, int deviceType) {
        String tips = activity.getString(R.string.device_type_1_smart_camera);
        switch (deviceType) {
            case 1:
                tips = activity.getString(R.string.device_type_1_smart_camera);
                break;
            case 2:
                tips = activity.getString(R.string.com_smart_video_doorbell);
                break;
            case 3:
                tips = activity.getString(R.string.com_battery_camera);
                break;
            case 4:
            case 32:
                tips = activity.getString(R.string.com_flight_camera);
                break;
            case 17:
                tips = activity.getString(R.string.device_pet_feeder);
                break;
            case 18:
                tips = activity.getString(R.string.device_hunting_camera);
                break;
            case 22:
            case 24:
                tips = activity.getString(R.string.com_device_bulb_camera);
                break;
            case 33:
                tips = activity.getString(R.string.com_battery_camera);
                break;
            case 34:
                tips = activity.getString(R.string.com_smart_video_doorbell);
                break;
            case 14:
                tips = activity.getString(R.string.device_baby_camera);
                break;
            case 12:
                tips = activity.getString(R.string.com_smart_photo_doorbell);
                break;
            case 11:
                tips = activity.getString(R.string.device_type_1_nvr_suit);
                break;
            case 35:
                tips = activity.getString(R.string.device_pet_laser);
                break;
            case 28:
                tips = activity.getString(R.string.device_pet_feeder2);
                break;
            case 21:
                // This label is a fixed literal and is not read from resources.
                tips = "BASE";
                break;
            case 101:
            case 10:
                tips = activity.getString(R.string.add_4g);
                break;

        }
        return tips;
    }

    /**
     * Writes both the converted type id and the raw series id; the branches below are exclusive,
     * so each type adds at most one extra flag.
     */
    public static void putDeviceTypeExtras(int deviceType, Bundle bundle) {
        bundle.putInt("deviceTypeID", toDeviceTypeId(deviceType));
        bundle.putInt("local_seriesId", deviceType);
        if (deviceType == 9 || deviceType == 27) {
            bundle.putInt("DistributionType", 5);
        } else if (deviceType == 20) {
            bundle.putString("DEVICE_SUPPORT_2_5HZ", "5G");
        } else if (deviceType == 17 || deviceType == 32 || deviceType == 28
                || deviceType == 35 || deviceType == 24 || deviceType == 25 || deviceType == 26) {
            bundle.putString("DEVICE_SUPPORT_2_5HZ", "5G");
        } else if (deviceType == 101 || deviceType == 30) {
            bundle.putInt("DEV_TYPE_PLUG_TYPE", 1);
        } else if (deviceType == 10) {
            bundle.putInt("SCAN_CODE", 1);
        }
    }
}
