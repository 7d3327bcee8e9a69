package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;
import java.util.List;

/**
 * The regions that share one index letter; RegionBean fills these in insertion order.
 */
public class RegionGroup implements Serializable {

    private String firstLetter;
    private List<RegionInfo> regions;

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public List<RegionInfo> getRegions() {
        return regions;
    }

    public void setRegions(List<RegionInfo> regions) {
        this.regions = regions;
    }
}
