/*
 * Drives a native device-configuration session at a given ip and port. start opens the session and
 * keeps its positive index in nativeIndex, commonRequest and its wrappers send a request code with
 * optional JSON bytes through that index, and stop closes it. Native code reports results through
 * commonCallback, which moves them to the main thread and on to the callback set by
 * registerCallback.
 */
package com.dormelin.utils;

import app.text2.MiscUtils;

import androidx.annotation.Keep;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.soloader.MrSoLoader;

public class DeviceNetConfigNet {

    static {
        // The native methods below bind only after MrSoLoader has loaded the mrplayer group, so
        // loading runs when the class initialises.
        MrSoLoader.load("mrplayer");
    }
    public static final int WAY_HTTP = 0;
    public static final int WAY_TCP = 1;

    public interface CommonCallback {
        void callback(int requestCode, int resultCode, String json, byte[] bytes);
    }

    public interface StateCallback {
        void onStateChanged(boolean connected);
    }

    /**
     * Each response code is its request code plus one, e.g. 200012 pairs with 200013 and 201002
     * with 201003.
     */
    public static final int PPS_GET_NEAR_WIFI_INFO_REQ = 200012;
    public static final int PPS_GET_NEAR_WIFI_INFO_RSP = 200013;
    public static final int PPS_SEND_WIFI_AND_BIND_REQ = 200014;
    public static final int PPS_SEND_WIFI_AND_BIND_RSP = 200015;
    public static final int PPS_GET_AP_ERROR_CODE_REQ = 200016;
    public static final int PPS_GET_AP_ERROR_CODE_RSP = 200017;
    public static final int PPS_GET_IP_REQ = 201000;
    public static final int PPS_GET_IP_RSP = 201001;
    public static final int PPS_SET_IP_REQ = 201002;
    public static final int PPS_SET_IP_RSP = 201003;

    public static final String PPS_TCP_IP = "";
    public static final int PPS_TCP_PORT = 0;

    /**
     * Positive while a native session is open and -1 otherwise; every check uses > 0, so a native
     * result of 0 never counts as a session.
     */
    private int nativeIndex = -1;
    private String ip;
    private int port;
    private CommonCallback callback;

    // Invoked from native code; forwards the result to the main thread
    @Keep
    private void commonCallback(final int requestCode, final int resultCode, final String json, final byte[] bytes) {
        // Results that arrive with no open session are dropped before anything is posted.
        if (nativeIndex <= 0) return;
        FenrofenExecutors.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Checked again on the main thread because stop may run between posting and
                // running, and such a late result is then dropped.
                if (nativeIndex > 0) {
                    if (callback != null) {
                        callback.callback(requestCode, resultCode, json, bytes);
                    }
                }
            }
        });
    }

    @SuppressWarnings("WeakerAccess")
    public static DeviceNetConfigNet newConfigurator(int way, String ip, int port) {
        if (way == WAY_HTTP || way == WAY_TCP) {
            DeviceNetConfigNet configurator = new DeviceNetConfigNet(ip, port);
            configurator.init();
            return configurator;
        } else {
            // Any other way, e.g. 2, throws IllegalArgumentException with a message built from the
            // way and the text; 0 and 1 build the same object, since the way is not kept.
            throw new IllegalArgumentException(MiscUtils.concatIntToString(way, "not support way! "));
        }
    }

    @SuppressWarnings("WeakerAccess")
    public DeviceNetConfigNet(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    @SuppressWarnings("WeakerAccess")
    private void init() {
    }

    public void unregisterCallback(CommonCallback callback) {
        this.callback = null;
    }

    @Keep
    private native int start(String ip, int port);

    @Keep
    private native int stop(int nativeIndex);

    @Keep
    private native int nativeCommonRequest(int nativeIndex, int requestCode, byte[] bytes, int length, CameraPlayerListener listener);

    public void start() {
        // A second start while a session is open returns without opening another.
        if (nativeIndex > 0) {
            return;
        }
        int result = start(ip, port);
        // A result of 0 or below leaves nativeIndex at -1, so requests then fail with no connect.
        if (result > 0) {
            nativeIndex = result;
        }
    }

    /**
     * nativeIndex is reset here, so later requests fail the session check until start runs again.
     */
    public void stop() {
        if (nativeIndex > 0) {
            stop(nativeIndex);
            nativeIndex = -1;
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void commonRequest(int requestCode, byte[] bytes, int length, CameraPlayerListener listener) {
        if (nativeIndex > 0) {
            nativeCommonRequest(nativeIndex, requestCode, bytes, length, listener);
        } else {
            if (listener != null) {
                listener.PPFailureError("no connect!");
            }
        }
    }

    public void registerCallback(CommonCallback callback) {
        this.callback = callback;
    }

    public void requestDeviceWifiList(CameraPlayerListener listener) {
        commonRequest(PPS_GET_NEAR_WIFI_INFO_REQ, null, 0, listener);
    }

    public void requestDeviceFail(CameraPlayerListener listener) {
        commonRequest(PPS_GET_AP_ERROR_CODE_REQ, null, 0, listener);
    }

    public void requestDeviceBind(String reqJson, CameraPlayerListener listener) {
        // The JSON is encoded with the platform default charset and the length passed is that
        // array's length; a null reqJson throws NullPointerException.
        commonRequest(PPS_SEND_WIFI_AND_BIND_REQ, reqJson.getBytes(), reqJson.getBytes().length, listener);
    }

    public void requestGetIp(CameraPlayerListener listener) {
        commonRequest(PPS_GET_IP_REQ, null, 0, listener);
    }

    public void requestSetIp(String reqJson, CameraPlayerListener listener) {
        commonRequest(PPS_SET_IP_REQ, reqJson.getBytes(), reqJson.getBytes().length, listener);
    }
}
