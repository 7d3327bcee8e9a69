/*
 * Holds the request and response message codes of the shared BLE application protocol, plus thin
 * wrappers over MrNativeBle. Each response code is its request code plus one. parseData hands a
 * reassembled payload to the native parser, which fills the caller's packet, and
 * getOfflineDeviceToken delegates straight to native code.
 */
package com.fenrofen.sdk.ble;

import com.fenrofen.ble.MrNativeBle;
import com.fenrofen.ble.MrNativeBlePacket;

/**
 * BLE公共模块协议
 */
class FenrofenBleCommonProtocol {

    public static final int CODE_SUCCESS = 200;
    public static final int CODE_UNKNOWN = 201;

    public static final int PPS_BLE_GET_LOGIN_KEY_REQ      = 0x0100;
    public static final int PPS_BLE_GET_LOGIN_KEY_RSP      = 0x0101;
    public static final int PPS_BLE_LOGIN_WITH_AUTH_REQ    = 0x0102;
    public static final int PPS_BLE_LOGIN_WITH_AUTH_RSP    = 0x0103;
    public static final int PPS_BLE_GET_NEAR_WIFI_INFO_REQ = 0x0104;
    public static final int PPS_BLE_GET_NEAR_WIFI_INFO_RSP = 0x0105;
    public static final int PPS_BLE_SEND_WIFI_AND_BIND_REQ = 0x0106;
    public static final int PPS_BLE_SEND_WIFI_AND_BIND_RSP = 0x0107;
    public static final int PPS_BLE_GET_BIND_STATUS_REQ    = 0x010A;
    public static final int PPS_BLE_GET_BIND_STATUS_RSP    = 0x010B;
    public static final int PPS_BLE_ACTIVE_WIFI_REQ        = 0x010C;
    public static final int PPS_BLE_ACTIVE_WIFI_RSP        = 0x010D;
    public static final int PPS_BLE_GET_TOKEN_REQ          = 0x0112;
    public static final int PPS_BLE_GET_TOKEN_RSP          = 0x0113;

    public static final int PPS_BLE_GET_DP_REQ             = 0x0500;
    public static final int PPS_BLE_GET_DP_RSP             = 0x0501;
    public static final int PPS_BLE_SET_DP_REQ             = 0x0502;
    public static final int PPS_BLE_SET_DP_RSP             = 0x0503;
    public static final int PPS_BLE_UPLOAD_DP_REQ          = 0x0504;
    public static final int PPS_BLE_UPLOAD_DP_RSP          = 0x0505;
    public static final int PPS_BLE_GET_CAPS_REQ           = 0x0506;
    public static final int PPS_BLE_GET_CAPS_RSP           = 0x0507;

    /**
     * Returns the same packet object the caller passed in once the native parser reports a
     * non-negative result. Null or empty data and a negative native result both give null, so
     * callers must check the result before reading it.
     */
    static MrNativeBlePacket parseData(int headerVersion, MrNativeBlePacket packet, byte[] data) {
        if (data == null || data.length == 0) {
            BleLog.log("FenrofenBleCommonProtocol data error!");
            return null;
        } else {
            if (MrNativeBle.parseAppPacket(headerVersion, packet, data, data.length) >= 0) {
                return packet;
            } else {
                BleLog.log("FenrofenBleCommonProtocol appData error!");
                return null;
            }
        }
    }

    static String getOfflineDeviceToken(String simpleModel) {
        return MrNativeBle.getOfflineDeviceToken(simpleModel);
    }
}
