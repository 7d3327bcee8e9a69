/*
 * Runs one of two steps on the held session, picked by the int given at construction. For a
 * nonzero type it logs, requires the session's OooO0oO wrapper, adds the session to the client
 * settings' closingSessions set under that object's lock, and closes the wrapped
 * CameraCaptureSession. It then posts a new type-0 instance through OooO0Oo.execute, so
 * onSessionFinished runs later, after close() has returned.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;

import java.util.LinkedHashSet;

import compat.SessionWrapper;

import app.encoding.Preconditions;

import app.player.ClientSettings;

public final class o000OOo0_2 implements Runnable {
    public final int o000oOoO;
    public final o00O0000_2 OoooOOO;

    public o000OOo0_2(o00O0000_2 session, int type) {
        this.o000oOoO = type;
        this.OoooOOO = session;
    }

    @Override
    public final void run() {
        // 0 reports the finished session, any other value closes it first
        switch (o000oOoO) {
            case 0: {
                o00O0000_2 c =this.OoooOOO;
                c.onSessionFinished(c);
                break;
            }
            default: {
                o00O0000_2 s =OoooOOO;
                s.OooO0Oo("Session call super.close()");
                // A null OooO0oO throws here, before the session is registered or anything is
                // closed.
                Preconditions.checkNotNullWithMessage(s.OooO0oO, "Need to call openCaptureSession before using this API.");
                ClientSettings clientSettings = s.OooO0O0;
                synchronized (clientSettings.lock) {
                    ((LinkedHashSet)clientSettings.closingSessions).add(s);
                }
                ((CameraCaptureSession)((SessionWrapper)s.OooO0oO.impl).captureSession).close();
                // Reuses this class with type 0 rather than calling onSessionFinished inline.
                s.OooO0Oo.execute(new o000OOo0_2(s, 0));
                break;
            }
        }
    }
}
