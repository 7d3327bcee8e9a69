/*
 * Builds and parses the app-level packets exchanged over BLE while a device's network is
 * configured. An outgoing packet is a two-byte command header from CMD_HEADER_MAP, optionally
 * followed by a payload string encoded in FenrofenBleTransProtocol.CHARSET, and passes through
 * encryptAppPacket before it is returned. parseData reverses this: it passes incoming bytes
 * through decryptAppPacket, identifies the command by matching the header prefix in checkCmd, and
 * decodes the remaining bytes as text into a Packet. Callers get null for any input that cannot be
 * matched or decoded.
 */
package com.fenrofen.sdk.ble;

import android.util.Log;
import android.util.SparseArray;

import com.fenrofen.sdk.utils.ArraysUtil;

import java.util.Arrays;

/**
 * 该类负责设备配网时的各个描述的数据封装，和 APP端返回数据协议的解析
 */
class DeviceNetConfigBleProtocol {

    public static final int CMD_START_SCAN_WIFI = 0;
    public static final int CMD_STOP_SCAN_WIFI = 1;

    public static final int CMD_SET_CONFIG_NET_INFO = 2;

    /**
     * 通信协议中，cmd数据和数据包头的对应关系
     */
    public static final SparseArray<byte[]> CMD_HEADER_MAP = new SparseArray<>();

    static {
        byte[] cache = new byte[2];
        Arrays.fill(cache, (byte) 0);
        cache[0] = 0x01;
        cache[1] = 0x00;
        // A copy is stored because the same cache buffer is refilled for the next header; the last
        // header is stored directly because cache is not reused afterwards.
        CMD_HEADER_MAP.put(CMD_START_SCAN_WIFI, Arrays.copyOf(cache, 2));

        Arrays.fill(cache, (byte) 0);
        cache[0] = 0x01;
        cache[1] = 0x01;
        CMD_HEADER_MAP.put(CMD_STOP_SCAN_WIFI, Arrays.copyOf(cache, 2));

        Arrays.fill(cache, (byte) 0);
        cache[0] = 0x02;
        cache[1] = 0x00;
        CMD_HEADER_MAP.put(CMD_SET_CONFIG_NET_INFO, cache);
    }

    /**
     * Returns the stored array itself, or null for a cmd that has no entry.
     */
    private static byte[] generateHeader(int cmd) {
        return CMD_HEADER_MAP.get(cmd);
    }

    /**
     * 生成 配置设备网络的 指令
     */
    static byte[] createWifiSetCmd(String wifiInfo) {
        byte[] cmdBytes = generateHeader(CMD_SET_CONFIG_NET_INFO);

        byte[] payloadBytes = wifiInfo.getBytes(FenrofenBleTransProtocol.CHARSET);

        // The header is passed first and the payload second, so the packet starts with the two
        // command bytes.
        return encryptAppPacket(ArraysUtil.concat(cmdBytes, payloadBytes));

    }

    /**
     * 生成 扫描wifi 指令
     */
    static byte[] createWifiScanCmd(boolean isStart) {
        int cmd;
        if (isStart) {
            cmd = CMD_START_SCAN_WIFI;
        } else {
            cmd = CMD_STOP_SCAN_WIFI;
        }

        byte[] cmdBytes = generateHeader(cmd);

        // Scan commands carry no payload, so the packet is only the two header bytes.
        return encryptAppPacket(cmdBytes);

    }

    /**
     * 头和载荷一起加密（当前未加密，原样返回）
     */
    private static byte[] encryptAppPacket(byte[] appPacket) {
        Log.e("fffffffffff", "encryptAppPacket: 未加密");
        return appPacket;
    }

    /**
     * 头和载荷一起解密（当前未解密，原样返回）
     */
    private static byte[] decryptAppPacket(byte[] deviceData) {
        Log.e("fffffffffff", "encryptAppPacket: 未解密");
        return deviceData;
    }

    /**
     * Returns null for empty input, a failed decrypt, a header that is too short or unknown, or a
     * failed decode; otherwise returns a Packet with the matched cmd and the text after the
     * header.
     */
    static Packet parseData(byte[] data) {
        if (data == null || data.length == 0) {
            BleLog.log("DeviceNetConfigBleProtocol data error!");
            return null;
        }

        byte[] appData = decryptAppPacket(data);

        if (appData == null) {
            BleLog.log("DeviceNetConfigBleProtocol appData error!");
            return null;
        }

        int cmd;
        if ((cmd = checkCmd(appData)) < 0) {
            BleLog.log("DeviceNetConfigBleProtocol checkCmd error!");
            return null;
        }

        try {
            // Offset 2 skips the header, so a packet of exactly two bytes yields an empty data
            // string.
            String payloadJson = new String(appData, 2, appData.length - 2, FenrofenBleTransProtocol.CHARSET);
            return new Packet(cmd, payloadJson);
        } catch (Exception e) {
            BleLog.log("DeviceNetConfigBleProtocol appData extra json error!");
        }

        return null;
    }

    /**
     * 根据 appData 判断是什么命令数据， 并返回命令标识
     */
    private static int checkCmd(byte[] appData) {
        // Input shorter than two bytes cannot contain a full header.
        if (appData.length < 2) {
            BleLog.log("DeviceNetConfigBleProtocol checkCmd error! appData short...");
            return -1;
        }
        int checkedCmd = -1;
        int size = CMD_HEADER_MAP.size();
        // The loop does not break early, so if several headers matched, the last one in
        // SparseArray's ascending key order would win. The three stored headers differ within
        // their two bytes, so at most one can match.
        for (int i = 0; i < size; i++) {
            int cmdKey = CMD_HEADER_MAP.keyAt(i);
            byte[] header = CMD_HEADER_MAP.get(cmdKey);
            if (ArraysUtil.startWith(appData, header)) {
                checkedCmd = cmdKey;
            }
        }
        return checkedCmd;
    }

    /**
     * A decoded incoming message: the matched command key and the payload text that follows the
     * header.
     */
    static class Packet {
        int cmd;             // 命令类型
        String data;         // 返回的 数据

        public Packet(int cmd, String data) {
            this.cmd = cmd;
            this.data = data;
        }
    }
}
