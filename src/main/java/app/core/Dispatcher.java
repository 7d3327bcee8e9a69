package app.core;

import app.dispatch5.MultiModeCallback;

/**
 * Receives a callback to act on. CompositeDispatcher passes each call on to every child.
 */
public interface Dispatcher {
    void dispatch(MultiModeCallback multiModeCallback);
}
