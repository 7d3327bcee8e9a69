/*
 * Carries the parameters of a device data-point request: signature, serial, timestamp, thing name,
 * IoT type and protocol version, plus a list of point names to read and a map of point values to
 * write. addDp fills the write map one entry at a time and creates it on first use.
 * toGetParasString flattens the read list into one string, so that list must be set before the
 * call.
 */
package com.fenrofen.sdk.bean;

import app.text2.MiscUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CameraIotsInfo {
    private String deviceSignature;
    private List<String> dpGetParas;
    private Map<String, Object> dpSetParas;
    private int iotType;
    private int protocolVersion;
    private String sn;
    private long t;
    private String thingName;

    /**
     * A later put with the same key replaces the earlier value, and the HashMap keeps no insertion
     * order.
     */
    public void addDp(String key, Object value) {
        if (dpSetParas == null) {
            dpSetParas = new HashMap<>();
        }
        dpSetParas.put(key, value);
    }

    public String getDeviceSignature() {
        return deviceSignature;
    }

    public List<String> getDpGetParas() {
        return dpGetParas;
    }

    public Map<String, Object> getDpSetParas() {
        return dpSetParas;
    }

    public int getIotType() {
        return iotType;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public String getSn() {
        return sn;
    }

    public long getT() {
        return t;
    }

    public String getThingName() {
        return thingName;
    }

    public void setDeviceSignature(String sign) {
        deviceSignature = sign;
    }

    public void setDpGetParas(List<String> list) {
        dpGetParas = list;
    }

    public void setDpSetParas(Map<String, Object> map) {
        dpSetParas = map;
    }

    public void setIotType(int i) {
        iotType = i;
    }

    public void setProtocolVersion(int i) {
        protocolVersion = i;
    }

    public void setSn(String s) {
        sn = s;
    }

    public void setT(long time) {
        t = time;
    }

    public void setThingName(String name) {
        thingName = name;
    }

    // 用"-"连接所有查询参数
    public String toGetParasString() {
        // Needs a non-null, non-empty dpGetParas: an empty list throws IndexOutOfBoundsException
        // here, and a single entry is returned unchanged.
        String result = dpGetParas.get(0);
        for (int i = 1; i < dpGetParas.size(); i++) {
            result = MiscUtils.newBuilderPair(result, "-").append(dpGetParas.get(i)).toString();
        }
        return result;
    }
}
