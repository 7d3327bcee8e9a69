/*
 * Maps one lock message object from JSON through Gson names. The sample above shows example
 * values. Absent keys leave String and boxed fields null, but the primitive errid becomes 0.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LockMessageBean implements Serializable {


    /**
     * alias : N/A
     * errid : 103500403
     * nickname : N/A
     * type : 0
     * mode : 1
     */


    @SerializedName("name")
    private String name;
    @SerializedName("alias")
    private String alias;
    /**
     * A primitive int, so when errid is missing it reads 0. A missing type or mode reads null
     * instead.
     */
    @SerializedName("errid")
    private int errid;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("type")
    private Integer type;
    @SerializedName("mode")
    private Integer mode;

    /**
     * name is not in the sample above; it is null when the JSON leaves it out.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getErrid() {
        return errid;
    }

    public void setErrid(int errid) {
        this.errid = errid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

}
