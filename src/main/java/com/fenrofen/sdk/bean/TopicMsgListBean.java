/*
 * Carries one customer service topic row: the topic, status, title and problem type as strings and
 * the creation time as a long, each held and returned as set.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A customer service topic in the list.
 */
public class TopicMsgListBean implements Serializable {
    private String topic;
    private String status;
    private String title;
    private String problemType;
    /**
     * A long that reads 0 until set; this class fixes no unit or time zone for it.
     */
    private long createTime;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProblemType() {
        return problemType;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
