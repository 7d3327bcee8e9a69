/*
 * Holds three string lists for a carousel: poster addresses, jump addresses and activity ids. Each
 * list starts empty, so the getters return a list rather than null until a setter or the two-list
 * constructor passes null.
 */
package com.fenrofen.base.entity.app_bean;

import java.util.ArrayList;
import java.util.List;

public class CarouselData {
    private List<String> posterUrl = new ArrayList<>();
    private List<String> jumpUrls = new ArrayList<>();

    private List<String> activityIds = new ArrayList<>();

    public CarouselData() {

    }

    /**
     * Stores the given list references as they are, so later changes by the caller show here;
     * activityIds keeps its empty default.
     */
    public CarouselData(List<String> posterUrl, List<String> jumpUrls) {
        this.posterUrl = posterUrl;
        this.jumpUrls = jumpUrls;
    }

    public List<String> getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(List<String> posterUrl) {
        this.posterUrl = posterUrl;
    }

    public List<String> getJumpUrls() {
        return jumpUrls;
    }

    public void setJumpUrls(List<String> jumpUrls) {
        this.jumpUrls = jumpUrls;
    }

    public List<String> getActivityIds() {
        return activityIds;
    }

    public void setActivityIds(List<String> activityIds) {
        this.activityIds = activityIds;
    }
}
