/*
 * Listens to capture results and completes a waiting holder's future once a result's flash mode
 * matches the holder's expected torch state.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class o00oOoo_2 implements Camera2CameraControlImpl.CaptureResultListener {
    public final o00O000o_2 OooO00o;

    public o00oOoo_2(o00O000o_2 flashCompleterHolder) {
        this.OooO00o = flashCompleterHolder;
    }

    // Completes the pending request once a result shows the expected flash mode
    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        o00O000o_2 flashCompleterHolder = this.OooO00o;
        // Does nothing unless the holder still has a pending future, so a repeat match cannot
        // complete it twice.
        if (flashCompleterHolder.OooO0o != null) {
            Integer num = totalCaptureResult.getRequest().get(CaptureRequest.FLASH_MODE);
            // Flash mode 2 is FLASH_MODE_TORCH; the match needs torch on when OooO0oO is true, and
            // off or unset when it is false.
            if ((num != null && num.intValue() == 2) == flashCompleterHolder.OooO0oO) {
                flashCompleterHolder.OooO0o.complete(null);
                flashCompleterHolder.OooO0o = null;
            }
        }
        return false;
    }
}
