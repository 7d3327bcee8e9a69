/*
 * String constants naming device series, grouped by comment. The values are compared as
 * case-sensitive strings, and NVR is the only all-uppercase one, so matches must use the exact
 * case.
 */
package com.fenrofen.base.common;

public class SeriesType {

    //Camera
    public static final String CAMERA = "camera";
    public static final String WIRED_CAMERA = "wiredcamera";
    public static final String BATTERY_CAMERA = "batterycamera";

    //Bell
    public static final String BELL = "bell";
    public static final String BELL_VOICE = "ixnelix";

    //Chime / Ringer
    public static final String CHIME = "chime";

    //4G Camera
    public static final String CAMERA_4G = "4g_camera";

    //Flight Camera
    public static final String FLIGHT_CAMERA = "flightcamera";

    //NVR
    public static final String NVR = "NVR";

}
