/*
 * Holds one configured entry: poster URL, content, jump URL, linked activity id, type, skip and
 * priority values, a start and end time, show and targeting rules, and create and update times.
 * Each field has a plain getter and setter with no checks, so any value a caller stores is kept as
 * given.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class OperationPointInfo implements Serializable {
    private String id;
    /**
     * name, posterUrl, content, jumpUrl and activityId start as empty strings rather than null, so
     * a new instance can be read without null checks. id and throwAppConfig start null, and every
     * setter accepts null.
     */
    private String name = "";
    /*海报url*/
    private String posterUrl = "";
    private String content = "";
    /*跳转连接*/
    private String jumpUrl = "";
    private String activityId = "";
    private int type;
    /*是否可跳过*/
    private int canSkip;
    /*优先级*/
    private int priority;
    /**
     * Both times are stored as given; nothing here orders them or compares them with the current
     * time.
     */
    private long startTime;
    private long endTime;
    /**
     * showRule and throwUserType are plain ints with no range check here.
     */
    private int showRule;
    private int throwUserType;
    private String throwAppConfig;
    /**
     * throwData and sourceAppList start empty; their getters return the live lists and their
     * setters replace them. sourceAppList holds Integer objects, so unboxing a null element throws
     * NullPointerException.
     */
    private List<String> throwData = new ArrayList<>();
    private List<Integer> sourceAppList = new ArrayList<>();
    private long createTime;
    private long updateTime;

    public String getActivityId() {
        return activityId;
    }

    public int getCanSkip() {
        return canSkip;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getName() {
        return name;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public int getPriority() {
        return priority;
    }

    public int getShowRule() {
        return showRule;
    }

    public List<Integer> getSourceAppList() {
        return sourceAppList;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getThrowAppConfig() {
        return throwAppConfig;
    }

    public List<String> getThrowData() {
        return throwData;
    }

    public int getThrowUserType() {
        return throwUserType;
    }

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setCanSkip(int canSkip) {
        this.canSkip = canSkip;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setShowRule(int showRule) {
        this.showRule = showRule;
    }

    public void setSourceAppList(List<Integer> sourceAppList) {
        this.sourceAppList = sourceAppList;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setThrowAppConfig(String throwAppConfig) {
        this.throwAppConfig = throwAppConfig;
    }

    public void setThrowData(List<String> throwData) {
        this.throwData = throwData;
    }

    public void setThrowUserType(int throwUserType) {
        this.throwUserType = throwUserType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
