package com.fenrofen.sdk.utils;

import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the SDK keeps of the account in memory: the device list (and the NVRs among it), each
 * device's online status by serial number, and the QR code key of the NVR being set up.
 */
public class SdkCacheUtil {
    private static final SdkCacheUtil INSTANCE = new SdkCacheUtil();

    private List<CameraInfo> myDevices = new ArrayList<>();
    private Map<String, Integer> statusMap = new HashMap<>();
    private String nvrQrcodeKey;

    public static SdkCacheUtil getInstance() {
        return INSTANCE;
    }

    public List<CameraInfo> getMyDevices() {
        return myDevices;
    }

    public void setMyDevices(List<CameraInfo> myDevices) {
        this.myDevices = myDevices != null ? myDevices : new ArrayList<>();
    }

    /** The NVRs (and base stations) among the devices. */
    public List<CameraInfo> getNvrList() {
        List<CameraInfo> nvrs = new ArrayList<>();
        for (CameraInfo info : myDevices) {
            if (FenrofenDeviceUtil.isNvrOrBase(info)) {
                nvrs.add(info);
            }
        }
        return nvrs;
    }

    public void setStatusMap(Map<String, Integer> statusMap) {
        this.statusMap = statusMap != null ? statusMap : new HashMap<>();
    }

    /** The status last reported for that device, 0 when none is known. */
    public Integer getDeviceStatus(String snNum) {
        Integer status = statusMap.get(snNum);
        return status != null ? status : 0;
    }

    public String getNvrQrcodeKey() {
        return nvrQrcodeKey;
    }

    public void setNvrQrcodeKey(String nvrQrcodeKey) {
        this.nvrQrcodeKey = nvrQrcodeKey;
    }
}
