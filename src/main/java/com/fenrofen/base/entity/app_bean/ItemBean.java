/*
 * A general item record whose public fields are read and written directly, with no accessors.
 */
package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

public class ItemBean implements Serializable {
    public String des;
    public int id;
    public String name;
    public boolean selected;
    public String tag;
    public int value;
}
