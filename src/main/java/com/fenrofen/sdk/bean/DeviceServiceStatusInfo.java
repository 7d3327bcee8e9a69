/*
 * Carries a device's service state: a string device ID, an optional 4G plan status wrapping one
 * ServiceInfo (level and end time), an optional value-added block (an expiry time and a list of
 * AddValueBean items) and a refresh flag. Flow4gStatus, ServiceInfo and ValueAddedServer are
 * inner, not static, classes. Each instance is therefore tied to an enclosing instance and is
 * created through one, as in info.new Flow4gStatus().
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class DeviceServiceStatusInfo implements Serializable {

    /**
     * Held as a String here, whereas DeviceMessageStatus and Extra hold device IDs as long, so
     * matching records across them needs a conversion.
     */
    private String deviceId;
    /**
     * The nested classes are Serializable as well, since they are written with the outer class
     * whenever flow4g or valueAddedServer is non-null.
     */
    private Flow4gStatus flow4g;
    private ValueAddedServer valueAddedServer;
    private boolean refresh;

    @Keep
    public class Flow4gStatus implements Serializable {
        /**
         * Public as well as behind accessors, so writing the field directly and calling
         * setServerInfo have the same effect.
         */
        public ServiceInfo serverInfo;

        public ServiceInfo getServerInfo() {
            return serverInfo;
        }

        public void setServerInfo(ServiceInfo serverInfo) {
            this.serverInfo = serverInfo;
        }

        @Keep
        public class ServiceInfo implements Serializable {
            public String level;
            public long serverEndTime;

            public String getLevel() {
                return level;
            }

            public long getServerEndTime() {
                return serverEndTime;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setServerEndTime(long serverEndTime) {
                this.serverEndTime = serverEndTime;
            }
        }
    }

    @Keep
    public class ValueAddedServer implements Serializable {
        public long capsServerExpireTime;
        public List<AddValueBean> valueAddedList;

        /**
         * The accessors are named after AddValueItem but read and write valueAddedList; the list
         * is stored and returned as the same reference, so later edits to it show up here.
         */
        public List<AddValueBean> getAddValueItemList() {
            return valueAddedList;
        }

        public long getCapsServerExpireTime() {
            return capsServerExpireTime;
        }

        public void setAddValueItemList(List<AddValueBean> valueAddedList) {
            this.valueAddedList = valueAddedList;
        }

        public void setCapsServerExpireTime(long capsServerExpireTime) {
            this.capsServerExpireTime = capsServerExpireTime;
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Flow4gStatus getFlow4g() {
        return flow4g;
    }

    public ValueAddedServer getValueAddedServer() {
        return valueAddedServer;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFlow4g(Flow4gStatus flow4g) {
        this.flow4g = flow4g;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setValueAddedServer(ValueAddedServer valueAddedServer) {
        this.valueAddedServer = valueAddedServer;
    }
}
