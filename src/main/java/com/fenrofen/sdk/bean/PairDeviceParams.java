/*
 * Holds one set of device settings as int switches and levels plus two strings, each behind a
 * plain getter and setter with no checks or conversion. Being Serializable, an instance can pass
 * whole through Java serialization, and every field is a primitive or String, so no nested object
 * blocks that. Unset ints read as 0 and the two strings as null.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

public class PairDeviceParams implements Serializable{
    private int deviceResolution2;
    private int longDistanceSwitch;
    private int longDistanceSwitch2;
    /**
     * aiSmartDetect has package access, so other classes in com.fenrofen.sdk.bean can read and
     * write it directly without going through setAiSmartDetect.
     */
    String aiSmartDetect;
    /**
     * smartDetEnable and the per-target smartDet...Enable fields below are independent ints;
     * nothing here ties the per-target flags to this one, so any such rule must be kept by
     * callers.
     */
    private int smartDetEnable;
    private int smartDetPackageEnable;
    private int smartDetPetEnable;
    private int smartDetAnimalEnable;
    private int smartDetFireEnable;
    private int smartDetSensitivity;
    private int mirrorEnable;

    private int longDistanceSensitivity;
    /**
     * v_id is read by getvId and written by setV_id; despite the differing names, both act on this
     * one field.
     */
    private int v_id;

    public int getDeviceResolution2() {
        return deviceResolution2;
    }

    public int getLongDistanceSensitivity() {
        return longDistanceSensitivity;
    }

    public int getvId() {
        return v_id;
    }

    public void setDeviceResolution2(int deviceResolution2) {
        this.deviceResolution2 = deviceResolution2;
    }

    public void setLongDistanceSensitivity(int longDistanceSensitivity) {
        this.longDistanceSensitivity = longDistanceSensitivity;
    }

    public void setV_id(int v_id) {
        this.v_id = v_id;
    }

    /**
     * smartDetDeploymentTime is kept as free text; no format is parsed or checked here, and it
     * stays null until set.
     */
    private String smartDetDeploymentTime;
    private int smartDetCarEnable;
    private int smartDetNonVehicleEnable;
    private int smartDetFrameEnable;

    /**
     * deviceResolution, imageQuality and imageRate are stored exactly as given; no range is
     * enforced, so checking values is up to the caller.
     */
    private int deviceResolution;
    private int imageQuality;
    private int imageRate;




    public int getLongDistanceSwitch() {
        return longDistanceSwitch;
    }

    public int getLongDistanceSwitch2() {
        return longDistanceSwitch2;
    }

    public int getImageQuality() {
        return imageQuality;
    }

    public int getImageRate() {
        return imageRate;
    }

    public int getDeviceResolution() {
        return deviceResolution;
    }

    public int getSmartDetEnable() {
        return smartDetEnable;
    }

    public int getSmartDetPackageEnable() {
        return smartDetPackageEnable;
    }

    public int getSmartDetPetEnable() {
        return smartDetPetEnable;
    }

    public int getSmartDetAnimalEnable() {
        return smartDetAnimalEnable;
    }

    public int getSmartDetFireEnable() {
        return smartDetFireEnable;
    }

    public int getSmartDetSensitivity() {
        return smartDetSensitivity;
    }

    public void setDeviceResolution(int deviceResolution) {
        this.deviceResolution = deviceResolution;
    }

    public void setLongDistanceSwitch(int longDistanceSwitch) {
        this.longDistanceSwitch = longDistanceSwitch;
    }

    public void setLongDistanceSwitch2(int longDistanceSwitch2) {
        this.longDistanceSwitch2 = longDistanceSwitch2;
    }

    public void setSmartDetEnable(int smartDetEnable) {
        this.smartDetEnable = smartDetEnable;
    }

    public void setImageQuality(int imageQuality) {
        this.imageQuality = imageQuality;
    }

    public void setImageRate(int imageRate) {
        this.imageRate = imageRate;
    }

    public void setSmartDetPackageEnable(int smartDetPackageEnable) {
        this.smartDetPackageEnable = smartDetPackageEnable;
    }

    public void setSmartDetPetEnable(int smartDetPetEnable) {
        this.smartDetPetEnable = smartDetPetEnable;
    }

    public void setSmartDetAnimalEnable(int smartDetAnimalEnable) {
        this.smartDetAnimalEnable = smartDetAnimalEnable;
    }

    public void setSmartDetFireEnable(int smartDetFireEnable) {
        this.smartDetFireEnable = smartDetFireEnable;
    }

    public void setSmartDetSensitivity(int smartDetSensitivity) {
        this.smartDetSensitivity = smartDetSensitivity;
    }

    public int getMirrorEnable() {
        return mirrorEnable;
    }

    public void setMirrorEnable(int mirrorEnable) {
        this.mirrorEnable = mirrorEnable;
    }

    public String getSmartDetDeploymentTime() {
        return smartDetDeploymentTime;
    }

    public void setSmartDetDeploymentTime(String smartDetDeploymentTime) {
        this.smartDetDeploymentTime = smartDetDeploymentTime;
    }

    public int getSmartDetCarEnable() {
        return smartDetCarEnable;
    }

    public void setSmartDetCarEnable(int smartDetCarEnable) {
        this.smartDetCarEnable = smartDetCarEnable;
    }

    public int getSmartDetNonVehicleEnable() {
        return smartDetNonVehicleEnable;
    }

    public void setSmartDetNonVehicleEnable(int smartDetNonVehicleEnable) {
        this.smartDetNonVehicleEnable = smartDetNonVehicleEnable;
    }

    public int getSmartDetFrameEnable() {
        return smartDetFrameEnable;
    }

    public void setSmartDetFrameEnable(int smartDetFrameEnable) {
        this.smartDetFrameEnable = smartDetFrameEnable;
    }

    /**
     * Returns the stored string as is; it is not split into or kept in step with the separate
     * smartDet int flags.
     */
    public String getAiSmartDetect() {
        return aiSmartDetect;
    }

    public void setAiSmartDetect(String aiSmartDetect) {
        this.aiSmartDetect = aiSmartDetect;
    }

    public int getSmartDetPersonEnable() {
        return smartDetPersonEnable;
    }

    public void setSmartDetPersonEnable(int smartDetPersonEnable) {
        this.smartDetPersonEnable = smartDetPersonEnable;
    }

    /**
     * Declared after its accessors, which Java allows; like the other ints it reads as 0 until
     * setSmartDetPersonEnable is called.
     */
    private int  smartDetPersonEnable;




}
