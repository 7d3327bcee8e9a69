/*
 * Tracks whether one camera id is available by listening to camera manager availability events.
 * When that camera becomes available again while the state machine's o000OOo equals 4, it calls
 * Oooo0(false) on that state machine.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraManager;

public final class o000oOoO_2 extends CameraManager.AvailabilityCallback {

    public final o00oO0o_2 OooO0OO;
    public final String OooO00o;
    /**
     * Starts true, so the camera counts as available until an unavailable event arrives for this
     * id.
     */
    public boolean OooO0O0 = true;

    public o000oOoO_2(o00oO0o_2 cameraStateMachine, String str) {
        this.OooO0OO = cameraStateMachine;
        this.OooO00o = str;
    }

    @Override
    public final void onCameraAvailable(String str) {
        // The manager reports events for every camera, so events for other ids are ignored.
        if (this.OooO00o.equals(str)) {
            this.OooO0O0 = true;
            // Retry opening the camera once it becomes available again
            if (this.OooO0OO.o000OOo == 4) {
                this.OooO0OO.Oooo0(false);
            }
        }
    }

    @Override
    public final void onCameraUnavailable(String str) {
        if (this.OooO00o.equals(str)) {
            this.OooO0O0 = false;
        }
    }
}
