package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The state of a 4G device's SIM card and data plan.
 */
public class Get4GStatusBean implements Serializable {
    private List<String> statusList;
    private String simCardStatus;
    private String serverEndTime;
    private String trialType;
    private String freeFlowPackage;

    public List<String> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<String> statusList) {
        this.statusList = statusList;
    }

    public String getSimCardStatus() {
        return simCardStatus;
    }

    public void setSimCardStatus(String simCardStatus) {
        this.simCardStatus = simCardStatus;
    }

    public String getServerEndTime() {
        return serverEndTime;
    }

    public void setServerEndTime(String serverEndTime) {
        this.serverEndTime = serverEndTime;
    }

    public String getTrialType() {
        return trialType;
    }

    public void setTrialType(String trialType) {
        this.trialType = trialType;
    }

    public String getFreeFlowPackage() {
        return freeFlowPackage;
    }

    public void setFreeFlowPackage(String freeFlowPackage) {
        this.freeFlowPackage = freeFlowPackage;
    }
}
