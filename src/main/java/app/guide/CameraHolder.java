/*
 * Interface giving callers an android Camera and a SurfaceHolder through two getters.
 */
package app.guide;

import android.hardware.Camera;
import android.view.SurfaceHolder;

public interface CameraHolder {
    Camera getCamera();

    SurfaceHolder getSurfaceHolder();
}
