package app.core;

import android.text.TextUtils;

import androidx.core.provider.OooO0o_2;

import java.util.ArrayList;

import app.util.CommonUtils;

import app.device.SdkUtils;
import app.device.FileLogger;

/**
 * Parses a three-digit status block at positions 13 to 15 of the extracted URL segment; every
 * reader requires the segment to be longer than 16 characters.
 */
public abstract class ScanCodeUtil {

    /**
     * 将扫码结果中的状态码映射为另一套状态码
     * @param status 扫码返回状态
     * @return 映射后的状态码
     */
    public static int mapStatusCode(int status) {
        // Codes 1 and 2 swap, 3 to 6 map to 5, 6, 8, 9; anything else, including 0 and the -1
        // parse failure, maps to 1.
        switch (status) {
            case 1:
                return 2;
            case 2:
                return 1;
            case 3:
                return 5;
            case 4:
                return 6;
            case 5:
                return 8;
            case 6:
                return 9;
            default:
                return 1;
        }
    }

    /**
     * Returns the next status after activeStatus in the cycle level1, level2, level3, skipping
     * digits that are 0; -1 means no current status and yields level1.
     */
    public static int resolveDeviceStatus(int activeStatus, String scanResult) {
        String canScanUrl = SdkUtils.extractUrlSegment(scanResult);
        FileLogger.logWarn("TAG", "--->getDeviceStatus---2222-----" + canScanUrl);
        if (!TextUtils.isEmpty(canScanUrl) && canScanUrl.length() > 16) {
            FileLogger.logWarn("TAG", "--->getDeviceStatus---3333-----" + canScanUrl);
            // For segment "ABC-123456789210X", end is "210", so the levels are 2, 1 and 0.
            String end = canScanUrl.substring(13, 16);
            OooO0o_2.OooOoo0("--->getDeviceStatus---", end, "-----", canScanUrl, "TAG");
            if (CommonUtils.isInteger(end)) {
                int level1Status = CommonUtils.parseIntOrMinusOne(end.substring(0, 1));
                int level2Status = CommonUtils.parseIntOrMinusOne(end.substring(1, 2));
                int level3Status = CommonUtils.parseIntOrMinusOne(end.substring(2, 3));

                if (activeStatus == -1) {
                    return mapStatusCode(level1Status);
                }

                int mappedStatus1 = mapStatusCode(level1Status);
                int mappedStatus2 = mapStatusCode(level2Status);
                int mappedStatus3 = mapStatusCode(level3Status);

                // 根据当前 activeStatus 确定下一个状态
                if (activeStatus == mappedStatus1) {
                    // With "210" and activeStatus 1 (mapped from 2), level2 is 1, so the result is
                    // 2.
                    return (level2Status != 0) ? mappedStatus2 : activeStatus;
                } else if (activeStatus == mappedStatus2) {
                    // Level3 being 0 wraps back to level1; if that is 0 too, the status stays put.
                    return (level3Status != 0) ? mappedStatus3 : (level1Status != 0) ? mappedStatus1 : activeStatus;
                } else if (activeStatus == mappedStatus3) {
                    return (level1Status != 0) ? mappedStatus1 : activeStatus;
                } else {
                    // An activeStatus matching no level falls back to 1, the same value
                    // mapStatusCode gives for unknown codes.
                    return 1; // 其他情况
                }
            }
            return 1; // 默认状态
        } else {
            return 1; // scanResult 无效
        }
    }

    /**
     * Always yields three entries when the block parses, using 0 for an empty level so positions
     * line up with levels; an empty list means the segment was too short or non-numeric.
     */
    public static ArrayList getStatusList(String scanResult) {
        String canScanUrl = SdkUtils.extractUrlSegment(scanResult);
        ArrayList statusList = new ArrayList<>();

        if (!TextUtils.isEmpty(canScanUrl) && canScanUrl.length() > 16) {
            String end = canScanUrl.substring(13, 16);
            OooO0o_2.OooOoo0("--->getDeviceStatus---", end, "-----", canScanUrl, "TAG");

            if (CommonUtils.isInteger(end)) {
                int level1Status = CommonUtils.parseIntOrMinusOne(end.substring(0, 1));
                int level2Status = CommonUtils.parseIntOrMinusOne(end.substring(1, 2));
                int level3Status = CommonUtils.parseIntOrMinusOne(end.substring(2, 3));

                if (level1Status > 0) {
                    statusList.add(mapStatusCode(level1Status));
                }else{
                    statusList.add(0);
                }
                if (level2Status > 0) {
                    statusList.add(mapStatusCode(level2Status));
                }else{
                    statusList.add(0);
                }
                if (level3Status > 0) {
                    statusList.add(mapStatusCode(level3Status));
                }else{
                    statusList.add(0);
                }

            }
        }

        return statusList; // 返回包含映射状态的列表
    }

    /**
     * Like getStatusList but drops zero levels, so the size ranges from 0 to 3 and indexes no
     * longer match levels.
     */
    public static ArrayList getActiveStatusList(String scanResult) {
        String canScanUrl = SdkUtils.extractUrlSegment(scanResult);
        ArrayList statusList = new ArrayList<>();

        if (!TextUtils.isEmpty(canScanUrl) && canScanUrl.length() > 16) {
            String end = canScanUrl.substring(13, 16);
            OooO0o_2.OooOoo0("--->getDeviceStatus---", end, "-----", canScanUrl, "TAG");

            if (CommonUtils.isInteger(end)) {
                int level1Status = CommonUtils.parseIntOrMinusOne(end.substring(0, 1));
                int level2Status = CommonUtils.parseIntOrMinusOne(end.substring(1, 2));
                int level3Status = CommonUtils.parseIntOrMinusOne(end.substring(2, 3));

                if (level1Status > 0) {
                    statusList.add(mapStatusCode(level1Status));
                }

                if (level2Status > 0) {
                    statusList.add(mapStatusCode(level2Status));
                }

                if (level3Status > 0) {
                    statusList.add(mapStatusCode(level3Status));
                }

            }
        }
        return statusList; // 返回包含映射状态的列表
    }

    public static String getStatusPrefix(String scanResult) {
        String result = SdkUtils.extractUrlSegment(scanResult);

        if (!TextUtils.isEmpty(result) && result.length() > 16) {
            // The first three characters; character 3 is skipped by both this and getStatusSerial.
            return result.substring(0, 3);
        }

        return ""; // 返回空字符串
    }

    public static String getStatusSerial(String scanResult) {
        String result = SdkUtils.extractUrlSegment(scanResult);

        if (!TextUtils.isEmpty(result) && result.length() > 16) {
            // Nine characters at positions 4 to 12, directly before the status block.
            return result.substring(4, 13);
        }

        return ""; // 返回空字符串
    }

    // mapStatusCode 的逆映射
    public static int invertStatusCode(int status) {
        switch (status) {
            case 1:
                return 2;
            case 2:
                return 1;
            case 5:
                return 3;
            case 6:
                return 4;
            case 8:
                return 5;
            case 9:
                return 6;
            default:
                return 2; // 默认返回
        }
    }

}
