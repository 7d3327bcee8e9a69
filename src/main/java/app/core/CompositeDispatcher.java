package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import app.dispatch5.MultiModeCallback;

/**
 * Passes each dispatch on to its children in insertion order. The constructor adds only a
 * LogTransport.
 */
public final class CompositeDispatcher implements Dispatcher {
    public final ArrayList children = new ArrayList();

    public CompositeDispatcher(Context context, TransportListener settings) {
        children.add(new LogTransport(context, settings));
    }

    @Override // app.core.Dispatcher
    public final void dispatch(MultiModeCallback multiModeCallback) {
        // If one child throws, the exception stops the children after it from being dispatched.
        Iterator it = children.iterator();
        while (it.hasNext()) {
            ((Dispatcher) it.next()).dispatch(multiModeCallback);
        }
    }
}
