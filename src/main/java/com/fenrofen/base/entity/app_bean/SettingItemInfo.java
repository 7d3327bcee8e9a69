package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

/**
 * One choice of a setting list: the name shown, the value sent to the device, whether it can be
 * chosen (enable, an int flag) and up to two lines of description. Serializable, since it is
 * passed in bundles under "settingItemInfo".
 */
public class SettingItemInfo implements Serializable {

    private String name;
    private int value;
    private int enable;
    private String des;
    private String des2;

    public SettingItemInfo() {
    }

    public SettingItemInfo(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDes2() {
        return des2;
    }

    public void setDes2(String des2) {
        this.des2 = des2;
    }
}
