package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The messages of a customer service topic.
 */
public class TopicDetailBean implements Serializable {
    private List<String> dataList;
    private String remindStatus;

    public List<String> getDataList() {
        return dataList;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    public String getRemindStatus() {
        return remindStatus;
    }

    public void setRemindStatus(String remindStatus) {
        this.remindStatus = remindStatus;
    }
}
