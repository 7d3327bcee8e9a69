/*
 * Holds an explore ID string and a boolean flag; @Keep tells the shrinker to leave the class and
 * its members intact.
 */
package com.fenrofen.base.entity.app_bean;

import androidx.annotation.Keep;

@Keep
public class MainSearchNewBean {
    private String exploreID;
    private boolean hasNewExplore;

    public String getExploreID() {
        return this.exploreID;
    }

    public boolean isHasNewExplore() {
        return this.hasNewExplore;
    }

    public void setExploreID(String exploreID) {
        this.exploreID = exploreID;
    }

    public void setHasNewExplore(boolean hasNewExplore) {
        this.hasNewExplore = hasNewExplore;
    }
}
