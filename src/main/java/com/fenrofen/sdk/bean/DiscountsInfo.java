/*
 * Describes one discount or promotional activity: an id, a start and end time, titles, a discount,
 * banner and result addresses, a code and content text. It also holds numeric codes for function,
 * display mode, festival, priority, placement, activity type, usage and package type, two purchase
 * links and a minimum app protocol version. Each field has a plain getter and setter. The
 * accessors for webLink, usedFlag and packageType come after the other setters but work the same
 * way.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DiscountsInfo implements Serializable {
    private String id;
    /**
     * startTime and endTime are stored as given; nothing checks that start comes before end, so
     * any test of whether the current time falls between them has to be written with matching
     * units.
     */
    private long startTime;//开始时间
    private long endTime;//结束时间
    private String title;//标题
    /**
     * A String, like the discount in DiscountsCoupon, so it must be parsed before arithmetic.
     */
    private String discount;//折扣
    private String bannerTitle;//banner界面的标题
    private String bannerUrl;//banner图标链接
    private String successUrl;//恭喜获得链接
    private String code;//优惠码
    private int functionType;//功能类型
    private String content;//优惠券文案
    private int showMode;//显示类型
    private int festivalType;//节日类型
    /**
     * url and webLink carry the same label but are independent fields; setting one leaves the
     * other unchanged.
     */
    private String url;//活动购买链接
    private String webLink;//活动购买链接
    /**
     * Only stored; this class defines no ordering, so sorting activities by priority needs an
     * explicit comparator such as Comparator.comparingInt(DiscountsInfo::getPriority).
     */
    private int priority;//活动优先级
    private int operationSite;//运营位置
    private int activityType;//活动类型
    /**
     * An int here but a String in Devices and DeviceUpgradeInfo, so comparing them needs a
     * conversion. For example, Integer.parseInt("3") gives 3 and throws NumberFormatException on
     * non-numeric text.
     */
    private int appProtocolVersion;//需要的版本最低值
    private int usedFlag;//使用状态
    private int packageType;//套餐类型

    public String getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getTitle() {
        return title;
    }

    public String getDiscount() {
        return discount;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getSuccessUrl() {
        return successUrl;
    }

    public String getCode() {
        return code;
    }

    public int getFunctionType() {
        return functionType;
    }

    public String getContent() {
        return content;
    }

    public int getShowMode() {
        return showMode;
    }

    public int getFestivalType() {
        return festivalType;
    }

    public String getUrl() {
        return url;
    }

    public int getPriority() {
        return priority;
    }

    public int getOperationSite() {
        return operationSite;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getAppProtocolVersion() {
        return appProtocolVersion;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    public void setFestivalType(int festivalType) {
        this.festivalType = festivalType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setOperationSite(int operationSite) {
        this.operationSite = operationSite;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setAppProtocolVersion(int appProtocolVersion) {
        this.appProtocolVersion = appProtocolVersion;
    }

    public String getWebLink() {
        return webLink;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    public int getUsedFlag() {
        return usedFlag;
    }

    public void setUsedFlag(int usedFlag) {
        this.usedFlag = usedFlag;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }
}
