/*
 * Shows the front camera's preview inside a circle: onMeasure builds a circular Path centred in
 * the view, and draw clips everything the view draws to it. The surface callbacks drive the
 * camera. surfaceCreated either paints the stored bitmap onto the surface when waitingConfirm is
 * set, or checks the camera permission through the FaceAddActivity reached from surfaceListener
 * and then calls startCamera; surfaceDestroyed releases the camera. startCamera opens and
 * configures the camera, sizes the layout once, installs a FacePreviewCallback and starts the
 * preview unless paused. The setters must run before the surface is created, since surfaceCreated
 * reads waitingConfirm, bitmap and surfaceListener at that moment.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.hardware.Camera;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dormelin.weeye.view.activity.setting.FaceAddActivity;
import com.dormelin.weeye.view.activity.setting.SettingCallback;
import com.dormelin.weeye.view.activity.setting.FaceAddCallback;

import java.io.IOException;
import java.util.List;

import app.guide.FacePreviewCallback;
import app.guide.Flag;
import app.guide.GuideMarker2;

import app.device.FileLogger;

/**
 * 圆形裁剪的前置摄像头预览
 */
public class CircleCameraPreview extends SurfaceView implements SurfaceHolder.Callback{

    /**
     * Non-null only between a successful startCamera and releaseCamera; releaseCamera sets it back
     * to null.
     */
    public Camera myCamera;
    /**
     * Requested as the preview size when the camera lists it; otherwise startCamera replaces both
     * with the camera's current preview size.
     */
    public int previewWidth = 1280;
    public int previewHeight = 720;
    /**
     * Set on the first startCamera so the layout height is computed once; later restarts keep that
     * height.
     */
    public boolean layoutAdjusted = false;
    public boolean previewRunning;
    /**
     * Checked by startCamera: when true the camera is configured but not started, and
     * pausePreview(false) starts it later.
     */
    public boolean paused;
    public int angle = 0;


    /**
     * Rebuilt in every onMeasure and used by draw as the clip, so it always matches the last
     * measured size.
     */
    public Path clipPath;
    public Point center;
    public int outerRadius;

    /**
     * When true, surfaceCreated shows bitmap instead of opening the camera.
     */
    public boolean waitingConfirm = false;
    public Bitmap bitmap;

    /**
     * surfaceCreated casts this to FaceAddCallback to reach the activity, so any other listener
     * type fails the cast.
     */
    public GuideMarker2 surfaceListener;


    public Flag takePictureListener;

    public CircleCameraPreview(Context context) {
        super(context);
        initView();
    }

    public CircleCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CircleCameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    //获得当前摄像头的方向rotate
    private int getRotateAngle() {
        // Combines the front camera's sensor orientation with the display rotation into the angle
        // passed to setDisplayOrientation; an unknown rotation value counts as 0 degrees.
        int degrees = 0, result;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, cameraInfo);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        // The front camera is mirrored, so the sum is negated. Example: sensor orientation 270 at
        // rotation 0 gives (270+0)%360 = 270, then (360-270)%360 = 90.
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (cameraInfo.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            // Back-facing branch: subtract the display rotation, adding 360 first so the result
            // stays in 0..359; orientation 90 at rotation 270 gives (90-270+360)%360 = 180.
            result = (cameraInfo.orientation - degrees + 360) % 360;
        }
        return result;
    }

    //释放camera
    public final void releaseCamera() {
        // Synchronized so two callers cannot both pass the null check and release the same camera
        // twice.
        synchronized (this) {
            if (myCamera != null) {
                // The callback is removed before stopping, so no further frames reach
                // FacePreviewCallback; nulling the field makes a second call a no-op.
                myCamera.setPreviewCallback(null);
                myCamera.stopPreview();
                myCamera.release();
                myCamera = null;
            }
        }
    }


    //Point 对象
    public final void initView() {
        byte[] callBackBuffer = new byte[previewWidth * previewHeight * 2];
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Registering this view as the holder callback is what makes surfaceCreated and
        // surfaceDestroyed start and release the camera.
        getHolder().addCallback(this);

        // Allocated once here because onMeasure resets and reuses them on every measure pass.
        clipPath = new Path();
        center = new Point();
    }


    public final void startCamera(SurfaceHolder holder) {
        try {
            // On failure the error is logged and the method returns before any configuration, so
            // no preview starts.
            myCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
        } catch (RuntimeException exception) {
            FileLogger.logError("CircleCameraPreview", "---"+exception.getMessage());
            return;
        }
        try {
            // If the surface cannot be attached the camera is released at once, leaving myCamera
            // null.
            myCamera.setPreviewDisplay(holder);
        } catch (IOException exception) {
            FileLogger.logError("CircleCameraPreview", "---"+exception.getMessage());
            releaseCamera();
            return;
        }

        Camera.Parameters parameters = myCamera.getParameters();

        List<String> modes = parameters.getSupportedFocusModes();
        // Focus mode preference: continuous picture, then continuous video, then auto; if none is
        // listed the camera default stays.
        if (null != modes && modes.size() > 0) {
            if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            } else if (modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }

        // The requested 1280x720 is applied only if the camera lists exactly that size; otherwise
        // the fields take the camera's current size, so previewWidth and previewHeight always
        // describe the frames the camera delivers.
        boolean sizeSupported = false;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (size.width == previewWidth && size.height == previewHeight) {
                    sizeSupported = true;
                    break;
                }
            }
        }
        if (sizeSupported) {
            parameters.setPreviewSize(previewWidth, previewHeight);
        } else {
            Camera.Size current = parameters.getPreviewSize();
            previewWidth = current.width;
            previewHeight = current.height;
        }
        parameters.setPictureFormat(ImageFormat.JPEG);
        // NV21 is the preview frame layout delivered to the preview callback.
        parameters.setPreviewFormat(ImageFormat.NV21);

        // Adjust camera parameters
        myCamera.setParameters(parameters);

        int rotateAngle = getRotateAngle();

        // Width falls back to the screen width when the layout width is not positive, since
        // MATCH_PARENT and WRAP_CONTENT are negative constants.
        if (!layoutAdjusted) {
            layoutAdjusted = true;

            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);
            ViewGroup.LayoutParams cameraLayout = getLayoutParams();
            // Rotation 0 or 180 means the 16:9 preview is shown landscape, otherwise portrait. Example:
            // width 720 gives height 405 at 0 degrees, else 1280.
            int layoutWidth = cameraLayout.width > 0 ? cameraLayout.width : metrics.widthPixels;
            if (rotateAngle == 0 || rotateAngle == 180) {
                cameraLayout.height = layoutWidth * 9 / 16;
            } else {
                cameraLayout.height = layoutWidth * 16 / 9;
            }
            setLayoutParams(cameraLayout);
        }
        myCamera.setDisplayOrientation(rotateAngle);




        // The callback receives this view, so it can read the public preview fields set above.
        Camera.PreviewCallback previewCallback = new FacePreviewCallback(this);
        myCamera.setPreviewCallback(previewCallback);


        // When paused, previewRunning stays false until pausePreview(false).
        if (!paused) {
            myCamera.startPreview();
            previewRunning = true;
        }
    }

    /**
     * Requires myCamera to be open; both branches keep paused and previewRunning opposite to each
     * other.
     */
    public final void pausePreview(boolean pause) {
        if (pause) {
            previewRunning = false;
            paused = true;
            myCamera.stopPreview();
        } else {
            previewRunning = true;
            paused = false;
            myCamera.startPreview();
        }

    }

    /**
     * 关键方法, 截取画布
     */
    @Override
    public final void draw(Canvas canvas) {

        // 设置画笔抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));


        // 设置剪切区域
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 the one-argument form is used, which intersects with the current clip;
            // older levels replace the clip with the circle. Clipping before super.draw confines
            // everything the view draws to the circle.
            canvas.clipPath(clipPath);
        } else
            canvas.clipPath(clipPath, Region.Op.REPLACE);
        super.draw(canvas);
    }



    //测量
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the spec sizes directly, whatever their mode. Example: 720x1280 gives center (360,
        // 640) and radius 360, the half of the shorter side, so the circle always fits inside the
        // view.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // fullScreen mode widthSpecMode=MeasureSpec.EXACTLY, heightSpecMode=MeasureSpec.EXACTLY
        //  wrap_content mode widthSpecMode=MeasureSpec.AT_MOST, heightSpecMode=MeasureSpec.AT_MOST

        // 获取测量中视图的宽度
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        center.x = width >> 1;;                    //圆点
        center.y = height >> 1;
        outerRadius = center.x > center.y ? center.y : center.x; // 半径

        clipPath.reset();
        clipPath.addCircle(center.x, center.y, outerRadius, Path.Direction.CCW);

        setMeasuredDimension(width, height);   //测量的大小

    }



    //region   功能: drawBitmap 设置
    // 功能：设置初始化的 bitmap
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    // 功能：设置拍照监听
    public void setOnTakePictureListener(Flag listener) {
        this.takePictureListener = listener;
    }

    // 功能：设置 paused
    public void setPause(boolean pause) {
        this.paused = pause;
    }


    // 功能：设置初始化的 listener
    public void setSurfaceListener(GuideMarker2 listener) {
        this.surfaceListener = listener;
    }

    // 功能：设置  waitingConfirm
    public void setWaitingConfirm(boolean waitingConfirm) {
        this.waitingConfirm = waitingConfirm;
    }
    //endregion



    /**
     * SurfaceHolder用于获取Surface实例
     */
    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // 判断是否 需要 确认
        if (waitingConfirm) {
            if (bitmap != null) {
                // The whole bitmap is stretched to the view's full size, ignoring aspect ratio;
                // returning here skips any camera start. With bitmap null nothing is drawn and
                // nothing starts.
                Canvas canvas = getHolder().lockCanvas();
                canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, this.getWidth(), this.getHeight()), null);
                getHolder().unlockCanvasAndPost(canvas);
                return;
            }
        } else {
            if (surfaceListener != null) {
                FaceAddActivity activity = ((FaceAddCallback) surfaceListener).activity;
                // 没有相机权限时先申请权限
                if (!activity.tokenReceiver.isGranted("android.permission.CAMERA")) {
                    activity.subscribeAfterPermission(new SettingCallback(activity, holder, 10), "android.permission.CAMERA");
                    return;
                }
                // Starts the preview that the activity holds in its cameraPreview field, passing
                // this view's holder.
                activity.cameraPreview.startCamera(holder);
            }
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing here means the next surfaceCreated reopens and reconfigures the camera from
        // scratch.
        releaseCamera();
    }

}
