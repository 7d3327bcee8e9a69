package androidx.camera.camera2.internal;

import app.EventBus;
import ui.overlay.ControlStateEvent;

/**
 * Kind 0 of {@code o00O000_2} (src/main/java), CameraX's torch request on a TorchControl copy,
 * which no file of the program constructs: kept here, outside the build.
 */
public final class o00O000_2 implements Runnable {

    public final int o000oOoO;
    public final Object OoooOOo;
    public final Object OoooOo0;
    public final boolean OoooOOO;

    public o00O000_2(int i, Object obj, Object obj2, boolean z) {
        this.o000oOoO = i;
        this.OoooOOo = obj;
        this.OoooOo0 = obj2;
        this.OoooOOO = z;
    }

    public final void run() {
        int i = this.o000oOoO;
        Object obj = this.OoooOOo;
        Object obj2 = this.OoooOo0;
        boolean z = this.OoooOOO;
        switch (i) {
            case 0 /*0*/:
                o00O000o_2 torchControl = (o00O000o_2) obj;
                EventBus eventBus = (EventBus) obj2;
                boolean isEnableTorch = z;
                androidx.lifecycle.MutableLiveData torchStateLiveData = torchControl.OooO0O0;
                if (!torchControl.OooO0OO) {
                    // eventBus may be null when no caller waits for the outcome, so failure is
                    // then silent.
                    if (eventBus != null) {
                        eventBus.setException(new IllegalStateException("No flash unit"));
                        return;
                    }
                    return;
                } else if (!torchControl.OooO0o0) {
                    o00O000o_2.OooO00o(torchStateLiveData, 0);
                    if (eventBus != null) {
                        eventBus.setException(new ControlStateEvent("Camera is not active.", 0));
                        return;
                    }
                    return;
                } else {
                    torchControl.OooO0oO = isEnableTorch;
                    torchControl.OooO00o.OooOOO0(isEnableTorch);
                    o00O000o_2.OooO00o(torchStateLiveData, isEnableTorch ? 1 : 0);
                    // The earlier request that is still pending is failed before it is replaced,
                    // so only the latest caller stays pending.
                    EventBus eventBus2 = torchControl.OooO0o;
                    if (eventBus2 != null) {
                        eventBus2.setException(new ControlStateEvent("There is a new enableTorch being set", 0));
                    }
                    torchControl.OooO0o = eventBus;
                    return;
                }
        }
    }
}
