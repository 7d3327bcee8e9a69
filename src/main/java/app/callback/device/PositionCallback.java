/*
 * Receives an x and y pair of floats; declares no error method.
 */
package app.callback.device;

public interface PositionCallback {
    void onPosition(float x,float y);
}
