/*
 * Holds one shared instance that exposes native IoT calls (login, logout, device subscribe, awake,
 * parameter get/set, reconnect) and receives results through iotResultCallback. Each result goes
 * first, unchanged, to the registered FenrofenIotListener. It is then logged at debug level
 * through fenrofenLog. Login, logout, start-login and disconnect results also go to the
 * login-status listener. That listener is a static field, so every caller shares it, whichever
 * instance set it. The native library is loaded when the class is initialised, before any native
 * method can be called.
 */
package com.dormelin.ppsplayer;

import com.dormelin.listener.FenrofenIotListener;
import com.dormelin.soloader.MrSoLoader;

public class fenrofenIot {
    public static int login_and_subscribe = 0;

    /**
     * Result type codes passed as the type argument of iotResultCallback; 12 is not among them, so
     * the values run 1 to 11 and then 13.
     */
    public static final int RES_IOT_LOGIN = 1;
    public static final int RES_IOT_LOGOUT = 2;
    public static final int RES_DEVICE_SUBSCRIBE = 3;
    public static final int RES_DATA_RECV = 4;
    public static final int RES_ERROR_RECV = 5;
    public static final int RES_NOTIFY_RECV = 6;
    public static final int RES_DEVICE_P2P_CONNECT = 7;
    public static final int RES_DEVICE_P2P_CLOSE = 8;
    public static final int RES_REQUEST_RECV = 9;
    public static final int RES_RESPONSE_RECV = 10;
    public static final int RES_IOT_DISCONNECT = 11;
    public static final int RES_IOT_START_LOGIN = 13;

    static final String TAG = "mrsdk-iot-java";

    /**
     * Created lazily by getInstance; the private constructor leaves that method as the only way to
     * obtain an instance.
     */
    private static fenrofenIot mFenrofenIot;

    private  FenrofenIotListener fenrofenIotListener;
    /**
     * Static, so setFenrofenIotLoginStatusListener on any instance replaces the one listener that
     * every instance notifies; null turns those notifications off.
     */
    public static FenrofenIotLoginStatusListener fenrofenIotLoginStatusListener;

    static {
        // Loads the mrplayer native library through MrSoLoader at class initialisation, so it is
        // loaded before any native method below is first called.
        MrSoLoader.load("mrplayer");
    }

    public static fenrofenIot getInstance(){
        if (mFenrofenIot ==null){
            mFenrofenIot =new fenrofenIot();
        }
        return mFenrofenIot;
    }

    private fenrofenIot(){}

    /**
     * Only one general listener is kept; a later call replaces the earlier one, and null stops the
     * onReceived forwarding.
     */
    public void setFenrofenIotListener(FenrofenIotListener fenrofenIotListener) {
        this.fenrofenIotListener = fenrofenIotListener;
    }

    public void setFenrofenIotLoginStatusListener(FenrofenIotLoginStatusListener fenrofenIotLoginStatusListener) {
        fenrofenIot.fenrofenIotLoginStatusListener = fenrofenIotLoginStatusListener;
    }

    /**
     * Negative codes from -25 to -19; toErrorStr maps each of these seven to a message.
     */
    public interface ConnectCode {
        int ERROR_IOT_DEVICE_USER_NOT_CONNECT = -25;//user do not connect device
        int ERROR_IOT_DEVICE_CONNECT_FULL = -24;//device connections full
        int ERROR_IOT_DEVICE_OPEN_TIMEOUT = -23;//device connect timeout
        int ERROR_IOT_DEVICE_STATUS_NOT_ONLINE = -22;//device status not online
        int ERROR_IOT_DEVICE_STATUS_NULL = -21;//device status null
        int ERROR_IOT_SVR_DISCONNECTED = -20;//iot server disconnected
        int ERROR_IOT_DEVICE_NOT_SUBSCRIBED = -19;//device not subscribed
    }

    /**
     * Returns null for any other code, for example -18 or 0, since no case matches and str keeps
     * its initial value.
     */
    public static   String toErrorStr(int code){
        String str = null;
        switch (code){
            case ConnectCode.ERROR_IOT_DEVICE_USER_NOT_CONNECT:
                str = "user do not connect device";
                break;

            case ConnectCode.ERROR_IOT_DEVICE_CONNECT_FULL:
                str = "device connections full";
                break;

            case ConnectCode.ERROR_IOT_DEVICE_OPEN_TIMEOUT:
                str = "device connect timeout";
                break;

            case ConnectCode.ERROR_IOT_DEVICE_STATUS_NOT_ONLINE:
                str = "device status not online";
                break;

            case ConnectCode.ERROR_IOT_DEVICE_STATUS_NULL:
                str = "device status null";
                break;

            case ConnectCode.ERROR_IOT_SVR_DISCONNECTED:
                str = "iot server disconnected";
                break;

            case ConnectCode.ERROR_IOT_DEVICE_NOT_SUBSCRIBED:
                str = "device not subscribed";
                break;
        }

        return  str;
    }

    /**
     * Forwards the status type to the login-status listener; like iotResultCallback, a missing
     * listener is skipped.
     */
    public  void   iotLoginSatusCallback(int type){
        // Reads the static field once so the null check and the call use the same listener even if
        // it is replaced between them.
        FenrofenIotLoginStatusListener listener = fenrofenIotLoginStatusListener;
        if (listener != null) {
            listener.onFenrofenIotLoginStatusListener(type);
        }
    }

    /**
     * The general listener sees every type, including ones with no case below; the switch only
     * adds logging and, for some types, the login-status notification.
     */
    public void iotResultCallback(int type, String msg, int size) {
        FenrofenIotListener listener = fenrofenIotListener;
        if (listener != null) {
            listener.onReceived(type, msg, size);
        }

        // Logging here goes through fenrofenLog at LEVEL_D, so once the print level is raised
        // above debug (createlibrarylog sets LEVEL_E) these banners and messages are dropped.
        switch (type) {
            case RES_IOT_LOGIN:
                fenrofenLog.getInstance().print(fenrofenLog.LEVEL_D,TAG, "test---IOT_LOGIN");
                fenrofenLog.getInstance().d(TAG, "===================RES_IOT_LOGIN===================\n");
                // msg is logged only when size is positive; with size 0 only the two banner lines
                // are printed, whatever msg holds.
                if (size > 0) {
                    fenrofenLog.getInstance().d(TAG, msg);
                }
                // Login is one of four types, with logout, disconnect and start-login, that also
                // reach the login-status listener; all other types are only logged.
                if (fenrofenIotLoginStatusListener != null) {
                    fenrofenIotLoginStatusListener.onFenrofenIotLoginStatusListener(type);
                }
                fenrofenLog.getInstance().d(TAG, "===================================================\n");
                break;
            // Types 3 through 10 are only logged; none of them notifies the login-status listener.
            case RES_DEVICE_SUBSCRIBE:
                fenrofenLog.getInstance().d(TAG, "===================RES_DEVICE_SUBSCRIBE===================\n");
                if (size > 0) {
                    fenrofenLog.getInstance().d(TAG, msg);
                }
                fenrofenLog.getInstance().d(TAG, "===================================================\n");

                break;
            case RES_DATA_RECV:
                fenrofenLog.getInstance().d(TAG, "===================RES_DATA_RECV===================\n");
                if (size > 0) {
                    fenrofenLog.getInstance().d(TAG, msg);
                }
                fenrofenLog.getInstance().d(TAG, "===================================================\n");

                break;
            case RES_ERROR_RECV:
                fenrofenLog.getInstance().d(TAG, "===================RES_ERROR_RECV===================\n");
                if (size > 0) {
                    fenrofenLog.getInstance().d(TAG, msg);
                }
                fenrofenLog.getInstance().d(TAG, "===================================================\n");

                break;
            case RES_NOTIFY_RECV:
                fenrofenLog.getInstance().d(TAG, "===================RES_NOTIFY_RECV===================\n");
                if (size > 0) {
                    fenrofenLog.getInstance().d(TAG, msg);
                }
                fenrofenLog.getInstance().d(TAG, "===================================================\n");

                break;
            case RES_DEVICE_P2P_CONNECT:
                fenrofenLog.getInstance().d(TAG, "===================RES_DEVICE_P2P_CONNECT===================\n");
                if (size > 0) {
                    fenrofenLog.getInstance().d(TAG, msg);
                }
                fenrofenLog.getInstance().d(TAG, "===================================================\n");

                break;
            case RES_DEVICE_P2P_CLOSE:
                fenrofenLog.getInstance().d(TAG, "===================RES_DEVICE_P2P_CLOSE===================\n");
                if (size > 0) {
                    fenrofenLog.getInstance().d(TAG, msg);
                }
                fenrofenLog.getInstance().d(TAG, "===================================================\n");

                break;
            case RES_REQUEST_RECV:
                fenrofenLog.getInstance().d(TAG, "===================RES_REQUEST_RECV===================\n");
                if (size > 0) {
                    fenrofenLog.getInstance().d(TAG, msg);
                }
                fenrofenLog.getInstance().d(TAG, "===================================================\n");

                break;
            case RES_RESPONSE_RECV:
                fenrofenLog.getInstance().d(TAG, "===================RES_RESPONSE_RECV===================\n");
                if (size > 0) {
                    fenrofenLog.getInstance().d(TAG, msg);
                }
                fenrofenLog.getInstance().d(TAG, "===================================================\n");

                break;
            // Disconnect passes 11 to the login-status listener, so the listener must tell it
            // apart from login (1), logout (2) and start-login (13) by value.
            case RES_IOT_DISCONNECT:
                fenrofenLog.getInstance().d(TAG, "===================RES_IOT_DISCONNECT===================\n");
                if (size > 0) {
                    fenrofenLog.getInstance().d(TAG, msg);
                }
                if (fenrofenIotLoginStatusListener != null) {
                    fenrofenIotLoginStatusListener.onFenrofenIotLoginStatusListener(type);
                }

                fenrofenLog.getInstance().d(TAG, "===================================================\n");

                break;
            case RES_IOT_LOGOUT:
                fenrofenLog.getInstance().d(TAG, "===================RES_IOT_LOGOUT===================\n");

                if (size > 0) {
                    fenrofenLog.getInstance().d(TAG, msg);
                }
                if (fenrofenIotLoginStatusListener != null) {
                    fenrofenIotLoginStatusListener.onFenrofenIotLoginStatusListener(type);
                }
                fenrofenLog.getInstance().d(TAG, "===================================================\n");

                break;
            case RES_IOT_START_LOGIN:
                fenrofenLog.getInstance().d(TAG, "===================RES_IOT_START_LOGIN===================\n");
                if (size > 0) {
                    fenrofenLog.getInstance().d(TAG, msg);
                }
                if (fenrofenIotLoginStatusListener != null) {
                    fenrofenIotLoginStatusListener.onFenrofenIotLoginStatusListener(type);
                }

                fenrofenLog.getInstance().d(TAG, "===================================================\n");


                break;
            // Other types, such as 0, 12 or anything above 13, are neither logged nor sent to the
            // login-status listener, though onReceived above has already seen them.
            default:
                break;
        }
    }

    /**
     * Native entry points; their int results are returned as the native side produces them and are
     * not checked here.
     */
    public native int iotServerLogin(String json);
    public native int iotServerLogout();

    /**
     * These values follow the RES_ codes and equal none of them.
     */
    public static final int DEVICE_P2P_START_AWAKE = 14;
    public static final int DEVICE_P2P_START_CONNECT = 15;
    public static final int DEVICE_P2P_START_PREVIEW = 16;

    public native int iotSubscribeDeviceWithCheckStatus(String json);
    public native int iotAwakeDevice(String id);
    public native int iotGetDeviceParams(String id);
    public native int iotSetDeviceParams(String json);
    public native int iotReconnectServer();
    public native String iotPrintAllDevices();


    /**
     * Connect purpose codes 0 to 3; nothing in this class reads them.
     */
    public static final int CONNECT_PURPOSE_UNKNOWN = 0;
    public static final int CONNECT_PURPOSE_PREVIEW = 1;
    public static final int CONNECT_PURPOSE_PLAYBACK = 2;
    public static final int CONNECT_PURPOSE_CONFIG = 3;
}
