/*
 * Serializable bean holding an enable flag, a caps type code and an AddValueContent with usage
 * figures; its accessors store and return the fields unchanged.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 增值包
 */
@Keep
public class AddValueBean implements Serializable {
    private boolean enable;
    private int capsType;
    private AddValueContent content;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getCapsType() {
        return capsType;
    }

    public void setCapsType(int capsType) {
        this.capsType = capsType;
    }

    public AddValueContent getContent() {
        return content;
    }

    public void setContent(AddValueContent content) {
        this.content = content;
    }

}
