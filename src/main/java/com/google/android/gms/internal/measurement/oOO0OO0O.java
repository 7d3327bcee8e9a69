package com.google.android.gms.internal.measurement;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class oOO0OO0O implements ThreadFactory {
    public final ThreadFactory o000oOoO;

    public oOO0OO0O(zzef taskOwner) {
        super();
        this.o000oOoO = Executors.defaultThreadFactory();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.o000oOoO.newThread(runnable);
        thread.setName("ScionFrontendApi");
        return thread;
    }
}
