/*
 * Gathers several small framework adapters in one class whose kind field picks the behaviour.
 * Static helpers read or write single platform fields and return fixed camera, insets and
 * text-classifier constants. As a CameraX surface provider, it builds an offscreen Surface backed
 * by a SurfaceTexture for each request. As a dialog listener it dismisses the dialog. As a
 * function it maps a list to null for kind 5, and a Long to three minus that value for any other
 * kind.
 */
package app.text2;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowManager;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import com.elvifen.module_add_device.view.ApnMatchActivity;
import com.elvifen.module_add_device.view.ConnectDeviceActivity;
import com.elvifen.module_add_device.view.PowerOnActivity;

import java.util.List;

import app.util.ChoiceDialogListener;

import app.util.function.Transformer;

import app.camera.preview.CallbackDispatcher;

import androidx.arch.core.util.Function;

public final class ConfigHandler implements Function, Preview.SurfaceProvider, ChoiceDialogListener, Transformer {
    /**
     * Selects the branch in onChoice and apply; the static helpers and onSurfaceRequested do not
     * read it.
     */
    public final int kind;

    public ConfigHandler(int kind) {
        this.kind = kind;
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }



    public static int getColorMode(Configuration configuration) {
        return configuration.colorMode;
    }

    public static int getInsetLeft(Insets insets) {
        return insets.left;
    }

    public static CaptureRequest.Key getZoomRatioKey() {
        return CaptureRequest.CONTROL_ZOOM_RATIO;
    }

    /**
     * Returns the shared platform constant for insets that are fully consumed.
     */
    public static WindowInsets consumedWindowInsets() {
        return WindowInsets.CONSUMED;
    }

    /**
     * Unchecked cast: an argument of any other type throws ClassCastException.
     */
    public static TextClassificationManager asTextClassificationManager(Object o) {
        return (TextClassificationManager) o;
    }

    public static WindowInsetsAnimation asWindowInsetsAnimation(Object o) {
        return (WindowInsetsAnimation) o;
    }

    public static TextClassifier noOpTextClassifier() {
        return TextClassifier.NO_OP;
    }

    public static Class textClassificationManagerClass() {
        return TextClassificationManager.class;
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams lp, int mode) {
        lp.layoutInDisplayCutoutMode = mode;
    }

    public static int getInsetTop(Insets insets) {
        return insets.top;
    }

    public static int getInsetRight(Insets insets) {
        return insets.right;
    }

    public static int getInsetBottom(Insets insets) {
        return insets.bottom;
    }

    public static CameraCharacteristics.Key zoomRatioRangeKey() {
        return CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE;
    }

    public static CameraCharacteristics.Key streamUseCasesKey() {
        return CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // Sizes the texture buffers to the resolution the camera requested, for example 1280 by
        // 720.
        surfaceTexture.setDefaultBufferSize(request.getResolution().getWidth(), request.getResolution().getHeight());
        // The texture is created with name 0 and detached from the GL context before it is wrapped
        // in a Surface.
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The direct executor runs the result callback on the thread that delivers it;
        // CallbackDispatcher kind 0 is given the surface and texture along with the result.
        request.provideSurface(surface, CameraXExecutors.directExecutor(), new CallbackDispatcher(0, surface, surfaceTexture)::accept);
    }

    @Override
    public void onChoice(android.content.DialogInterface dialog, String... value) {
        // Every kind ends by dismissing the dialog, and the variadic values are not read; kinds 26
        // and 27 also read a static field of an activity class first.
        switch (kind) {
            case 26:
                int old = ApnMatchActivity.DEFAULT_INDEX;
                dialog.dismiss();
                break;
            case 27:
                int old2 = ConnectDeviceActivity.DEFAULT_TYPE;
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    @Override
    public Object apply(Object input) {
        // Kind 5 expects a List and always returns null; every other kind expects a Long.
        switch (kind) {
            case 5:
                List list = (List) input;
                return null;
            default:
                Long durationMillis = (Long) input;
                int differed = PowerOnActivity.ZERO_FLAG;

                // Returns three minus the input, for example 1 gives 2 and 5 gives -2; a null
                // input throws when it is unboxed.
                return 3L - durationMillis;
        }
    }
}
