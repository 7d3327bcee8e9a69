/*
 * A singleton whose call and apply each return a new empty ArrayList, ignoring apply's argument,
 * so every caller gets its own mutable list.
 */
package app.notification;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.util.function.Transformer;

public enum EmptyListFactory implements Callable, Transformer {
    INSTANCE;

    @Override
    public final Object call() {
        return new ArrayList();
    }

    @Override
    public final Object apply(Object obj) {
        return new ArrayList();
    }
}
