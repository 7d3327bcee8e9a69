package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * Data passed from the web page to the app.
 */
public class NativeBridgeData implements Serializable {
    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
