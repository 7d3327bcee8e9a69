/*
 * Carries one AI search response: two thresholds, recommended tags, a remove count, a message ID,
 * string eigenvalues and a list of alarm messages, each mapped by Gson from its key. A missing
 * numeric key leaves 0 or 0.0, and a missing list key leaves that list null, except recommendTags.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class AiSearchResultBean {

    /**
     * Primitive double, so an absent threshold key reads as 0.0 rather than null, and a caller
     * cannot tell it apart from a zero that was sent.
     */
    @SerializedName("threshold")
    private double threshold;
    @SerializedName("starThreshold")
    private double starThreshold;
    /**
     * Starts as an empty list, so a response without recommendTags still gives callers a list to
     * iterate; an explicit JSON null or setRecommendTags(null) replaces it with null.
     */
    @SerializedName("recommendTags")
    private List<String> recommendTags = new ArrayList<>();
    @SerializedName("removeNum")
    private int removeNum;
    @SerializedName("msgId")
    private String msgId;
    @SerializedName("eigenvalues")
    private List<String> eigenvalues;
    @SerializedName("list")
    private List<DeviceAlarmMessage> list;

    /**
     * Has no @SerializedName, so Gson fills it only from a key named extraList; otherwise it is set
     * through setExtraList.
     */
    private List<Extra> extraList;

    public List<String> getEigenvalues() {
        return eigenvalues;
    }

    public List<Extra> getExtraList() {
        return extraList;
    }

    public List<DeviceAlarmMessage> getList() {
        return list;
    }

    public String getMsgId() {
        return msgId;
    }

    public List<String> getRecommendTags() {
        return recommendTags;
    }

    public int getRemoveNum() {
        return removeNum;
    }

    public double getStarThreshold() {
        return starThreshold;
    }

    public double getThreshold() {
        return threshold;
    }

    public void setEigenvalues(List<String> eigenvalues) {
        this.eigenvalues = eigenvalues;
    }

    public void setExtraList(List<Extra> extraList) {
        this.extraList = extraList;
    }

    public void setList(List<DeviceAlarmMessage> list) {
        this.list = list;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setRecommendTags(List<String> recommendTags) {
        this.recommendTags = recommendTags;
    }

    public void setRemoveNum(int removeNum) {
        this.removeNum = removeNum;
    }

    public void setStarThreshold(double starThreshold) {
        this.starThreshold = starThreshold;
    }

    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }
}
