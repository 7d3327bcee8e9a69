/*
 * Model for AI status data. Each field is read from the JSON key named in its @SerializedName, and
 * @Keep stops shrinking from renaming them. All fields are boxed or String types, so a key missing
 * from the input leaves null rather than zero or false, and callers must check before unboxing.
 */
package com.fenrofen.base.entity.app_bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AiAnalyyzeInfoBean {
    @SerializedName("aiStatus")
    private Integer aiStatus;
    @SerializedName("dueDate")
    private Long dueDate;
    @SerializedName("trialAI")
    private Integer trialAI;
    /**
     * tryTime and tryUnit stay as strings exactly as received; nothing here parses or checks them.
     */
    @SerializedName("tryTime")
    private String tryTime;
    @SerializedName("tryUnit")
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
