/*
 * Serializable flags for AI capabilities, read through @SerializedName keys equal to the field
 * names, plus a nested AiCapabilityExtra.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 智能能力状态
 */
@Keep
public class AiCapabilityStatus implements Serializable {

    /**
     * The four boolean tags default to false, so a key missing from the input reads as false.
     */
    @SerializedName("videoDescTag")
    private boolean videoDescTag;
    @SerializedName("videoDescSummaryTag")
    private boolean videoDescSummaryTag;
    @SerializedName("aiSearchTag")
    private boolean aiSearchTag;
    @SerializedName("aiCustomAvailableTag")
    private boolean aiCustomAvailableTag;

    /**
     * Initialized to a fresh AiCapabilityExtra, so getAiCapabilityExtra returns a non-null object
     * with the extra's defaults until setAiCapabilityExtra or a reader replaces it, possibly with
     * null.
     */
    @SerializedName("aiCapabilityExtra")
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

    /**
     * Accepts null, and the getter then returns null.
     */
    public void setAiCapabilityExtra(AiCapabilityExtra aiCapabilityExtra) {
        this.aiCapabilityExtra = aiCapabilityExtra;
    }
}
