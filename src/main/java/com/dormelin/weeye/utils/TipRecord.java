/*
 * Remembers, per tip type and device MAC, which tips were already shown, in a static SparseArray
 * of string sets that lasts only as long as the process. The named helpers only fix the tip type.
 */
package com.dormelin.weeye.utils;

import android.util.SparseArray;

import java.util.HashSet;

/**
 * 临时记录一些tip是否展示过，本地运行期间有效。比如 app运行期间，某台设备的信号、电量 不足，仅提醒一次
 */
public class TipRecord {

    /**
     * Maps tip type to the set of MACs already warned; a type gets its set on first save.
     */
    private static SparseArray<HashSet<String>> sTipRecord = new SparseArray<>(8);
    public static final int TIP_LOW_BATTERY_20 = 0;
    public static final int TIP_BAD_WIFI_SIGNAL = 1;
    public static final int TIP_LOW_BATTERY_10 = 2;

    /**
     * An unknown type or MAC returns false, meaning the tip has not been shown yet.
     */
    public static boolean isTipShowed(int strategy, String mac) {
        HashSet<String> list = sTipRecord.get(strategy);
        if (list != null) {
            return list.contains(mac);
        }
        return false;
    }

    public static void saveTip(int strategy, String mac) {
        HashSet<String> list = sTipRecord.get(strategy);
        if (list == null) {
            list = new HashSet<>();
            sTipRecord.put(strategy, list);
        }
        // Saving the same MAC twice keeps one entry.
        list.add(mac);
    }


    public static boolean isLowBatteryTipShowed20(String mac) {
        return isTipShowed(TIP_LOW_BATTERY_20, mac);
    }

    public static boolean isLowBatteryTipShowed10(String mac) {
        return isTipShowed(TIP_LOW_BATTERY_10, mac);
    }

    public static boolean isBadWifiSignalTipShowed(String mac) {
        return isTipShowed(TIP_BAD_WIFI_SIGNAL, mac);
    }

    public static void saveLowBatteryTipShowed20(String mac) {
        saveTip(TIP_LOW_BATTERY_20, mac);
    }

    public static void saveLowBatteryTipShowed10(String mac) {
        saveTip(TIP_LOW_BATTERY_10, mac);
    }

    public static void saveBadWifiSignalTipShowed(String mac) {
        saveTip(TIP_BAD_WIFI_SIGNAL, mac);
    }
}
