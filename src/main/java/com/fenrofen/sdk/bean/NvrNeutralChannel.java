package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * One channel of an NVR as the device reports it: channel id, name, state and type.
 */
public class NvrNeutralChannel implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private int state;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
