/*
 * Serializable pair of an int id and a String held in the field vale, with no logic. @Keep keeps
 * the class from being shrunk or renamed.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class TimeZoneInfo implements Serializable {

    private int id;
    private String vale;

    public int getId() {
        return id;
    }

    public String getVale() {
        return vale;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVale(String vale) {
        this.vale = vale;
    }
}
