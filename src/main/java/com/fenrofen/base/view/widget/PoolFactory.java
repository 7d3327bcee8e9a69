/*
 * A Fresco Supplier whose get() creates a new ResettableDisposable on each call and points it at
 * config through setDelegateReference. Each new object is also recorded in a weak-keyed set, which
 * does not keep entries alive once nothing else refers to them.
 */
package com.fenrofen.base.view.widget;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import app.handler2.TaskDispatcher;
import com.facebook.common.internal.Supplier;

public final class PoolFactory implements Supplier {

    public final Set objects = Collections.newSetFromMap(new WeakHashMap<>());
    public TaskDispatcher config;

    @Override
    public Object get() {
        ResettableDisposable disposable = new ResettableDisposable();
        disposable.delegate = null;
        disposable.setDelegateReference(this.config);
        this.objects.add(disposable);
        return disposable;
    }
}
