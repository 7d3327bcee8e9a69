/*
 * Serializable holder of four AI capability strings: two accuracy values that start null and two
 * spirit eye values that start with preset text.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class AiCapabilityExtra implements Serializable {
    private String aiDescAccuracy;
    private String aiSearchAccuracy;
    /**
     * The defaults "1" and "{}" apply to any instance built through the constructor, including the
     * one AiCapabilityStatus creates, until a setter or reader replaces them.
     */
    private String spiritEyeAvailable = "1";
    private String spiritEyeSourceSupport = "{}";

    public String getAiDescAccuracy() {
        return aiDescAccuracy;
    }

    public void setAiDescAccuracy(String aiDescAccuracy) {
        this.aiDescAccuracy = aiDescAccuracy;
    }

    public String getAiSearchAccuracy() {
        return aiSearchAccuracy;
    }

    public void setAiSearchAccuracy(String aiSearchAccuracy) {
        this.aiSearchAccuracy = aiSearchAccuracy;
    }

    public String getSpiritEyeAvailable() {
        return spiritEyeAvailable;
    }

    public void setSpiritEyeAvailable(String spiritEyeAvailable) {
        this.spiritEyeAvailable = spiritEyeAvailable;
    }

    public String getSpiritEyeSourceSupport() {
        return spiritEyeSourceSupport;
    }

    public void setSpiritEyeSourceSupport(String spiritEyeSourceSupport) {
        this.spiritEyeSourceSupport = spiritEyeSourceSupport;
    }
}
