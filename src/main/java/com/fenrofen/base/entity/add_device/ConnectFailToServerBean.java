package com.fenrofen.base.entity.add_device;

/**
 * The report of an add-device attempt that is sent to the server: the device serial, the result
 * code and its text, when it happened, the device type, the way the device was connected and the
 * network state.
 */
public class ConnectFailToServerBean {
    private String sn;
    private String errorCode;
    private String errorMsg;
    private long time;
    private int deviceType;
    private int distributionType;
    private String netInfo;

    public ConnectFailToServerBean(String sn, String errorCode, String errorMsg, long time, int distributionType) {
        this.sn = sn;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.time = time;
        this.distributionType = distributionType;
    }

    public ConnectFailToServerBean(String sn, String errorCode, String errorMsg, long time, int deviceType, int distributionType) {
        this(sn, errorCode, errorMsg, time, distributionType);
        this.deviceType = deviceType;
    }

    public void setNetInfo(String netInfo) {
        this.netInfo = netInfo;
    }
}
