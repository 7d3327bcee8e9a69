/*
 * Holds one fingerprint result read through Gson, with @SerializedName binding each field to a key
 * of the same name, and a toString that prints every field.
 */
package com.fenrofen.base.entity.app_bean;

import com.google.gson.annotations.SerializedName;

public class FingerprintResultBean {
    @SerializedName("alias")
    private String alias;
    /**
     * The numeric fields use Integer rather than int, so a key missing from the input leaves null
     * instead of 0, and callers that unbox these values must check for null first.
     */
    @SerializedName("errid")
    private Integer errid;
    @SerializedName("id")
    private Integer id;
    @SerializedName("progress")
    private Integer progress;
    @SerializedName("tag")
    private String tag;

    public String getAlias() {
        return alias;
    }

    public Integer getErrid() {
        return this.errid;
    }

    public Integer getId() {
        return this.id;
    }

    public Integer getProgress() {
        return this.progress;
    }

    public String getTag() {
        return this.tag;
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

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // Strings appear in single quotes and null fields print as the text null; the order is id,
        // alias, tag, progress, errid, which is not the declaration order.
        return "FingerprintResultBean{id=" + this.id + ", alias='" + this.alias + "', tag='" + this.tag + "', progress=" + this.progress + ", errid=" + this.errid + '}';
    }
}
