/*
 * Base for local service stubs. It passes a null interface descriptor to BinderStub and exposes a
 * flags constant of zero.
 */
package com.google.android.gms.internal.measurement;

public abstract class AbstractStub extends BinderStub implements RemoteService {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected AbstractStub() {
        super(null);
    }
}
