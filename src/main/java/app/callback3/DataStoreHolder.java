/*
 * Holds injected providers and collaborators in public fields. Closing it closes only the object
 * supplied by wallClock.
 */
package app.callback3;

import java.io.Closeable;
import java.io.IOException;

import app.dispatch6.CallbackAdapter2;

import app.photography.DelegatingCallbackHandler;

import javax.inject.Provider;

public final class DataStoreHolder implements Closeable {
    public Provider uptimeClock;
    public Provider fallbackClock;
    public DelegatingCallbackHandler backend;
    public Provider workerPool;
    public Provider wallClock;
    public CallbackAdapter2 guard;

    /**
     * Each call fetches from the wallClock provider again and closes whatever it returns. A value
     * that is not Closeable throws ClassCastException.
     */
    @Override
    public final void close() throws IOException {
        ((Closeable) this.wallClock.get()).close();
    }
}
