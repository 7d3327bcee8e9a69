package com.fenrofen.sdk.scene.bean;

import java.io.Serializable;

/**
 * One run of a scene in the scene log: which scene, when, and whether it succeeded; section is
 * the group (day) the entry is listed under, and day, month and week are that group's header.
 */
public class SceneLogInfo implements Serializable {
    private String sceneId;
    private String name;
    private String time;
    private boolean success;
    private int section;
    private int type;
    private String day;
    private String month;
    private String week;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getWeek() {
        return week;
    }
}
