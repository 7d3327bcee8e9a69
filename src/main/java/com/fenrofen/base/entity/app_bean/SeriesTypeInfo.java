package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

/**
 * One device series of the add-device screen: its id, its name and its picture.
 */
public class SeriesTypeInfo implements Serializable {
    private int seriesId;
    private String seriesName;
    private int imgUrl;

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    /** The drawable resource of the series picture. */
    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }
}
