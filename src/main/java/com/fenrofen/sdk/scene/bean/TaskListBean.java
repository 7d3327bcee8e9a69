package com.fenrofen.sdk.scene.bean;

import java.io.Serializable;

/**
 * A dp of a device that a scene can set or watch, with its name.
 */
public class TaskListBean implements Serializable {
    private long dpId;
    private String name;

    public long getDpId() {
        return dpId;
    }

    public void setDpId(long dpId) {
        this.dpId = dpId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
