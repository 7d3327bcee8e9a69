/*
 * SurfaceView that shows a legacy android.hardware.Camera preview and hands out the camera and
 * holder through CameraHolder. The surface callbacks drive the lifecycle: surfaceCreated reopens
 * the camera on the side chosen by useFrontCamera, surfaceChanged restarts the preview, and
 * surfaceDestroyed releases the camera. startPreview picks the supported preview size whose aspect
 * ratio is closest to the screen's and writes it into the high-quality CamcorderProfile. When
 * autofocus is available, each focus result schedules another one 500 ms later through run.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

import app.guide.CameraHolder;

/**
 * 视频录制界面
 */

public class VideoCameraView extends SurfaceView
        implements SurfaceHolder.Callback, Camera.AutoFocusCallback, Runnable, CameraHolder {
    public Camera camera;
    /**
     * Its frame width and height are overwritten with the chosen preview size each time the
     * preview starts.
     */
    public CamcorderProfile profile;
    public Boolean hasAutoFocus = false;
    /**
     * Read only in surfaceCreated, so it has to be set before the surface is created.
     */
    public boolean useFrontCamera;
    public int screenWidth = 0;
    public int screenHeight = 0;
    /**
     * Lets releaseCamera and surfaceChanged call stopPreview only while a preview is running.
     */
    public Boolean previewing = false;
    public Camera.Size previewSize = null;

    public VideoCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        hasAutoFocus = getContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS);
        getHolder().addCallback(VideoCameraView.this);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        profile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
    }

    public final void startPreview() {
        try {
            camera.setPreviewDisplay(getHolder());
            // Rotates the preview by 90 degrees for portrait display.
            camera.setDisplayOrientation(90);
            choosePreviewSize();

            if (camera != null) {
                camera.startPreview();
                if (hasAutoFocus) {
                    camera.autoFocus(VideoCameraView.this);
                }
                previewing = true;
            }
        } catch (Exception e) {
            // Any failure while starting the preview releases the camera.
            releaseCamera();
        }
    }

    public final void openCamera(boolean useFrontCamera) {

        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            // Facing 1 is CAMERA_FACING_FRONT and 0 is CAMERA_FACING_BACK; only the first matching
            // camera is tried. If none matches, camera is left unchanged.
            if (info.facing == (useFrontCamera ? 1 : 0)) {
                try {
                    camera = Camera.open(i);
                } catch (Exception e) {
                    if (camera != null) {
                        camera.release();
                        camera = null;
                    }
                }
                break;
            }
        }
    }


    /**
     * Stops the preview if running, clears the preview callback, releases the camera and nulls it;
     * does nothing when no camera is open.
     */
    public final void releaseCamera() {
        if (camera != null) {
            if (camera != null && previewing) {
                camera.stopPreview();
                previewing = false;
            }
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    public final void choosePreviewSize() {
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        previewSize = sizes.get(0);
        // Screen height over width is compared with size width over height because camera sizes
        // are landscape: a 1080x1920 screen gives 1.778, which a 1920x1080 size matches exactly.
        // The strict > below keeps the earlier size on ties, and sizes.get(0) is used if no ratio
        // comes within 10.
        double targetRatio = (double) screenHeight / screenWidth;
        double minDiff = 10;
        double ratio;
        double diff;

        for (Camera.Size size : sizes) {
            ratio = (double) size.width / size.height;
            diff = Math.abs(ratio - targetRatio);
            if (minDiff > diff) {
                previewSize = size;
                minDiff = diff;
            }
        }
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        profile.videoFrameWidth = previewSize.width;
        profile.videoFrameHeight = previewSize.height;
        camera.setParameters(parameters);
    }

    @Override
    public Camera getCamera() {
        return camera;
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        return getHolder();
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        // The focus result is ignored; focusing is simply repeated after 500 ms for as long as run
        // finds a camera.
        postDelayed(this, 500);
    }

    @Override
    public final void run() {
        if (camera != null) {
            try {
                // If autoFocus throws, the camera reference is dropped, which also ends the
                // repeating focus loop.
                camera.autoFocus(this);
            } catch (Exception e) {
                camera = null;
            }
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Stops a running preview before startPreview configures and starts it again for the new
        // surface.
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
        startPreview();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        try {
            // Releases any camera that is still open before opening the one for useFrontCamera.
            releaseCamera();
            openCamera(useFrontCamera);
        } catch (Exception e) {
            camera = null;
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    public VideoCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
