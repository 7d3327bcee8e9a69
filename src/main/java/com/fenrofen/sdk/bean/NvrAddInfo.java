package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A camera that an NVR found or added: its serial number (sn), address (ip), type, device type and
 * add status,
 * and the id that keys it in a scan list.
 */
public class NvrAddInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String sn;
    private String snNum;
    private String ip;
    private int type;
    private int devTypeID;
    private int addStatus;
    /** The camera's key in a scan list (its ip followed by its type). */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDevTypeID() {
        return devTypeID;
    }

    public void setDevTypeID(int devTypeID) {
        this.devTypeID = devTypeID;
    }

    public int getAddStatus() {
        return addStatus;
    }

    public void setAddStatus(int addStatus) {
        this.addStatus = addStatus;
    }
}
