package androidx.recyclerview.widget;

import com.dormelin.weeye.view.fragment.CameraSearchController;
import java.util.concurrent.atomic.AtomicLong;
import request.RequestTracker;
import app.callback12.ResultCallback;
import target.CallbackTarget;
import tasks.FailureListener;
import tracking.TaskTracker;

/**
 * The roles of {@code OooOo00} (src/main/java) that only copies of library internals use: the
 * failure listener of ML Kit's detector telemetry (type 2) and request tracking, and the
 * constructors of types 4 and 1 that no file of the program calls: kept here, outside the build.
 */
public final class OooOo00 implements FailureListener {
    public final int o000oOoO;
    public long OoooOOO;
    public Object OoooOOo;

    @Override
    public void onFailure(Exception exception) {
        // Type 2 expects a TaskTracker target. Any other type casts to RequestTracker and throws
        // ClassCastException if the target is not one.
        switch (this.o000oOoO) {
            case 2:
                ((AtomicLong) ((TaskTracker) this.OoooOOo).secondary).set(this.OoooOOO);
                return;
            default:
                ((AtomicLong) ((RequestTracker) this.OoooOOo).primary).set(this.OoooOOO);
                return;
        }
    }

    public OooOo00(CallbackTarget target) {
        this.o000oOoO = 4;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(target);
        this.OoooOOo = target;
    }

    public OooOo00(CameraSearchController cameraSearchController, ResultCallback callback, long value) {
        this.o000oOoO = 1;
        this.OoooOOo = callback;
        this.OoooOOO = value;
    }
}
