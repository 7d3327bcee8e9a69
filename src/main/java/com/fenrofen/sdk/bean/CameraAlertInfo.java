package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * An alert of a camera.
 */
public class CameraAlertInfo implements Serializable {
    public CameraInfo cameraInfo;
    public DeviceAlarmMessage deviceAlarmMessage;
    public String cameraInfoOld;
}
