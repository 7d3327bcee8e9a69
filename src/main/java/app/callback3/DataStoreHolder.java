package app.callback3;

import java.io.Closeable;
import java.io.IOException;

import app.dispatch5.ClosableResource;

import app.dispatch6.CallbackAdapter2;

import app.photography.DelegatingCallbackHandler;

import app.provider.ClockProvider;

/**
 * Holds the providers used to build the store; closing it closes only what wallClock returns.
 */
public final class DataStoreHolder implements Closeable {
    public ClockProvider uptimeClock;
    public ClockProvider fallbackClock;
    public DelegatingCallbackHandler backend;
    public ClockProvider workerPool;
    public ClockProvider wallClock;
    public CallbackAdapter2 guard;

    @Override
    public final void close() throws IOException {
        ((ClosableResource) this.wallClock.get()).close();
    }
}
