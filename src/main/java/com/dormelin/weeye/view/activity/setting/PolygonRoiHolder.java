/*
 * Holds a final reference to a PolygonRoiActivity, set once at construction.
 */
package com.dormelin.weeye.view.activity.setting;

public final class PolygonRoiHolder {
    public final PolygonRoiActivity activity;

    public PolygonRoiHolder(PolygonRoiActivity polygonRoiActivity) {
        this.activity = polygonRoiActivity;
    }
}
