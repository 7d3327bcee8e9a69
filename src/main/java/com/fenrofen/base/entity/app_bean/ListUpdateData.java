/*
 * Bundles several lists, a string-keyed map of lists and one alarm object in a single holder. Each
 * starts out empty at construction, so getters return a usable object instead of null until a
 * setter replaces it. Getters hand out the live instances, so a caller that adds to a returned
 * list changes this holder. Setters store the caller's instance without copying it, and passing
 * null makes the matching getter return null.
 */
package com.fenrofen.base.entity.app_bean;

import com.fenrofen.sdk.bean.AlarmFrequentlyBean;
import com.fenrofen.sdk.bean.CloudInfoBean;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.Get4GStatusBean;
import com.fenrofen.sdk.bean.FenrofenMusic;
import com.fenrofen.sdk.bean.NonCoreInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListUpdateData {
    /**
     * The raw new HashMap() and new ArrayList() calls take their element types from the declared
     * field types. In the map, each string key holds its own list.
     */
    private Map<String, List<FenrofenMusic>> babyMusicMap = new HashMap();
    private List<CloudInfoBean> cloudInfoBeanList = new ArrayList();
    private List<NonCoreInfo.NonCoreBean> nonCoreInfoList = new ArrayList();
    private List<Get4GStatusBean.StatusListDTO> statusListDTOS = new ArrayList();
    private List<FenrofenMusic> musicList = new ArrayList();
    /**
     * Unlike the collections, this field holds a single object, built with its no-argument
     * constructor so that getAlarmFrequentlyBean never returns null until a setter replaces it.
     */
    private AlarmFrequentlyBean alarmFrequentlyBean = new AlarmFrequentlyBean();
    private List<DeviceSharePermission> deviceSharePermissionList = new ArrayList();
    private List<DeviceParams> deviceParamsList = new ArrayList();

    public List<DeviceParams> getDeviceParamsList() {
        return this.deviceParamsList;
    }

    public void setDeviceParamsList(List<DeviceParams> deviceParamsList) {
        this.deviceParamsList = deviceParamsList;
    }

    public AlarmFrequentlyBean getAlarmFrequentlyBean() {
        return this.alarmFrequentlyBean;
    }

    public Map<String, List<FenrofenMusic>> getBabyMusicMap() {
        return this.babyMusicMap;
    }

    public List<CloudInfoBean> getCloudInfoBeanList() {
        return this.cloudInfoBeanList;
    }

    public List<DeviceSharePermission> getDeviceSharePermissionList() {
        return this.deviceSharePermissionList;
    }

    public List<FenrofenMusic> getMusicList() {
        return this.musicList;
    }

    public List<NonCoreInfo.NonCoreBean> getNonCoreInfoList() {
        return this.nonCoreInfoList;
    }

    public List<Get4GStatusBean.StatusListDTO> getStatusListDTOS() {
        return this.statusListDTOS;
    }

    public void setAlarmFrequentlyBean(AlarmFrequentlyBean alarmFrequentlyBean) {
        this.alarmFrequentlyBean = alarmFrequentlyBean;
    }

    public void setBabyMusicMap(Map<String, List<FenrofenMusic>> babyMusicMap) {
        this.babyMusicMap = babyMusicMap;
    }

    public void setCloudInfoBeanList(List<CloudInfoBean> cloudInfoBeanList) {
        this.cloudInfoBeanList = cloudInfoBeanList;
    }

    public void setDeviceSharePermissionList(List<DeviceSharePermission> deviceSharePermissionList) {
        this.deviceSharePermissionList = deviceSharePermissionList;
    }

    public void setMusicList(List<FenrofenMusic> musicList) {
        this.musicList = musicList;
    }

    public void setNonCoreInfoList(List<NonCoreInfo.NonCoreBean> nonCoreInfoList) {
        this.nonCoreInfoList = nonCoreInfoList;
    }

    public void setStatusListDTOS(List<Get4GStatusBean.StatusListDTO> statusListDTOS) {
        this.statusListDTOS = statusListDTOS;
    }
}
