package com.fenrofen.base.entity.app_bean;

/**
 * One prompt tone of a choice list: its name and whether it is chosen.
 */
public class PromptToneBean {
    private String value;
    private boolean check;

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
