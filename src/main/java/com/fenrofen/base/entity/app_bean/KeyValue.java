package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

/**
 * One option of a choice list: the text shown, the value sent to the device, and whether it is
 * checked.
 */
public class KeyValue implements Serializable {
    private String key;
    private int value;
    private boolean check;

    public KeyValue() {
    }

    public KeyValue(String key, int value, boolean check) {
        this.key = key;
        this.value = value;
        this.check = check;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
