package app.cache4;

import app.dispatch.ActionDispatcher;

import com.facebook.common.references.CloseableReference;

public final class PendingRequest {
    public final ActionDispatcher callback;
    public boolean isClosed;
    public final Object requestKey;
    public int refCount;
    public final CloseableReference keyEncoder;

    /**
     * A null requestKey throws at getClass(). keyEncoder keeps the result of CloseableReference.cloneOrNull,
     * not the passed reference. A new request starts open with refCount 0.
     */
    public PendingRequest(Object requestKey, CloseableReference keyEncoder, ActionDispatcher callback, int i) {
        requestKey.getClass();
        this.requestKey = requestKey;
        CloseableReference copy = CloseableReference.cloneOrNull(keyEncoder);
        copy.getClass();
        this.keyEncoder = copy;
        this.refCount = 0;
        this.isClosed = false;
        this.callback = callback;
    }
}
