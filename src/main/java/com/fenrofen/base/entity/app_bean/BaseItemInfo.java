/*
 * Serializable list-item model carrying an icon, name, description, tag and similar display
 * fields, plus an int value and a check flag. Its constructors each fill a different subset of
 * fields. Every other field keeps its Java default, except enable, which starts true.
 */
package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

public class BaseItemInfo implements Serializable {

    private int type;

    private int iconRes;
    private String name;

    /**
     * Starts true, so items count as enabled unless built with the three-argument icon constructor
     * or changed through setEnable.
     */
    private boolean enable = true;

    private String des;

    private String remark;

    private int iconRes2;

    private String title;

    private String tag;

    private int intValue;


    /**
     * Read through isCheck() and written through setCheck(boolean), not setIsCheck.
     */
    private boolean isCheck;

    private String content;

    public BaseItemInfo() {
    }

    /**
     * Builds a value option, for example (5, true) for an option holding 5 that starts checked;
     * name stays null.
     */
    public BaseItemInfo(int intValue, boolean isCheck) {
        this.intValue = intValue;
        this.isCheck = isCheck;
    }

    public BaseItemInfo(String name, int intValue, boolean isCheck) {
        this.name = name;
        this.intValue = intValue;
        this.isCheck = isCheck;
    }

    /**
     * Overloads are picked by argument type: an int first argument lands here in iconRes, while a
     * String first argument picks the (name, des) form below.
     */
    public BaseItemInfo(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    public BaseItemInfo(String name, String des) {
        this.name = name;
        this.des = des;
    }

    /**
     * Only constructor that sets type; all others leave it 0 unless setType is called.
     */
    public BaseItemInfo(int type, String name, String des) {
        this.type = type;
        this.name = name;
        this.des = des;
    }

    /**
     * Only constructor that can clear enable; passing false builds a disabled item.
     */
    public BaseItemInfo(int iconRes, String name, boolean enable) {
        this.iconRes = iconRes;
        this.name = name;
        this.enable = enable;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getIntValue() {
        return intValue;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getIconRes2() {
        return iconRes2;
    }

    public void setIconRes2(int iconRes2) {
        this.iconRes2 = iconRes2;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
