/*
 * Models a record that holds a cache time, a refresh switch, a bluetooth-add switch and a list of
 * NonCoreBean entries. Each entry nests activity entries, a CloudFreeInfo record and promotions,
 * and a promotion may point to a FeedBack and a Questionnaire. Getters return the stored
 * references and setters overwrite them, so callers share the same list objects the getters hand
 * out. Every type in this tree implements Serializable, which lets Java serialization write the
 * whole tree as one object.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class NonCoreInfo implements Serializable {
    private long cacheTime;
    private int refreshSwitch;
    /**
     * This is the only number field in NonCoreInfo with a non-zero default: a new instance reports
     * 1 here, while refreshSwitch and cacheTime start at 0.
     */
    private int  bluetoothAddSwitch =1;
    /*设备列表*/
    private List<NonCoreBean> deviceList=new ArrayList<>();

    public int getBluetoothAddSwitch() {
        return bluetoothAddSwitch;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this object. A new instance
     * starts with an empty ArrayList, but setDeviceList stores whatever it is given, null
     * included.
     */
    public List<NonCoreBean> getDeviceList() {
        return deviceList;
    }

    public int getRefreshSwitch() {
        return refreshSwitch;
    }

    public void setBluetoothAddSwitch(int bluetoothAddSwitch) {
        this.bluetoothAddSwitch = bluetoothAddSwitch;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setDeviceList(List<NonCoreBean> deviceList) {
        this.deviceList = deviceList;
    }

    public void setRefreshSwitch(int refreshSwitch) {
        this.refreshSwitch = refreshSwitch;
    }

    /**
     * Because this class is static, it holds no reference to an enclosing NonCoreInfo and can be
     * built on its own.
     */
    public static class NonCoreBean implements Serializable{
        /*设备id*/
        private  long deviceID;
        private String uuid;
        /*用户id*/
        private long userID;
        /*是否开启浅休眠*/
        private int lightSleep;
        /*是否开启深休眠*/
        private  int deepSleep;
        /**
         * This list starts empty, like promotions. setActCodeActivityList replaces it, so code
         * still holding the earlier reference keeps the old list.
         */
        private List<ActBean> actCodeActivityList=new ArrayList<>();
        private  String afterSaleMail;
        private int freeCloudSwitch;
        private String tp;
        private int  useFactorySimCard;
        /**
         * This field has no initializer, so getCloudFreeInfo returns null for an entry where it
         * was never set; check for null before reading its public fields.
         */
        private CloudFreeInfo cloudFreeInfo;
        private  boolean  freeFlow;
        private List<Promotions> promotions = new ArrayList<>();

        public List<ActBean> getActCodeActivityList() {
            return actCodeActivityList;
        }

        public String getAfterSaleMail() {
            return afterSaleMail;
        }

        public CloudFreeInfo getCloudFreeInfo() {
            return cloudFreeInfo;
        }

        public int getDeepSleep() {
            return deepSleep;
        }

        public long getDeviceID() {
            return deviceID;
        }

        public int getFreeCloudSwitch() {
            return freeCloudSwitch;
        }

        public int getLightSleep() {
            return lightSleep;
        }

        public List<Promotions> getPromotions() {
            return promotions;
        }

        public String getTp() {
            return tp;
        }

        public int getUseFactorySimCard() {
            return useFactorySimCard;
        }

        public long getUserID() {
            return userID;
        }

        public String getUuid() {
            return uuid;
        }

        public boolean isFreeFlow() {
            return freeFlow;
        }

        public void setActCodeActivityList(List<ActBean> actCodeActivityList) {
            this.actCodeActivityList = actCodeActivityList;
        }

        public void setAfterSaleMail(String afterSaleMail) {
            this.afterSaleMail = afterSaleMail;
        }

        public void setCloudFreeInfo(CloudFreeInfo cloudFreeInfo) {
            this.cloudFreeInfo = cloudFreeInfo;
        }

        public void setDeepSleep(int deepSleep) {
            this.deepSleep = deepSleep;
        }

        public void setDeviceID(long deviceID) {
            this.deviceID = deviceID;
        }

        public void setFreeCloudSwitch(int freeCloudSwitch) {
            this.freeCloudSwitch = freeCloudSwitch;
        }

        public void setFreeFlow(boolean freeFlow) {
            this.freeFlow = freeFlow;
        }

        public void setLightSleep(int lightSleep) {
            this.lightSleep = lightSleep;
        }

        public void setPromotions(List<Promotions> promotions) {
            this.promotions = promotions;
        }

        public void setTp(String tp) {
            this.tp = tp;
        }

        public void setUseFactorySimCard(int useFactorySimCard) {
            this.useFactorySimCard = useFactorySimCard;
        }

        public void setUserID(long userID) {
            this.userID = userID;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }


        /**
         * There are no accessors here: code reads and writes the public fields directly, and the
         * int fields default to 0.
         */
        public static class CloudFreeInfo implements Serializable {
            public int type;
            public long serverEndTime;
            public String packageId;
            public int freeType;

        }

        /**
         * Each getter keeps the "is" prefix (isDisplay, isDisplayAct), while each setter drops it
         * (setDisplay, setDisplayAct).
         */
        public static class ActBean implements Serializable {
            private int type;
            private String title;
            private String detail;
            private boolean isDisplayAct;
            private boolean isDisplay;

            public String getDetail() {
                return detail;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public boolean isDisplay() {
                return isDisplay;
            }

            public boolean isDisplayAct() {
                return isDisplayAct;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setDisplay(boolean display) {
                isDisplay = display;
            }

            public void setDisplayAct(boolean displayAct) {
                isDisplayAct = displayAct;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * feedBack and questionnaire start null, so either may be missing on a given promotion.
         */
        public static class Promotions implements Serializable {

            public String promotionId;
            public int packageContentType;
            public FeedBack feedBack;

            public Questionnaire questionnaire;

        }

        /**
         * This class shares show, packageContentType, type, mealType and serverTime with FeedBack
         * and adds link. serverTime is an int here, unlike the long time fields cacheTime and
         * serverEndTime.
         */
        public static class Questionnaire implements Serializable {

            public boolean show;
            public int packageContentType;
            public String type;
            public String link;
            public String mealType;
            public int serverTime;

        }

        public static class FeedBack implements Serializable {

            public boolean show;
            public int packageContentType;
            public String type;
            public String mealType;
            public int serverTime;

        }
    }
}
