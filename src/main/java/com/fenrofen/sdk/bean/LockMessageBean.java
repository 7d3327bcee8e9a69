package com.fenrofen.sdk.bean;

import java.io.Serializable;

import serialization.ConfigKey;

/**
 * Fields are boxed except errid, an int that reads as 0 when "errid" is missing.
 */
public class LockMessageBean implements Serializable {


    /**
     * alias : N/A
     * errid : 103500403
     * nickname : N/A
     * type : 0
     * mode : 1
     */


    @ConfigKey("name")
    private String name;
    @ConfigKey("alias")
    private String alias;
    @ConfigKey("errid")
    private int errid;
    @ConfigKey("nickname")
    private String nickname;
    @ConfigKey("type")
    private Integer type;
    @ConfigKey("mode")
    private Integer mode;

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
