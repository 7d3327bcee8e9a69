package app.core;

import app.state.NetworkChangeReceiver;

public abstract class DelegateHolder {
    /**
     * Shared mutable static with no synchronization; it is null until something assigns it.
     */
    public static NetworkChangeReceiver delegate;
}
