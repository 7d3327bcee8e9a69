/*
 * Single process-wide holder for the Bluetooth pairing objects that one device-adding flow shares.
 * getInstance creates it lazily; getDeviceNetConfigBle returns the one config object and restarts
 * a main-thread timer on every call, and the three scanner getters and getSession all reach the
 * same NetConfigManager.
 */
package com.elvifen.module_add_device.utils;

import android.os.Handler;
import android.os.Looper;

import com.fenrofen.sdk.ble.DeviceNetConfigBle;
import app.ble.BleSessionManager;
import app.ble.NetConfigManager;
import com.fenrofen.sdk.utils.Logger;

public class DeviceBleHelper {

    /**
     * 自动断开蓝牙时间阈值
     */
    public static final int AUTO_CLOSE_BLE_TIME_MS = 130 * 1000;


    private static volatile DeviceBleHelper helper = null;

    private DeviceBleHelper() {
    }

    public static DeviceBleHelper getInstance() {
        // The outer check skips the lock once the instance exists; the inner one, under the lock,
        // keeps two threads that both saw null from building two instances.
        if (helper == null) {
            synchronized (DeviceBleHelper.class) {
                if (helper == null) {
                    helper = new DeviceBleHelper();
                }
            }
        }
        return helper;
    }

    /**
     * 整个配网过程共用这一个蓝牙配网实例
     */
    private final DeviceNetConfigBle deviceNetConfigBle = new DeviceNetConfigBle() {
        @Override public void stopConnect() {
            super.stopConnect();
        }
    };

    /**
     * Tied to the main looper, so the timer callback runs on the UI thread whatever thread calls
     * the getter.
     */
    private final Handler closeHandler = new Handler(Looper.getMainLooper());

    private Runnable closeRunnable = new Runnable() {
        @Override public void run() {
            Logger.i("deviceBleHelper", "auto disconnect ble device! not impl!!!!!!!!!!!!!!!!!!");
        }
    };

    /**
     * 获取蓝牙配置Bean
     * 每次获取时重新开始计时，超时后执行自动断开回调
     */
    public DeviceNetConfigBle getDeviceNetConfigBle() {
        if (null != closeHandler) {
            closeHandler.removeCallbacks(closeRunnable);
        }
        // Removing first keeps one pending callback: calls at 0 s and 100 s make it fire at 230 s,
        // 130000 ms after the last call.
        closeHandler.postDelayed(closeRunnable, AUTO_CLOSE_BLE_TIME_MS);
        return deviceNetConfigBle;
    }

    /**
     * The pairing flow's BLE scanner and network-configuration object (app.ble), shared the same
     * way: one instance for the whole flow.
     */
    private final NetConfigManager scanner = new NetConfigManager();

    public NetConfigManager getScanner() {
        return scanner;
    }

    public NetConfigManager getBleScanner() {
        return scanner;
    }

    public NetConfigManager getBleClient() {
        return scanner;
    }

    /**
     * The scanner's BLE session (connection and requests).
     */
    public BleSessionManager getSession() {
        return scanner.connectManager;
    }

}
