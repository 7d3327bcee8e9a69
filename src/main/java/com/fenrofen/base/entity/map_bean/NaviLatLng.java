/*
 * Point record carrying a latitude and longitude plus address, speed, time and user metadata,
 * filled from JSON through the @SerializedName keys. equals and hashCode look only at the two
 * coordinates, so points with different addresses or users compare equal. writeToParcel likewise
 * writes just those two doubles.
 */
package com.fenrofen.base.entity.map_bean;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/***
 * 点的经纬度坐标
 *
 */
public class NaviLatLng implements Serializable {
    @SerializedName("address")
    private String address;
    @SerializedName("addressDetail")
    private String addressDetail;
    @SerializedName("alt")
    private double alt;
    @SerializedName("from")
    private int from;
    /**
     * The JSON key lat fills this field, which is read through getLatitude and written through
     * setLatitude; there is no getLat.
     */
    @SerializedName("lat")
    private double lat;
    @SerializedName("lon")
    private double lon;
    @SerializedName("method")
    private String method;
    @SerializedName("msgid")
    private String msgid;
    @SerializedName("placeId")
    private String placeId;
    @SerializedName("snNum")
    private String snNum;
    @SerializedName("spd")
    private double spd;
    @SerializedName("t")
    private String t;
    /**
     * users stays null when the JSON omits it, and its accessors share the list reference without
     * copying.
     */
    @SerializedName("users")
    private List<String> users;
    @SerializedName("utc")
    private String utc;

    /**
     * Leaves both coordinates at 0.0 and every reference field null.
     */
    public NaviLatLng() {
    }

    /**
     * Sets only the two coordinates; for example new NaviLatLng(31.2, 121.5) equals any other
     * point with exactly those values, whatever its other fields hold.
     */
    public NaviLatLng(double latitude, double longitude) {
        super();
        this.lat = latitude;
        this.lon = longitude;
    }

    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public double getAlt() {
        return alt;
    }

    public void setAlt(double alt) {
        this.alt = alt;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // The same instance is always equal; distinct points fall through to the coordinate check.
        if (this == obj) {
            return true;
        }
        // Uses instanceof rather than a class comparison, so a subclass instance with the same
        // coordinates also counts as equal.
        if (!(obj instanceof NaviLatLng)) {
            return false;
        }
        NaviLatLng other = (NaviLatLng) obj;
        // Comparing raw bits instead of using == makes NaN equal to NaN and keeps 0.0 and -0.0
        // apart, matching hashCode.
        if (Double.doubleToLongBits(lat) != Double.doubleToLongBits(other.lat)) {
            return false;
        }
        return Double.doubleToLongBits(lon) == Double.doubleToLongBits(other.lon);
    }


    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * 获取点纬度
     *
     * @return 纬度
     */
    public double getLatitude() {
        return lat;
    }

    /**
     * 获取点经度
     *
     * @return 经度
     */
    public double getLongitude() {
        return lon;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public double getSpd() {
        return spd;
    }

    public void setSpd(double spd) {
        this.spd = spd;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public List<String> getUsers() {
        return users;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }

    public String getUtc() {
        return utc;
    }

    public void setUtc(String utc) {
        this.utc = utc;
    }

    @Override
    public int hashCode() {
        // Built from the same coordinate bits that equals compares, so equal points hash alike.
        long bits = Double.doubleToLongBits(lat);
        // Worked number: for (0.0, 0.0) both bit patterns are 0, so result is 31 and the hash is
        // 31 * 31 = 961. setLatitude or setLongitude changes the hash, so a point must not be
        // moved while it is a HashSet member or HashMap key.
        int result = 31 + (int) (bits ^ (bits >>> 32));
        bits = Double.doubleToLongBits(lon);
        return 31 * result + (int) (bits ^ (bits >>> 32));
    }

    /**
     * 设置点的纬度
     */
    public void setLatitude(double lat) {
        this.lat = lat;
    }

    /**
     * 设置点的经度
     */
    public void setLongitude(double lon) {
        this.lon = lon;
    }

    /**
     * Writes only lat then lon and ignores flag; whatever reads this Parcel must take two doubles
     * in that same order.
     */
    public void writeToParcel(Parcel out, int flag) {
        out.writeDouble(lat);
        out.writeDouble(lon);
    }
}
