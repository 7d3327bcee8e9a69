/*
 * Wraps a camera info object and derives the device's identity and kind from it. The ID and name
 * come from the wrapped info, and each kind check compares its device type ID with a fixed number.
 * The view type and the animate flag are separate state that callers set.
 */
package com.fenrofen.base.entity.app_bean;

import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;

import java.io.Serializable;

public class HomeDevice implements Serializable {
    private CameraInfo cameraInfo;
    private String deviceID;
    private boolean isAnimate;
    private int viewType;

    public enum SceneDeviceType {
        TUYA,
        IPC,
        DOORBELL
    }

    public HomeDevice() {
    }

    public HomeDevice(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public CameraInfo getCameraInfo() {
        return this.cameraInfo;
    }

    /**
     * Returns an empty string, not null, when no camera info is set; getDeviceName follows the
     * same rule.
     */
    public String getDeviceID() {
        BaseDeviceInfo info = this.cameraInfo;
        return info != null ? info.getDeviceID() : "";
    }

    public String getDeviceName() {
        BaseDeviceInfo info = this.cameraInfo;
        return info != null ? info.getDeviceName() : "";
    }

    /**
     * Camera info must be set before this is called, because with none the type ID read throws a
     * NullPointerException. A type ID of 4 gives DOORBELL, and any other value, such as 1 or 9,
     * gives IPC.
     */
    public SceneDeviceType getDeviceType() {
        if (isTuyaDevice()) {
            return SceneDeviceType.TUYA;
        }
        return this.cameraInfo.getDevTypeID() == 4 ? SceneDeviceType.DOORBELL : SceneDeviceType.IPC;
    }

    public int getViewType() {
        return this.viewType;
    }

    public boolean isAnimate() {
        return this.isAnimate;
    }

    public boolean isCamera() {
        // A device counts as a camera when none of the four checks match. With no camera info, all
        // four return false, so this returns true. A doorbell (type 4) also counts as a camera,
        // because its check is not in the list.
        return (isTuyaDevice() || isIxneLix() || isNVR() || isChime()) ? false : true;
    }

    public boolean isChime() {
        return this.cameraInfo != null && this.cameraInfo.getDevTypeID() == 9;
    }

    public boolean isDoorBell() {
        return this.cameraInfo != null && this.cameraInfo.getDevTypeID() == 4;
    }

    public boolean isNVR() {
        return this.cameraInfo != null && this.cameraInfo.getDevTypeID() == 1;
    }

    public boolean isTuyaDevice() {
        return false;
    }

    public boolean isIxneLix() {
        return this.cameraInfo != null && this.cameraInfo.getDevTypeID() == 6;
    }

    public void setAnimate(boolean animate) {
        this.isAnimate = animate;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
