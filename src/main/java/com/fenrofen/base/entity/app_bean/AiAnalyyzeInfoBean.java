package com.fenrofen.base.entity.app_bean;

import androidx.annotation.Keep;

import serialization.ConfigKey;

@Keep
public class AiAnalyyzeInfoBean {
    /**
     * Boxed types let a missing key stay null instead of reading as 0 or false.
     */
    @ConfigKey("aiStatus")
    private Integer aiStatus;
    @ConfigKey("dueDate")
    private Long dueDate;
    @ConfigKey("trialAI")
    private Integer trialAI;
    /**
     * tryTime and tryUnit are kept as strings; any arithmetic on them must parse first.
     */
    @ConfigKey("tryTime")
    private String tryTime;
    @ConfigKey("tryUnit")
    private String tryUnit;

    public Integer getAiStatus() {
        return aiStatus;
    }

    public Long getDueDate() {
        return dueDate;
    }

    public Integer getTrialAI() {
        return trialAI;
    }

    public String getTryTime() {
        return tryTime;
    }

    public String getTryUnit() {
        return tryUnit;
    }

    public void setAiStatus(Integer aiStatus) {
        this.aiStatus = aiStatus;
    }

    public void setDueDate(Long dueDate) {
        this.dueDate = dueDate;
    }

    public void setTrialAI(Integer trialAI) {
        this.trialAI = trialAI;
    }

    public void setTryTime(String tryTime) {
        this.tryTime = tryTime;
    }

    public void setTryUnit(String tryUnit) {
        this.tryUnit = tryUnit;
    }
}
