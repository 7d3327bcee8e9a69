/*
 * Maps a JSON object with limit and points integer lists and a v_id, using Gson names.
 */
package com.fenrofen.sdk.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LinkageBean {
    @SerializedName("limit")
    private List<Integer> limit;
    @SerializedName("points")
    private List<Integer> points;
    /**
     * vId is boxed, so it reads null when v_id is missing, just as the lists do.
     */
    @SerializedName("v_id")
    private Integer vId;

    public List<Integer> getLimit() {
        return limit;
    }

    public List<Integer> getPoints() {
        return points;
    }

    public Integer getVId() {
        return vId;
    }

    public void setLimit(List<Integer> limit) {
        this.limit = limit;
    }

    public void setPoints(List<Integer> points) {
        this.points = points;
    }

    public void setVId(Integer vId) {
        this.vId = vId;
    }
}
