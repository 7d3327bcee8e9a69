/*
 * Base for the queued measurement tasks: the constructor records the owner and both clocks, and
 * run either performs OooO00o or, when the owner's OooO0o0 flag is set, goes straight to the
 * OooO0O0 fallback. A thrown exception is passed to the owner together with the constructor's
 * boolean flag, and then the fallback runs too.
 */
package com.google.android.gms.internal.measurement;

import android.os.SystemClock;

import java.util.Objects;

public abstract class oOO0OO implements Runnable {
    public final ooooO0O0 OoooOo0;
    public final boolean OoooOOo;
    public final long o000oOoO;
    public final long OoooOOO;

    public oOO0OO(ooooO0O0 taskOwner, boolean reportError) {
        super();
        Objects.requireNonNull(taskOwner);
        this.OoooOo0 = taskOwner;
        // Both clocks are captured here, at creation, which is why subclasses report the time a
        // task was queued.
        this.o000oOoO = System.currentTimeMillis();
        this.OoooOOO = SystemClock.elapsedRealtime();
        this.OoooOOo = reportError;
    }

    // Runs when the task is skipped because the owner is shut down, or after its work throws.
    public void OooO0O0() {
    }

    public final void run() {
        ooooO0O0 taskOwner = this.OoooOo0;
        if (!taskOwner.OooO0o0) {
            try {
                OooO00o();
            } catch (Exception exception) {
                this.OoooOo0.OooO0O0(exception, false, this.OoooOOo);
                this.OooO0O0();
            }
        } else {
            this.OooO0O0();
        }
    }

    public abstract void OooO00o();
}
