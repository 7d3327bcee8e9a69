/*
 * Forwards every total capture result to OooO0oO on the held object's OooO0o0 field.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

public final class o00O00 implements Camera2CameraControlImpl.CaptureResultListener {

    public final oOO00O_2 OooO00o;

    public o00O00(oOO00O_2 captureCallbackHolder) {
        this.OooO00o = captureCallbackHolder;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        this.OooO00o.OooO0o0.OooO0oO(totalCaptureResult);
        // Returning false keeps this listener registered, so it receives every later result as
        // well.
        return false;
    }
}
