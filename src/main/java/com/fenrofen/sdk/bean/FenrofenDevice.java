/*
 * A serializable container of device lists, each a List<CameraInfo>, with plain getters and
 * setters per category. It also has merge methods that read these fields and build new combined
 * lists or lists of serial numbers. getNoChimeSubDeviceList merges a subset of the lists and then
 * drops some entries by relay licence. getAllList merges a wider subset with no filtering, and
 * getAllListSn maps that result to serial numbers. getAllListSn2 ignores this object's fields and
 * reads the shared DeviceState.INSTANCE.pendingItems instead.
 */
package com.fenrofen.sdk.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.device.DeviceState;

public class FenrofenDevice implements Serializable {
    /**
     * Every list field starts as null and stays null until its setter runs, so each merge method
     * checks for null before adding a list.
     */
    private List<CameraInfo> ipcs;
    private List<CameraInfo> doorBells;
    private List<CameraInfo> batteryCameras;
    private List<CameraInfo> voiceBells;
    private List<CameraInfo> fourthGenerations;
    private List<CameraInfo> baseStation;
    private List<CameraInfo> bases;
    private List<CameraInfo> nvrs;
    /**
     * lock, nvrs and waterFountainList are not read by getNoChimeSubDeviceList or getAllList, so
     * these entries never show up in merged results or serial lists.
     */
    private List<CameraInfo> lock;

    private List<CameraInfo> flightCameras;
    private List<CameraInfo> nvrNeutrals;
    private List<CameraInfo> chimes;
    private List<CameraInfo> newIoTDeviceList;
    private List<CameraInfo> quabeNiaInfos;
    private List<CameraInfo> jingleInfos;
    private List<CameraInfo> cellularInfos;
    private List<CameraInfo> locatorList;
    private List<CameraInfo> jingleBridgeList;
    private List<CameraInfo> waterFountainList;

    /**
     * Merges nine lists in this order: ipcs, doorBells, batteryCameras, voiceBells,
     * fourthGenerations, cellularInfos, flightCameras, chimes, nvrNeutrals. It then filters the
     * merged list. The result is a new list, so callers can change it without touching the fields,
     * although the CameraInfo objects are shared. No de-duplication is done, so a device in two
     * lists appears twice.
     */
    public List<CameraInfo> getNoChimeSubDeviceList() {
        List<CameraInfo> all = new ArrayList<>();
        if (null != ipcs) {
            all.addAll(ipcs);
        }
        if (null != doorBells) {
            all.addAll(doorBells);
        }
        if (null != batteryCameras) {
            all.addAll(batteryCameras);
        }
        if (null != voiceBells) {
            all.addAll(voiceBells);
        }
        if (null != fourthGenerations) {
            all.addAll(fourthGenerations);
        }
        if (null != cellularInfos) {
            all.addAll(cellularInfos);
        }
        if (null != flightCameras) {
            all.addAll(flightCameras);
        }
        if (null != chimes) {
            all.addAll(chimes);
        }
        if (null != nvrNeutrals) {
            all.addAll(nvrNeutrals);
        }
        List<CameraInfo> result = new ArrayList<>();
        for (CameraInfo cameraInfo : all) {
            // TextUtils.isEmpty is true for both null and "". A device is dropped only when it has
            // a non-empty relay licence ID and isAsFriend() is false. For example, ID "R1" with
            // asFriend=false is skipped, ID "R1" with asFriend=true is kept, and a null ID is
            // always kept.
            if (!TextUtils.isEmpty(cameraInfo.getRelayLicenseID()) && !cameraInfo.isAsFriend()) {
                continue;
            }
            result.add(cameraInfo);
        }
        return result;
    }

    /**
     * Concatenates sixteen lists with no filtering, in the order shown. The order differs from
     * getNoChimeSubDeviceList: cellularInfos comes after jingleInfos, and baseStation comes last.
     * If every field is null, the result is an empty, non-null list. A new list is built on each
     * call.
     */
    public List<CameraInfo> getAllList() {
        List<CameraInfo> all = new ArrayList<>();
        if (null != ipcs) {
            all.addAll(ipcs);
        }
        if (null != doorBells) {
            all.addAll(doorBells);
        }
        if (null != batteryCameras) {
            all.addAll(batteryCameras);
        }
        if (null != voiceBells) {
            all.addAll(voiceBells);
        }
        if (null != fourthGenerations) {
            all.addAll(fourthGenerations);
        }
        if (null != flightCameras) {
            all.addAll(flightCameras);
        }
        if (null != chimes) {
            all.addAll(chimes);
        }
        if (null != nvrNeutrals) {
            all.addAll(nvrNeutrals);
        }
        if (null != bases) {
            all.addAll(bases);
        }
        if (null != newIoTDeviceList) {
            all.addAll(newIoTDeviceList);
        }
        if (null != quabeNiaInfos) {
            all.addAll(quabeNiaInfos);
        }
        if (null != jingleInfos) {
            all.addAll(jingleInfos);
        }
        if (null != cellularInfos) {
            all.addAll(cellularInfos);
        }
        if (null != locatorList) {
            all.addAll(locatorList);
        }
        if (null != jingleBridgeList) {
            all.addAll(jingleBridgeList);
        }
        if (null != baseStation) {
            all.addAll(baseStation);
        }
        return all;
    }

    /**
     * Each position in the result matches the same position in getAllList(), so the order and any
     * duplicates carry over. A null serial number is added as a null entry and is not skipped.
     */
    public ArrayList<String> getAllListSn() {
        List<CameraInfo> allList = getAllList();
        ArrayList<String> sns = new ArrayList<>();
        for (CameraInfo cameraInfo : allList) {
            sns.add(cameraInfo.getSnNum());
        }
        return sns;
    }

    /**
     * Unlike getAllListSn, this reads no field of this object. It lists the serial numbers of the
     * shared DeviceState.INSTANCE.pendingItems in their current order, so the result can change
     * between calls even if this object does not.
     */
    public ArrayList<String> getAllListSn2() {
        List<CameraInfo> allList = DeviceState.INSTANCE.pendingItems;
        ArrayList<String> sns = new ArrayList<>();
        for (CameraInfo cameraInfo : allList) {
            sns.add(cameraInfo.getSnNum());
        }
        return sns;
    }

    /**
     * Each getter returns the stored list reference, or null if unset. Each setter stores the
     * given reference without copying or checking it. Changes made to a list after it is set are
     * therefore seen by the merge methods.
     */
    public List<CameraInfo> getIpcs() {
        return ipcs;
    }

    public void setIpcs(List<CameraInfo> ipcs) {
        this.ipcs = ipcs;
    }

    public List<CameraInfo> getLock() {
        return lock;
    }

    public void setLock(List<CameraInfo> lock) {
        this.lock = lock;
    }

    public List<CameraInfo> getDoorBells() {
        return doorBells;
    }

    public void setDoorBells(List<CameraInfo> doorBells) {
        this.doorBells = doorBells;
    }

    public List<CameraInfo> getBatteryCameras() {
        return batteryCameras;
    }

    public void setBatteryCameras(List<CameraInfo> batteryCameras) {
        this.batteryCameras = batteryCameras;
    }

    public List<CameraInfo> getVoiceBells() {
        return voiceBells;
    }

    public void setVoiceBells(List<CameraInfo> voiceBells) {
        this.voiceBells = voiceBells;
    }

    public List<CameraInfo> getFourthGenerations() {
        return fourthGenerations;
    }

    public void setFourthGenerations(List<CameraInfo> fourthGenerations) {
        this.fourthGenerations = fourthGenerations;
    }

    public List<CameraInfo> getBaseStation() {
        return baseStation;
    }

    public void setBaseStation(List<CameraInfo> baseStation) {
        this.baseStation = baseStation;
    }

    public List<CameraInfo> getBases() {
        return bases;
    }

    public void setBases(List<CameraInfo> bases) {
        this.bases = bases;
    }

    public List<CameraInfo> getNvrs() {
        return nvrs;
    }

    public void setNvrs(List<CameraInfo> nvrs) {
        this.nvrs = nvrs;
    }

    public List<CameraInfo> getFlightCameras() {
        return flightCameras;
    }

    public void setFlightCameras(List<CameraInfo> flightCameras) {
        this.flightCameras = flightCameras;
    }

    public List<CameraInfo> getNvrNeutrals() {
        return nvrNeutrals;
    }

    public void setNvrNeutrals(List<CameraInfo> nvrNeutrals) {
        this.nvrNeutrals = nvrNeutrals;
    }

    public List<CameraInfo> getChimes() {
        return chimes;
    }

    public void setChimes(List<CameraInfo> chimes) {
        this.chimes = chimes;
    }

    public List<CameraInfo> getCellularInfos() {
        return cellularInfos;
    }

    public void setCellularInfos(List<CameraInfo> cellularInfos) {
        this.cellularInfos = cellularInfos;
    }

    public List<CameraInfo> getNewIoTDeviceList() {
        return newIoTDeviceList;
    }

    public void setNewIoTDeviceList(List<CameraInfo> newIoTDeviceList) {
        this.newIoTDeviceList = newIoTDeviceList;
    }

    public List<CameraInfo> getQuabeNiaInfos() {
        return quabeNiaInfos;
    }

    public void setQuabeNiaInfos(List<CameraInfo> quabeNiaInfos) {
        this.quabeNiaInfos = quabeNiaInfos;
    }

    public List<CameraInfo> getJingleInfos() {
        return jingleInfos;
    }

    public void setJingleInfos(List<CameraInfo> jingleInfos) {
        this.jingleInfos = jingleInfos;
    }

    public List<CameraInfo> getLocatorList() {
        return locatorList;
    }

    public void setLocatorList(List<CameraInfo> locatorList) {
        this.locatorList = locatorList;
    }

    public List<CameraInfo> getJingleBridgeList() {
        return jingleBridgeList;
    }

    public void setJingleBridgeList(List<CameraInfo> jingleBridgeList) {
        this.jingleBridgeList = jingleBridgeList;
    }

    public List<CameraInfo> getWaterFountainList() {
        return waterFountainList;
    }

    public void setWaterFountainList(List<CameraInfo> waterFountainList) {
        this.waterFountainList = waterFountainList;
    }
}
