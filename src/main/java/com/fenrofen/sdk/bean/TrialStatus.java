/*
 * Serializable pair of int status fields for two trial kinds, with no logic. An unset field reads
 * 0, and this class defines no meaning for any value.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class TrialStatus implements Serializable {

    private int aiStatus;
    private int cloudStatus;

    public int getAiStatus() {
        return aiStatus;
    }

    public int getCloudStatus() {
        return cloudStatus;
    }

    public void setAiStatus(int aiStatus) {
        this.aiStatus = aiStatus;
    }

    public void setCloudStatus(int cloudStatus) {
        this.cloudStatus = cloudStatus;
    }
}
