/*
 * Holds one entry of a selectable list: a name, a tag, an int icon value, a checked flag and an
 * int subState, with plain getters and setters and no logic linking them.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * An item of a selectable list: name, tag, icon and whether checked.
 */
public class YooItemInfo implements Serializable {
    private String name;
    private String tag;
    /**
     * Starts false, and iconRes and subState start at 0, until a setter changes them.
     */
    private boolean check;
    private int iconRes;
    private int subState;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getSubState() {
        return subState;
    }

    public void setSubState(int subState) {
        this.subState = subState;
    }
}
