package com.dormelin.ppsplayer;

/**
 * The constant order fixes the ordinal values if they are used anywhere.
 */
public enum CameraPlayerExtraParam {
    LOW_FPS,
    CAMERA_TAGS;

    private CameraPlayerExtraParam() {
    }
}
