/*
 * Appends one object per call to a caller-supplied list, derived from a camera capture callback:
 * for an o00000OO_2 callback its OooO00o field is added, and for any other callback that is not a
 * combo a new o0OO00O_2 built around it is added.
 */
package app.encoding;

import androidx.camera.camera2.internal.o00000OO_2;
import androidx.camera.camera2.internal.o0OO00O_2;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureCallbacks;

import java.util.ArrayList;

public abstract class CaptureConfigCollector {
    public static void addCaptureConfigs(CameraCaptureCallback cameraControl, ArrayList arrayList) {
        // A combo control ends the call with a NullPointerException before the list is touched.
        if (cameraControl instanceof CameraCaptureCallbacks.ComboCameraCaptureCallback) {
            throw null;
        }
        if (cameraControl instanceof o00000OO_2) {
            arrayList.add(((o00000OO_2) cameraControl).OooO00o);
        } else {
            arrayList.add(new o0OO00O_2(cameraControl));
        }
    }
}
