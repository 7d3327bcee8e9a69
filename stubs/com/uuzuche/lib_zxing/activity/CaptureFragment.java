// Stand-in for lib_zxing's CaptureFragment: shows the camera preview in its layout (set with
// CodeUtils.setFragmentArgs) and reads codes from the preview frames with zxing core, reporting the
// first one found until restart().
package com.uuzuche.lib_zxing.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.uuzuche.lib_zxing.camera.CameraManager;

import java.io.IOException;

/**
 * Opens the camera only once both onResume has run and the surface exists, then asks for one
 * preview frame at a time. Each frame is decoded whole on a background thread, and back on the
 * main thread it either stops at the first text found or asks for the next frame. onPause clears
 * the decoding flag, closes the camera and quits the thread, and restart() sets the flag again.
 */
@SuppressWarnings("deprecation")
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback {

    /** Told once the fragment's view is made. */
    public interface ViewInitCallBack {
        void viewInit(View view);
    }

    /** Told whether the camera opened (null) or not (the reason). */
    public interface CameraInitCallBack {
        void callBack(Exception e);
    }

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private ViewInitCallBack viewInitCallBack;
    private CameraInitCallBack cameraInitCallBack;
    private SurfaceView surfaceView;
    private boolean hasSurface;
    private volatile boolean decoding;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback callback) {
        this.analyzeCallback = callback;
    }

    public void setViewInitCallBack(ViewInitCallBack callback) {
        this.viewInitCallBack = callback;
    }

    public void setCameraInitCallBack(CameraInitCallBack callback) {
        this.cameraInitCallBack = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args == null ? -1 : args.getInt(CodeUtils.LAYOUT_ID, -1);
        View view;
        if (layoutId != -1) {
            view = inflater.inflate(layoutId, container, false);
        } else {
            FrameLayout frame = new FrameLayout(inflater.getContext());
            frame.addView(new SurfaceView(inflater.getContext()), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view = frame;
        }
        surfaceView = findSurface(view);
        if (viewInitCallBack != null) {
            viewInitCallBack.viewInit(view);
        }
        return view;
    }

    private static SurfaceView findSurface(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SurfaceView found = findSurface(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        decodeThread = new HandlerThread("CaptureDecode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        decoding = true;
        if (surfaceView == null) {
            return;
        }
        SurfaceHolder holder = surfaceView.getHolder();
        if (hasSurface) {
            initCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        decoding = false;
        CameraManager.get().closeDriver();
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
        }
    }

    private void initCamera(SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
            CameraManager.get().startPreview();
        } catch (IOException | RuntimeException e) {
            if (cameraInitCallBack != null) {
                cameraInitCallBack.callBack(e);
            }
            return;
        }
        if (cameraInitCallBack != null) {
            cameraInitCallBack.callBack(null);
        }
        requestFrame();
    }

    private void requestFrame() {
        if (decoding) {
            CameraManager.get().requestPreviewFrame(this::onPreviewFrame);
        }
    }

    private void onPreviewFrame(byte[] data, Camera camera) {
        Handler handler = decodeHandler;
        if (!decoding || handler == null || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        handler.post(() -> {
            String text = decode(data, size.width, size.height);
            mainHandler.post(() -> {
                if (!decoding) {
                    return;
                }
                if (text != null) {
                    decoding = false;
                    if (analyzeCallback != null) {
                        analyzeCallback.onAnalyzeSuccess(null, text);
                    }
                } else {
                    requestFrame();
                }
            });
        });
    }

    private static String decode(byte[] data, int width, int height) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
                    width, height, false);
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Starts reading codes again after one was found. */
    public void restart() {
        decoding = true;
        requestFrame();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
}
