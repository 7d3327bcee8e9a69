/*
 * Wraps an o000oOoO_2 built from a CaptureTask, a repeat flag and a DeviceCallback that points
 * back at this renderer. Each call to renderFrame passes one frame index and bitmap to that object
 * and reports the outcome as a boolean, logging failed frames instead of throwing.
 */
package animation2;

import android.graphics.Bitmap;

import com.google.firebase.messaging.o000oOoO_2;

import logging.Log2;

import base.BaseActivity2;

import capture.CaptureTask;

import app.push.notification.DeviceCallback;

public final class FrameRenderer {
    public static final AnimationCompanion Companion = new AnimationCompanion();
    public final BaseActivity2 decoder;
    public CaptureTask frameSource;
    public final DeviceCallback frameListener;
    public final boolean repeat;
    public o000oOoO_2 renderer;

    public FrameRenderer(BaseActivity2 baseActivity2, CaptureTask decoder, boolean z) {
        // The constructor parameter named decoder is the CaptureTask; it goes into frameSource and
        // the renderer, while the BaseActivity2 is what lands in the field decoder.
        this.decoder = baseActivity2;
        this.frameSource = decoder;
        this.repeat = z;
        // frameListener has to be assigned before renderer, because the o000oOoO_2 constructor on
        // the next line receives it.
        this.frameListener = new DeviceCallback(this, 28);
        this.renderer = new o000oOoO_2(decoder, z, frameListener);
    }

    public final boolean renderFrame(int i, Bitmap bitmap) {
        try {
            this.renderer.OooO0oo(i, bitmap);
            return true;
        } catch (IllegalStateException e) {
            if (Log2.log.isLoggable(6)) {
                Log2.log.e(FrameRenderer.class.getSimpleName(), "Rendering of frame unsuccessful. Frame number: " + i, e);
            }
            return false;
        }
    }
}
