/*
 * Holds the result of a firmware upgrade check: a forced-upgrade flag, the new firmware version
 * with its description and download address, a numeric status and a reminder switch. It also holds
 * an app protocol string, a separate 4G module version and address, and a cache time. Each field
 * has a plain getter and setter; nothing is validated or derived, and unset strings are null,
 * numbers 0 and flags false.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DeviceUpgradeInfo implements Serializable {
    private boolean forceUpgrade;//是否强制升级
    private String newVersion;//新固件版本
    private String upgradeDescription;//固件版升级说明
    private String upgradeUrl;//固件升级地址
    private int upgradeStatus;//升级状态
    /**
     * The field keeps the is prefix but its accessors are isCloseRemind and setCloseRemind, so
     * bean tools see a property called closeRemind while field-based mappers see isCloseRemind.
     */
    private boolean isCloseRemind;//是否关闭升级提醒
    private String appProtocolVer;//app协议
    private String fourGModeVersion;//4G模组固件版本号
    private String fourGModeUrl;//4G模组固件地址
    /**
     * Only stored; no method here compares it with the clock, so this class never treats the
     * record as stale by itself.
     */
    private long cacheTime;//缓存时间

    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    public void setForceUpgrade(boolean forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getUpgradeDescription() {
        return upgradeDescription;
    }

    public void setUpgradeDescription(String upgradeDescription) {
        this.upgradeDescription = upgradeDescription;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public void setUpgradeUrl(String upgradeUrl) {
        this.upgradeUrl = upgradeUrl;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    public boolean isCloseRemind() {
        return isCloseRemind;
    }

    public void setCloseRemind(boolean closeRemind) {
        isCloseRemind = closeRemind;
    }

    public String getAppProtocolVer() {
        return appProtocolVer;
    }

    public void setAppProtocolVer(String appProtocolVer) {
        this.appProtocolVer = appProtocolVer;
    }

    public String getFourGModeVersion() {
        return fourGModeVersion;
    }

    public void setFourGModeVersion(String fourGModeVersion) {
        this.fourGModeVersion = fourGModeVersion;
    }

    public String getFourGModeUrl() {
        return fourGModeUrl;
    }

    public void setFourGModeUrl(String fourGModeUrl) {
        this.fourGModeUrl = fourGModeUrl;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }
}
