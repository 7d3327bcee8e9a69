/*
 * Groups three plan records of the same shape, for cloud, AI and 4G, with a cache time. Each
 * record is an EnjoyBean holding a jump flag, start and end timestamps, a bound-device count and
 * an order number. Any of the three is null until its setter runs, so reading through it without a
 * check throws NullPointerException.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 云、AI或4G的套餐信息
 */
@Keep
public class EnjoyInfo implements Serializable {
    /**
     * Only stored; no method here compares it with the clock.
     */
    private long cacheTime;
    /**
     * 云套餐数据
     */

    private EnjoyBean cloudEnjoy;
    /**
     * aiEnjoy and fourGEnjoy use the same EnjoyBean type as cloudEnjoy, so one reading routine
     * serves all three.
     */
    private EnjoyBean aiEnjoy;
    private EnjoyBean fourGEnjoy;

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public EnjoyBean getCloudEnjoy() {
        return cloudEnjoy;
    }

    public void setCloudEnjoy(EnjoyBean cloudEnjoy) {
        this.cloudEnjoy = cloudEnjoy;
    }

    public EnjoyBean getAiEnjoy() {
        return aiEnjoy;
    }

    public void setAiEnjoy(EnjoyBean aiEnjoy) {
        this.aiEnjoy = aiEnjoy;
    }

    public EnjoyBean getFourGEnjoy() {
        return fourGEnjoy;
    }

    public void setFourGEnjoy(EnjoyBean fourGEnjoy) {
        this.fourGEnjoy = fourGEnjoy;
    }

    /**
     * EnjoyBean is static, unlike the nested classes of DeviceServiceStatusInfo, so it can be
     * created on its own, and it is Serializable, so it is serialized along with EnjoyInfo.
     */
    public static class EnjoyBean implements Serializable {
        /**
         * 是否跳转
         */
        private boolean jump;
        /**
         * 套餐的结束时间(时间戳)
         */

        private long endTime;
        /**
         * 套餐的开始时间(时间戳)
         */

        private long startTime;
        /**
         * 已经绑定的设备数量
         */
        private int bindNum;
        /**
         * 订单号
         */
        private String orderNum;

        public boolean isJump() {
            return jump;
        }

        public void setJump(boolean jump) {
            this.jump = jump;
        }

        /**
         * endTime and startTime both default to 0 and are never checked against each other.
         */
        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        /**
         * An int count with no bound check; it starts at 0.
         */
        public int getBindNum() {
            return bindNum;
        }

        public void setBindNum(int bindNum) {
            this.bindNum = bindNum;
        }

        /**
         * orderNum is null until set.
         */
        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }
    }
}
