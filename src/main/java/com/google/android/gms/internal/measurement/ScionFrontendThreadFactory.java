/*
 * Thread factory that delegates to the JDK default factory and names every thread it makes
 * ScionFrontendApi; the constructor's taskOwner argument is not kept.
 */
package com.google.android.gms.internal.measurement;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ScionFrontendThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory;

    public ScionFrontendThreadFactory(zzef taskOwner) {
        super();
        this.defaultFactory = Executors.defaultThreadFactory();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.defaultFactory.newThread(runnable);
        thread.setName("ScionFrontendApi");
        return thread;
    }
}
