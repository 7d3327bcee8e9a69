/*
 * Integer codes for the kinds of hardware device, with a Chinese label beside each.
 */
package com.fenrofen.sdk.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DeviceType {

    /**
     * Source-retention marker with no members; it is dropped at compile time and only tags int
     * values for tools.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Device {

    }

    public static final int NVR = 1;//NVR
    public static final int IPC = 2;//IPC
    public static final int BABY_MONITOR = 3;//宝宝机
    public static final int DOORBELL = 4;//可视门铃
    public static final int BATTERY_CAMERA = 5;//电池相机
    public static final int IXNELIX = 6;//语音门铃
    public static final int CAMERA_4G = 7;//4G相机
    public static final int FLIGHT_CAMERA = 8;//特工4号摄像机
    public static final int CHIME = 9;//声光报警器
    public static final int JINGLE4 = 12;//门铃子机
    public static final int JINGLE5 = 13;//无线门铃子机
    public static final int NVR_NEUTRAL = 11;//中性NVR
    /**
     * Shares 14 with WIFI_RECEPTACLE, so a switch over these codes cannot list both, and a 14
     * alone cannot tell them apart.
     */
    public static final int NVR_NEUTRAL_ADD_DEVICE = 14;//中性NVR添加设备
    public static final int WIFI_RECEPTACLE = 14;//智能插座
    public static final int PICTURE_DOOR_BELL = 15;//图像可视门铃
    public static final int HUNTING_CAMERA = 16;//狩猎相机
    public static final int BASE = 17;//连接设备底板
    /**
     * Values from 101 up form a separate range and are declared out of numeric order.
     */
    public static final int NVR_CHANNEL = 102;//通道IPC
    public static final int BABY_IPC = 101; //宝宝机IPC
    public static final int WIRE_POE_IPC = 104;//有线POE IPC
    public static final int BULB_IPC = 105;//灯泡IPC
    public static final int PET_CAMERA = 103;//宠物相机
}
