package com.dormelin.ppsplayer;

/**
 * A fish-eye lens as the device reports it (its "fey" text, read with Gson): the centre and the
 * radius of the lens circle in pixels of a frame of width x height, and the lens's field of view
 * in degrees.
 */
public class FishEyeParams {
    public float centerX;
    public float centerY;
    public float radius;
    public int width;
    public int height;
    public float fov;
}
