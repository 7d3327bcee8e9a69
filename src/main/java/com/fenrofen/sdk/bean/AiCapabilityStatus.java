package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

import serialization.ConfigKey;

/**
 * 智能能力状态
 */
@Keep
public class AiCapabilityStatus implements Serializable {

    @ConfigKey("videoDescTag")
    private boolean videoDescTag;
    @ConfigKey("videoDescSummaryTag")
    private boolean videoDescSummaryTag;
    @ConfigKey("aiSearchTag")
    private boolean aiSearchTag;
    @ConfigKey("aiCustomAvailableTag")
    private boolean aiCustomAvailableTag;

    @ConfigKey("aiCapabilityExtra")
    private AiCapabilityExtra aiCapabilityExtra = new AiCapabilityExtra();

    public boolean isVideoDescTag() {
        return videoDescTag;
    }

    public void setVideoDescTag(boolean videoDescTag) {
        this.videoDescTag = videoDescTag;
    }

    public boolean isVideoDescSummaryTag() {
        return videoDescSummaryTag;
    }

    public void setVideoDescSummaryTag(boolean videoDescSummaryTag) {
        this.videoDescSummaryTag = videoDescSummaryTag;
    }

    public boolean isAiSearchTag() {
        return aiSearchTag;
    }

    public void setAiSearchTag(boolean aiSearchTag) {
        this.aiSearchTag = aiSearchTag;
    }

    public boolean isAiCustomAvailableTag() {
        return aiCustomAvailableTag;
    }

    public void setAiCustomAvailableTag(boolean aiCustomAvailableTag) {
        this.aiCustomAvailableTag = aiCustomAvailableTag;
    }

    public AiCapabilityExtra getAiCapabilityExtra() {
        return aiCapabilityExtra;
    }

    public void setAiCapabilityExtra(AiCapabilityExtra aiCapabilityExtra) {
        this.aiCapabilityExtra = aiCapabilityExtra;
    }
}
