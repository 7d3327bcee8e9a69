/*
 * Callbacks for a rotation: its start, its end, and each new angle.
 */
package app.crop.listener;

/**
 * 旋转监听器
 */

public interface RotationListener {

    void onStart();

    void onEnd();

    void onRotate(float currentAngle);
}
