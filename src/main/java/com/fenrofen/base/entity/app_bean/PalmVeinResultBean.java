/*
 * Holds a palm vein result read from JSON: an id, an alias, a tag and an error id. Gson fills the
 * fields by the keys in @SerializedName, and toString prints all four for logging.
 */
package com.fenrofen.base.entity.app_bean;

import com.google.gson.annotations.SerializedName;

public class PalmVeinResultBean {

    /**
     * id and errid are boxed Integer, so a key missing from the JSON leaves null instead of 0;
     * check for null before unboxing.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("alias")
    private String alias;
    @SerializedName("tag")
    private String tag;
    @SerializedName("errid")
    private Integer errid;

    public String getAlias() {
        return alias;
    }

    public Integer getErrid() {
        return errid;
    }

    public Integer getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setErrid(Integer errid) {
        this.errid = errid;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Null fields print as null, and Strings are quoted; for example id=3 with no alias prints
     * id=3, alias='null'.
     */
    @Override
    public String toString() {
        return "PalmVeinResultBean{" +
                "id=" + id +
                ", alias='" + alias + '\'' +
                ", tag='" + tag + '\'' +
                ", errid=" + errid +
                '}';
    }
}
