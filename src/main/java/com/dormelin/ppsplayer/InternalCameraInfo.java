package com.dormelin.ppsplayer;

import java.util.TimeZone;

/**
 * What the player keeps of the camera it is connected to: the camera's time zone, which the
 * live stream's clock is shown in (null for the phone's own zone).
 */
public class InternalCameraInfo {
    public TimeZone timeZone;
}
