package com.dormelin.ppsplayer;

/**
 * A FishEyeParams in the terms that the GL programs draw with: the centre of the lens circle as a
 * fraction of the frame (0..1, y from the top), its radius as a fraction of the frame's width and
 * height, and half the lens's field of view in radians.
 */
public class FishEyePramsTranslator {
    /** The field of view assumed when the device does not give one. */
    private static final float DEFAULT_FOV = 180f;

    public final float centerX;
    public final float centerY;
    public final float radiusX;
    public final float radiusY;
    public final float halfFov;

    private FishEyePramsTranslator(float centerX, float centerY, float radiusX, float radiusY, float halfFov) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.halfFov = halfFov;
    }

    /**
     * Without params, or without a frame size, the lens circle is taken as the one inscribed in
     * the frame.
     */
    public static FishEyePramsTranslator from(FishEyeParams params) {
        float fov = params != null && params.fov > 0 ? params.fov : DEFAULT_FOV;
        float halfFov = (float) Math.toRadians(fov) / 2f;
        if (params == null || params.width <= 0 || params.height <= 0 || params.radius <= 0) {
            return new FishEyePramsTranslator(0.5f, 0.5f, 0.5f, 0.5f, halfFov);
        }
        return new FishEyePramsTranslator(params.centerX / params.width, params.centerY / params.height,
                params.radius / params.width, params.radius / params.height, halfFov);
    }
}
