package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

public class ooOOO0Oo extends Handler {
    public ooOOO0Oo() {
    }

    public ooOOO0Oo(Looper looper) {
        super(looper);
    }

    public ooOOO0Oo(Looper looper, int handlerThread) {
        super(looper);
        Looper.getMainLooper();
    }

    public ooOOO0Oo(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
