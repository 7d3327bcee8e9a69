package com.fenrofen.base.entity.app_bean;

/**
 * One way of putting a camera to sleep: its tag, name, type ("on", "off", "time") and description.
 */
public class SleepMethodInfo {
    private int tag;
    private String name;
    private String type;
    private String desc;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
