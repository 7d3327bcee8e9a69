/*
 * Holds one device type entry: a main type, name, features name, an int uri, a series id and a
 * sign. Three constructors fill more fields in turn. Both shorter ones leave sign at -1, and the
 * four-argument one also leaves featuresName null.
 */
package com.fenrofen.base.entity.add_device;

public class DeviceDetailType {
    /**
     * Named values for sign; the field's -1 default matches none of these three.
     */
    public static final int SIGN_BT = 1;
    public static final int SING_5G = 2;
    public static final int SIGN_LAN = 3;
    private int mainType;
    /**
     * Stays -1 for objects built with either shorter constructor, so readers of getSign must allow
     * for it.
     */
    private int sign =-1;
    private String name;
    private String featuresName;
    private int uri;
    private int seriesId;

    /**
     * Shortest form: featuresName stays null and sign stays -1.
     */
    public DeviceDetailType(int mainType, String name, int uri, int seriesId) {
        this.mainType = mainType;
        this.name = name;
        this.uri = uri;
        this.seriesId = seriesId;
    }

    public DeviceDetailType(int mainType, String name, String featuresName, int uri, int seriesId) {
        this.mainType = mainType;
        this.name = name;
        this.featuresName = featuresName;
        this.uri = uri;
        this.seriesId = seriesId;
    }

    public String getFeaturesName() {
        return featuresName;
    }

    public void setFeaturesName(String featuresName) {
        this.featuresName = featuresName;
    }

    /**
     * Only constructor that sets sign; otherwise sign can change only through setSign.
     */
    public DeviceDetailType(int mainType, String name, String featuresName, int uri, int seriesId, int sign) {
        this.mainType = mainType;
        this.name = name;
        this.featuresName = featuresName;
        this.uri = uri;
        this.seriesId = seriesId;
        this.sign = sign;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public int getMainType() {
        return mainType;
    }

    public String getName() {
        return name;
    }

    public int getUri() {
        return uri;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUri(int uri) {
        this.uri = uri;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }
}
