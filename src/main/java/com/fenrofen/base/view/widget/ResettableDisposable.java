/*
 * Disposable wrapper around a swappable delegate. setDelegateReference stores a new delegate and
 * releases the one it replaces, or releases the new one if this wrapper is already closed.
 * dispose() closes the wrapper through super, then releases the current delegate. get() and
 * isDisposed() forward to the delegate under this object's lock.
 */
package com.fenrofen.base.view.widget;

import app.disposable.Disposable;
import app.executor.ImmediateExecutor;
import app.handler2.TaskDispatcher;

public final class ResettableDisposable extends Disposable {
    public Disposable delegate;

    /**
     * Null-tolerant helper, so callers can pass a missing delegate without checking.
     */
    public static void disposeQuietly(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override // app.disposable.Disposable
    public final boolean dispose() {
        Disposable temp;
        synchronized (this) {
            // When super.dispose() reports false, the delegate is left in place and false is
            // returned.
            if (super.dispose()) {
                temp = this.delegate;
                this.delegate = null;
            } else {
                return false;
            }
        }
        // Runs after leaving the lock, so the delegate's dispose does not execute while this
        // object's monitor is held.
        disposeQuietly(temp);
        return true;
    }

    @Override // app.disposable.Disposable
    public final synchronized Object get() {
        Disposable delegate;
        delegate = this.delegate;
        return delegate != null ? delegate.get() : null;
    }

    @Override // app.disposable.Disposable
    public final synchronized boolean isDisposed() {
        Disposable delegate;
        delegate = this.delegate;
        // Reports the delegate's state; with no delegate set, it returns false.
        return delegate != null ? delegate.isDisposed() : false;
    }

    public final void setDelegateReference(TaskDispatcher disposable) {
        // Fast path: when already closed, the incoming instance is released and nothing is stored.
        if (isClosed()) {
            disposeQuietly(disposable != null ? (Disposable) disposable.get() : null);
            return;
        }
        Disposable disp = null;
        Disposable temp = disposable != null ? (Disposable) disposable.get() : null;
        synchronized (this) {
            // When closed meanwhile, the newly supplied instance is released instead of stored
            if (!isClosed()) {
                Disposable previous = this.delegate;
                this.delegate = temp;
                disp = temp;
                temp = previous;
            }
        }
        // The listener is attached only to a newly stored non-null delegate.
        if (disp != null) {
            disp.addListener(new TaskListenerAdapter(this), ImmediateExecutor.INSTANCE);
        }
        // temp now holds either the replaced delegate or, if the wrapper closed meanwhile, the new
        // one; either way it is released here.
        disposeQuietly(temp);
    }
}
