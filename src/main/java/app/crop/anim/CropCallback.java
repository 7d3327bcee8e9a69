/*
 * Callbacks for a crop action: start, failure, and scale or rotation updates.
 */
package app.crop.anim;

/**
 * 裁剪操作回调
 */
public interface CropCallback {

    void onStart();

    void onFailure(Exception e);

    void onScale(float currentScale);

    void onRotate(float currentAngle);
}
