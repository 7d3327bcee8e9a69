/*
 * Cancellation listener that, once the signal fires, stops the task's load through its OooO0o0 and
 * then cancels the task itself with false.
 */
package androidx.print;

import android.os.CancellationSignal;

public final class OooO0O0_2 implements CancellationSignal.OnCancelListener {

    public final OooO0OO_2 OooO00o;

    public OooO0O0_2(OooO0OO_2 task) {
        this.OooO00o = task;
    }

    @Override
    public final void onCancel() {
        OooO0OO_2 task = this.OooO00o;
        task.OooO0o0.cancelLoad();
        task.cancel(false);
    }
}
