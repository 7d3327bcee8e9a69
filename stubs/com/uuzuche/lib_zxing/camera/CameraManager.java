// Stand-in for lib_zxing's CameraManager: opens the back camera, runs its preview on a surface
// (turned 90 degrees for portrait screens) and hands preview frames to the scanner.
package com.uuzuche.lib_zxing.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

@SuppressWarnings("deprecation")
public final class CameraManager {
    /** Whether the scan frame covers the whole preview (kept only: the whole frame is decoded). */
    public static boolean isFullScreen = true;
    private static CameraManager cameraManager;

    private Camera camera;
    private boolean previewing;

    public static synchronized CameraManager get() {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
        return cameraManager;
    }

    public Camera getCamera() {
        return camera;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                throw new IOException("camera can't be opened", e);
            }
            if (camera == null) {
                throw new IOException("no back camera");
            }
        }
        camera.setPreviewDisplay(holder);
        camera.setDisplayOrientation(90); // the scan screens are portrait
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Hands the next preview frame to callback. */
    public void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(callback);
        }
    }
}
