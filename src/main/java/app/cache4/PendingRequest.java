package app.cache4;

import app.dispatch.ActionDispatcher;

import refs.ByteBufferRef;

public final class PendingRequest {
    public final ActionDispatcher callback;
    public boolean isClosed;
    public final Object requestKey;
    public int refCount;
    public final ByteBufferRef keyEncoder;

    /**
     * A null requestKey throws at getClass(). keyEncoder keeps the result of ByteBufferRef.copyOf,
     * not the passed reference. A new request starts open with refCount 0.
     */
    public PendingRequest(Object requestKey, ByteBufferRef keyEncoder, ActionDispatcher callback, int i) {
        requestKey.getClass();
        this.requestKey = requestKey;
        ByteBufferRef copy = ByteBufferRef.copyOf(keyEncoder);
        copy.getClass();
        this.keyEncoder = copy;
        this.refCount = 0;
        this.isClosed = false;
        this.callback = callback;
    }
}
