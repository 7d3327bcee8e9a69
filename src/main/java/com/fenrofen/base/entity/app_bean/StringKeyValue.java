package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

/**
 * One option of a choice list: the text shown, the text value that goes with it, and whether it is
 * checked.
 */
public class StringKeyValue implements Serializable {
    private String key;
    private String value;
    private boolean check;

    public StringKeyValue() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
