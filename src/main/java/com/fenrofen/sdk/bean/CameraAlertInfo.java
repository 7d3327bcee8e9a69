/*
 * Groups a camera's alarm messages, an initially empty list, with two camera info objects that
 * stay null until assigned.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An alert of a camera.
 */
public class CameraAlertInfo implements Serializable {
    public CameraInfo cameraInfo;
    public ArrayList<DeviceAlarmMessage> deviceAlarmMessage = new ArrayList<>();
    public CameraInfo cameraInfoOld;
}
