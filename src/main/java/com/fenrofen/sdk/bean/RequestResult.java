package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outcome of one of several requests combined into one: success, the code and message, and what it returned.
 */
public class RequestResult implements Serializable {
    private boolean success;
    private int resultCode;
    private String errorMsg;
    /** What the request returned, "" for nothing (the merge of several results skips an empty one). */
    private String result = "";
    private FenrofenDevice fenrofenDevice;
    private List<CameraInfo> deviceList;
    private List<FenrofenFamily> familyList;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public FenrofenDevice getFenrofenDevice() {
        return fenrofenDevice;
    }

    public void setFenrofenDevice(FenrofenDevice fenrofenDevice) {
        this.fenrofenDevice = fenrofenDevice;
    }

    public List<CameraInfo> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<CameraInfo> deviceList) {
        this.deviceList = deviceList;
    }

    public List<FenrofenFamily> getFamilyList() {
        return familyList;
    }

    public void setFamilyList(List<FenrofenFamily> familyList) {
        this.familyList = familyList;
    }
}
