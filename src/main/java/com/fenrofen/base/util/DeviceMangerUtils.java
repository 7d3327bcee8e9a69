/*
 * Keeps one process-wide list of CameraInfo records behind a lazily created singleton, and finds
 * entries by UUID, serial number or device ID to remove, replace or patch them. Callers reach it
 * through getInstance. getList hands out the live list, not a copy, so changes made through it or
 * through the update methods are seen by both. init and setList swap in a different list, and each
 * update method works on whichever list is current when it runs. Only getInstance is synchronized;
 * the list methods are not.
 */
package com.fenrofen.base.util;

import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;

public class DeviceMangerUtils {

    private static DeviceMangerUtils mCamreaManger;
    private ArrayList<CameraInfo> mList = new ArrayList<>();


    /**
     * The first call creates the instance. Synchronization stops two threads that both see null
     * from each creating one.
     */
    public static synchronized DeviceMangerUtils getInstance() {
        if (mCamreaManger == null) {
            mCamreaManger = new DeviceMangerUtils();
        }

        return mCamreaManger;
    }

    public ArrayList<CameraInfo> getList() {
        return mList;
    }

    public void setList(ArrayList<CameraInfo> list) {
        // Stores the caller's list itself, so later edits the caller makes to it show up here too.
        mList = list;
    }

    /**
     * Removes the first entry whose UUID equals uuid and returns at once, so later duplicates stay
     * and the loop never walks indexes shifted by the removal. A null or empty list is a no-op.
     */
    public void delDeviceByUUid(String uuid) {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getDeviceUUID().equals(uuid)) {
                    mList.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * Swaps the first entry with the same serial number for mCamera at the same index, so order is
     * kept: [A, B, C] with a new B gives [A, B', C]. With no match, nothing is added.
     */
    public void changeCameraInfo(CameraInfo mCamera) {
        if (mList == null) return;
        int index = -1;
        for (int i = 0; i < mList.size(); i++) {
            if (mCamera.getSnNum().equals(mList.get(i).getSnNum())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            mList.remove(index);
            mList.add(index, mCamera);
        }
    }

    //更改需要的信息
    public void changeCameraInfoSleepModeById(CameraInfo cameraInfo) {
        if (mList != null && mList.size() != 0) {
            for (CameraInfo cameraInfo1 : mList) {
                if (cameraInfo1.getSnNum().equals(cameraInfo.getSnNum())) {
                    cameraInfo1.setSleep(cameraInfo.getSleep());
                    cameraInfo1.setRadius(cameraInfo.getRadius());
                    cameraInfo1.setLatitude(cameraInfo.getLatitude());
                    cameraInfo1.setLongitude(cameraInfo.getLongitude());
                }
            }
        }

    }


    //更新设备再线状态
    public void changeDeviceStatus(String deviceId, boolean state) {
        if (mList != null) {
            for (CameraInfo cameraInfo : mList) {
                if (cameraInfo.getDeviceID().equals(deviceId))
                    cameraInfo.setState(state);
            }
        }
    }

    public void init() {
        // Any list obtained earlier from getList keeps its old contents and is no longer the one
        // being updated.
        mList = new ArrayList<>();
    }


    //更新设备休眠模式
    public void changeCameraInfoSleepMethmod(String deviceId, String method) {
        // Changes only the sleep value, on every entry whose device ID matches.
        for (CameraInfo cameraInfo : mList) {
            if (cameraInfo.getDeviceID().equals(deviceId)) {
                cameraInfo.setSleep(method);
            }
        }
    }

}
