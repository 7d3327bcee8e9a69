/*
 * Contract for a zoom implementation: it reads zoom state from capture results, writes its
 * settings into request options, reports min, max and crop region, and signals completion of a
 * zoom ratio change through the given completer.
 */
package androidx.camera.camera2.internal;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import android.graphics.Rect;
import android.hardware.camera2.TotalCaptureResult;

public interface ZoomImpl {
    void updateCaptureResult( TotalCaptureResult result);

    void applyRequestOptions( Camera2ImplConfig.Builder builder);

    void resetZoom();

    void setZoomRatio(float ratio,  CallbackToFutureAdapter.Completer<Void> completer);

    float getMaxZoom();

    float getMinZoom();

    Rect getCropRegion();
}
