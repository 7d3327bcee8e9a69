package androidx.camera.camera2.internal;

import capture.CaptureCallback;

/**
 * Every callback ignores its arguments, so this object can fill a required callback slot without
 * reacting.
 */
public final class o000_2 extends androidx.camera.core.impl.OooOOOO_2 {
    @Override // androidx.camera.core.impl.OooOOOO_2
    public final void OooO00o(int i) {
    }

    @Override // androidx.camera.core.impl.OooOOOO_2
    public final void OooO0O0(int i, androidx.camera.core.impl.o0OoOo0 captureResult) {
    }

    @Override // androidx.camera.core.impl.OooOOOO_2
    public final void OooO0OO(int i, CaptureCallback captureCallback) {
    }
}
