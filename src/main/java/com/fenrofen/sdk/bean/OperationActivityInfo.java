/*
 * Stores one activity record: id, name, package link, type, discount, usage limits, status, source
 * app, and create, update, start and end times. Plain getters and setters move the values.
 * packageId names a package, while packageInfo holds a ServicePackageBean that is left out of Java
 * serialization.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class OperationActivityInfo implements Serializable {
    /*id*/
    private  String  id    ;
    /*活动名称*/
    private  String  name  ;
    /*套餐ID*/
    private String packageId;
    /*套餐信息，不参与序列化*/
    private transient ServicePackageBean packageInfo=new ServicePackageBean();
    /*活动类型*/
    private  int type   ;
    private int packageType;
    private  String discount;
    /**
     * totalLimit, deviceLimit and userDeviceLimit are independent ints; nothing here keeps one of
     * them within another.
     */
    private   int totalLimit;
    private   int deviceLimit;
    private   int userDeviceLimit;
    /**
     * status is a String while type and packageType are ints, so compare status with equals rather
     * than ==.
     */
    private   String status;
    private   long createTime;
    private   long updateTime;
    private   String sourceApp;
    /**
     * startTime and endTime are set independently; nothing here checks that startTime comes before
     * endTime.
     */
    private  long startTime   ;
    private  long  endTime    ;

    public long getCreateTime() {
        return createTime;
    }

    public int getDeviceLimit() {
        return deviceLimit;
    }

    public String getDiscount() {
        return discount;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPackageId() {
        return packageId;
    }

    /**
     * A new object returns the empty ServicePackageBean built by the field initializer. After Java
     * deserialization, however, this returns null: the field is transient, and field initializers
     * of a Serializable class do not run on deserialization, so nothing refills it. Null-check the
     * result or call setPackageInfo again.
     */
    public ServicePackageBean getPackageInfo() {
        return packageInfo;
    }

    public int getPackageType() {
        return packageType;
    }

    public String getSourceApp() {
        return sourceApp;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public int getTotalLimit() {
        return totalLimit;
    }

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUserDeviceLimit() {
        return userDeviceLimit;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceLimit(int deviceLimit) {
        this.deviceLimit = deviceLimit;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageInfo(ServicePackageBean packageInfo) {
        this.packageInfo = packageInfo;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public void setSourceApp(String sourceApp) {
        this.sourceApp = sourceApp;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalLimit(int totalLimit) {
        this.totalLimit = totalLimit;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserDeviceLimit(int userDeviceLimit) {
        this.userDeviceLimit = userDeviceLimit;
    }
}
