/*
 * Serializable description of a SIM's data plans: SIM id, supplier, a redirect URI, the current
 * plan and a list of other plans, each a nested PackageInfo. The strings start as "" and the list
 * as an empty ArrayList, so their getters return non-null until a setter passes null.
 * currentPackageInfo has no default, so it stays null until set and callers must check it. Setters
 * store references without copying.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Traffic4gInfo implements Serializable {

    /**
     * Empty-string defaults let callers test with isEmpty rather than a null check, unless a
     * setter later stores null.
     */
    private String simID = "";
    private String supplier = "";
    private String redirectUri = "";
    /**
     * Stays null until setCurrentPackageInfo is called, unlike the list and string fields.
     */
    private PackageInfo currentPackageInfo;
    /**
     * Starts empty. getPrePackageInfoList returns this same list, so adding to the result changes
     * this object.
     */
    private List<PackageInfo> prePackageInfoList = new ArrayList<>();

    public PackageInfo getCurrentPackageInfo() {
        return currentPackageInfo;
    }

    public List<PackageInfo> getPrePackageInfoList() {
        return prePackageInfoList;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public String getSimID() {
        return simID;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setCurrentPackageInfo(PackageInfo currentPackageInfo) {
        this.currentPackageInfo = currentPackageInfo;
    }

    public void setPrePackageInfoList(List<PackageInfo> prePackageInfoList) {
        this.prePackageInfoList = prePackageInfoList;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public void setSimID(String simID) {
        this.simID = simID;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    /**
     * A nested static class, so it can exist without an enclosing Traffic4gInfo; it is
     * Serializable, so a Traffic4gInfo that holds one can be serialized.
     */
    public static class PackageInfo implements Serializable {
        /**
         * Held as a long with no unit or epoch check here, so a value of zero is just the default.
         */
        private long expireTime;
        private String groupFlag;
        private String packageId;
        /**
         * This field and the next two are Strings, so any arithmetic on them needs parsing first,
         * and parsing fails on null, empty or non-numeric text.
         */
        private String qtabalance;
        private String qtaconsumption;
        private String qtavalue;
        /**
         * Defaults to 0. Nothing here ties it to the quota strings.
         */
        private int quantity;
        private String trafficPackage;
        /**
         * This flag and the next three are plain ints with no allowed values defined in this
         * class. An unset flag reads 0.
         */
        private int aiType;
        private int cloudType;
        private int trialType;
        private int unlimited;

        public int getAiType() {
            return aiType;
        }

        public int getCloudType() {
            return cloudType;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public String getGroupFlag() {
            return groupFlag;
        }

        public String getPackageId() {
            return packageId;
        }

        public String getQtabalance() {
            return qtabalance;
        }

        public String getQtaconsumption() {
            return qtaconsumption;
        }

        public String getQtavalue() {
            return qtavalue;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getTrafficPackage() {
            return trafficPackage;
        }

        public int getTrialType() {
            return trialType;
        }

        public int getUnlimited() {
            return unlimited;
        }

        public void setAiType(int aiType) {
            this.aiType = aiType;
        }

        public void setCloudType(int cloudType) {
            this.cloudType = cloudType;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public void setGroupFlag(String groupFlag) {
            this.groupFlag = groupFlag;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public void setQtabalance(String qtabalance) {
            this.qtabalance = qtabalance;
        }

        public void setQtaconsumption(String qtaconsumption) {
            this.qtaconsumption = qtaconsumption;
        }

        public void setQtavalue(String qtavalue) {
            this.qtavalue = qtavalue;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setTrafficPackage(String trafficPackage) {
            this.trafficPackage = trafficPackage;
        }

        public void setTrialType(int trialType) {
            this.trialType = trialType;
        }

        public void setUnlimited(int unlimited) {
            this.unlimited = unlimited;
        }
    }
}
